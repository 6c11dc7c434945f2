package es.ralranor.bent.core.util.interceptors;

import java.lang.reflect.Method;
import java.util.List;

import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;

/**
 * Detalles Clase: <br/>
 * <ul><li>
 * Interceptor para que setee el Id de la aplicación a enviar en todos los mensajes de salida 
 * </ul>
 */
public class AuthorizeOutInterceptor extends AbstractPhaseInterceptor<Message> {

	/** Id de Aplicacion que se le asigna al mensaje de salida */
	private String applicationId = "";

	/**
	 * Constructor
	 */
	public AuthorizeOutInterceptor() {
		// Registered in the CXF "pre-protocol" phase, so the application id is set on the outgoing
		// parameter objects before they are turned into the protocol message.
		super(Phase.PRE_PROTOCOL);
	}

	/**
     * Implementación del interceptor
     */
	public final void handleMessage(Message message) {
				
		try {
			// If the message carries no List content, the loop throws and the call is aborted
			// through the Fault below.
			List<Object> myList = message.getContent(List.class);
			for (Object o : myList) {
				 if(o!=null)
				 {
					Class c = o.getClass();
					Method[] methods = c.getMethods();
					for(Method m:methods )
					{
					// The method is matched by name only. Any public method with either name,
					// inherited ones included, is invoked with the configured id.
					if(("setApplicationId".equals(m.getName())) || ("setIdApplication".equals(m.getName())))
					{
							m.invoke(o, applicationId);
					}
				}
		   }	 } 	    
		} catch (Exception e) {
			// Any reflection failure aborts the outbound call instead of sending it without an id.
			throw new Fault(e);
		}
	}
	/**
	 * @return Returns the applicationId.
	 */
	public final String getApplicationId() {
		return applicationId;
	}

	/**
	 * @param applicationId The applicationId to set.
	 */
	public final void setApplicationId(final String applicationId) {
		this.applicationId = applicationId;
	}
}
