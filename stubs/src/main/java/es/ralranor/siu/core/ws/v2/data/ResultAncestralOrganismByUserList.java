/* Stand-in for the SIU ancestralOrganismByUserList result: the signed-in user and the roots above its organisms. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultAncestralOrganismByUserList extends ResultBase {
	private User user;
	private Organism[] organismList;

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public Organism[] getOrganismList() { return organismList; }
	public void setOrganismList(Organism[] organismList) { this.organismList = organismList; }
}
