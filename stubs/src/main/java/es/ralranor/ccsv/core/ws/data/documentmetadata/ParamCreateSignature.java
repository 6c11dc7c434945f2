/* Stand-in for the CCSV create signature request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamCreateSignature extends UserParam {
	private String csv;
	private Signature signature;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public Signature getSignature() { return signature; }
	public void setSignature(Signature signature) { this.signature = signature; }
}
