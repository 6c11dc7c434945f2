/* Stand-in for the CCSV create relationship request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.DocumentRelation;
import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamCreateRelationship extends UserParam {
	private String csvChild;
	private String csvParent;
	private DocumentRelation relationship;

	public String getCsvChild() { return csvChild; }
	public void setCsvChild(String csvChild) { this.csvChild = csvChild; }
	public String getCsvParent() { return csvParent; }
	public void setCsvParent(String csvParent) { this.csvParent = csvParent; }
	public DocumentRelation getRelationship() { return relationship; }
	public void setRelationship(DocumentRelation relationship) { this.relationship = relationship; }
}
