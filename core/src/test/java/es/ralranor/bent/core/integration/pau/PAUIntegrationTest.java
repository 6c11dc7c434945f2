/*
 * Checks the PAUIntegration calls against an in-memory PAU client that setUp fills and every test
 * relies on. The data is arranged so each answer can only come out one way. Ana holds BENT roles
 * in two organisms and Juan only a PORTAL role. The procedures differ in which users they list,
 * and application access is allowed from one address only. Refusals are checked in two forms: as
 * results carrying an error code, and as InternalCoreException codes through assertCode.
 */
package es.ralranor.bent.core.integration.pau;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.pau.core.ws.InfoServiceMemory;
import es.ralranor.pau.core.ws.data.Method;
import es.ralranor.pau.core.ws.data.Procedure;
import es.ralranor.pau.core.ws.data.ResultAuthorize;
import es.ralranor.pau.core.ws.data.ResultGetLastConnection;

/**
 * PAUIntegration against the PAU stand-in. PAUIntegration names its own application by the fixed
 * alias "BENT" (it reads nothing from CoreConfig); a second application PORTAL holds Juan's role
 * and last connection, so answers taken from the wrong application show.
 */
public class PAUIntegrationTest {

	private static final String ANA = "11111111H";
	private static final String JUAN = "22222222J";
	/**
	 * A fixed instant, so the returned last connection can be compared exactly.
	 */
	private static final Date ANA_LAST = new Date(1500000000000L);

	private PAUIntegration pau;

	@Before
	public void setUp() {
		InfoServiceMemory memory = new InfoServiceMemory();
		// The role order here is the order that roleList and authorize return.
		memory.addApplication("BENT", "TRAMITADOR", "ADMIN");
		memory.addMethod("BENT", "registerIssue", "Registrar");
		memory.addMethod("BENT", "findTray", "Bandeja");
		memory.addApplication("PORTAL", "CIUDADANO");
		memory.addUserRole("BENT", ANA, "ORG1", "TRAMITADOR");
		memory.addUserRole("BENT", ANA, "ORG1", "ADMIN");
		memory.addUserRole("BENT", ANA, "ORG2", "TRAMITADOR");
		memory.addUserRole("PORTAL", JUAN, "ORG1", "CIUDADANO");
		// The users after the XML are those who get the procedure from procedureListByUser.
		memory.addProcedure("PR001", "Licencia de obras", "<procedure><producer code=\"ORG1\"/></procedure>", ANA, JUAN);
		memory.addProcedure("PR002", "Licencia de actividad", "<procedure><producer code=\"ORG2\"/></procedure>", JUAN);
		memory.addProcedure("PR003", "Subvencion", "<procedure><producer code=\"ORG1\"/></procedure>");
		memory.setLastConnection(ANA, "BENT", ANA_LAST);
		// Juan's connection is recorded only for PORTAL.
		memory.setLastConnection(JUAN, "PORTAL", new Date());
		// PORTAL may call BENT's registerIssue only from this address.
		memory.allowApplication("PORTAL", "BENT", "registerIssue", "127.0.0.1");
		pau = new PAUIntegration();
		// The memory client takes the place of the remote client; nothing else is configured.
		pau.setPauClient(memory);
	}

	@Test
	public void rolesAuthorizationAndMethods() throws Exception {
		assertEquals(Arrays.asList("TRAMITADOR", "ADMIN"), Arrays.asList(pau.roleList().getRoles()));
		// authorize answers per organism: both roles in ORG1, only TRAMITADOR in ORG2.
		assertEquals(Arrays.asList("TRAMITADOR", "ADMIN"), Arrays.asList(pau.authorize(ANA, "ORG1").getRoles()));
		assertEquals(Arrays.asList("TRAMITADOR"), Arrays.asList(pau.authorize(ANA, "ORG2").getRoles()));
		// Juan has no BENT role, so the refusal comes back as a result with AUTHORIZE_02 rather
		// than being thrown.
		ResultAuthorize refused = pau.authorize(JUAN, "ORG1");
		assertTrue(refused.isErrors());
		assertEquals("AUTHORIZE_02", refused.getErrorCode());

		List<String> methods = new ArrayList<String>();
		// Methods come back in the order they were added.
		for (Method m : pau.methodApplicationList("BENT")) {
			methods.add(m.getMethodCode());
		}
		assertEquals(Arrays.asList("registerIssue", "findTray"), methods);
		// An unknown application throws rather than answering an empty list.
		assertCode("PAUINTEGRATION_METHODAPPLICATIONLIST", () -> pau.methodApplicationList("NOPE"));

		// A client with no applications at all makes roleList throw.
		PAUIntegration empty = new PAUIntegration();
		empty.setPauClient(new InfoServiceMemory());
		assertCode("PAUINTEGRATION_GETROLEFROMPAU", () -> empty.roleList());
	}

	@Test
	public void applicationAuthorizationGrantedAndRefused() throws Exception {
		assertFalse(pau.authorizeApplication("PORTAL", "BENT", "127.0.0.1", "registerIssue").isErrors());
		// The same call from another address is refused with AUTHORIZEAPPLICATION_02.
		assertEquals("AUTHORIZEAPPLICATION_02", pau.authorizeApplication("PORTAL", "BENT", "127.0.0.2", "registerIssue").getErrorCode());
	}

	@Test
	public void proceduresByDetailSearchAndUser() throws Exception {
		Procedure detail = pau.getProcedureFromPau("PR002");
		assertEquals("Licencia de actividad", detail.getDenomination());
		assertTrue(detail.getXmlData().contains("ORG2"));
		assertCode("PAUINTEGRATION_GETPROCEDUREFROMPAU", () -> pau.getProcedureFromPau("PR999"));

		// Lowercase licencia matches both names starting with Licencia, while PR003 does not
		// match.
		assertEquals(Arrays.asList("PR001", "PR002"), signatures(pau.procedureList(null, "licencia")));
		// Giving a code narrows the search to that procedure.
		assertEquals(Arrays.asList("PR002"), signatures(pau.procedureList("PR002", "licencia")));

		// A user gets the procedures that list them: Juan both, Ana only PR001, and PR003 lists
		// nobody.
		assertEquals(Arrays.asList("PR001", "PR002"), signatures(pau.procedureListByUser(JUAN).getProcedure()));
		assertEquals(Arrays.asList("PR001"), signatures(pau.procedureListByUser(ANA).getProcedure()));
	}

	@Test
	public void lastConnectionAndFirstConnection() throws Exception {
		ResultGetLastConnection ana = pau.getLastConnection(ANA);
		assertFalse(ana.isErrors());
		// The date comes back equal to the one recorded for BENT.
		assertEquals(ANA_LAST, ana.getLastConnection());

		// Juan only ever connected to PORTAL: in BENT it is his first connection, answered, not thrown.
		ResultGetLastConnection juan = pau.getLastConnection(JUAN);
		assertTrue(juan.isErrors());
		assertEquals("GETLASTCONNECTION_05", juan.getErrorCode());
		// No date comes with the error.
		assertNull(juan.getLastConnection());
	}

	/**
	 * Collects each procedure's signature, which holds its code, e.g. PR001.
	 */
	private static List<String> signatures(Procedure[] procedures) {
		List<String> out = new ArrayList<String>();
		for (Procedure p : procedures) {
			out.add(p.getSignature());
		}
		return out;
	}

	private static void assertCode(String code, ThrowingRunnable call) {
		// Compares the InternalCoreException code; a call that returns normally fails the test.
		assertEquals(code, assertThrows(InternalCoreException.class, call).getCode());
	}
}
