/* Stand-in for the NIF of the user on whose behalf a CCSV call is made. */
package es.ralranor.ccsv.core.ws.data;

public class UserParam {
	private String nif;

	public String getNif() { return nif; }
	public void setNif(String nif) { this.nif = nif; }
}
