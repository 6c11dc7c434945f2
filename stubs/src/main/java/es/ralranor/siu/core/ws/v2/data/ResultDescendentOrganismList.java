/* Stand-in for the SIU descendentOrganismList result. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultDescendentOrganismList extends ResultBase {
	private Organism[] organismList;

	public Organism[] getOrganismList() { return organismList; }
	public void setOrganismList(Organism[] organismList) { this.organismList = organismList; }
}
