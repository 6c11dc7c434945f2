package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los datos para los parametros editables de un receptor en el envio a otro organismo.
 * </ul>
 */
public class ParamEditableMetadata extends BaseData {

	/**
	 * Returned as a list by findEditableMetadata, one entry per editable parameter.
	 */
	private static final long serialVersionUID = 8879411196170467401L;
	private String metadata;
	/**
	 * Held as text rather than as a boolean, so its accepted values are set by whoever fills it.
	 */
	private String editable;
	private String relation;
	
	/** @return metadata Metadatos de los parametros editables */
	public String getMetadata() {
		return metadata;
	}
	/** @param metadata Metadatos de los parametros editables */
	public void setMetadata(String metadata) {
		this.metadata = metadata;
	}
	/** @return editable Campo editable de los parametros editables */
	public String getEditable() {
		return editable;
	}
	/** @param editable Campo editable de los parametros editables */
	public void setEditable(String editable) {
		this.editable = editable;
	}
	/** @param relation Relaciona la etiqueta con el valor */
	public void setRelation(String relation) {
		this.relation = relation;
	}
	/** @return relation Relaciona la etiqueta con el valor */
	public String getRelation() {
		return relation;
	}
	
}
