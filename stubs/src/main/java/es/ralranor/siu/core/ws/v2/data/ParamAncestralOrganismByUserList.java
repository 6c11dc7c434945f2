/* Stand-in for the SIU ancestralOrganismByUserList request (signed token as in autentify). */
package es.ralranor.siu.core.ws.v2.data;

public class ParamAncestralOrganismByUserList {
	private String token;
	private String originalToken;

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getOriginalToken() { return originalToken; }
	public void setOriginalToken(String originalToken) { this.originalToken = originalToken; }
}
