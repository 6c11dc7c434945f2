package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase que contiene los datos para crear y enviar un nuevo expediente al destinatario.
 * </ul>
 */
public class ParamCreateIssue extends BaseData {

	/**
	 * Changing this value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -7119826922930639094L;
	private String description;
	private String insertRegistry;
	private String viewDetail;
	private String viewTrace;
	/**
	 * Unlike ParamFilePreparation, which holds one code, this holds several document codes. The
	 * array is stored and returned as is, not copied, so later changes by the caller are seen
	 * here.
	 */
	private String [] csv;
	private String senderDni;
	private String senderName;
	private String senderOrgCode;
	private String receiverDni;
	private String receiverOrgCode;
	/**
	 * A Boolean rather than a boolean, so it may be null as well as true or false when the caller
	 * never set it.
	 */
	private Boolean inmediateSend;
	private String registryInNumber;
	private String issuerDni;
	/**
	 * A primitive int, so when it is not set it is 0 rather than null.
	 */
	private int maindoc;
	
	/** @return description Descripcion del expediente */
	public String getDescription() {
		return description;
	}
	/** @param description Descripcion del expediente */
	public void setDescription(String description) {
		this.description = description;
	}
	/** @return insertRegistry Campo de registro */ 
	public String getInsertRegistry() {
		return insertRegistry;
	}
	/** @param insertRegistry Campo de registro */
	public void setInsertRegistry(String insertRegistry) {
		this.insertRegistry = insertRegistry;
	}
	/**
	 * ParamIssue documents its fields of the same name as whether the detail and the trace may be
	 * viewed.
	 */
	public String getViewDetail() {
		return viewDetail;
	}
	public void setViewDetail(String viewDetail) {
		this.viewDetail = viewDetail;
	}
	public String getViewTrace() {
		return viewTrace;
	}
	public void setViewTrace(String viewTrace) {
		this.viewTrace = viewTrace;
	}
	/** @return csv CSV indica el documento que desean adjuntar*/
	public String[] getCsv() {
		return csv;
	}
	/** @param csv CSV indica el documento que desean adjuntar*/
	public void setCsv(String[] csv) {
		this.csv = csv;
	}
	/** @param senderDni Dni del emisor */
	public void setSenderDni(String senderDni) {
		this.senderDni = senderDni;
	}
	/** @return senderDni Dni del emisor */
	public String getSenderDni() {
		return senderDni;
	}
	/** @param senderName Nombre del emisor */
	public void setSenderName(String senderName) {
		this.senderName = senderName;
	}
	/** @return senderName Nombre del emisor */
	public String getSenderName() {
		return senderName;
	}
	/** @param senderOrgCode Codigo del emisor */
	public void setSenderOrgCode(String senderOrgCode) {
		this.senderOrgCode = senderOrgCode;
	}
	/** @return senderOrgCode Codigo del emisor */
	public String getSenderOrgCode() {
		return senderOrgCode;
	}
	/** @param receiverDni Dni del receptor */
	public void setReceiverDni(String receiverDni) {
		this.receiverDni = receiverDni;
	}
	/** @return receiverDni Dni del receptor */
	public String getReceiverDni() {
		return receiverDni;
	}
	/** @param receiverOrgCode Codigo del receptor */
	public void setReceiverOrgCode(String receiverOrgCode) {
		this.receiverOrgCode = receiverOrgCode;
	}
	/** @return receiverOrgCode Codigo del receptor */
	public String getReceiverOrgCode() {
		return receiverOrgCode;
	}
	/** @param inmediateSend Indica si el envio se tramita inmediatamente sin pasar por la bandeja de envios*/
	public void setInmediateSend(Boolean inmediateSend) {
		this.inmediateSend = inmediateSend;
	}
	/** @return inmediateSend Indica si el envio se tramita inmediatamente sin pasar por la bandeja de envios*/
	public Boolean getInmediateSend() {
		return inmediateSend;
	}
	/** @return registryInNumber Registro de entrada del expediente*/
	public String getRegistryInNumber() {
		return registryInNumber;
	}
	/** @param registryInNumber Registro de entrada del expediente*/
	public void setRegistryInNumber(String registryInNumber) {
		this.registryInNumber = registryInNumber;
	}
	/** @param issuerDni Dni del emisor responsable*/
	public void setIssuerDni(String issuerDni) {
		this.issuerDni = issuerDni;
	}
	/** @return issuerDni Dni del emisor responsable*/
	public String getIssuerDni() {
		return issuerDni;
	}
	/** @param maindoc Flag que indica si se genera o no el fichero de preparacion*/
	public void setMaindoc(int maindoc) {
		this.maindoc = maindoc;
	}
	/** @return maindoc Flag que indica si se genera o no el fichero de preparacion*/
	public int getMaindoc() {
		return maindoc;
	}
	
}
