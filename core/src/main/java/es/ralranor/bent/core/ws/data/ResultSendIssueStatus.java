/*
 * Wraps a list of ParamSendIssueStatus entries, which stays null until setStatusList is called.
 */
package es.ralranor.bent.core.ws.data;

import java.util.List;

public class ResultSendIssueStatus  extends BaseData{

	private static final long serialVersionUID = 9125372334359419292L;
	private List<ParamSendIssueStatus> statusList;
	/**
	 * Stores the given list itself, not a copy.
	 */
	public void setStatusList(List<ParamSendIssueStatus> statusList) {
		this.statusList = statusList;
	}
	/**
	 * Returns the stored list itself, so callers share it.
	 */
	public List<ParamSendIssueStatus> getStatusList() {
		return statusList;
	}
}
