/* Stand-in for a PAU method of an application: its code and description. */
package es.ralranor.pau.core.ws.data;

public class Method {
	private String methodCode;
	private String description;

	public String getMethodCode() { return methodCode; }
	public void setMethodCode(String methodCode) { this.methodCode = methodCode; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
}
