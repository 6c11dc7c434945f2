/* Stand-in for the CCSV get document content request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamGetDocumentContentByCSV extends UserParam {
	private String csv;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
}
