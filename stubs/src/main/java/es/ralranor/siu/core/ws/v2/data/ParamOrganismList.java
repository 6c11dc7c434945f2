/* Stand-in for the SIU organismList request. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamOrganismList {
	private OrganismSearch organismSearch;

	public OrganismSearch getOrganismSearch() { return organismSearch; }
	public void setOrganismSearch(OrganismSearch organismSearch) { this.organismSearch = organismSearch; }
}
