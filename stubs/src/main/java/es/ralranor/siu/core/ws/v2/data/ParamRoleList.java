/* Stand-in for the SIU roleList request. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamRoleList {
	private RoleSearch roleSearch;

	public RoleSearch getRoleSearch() { return roleSearch; }
	public void setRoleSearch(RoleSearch roleSearch) { this.roleSearch = roleSearch; }
}
