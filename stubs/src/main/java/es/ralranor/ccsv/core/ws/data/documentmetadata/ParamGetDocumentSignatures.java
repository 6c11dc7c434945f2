/* Stand-in for the CCSV get document signatures request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamGetDocumentSignatures extends UserParam {
	private String csv;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
}
