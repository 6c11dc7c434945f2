/*
 * Exercises each public operation of CCSVIntegration against a fresh MemoryDocumentRepository per
 * test. It also provides the shared builders the administrative-file test uses. Documents are
 * created through the integration and then read, related, signed or annotated by the CSV it
 * returns, so every test first creates what it inspects. Failures come in two forms that the tests
 * keep apart. Some calls throw InternalCoreException with an operation-specific code, checked
 * through fails. Others return the repository's answer with an error code, such as 112 for an
 * unknown CSV or 101 for refused values.
 */
package es.ralranor.bent.core.integration.ccsv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.io.IOUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import es.ralranor.bent.core.TestSignatures;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentSearchResult;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.ws.MemoryDocumentRepository;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signature;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.DocumentExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ResultVerifyDocumentMetadataExtraInfo;
import es.ralranor.siu.core.ws.v2.data.Organism;

/**
 * CCSVIntegration against the CCSV stand-in, whose document type TYPE requires a name and a
 * description, and whose structured metadata "relacion" requires a role and an agent.
 */
public class CCSVIntegrationTest {

	/**
	 * Every document built by document() has this type, so the two required metadata names apply
	 * to all of them unless the type is changed.
	 */
	static final String TYPE = "dga_paega_doc_dea";
	static final String NIF = "11111111H";
	/**
	 * A CSV that is never created in any test, used to drive the not-found paths; it has the same
	 * shape as the generated CSVs.
	 */
	static final String UNKNOWN = "CSV0000000000000BENT";

	private CCSVIntegration ccsv;

	@Before
	public void setUp() {
		ccsv = wired();
	}

	/** A CCSVIntegration on a new repository, wired as the inbox application wires it. */
	static CCSVIntegration wired() {
		// The keys are a document type and a structured-metadata name. A structure name absent
		// from this map, such as firmante, is refused by initializeStruturedMetadataRelation.
		Map<String, String[]> required = new HashMap<String, String[]>();
		required.put(TYPE, new String[] { "dea_desc_nombre", "dea_desc_descripcion" });
		required.put("relacion", new String[] { "relacion_rol", "agente" });
		MemoryDocumentRepository repository = new MemoryDocumentRepository(required);
		CCSVIntegration ccsv = new CCSVIntegration();
		// The one repository serves both the document service and the extra-info service, so extra
		// info is kept on the same documents.
		ccsv.setiDocumentMetadataSignatureService(repository);
		ccsv.setiDocumentMetadataSignatureExtraInfoService(repository);
		return ccsv;
	}

	/** A document of TYPE named name, with the content (none when null) and the extra metadata pairs. */
	static Document document(String name, byte[] content, Object... metadata) {
		Document d = new Document();
		d.setApplicationCode("BENT");
		d.setType(TYPE);
		d.setName(name);
		d.setMetadata(new HashMap<String, Object>());
		d.getMetadata().put("dea_desc_tipo_documento", TYPE);
		d.getMetadata().put("dea_desc_nombre", name);
		d.getMetadata().put("dea_desc_descripcion", "Datos de " + name);
		// Pairs alternate name and value. They are put after the defaults, so they can override
		// them, and an odd count fails on metadata[i + 1].
		for (int i = 0; i < metadata.length; i += 2) {
			d.getMetadata().put((String) metadata[i], metadata[i + 1]);
		}
		// A null content leaves the document without a DataHandler, which getDocumentContentByCSV
		// later refuses.
		d.setContent(content == null ? null : handler(content));
		return d;
	}

	static DataHandler handler(byte[] data) {
		return new DataHandler(new ByteArrayDataSource(data, "application/octet-stream"));
	}

	static String text(DataHandler dh) throws Exception {
		// Decodes as UTF-8, matching how every test encodes its text.
		return IOUtils.toString(dh.getInputStream(), "UTF-8");
	}

	private String create(String name, byte[] content, Object... metadata) throws Exception {
		return ccsv.createDocument(document(name, content, metadata), NIF);
	}

	private static void fails(String code, ThrowingRunnable call) {
		// Checks the code, not the message, of the InternalCoreException the call throws; a call
		// that does not throw fails the test.
		assertEquals(code, assertThrows(InternalCoreException.class, call).getCode());
	}

	private static Map<String, Object> state(String state) {
		// The map is immutable and holds only the state, which is all isSigned is given besides
		// the CSV.
		return Collections.<String, Object>singletonMap("dea_desc_estado", state);
	}

	@Test
	public void metadataIsInitializedVerifiedReadAndUpdated() throws Exception {
		final Document draft = document("Solicitud", "pdf".getBytes("UTF-8"));
		// Removing the description lets the test see that initialization fills a missing required
		// name with an empty string.
		draft.getMetadata().remove("dea_desc_descripcion");
		// Initialization assigns a CSV and copies it into the metadata as dea_ident_csv.
		final Document init = ccsv.initializeDocumentMetadata(draft, TYPE, "PR001", NIF);
		assertTrue(init.getCsv().startsWith("CSV") && init.getCsv().endsWith("BENT"));
		assertEquals(init.getCsv(), init.getMetadata().get("dea_ident_csv"));
		assertEquals("Solicitud", init.getMetadata().get("dea_desc_nombre"));
		assertEquals("", init.getMetadata().get("dea_desc_descripcion"));
		// A type other than TYPE is refused.
		fails("CCSVINTEGRATION_INITIALIZEDOCUMENTMETADATA", () -> ccsv.initializeDocumentMetadata(draft, "otro", "PR001", NIF));
		// Verification fails because the required description is still the empty string left by
		// initialization.
		fails("CCSVINTEGRATION_VERIFYDOCUMENTMETADATA", () -> ccsv.verifyDocumentMetadata(init, TYPE, NIF));
		init.getMetadata().put("dea_desc_descripcion", "Alta");
		ccsv.verifyDocumentMetadata(init, TYPE, NIF);

		// Creation keeps the CSV from initialization; creating the same document a second time is
		// refused.
		final String csv = ccsv.createDocument(init, NIF);
		assertEquals(init.getCsv(), csv);
		fails("CCSVINTEGRATION_CREATEDOCUMENT", () -> ccsv.createDocument(init, NIF));
		String[] names = { "dea_desc_nombre", "dea_desc_estado" };
		// Only names that have a value come back: the state has not been set yet, so the map holds
		// just the name.
		assertEquals(Collections.singletonMap("dea_desc_nombre", "Solicitud"), ccsv.getMetadata(csv, names, NIF));
		// For an unknown CSV getMetadata answers null, while getDocumentMetadata throws.
		assertNull(ccsv.getMetadata(UNKNOWN, names, NIF));
		fails("CCSVINTEGRATION_GETDOCUMENTMETADATA", () -> ccsv.getDocumentMetadata(UNKNOWN, NIF));

		ccsv.updateSimpleMetadata(csv, "dea_desc_descripcion", "Alta corregida", NIF);
		ccsv.changeState(csv, "1", NIF);
		Map<String, Object> verified = ccsv.getDocumentMetadataAndVerifyDocument(csv, NIF);
		assertEquals("Alta corregida", verified.get("dea_desc_descripcion"));
		assertEquals("1", verified.get("dea_desc_estado"));
		// With state 1 and no signature, the verifying read adds no IS_SIGNED key.
		assertFalse(verified.containsKey("IS_SIGNED"));
		// An update may set a required name to empty; the store accepts it, but the verifying read
		// then refuses the document.
		ccsv.updateSimpleMetadata(csv, "dea_desc_nombre", "", NIF);
		assertEquals("", ccsv.getDocumentMetadata(csv, NIF).get("dea_desc_nombre"));
		fails("CCSVINTEGRATION_VERIFYDOCUMENTMETADATA", () -> ccsv.getDocumentMetadataAndVerifyDocument(csv, NIF));
		fails("CCSVINTEGRATION_CHANGESTATE", () -> ccsv.changeState(UNKNOWN, "1", NIF));
	}

	@Test
	public void documentsAreReadByCsvAndFoundBySearch() throws Exception {
		String first = create("Solicitud", "contenido A".getBytes("UTF-8"));
		String second = create("Anexo", "contenido B".getBytes("UTF-8"));
		// Created without content, so it can be found and listed, but its content cannot be read.
		final String bare = create("Borrador", null);
		Document other = document("Factura", null);
		// A type other than TYPE, which searchDocuments leaves out of its hits.
		other.setType("dga_paega_otro");
		String otherType = ccsv.createDocument(other, NIF);

		// Reads the whole document; the flag is false here and true in the failing call below.
		Document read = ccsv.getDocumentByCSV(first, false, NIF).getDocument();
		assertEquals("Solicitud", read.getName());
		assertEquals(first, read.getMetadata().get("dea_ident_csv"));
		DataHandler content = ccsv.getDocumentContentByCSV(second, NIF);
		// The reported type is application/pdf, although the stored handler was built as
		// octet-stream.
		assertEquals("application/pdf", content.getContentType());
		assertEquals("contenido B", text(content));
		fails("CCSVINTEGRATION_GETDOCUMENTCONTENTBYCSV", () -> ccsv.getDocumentContentByCSV(bare, NIF));
		fails("CCSVINTEGRATION_GETDOCUMENTBYCSV", () -> ccsv.getDocumentByCSV(UNKNOWN, true, NIF));

		// Four CSVs go in and two hits come out: otherType and UNKNOWN are dropped, and the hits
		// keep the order of the input.
		DocumentSearchResult[] hits = ccsv.searchDocuments(new String[] { first, bare, otherType, UNKNOWN }, NIF);
		assertEquals(2, hits.length);
		assertEquals(first, hits[0].getCsv());
		assertEquals("Solicitud", hits[0].getMetadata().get("dea_desc_nombre"));
		assertEquals(TYPE, hits[0].getMetadata().get("dea_desc_tipo_documento"));
		// Hits expose the CSV both through getCsv and as dea_ident_csv in their metadata.
		assertEquals(bare, hits[1].getMetadata().get("dea_ident_csv"));
		assertEquals("Datos de Borrador", hits[1].getMetadata().get("dea_desc_descripcion"));
	}

	@Test
	public void signaturesAreVerifiedStoredAndReadBack() throws Exception {
		byte[] content = "solicitud firmada".getBytes("UTF-8");
		// Both signatures use the same certificate name and NIF but separate keys; wrong is over
		// other bytes, so it cannot match the content.
		final byte[] good = TestSignatures.sign(content, "Ana Ruiz Gil", NIF, null);
		final byte[] wrong = TestSignatures.sign("otro texto".getBytes("UTF-8"), "Ana Ruiz Gil", NIF, null);
		final Document signed = document("Solicitud", content);
		// A fixed CSV lets the test look the document up after both the failed and the successful
		// creation.
		signed.setCsv("CSV00000000000S1BENT");
		// With no CSV but a document and true, the call creates the document and verifies the
		// signature; a mismatch gives code _01.
		fails("CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_01",
				() -> ccsv.createAndVerifySignature(null, signed, true, handler(wrong), 1, 0, 0, false, NIF));
		// The failed signature leaves no document behind.
		assertNull(ccsv.getMetadata(signed.getCsv(), new String[] { "dea_desc_nombre" }, NIF));
		ccsv.createAndVerifySignature(null, signed, true, handler(good), 1, 0, 0, false, NIF);
		String csv = signed.getCsv();
		// What is stored and read back is the Base64 text of the CMS bytes.
		assertEquals(Base64.getEncoder().encodeToString(good), text(ccsv.getSignDocumentum(csv, NIF)));

		// A second document: a plain signature first, then a verified one; the first one is read.
		final String annex = create("Anexo", content);
		// A document with no signature yields null rather than an exception.
		assertNull(ccsv.getSignDocumentum(annex, NIF));
		// With an existing CSV and no document, a mismatch gives code _02 instead of _01.
		fails("CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_02",
				() -> ccsv.createAndVerifySignature(annex, null, false, handler(wrong), 1, 0, 0, false, NIF));
		Signature plain = new Signature();
		plain.setData("RklSTUE=");
		// createSignature stores the given data without checking it against the content.
		ccsv.createSignature(annex, plain, NIF);
		ccsv.createAndVerifySignature(annex, null, false, handler(good), 1, 0, 0, false, NIF);
		// The later verified signature does not replace the first: the stored plain data is what
		// comes back.
		assertEquals("RklSTUE=", text(ccsv.getSignDocumentum(annex, NIF)));
		fails("CCSVINTEGRATION_CREATESIGNATURE", () -> ccsv.createSignature(UNKNOWN, plain, NIF));
		fails("CCSVINTEGRATION_GETSIGNDOCUMENTUM", () -> ccsv.getSignDocumentum(UNKNOWN, NIF));

		// isSigned: states "0" and "2" with a first signature only.
		ccsv.changeState(csv, "0", NIF);
		// With state 0 and a signature, the verifying read adds IS_SIGNED as true.
		assertEquals(Boolean.TRUE, ccsv.getDocumentMetadataAndVerifyDocument(csv, NIF).get("IS_SIGNED"));
		assertTrue(ccsv.isSigned(state("2"), annex, NIF));
		// State 1 is not signed even with a signature. State 0 without any signature, or with an
		// unknown CSV, answers false rather than throwing.
		assertFalse(ccsv.isSigned(state("1"), annex, NIF));
		assertFalse(ccsv.isSigned(state("0"), create("Borrador", content), NIF));
		assertFalse(ccsv.isSigned(state("0"), UNKNOWN, NIF));
	}

	@Test
	public void relationsAndManagingOrganisms() throws Exception {
		// The producer relation is built in advance and stored as the relacion array at creation,
		// so the parent starts with an ORGANISMO PRODUCTOR.
		Document producer = Utils.generateProducerOrganismRelation(new Document(), organism("ORG1", "Servicio de Registro"));
		String parent = create("Expediente", null, "relacion", new Object[] { producer });
		final String c1 = create("Anexo 1", null), c2 = create("Anexo 2", null), c3 = create("Justificante", null);
		// Relations are added in array order, all with the role given.
		ccsv.createRelations(new String[] { c1, c2 }, parent, "ANEXO", NIF);
		ccsv.createRelation(c3, parent, "REGISTRA", NIF);
		// The call stops at UNKNOWN: c1 stays related to c3 and c2 never is, as the single related
		// document of c3 below shows.
		fails("CCSVINTEGRATION_CREATERELATION", () -> ccsv.createRelations(new String[] { c1, UNKNOWN, c2 }, c3, "ANEXO", NIF));

		// Related documents come back in the order they were related, each with its role.
		List<DocumentTreeNode> related = ccsv.getRelatedDocuments(parent, NIF);
		assertEquals(3, related.size());
		String[] csvs = { c1, c2, c3 }, roles = { "ANEXO", "ANEXO", "REGISTRA" };
		for (int i = 0; i < 3; i++) {
			assertEquals(csvs[i], related.get(i).getDocument().getMetadata().get("dea_ident_csv"));
			assertEquals(roles[i], related.get(i).getRole());
		}
		assertEquals("Datos de Anexo 2", related.get(1).getDocument().getMetadata().get("dea_desc_descripcion"));
		// Related documents carry only part of the metadata: the description is there, the name is
		// not.
		assertFalse(related.get(1).getDocument().getMetadata().containsKey("dea_desc_nombre"));
		assertEquals(c1, ccsv.getRelatedDocuments(c3, NIF).get(0).getDocument().getMetadata().get("dea_ident_csv"));
		assertEquals(1, ccsv.getRelatedDocuments(c3, NIF).size());
		// An unknown CSV gives an empty list rather than an error.
		assertTrue(ccsv.getRelatedDocuments(UNKNOWN, NIF).isEmpty());

		Organism first = organism("ORG2", "Servicio de Personal"), second = organism("ORG3", "Intervencion");
		// Inserting the same open organism twice adds one relation, while the true flag gives the
		// second organism's relation an end date at once.
		ccsv.insertAgent(parent, first, false, NIF);
		ccsv.insertAgent(parent, first, false, NIF);
		ccsv.insertAgent(parent, second, true, NIF);
		Document[] managers = ccsv.getRelations(parent, "ORGANISMO GESTOR", NIF);
		assertEquals(Arrays.asList("ORG2", "ORG3"), Arrays.asList(agentCode(managers[0]), agentCode(managers[1])));
		// An open relation has an empty end date; a closed one has a date in the isoDate pattern.
		assertEquals("", managers[0].getMetadata().get("relacion_fecha_fin"));
		assertTrue(isoDate(managers[1].getMetadata().get("relacion_fecha_fin")));
		assertEquals("ORG1", agentCode(ccsv.getRelations(parent, "ORGANISMO PRODUCTOR", NIF)[0]));
		// Only relations with the requested role are returned; the parent has no APORTADOR.
		assertEquals(0, ccsv.getRelations(parent, "APORTADOR", NIF).length);

		// Closing sets the end date but keeps the relation, so the count stays at two.
		ccsv.updateAgentEndDate(parent, first, NIF);
		managers = ccsv.getRelations(parent, "ORGANISMO GESTOR", NIF);
		assertEquals(2, managers.length);
		assertTrue(isoDate(managers[0].getMetadata().get("relacion_fecha_fin")));

		// Once closed, the organism can be assigned again, and only once while it stays open.
		ccsv.insertAgent(parent, first, false, NIF);
		ccsv.insertAgent(parent, first, false, NIF);
		managers = ccsv.getRelations(parent, "ORGANISMO GESTOR", NIF);
		assertEquals(3, managers.length);
		// The new relation goes last, after the closed ORG2 relation and the ORG3 one.
		assertEquals("ORG2", agentCode(managers[2]));
		assertTrue(isoDate(managers[0].getMetadata().get("relacion_fecha_fin")));
		assertEquals("", managers[2].getMetadata().get("relacion_fecha_fin"));

		// A document without any relation gets its first managing organism.
		ccsv.insertAgent(c1, second, false, NIF);
		assertEquals("ORG3", agentCode(ccsv.getRelations(c1, "ORGANISMO GESTOR", NIF)[0]));
	}

	static Organism organism(String code, String name) {
		Organism o = new Organism();
		o.setOrganismCode(code);
		o.setName(name);
		return o;
	}

	private static String agentCode(Document relation) {
		// The identification of the nested agente document, which is the organism code for
		// organism agents.
		return (String) ((Document) relation.getMetadata().get("agente")).getMetadata().get("agente_ident_identificacion");
	}

	private static boolean isoDate(Object value) {
		// Accepts only year-month-day, a T, then hours, minutes and seconds, with no fraction or
		// zone.
		return String.valueOf(value).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}");
	}

	@Test
	public void extraInfoIsKeptVerifiedAndInitialized() throws Exception {
		String csv = create("Solicitud", null);
		// A new document has extra info with an empty metadata map.
		assertTrue(ccsv.getDocumentMetadataExtraInfo(csv).getDocumentExtraInfo().getMetadata().isEmpty());
		// The extra-info calls answer an unknown CSV with error code 112 instead of throwing.
		assertEquals(112, ccsv.getDocumentMetadataExtraInfo(UNKNOWN).getErrorCode());

		assertEquals(0, ccsv.updateDocumentMetadataExtraInfo(extra(csv, "observaciones", "Urgente", "prioridad", "1")).getErrorCode());
		// Updates merge: the second one changes prioridad and keeps observaciones from the first.
		assertEquals(0, ccsv.updateDocumentMetadataExtraInfo(extra(csv, "prioridad", "2")).getErrorCode());
		assertEquals(112, ccsv.updateDocumentMetadataExtraInfo(extra(UNKNOWN, "prioridad", "2")).getErrorCode());
		Map<String, Object> kept = ccsv.getDocumentMetadataExtraInfo(csv).getDocumentExtraInfo().getMetadata();
		assertEquals("Urgente", kept.get("observaciones"));
		assertEquals("2", kept.get("prioridad"));

		assertEquals(0, ccsv.verifyDocumentMetadataExtraInfo(extra(csv, "observaciones", "Urgente")).getErrorCode());
		// An empty value is refused with 101, and the verification list names only the refused
		// entry, not prioridad.
		ResultVerifyDocumentMetadataExtraInfo refused = ccsv.verifyDocumentMetadataExtraInfo(extra(csv, "observaciones", "", "prioridad", "2"));
		assertEquals(101, refused.getErrorCode());
		assertEquals(1, refused.getMetadataValueVerificationList().size());
		assertEquals("observaciones", refused.getMetadataValueVerificationList().get(0).getMetadataName());

		// The structure is named after the structure, and holds the required names from the
		// wiring, each set to an empty string.
		Document relation = ccsv.initializeStruturedMetadataRelation("relacion").getDocument();
		assertEquals("relacion", relation.getName());
		assertEquals("", relation.getMetadata().get("relacion_rol"));
		assertEquals("", relation.getMetadata().get("agente"));
		// A structure with no entry in the required map is answered with 101.
		assertEquals(101, ccsv.initializeStruturedMetadataRelation("firmante").getErrorCode());
	}

	private static DocumentExtraInfo extra(String csv, String... pairs) {
		// Pairs alternate name and value, like the metadata argument of document().
		DocumentExtraInfo info = new DocumentExtraInfo();
		info.setCsv(csv);
		info.setMetadata(new HashMap<String, Object>());
		for (int i = 0; i < pairs.length; i += 2) {
			info.getMetadata().put(pairs[i], pairs[i + 1]);
		}
		return info;
	}
}
