/*
 * Declares nothing beyond BaseData except a fixed serialVersionUID, so its serialized form depends
 * only on BaseData.
 */
package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase con los parametros de busqueda y paginacion de las bandejas de entrada y de envios.
 * </ul>
 */
public class ParamFindTray extends BaseData {

	private static final long serialVersionUID = -6722318460150953871L;

}
