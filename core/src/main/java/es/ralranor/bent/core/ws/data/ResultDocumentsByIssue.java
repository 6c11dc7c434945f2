/*
 * Adds nothing to BaseData except a fixed serial version for serialization.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los documentos de un evento o de todo un expediente.
 * </ul>
 */
public class ResultDocumentsByIssue extends BaseData {

	private static final long serialVersionUID = 1864239075530167742L;

}
