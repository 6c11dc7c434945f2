/* Stand-in for the PAU methodApplicationList request: the application (its alias). */
package es.ralranor.pau.core.ws.data;

public class ParamMethodApplicationList {
	private String applicationId;

	public ParamMethodApplicationList() {
	}

	public ParamMethodApplicationList(String applicationId) {
		this.applicationId = applicationId;
	}

	public String getApplicationId() { return applicationId; }
	public void setApplicationId(String applicationId) { this.applicationId = applicationId; }
}
