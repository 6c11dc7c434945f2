/* Stand-in for the CCSV get document signatures answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

import java.util.ArrayList;

public class ResultGetDocumentSignatures extends Result {
	private ArrayList<Signature> signatures;

	public ArrayList<Signature> getSignatures() { return signatures; }
	public void setSignatures(ArrayList<Signature> signatures) { this.signatures = signatures; }
}
