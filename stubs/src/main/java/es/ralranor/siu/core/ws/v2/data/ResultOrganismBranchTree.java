/* Stand-in for the SIU organismTree result: the branch from the root down to the organism, then its children. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultOrganismBranchTree extends ResultBase {
	private Organism[] organismList;

	public Organism[] getOrganismList() { return organismList; }
	public void setOrganismList(Organism[] organismList) { this.organismList = organismList; }
}
