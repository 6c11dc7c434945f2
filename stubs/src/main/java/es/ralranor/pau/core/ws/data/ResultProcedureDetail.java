/* Stand-in for the PAU procedureDetail result. */
package es.ralranor.pau.core.ws.data;

public class ResultProcedureDetail extends ResultBase {
	private Procedure procedure;

	public Procedure getProcedure() { return procedure; }
	public void setProcedure(Procedure procedure) { this.procedure = procedure; }
}
