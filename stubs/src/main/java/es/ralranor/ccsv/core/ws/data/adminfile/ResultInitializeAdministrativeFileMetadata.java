/* Stand-in for the CCSV administrative file initialize metadata answer. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultInitializeAdministrativeFileMetadata extends Result {
	private AdministrativeFile administrativeFile;

	public AdministrativeFile getAdministrativeFile() { return administrativeFile; }
	public void setAdministrativeFile(AdministrativeFile administrativeFile) { this.administrativeFile = administrativeFile; }
}
