/* Stand-in for the PAU role search: the application alias. */
package es.ralranor.pau.core.ws.data;

public class RoleSearch {
	private String applicationAlias;

	public String getApplicationAlias() { return applicationAlias; }
	public void setApplicationAlias(String applicationAlias) { this.applicationAlias = applicationAlias; }
}
