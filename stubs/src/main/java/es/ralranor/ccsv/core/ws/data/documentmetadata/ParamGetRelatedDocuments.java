/* Stand-in for the CCSV get related documents request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamGetRelatedDocuments extends UserParam {
	private String csv;
	private DocumentRelationSearchType searchType;
	private boolean addContent;
	private String[] metadataNames;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public DocumentRelationSearchType getSearchType() { return searchType; }
	public void setSearchType(DocumentRelationSearchType searchType) { this.searchType = searchType; }
	public boolean isAddContent() { return addContent; }
	public void setAddContent(boolean addContent) { this.addContent = addContent; }
	public String[] getMetadataNames() { return metadataNames; }
	public void setMetadataNames(String[] metadataNames) { this.metadataNames = metadataNames; }
}
