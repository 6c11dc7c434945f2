/* Stand-in for the PAU authorize request: a user entering an application for an organism. */
package es.ralranor.pau.core.ws.data;

public class ParamAuthorize {
	private String applicationAlias;
	private String fiscalAnagram;
	private String organismCode;

	public String getApplicationAlias() { return applicationAlias; }
	public void setApplicationAlias(String applicationAlias) { this.applicationAlias = applicationAlias; }
	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
}
