/* Stand-in for the PAU procedureList request. */
package es.ralranor.pau.core.ws.data;

public class ParamProcedureList {
	private ProcedureSearch procedureSearch;

	public ProcedureSearch getProcedureSearch() { return procedureSearch; }
	public void setProcedureSearch(ProcedureSearch procedureSearch) { this.procedureSearch = procedureSearch; }
}
