package es.ralranor.bent.core.ws.data;

/**
 * Here state is a String, while ParamSentTray keeps state as an Integer, so values must be
 * converted when moved between the two.
 */
public class ResultFindIssueDetail extends BaseData{

	private static final long serialVersionUID = -7684140889312783517L;
	private Long issueEventId;
	private Long issueId;
	private String description;
	private String origin;
	private String state;
	/**
	 * originalSender, previousSender and paramIssueEvent are separate references. Nothing stops
	 * them from pointing at the same ParamIssueEvent, in which case a change made through one
	 * shows through the others.
	 */
	private ParamIssueEvent originalSender;
	private ParamIssueEvent previousSender;
	private ParamIssueEvent paramIssueEvent;
	
	
	/**
	 * @return the issueEventId
	 */
	public Long getIssueEventId() {
		return issueEventId;
	}
	
	
	/**
	 * @return the issueId
	 */
	public Long getIssueId() {
		return issueId;
	}

	
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	
	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}

	
	/**
	 * @return the originalSender
	 */
	public ParamIssueEvent getOriginalSender() {
		return originalSender;
	}

	
	/**
	 * @return the previousSender
	 */
	public ParamIssueEvent getPreviousSender() {
		return previousSender;
	}

	
	/**
	 * @param issueEventId the issueEventId to set
	 */
	public void setIssueEventId(Long issueEventId) {
		this.issueEventId = issueEventId;
	}

	
	/**
	 * @param issueId the issueId to set
	 */
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}

	
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	
	/**
	 * @param origin the origin to set
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	
	/**
	 * @param originalSender the originalSender to set
	 */
	public void setOriginalSender(ParamIssueEvent originalSender) {
		this.originalSender = originalSender;
	}

	
	/**
	 * @param previousSender the previousSender to set
	 */
	public void setPreviousSender(ParamIssueEvent previousSender) {
		this.previousSender = previousSender;
	}


	public ParamIssueEvent getParamIssueEvent() {
		return paramIssueEvent;
	}


	public void setParamIssueEvent(ParamIssueEvent paramIssueEvent) {
		this.paramIssueEvent = paramIssueEvent;
	}


	public String getState() {
		return state;
	}


	public void setState(String state) {
		this.state = state;
	}	
}
