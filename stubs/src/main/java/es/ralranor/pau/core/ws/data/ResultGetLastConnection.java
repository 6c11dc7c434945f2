/* Stand-in for the PAU getLastConnection result. */
package es.ralranor.pau.core.ws.data;

import java.util.Date;

public class ResultGetLastConnection extends ResultBase {
	private Date lastConnection;

	public Date getLastConnection() { return lastConnection; }
	public void setLastConnection(Date lastConnection) { this.lastConnection = lastConnection; }
}
