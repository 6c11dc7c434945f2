/*
 * Carries the outcome of sending an issue: an int result code plus the ids of the issue and of its
 * event, each exposed through plain getters and setters.
 */
package es.ralranor.bent.core.ws.data;

public class ResultSendIssue extends BaseData {

	private static final long serialVersionUID = 4711733884907757744L;
	/**
	 * Starts at 0, so an instance whose result was never set reads 0.
	 */
	private int result = 0;
	/**
	 * Boxed, so unlike result it stays null until set.
	 */
	private Long issueId;
	private Long issueEventId;

	public int getResult() {
		return result;
	}
	
	public void setResult(int result) {
		this.result = result;
	}
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}
	public Long getIssueEventId() {
		return issueEventId;
	}
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	public Long getIssueId() {
		return issueId;
	}
	
	
}
