/*
 * Exercises SIUIntegration against an in-memory InfoServicesMemory directory rebuilt before every
 * test, so each test starts from the same organisms, users and roles. Each test drives one family
 * of lookups (users, organisms, hierarchy, roles, signed authentication) and checks both what is
 * found and how failure is reported. Found results are compared in order, as lists of codes or
 * NIFs built by map. Failures must be an InternalCoreException with a given code, checked by
 * assertCode. Some lookups instead answer null when nothing matches, and the tests pin which ones
 * do.
 */
package es.ralranor.bent.core.integration.siu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import es.ralranor.bent.core.TestSignatures;
import es.ralranor.bent.core.ws.data.ParamReceiver;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.siu.core.ws.v2.InfoServicesMemory;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.ParamOrganismBranchTree;
import es.ralranor.siu.core.ws.v2.data.ResultAncestralOrganismByUserList;
import es.ralranor.siu.core.ws.v2.data.ResultAutentify;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.User;

/**
 * SIUIntegration against the SIU stand-in: two trees (HAC with DGT, SGE under it and SGT under
 * DGT; AYT alone), users in SGT, SGE and AYT, roles in SGT and SGE.
 */
public class SIUIntegrationTest {

	/**
	 * NIFs shared by setUp and the assertions, so the role and user lookups by NIF line up with
	 * the data added.
	 */
	private static final String ANA = "11111111H";
	private static final String JUAN = "22222222J";

	/**
	 * Recreated in setUp, so no test sees changes another one made.
	 */
	private SIUIntegration siu;

	@Before
	public void setUp() {
		InfoServicesMemory memory = new InfoServicesMemory();
		// Each organism names its parent code, and a null parent makes a root; HAC and AYT are the
		// two roots that the hierarchy and receiver tests rely on.
		memory.addOrganism("HAC", "Consejeria de Hacienda", null);
		memory.addOrganism("DGT", "Direccion General de Tributos", "HAC");
		memory.addOrganism("SGT", "Servicio de Gestion Tributaria", "DGT");
		memory.addOrganism("SGE", "Secretaria General", "HAC");
		memory.addOrganism("AYT", "Ayuntamiento", null);
		// Surnames are chosen so that "Lopez" is the first surname of ANA and 33333333P but only
		// the second surname of JUAN, which the surname searches below tell apart.
		memory.addUser(ANA, "Ana", "Lopez", "Garcia", "SGT");
		memory.addUser(JUAN, "Juan", "Perez", "Lopez", "SGE");
		memory.addUser("33333333P", "Luis", "Lopez", "Ruiz", "AYT");
		// JUAN holds roles in SGT and SGE while his user record places him in SGE, so role lookups
		// by NIF span several organisms.
		memory.addRole("TRAMITADOR", "Tramitador", "SGT", ANA);
		memory.addRole("FIRMANTE", "Firmante", "SGT", JUAN);
		memory.addRole("TRAMITADOR", "Tramitador", "SGE", JUAN);
		// Every lookup below reads the in-memory directory wired here.
		siu = new SIUIntegration();
		siu.setSiuClient(memory);
	}

	@Test
	public void usersByNifSearchAndRootOrganismOfReceiver() throws Exception {
		assertEquals("Ana", siu.getUserFromSiuByNif(ANA).getName());
		assertEquals("SGE", siu.getUserFromSiuByNif(JUAN).getOrganismCode());
		// An unknown NIF throws rather than returning null.
		assertCode("SIUINTEGRATION_GETUSERFROMSIUBYNIF_02", () -> siu.getUserFromSiuByNif("99999999R"));

		// The second argument is the first surname, matched ignoring case: "lopez" finds ANA
		// (Lopez Garcia) and 33333333P (Lopez Ruiz) but not JUAN (Perez Lopez), in the order the
		// users were added.
		assertEquals(Arrays.asList(ANA, "33333333P"), map(siu.userList(null, "lopez", null, null), User::getNif));
		// userList answers null, not an exception, when no user matches.
		assertNull(siu.userList("Nadie", null, null, null));
		assertEquals(3, siu.userList().length);

		// Receiver in SGT: users are searched in its root HAC (Ana in SGT, Juan in SGE), blank fields are no criteria.
		ParamReceiver receiver = new ParamReceiver();
		receiver.setOrganismCode("SGT");
		receiver.setUserName("");
		receiver.setUserDni("");
		assertEquals(Arrays.asList(ANA, JUAN), map(siu.getUsersFromSiu(receiver), User::getNif));
		// Second surname "lopez" keeps only JUAN (Perez Lopez), so this field is also matched
		// ignoring case.
		receiver.setUserSurname2("lopez");
		assertEquals(Arrays.asList(JUAN), map(siu.getUsersFromSiu(receiver), User::getNif));
		// Ruiz is the second surname only of 33333333P, who sits under the other root AYT, so
		// nothing matches under HAC and getUsersFromSiu throws where userList would give null.
		receiver.setUserSurname2("Ruiz");
		assertCode("SIUINTEGRATION_GETUSERSFROMSIU", () -> siu.getUsersFromSiu(receiver));
	}

	@Test
	public void organismsByCodeChildrenAndName() throws Exception {
		assertEquals("Direccion General de Tributos", siu.getOrganismFromSiuByCode("DGT").getName());
		assertCode("ORGANISMLIST_02", () -> siu.getOrganismFromSiuByCode("NOPE"));

		// Only direct children are listed: SGT, a grandchild of HAC, is left out.
		assertEquals(Arrays.asList("DGT", "SGE"), map(siu.getOrganismListFromSiuByFatherCode("HAC"), Organism::getOrganismCode));
		// A leaf organism throws instead of giving an empty array.
		assertCode("GETORGANISMS_SIUINTEGRATION_08", () -> siu.getOrganismListFromSiuByFatherCode("SGT"));

		// Names match as a substring ignoring case: "general" is found in "Direccion General de
		// Tributos" and "Secretaria General".
		assertEquals(Arrays.asList("DGT", "SGE"), map(siu.getOrganismListFormSiuByName("general"), Organism::getOrganismCode));
		assertCode("SIUINTEGRATION_GETORGANISMLISTFROMSIUBYNAME", () -> siu.getOrganismListFormSiuByName("Ministerio"));
	}

	@Test
	public void organismHierarchy() throws Exception {
		// Unlike the children lookup, descendants span every level, so the grandchild SGT appears
		// after its parent DGT.
		assertEquals(Arrays.asList("DGT", "SGT", "SGE"), map(siu.getDescendentOrganismList("HAC"), Organism::getOrganismCode));
		assertCode("SIUINTEGRATION_GETDESCENDENTORGANISMLIST", () -> siu.getDescendentOrganismList("SGT"));

		// The ancestor code is found by climbing to the root: SGT to DGT to HAC, SGE straight to
		// HAC, and a root such as AYT answers its own code.
		assertEquals("HAC", siu.getAncestralCode("SGT"));
		assertEquals("HAC", siu.getAncestralCode("SGE"));
		assertEquals("AYT", siu.getAncestralCode("AYT"));

		// The branch tree for DGT holds its root HAC, DGT itself and its child SGT, while the
		// sibling branch SGE is left out.
		assertEquals(Arrays.asList("HAC", "DGT", "SGT"), map(siu.organismTree(branch("DGT")).getOrganismList(), Organism::getOrganismCode));
		assertCode("SIUINTEGRATION_ORGANISMTREE", () -> siu.organismTree(branch("NOPE")));
	}

	@Test
	public void rolesByOrganismNifRoleAndCode() throws Exception {
		// getFiscalAnagram gives the NIF of the role holder, so this lists who holds a role in
		// SGT.
		assertEquals(Arrays.asList(ANA, JUAN), map(siu.getRolesFromSiuByOrganismCode("SGT"), Role::getFiscalAnagram));
		// AYT has no roles, which is an error here, not an empty array.
		assertCode("SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE_02", () -> siu.getRolesFromSiuByOrganismCode("AYT"));

		// Roles by NIF cross organisms: JUAN's two roles come back with their own organism codes.
		assertEquals(Arrays.asList("FIRMANTE@SGT", "TRAMITADOR@SGE"),
				map(siu.getRolesFromSiu(JUAN), r -> r.getRoleCode() + "@" + r.getOrganismCode()));
		// A user without roles gives null rather than an exception.
		assertNull(siu.getRolesFromSiu("33333333P"));

		// Both organism and role code must match: JUAN's TRAMITADOR role is in SGE, so only ANA is
		// found in SGT.
		assertEquals(Arrays.asList(ANA), map(siu.getRolesFromSiu("SGT", "TRAMITADOR"), Role::getFiscalAnagram));
		assertCode("SIUINTEGRATION_GETROLESFROMSIU", () -> siu.getRolesFromSiu("SGE", "FIRMANTE"));

		// FIRMANTE has a single holder, so the lookup by code is unambiguous.
		assertEquals(JUAN, siu.getRoleFromSiuByCode("FIRMANTE").getFiscalAnagram());
		assertCode("SIUINTEGRATION_GETROLEFROMSIUBYCODE", () -> siu.getRoleFromSiuByCode("ADMIN"));
	}

	@Test
	public void signedTokenNamesTheUserAndABadSignatureIsRefused() throws Exception {
		// The time suffix makes each token distinct between runs.
		String token = "login-" + System.nanoTime();
		// The token bytes are signed with a certificate carrying JUAN's name and NIF; the user
		// returned by authentication is expected to be the certificate's holder.
		String signed = TestSignatures.signBase64(token.getBytes(StandardCharsets.UTF_8), "JUAN PEREZ LOPEZ", JUAN, null);

		// Roles are limited to the organism asked for: of JUAN's FIRMANTE in SGT and TRAMITADOR in
		// SGE, only FIRMANTE is returned for SGT.
		ResultAutentify auth = siu.getAutentify(token, signed, "SGT");
		assertFalse(auth.isErrors());
		assertEquals("Juan", auth.getUser().getName());
		assertEquals(Arrays.asList("FIRMANTE"), map(auth.getRoles(), Role::getRoleCode));

		// Juan's organism SGE and role organisms SGT, SGE all lie under the one root HAC.
		ResultAncestralOrganismByUserList ancestral = siu.getAncestralOrganismByUserList(signed, token);
		// Note the argument order, signature first and token second, the reverse of getAutentify.
		assertEquals(JUAN, ancestral.getUser().getNif());
		assertEquals(Arrays.asList("HAC"), map(ancestral.getOrganismList(), Organism::getOrganismCode));

		// A token changed by one character no longer matches the signature; the refusal is
		// reported inside the result, not thrown.
		ResultAutentify refused = siu.getAutentify(token + "x", signed, "SGT");
		assertTrue(refused.isErrors());
		assertEquals("AUTENTIFY_01", refused.getErrorCode());
		assertNull(refused.getUser());
		// The ancestral lookup refuses the same mismatch through its own error flag.
		assertTrue(siu.getAncestralOrganismByUserList(signed, token + "x").isErrors());
	}

	/**
	 * Builds a branch parameter holding only the organism code, which is all organismTree needs in
	 * these tests.
	 */
	private static ParamOrganismBranchTree branch(String organismCode) {
		ParamOrganismBranchTree param = new ParamOrganismBranchTree();
		param.setOrganismCode(organismCode);
		return param;
	}

	/**
	 * Keeps the array's order so assertions also check ordering; a null array fails here, which is
	 * why the null answers above are checked with assertNull directly.
	 */
	private static <T> List<String> map(T[] items, Function<T, String> f) {
		String[] out = new String[items.length];
		for (int i = 0; i < items.length; i++) {
			out[i] = f.apply(items[i]);
		}
		return Arrays.asList(out);
	}

	/**
	 * Fails unless the call throws exactly an InternalCoreException, or a subclass, whose code
	 * equals the one given.
	 */
	private static void assertCode(String code, ThrowingRunnable call) {
		assertEquals(code, assertThrows(InternalCoreException.class, call).getCode());
	}
}
