/* Stand-in for the PAU getLastConnection request. */
package es.ralranor.pau.core.ws.data;

public class ParamGetLastConnection {
	private UserConSearch userConSearch;

	public UserConSearch getUserConSearch() { return userConSearch; }
	public void setUserConSearch(UserConSearch userConSearch) { this.userConSearch = userConSearch; }
}
