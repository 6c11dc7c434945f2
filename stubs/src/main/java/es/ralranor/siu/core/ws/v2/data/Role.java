/* Stand-in for an SIU role: a role code and description held by a user (fiscalAnagram = NIF) in an organism. */
package es.ralranor.siu.core.ws.v2.data;

public class Role {
	private String roleCode;
	private String description;
	private String organismCode;
	private String fiscalAnagram;

	public String getRoleCode() { return roleCode; }
	public void setRoleCode(String roleCode) { this.roleCode = roleCode; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
}
