/* Stand-in for the SIU userList request. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamUserList {
	private UserSearch userSearch;

	public UserSearch getUserSearch() { return userSearch; }
	public void setUserSearch(UserSearch userSearch) { this.userSearch = userSearch; }
}
