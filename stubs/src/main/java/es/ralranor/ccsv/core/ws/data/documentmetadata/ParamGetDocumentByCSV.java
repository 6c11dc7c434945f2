/* Stand-in for the CCSV get document by CSV request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamGetDocumentByCSV extends UserParam {
	private String csv;
	private boolean attachSignatures;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public boolean isAttachSignatures() { return attachSignatures; }
	public void setAttachSignatures(boolean attachSignatures) { this.attachSignatures = attachSignatures; }
}
