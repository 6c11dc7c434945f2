/*
 * Mutable holder pairing an issue id with a csv string and a preparation date; setters store the
 * given references unchanged and unset fields stay null.
 */
package es.ralranor.bent.core.ws.data;

import java.util.Date;

public class ParamRequestDocument extends BaseData {

	private static final long serialVersionUID = 3487651112984660140L;
	private Long issueId;
	private String csv;
	private Date preparationDate;
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	public Long getIssueId() {
		return issueId;
	}
	public void setCsv(String csv) {
		this.csv = csv;
	}
	public String getCsv() {
		return csv;
	}
	public void setPreparationDate(Date preparationDate) {
		this.preparationDate = preparationDate;
	}
	public Date getPreparationDate() {
		return preparationDate;
	}	

}
