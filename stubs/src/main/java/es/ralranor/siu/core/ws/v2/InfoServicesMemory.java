/* Stand-in for the SIU directory service: organisms, users and roles held in memory, sign-in checked with the ASF stand-in. */
package es.ralranor.siu.core.ws.v2;

import com.quarenia.asf.policymanager.sa.ItemInfo;
import com.quarenia.asf.securityagent.SecurityAgentSS;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfoSet;

import es.ralranor.siu.core.ws.v2.data.ExtendedData;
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
import es.ralranor.siu.core.ws.v2.data.ResultBase;
import es.ralranor.siu.core.ws.v2.data.ResultDescendentOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ResultOrganismList;
import es.ralranor.siu.core.ws.v2.data.ResultRoleList;
import es.ralranor.siu.core.ws.v2.data.ResultUserList;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.RoleSearch;
import es.ralranor.siu.core.ws.v2.data.User;
import es.ralranor.siu.core.ws.v2.data.UserSearch;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Records are put in with addOrganism, addExtendedData, addUser and addRole. Every search answers
 * the matching records in the order they were added; when nothing matches it answers errors true
 * with code LIST_02 of its operation (USERLIST_02, ORGANISMLIST_02, DESCENDENTORGANISMLIST_02,
 * ROLELIST_02). Text criteria match when equal (codes, NIFs: NIFs ignoring case) or, for names and
 * surnames, when contained ignoring case.
 */
public class InfoServicesMemory implements IInfoServices {

	private final Map<String, Organism> organisms = new LinkedHashMap<String, Organism>();
	private final List<User> users = new ArrayList<User>();
	private final List<Role> roles = new ArrayList<Role>();

	/** Adds an organism; fatherCode is null for a root. */
	public Organism addOrganism(String organismCode, String name, String fatherCode) {
		Organism o = new Organism();
		o.setOrganismCode(organismCode);
		o.setName(name);
		o.setFatherCode(fatherCode);
		o.setExtendedData(new ExtendedData[0]);
		organisms.put(organismCode, o);
		return o;
	}

	/** Adds a name/value extended datum (e.g. "srtCode", "Register") to an organism already added. */
	public void addExtendedData(String organismCode, String name, String value) {
		Organism o = organisms.get(organismCode);
		ExtendedData d = new ExtendedData();
		d.setName(name);
		d.setValue(value);
		ExtendedData[] data = Arrays.copyOf(o.getExtendedData(), o.getExtendedData().length + 1);
		data[data.length - 1] = d;
		o.setExtendedData(data);
	}

	public User addUser(String nif, String name, String surname1, String surname2, String organismCode) {
		User u = new User();
		u.setNif(nif);
		u.setName(name);
		u.setSurname1(surname1);
		u.setSurname2(surname2);
		u.setOrganismCode(organismCode);
		users.add(u);
		return u;
	}

	/** Gives the user with NIF nif the role roleCode in the organism. */
	public Role addRole(String roleCode, String description, String organismCode, String nif) {
		Role r = new Role();
		r.setRoleCode(roleCode);
		r.setDescription(description);
		r.setOrganismCode(organismCode);
		r.setFiscalAnagram(nif);
		roles.add(r);
		return r;
	}

	public ResultUserList userList(ParamUserList param) {
		return users(param.getUserSearch(), null);
	}

	/** Users matching the search whose organism is the given one or lies below it. */
	public ResultUserList userList(ParamUserListByOrganism param) {
		return users(param.getUserSearch(), param.getOrganismCode());
	}

	private ResultUserList users(UserSearch s, String under) {
		List<User> found = new ArrayList<User>();
		for (User u : users) {
			if ((s == null || eqNif(s.getFiscalAnagram(), u.getNif()) && eqNif(s.getNif(), u.getNif()) && like(s.getName(), u.getName())
					&& like(s.getSurname1(), u.getSurname1()) && like(s.getSurname2(), u.getSurname2()))
					&& (under == null || within(u.getOrganismCode(), under))) {
				found.add(u);
			}
		}
		ResultUserList r = new ResultUserList();
		r.setUserList(found.toArray(new User[0]));
		return found.isEmpty() ? error(r, "USERLIST_02", "No users match the search") : r;
	}

	public ResultOrganismList organismList(ParamOrganismList param) {
		OrganismSearch s = param.getOrganismSearch();
		List<Organism> found = new ArrayList<Organism>();
		for (Organism o : organisms.values()) {
			if (s == null || eq(s.getOrganismCode(), o.getOrganismCode()) && eq(s.getFatherCode(), o.getFatherCode()) && like(s.getName(), o.getName())) {
				found.add(o);
			}
		}
		ResultOrganismList r = new ResultOrganismList();
		r.setOrganismList(found.toArray(new Organism[0]));
		return found.isEmpty() ? error(r, "ORGANISMLIST_02", "No organisms match the search") : r;
	}

	/** Every organism below organismSearch.organismCode (children, their children, ...), not the organism itself. */
	public ResultDescendentOrganismList descendentOrganismList(ParamDescendentOrganismList param) {
		String code = param.getOrganismSearch().getOrganismCode();
		List<Organism> found = new ArrayList<Organism>();
		for (Organism o : organisms.values()) {
			if (!o.getOrganismCode().equals(code) && within(o.getOrganismCode(), code)) {
				found.add(o);
			}
		}
		ResultDescendentOrganismList r = new ResultDescendentOrganismList();
		r.setOrganismList(found.toArray(new Organism[0]));
		return found.isEmpty() ? error(r, "DESCENDENTORGANISMLIST_02", "The organism has no descendent organisms") : r;
	}

	/** The organisms from the root down to the given one, then the given one's children. */
	public ResultOrganismBranchTree organismTree(ParamOrganismBranchTree param) {
		ResultOrganismBranchTree r = new ResultOrganismBranchTree();
		Organism o = organisms.get(param.getOrganismCode());
		if (o == null) {
			return error(r, "ORGANISMTREE_02", "The organism does not exist");
		}
		List<Organism> branch = new ArrayList<Organism>();
		for (Organism a = o; a != null; a = a.getFatherCode() == null ? null : organisms.get(a.getFatherCode())) {
			branch.add(0, a);
		}
		for (Organism c : organisms.values()) {
			if (o.getOrganismCode().equals(c.getFatherCode())) {
				branch.add(c);
			}
		}
		r.setOrganismList(branch.toArray(new Organism[0]));
		return r;
	}

	public ResultRoleList roleList(ParamRoleList param) {
		RoleSearch s = param.getRoleSearch();
		List<Role> found = new ArrayList<Role>();
		for (Role role : roles) {
			if (s == null || eq(s.getOrganismCode(), role.getOrganismCode()) && eqNif(s.getFiscalAnagram(), role.getFiscalAnagram())
					&& eq(s.getRoleCode(), role.getRoleCode())) {
				found.add(role);
			}
		}
		ResultRoleList r = new ResultRoleList();
		r.setRoles(found.toArray(new Role[0]));
		return found.isEmpty() ? error(r, "ROLELIST_02", "No roles match the search") : r;
	}

	/**
	 * Signs in the holder of the certificate that signed originalToken (token: Base64 detached CMS
	 * signature). Answers the SIU user with the certificate's NIF and the user's roles in
	 * organismCode (all its roles when organismCode is null). AUTENTIFY_01: the signature does not
	 * verify or names no NIF; AUTENTIFY_02: no user with that NIF.
	 */
	public ResultAutentify autentify(ParamAutentify param) {
		ResultAutentify r = new ResultAutentify();
		User user = signIn(r, "AUTENTIFY", param.getToken(), param.getOriginalToken());
		if (user != null) {
			r.setUser(user);
			List<Role> found = new ArrayList<Role>();
			for (Role role : roles) {
				if (user.getNif().equalsIgnoreCase(role.getFiscalAnagram()) && eq(param.getOrganismCode(), role.getOrganismCode())) {
					found.add(role);
				}
			}
			r.setRoles(found.toArray(new Role[0]));
		}
		return r;
	}

	/**
	 * Signs in as autentify does and answers the root organisms above the user's organism and the
	 * organisms of its roles, each once. Codes ANCESTRALORGANISMBYUSERLIST_01 and _02 as in autentify.
	 */
	public ResultAncestralOrganismByUserList ancestralOrganismByUserList(ParamAncestralOrganismByUserList param) {
		ResultAncestralOrganismByUserList r = new ResultAncestralOrganismByUserList();
		User user = signIn(r, "ANCESTRALORGANISMBYUSERLIST", param.getToken(), param.getOriginalToken());
		if (user != null) {
			r.setUser(user);
			List<String> codes = new ArrayList<String>();
			codes.add(user.getOrganismCode());
			for (Role role : roles) {
				if (user.getNif().equalsIgnoreCase(role.getFiscalAnagram())) {
					codes.add(role.getOrganismCode());
				}
			}
			Set<Organism> roots = new LinkedHashSet<Organism>();
			for (String code : codes) {
				Organism o = organisms.get(code);
				while (o != null && o.getFatherCode() != null && organisms.containsKey(o.getFatherCode())) {
					o = organisms.get(o.getFatherCode());
				}
				if (o != null) {
					roots.add(o);
				}
			}
			r.setOrganismList(roots.toArray(new Organism[0]));
		}
		return r;
	}

	/** The user named by the NIF of the certificate that signed originalToken, or null with r set to an error. */
	private User signIn(ResultBase r, String op, String token, String originalToken) {
		String nif = null;
		if (token != null && originalToken != null) {
			ParamsVerifyCADESInfo p = new ParamsVerifyCADESInfo();
			p.setData(token);
			p.setDataDetached(originalToken.getBytes(StandardCharsets.UTF_8));
			ResultVerifyInfoSet v = SecurityAgentSS.verifySignatureS(p, "SIU");
			if (v.getResultInfo() != null && !v.getResultInfo().getError() && !v.getArrayList().isEmpty()
					&& v.getArrayList().get(0).getVerifyResult() == 0) {
				for (ItemInfo item : v.getArrayList().get(0).getCertItems()) {
					if ("NIF".equals(item.getItemName()) && item.getItemValues().length > 0) {
						nif = item.getItemValues()[0];
					}
				}
			}
		}
		if (nif == null) {
			error(r, op + "_01", "The token is not a valid signature of the original token by a certificate with a NIF");
			return null;
		}
		for (User u : users) {
			if (nif.equalsIgnoreCase(u.getNif())) {
				return u;
			}
		}
		error(r, op + "_02", "No user with NIF " + nif);
		return null;
	}

	/** True when code is ancestor or lies below it. */
	private boolean within(String code, String ancestor) {
		while (code != null) {
			if (code.equals(ancestor)) {
				return true;
			}
			Organism o = organisms.get(code);
			code = o == null ? null : o.getFatherCode();
		}
		return false;
	}

	private static boolean eq(String criterion, String value) {
		return criterion == null || criterion.isEmpty() || criterion.equals(value);
	}

	private static boolean eqNif(String criterion, String value) {
		return criterion == null || criterion.isEmpty() || criterion.equalsIgnoreCase(value);
	}

	private static boolean like(String criterion, String value) {
		return criterion == null || criterion.isEmpty() || value != null && value.toLowerCase().contains(criterion.toLowerCase());
	}

	private static <T extends ResultBase> T error(T r, String code, String msg) {
		r.setErrors(true);
		r.setErrorCode(code);
		r.setErrorMsg(msg);
		return r;
	}
}
