/* Stand-in for the CCSV search request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.util.data.FileFilter;
import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamSearch extends UserParam {
	private SearchType searchType;
	private String[] metadataList;
	private FileFilter[] fileFilter;

	public SearchType getSearchType() { return searchType; }
	public void setSearchType(SearchType searchType) { this.searchType = searchType; }
	public String[] getMetadataList() { return metadataList; }
	public void setMetadataList(String[] metadataList) { this.metadataList = metadataList; }
	public FileFilter[] getFileFilter() { return fileFilter; }
	public void setFileFilter(FileFilter[] fileFilter) { this.fileFilter = fileFilter; }
}
