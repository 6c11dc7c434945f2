/* Stand-in for the jfactory operation result: an error flag and a message. */
package jfactory.exchange;

public class ResultInfo {
	private final boolean error;
	private final String message;

	public ResultInfo(boolean error, String message) {
		this.error = error;
		this.message = message;
	}

	public boolean getError() { return error; }
	public String getMessage() { return message; }

	@Override
	public String toString() { return "ResultInfo[error=" + error + ", message=" + message + "]"; }
}
