/* Stand-in for the SIU descendentOrganismList request (organismSearch.organismCode). */
package es.ralranor.siu.core.ws.v2.data;

public class ParamDescendentOrganismList {
	private OrganismSearch organismSearch;

	public OrganismSearch getOrganismSearch() { return organismSearch; }
	public void setOrganismSearch(OrganismSearch organismSearch) { this.organismSearch = organismSearch; }
}
