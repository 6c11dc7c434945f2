package es.ralranor.bent.core.ws;

import es.ralranor.bent.core.ws.data.ParamHistory;
import es.ralranor.bent.core.ws.data.ParamReceiver;
import es.ralranor.bent.core.ws.error.InternalCoreException;

import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Servicio web para la gestion los destinatarios seleccionados previamente por cada usuario. 
 * </ul>
 */
public interface IHistoryService {

	/**
	 * Devolver una cantidad determinada de destinatarios seleccionados anteriormente por el usuario.
	 */
	public List<ParamReceiver> getLastReceivers(ParamHistory paramHistory) throws InternalCoreException;
	
	/**
	 * Guardamos el ultimo destinatario seleccionado por el usuario.
	 */
	public ParamHistory saveLastReceiver(ParamHistory paramHistory) throws InternalCoreException;
	
}
