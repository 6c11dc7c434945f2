/* Stand-in for the CCSV administrative file open request. */
package es.ralranor.ccsv.core.ws.data.adminfile;

public class ParamOpenAdministrativeFile {
	private AdministrativeFile adminFile;
	private String adminFileContentCsv;
	private boolean createAdminFileContent;

	public AdministrativeFile getAdminFile() { return adminFile; }
	public void setAdminFile(AdministrativeFile adminFile) { this.adminFile = adminFile; }
	public String getAdminFileContentCsv() { return adminFileContentCsv; }
	public void setAdminFileContentCsv(String adminFileContentCsv) { this.adminFileContentCsv = adminFileContentCsv; }
	public boolean isCreateAdminFileContent() { return createAdminFileContent; }
	public void setCreateAdminFileContent(boolean createAdminFileContent) { this.createAdminFileContent = createAdminFileContent; }
}
