/* Stand-in for the error fields shared by every PAU result. */
package es.ralranor.pau.core.ws.data;

public class ResultBase {
	private boolean errors;
	private String errorCode;
	private String errorMsg;

	public boolean isErrors() { return errors; }
	public void setErrors(boolean errors) { this.errors = errors; }
	public String getErrorCode() { return errorCode; }
	public void setErrorCode(String errorCode) { this.errorCode = errorCode; }
	public String getErrorMsg() { return errorMsg; }
	public void setErrorMsg(String errorMsg) { this.errorMsg = errorMsg; }
}
