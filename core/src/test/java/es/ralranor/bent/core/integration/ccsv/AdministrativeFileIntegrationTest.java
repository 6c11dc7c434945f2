/*
 * Drives AdministrativeFileIntegration.openAdministrativeFile end to end over an in-memory
 * repository. It then checks each opened file by reading it back through the CCSVIntegration that
 * created its papers. Both integrations must point at the same repository object, so setUp reuses
 * the service already wired into ccsv, and the last part of the test rewires both at once. The
 * single test covers two users' files (metadata, content, contributor and producer agents, filed
 * papers), then an unknown paper, an empty paper list and a repository whose file lookup fails.
 */
package es.ralranor.bent.core.integration.ccsv;

import static es.ralranor.bent.core.integration.ccsv.CCSVIntegrationTest.NIF;
import static es.ralranor.bent.core.integration.ccsv.CCSVIntegrationTest.UNKNOWN;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.ws.IAdministrativeFileService;
import es.ralranor.ccsv.core.ws.MemoryDocumentRepository;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamGetAdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultGetAdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultOpenAdministrativeFile;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.User;

/**
 * AdministrativeFileIntegration against the CCSV stand-in; the opened files are read back through
 * CCSVIntegration on the same repository.
 */
public class AdministrativeFileIntegrationTest {

	/**
	 * Creates the papers and reads opened files back; built by CCSVIntegrationTest.wired, so each
	 * test gets its own repository.
	 */
	private CCSVIntegration ccsv;
	/**
	 * The integration under test; setUp gives it the very repository object ccsv uses, so the
	 * files it opens are visible to ccsv.
	 */
	private AdministrativeFileIntegration files;

	@Before
	public void setUp() {
		ccsv = CCSVIntegrationTest.wired();
		files = new AdministrativeFileIntegration();
		// The cast holds because wired() installs a MemoryDocumentRepository, which serves both
		// interfaces. Without this sharing, the papers created through ccsv would be unknown to
		// the file service.
		files.setiAdministrativeFileService((IAdministrativeFileService) ccsv.getiDocumentMetadataSignatureService());
	}

	@Test
	public void filesAreOpenedOverTheirPaperWithUserAndProducerAgents() throws Exception {
		// Each row is NIF, given name, role code, organism code and organism name; the row index
		// also sets the number 40 + i passed to the open call.
		String[][] people = { { NIF, "Ana", "TRAMITADOR", "ORG1", "Servicio de Registro" },
				{ "22222222J", "Juan", "ADMIN", "ORG2", "Servicio de Personal" } };
		String previous = null;
		for (int i = 0; i < people.length; i++) {
			String[] p = people[i];
			// Only the first paper has content, and that content is what the opened file must
			// return at the content check below.
			String paper = ccsv.createDocument(CCSVIntegrationTest.document("Solicitud", ("papel " + p[1]).getBytes("UTF-8")), NIF);
			String[] papers = { paper, ccsv.createDocument(CCSVIntegrationTest.document("Anexo", null), NIF),
					ccsv.createDocument(CCSVIntegrationTest.document("Informe", null), NIF) };
			// Argument order is papers, user, organism code, role, organism, the fixed code ORG9
			// and a number: 40 for Ana and 41 for Juan.
			ResultOpenAdministrativeFile result = files.openAdministrativeFile(papers, user(p[0], p[1]), p[3],
					role(p[2]), CCSVIntegrationTest.organism(p[3], p[4]), "ORG9", 40L + i);
			assertEquals("OK", result.getReturnCode());
			// The file's content id is the CSV of papers[0], not of the other papers.
			assertEquals(paper, result.getAdminFileContentId());
			// Each open yields a new id; on the first pass previous is null, so only the second
			// pass compares two real ids.
			assertNotEquals(previous, result.getId());
			previous = result.getId();

			Map<String, Object> metadata = ccsv.getDocumentMetadata(result.getId(), p[0]);
			assertEquals("tipo_de_expediente", metadata.get("dea_desc_tipo_documento"));
			// The number given to the open ends the description after a space, e.g. " 40" for i =
			// 0 and " 41" for i = 1.
			assertTrue(metadata.get("dea_desc_descripcion").toString().endsWith(" " + (40 + i)));
			assertEquals("papel " + p[1], CCSVIntegrationTest.text(ccsv.getDocumentContentByCSV(result.getId(), p[0])));
			// The contributor agent is built from the user and role. Its name is the given name
			// plus both surnames, so Ana gives "Ana Ruiz Gil"; its post is the role code and its
			// organism is the organism code.
			Map<String, Object> contributor = agent(ccsv.getRelations(result.getId(), "APORTADOR", p[0]));
			assertEquals(p[0], contributor.get("agente_ident_identificacion"));
			assertEquals(p[1] + " Ruiz Gil", contributor.get("agente_desc_nombre"));
			assertEquals(p[2], contributor.get("agente_func_cargo"));
			assertEquals(p[3], contributor.get("agente_func_organismo"));
			// The producer agent is the organism: its code as identification and its name as the
			// agent name.
			Map<String, Object> producer = agent(ccsv.getRelations(result.getId(), "ORGANISMO PRODUCTOR", p[0]));
			assertEquals(p[3], producer.get("agente_ident_identificacion"));
			assertEquals(p[4], producer.get("agente_desc_nombre"));

			// Filed papers come back in the order they were passed, each with the repository's
			// file-document role.
			List<DocumentTreeNode> filed = ccsv.getRelatedDocuments(result.getId(), p[0]);
			assertEquals(papers.length, filed.size());
			for (int j = 0; j < papers.length; j++) {
				assertEquals(papers[j], filed.get(j).getDocument().getMetadata().get("dea_ident_csv"));
				assertEquals(MemoryDocumentRepository.FILE_DOCUMENT_ROLE, filed.get(j).getRole());
			}
		}

		// An unknown paper: the service's answer is returned as it is; no paper at all: an exception.
		ResultOpenAdministrativeFile missing = files.openAdministrativeFile(new String[] { UNKNOWN }, user(NIF, "Ana"), "ORG1",
				role("TRAMITADOR"), CCSVIntegrationTest.organism("ORG1", "Servicio de Registro"), "ORG9", 42L);
		// 112 is the error code the repository answers for an unknown CSV; the integration passes
		// it through rather than throwing.
		assertEquals(112, missing.getErrorCode());
		// With no papers the integration fails on the first element of the array and wraps that
		// index error in an InternalCoreException.
		InternalCoreException e = assertThrows(InternalCoreException.class, () -> files.openAdministrativeFile(new String[0],
				user(NIF, "Ana"), "ORG1", role("TRAMITADOR"), CCSVIntegrationTest.organism("ORG1", "Servicio de Registro"), "ORG9", 43L));
		assertTrue(e.getCause() instanceof ArrayIndexOutOfBoundsException);

		// A file that can't be fetched along the way does not stop the open.
		MemoryDocumentRepository unreadable = new MemoryDocumentRepository(new HashMap<String, String[]>()) {
			// Overrides only the file lookup, which always throws; this repository has no required
			// metadata.
			@Override
			public ResultGetAdministrativeFile getAdministrativeFile(ParamGetAdministrativeFile p) {
				throw new IllegalStateException("CCSV unavailable");
			}
		};
		// Both integrations are switched, so the paper created next lives in the repository the
		// file service uses.
		files.setiAdministrativeFileService(unreadable);
		ccsv.setiDocumentMetadataSignatureService(unreadable);
		String paper = ccsv.createDocument(CCSVIntegrationTest.document("Solicitud", "papel".getBytes("UTF-8")), NIF);
		// Only the return code is checked here, not what the file holds after the failed lookup.
		assertEquals("OK", files.openAdministrativeFile(new String[] { paper }, user(NIF, "Ana"), "ORG1", role("TRAMITADOR"),
				CCSVIntegrationTest.organism("ORG1", "Servicio de Registro"), "ORG9", 44L).getReturnCode());
	}

	/** The agent metadata of the only relation given. */
	private static Map<String, Object> agent(Document[] relations) {
		// Fails unless there is exactly one relation; its agent is a nested Document stored under
		// the key agente.
		assertEquals(1, relations.length);
		return ((Document) relations[0].getMetadata().get("agente")).getMetadata();
	}

	/**
	 * Surnames are fixed, so every agent name is the given name followed by "Ruiz Gil".
	 */
	private static User user(String nif, String name) {
		User u = new User();
		u.setNif(nif);
		u.setName(name);
		u.setSurname1("Ruiz");
		u.setSurname2("Gil");
		return u;
	}

	/**
	 * The description is only filled in; the assertions compare the role code alone.
	 */
	private static Role role(String code) {
		Role r = new Role();
		r.setRoleCode(code);
		r.setDescription("Puesto " + code);
		return r;
	}
}
