/*
 * Empty BaseData subclass whose own content is just its stable serialVersionUID.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con la bandeja de entrada de un usuario.
 * </ul>
 */
public class ResultTrayList extends BaseData {

	private static final long serialVersionUID = 7390154826617340256L;

}
