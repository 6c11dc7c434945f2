/* Stand-in for the SIU organismList result. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultOrganismList extends ResultBase {
	private Organism[] organismList;

	public Organism[] getOrganismList() { return organismList; }
	public void setOrganismList(Organism[] organismList) { this.organismList = organismList; }
}
