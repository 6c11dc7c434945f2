/* Stand-in for the PAU procedureListByUser request. */
package es.ralranor.pau.core.ws.data;

public class ParamProcedureListByUser {
	private String fiscalAnagram;

	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
}
