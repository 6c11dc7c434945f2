/* Stand-in for a CCSV agent (person or organism) named in a relationship. */
package es.ralranor.ccsv.core.util.data;

public class Agent {
	private String name;
	private String position;
	private String positionDescription;
	private String organismName;
	private String identificationNumber;
	private String identificationType;
	private String category;
	private String entityType;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getPosition() { return position; }
	public void setPosition(String position) { this.position = position; }
	public String getPositionDescription() { return positionDescription; }
	public void setPositionDescription(String positionDescription) { this.positionDescription = positionDescription; }
	public String getOrganismName() { return organismName; }
	public void setOrganismName(String organismName) { this.organismName = organismName; }
	public String getIdentificationNumber() { return identificationNumber; }
	public void setIdentificationNumber(String identificationNumber) { this.identificationNumber = identificationNumber; }
	public String getIdentificationType() { return identificationType; }
	public void setIdentificationType(String identificationType) { this.identificationType = identificationType; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
}
