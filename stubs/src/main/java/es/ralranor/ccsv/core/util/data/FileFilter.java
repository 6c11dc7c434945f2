/* Stand-in for a CCSV search filter on the stored type, with its document filter groups (any may match). */
package es.ralranor.ccsv.core.util.data;

public class FileFilter {
	private String documentumType;
	private DocumentFilter[] documentFilterList;

	public String getDocumentumType() { return documentumType; }
	public void setDocumentumType(String documentumType) { this.documentumType = documentumType; }
	public DocumentFilter[] getDocumentFilterList() { return documentFilterList; }
	public void setDocumentFilterList(DocumentFilter[] documentFilterList) { this.documentFilterList = documentFilterList; }
}
