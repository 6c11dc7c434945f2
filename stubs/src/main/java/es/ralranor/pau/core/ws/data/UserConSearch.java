/* Stand-in for the PAU last-connection search: user NIF and application alias. */
package es.ralranor.pau.core.ws.data;

public class UserConSearch {
	private String fiscalAnagram;
	private String applicationAlias;

	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
	public String getApplicationAlias() { return applicationAlias; }
	public void setApplicationAlias(String applicationAlias) { this.applicationAlias = applicationAlias; }
}
