/* Stand-in for the CCSV administrative file add documents request. */
package es.ralranor.ccsv.core.ws.data.adminfile;

public class ParamAddDocumentsToAdminFile {
	private String csv;
	private String[] contentsCsv;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String[] getContentsCsv() { return contentsCsv; }
	public void setContentsCsv(String[] contentsCsv) { this.contentsCsv = contentsCsv; }
}
