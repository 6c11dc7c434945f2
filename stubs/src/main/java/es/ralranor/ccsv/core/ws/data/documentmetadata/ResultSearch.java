/* Stand-in for the CCSV search answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.DocumentSearchResult;
import es.ralranor.ccsv.core.ws.data.Result;

public class ResultSearch extends Result {
	private DocumentSearchResult[] documentSearchResult;

	public DocumentSearchResult[] getDocumentSearchResult() { return documentSearchResult; }
	public void setDocumentSearchResult(DocumentSearchResult[] documentSearchResult) { this.documentSearchResult = documentSearchResult; }
}
