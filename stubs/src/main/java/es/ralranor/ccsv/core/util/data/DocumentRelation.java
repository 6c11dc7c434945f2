/* Stand-in for a CCSV parent/child relationship between two documents. */
package es.ralranor.ccsv.core.util.data;

public class DocumentRelation {
	private String role;

	public String getRole() { return role; }
	public void setRole(String role) { this.role = role; }
}
