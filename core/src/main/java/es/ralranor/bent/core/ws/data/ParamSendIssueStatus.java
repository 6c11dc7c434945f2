/*
 * A BaseData subtype with no members of its own besides its serialVersionUID.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con el estado del envio de un expediente.
 * </ul>
 */
public class ParamSendIssueStatus extends BaseData {

	private static final long serialVersionUID = -1147735091280346395L;

}
