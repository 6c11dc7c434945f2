package es.ralranor.bent.core.ws.data;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Clase que contiene el último destinatario de un usuario. Nif del usuario y nif del último destinatario
 * </ul>
 */
public class ParamHistory extends BaseData {

	private static final long serialVersionUID = -2268846712556701711L;
	/**
	 * Kept separate from the inherited userNif. Both fields exist and may be filled independently.
	 */
	private String userDni;
	/**
	 * Holds one receiver only. getLastReceivers returns several receivers built from stored
	 * history.
	 */
	private String lastReceiver;
	
	/** @param userDni Nif del usuario */
	public void setUserDni(String userDni) {
		this.userDni = userDni;
	}
	
	/** @return userDni Nif del usuario */
	public String getUserDni() {
		return userDni;
	}
	
	/** @param lastReceiver Último destinatario seleccionado por un usuario */
	public void setLastReceiver(String lastReceiver) {
		this.lastReceiver = lastReceiver;
	}

	/** @return lastReceiver Último destinatario seleccionado por un usuario */
	public String getLastReceiver() {
		return lastReceiver;
	}

}
