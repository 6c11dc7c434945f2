/* Stand-in for the SIU autentify result: the signed-in user and its roles in the organism asked for. */
package es.ralranor.siu.core.ws.v2.data;

public class ResultAutentify extends ResultBase {
	private User user;
	private Role[] roles;

	public User getUser() { return user; }
	public void setUser(User user) { this.user = user; }
	public Role[] getRoles() { return roles; }
	public void setRoles(Role[] roles) { this.roles = roles; }
}
