/* Stand-in for the CCSV administrative file get answer. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import es.ralranor.ccsv.core.ws.data.Result;

import javax.activation.DataHandler;

public class ResultGetAdministrativeFile extends Result {
	private AdministrativeFile administrativeFile;
	private DataHandler content;

	public AdministrativeFile getAdministrativeFile() { return administrativeFile; }
	public void setAdministrativeFile(AdministrativeFile administrativeFile) { this.administrativeFile = administrativeFile; }
	public DataHandler getContent() { return content; }
	public void setContent(DataHandler content) { this.content = content; }
}
