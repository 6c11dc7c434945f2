/*
 * Wraps an injected SIU web-service client so the core can look up users, organisms and roles.
 * Each public method builds a request, which is a search filter inside a Param wrapper, and calls
 * one client operation between two info log lines. It then reads the result's error fields and
 * either returns the payload, returns null, or throws InternalCoreException with a method-specific
 * code. The only shared state is siuClient: every lookup dereferences it, so it has to be set
 * through setSiuClient first. getUsersFromSiu and getAncestralCode chain getOrganismFromSiuByCode
 * calls, climbing the organism tree until an organism has no father code.
 */
package es.ralranor.bent.core.integration.siu;

import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.data.ParamReceiver;
import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.siu.core.ws.v2.IInfoServices;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.OrganismSearch;
import es.ralranor.siu.core.ws.v2.data.ParamAncestralOrganismByUserList;
import es.ralranor.siu.core.ws.v2.data.ParamAutentify;
import es.ralranor.siu.core.ws.v2.data.ParamDescendentOrganismList;
import es.ralranor.siu.core.ws.v2.data.ParamOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ParamOrganismList;
import es.ralranor.siu.core.ws.v2.data.ParamRoleList;
import es.ralranor.siu.core.ws.v2.data.ParamUserList;
import es.ralranor.siu.core.ws.v2.data.ParamUserListByOrganism;
import es.ralranor.siu.core.ws.v2.data.ResultAncestralOrganismByUserList;
import es.ralranor.siu.core.ws.v2.data.ResultAutentify;
import es.ralranor.siu.core.ws.v2.data.ResultDescendentOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultRoleList;
import es.ralranor.siu.core.ws.v2.data.ResultUserList;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.RoleSearch;
import es.ralranor.siu.core.ws.v2.data.User;
import es.ralranor.siu.core.ws.v2.data.UserSearch;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class SIUIntegration {

	private static Log log = LogFactory.getLog(SIUIntegration.class);
	/**
	 * Client for every remote SIU operation used below; it is set only through setSiuClient and
	 * never created here.
	 */
	private IInfoServices siuClient;
	
	/**
	 * Recuperar un usuario de SIU dado su NIF
	 * 
	 * @param nif
	 * @return User - Objeto usuario de SIU
	 * @throws InternalCoreException 
	 */
	public User getUserFromSiuByNif(String nif) throws InternalCoreException {
		
		ParamUserList paramUserList = new ParamUserList();
		UserSearch userSearch = new UserSearch();
		User user = null;
		
		// The NIF goes into the fiscal anagram field of the search, not into setNif as in
		// userList.
		userSearch.setFiscalAnagram(nif);
		paramUserList.setUserSearch(userSearch );
		
		log.info("fiscalAnagram: " + nif);

		log.info("Inicio del m\ufffdtodo userList() de SIU");
		ResultUserList resultUserList = this.siuClient.userList(paramUserList);
		log.info("Fin del m\ufffdtodo userList() de SIU");
		
		// Failure is detected by a non-null error code here, while other methods test isErrors()
		// or a non-null error message.
		if (resultUserList.getErrorCode() != null){
			log.error("Error al recuperar el usuario de SIU: " + resultUserList.getErrorMsg() );
			// SIU code USERLIST_02 is mapped to the separate _02 error so callers can tell that
			// case apart from other SIU failures. For example, "USERLIST_02" yields
			// SIUINTEGRATION_GETUSERFROMSIUBYNIF_02, and any other code yields
			// SIUINTEGRATION_GETUSERFROMSIUBYNIF.
			if (!resultUserList.getErrorCode().equals("USERLIST_02")) {
				throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETUSERFROMSIUBYNIF, ErrorMsg.SIUINTEGRATION_GETUSERFROMSIUBYNIF);
			}else{
				throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETUSERFROMSIUBYNIF_02, ErrorMsg.SIUINTEGRATION_GETUSERFROMSIUBYNIF_02);
			}
		}else{
			if (resultUserList != null) {
				// Only the first user of the returned array is kept; any further matches are
				// discarded.
				user = resultUserList.getUserList()[0];
			}else {
				log.error("Resultado de SIU es null");
			}
		}
		return user;
	}
	
	/**
	 * Recupera una lista de usuarios de SIU
	 * 
	 * @param name - Nombre a buscar
	 * @param surname1 - 1er apellido a buscar
	 * @param surname2 - 2o apellido a buscar
	 * @param nif - NIF a buscar
	 * @return User[]
	 */
	public User[] userList(String name, String surname1, String surname2, String nif) {
		ParamUserList paramUserList = new ParamUserList();
		UserSearch userSearch = new UserSearch();
		
		// Values are passed through as given, including empty strings, unlike getUsersFromSiu,
		// which drops blank fields.
		userSearch.setName(name);
		userSearch.setSurname1(surname1);
		userSearch.setSurname2(surname2);
		userSearch.setNif(nif);
		paramUserList.setUserSearch(userSearch);
		
		log.info("Inicio SIU.userList()");
		ResultUserList resultUserList = this.siuClient.userList(paramUserList);
		log.info("Fin SIU.userList()");
		// A SIU error is reported by returning null instead of throwing, so callers must handle
		// null apart from an empty array.
		if (resultUserList.isErrors()) {
			log.error("Error en la respuesta de SIU - userList: " + resultUserList.getErrorMsg());
			return null;
			}else{
				return resultUserList.getUserList();
			}
	}
	
	/**
	 * Recupera una lista de usuarios de SIU
	 * 
	 * @return User[]
	 */
	public User[] userList() {
		ParamUserList paramUserList = new ParamUserList();
		UserSearch userSearch = new UserSearch();
		
		// The search is sent with no criteria set, so the scope of the returned list is left
		// entirely to SIU.
		paramUserList.setUserSearch(userSearch);
		
		log.info("Inicio SIU.userList()");
		ResultUserList resultUserList = this.siuClient.userList(paramUserList);
		log.info("Fin SIU.userList()");
		if (resultUserList.isErrors()) {
			log.error("Error en la respuesta de SIU - userList: " + resultUserList.getErrorMsg());
			return null;
		}else{
			return resultUserList.getUserList();
		}
	}
	
	/**
	 * Recuperar un organismo dado su código
	 * 
	 * @param organismCode
	 * @return Organism 
	 * @throws InternalCoreException 
	 */
	public Organism getOrganismFromSiuByCode(String organismCode) throws InternalCoreException {
		
		ParamOrganismList paramOrganismList = new ParamOrganismList();
		OrganismSearch organismSearch = new OrganismSearch();
		// This placeholder is replaced by the first element of the response when the call
		// succeeds.
		Organism organism = new Organism();
		
		organismSearch.setOrganismCode(organismCode);
		paramOrganismList.setOrganismSearch(organismSearch);
		
		log.info("organismCode: " + organismCode);

		log.info("Inicio SIU.organismList()");
		ResultOrganismList resultOrganismList = this.siuClient.organismList(paramOrganismList);
		log.info("Fin SIU.organismList()");
		if (resultOrganismList.isErrors()) {
			log.error("Error al recuperar el organismo de SIU: " + resultOrganismList.getErrorMsg() );
			// SIU's own error code and message are passed into the exception as-is, rather than a
			// local ErrorCode constant.
			throw new InternalCoreException(resultOrganismList.getErrorCode(), resultOrganismList.getErrorMsg());
			
		}else{
			if (resultOrganismList != null) {
				// Only the first organism matching the code is returned.
				organism = resultOrganismList.getOrganismList()[0];
				log.info("organismCode: " + Utils.toString(organism));
			}
		}
		return organism;
	}
	
	/**
	 * Recuperar una lista de organismos hijos dado el código de un organismo padre
	 * 
	 * @param organismCode
	 * @return Organism[] 
	 * @throws InternalCoreException 
	 */
	public Organism[] getOrganismListFromSiuByFatherCode(String organismCode) throws InternalCoreException {
		
		ParamOrganismList paramOrganismList = new ParamOrganismList();
		OrganismSearch organismSearch = new OrganismSearch();
		Organism[] organismList = null;
		
		// The argument is sent as the father code, so SIU returns the organisms whose father is
		// that code rather than the organism itself.
		organismSearch.setFatherCode(organismCode);
		paramOrganismList.setOrganismSearch(organismSearch);

		log.info("fatherCode: " + organismCode);

		log.info("Inicio del m\ufffdtodo organismList() de SIU");
		ResultOrganismList resultOrganismList = this.siuClient.organismList(paramOrganismList);
		log.info("Fin del m\ufffdtodo organismList() de SIU");
		if (resultOrganismList.isErrors()) {
			log.error("Error al recuperar el organismo de SIU: " + resultOrganismList.getErrorMsg() + " *** " + resultOrganismList.getErrorCode());
			// Only ORGANISMLIST_02 is translated, to GETORGANISMS_SIUINTEGRATION_08; every other
			// SIU code and message is rethrown unchanged.
			if (resultOrganismList.getErrorCode().equals("ORGANISMLIST_02")) {
				throw new InternalCoreException(ErrorCode.GETORGANISMS_SIUINTEGRATION_08, ErrorMsg.GETORGANISMS_SIUINTEGRATION_08);
			}else{
				throw new InternalCoreException(resultOrganismList.getErrorCode(), resultOrganismList.getErrorMsg());
			}
		}else{
			if (resultOrganismList != null) {
				organismList = resultOrganismList.getOrganismList();
			}
		}
		return organismList;
	}
	
	/**
	 * Recuperar una lista de organismos buscanco por su nombre
	 * 
	 * @param organismName
	 * @return Organism[] 
	 * @throws InternalCoreException 
	 */
	public Organism[] getOrganismListFormSiuByName(String organismName) throws InternalCoreException {
		
		ParamOrganismList paramOrganismList = new ParamOrganismList();
		OrganismSearch organismSearch = new OrganismSearch();
		
		organismSearch.setName(organismName);
		paramOrganismList.setOrganismSearch(organismSearch);
		
		log.info("organismName: " + organismName);

		log.info("Inicio del m\ufffdtodo organismList() de SIU");
		ResultOrganismList resultOrganismList = this.siuClient.organismList(paramOrganismList);
		log.info("Fin del m\ufffdtodo organismList() de SIU");
		// Failure is detected by a non-null error message. SIU's message is only logged, and the
		// caller always gets the same fixed code.
		if (resultOrganismList.getErrorMsg() != null) {
			log.error("Error al recuperar los organismos de SIU: " + resultOrganismList.getErrorMsg() );
			throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETORGANISMLISTFROMSIUBYNAME, ErrorMsg.SIUINTEGRATION_GETORGANISMLISTFROMSIUBYNAME);
		}else{
			return resultOrganismList.getOrganismList();
		}
	}
	
	/**
	 * Recuperar usuarios de SIU dado su NIF, nombre y apellidos,
	 * buscando en el organismo raíz del organismo indicado
	 * 
	 * @param paramReceiver
	 * @return User[] - Usuarios de SIU
	 * @throws InternalCoreException 
	 */
	public User[] getUsersFromSiu(ParamReceiver paramReceiver) throws InternalCoreException {
		
		ParamUserListByOrganism paramUserListByOrganism = new ParamUserListByOrganism();
		UserSearch userSearch = new UserSearch();
		
		// Each filter is copied only when it is non-null and non-empty, so a blank field leaves
		// that criterion unset instead of searching for "".
		if (paramReceiver != null && paramReceiver.getUserName() != null && !"".equals(paramReceiver.getUserName())) {
			userSearch.setName(paramReceiver.getUserName());
		}
		if(paramReceiver != null && paramReceiver.getUserSurname1() != null && !"".equals(paramReceiver.getUserSurname1())){
			userSearch.setSurname1(paramReceiver.getUserSurname1());
		}
		if(paramReceiver != null && paramReceiver.getUserSurname2() != null && !"".equals(paramReceiver.getUserSurname2())){
			userSearch.setSurname2(paramReceiver.getUserSurname2());
		}
		if(paramReceiver != null && paramReceiver.getUserDni() != null && !"".equals(paramReceiver.getUserDni())){
			userSearch.setNif(paramReceiver.getUserDni());
		}
		
		Boolean esNodoRaiz = false;
		String organismCode = paramReceiver.getOrganismCode();
		Organism organism = new Organism();

		// The loop climbs one level per call until an organism has a null father code, and the
		// user search is then run in that root. For example, starting at C whose father is B, and
		// B whose father is A, with A having no father, gives three lookups and a search in A. A
		// failed lookup ends the loop with an InternalCoreException.
		while(!esNodoRaiz) {
			organism = getOrganismFromSiuByCode(organismCode);
			String fatherCode = organism.getFatherCode();
			if (fatherCode != null) {
				organismCode = fatherCode;
			}else {
				esNodoRaiz = true;
			}
		}
		
		paramUserListByOrganism.setUserSearch(userSearch);

		log.info("Codigo de organismo: " + organism.getOrganismCode());
		// The user search is scoped to the root organism found above, not to the code the caller
		// passed in.
		paramUserListByOrganism.setOrganismCode(organism.getOrganismCode());
		
		log.info("Inicio del m\ufffdtodo userList() de SIU");
		ResultUserList resultUserList = this.siuClient.userList(paramUserListByOrganism);
		log.info("Fin del m\ufffdtodo userList() de SIU");
		
		// Any SIU error message turns into the single SIUINTEGRATION_GETUSERSFROMSIU error; SIU's
		// text appears only in the log.
		if (resultUserList.getErrorMsg() != null){
			log.error("Error al recuperar el usuario de SIU: " + resultUserList.getErrorMsg() );
				throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETUSERSFROMSIU, ErrorMsg.SIUINTEGRATION_GETUSERSFROMSIU);
		}else{
			return resultUserList.getUserList();
		}
	}
	
	/**
	 * Recuperar roles de SIU dado un código de organismo
	 * 
	 * @param organismCode
	 * @return Role[] 
	 * @throws InternalCoreException 
	 */
	public Role[] getRolesFromSiuByOrganismCode(String organismCode) throws InternalCoreException {
		
		ParamRoleList paramRoleList = new ParamRoleList();
		RoleSearch roleSearch = new RoleSearch();
		Role[] roles = null;
		
		roleSearch.setOrganismCode(organismCode);
		paramRoleList.setRoleSearch(roleSearch);

		log.info("Inicio llamada del m\ufffdtodo roleList() de SIU");
		ResultRoleList resultRoleList = this.siuClient.roleList(paramRoleList);
		log.info("Fin llamada del m\ufffdtodo roleList() de SIU");
		// ROLELIST_02 gets its own _02 error, and any other non-null code gets the generic one,
		// mirroring getUserFromSiuByNif.
		if (resultRoleList.getErrorCode() != null) {
			log.error("Error al recuperar los roles de SIU: " + resultRoleList.getErrorMsg() );
			if (!resultRoleList.getErrorCode().equals("ROLELIST_02")) {
				throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE, ErrorMsg.SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE);
			}else{
				throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE_02, ErrorMsg.SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE_02);
			}
		}else{
			if (resultRoleList != null){
				roles = resultRoleList.getRoles();
			}
		}
		return roles;
	}
	
	/**
	 * Recuperar roles de SIU dado el NIF de un usuario
	 * 
	 * @param fiscalAnagram
	 * @return Role[] 
	 * @throws InternalCoreException 
	 */
	public Role[] getRolesFromSiu(String fiscalAnagram) throws InternalCoreException {
		
		ParamRoleList paramRoleList = new ParamRoleList();
		RoleSearch roleSearch = new RoleSearch();
		
		roleSearch.setFiscalAnagram(fiscalAnagram);
		paramRoleList.setRoleSearch(roleSearch);

		log.info("Inicio del m\ufffdtodo roleList() de SIU");
		ResultRoleList resultRoleList = this.siuClient.roleList(paramRoleList);
		log.info("Fin del m\ufffdtodo roleList() de SIU");
		// This overload returns null on a SIU error, while the two-argument overload throws, so
		// callers must handle both outcomes.
		if (resultRoleList.getErrorMsg() != null){
			log.error("Error al recuperar los roles de SIU: " + resultRoleList.getErrorMsg() );
			return null;
			}else{
				return resultRoleList.getRoles();
			}
	}
	
	/**
	 * Recuperar roles de SIU dado un código de organismo y el codigo del rol
	 * 
	 * @param userOrganismCode
	 * @param roleCode
	 * @return Role[]
	 * @throws InternalCoreException 
	 */
	public Role[] getRolesFromSiu(String userOrganismCode, String roleCode) throws InternalCoreException {
        
		ParamRoleList paramRoleList = new ParamRoleList();
		RoleSearch roleSearch = new RoleSearch();
		
		// Both criteria are set on one search, so SIU receives the organism code and the role code
		// together.
		roleSearch.setOrganismCode(userOrganismCode);
		roleSearch.setRoleCode(roleCode);
		paramRoleList.setRoleSearch(roleSearch);
		
		log.info("Inicio del m\ufffdtodo roleList() de SIU");
		ResultRoleList resultRoleList = this.siuClient.roleList(paramRoleList);
		log.info("Fin del m\ufffdtodo roleList() de SIU");
		if (resultRoleList.getErrorMsg() != null){
			log.error("Error al recuperar los roles de SIU: " + resultRoleList.getErrorMsg() );
			throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETROLESFROMSIU, ErrorMsg.SIUINTEGRATION_GETROLESFROMSIU);
			}else{
				return resultRoleList.getRoles();
			}
		}
	
	/**
	 * Recuperar un rol de SIU dado un código de rol
	 * 
	 * @param roleCode
	 * @return Role
	 * @throws InternalCoreException 
	 */
	public Role getRoleFromSiuByCode(String roleCode) throws InternalCoreException  {
		
		ParamRoleList paramRoleList = new ParamRoleList();
		RoleSearch roleSearch = new RoleSearch();
		
		roleSearch.setRoleCode(roleCode);
		paramRoleList.setRoleSearch(roleSearch);
		
		log.info("Inicio del m\ufffdtodo roleList() de SIU");
		ResultRoleList resultRoleList = this.siuClient.roleList(paramRoleList);
		log.info("Fin del m\ufffdtodo roleList() de SIU");
		if (resultRoleList.getErrorMsg() != null){
			log.error("Error al recuperar el rol de SIU: " + resultRoleList.getErrorMsg() );
			throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETROLEFROMSIUBYCODE, ErrorMsg.SIUINTEGRATION_GETROLEFROMSIUBYCODE);
			}else{
				// Only the first role in the response is returned.
				return resultRoleList.getRoles()[0];
			}
		}
	
	/**
	 * Recuperar parte del árbol de organismos
	 * 
	 * @param paramOrganismTree
	 * @return ResultOrganismBranchTree
	 * @throws InternalCoreException 
	 */
	public ResultOrganismBranchTree organismTree(ParamOrganismBranchTree paramOrganismTree) throws InternalCoreException  {

		// This instance is replaced by the client's response below; only that response is checked
		// and returned.
		ResultOrganismBranchTree resultOrganismBranchTree = new ResultOrganismBranchTree();
		
		log.info("Inicio del m\ufffdtodo organismTree() de SIU");
		resultOrganismBranchTree = this.siuClient.organismTree(paramOrganismTree);
		log.info("Fin del m\ufffdtodo organismTree() de SIU");
		
		if (resultOrganismBranchTree.getErrorMsg() != null){
			// The SIU message is logged at debug level here, while the other methods log errors at
			// error level.
			log.debug("Error al recuperar el arbol de organismos de SIU: " + resultOrganismBranchTree.getErrorMsg());
			throw new InternalCoreException(ErrorCode.SIUINTEGRATION_ORGANISMTREE, ErrorMsg.SIUINTEGRATION_ORGANISMTREE);
		}
		
		// The whole result object is returned so the caller reads the branch data from it
		// directly.
		return resultOrganismBranchTree;
	}
	
	/**
	 * The caller's token goes into originalToken and the signed data into token. The response is
	 * returned without checking its error fields, so the caller must inspect them.
	 */
	public ResultAutentify getAutentify(String originalToken, String signedData, String organismCode) {
		ParamAutentify paramAutentify = new ParamAutentify();
		
		paramAutentify.setOriginalToken(originalToken);
		paramAutentify.setToken(signedData);
		paramAutentify.setOrganismCode(organismCode);
		
		log.info("organismCode: "+ organismCode);
		
		log.info("Inicio SIU.autentify()");
		ResultAutentify result = this.siuClient.autentify(paramAutentify);
		log.info("Fin SIU.autentify()");
		return result;
	}

	/**
	 * Both tokens are forwarded and the response is returned without checking its error fields,
	 * leaving error handling to the caller.
	 */
	public ResultAncestralOrganismByUserList getAncestralOrganismByUserList(String token, String originalToken) {
		ParamAncestralOrganismByUserList paramAncestralOrganismByUser = new ParamAncestralOrganismByUserList();
		paramAncestralOrganismByUser.setToken(token);
		paramAncestralOrganismByUser.setOriginalToken(originalToken);
		
		log.info("Inicio SIU.ancestralOrganismByUserList()");
		ResultAncestralOrganismByUserList result = this.siuClient.ancestralOrganismByUserList(paramAncestralOrganismByUser);
		log.info("Fin SIU.ancestralOrganismByUserList()");
		
		return result;
	}
	
	/**
	 * Busca el organismo ancestral almacenado en el sistema de identificación
	 * recorriendo el árbol de organismos hacia arriba
	 * 
	 * @param organismCode
	 * @return String
	 * @throws InternalCoreException 
	 */    
	public String getAncestralCode(String organismCode) throws InternalCoreException {
		log.info("Inicio getAncestralCode()");
		log.info("Buscando ancestro de "+organismCode);
		// A failed lookup of the starting organism, or of any ancestor below, propagates as the
		// exception thrown by getOrganismFromSiuByCode.
		Organism organism = getOrganismFromSiuByCode(organismCode);
		Boolean fatherExists = true;
		String fatherCode = organism.getFatherCode();
		String findOrgCode = null;
		// An organism without a father is its own ancestor, so its own code is returned after a
		// single lookup.
		if(organism.getFatherCode() != null){
			log.info("Padre not null, subimos al padre");
			//Vamos subiendo al padre del organismo hasta que ya no exista padre
			while (fatherExists) {
				log.info("Obteniendo el padre de "+organism.getFatherCode());
				// Each pass fetches the organism named by the current fatherCode, then advances
				// fatherCode to that organism's father.
				Organism fatherOrganism = getOrganismFromSiuByCode(fatherCode);
				fatherCode = fatherOrganism.getFatherCode();
				log.info("El padre de "+fatherOrganism.getOrganismCode() + " es " + fatherCode);
				// findOrgCode is overwritten on every pass, so on exit it holds the last organism
				// fetched, the one with no father. For example, X whose father is Y, and Y whose
				// father is Z, gives lookups of X, Y and Z, and returns "Z".
				findOrgCode = fatherOrganism.getOrganismCode();
				if(fatherCode==null){
					fatherExists = false;
				}
			}
		}else{
			// se devuelve el mismo
			findOrgCode = organism.getOrganismCode();
		}
		
		log.info("Fin getAncestralCode()");
		
		return findOrgCode;
	}
	
	/**
	 * Busca los organismos descendientes de un organismo dado su código
	 * 
	 * @param organismCode
	 * @return Organism[]
	 * @throws InternalCoreException 
	 */
	public Organism[] getDescendentOrganismList(String organismCode) throws InternalCoreException {
		ParamDescendentOrganismList param = new ParamDescendentOrganismList();
		OrganismSearch organismSearch = new OrganismSearch();
		Organism[] organismList = null;
		
		// The code is sent as the organism itself, not as a father code, and goes to the
		// descendentOrganismList operation rather than organismList.
		organismSearch.setOrganismCode(organismCode);
		param.setOrganismSearch(organismSearch);

		log.info("fatherCode: " + organismCode);

		log.info("Inicio del m\ufffdtodo descendentOrganismList() de SIU");
		ResultDescendentOrganismList resultOrganismList = this.siuClient.descendentOrganismList(param);
		log.info("Fin del m\ufffdtodo descendentOrganismList() de SIU");
		// Every SIU error maps to the single SIUINTEGRATION_GETDESCENDENTORGANISMLIST error; SIU's
		// code and message reach only the log.
		if (resultOrganismList.isErrors()) {
			log.error("Error al recuperar la lista de organismos de SIU: " + resultOrganismList.getErrorMsg() + " *** " + resultOrganismList.getErrorCode());
			throw new InternalCoreException(ErrorCode.SIUINTEGRATION_GETDESCENDENTORGANISMLIST, ErrorMsg.SIUINTEGRATION_GETDESCENDENTORGANISMLIST);
		}else{
			if (resultOrganismList != null) {
				organismList = resultOrganismList.getOrganismList();
			}
		}
		return organismList;
	}
	
	/**
	 * Injection point for the SIU client; it must be called before any lookup, since each one
	 * dereferences siuClient.
	 */
	public void setSiuClient(IInfoServices siuClient) {
		this.siuClient = siuClient;
	}

	public IInfoServices getSiuClient() {
		return siuClient;
	}
}
