/* Stand-in for the outcome fields of every CCSV answer (returnCode OK/ERROR, errorCode 0 when OK). */
package es.ralranor.ccsv.core.ws.data;

public class Result {
	private int errorCode;
	private String errorMessage;
	private String returnCode;

	public int getErrorCode() { return errorCode; }
	public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public void setErrorMessage(String errorMessage) { this.errorMessage = errorMessage; }
	public String getReturnCode() { return returnCode; }
	public void setReturnCode(String returnCode) { this.returnCode = returnCode; }
}
