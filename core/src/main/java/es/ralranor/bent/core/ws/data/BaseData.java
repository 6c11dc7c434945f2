package es.ralranor.bent.core.ws.data;

import java.io.Serializable;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase padre con el userNif y applicationId como atributos para todas las clases
 * </ul>
 */
public class BaseData implements Serializable {

	/**
	 * Every service parameter type inherits these two fields.
	 */
	private static final long serialVersionUID = 2865063172824866023L;
	private String userNif;
	private String applicationId;
	
	/** @param userNif Nif de Usuario */
	public void setUserNif(final String userNif) {
		this.userNif = userNif;
	}

	/** @return Nif de usuario */
	public String getUserNif() {
		return userNif;
	}
	
	/** @param applicationId Id de la aplicacion */
	public void setApplicationId(final String applicationId) {
		this.applicationId = applicationId;
	}
	
	/** @return Id de la aplicacion */
	public String getApplicationId() {
		return applicationId;
	}
}
