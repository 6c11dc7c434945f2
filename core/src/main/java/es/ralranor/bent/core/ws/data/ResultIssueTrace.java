/*
 * Result holder pairing a list of ParamIssueTrace entries with an int size; size is set separately
 * and never derived from the list, so both must be assigned.
 */
package es.ralranor.bent.core.ws.data;

import java.util.List;

public class ResultIssueTrace extends BaseData {

	private static final long serialVersionUID = 2995834885229625928L;
	private List<ParamIssueTrace> issueTraceList;
	private int size;
	
	public void setIssueTraceList(List<ParamIssueTrace> issueTraceList) {
		this.issueTraceList = issueTraceList;
	}
	public List<ParamIssueTrace> getIssueTraceList() {
		return issueTraceList;
	}
	public void setSize(int size) {
		this.size = size;
	}
	public int getSize() {
		return size;
	}
}
