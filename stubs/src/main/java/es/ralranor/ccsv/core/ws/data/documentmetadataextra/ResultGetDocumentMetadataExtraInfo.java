/* Stand-in for the CCSV extra-info get answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultGetDocumentMetadataExtraInfo extends Result {
	private DocumentExtraInfo documentExtraInfo;

	public DocumentExtraInfo getDocumentExtraInfo() { return documentExtraInfo; }
	public void setDocumentExtraInfo(DocumentExtraInfo documentExtraInfo) { this.documentExtraInfo = documentExtraInfo; }
}
