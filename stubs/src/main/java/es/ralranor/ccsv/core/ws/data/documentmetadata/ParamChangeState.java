/* Stand-in for the CCSV change state request. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.UserParam;

public class ParamChangeState extends UserParam {
	private String csv;
	private String state;

	public String getCsv() { return csv; }
	public void setCsv(String csv) { this.csv = csv; }
	public String getState() { return state; }
	public void setState(String state) { this.state = state; }
}
