/* Stand-in for a CCSV relationship between a file or document and an agent. */
package es.ralranor.ccsv.core.util.data;

public class AgentRelationship {
	private String category;
	private String dateStart;
	private String dateEnd;
	private String role;
	private String entityType;
	private Agent agent;

	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	public String getDateStart() { return dateStart; }
	public void setDateStart(String dateStart) { this.dateStart = dateStart; }
	public String getDateEnd() { return dateEnd; }
	public void setDateEnd(String dateEnd) { this.dateEnd = dateEnd; }
	public String getRole() { return role; }
	public void setRole(String role) { this.role = role; }
	public String getEntityType() { return entityType; }
	public void setEntityType(String entityType) { this.entityType = entityType; }
	public Agent getAgent() { return agent; }
	public void setAgent(Agent agent) { this.agent = agent; }
}
