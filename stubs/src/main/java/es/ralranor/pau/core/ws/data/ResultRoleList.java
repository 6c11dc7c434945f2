/* Stand-in for the PAU roleList result: the role codes of the application. */
package es.ralranor.pau.core.ws.data;

public class ResultRoleList extends ResultBase {
	private String[] roles;

	public String[] getRoles() { return roles; }
	public void setRoles(String[] roles) { this.roles = roles; }
}
