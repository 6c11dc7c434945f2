/* Stand-in for the CCSV get related documents answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.ws.data.Result;

public class ResultGetRelatedDocuments extends Result {
	private DocumentTreeNode[] documentTreeNodes;

	public DocumentTreeNode[] getDocumentTreeNodes() { return documentTreeNodes; }
	public void setDocumentTreeNodes(DocumentTreeNode[] documentTreeNodes) { this.documentTreeNodes = documentTreeNodes; }
}
