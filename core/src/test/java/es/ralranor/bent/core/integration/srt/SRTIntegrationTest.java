/*
 * Runs SRTIntegration end to end. A local SRTServer loaded from a bundled register file answers
 * the SRT client calls, while SIU, PAU and CCSV are backed by in-memory stores. The server and the
 * shared CoreConfig settings are prepared once per class. Each test then rebuilds the directory,
 * the procedure catalogue and the document repository, and creates and signs the request and two
 * attachments in CCSV, keeping only their CSVs. register, createDraft and getEntryDetails are
 * driven through small helpers, and the entry read back from the server shows what was sent, what
 * receipt was stored and which error codes come back when the register refuses.
 */
package es.ralranor.bent.core.integration.srt;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quarenia.srt.client.sa.Actor;
import com.quarenia.srt.client.sa.Entry;
import com.quarenia.srt.client.sa.FileInfo;
import com.quarenia.srt.client.sa.ParamSendDraft;
import com.quarenia.srt.client.sa.Receipt;
import com.quarenia.srt.client.sa.ResultGetEntryDetails;
import com.quarenia.srt.server.SRTServer;

import es.ralranor.bent.core.TestSignatures;
import es.ralranor.bent.core.integration.ccsv.CCSVIntegration;
import es.ralranor.bent.core.integration.pau.PAUIntegration;
import es.ralranor.bent.core.integration.siu.SIUIntegration;
import es.ralranor.bent.core.integration.srt.util.SRTUtils;
import es.ralranor.bent.core.util.CoreConfig;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.data.ParamIssue;
import es.ralranor.bent.core.ws.data.ParamIssueEvent;
import es.ralranor.bent.core.ws.data.ParamSignRequest;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.ws.MemoryDocumentRepository;
import es.ralranor.pau.core.ws.InfoServiceMemory;
import es.ralranor.siu.core.ws.v2.InfoServicesMemory;
import es.ralranor.siu.core.ws.v2.data.Organism;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.io.IOUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * SRTIntegration wired with the CCSV, SIU and PAU stand-ins, against one SRT register stand-in
 * (the SRT clients keep one base URL per JVM).
 */
public class SRTIntegrationTest {

    /**
     * One identity used as document creator, signer and register sender; it must match the SIU
     * user added in wire so the sender's name can be resolved.
     */
    private static final String NIF = "12345678Z";
    /**
     * Static because one server serves the whole class.
     */
    private static SRTServer server;
    private CCSVIntegration ccsv;
    private SRTIntegration srt;
    private String request;
    private String[] attachments;

    @BeforeClass
    public static void startServer() throws Exception {
        // Register books and data come from a resource next to SRTServer; start(0) is followed by
        // reading the base URL back rather than fixing it.
        server = new SRTServer().load(new InputStreamReader(
                SRTServer.class.getResourceAsStream("srt-register.txt"), StandardCharsets.UTF_8)).start(0);
        // The CoreConfig instance is discarded, so these settings are expected to be shared by
        // every instance the integration creates.
        CoreConfig config = new CoreConfig();
        config.setUrlSrt(server.getBaseUrl());
        config.setApplicationIdSrt("BENT");
        config.setVersionBENT("2.1");
        // PROC1 must match both the procedure added to PAU in wire and the procedure code that
        // register passes.
        config.setProcedimientoGenerico("PROC1");
        config.setGenericProcedureDenomination("Ayudas al estudio");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void wire() throws Exception {
        // Reset before every test because one test switches to v2 and the shared setting would
        // otherwise leak into the next.
        new CoreConfig().setVersionSrt("v1");
        // SIU: DG (SRT organism A01000001, book RG) over SV; DS (A01000002, book RE); a user of SV.
        InfoServicesMemory siu = new InfoServicesMemory();
        siu.addOrganism("DG", "Direccion General de Hacienda", null);
        // srtCode maps DG to the register organism A01000001 that register sends, and Register
        // names DG's book RG.
        siu.addExtendedData("DG", "srtCode", "A01000001");
        siu.addExtendedData("DG", "Register", "RG");
        // The returned SV organism is kept to build the request's producer relation below.
        Organism service = siu.addOrganism("SV", "Servicio de Tributos", "DG");
        siu.addOrganism("DS", "Departamento de Sanidad", null);
        siu.addExtendedData("DS", "srtCode", "A01000002");
        siu.addExtendedData("DS", "Register", "RE");
        // The user sits in SV, a child of DG, which is how the person sender and its book are
        // resolved.
        siu.addUser(NIF, "Ana", "Garcia", "Lopez", "SV");
        InfoServiceMemory pau = new InfoServiceMemory();
        // The procedure's XML names DG as producer; the v2 receipt takes its producing organism
        // from here, not from the request.
        pau.addProcedure("PROC1", "Ayudas al estudio", "<procedure><producer code=\"DG\"/></procedure>");
        ccsv = new CCSVIntegration();
        // The repository knows the RECIBO_REGISTRO type with these metadata fields, which the v2
        // receipt is stored under.
        MemoryDocumentRepository repository = new MemoryDocumentRepository(Collections.singletonMap(
                "RECIBO_REGISTRO", new String[] {"dea_ident_csv", "dea_desc_nombre", "dea_verificacion_resumen",
                    "doc_reg_desc_num_registro", "doc_reg_desc_fecha_registro", "relacion"}));
        ccsv.setiDocumentMetadataSignatureService(repository);
        ccsv.setiDocumentMetadataSignatureExtraInfoService(repository);
        SIUIntegration siuIntegration = new SIUIntegration();
        siuIntegration.setSiuClient(siu);
        PAUIntegration pauIntegration = new PAUIntegration();
        pauIntegration.setPauClient(pau);
        // srt needs all three integrations wired before any register or draft call.
        srt = new SRTIntegration();
        srt.setCcsvIntegration(ccsv);
        srt.setSiuIntegration(siuIntegration);
        srt.setPauIntegration(pauIntegration);
        // The request's producer is SV; each document is signed by the user.
        Document producer = Utils.generateProducerOrganismRelation(new Document(), service);
        // Only the request carries a relation; the attachments are plain signed documents.
        request = document("solicitud.pdf", "Solicitud de ayuda al estudio", "%PDF solicitud", producer);
        attachments = new String[] {document("matricula.pdf", "Matricula", "%PDF matricula curso", null),
            document("renta.pdf", "Declaracion de la renta", "%PDF renta familiar 2024", null)};
    }

    /**
     * Creates a document in CCSV as the NIF user, then signs the very same bytes with a test
     * certificate for that user and attaches the signature, answering the CSV; creation must come
     * first because the signature is attached by CSV.
     */
    private String document(String name, String description, String text, Document relation) throws Exception {
        Document d = new Document();
        d.setApplicationCode("BENT");
        d.setFormat("application/pdf");
        // The metadata map must exist before the puts below.
        d.setMetadata(new HashMap<String, Object>());
        d.getMetadata().put("dea_desc_nombre", name);
        d.getMetadata().put("dea_desc_descripcion", description);
        if (relation != null) {
            // Relations are stored as an array of relation documents under "relacion".
            d.getMetadata().put("relacion", new Object[] {relation});
        }
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        d.setContent(handler(data));
        String csv = ccsv.createDocument(d, NIF);
        ccsv.createAndVerifySignature(csv, null, false, handler(TestSignatures.sign(data, "Ana Garcia", NIF, null)),
                7, 3, 10, false, NIF);
        return csv;
    }

    private static DataHandler handler(byte[] data) {
        return new DataHandler(new ByteArrayDataSource(data, "application/pdf"));
    }

    /**
     * Fixes sender NIF, organism A01000001, request type 0 and procedure PROC1, so a test varies
     * only the book and whether attachments are sent.
     */
    private RegisterResult register(String book, String[] attachmentsCsv) throws InternalCoreException {
        return srt.register(book, NIF, "A01000001", 0, request, attachmentsCsv, "PROC1", "Ayudas al estudio", NIF);
    }

    /**
     * Reads the entry from book RG with request type 0, so it only fits entries registered in RG.
     */
    private Entry entry(RegisterResult result) throws InternalCoreException {
        return srt.getEntryDetails(result.getRegistryNumber(), "RG", 0).getEntry();
    }

    @Test
    public void registerWithoutAttachmentsSendsADirectEntry() throws Exception {
        // Allows one second of slack when comparing with the process time the register reports.
        long before = System.currentTimeMillis();
        RegisterResult result = register("RG", null);
        // The registry number joins the book code, four digits and six digits; the failure message
        // shows the actual value.
        assertTrue(result.getRegistryNumber(), result.getRegistryNumber().matches("RG-\\d{4}-\\d{6}"));
        assertTrue(result.getProcessTime().getTime() >= before - 1000);
        Entry entry = entry(result);
        assertEquals(0, entry.getAttachments().length);
        assertEquals("Solicitud de ayuda al estudio", entry.getInfo().getSubject());
        // The request's CSV travels as the entry's report code and its description as the subject.
        assertEquals(request, entry.getInfo().getReportCode());
        assertEquals("A01000001", entry.getInfo().getOrganism());
        Actor sender = entry.getSender();
        // The sender is a person built from the SIU user: NIF, name and both surnames.
        assertEquals(Actor.PERSON, sender.getType());
        assertEquals(NIF + " Ana Garcia Lopez", sender.getCode() + " " + sender.getName() + " "
                + sender.getSurname1() + " " + sender.getSurname2());
        assertEquals("v1 stores no receipt", 0, ccsv.getRelatedDocuments(request, NIF).size());
    }

    @Test
    public void registerWithAttachmentsCreatesADraftOn1501AndAddsEveryAttachment() throws Exception {
        // With attachments the entry goes through a draft, and every attachment must reach the
        // register.
        RegisterResult result = register("RG", attachments);
        assertTrue(result.getRegistryNumber().startsWith("RG-"));
        FileInfo[] files = entry(result).getAttachments();
        assertEquals(2, files.length);
        // Attachments keep the order given, taking name and description from dea_desc_nombre and
        // dea_desc_descripcion.
        assertEquals("matricula.pdf", files[0].getName());
        assertEquals("Declaracion de la renta", files[1].getDescription());
        // The content is all ASCII, so its 24 characters are also its 24 bytes.
        assertEquals("%PDF renta familiar 2024".length(), files[1].getFileSize());
    }

    @Test
    public void registerInVersion2StoresTheSignedReceiptRelatedToTheRequest() throws Exception {
        // Only this test uses v2; wire switches back to v1 for the others.
        new CoreConfig().setVersionSrt("v2");
        RegisterResult result = register("RG", attachments);
        String receiptCsv = entry(result).getCsv();
        List<DocumentTreeNode> related = ccsv.getRelatedDocuments(request, NIF);
        // Exactly one related document, linked to the request with role REGISTRA.
        assertEquals(1, related.size());
        assertEquals("REGISTRA", related.get(0).getRole());
        assertEquals(receiptCsv, related.get(0).getDocument().getCsv());
        // The receipt's metadata carries the registry number, the entry's subject and the
        // RECIBO_REGISTRO type.
        HashMap<String, Object> metadata = ccsv.getDocumentByCSV(receiptCsv, true, NIF).getDocument().getMetadata();
        assertEquals(result.getRegistryNumber(), metadata.get("doc_reg_desc_num_registro"));
        assertEquals("Solicitud de ayuda al estudio", metadata.get("doc_reg_asunto"));
        assertEquals("RECIBO_REGISTRO", metadata.get("dea_desc_tipo_documento"));
        // The PDF stored is the receipt, and its signature the register's.
        Receipt receipt = srt.getEntryDetails(result.getRegistryNumber(), "RG", 0).getReceipt();
        assertArrayEquals(Base64.getDecoder().decode(receipt.getReceipt()),
                IOUtils.toByteArray(ccsv.getDocumentContentByCSV(receiptCsv, NIF).getInputStream()));
        assertEquals(receipt.getDetachedSignature(), new String(IOUtils.toByteArray(
                ccsv.getSignDocumentum(receiptCsv, NIF).getInputStream()), StandardCharsets.US_ASCII));
        // Producer from the procedure in PAU (DG); the request's producer (SV) becomes the contributor.
        assertEquals("Direccion General de Hacienda", agent(ccsv.getRelations(receiptCsv, "ORGANISMO PRODUCTOR", NIF)));
        assertEquals("Servicio de Tributos", agent(ccsv.getRelations(receiptCsv, "APORTADOR", NIF)));
        // A request whose only relation is not a producer: the receipt keeps the producer alone.
        Document manager = Utils.generateProducerOrganismRelation(new Document(), new Organism());
        manager.getMetadata().put("relacion_rol", "ORGANISMO GESTOR");
        // register reads the request field, so reassigning it changes what the next register call
        // sends.
        request = document("otra.pdf", "Otra solicitud", "%PDF otra", manager);
        receiptCsv = entry(register("RG", null)).getCsv();
        assertEquals("Direccion General de Hacienda", agent(ccsv.getRelations(receiptCsv, "ORGANISMO PRODUCTOR", NIF)));
        // Without a producer on the request there is no contributor to copy.
        assertEquals(0, ccsv.getRelations(receiptCsv, "APORTADOR", NIF).length);
    }

    /**
     * Requires exactly one relation and answers the name held in its agent document's metadata.
     */
    private static Object agent(Document[] relations) {
        assertEquals(1, relations.length);
        return ((Document) relations[0].getMetadata().get("agente")).getMetadata().get("agente_desc_nombre");
    }

    @Test
    public void createDraftForAPersonAndForAnOrganismSender() throws Exception {
        // With a sender NIF the book and organism follow the receiver SV's ancestor DG: book RG,
        // organism A01000001, request type 0, and DG as receiver.
        Entry person = sendDraft(srt.createDraft(issue(NIF, "DS", "SV"), request, "Solicitud de ayuda",
                attachments, signRequest()).getIdDraft());
        assertEquals("RG", person.getInfo().getRegister());
        assertEquals("A01000001", person.getInfo().getOrganism());
        assertEquals(0, person.getInfo().getRequestType());
        assertEquals("Ana", person.getSender().getName());
        assertEquals("A01000001", person.getReceiver()[0].getCode());
        // An empty sender NIF makes the organism DS the sender, so book RE, organism A01000002 and
        // request type 1 follow DS instead.
        Entry organism = sendDraft(srt.createDraft(issue("", "DS", "SV"), request, "Traslado", null,
                signRequest()).getIdDraft());
        assertEquals("RE", organism.getInfo().getRegister());
        assertEquals("A01000002", organism.getInfo().getOrganism());
        assertEquals(1, organism.getInfo().getRequestType());
        assertEquals(Actor.ORGANISM, organism.getSender().getType());
        assertEquals("A01000002", organism.getSender().getCode());
        assertEquals("Traslado", organism.getInfo().getSubject());
    }

    /**
     * Builds an issue with a single event naming sender NIF, sender organism and receiver
     * organism.
     */
    private static ParamIssue issue(String senderDni, String senderOrg, String receiverOrg) {
        ParamIssueEvent event = new ParamIssueEvent();
        event.setSenderDni(senderDni);
        event.setSenderOrgCode(senderOrg);
        event.setReceiverOrgCode(receiverOrg);
        ParamIssue issue = new ParamIssue();
        issue.setIssueEvents(Collections.singletonList(event));
        return issue;
    }

    /**
     * The request PDF and a Base64 signature over the same bytes; the file name set on the source
     * goes with the request.
     */
    private static ParamSignRequest signRequest() throws Exception {
        byte[] data = "%PDF solicitud firmada".getBytes(StandardCharsets.UTF_8);
        ByteArrayDataSource source = new ByteArrayDataSource(data, "application/pdf");
        source.setName("solicitud.pdf");
        ParamSignRequest p = new ParamSignRequest();
        p.setUserNif(NIF);
        p.setRequestDataHandler(new DataHandler(source));
        p.setSignDataHandler(new DataHandler(new ByteArrayDataSource(
                TestSignatures.signBase64(data, "Ana Garcia", NIF, null), "text/plain")));
        return p;
    }

    /** Sends the draft with the request document that createDraft made, and answers the entry. */
    private Entry sendDraft(String idDraft) throws Exception {
        ParamSendDraft p = new ParamSendDraft();
        p.setIdDraft(idDraft);
        // getRequestDocument and getInfo hold what the last createDraft left, so this must run
        // right after createDraft.
        p.setRequest(SRTUtils.generateRequest(srt.getRequestDocument()));
        String id = srt.getDraftClient().sendDraft(p).getIdEntry();
        return srt.getEntryDetails(id, srt.getInfo().getRegister(), srt.getInfo().getRequestType()).getEntry();
    }

    @Test
    public void getEntryDetailsGivesTheEntryAndItsReceipt() throws Exception {
        RegisterResult first = register("RG", null);
        RegisterResult second = register("RG", null);
        ResultGetEntryDetails details = srt.getEntryDetails(second.getRegistryNumber(), "RG", 0);
        assertEquals(second.getRegistryNumber(), details.getEntry().getId());
        // The process time in RegisterResult matches the one the register keeps for the entry.
        assertEquals(second.getProcessTime(), details.getEntry().getProcessTime().getTime());
        // ISO-8859-1 maps every byte to a character, so the binary PDF can be searched as text for
        // its header and registry number.
        String pdf = new String(Base64.getDecoder().decode(details.getReceipt().getReceipt()),
                StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains(second.getRegistryNumber()));
        // Each entry gets its own receipt CSV.
        assertNotEquals(details.getEntry().getCsv(), entry(first).getCsv());
        try {
            // A registry number the register does not know is refused with code
            // SRTINTEGRATION_REGISTER_11.
            srt.getEntryDetails("RG-1999-000001", "RG", 0);
            fail();
        } catch (InternalCoreException e) {
            assertEquals("SRTINTEGRATION_REGISTER_11", e.getCode());
        }
    }

    @Test
    public void registerRefusedByTheRegister() throws Exception {
        // An unknown register book: the direct entry and the draft are both refused.
        String[][] cases = {{null, "SRTINTEGRATION_REGISTER_07"}, {"draft", "SRTINTEGRATION_REGISTER_08"}};
        for (String[] c : cases) {
            try {
                // The first element only chooses between the direct entry (no attachments) and the
                // draft path (attachments).
                register("XX", c[0] == null ? null : attachments);
                fail(c[1]);
            } catch (InternalCoreException e) {
                assertEquals(c[1], e.getCode());
            }
        }
    }
}
