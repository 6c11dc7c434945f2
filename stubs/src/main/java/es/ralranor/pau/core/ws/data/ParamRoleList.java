/* Stand-in for the PAU roleList request. */
package es.ralranor.pau.core.ws.data;

public class ParamRoleList {
	private RoleSearch roleSearch;

	public RoleSearch getRoleSearch() { return roleSearch; }
	public void setRoleSearch(RoleSearch roleSearch) { this.roleSearch = roleSearch; }
}
