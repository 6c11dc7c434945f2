package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con el id del expediente para consultar algunos datos: estado, traza e informacion del expediente.
 * </ul>
 */
public class ParamIssueId extends BaseData {
	
	private static final long serialVersionUID = -2419432935936135837L;
	
	/**
	 * Wrapping the id in an object lets it travel with the inherited userNif and applicationId.
	 */
	private Long issueId;
	
	/** @return issueId Id del expediente*/
	public Long getIssueId() {
		return issueId;
	}
	
	/** @param issueId Id del expediente*/
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	
}
