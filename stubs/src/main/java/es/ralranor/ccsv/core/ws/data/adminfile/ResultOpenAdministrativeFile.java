/* Stand-in for the CCSV administrative file open answer. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultOpenAdministrativeFile extends Result {
	private String id;
	private String adminFileContentId;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public String getAdminFileContentId() { return adminFileContentId; }
	public void setAdminFileContentId(String adminFileContentId) { this.adminFileContentId = adminFileContentId; }
}
