/* Stand-in for the SIU userList request limited to an organism and the organisms below it. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamUserListByOrganism {
	private UserSearch userSearch;
	private String organismCode;

	public UserSearch getUserSearch() { return userSearch; }
	public void setUserSearch(UserSearch userSearch) { this.userSearch = userSearch; }
	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
}
