/*
 * Adds no fields to BaseData; only its serialization identity is fixed here.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los datos para consultar el estado del envio de un expediente.
 * </ul>
 */
public class ParamFindIssueStatus extends BaseData {

	private static final long serialVersionUID = 4315920571183624101L;

}
