package es.ralranor.bent.core.ws;

import es.ralranor.bent.core.ws.data.ParamReceiver;
import es.ralranor.bent.core.ws.error.InternalCoreException;

import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Servicio web para la gestion de los destinatarios.
 * </ul>
 */
public interface IReceiverService {

	/**
	 * Devuelve los destinatarios segun el parametro introducido
	 */
	public List<ParamReceiver> getReceiverList(ParamReceiver paramReceiver) throws InternalCoreException;
	
}
