/* Stand-in for the PAU authorizeApplication request: may application A call method methodCode of application B from ip. */
package es.ralranor.pau.core.ws.data;

public class ParamAuthorizeApplication {
	private String applicationAliasA;
	private String applicationAliasB;
	private String ip;
	private String methodCode;

	public String getApplicationAliasA() { return applicationAliasA; }
	public void setApplicationAliasA(String applicationAliasA) { this.applicationAliasA = applicationAliasA; }
	public String getApplicationAliasB() { return applicationAliasB; }
	public void setApplicationAliasB(String applicationAliasB) { this.applicationAliasB = applicationAliasB; }
	public String getIp() { return ip; }
	public void setIp(String ip) { this.ip = ip; }
	public String getMethodCode() { return methodCode; }
	public void setMethodCode(String methodCode) { this.methodCode = methodCode; }
}
