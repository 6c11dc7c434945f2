/* Stand-in for the CCSV administrative file add document request. */
package es.ralranor.ccsv.core.ws.data.adminfile;

public class ParamAddDocumentToAdminFile {
	private String csv;
	private String contentCsv;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String getContentCsv() { return contentCsv; }
	public void setContentCsv(String contentCsv) { this.contentCsv = contentCsv; }
}
