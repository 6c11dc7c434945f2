/* Stand-in for SIU organism search criteria; null or empty fields are not applied. */
package es.ralranor.siu.core.ws.v2.data;

public class OrganismSearch {
	private String organismCode;
	private String fatherCode;
	private String name;

	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
	public String getFatherCode() { return fatherCode; }
	public void setFatherCode(String fatherCode) { this.fatherCode = fatherCode; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
