/* Stand-in for an SIU organism: code, name, father code (null at a root) and extended data. */
package es.ralranor.siu.core.ws.v2.data;

public class Organism {
	private String organismCode;
	private String name;
	private String fatherCode;
	private ExtendedData[] extendedData;

	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getFatherCode() { return fatherCode; }
	public void setFatherCode(String fatherCode) { this.fatherCode = fatherCode; }
	public ExtendedData[] getExtendedData() { return extendedData; }
	public void setExtendedData(ExtendedData[] extendedData) { this.extendedData = extendedData; }
}
