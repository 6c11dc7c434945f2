/* Stand-in for the PAU authorization and procedure catalogue: applications, procedures, connections and grants held in memory. */
package es.ralranor.pau.core.ws;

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
import es.ralranor.pau.core.ws.data.ResultBase;
import es.ralranor.pau.core.ws.data.ResultGetLastConnection;
import es.ralranor.pau.core.ws.data.ResultMethodApplicationList;
import es.ralranor.pau.core.ws.data.ResultProcedureDetail;
import es.ralranor.pau.core.ws.data.ResultProcedureList;
import es.ralranor.pau.core.ws.data.ResultProcedureListByUser;
import es.ralranor.pau.core.ws.data.ResultRoleList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Records are put in with addApplication, addMethod, addUserRole, addProcedure, setLastConnection
 * and allowApplication. Applications are named by their alias everywhere (also as the applicationId
 * of methodApplicationList). Lists answer an empty array, not an error, when nothing matches.
 */
public class InfoServiceMemory implements IInfoService {

	private final Map<String, List<String>> appRoles = new LinkedHashMap<String, List<String>>();
	private final Map<String, List<Method>> appMethods = new LinkedHashMap<String, List<Method>>();
	private final List<String[]> userRoles = new ArrayList<String[]>();
	private final Map<String, Procedure> procedures = new LinkedHashMap<String, Procedure>();
	private final Map<String, Date> lastConnections = new HashMap<String, Date>();
	private final Set<String> appGrants = new HashSet<String>();

	/** Adds an application with its role codes. */
	public void addApplication(String alias, String... roleCodes) {
		appRoles.put(alias, new ArrayList<String>(Arrays.asList(roleCodes)));
		appMethods.put(alias, new ArrayList<Method>());
	}

	/** Adds a method to an application already added. */
	public Method addMethod(String alias, String methodCode, String description) {
		Method m = new Method();
		m.setMethodCode(methodCode);
		m.setDescription(description);
		appMethods.get(alias).add(m);
		return m;
	}

	/** Gives the user with NIF nif the role roleCode of the application for the organism. */
	public void addUserRole(String alias, String nif, String organismCode, String roleCode) {
		userRoles.add(new String[] { alias, nif, organismCode, roleCode });
	}

	/**
	 * Adds a procedure. xmlData is kept as given; SRTIntegration reads the producing organism from
	 * the first attribute (in name order, as the JDK parser lists them) of its first producer
	 * element, e.g. {@code <procedure><producer code="ORG1"/></procedure>}.
	 */
	public Procedure addProcedure(String signature, String denomination, String xmlData, String... userNifs) {
		Procedure p = new Procedure();
		p.setSignature(signature);
		p.setDenomination(denomination);
		p.setXmlData(xmlData);
		p.setUsers(userNifs);
		procedures.put(signature, p);
		return p;
	}

	/** Records date as the last connection of the user with NIF nif to the application. */
	public void setLastConnection(String nif, String alias, Date date) {
		lastConnections.put(alias + "|" + nif.toUpperCase(), date);
	}

	/** Allows application aliasA to call method methodCode of application aliasB from ip. */
	public void allowApplication(String aliasA, String aliasB, String methodCode, String ip) {
		appGrants.add(aliasA + "|" + aliasB + "|" + methodCode + "|" + ip);
	}

	/** The role codes of roleSearch.applicationAlias; ROLELIST_01 when the application is unknown. */
	public ResultRoleList roleList(ParamRoleList param) {
		ResultRoleList r = new ResultRoleList();
		List<String> roles = appRoles.get(param.getRoleSearch().getApplicationAlias());
		if (roles == null) {
			return error(r, "ROLELIST_01", "Unknown application");
		}
		r.setRoles(roles.toArray(new String[0]));
		return r;
	}

	/** The procedure with the signature; PROCEDUREDETAIL_02 when there is none. */
	public ResultProcedureDetail procedureDetail(ParamProcedureDetail param) {
		ResultProcedureDetail r = new ResultProcedureDetail();
		Procedure p = procedures.get(param.getSignature());
		if (p == null) {
			return error(r, "PROCEDUREDETAIL_02", "No procedure with signature " + param.getSignature());
		}
		r.setProcedure(p);
		return r;
	}

	/** The user's last connection to the application; GETLASTCONNECTION_05 when it never connected. */
	public ResultGetLastConnection getLastConnection(ParamGetLastConnection param) {
		ResultGetLastConnection r = new ResultGetLastConnection();
		Date date = lastConnections.get(param.getUserConSearch().getApplicationAlias() + "|"
				+ param.getUserConSearch().getFiscalAnagram().toUpperCase());
		if (date == null) {
			return error(r, "GETLASTCONNECTION_05", "The user has no earlier connection");
		}
		r.setLastConnection(date);
		return r;
	}

	/** The role codes the user holds in the application for the organism; AUTHORIZE_02 when none. */
	public ResultAuthorize authorize(ParamAuthorize param) {
		List<String> roles = new ArrayList<String>();
		for (String[] ur : userRoles) {
			if (ur[0].equals(param.getApplicationAlias()) && ur[1].equalsIgnoreCase(param.getFiscalAnagram())
					&& ur[2].equals(param.getOrganismCode())) {
				roles.add(ur[3]);
			}
		}
		ResultAuthorize r = new ResultAuthorize();
		r.setRoles(roles.toArray(new String[0]));
		return roles.isEmpty() ? error(r, "AUTHORIZE_02", "The user is not authorized in the application for the organism") : r;
	}

	/** The procedures whose users include the NIF. */
	public ResultProcedureListByUser procedureListByUser(ParamProcedureListByUser param) {
		List<Procedure> found = new ArrayList<Procedure>();
		for (Procedure p : procedures.values()) {
			for (String nif : p.getUsers()) {
				if (nif.equalsIgnoreCase(param.getFiscalAnagram())) {
					found.add(p);
					break;
				}
			}
		}
		ResultProcedureListByUser r = new ResultProcedureListByUser();
		r.setProcedure(found.toArray(new Procedure[0]));
		return r;
	}

	/** The methods of the application; METHODAPPLICATIONLIST_01 when the application is unknown. */
	public ResultMethodApplicationList methodApplicationList(ParamMethodApplicationList param) {
		ResultMethodApplicationList r = new ResultMethodApplicationList();
		List<Method> methods = appMethods.get(param.getApplicationId());
		if (methods == null) {
			return error(r, "METHODAPPLICATIONLIST_01", "Unknown application");
		}
		r.setMethods(methods.toArray(new Method[0]));
		return r;
	}

	/** No error when allowApplication allowed exactly this call; AUTHORIZEAPPLICATION_02 otherwise. */
	public ResultAuthorizeApplication authorizeApplication(ParamAuthorizeApplication param) {
		ResultAuthorizeApplication r = new ResultAuthorizeApplication();
		if (!appGrants.contains(param.getApplicationAliasA() + "|" + param.getApplicationAliasB() + "|" + param.getMethodCode() + "|"
				+ param.getIp())) {
			error(r, "AUTHORIZEAPPLICATION_02", "The application may not call the method from this address");
		}
		return r;
	}

	/** Procedures with the signature (equal) and denomination (contained, ignoring case); null or empty criteria are not applied. */
	public ResultProcedureList procedureList(ParamProcedureList param) {
		ProcedureSearch s = param.getProcedureSearch();
		List<Procedure> found = new ArrayList<Procedure>();
		for (Procedure p : procedures.values()) {
			if ((s.getSignature() == null || s.getSignature().isEmpty() || s.getSignature().equals(p.getSignature()))
					&& (s.getDenomination() == null || p.getDenomination() != null
							&& p.getDenomination().toLowerCase().contains(s.getDenomination().toLowerCase()))) {
				found.add(p);
			}
		}
		ResultProcedureList r = new ResultProcedureList();
		r.setProcedure(found.toArray(new Procedure[0]));
		return r;
	}

	private static <T extends ResultBase> T error(T r, String code, String msg) {
		r.setErrors(true);
		r.setErrorCode(code);
		r.setErrorMsg(msg);
		return r;
	}
}
