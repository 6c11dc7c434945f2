/*
 * Inherits all its state from BaseData; the class itself only pins the serialVersionUID.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con el estado de un expediente del gestor.
 * </ul>
 */
public class ResultGetIssueState extends BaseData {

	private static final long serialVersionUID = -3058127466941282519L;

}
