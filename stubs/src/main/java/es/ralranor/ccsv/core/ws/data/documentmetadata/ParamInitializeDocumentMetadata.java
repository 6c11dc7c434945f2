/* Stand-in for the CCSV initialize document metadata request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamInitializeDocumentMetadata extends UserParam {
	private Document document;
	private String documentType;
	private String procedureCode;

	public Document getDocument() { return document; }
	public void setDocument(Document document) { this.document = document; }
	public String getDocumentType() { return documentType; }
	public void setDocumentType(String documentType) { this.documentType = documentType; }
	public String getProcedureCode() { return procedureCode; }
	public void setProcedureCode(String procedureCode) { this.procedureCode = procedureCode; }
}
