/* Stand-in for the PAU authorize result: the role codes the user holds in the application for the organism. */
package es.ralranor.pau.core.ws.data;

public class ResultAuthorize extends ResultBase {
	private String[] roles;

	public String[] getRoles() { return roles; }
	public void setRoles(String[] roles) { this.roles = roles; }
}
