package es.ralranor.bent.core.ws;

import es.ralranor.bent.core.ws.data.ParamOrganismManager;
import es.ralranor.bent.core.ws.error.InternalCoreException;

import java.util.List;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Servicio web para la gestión de gestores en cada organismo. 
 * </ul>
 */
public interface IOrganismManagerService {

	/**
	 * Devuelve el resultado de guardar un gestor en un organismo.
	 */
	public ParamOrganismManager saveOrganismManager(ParamOrganismManager paramOrganismManager) throws InternalCoreException;
	
	/**
	 * Obtiene el resultado de la busqueda de los gestores de un organismo por dni.
	 */
	public List<ParamOrganismManager> getOrganismManagerListByDni(ParamOrganismManager paramOrganismManager) throws InternalCoreException;
	
	/**
	 * Obtiene el resultado de la busqueda de los gestores de un organismo por codigo de organismo.
	 */
	public List<ParamOrganismManager> getOrganismManagerListByOrgCode(ParamOrganismManager paramOrganismManager) throws InternalCoreException;
	
	/**
	 * Devuelve el resultado de borrar un gestor de un organismo.
	 */
	public boolean deleteOrganisManager(ParamOrganismManager paramOrganismManager) throws InternalCoreException;
	
}
