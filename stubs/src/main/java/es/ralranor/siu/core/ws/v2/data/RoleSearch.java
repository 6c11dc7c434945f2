/* Stand-in for SIU role search criteria; null or empty fields are not applied. */
package es.ralranor.siu.core.ws.v2.data;

public class RoleSearch {
	private String organismCode;
	private String fiscalAnagram;
	private String roleCode;

	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
	public String getRoleCode() { return roleCode; }
	public void setRoleCode(String roleCode) { this.roleCode = roleCode; }
}
