/* Stand-in for the SIU autentify request: token = Base64 detached CMS signature over originalToken. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamAutentify {
	private String token;
	private String originalToken;
	private String organismCode;

	public String getToken() { return token; }
	public void setToken(String token) { this.token = token; }
	public String getOriginalToken() { return originalToken; }
	public void setOriginalToken(String originalToken) { this.originalToken = originalToken; }
	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
}
