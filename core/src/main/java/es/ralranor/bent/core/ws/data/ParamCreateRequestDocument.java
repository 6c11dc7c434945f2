package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase que contiene los datos para crear la cesion de un documento entre ambos usuarios.
 * </ul>
 */
public class ParamCreateRequestDocument extends BaseData {

	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = -8188316100001604123L;
	
	private Long issueId;
	private String userRoleCode;
	private String userOrganismCode;
	private String receiverOrganismCode;
	
	/** @param issueId Id del expediente*/
    public void setIssueId(Long issueId) {
        this.issueId = issueId;
    }
    
    /** @return issueId Id del expediente*/
    public Long getIssueId() {
        return issueId;
    }
    
    /** @param userRoleCode Codigo del rol del usuario*/
    public void setUserRoleCode(String userRoleCode) {
        this.userRoleCode = userRoleCode;
    }
    
    /** @return userRoleCode Codigo del rol del usuario*/
    public String getUserRoleCode() {
        return userRoleCode;
    }
    
    /** @param userOrganismCode Codigo del organismo del usuario*/
    public void setUserOrganismCode(String userOrganismCode) {
        this.userOrganismCode = userOrganismCode;
    }
    
    /** @return userOrganismCode Codigo del organismo del usuario*/
    public String getUserOrganismCode() {
        return userOrganismCode;
    }
    
    /** @param receiverOrganismCode Codigo del organismo del receptor*/
    public void setReceiverOrganismCode(String receiverOrganismCode) {
        this.receiverOrganismCode = receiverOrganismCode;
    }
    
    /** @return receiverOrganismCode Codigo del organismo del receptor*/
    public String getReceiverOrganismCode() {
        return receiverOrganismCode;
    }

	/**
	 * Null fields are left out, and the inherited userNif and applicationId never appear. For
	 * example, with only issueId=5 set the result is "ParamCreateRequestDocument [issueId=5, ]",
	 * keeping the trailing separator.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder
				.append("ParamCreateRequestDocument [")
				.append(issueId != null ? "issueId=" + issueId + ", " : "")
				.append(receiverOrganismCode != null ? "receiverOrganismCode="
						+ receiverOrganismCode + ", " : "")
				.append(userOrganismCode != null ? "userOrganismCode="
						+ userOrganismCode + ", " : "")
				.append(userRoleCode != null ? "userRoleCode=" + userRoleCode
						: "").append("]");
		return builder.toString();
	}
    
}
