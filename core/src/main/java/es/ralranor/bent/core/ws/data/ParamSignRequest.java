/*
 * Mutable holder for an issue id, a csv string and two javax.activation DataHandler values, one
 * for sign data and one for request data. The setters keep the given DataHandler references, so
 * the data behind them is neither read nor copied here.
 */
package es.ralranor.bent.core.ws.data;

import javax.activation.DataHandler;

public class ParamSignRequest extends BaseData{

	private static final long serialVersionUID = 8329216899713097721L;

	private Long issueId;
	private String csv;
	private DataHandler signDataHandler;
	private DataHandler requestDataHandler;
	
	public void setCsv(String csv) {
		this.csv = csv;
	}
	public String getCsv() {
		return csv;
	}
	public void setSignDataHandler(DataHandler signDataHandler) {
		this.signDataHandler = signDataHandler;
	}
	public DataHandler getSignDataHandler() {
		return signDataHandler;
	}
	public void setRequestDataHandler(DataHandler requestDataHandler) {
		this.requestDataHandler = requestDataHandler;
	}
	public DataHandler getRequestDataHandler() {
		return requestDataHandler;
	}
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	public Long getIssueId() {
		return issueId;
	}
}
