/* Stand-in for the CCSV administrative file get request. */
package es.ralranor.ccsv.core.ws.data.adminfile;

public class ParamGetAdministrativeFile {
	private String csv;
	private boolean includeContent;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public boolean isIncludeContent() { return includeContent; }
	public void setIncludeContent(boolean includeContent) { this.includeContent = includeContent; }
}
