/* Stand-in for the PAU procedureList result. */
package es.ralranor.pau.core.ws.data;

public class ResultProcedureList extends ResultBase {
	private Procedure[] procedure;

	public Procedure[] getProcedure() { return procedure; }
	public void setProcedure(Procedure[] procedure) { this.procedure = procedure; }
}
