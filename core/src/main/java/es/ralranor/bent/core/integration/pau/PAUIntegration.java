package es.ralranor.bent.core.integration.pau;

import es.ralranor.bent.core.util.BENTCoreConstants;
import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.pau.core.ws.IInfoService;
import es.ralranor.pau.core.ws.data.Method;
import es.ralranor.pau.core.ws.data.ParamAuthorize;
import es.ralranor.pau.core.ws.data.ParamAuthorizeApplication;
import es.ralranor.pau.core.ws.data.ParamGetLastConnection;
import es.ralranor.pau.core.ws.data.ParamMethodApplicationList;
import es.ralranor.pau.core.ws.data.ParamProcedureDetail;
import es.ralranor.pau.core.ws.data.ParamProcedureList;
import es.ralranor.pau.core.ws.data.ParamProcedureListByUser;
import es.ralranor.pau.core.ws.data.ParamRoleList;
import es.ralranor.pau.core.ws.data.Procedure;
import es.ralranor.pau.core.ws.data.ProcedureSearch;
import es.ralranor.pau.core.ws.data.ResultAuthorize;
import es.ralranor.pau.core.ws.data.ResultAuthorizeApplication;
import es.ralranor.pau.core.ws.data.ResultGetLastConnection;
import es.ralranor.pau.core.ws.data.ResultMethodApplicationList;
import es.ralranor.pau.core.ws.data.ResultProcedureDetail;
import es.ralranor.pau.core.ws.data.ResultProcedureList;
import es.ralranor.pau.core.ws.data.ResultProcedureListByUser;
import es.ralranor.pau.core.ws.data.ResultRoleList;
import es.ralranor.pau.core.ws.data.RoleSearch;
import es.ralranor.pau.core.ws.data.UserConSearch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Implantación de los servicios de PAU
 */
public class PAUIntegration {
	/**
	 * Log
	 */
	private static Log log = LogFactory.getLog(PAUIntegration.class);

	/**
	 * Injected through setPauClient. Every method dereferences it without a null check, and the
	 * role, connection and authorization queries all use application alias "BENT".
	 */
	private IInfoService pauClient;

	/**
	 * Obtenemos lista de roles de PAU
	 * @throws InternalCoreException
	 */
	public ResultRoleList roleList() throws InternalCoreException {
		/* Definimos el objeto de entrada */
		ParamRoleList paramRoleList = new ParamRoleList();

		/* Busqueda de roles */
		RoleSearch roleSearch = new RoleSearch();
		/* Alias de la aplicación */
		roleSearch.setApplicationAlias(BENTCoreConstants.CODIGO_APP);

		paramRoleList.setRoleSearch(roleSearch);

		log.info("Inicio PAU.roleList(): " + BENTCoreConstants.CODIGO_APP);
		ResultRoleList resultRole = pauClient.roleList(paramRoleList);
		log.info("Fin PAU.roleList()");

		// Failure is detected by a non-null error message, not by isErrors as in other methods. A
		// null result throws NullPointerException instead of InternalCoreException.
		if (resultRole.getErrorMsg() != null) {
			log.error("Error al recuperar los roles de PAU: "
					+ resultRole.getErrorMsg());
			throw new InternalCoreException(ErrorCode.PAUINTEGRATION_GETROLEFROMPAU,
					ErrorMsg.PAUINTEGRATION_GETROLEFROMPAU);
		}

		return resultRole;
	}

	/**
	 * Obtenemos detalle de un procedimiento de PAU
	 * @param signature - firma del procedimiento
	 * @throws InternalCoreException
	 */
	public Procedure getProcedureFromPau(String signature)
			throws InternalCoreException {
		/* Definimos el objeto de entrada */
		ParamProcedureDetail paramProcedure = new ParamProcedureDetail();

		/* Código de signatura */
		paramProcedure.setSignature(signature);

		log.info("Inicio PAU.procedureDetail(): " + signature);
		ResultProcedureDetail procedureDetail = pauClient
				.procedureDetail(paramProcedure);
		log.info("Fin PAU.procedureDetail()");

		// As in roleList, only a non-null error message counts as failure. The procedure is
		// returned as received, without a null check.
		if (procedureDetail.getErrorMsg() != null) {
			log.error("Error al recuperar el procedimiento de PAU: "
					+ procedureDetail.getErrorMsg());
			throw new InternalCoreException(ErrorCode.PAUINTEGRATION_GETPROCEDUREFROMPAU,
					ErrorMsg.PAUINTEGRATION_GETPROCEDUREFROMPAU);
		}

		return procedureDetail.getProcedure();
	}

	/**
	 * Obtenemos la ultima conexion de un usuario
	 * 
	 * @param fiscalAnagram
	 *            - DNI/NIF del usuario
	 * @throws InternalCoreException
	 */
	public ResultGetLastConnection getLastConnection(String fiscalAnagram)
			throws InternalCoreException {
		/* Definimos el objeto de entrada */
		ParamGetLastConnection paramGetLastCon = new ParamGetLastConnection();

		/* Buscamos la última conexion de un ususario */
		UserConSearch userConSearch = new UserConSearch();
		/* DNI/NIF del usuario */
		userConSearch.setFiscalAnagram(fiscalAnagram);
		/* Nombre del sistema informatico */
		userConSearch.setApplicationAlias(BENTCoreConstants.CODIGO_APP);
		/* Rellenamos los datos de entrada */
		paramGetLastCon.setUserConSearch(userConSearch);

		log.info("Inicio PAU.getLastConnection(): " + fiscalAnagram + " - "
				+ BENTCoreConstants.CODIGO_APP);
		ResultGetLastConnection resultGetLastCon = pauClient
				.getLastConnection(paramGetLastCon);
		log.info("Fin PAU.getLastConnection()");

		// Every error is logged, but code GETLASTCONNECTION_05 does not throw. The result is then
		// returned with its error flag still set, so callers must check isErrors themselves.
		if (resultGetLastCon.isErrors()) {
			log.error("Error al recuperar la ultima conexion de PAU: "
					+ resultGetLastCon.getErrorMsg());

			/* Este código de error indica que el usuario no tiene conexiones previas */
			if (!BENTCoreConstants.ERROR_NO_EXISTE_ULTIMA_CONEXION.equals(resultGetLastCon.getErrorCode())) {
				throw new InternalCoreException(ErrorCode.PAUINTEGRATION_GETLASTCONNECTION,
						ErrorMsg.PAUINTEGRATION_GETLASTCONNECTION);
			} else {
				log.error("Primera conexion del usuario");
			}
		}

		return resultGetLastCon;
	}

	/**
	 * Obtenemos datos del usuario
	 * 
	 * @param fiscalAnagram
	 *            - DNI/NIF del usuario
	 * @param organismCode
	 *            - Código del organismo
	 */
	public ResultAuthorize authorize(String fiscalAnagram, String organismCode) {
		/* Definimos el objeto de entrada */
		ParamAuthorize paramAuthorize = new ParamAuthorize();

		/* Nombre del sistema informático */
		paramAuthorize.setApplicationAlias(BENTCoreConstants.CODIGO_APP);
		/* DNI/NIF del usuario */
		paramAuthorize.setFiscalAnagram(fiscalAnagram);
		/* Código del organismo al que se quiere acceder */
		paramAuthorize.setOrganismCode(organismCode);

		log.info("Inicio PAU.authorize(): " + BENTCoreConstants.CODIGO_APP + " - "
				+ fiscalAnagram + " - " + organismCode);
		// No error check is made here. The result is returned as received, and callers must
		// inspect it for errors.
		ResultAuthorize resultAuthorize = pauClient.authorize(paramAuthorize);
		log.info("Fin PAU.authorize()");

		return resultAuthorize;
	}

	/**
	 * Obtenemos los procedimientos de un usuario
	 * 
	 * @param fiscalAnagram
	 *            - DNI/NIF del usuario
	 */
	public ResultProcedureListByUser procedureListByUser(String fiscalAnagram) {
		ParamProcedureListByUser params = new ParamProcedureListByUser();
		params.setFiscalAnagram(fiscalAnagram);

		log.info("Inicio PAU.procedureListByUser(): " + fiscalAnagram);
		// Returned as received, with no error check, unlike the methods that throw
		// InternalCoreException.
		ResultProcedureListByUser procedureListByUser = pauClient
				.procedureListByUser(params);
		log.info("Fin PAU.procedureListByUser()");

		return procedureListByUser;
	}

	/**
	 * Obtenemos los métodos de PAU
	 * 
	 * @param applicationId
	 *            - Identificador de la aplicación
	 * @throws InternalCoreException
	 */
	public Method[] methodApplicationList(String applicationId)
			throws InternalCoreException {
		// The application id is passed through the constructor rather than a setter.
		ParamMethodApplicationList paramMethodApplicationList = new ParamMethodApplicationList(
				applicationId);

		log.info("Inicio PAU.methodApplicationList(): " + applicationId);
		ResultMethodApplicationList methodApplication = pauClient
				.methodApplicationList(paramMethodApplicationList);
		log.info("Fin PAU.methodApplicationList()");

		// Only the application id is logged. The service's own error message appears in neither
		// the log nor the exception.
		if (methodApplication.isErrors()) {
			log
					.error("Se ha producido un error al recuperar los metodos de la aplicaci\ufffdn: "
							+ applicationId);
			throw new InternalCoreException(ErrorCode.PAUINTEGRATION_METHODAPPLICATIONLIST,
					ErrorMsg.PAUINTEGRATION_METHODAPPLICATIONLIST);
		}

		return methodApplication.getMethods();
	}

	/**
	 * Autorizamos el acceso de una aplicación a un método de otra
	 * 
	 * @param applicationA
	 *            - Alias de la aplicación A
	 * @param applicationB
	 *            - Alias de la aplicación B
	 * @param ip
	 * @param method
	 *            - Código del método
	 * @throws InternalCoreException
	 */
	public ResultAuthorizeApplication authorizeApplication(
			String applicationA, String applicationB, String ip, String method)
			throws InternalCoreException {
		ParamAuthorizeApplication paramAuthorizeApplication = new ParamAuthorizeApplication();

		paramAuthorizeApplication.setApplicationAliasA(applicationA);
		paramAuthorizeApplication.setApplicationAliasB(applicationB);
		paramAuthorizeApplication.setIp(ip);
		paramAuthorizeApplication.setMethodCode(method);

		log.info("Inicio PAU.authorizeApplication()");
		// Returned without any error check, even though InternalCoreException is declared. The
		// caller decides what a failed authorization means.
		ResultAuthorizeApplication resultAuthorizeApplication = pauClient
				.authorizeApplication(paramAuthorizeApplication);
		log.info("Fin PAU.authorizeApplication()");
		return resultAuthorizeApplication;
	}

	/**
	 * Obtenemos lista de procedimientos de PAU
	 * 
	 * @param signature
	 *            - firma del procedimiento
	 * @param denomination
	 *            - denominación del procedimiento
	 * @throws InternalCoreException
	 */
	public Procedure[] procedureList(String signature, String denomination)
			throws InternalCoreException {
		/* Definimos el objeto de entrada */
		ParamProcedureList paramProcedureList = new ParamProcedureList();

		/* Criterios de busqueda */
		ProcedureSearch procedureSearch = new ProcedureSearch();
		/* Signatura del procedimiento */
		procedureSearch.setSignature(signature);
		/* Denominación del procedimiento */
		procedureSearch.setDenomination(denomination);
		/* Rellenamos los datos de entrada */
		paramProcedureList.setProcedureSearch(procedureSearch);

		log.info("Inicio PAU.procedureList(): " + signature + " - "
				+ denomination);
		ResultProcedureList procedure = pauClient
				.procedureList(paramProcedureList);
		log.info("Fin PAU.procedureList()");

		// The error log shows only the denomination, although the search also filters by
		// signature.
		if (procedure.isErrors()) {
			log
					.error("Se ha producido un error al recuperar el procedimiento: "
							+ denomination);
			throw new InternalCoreException(ErrorCode.PAUINTEGRATION_FINDPROCEDUREBYDENOMINATION,
					ErrorMsg.PAUINTEGRATION_FINDPROCEDUREBYDENOMINATION);
		}

		// The array is returned as received, with no check for null or empty.
		return procedure.getProcedure();
	}

	/**
	 * @param pauClient
	 *            the pauClient to set
	 */
	public void setPauClient(IInfoService pauClient) {
		this.pauClient = pauClient;
	}

	/**
	 * @return the pauClient
	 */
	public IInfoService getPauClient() {
		return pauClient;
	}

}
