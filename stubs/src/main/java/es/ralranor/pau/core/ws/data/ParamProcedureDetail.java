/* Stand-in for the PAU procedureDetail request. */
package es.ralranor.pau.core.ws.data;

public class ParamProcedureDetail {
	private String signature;

	public String getSignature() { return signature; }
	public void setSignature(String signature) { this.signature = signature; }
}
