/* Stand-in for the CCSV administrative file initialize metadata request. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import java.util.Date;

public class ParamInitializeAdministrativeFileMetadata {
	private String applicationCode;
	private String applicationName;
	private String type;
	private String number;
	private String name;
	private String description;
	private Date date;
	private String adminFileContentCsv;

	public String getApplicationCode() { return applicationCode; }
	public void setApplicationCode(String applicationCode) { this.applicationCode = applicationCode; }
	public String getApplicationName() { return applicationName; }
	public void setApplicationName(String applicationName) { this.applicationName = applicationName; }
	public String getType() { return type; }
	public void setType(String type) { this.type = type; }
	public String getNumber() { return number; }
	public void setNumber(String number) { this.number = number; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public Date getDate() { return date; }
	public void setDate(Date date) { this.date = date; }
	public String getAdminFileContentCsv() { return adminFileContentCsv; }
	public void setAdminFileContentCsv(String adminFileContentCsv) { this.adminFileContentCsv = adminFileContentCsv; }
}
