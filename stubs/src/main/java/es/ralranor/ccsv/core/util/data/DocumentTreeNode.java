/* Stand-in for a CCSV related document: the document (asked metadata only) and the relationship role. */
package es.ralranor.ccsv.core.util.data;

public class DocumentTreeNode {
	private Document document;
	private String role;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public String getRole() { return role; }
	public void setRole(String role) { this.role = role; }
}
