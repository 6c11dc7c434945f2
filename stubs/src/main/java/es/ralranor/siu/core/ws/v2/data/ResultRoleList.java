/* Stand-in for the SIU roleList result. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultRoleList extends ResultBase {
	private Role[] roles;

	public Role[] getRoles() { return roles; }
	public void setRoles(Role[] roles) { this.roles = roles; }
}
