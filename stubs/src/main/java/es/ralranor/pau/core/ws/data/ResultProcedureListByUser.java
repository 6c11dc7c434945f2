/* Stand-in for the PAU procedureListByUser result. */
package es.ralranor.pau.core.ws.data;

public class ResultProcedureListByUser extends ResultBase {
	private Procedure[] procedure;

	public Procedure[] getProcedure() { return procedure; }
	public void setProcedure(Procedure[] procedure) { this.procedure = procedure; }
}
