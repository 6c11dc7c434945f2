package es.ralranor.bent.core.ws.data;

import java.util.Date;

import javax.activation.DataHandler;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los atributos necesarios para crear un fichero en el evento de preparacion del expediente
 * </ul>
 */
public class ParamFilePreparation extends BaseData {

	/**
	 * Changing this value breaks deserialization of instances serialized with the old value.
	 */
	private static final long serialVersionUID = 1224810070262952393L;
	private Long issueId;
	/**
	 * The Date object is stored and returned as is, so changing it after setting also changes this
	 * object.
	 */
	private Date preparationDate;
	/**
	 * The file content travels as a DataHandler, so the content is reached through the handler,
	 * not held as bytes here.
	 */
	private DataHandler fileDocument;
	/**
	 * A single document code, unlike the array of codes in ParamCreateIssue.
	 */
	private String csv;
	private String description;
	private String signerName;
	
	/** @return issueId id del expediente */
	public Long getIssueId() {
		return issueId;
	}
	/** @param issueId id del expediente */
	public void setIssueId(Long issueId) {
		this.issueId = issueId;
	}
	/** @return preparationDate Fecha del evento de preparacion */
	public Date getPreparationDate() {
		return preparationDate;
	}
	/** @param preparationDate Fecha del evento de preparacion  */
	public void setPreparationDate(Date preparationDate) {
		this.preparationDate = preparationDate;
	}
	/** @return fileDocument Fichero a adjuntar en el evento */
	public DataHandler getFileDocument() {
		return fileDocument;
	}
	/** @param fileDocument Fichero a adjuntar en el evento */
	public void setFileDocument(DataHandler fileDocument) {
		this.fileDocument = fileDocument;
	}
	/**@return csv Codigo del documento */
	public String getCsv() {
		return csv;
	}
	/**@param csv Codigo del documento */
	public void setCsv(String csv) {
		this.csv = csv;
	}
	/** @return description Descripcion del fichero*/
	public String getDescription() {
		return description;
	}
	/** @param description Descripcion del fichero*/
	public void setDescription(String description) {
		this.description = description;
	}
	/**@return signerName Nombre del firmante */
	public String getSignerName() {
		return signerName;
	}
	/**@param signerName Nombre del firmante */
	public void setSignerName(String signerName) {
		this.signerName = signerName;
	}
	
	
}
