/* Stand-in for PAU procedure search criteria; null or empty fields are not applied. */
package es.ralranor.pau.core.ws.data;

public class ProcedureSearch {
	private String signature;
	private String denomination;

	public String getSignature() { return signature; }
	public void setSignature(String signature) { this.signature = signature; }
	public String getDenomination() { return denomination; }
	public void setDenomination(String denomination) { this.denomination = denomination; }
}
