/* Stand-in for the SIU organismTree request: the organism whose branch is wanted. */
package es.ralranor.siu.core.ws.v2.data;

public class ParamOrganismBranchTree {
	private String organismCode;

	public String getOrganismCode() { return organismCode; }
	public void setOrganismCode(String organismCode) { this.organismCode = organismCode; }
}
