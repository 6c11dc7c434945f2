package com.quarenia.srt.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quarenia.srt.client.AdminClient;
import com.quarenia.srt.client.ClientBase;
import com.quarenia.srt.client.DraftClient;
import com.quarenia.srt.client.EntryClient;
import com.quarenia.srt.client.InfoClient;
import com.quarenia.srt.client.SRTClientConstants;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.InvalidDraftException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.*;
import com.quarenia.srt.client.webservice.EntryServiceLocator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The SRT clients against the SRT register stand-in (one server, one base URL per JVM).
 */
public class SRTClientTest {

    private static SRTServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new SRTServer().load(new InputStreamReader(
                SRTServer.class.getResourceAsStream("srt-register.txt"), StandardCharsets.UTF_8))
                .addRegister("LST", "Libro de pruebas de listado").start(0);
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    private static <T extends ClientBase> T client(T client) {
        client.setUrl(server.getBaseUrl());
        client.setIdAplication("BENT");
        return client;
    }

    private static Actor actor(int type, String code, String name, String surname1) {
        Actor a = new Actor();
        a.setType(type);
        a.setCode(code);
        a.setName(name);
        a.setSurname1(surname1);
        return a;
    }

    private static Data data(String name, String value) {
        Data d = new Data();
        d.setName(name);
        d.setValue(value);
        return d;
    }

    private static ParamSendEntry entry(String register, String subject) {
        Info info = new Info();
        info.setSubject(subject);
        info.setRegister(register);
        info.setOrganism("A01000001");
        info.setRequestType(SRTClientConstants.REQUEST_TYPE_INPUT);
        info.setProcessType("PROC1");
        Request request = new Request();
        request.setFileName("solicitud.txt");
        request.setMimeType("text/plain");
        request.setData(("Solicitud: " + subject).getBytes(StandardCharsets.UTF_8));
        ParamSendEntry p = new ParamSendEntry();
        p.setInfo(info);
        p.setSender(actor(Actor.PERSON, "12345678Z", "Ana", "Lopez"));
        p.setReceiver(new Actor[] {actor(Actor.ORGANISM, "A01000001", "Departamento de Hacienda", null)});
        p.setRequest(request);
        p.setSpecificData(new Data[] {data("Expediente", "EXP-" + subject)});
        return p;
    }

    private static FileInfo fileInfo(String name) {
        FileInfo f = new FileInfo();
        f.setName(name);
        f.setDescription("Anexo " + name);
        f.setMimeType("text/plain");
        return f;
    }

    private static DataHandler handler(String text) {
        return new DataHandler(new ByteArrayDataSource(text.getBytes(StandardCharsets.UTF_8), "text/plain"));
    }

    private static File file(String text) throws Exception {
        File f = File.createTempFile("srt", ".txt");
        f.deleteOnExit();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return f;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static ResultGetEntryDetails details(String id) throws SRTException {
        ParamGetEntryDetails p = new ParamGetEntryDetails();
        p.setRegisterId("RG");
        p.setEntryId(id);
        return client(new EntryClient()).getEntryDetails(p);
    }

    private static ParamGetEntryAttachment attachment(String entryId, String attachmentId) {
        ParamGetEntryAttachment p = new ParamGetEntryAttachment();
        p.setEntryId(entryId);
        p.setAttachmentId(attachmentId);
        return p;
    }

    /** Entries sent with a MIME attachment and with a DIME file. */
    @Test
    public void sendEntries() throws Exception {
        EntryClient entries = client(new EntryClient());
        ResultSendEntry mime = entries.sendEntry(entry("RG", "Alta MIME"), fileInfo("a.txt"), handler("uno"));
        ResultSendEntry dime = entries.sendEntryByFileRef(entry("RG", "Alta DIME"), fileInfo("b.txt"), file("dos"));
        assertNotEquals(mime.getId(), dime.getId());
        assertNotNull(dime.getProcessTime());
        assertEquals("uno", read(entries.getEntryAttachment(
                attachment(mime.getId(), details(mime.getId()).getEntry().getAttachments()[0].getId()))));
        assertEquals(3L, details(dime.getId()).getEntry().getAttachments()[0].getFileSize());
    }

    /** List with the three consolidation filters and a sort column. */
    @Test
    public void listEntries() throws Exception {
        EntryClient entries = client(new EntryClient());
        String b = entries.sendEntry(entry("LST", "Bravo"), null, null).getId();
        String a = entries.sendEntry(entry("LST", "Alfa"), null, null).getId();
        ParamConsolidateEntries consolidate = new ParamConsolidateEntries();
        consolidate.setRegisterId("LST");
        consolidate.setEntryIds(new String[] {b});
        client(new AdminClient()).consolidateEntries(consolidate);
        ParamListEntries p = new ParamListEntries();
        p.setRegisterId("LST");
        p.setSortColumn(SRTClientConstants.ENTRIES_SORT_COLUMN_SUBJECT);
        Entry[] all = entries.listEntry(p).getEntries();
        assertEquals(2, all.length);
        assertEquals(a, all[0].getId());
        p.setDescending(true);
        assertEquals(b, entries.listEntry(p).getEntries()[0].getId());
        p.setEntriesType(EntryClient.ENTRIES_NON_CONSOLIDATED);
        assertEquals(a, entries.listEntry(p).getEntries()[0].getId());
        p.setEntriesType(EntryClient.ENTRIES_CONSOLIDATED);
        Entry[] consolidated = entries.listEntry(p).getEntries();
        assertEquals(1, consolidated.length);
        assertTrue(consolidated[0].isConsolidated());
    }

    /** Details with the signed receipt, and the specific data. */
    @Test
    public void detailsReceiptAndSpecificData() throws Exception {
        EntryClient entries = client(new EntryClient());
        String pdf = entries.sendEntry(entry("RG", "Detalle"), null, null).getId();
        ParamSendEntry xmlEntry = entry("RG", "Detalle XML");
        xmlEntry.setSpecificData(new Data[] {data(SRTClientConstants.SPECIFIC_DATA_NAME_RECEIPT_EXTENSION,
                SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_XML)});
        String xml = entries.sendEntry(xmlEntry, null, null).getId();
        ResultGetEntryDetails result = details(pdf);
        assertEquals("Detalle", result.getEntry().getInfo().getSubject());
        assertEquals("12345678Z", result.getEntry().getSender().getCode());
        assertTrue(result.getEntry().getCsv().startsWith("SRT"));
        byte[] receipt = Base64.getDecoder().decode(result.getReceipt().getReceipt());
        assertTrue(new String(receipt, StandardCharsets.ISO_8859_1).startsWith("%PDF")
                && new String(receipt, StandardCharsets.ISO_8859_1).contains(result.getEntry().getCsv()));
        CMSSignedData signed = new CMSSignedData(new CMSProcessableByteArray(receipt),
                Base64.getDecoder().decode(result.getReceipt().getDetachedSignature()));
        SignerInformation signer = signed.getSignerInfos().getSigners().iterator().next();
        X509Certificate cert = new JcaX509CertificateConverter().getCertificate(
                (X509CertificateHolder) signed.getCertificates().getMatches(signer.getSID()).iterator().next());
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert)));
        assertTrue(new String(Base64.getDecoder().decode(details(xml).getReceipt().getReceipt()),
                StandardCharsets.UTF_8).contains("<dato nombre=\"Asunto\">Detalle XML</dato>"));
        ParamGetEntryDetails p = new ParamGetEntryDetails();
        p.setEntryId(pdf);
        Data[] specific = entries.getEntrySpecificData(p).getSpecificData();
        assertEquals("EXP-Detalle", specific[0].getValue());
    }

    /** Two attachments of an entry by MIME and by DIME reference; unknown ones fail. */
    @Test
    public void entryAttachments() throws Exception {
        DraftClient drafts = client(new DraftClient());
        ParamSendEntry e = entry("RG", "Anexos");
        ParamCreateDraft create = new ParamCreateDraft();
        create.setInfo(e.getInfo());
        create.setSender(e.getSender());
        create.setReceiver(e.getReceiver());
        String draft = drafts.createDraft(create).getIdDraft();
        ParamAddAttachment add = new ParamAddAttachment();
        add.setIdDraft(draft);
        add.setFileInfo(fileInfo("uno.txt"));
        String first = drafts.addAttachment(add, handler("primero")).getIdAttachment();
        add.setFileInfo(fileInfo("dos.txt"));
        String second = drafts.addAttachment(add, handler("segundo")).getIdAttachment();
        ParamSendDraft send = new ParamSendDraft();
        send.setIdDraft(draft);
        send.setRequest(e.getRequest());
        String id = drafts.sendDraft(send).getIdEntry();
        EntryClient entries = client(new EntryClient());
        assertEquals("primero", read(entries.getEntryAttachment(attachment(id, first))));
        assertEquals("segundo", read(entries.getEntryAttachmentByFileRef(attachment(id, second))));
        assertEquals("primero", read(entries.getEntryAttachmentByFileRef(attachment(id, first))));
        try {
            entries.getEntryAttachmentByFileRef(attachment(id, "A0"));
            fail();
        } catch (InvalidDataException ex) {
            assertEquals(SRTClientConstants.CORE_ERROR_ENTRY_ATTACHMENT_NOT_FOUND, ex.getCode());
        }
        EntryServiceLocator locator = new EntryServiceLocator();
        locator.setEntryServiceEndpointAddress(server.getBaseUrl() + "/EntryService");
        try {
            locator.getEntryService().sendEntryByFileRef("BENT", e, fileInfo("c.txt"), "cid:missing");
            fail();
        } catch (InvalidDataException ex) {
            assertEquals(SRTClientConstants.CORE_ERROR_DIME_ATTACHMENT_NOT_FOUND, ex.getCode());
        }
    }

    /** Entries sent and read back by DIME from several threads at once: each DIME file goes with its own entry and back to its reader. */
    @Test
    public void dimeFilesStayWithTheirOwnCallsAcrossThreads() throws Exception {
        final EntryClient entries = client(new EntryClient());
        ExecutorService pool = Executors.newFixedThreadPool(4);
        List<Future<String>> contents = new ArrayList<Future<String>>();
        for (int i = 0; i < 40; i++) {
            final String text = "fichero " + i;
            contents.add(pool.submit(() -> {
                String id = entries.sendEntryByFileRef(entry("RG", "Hilos"), fileInfo("h.txt"), file(text)).getId();
                return read(entries.getEntryAttachmentByFileRef(
                        attachment(id, details(id).getEntry().getAttachments()[0].getId())));
            }));
        }
        for (int i = 0; i < 40; i++) {
            assertEquals("fichero " + i, contents.get(i).get());
        }
        pool.shutdown();
    }

    /** A draft with a MIME and a DIME attachment is sent; an unknown draft gives 1501. */
    @Test
    public void drafts() throws Exception {
        DraftClient drafts = client(new DraftClient());
        ParamSendEntry e = entry("RG", "Borrador");
        ParamCreateDraft create = new ParamCreateDraft();
        create.setInfo(e.getInfo());
        create.setSender(e.getSender());
        create.setReceiver(e.getReceiver());
        create.setSpecificData(e.getSpecificData());
        String draft = drafts.createDraft(create).getIdDraft();
        ParamAddAttachment add = new ParamAddAttachment();
        add.setIdDraft(draft);
        add.setFileInfo(fileInfo("mime.txt"));
        drafts.addAttachment(add, handler("por MIME"));
        add.setFileInfo(fileInfo("dime.txt"));
        drafts.addAttachmentByFileRef(add, file("por DIME"));
        ParamSendDraft send = new ParamSendDraft();
        send.setIdDraft(draft);
        send.setRequest(e.getRequest());
        ResultSendDraft sent = drafts.sendDraft(send);
        assertNotNull(sent.getProcessTime());
        FileInfo[] files = details(sent.getIdEntry()).getEntry().getAttachments();
        assertEquals("mime.txt", files[0].getName());
        assertEquals(8L, files[1].getFileSize());
        try {
            drafts.addAttachment(add, handler("tarde"));
            fail();
        } catch (InvalidDraftException ex) {
            assertEquals(SRTClientConstants.CORE_ERROR_DRAFT_NOT_FOUND, ex.getCode());
        }
        try {
            drafts.sendDraft(send);
            fail();
        } catch (InvalidDraftException ex) {
            assertEquals(SRTClientConstants.CORE_ERROR_DRAFT_NOT_FOUND, ex.getCode());
        }
    }

    /** Organisms and register books. */
    @Test
    public void organismsAndRegisters() throws Exception {
        InfoClient info = client(new InfoClient());
        assertEquals(2, info.listOrganism(new ParamListOrganism()).getOrganisms().length);
        ParamListOrganism byName = new ParamListOrganism();
        byName.setFilter("sanidad");
        Actor[] organisms = info.listOrganism(byName).getOrganisms();
        assertEquals(1, organisms.length);
        assertEquals("A01000002", organisms[0].getCode());
        Data[] registers = info.listRegisters(new ParamListRegisters()).getRegisters();
        assertEquals(3, registers.length);
        assertEquals("RG", registers[0].getName());
        assertEquals("Registro General", registers[0].getValue());
    }

    /** Consolidation answers ok, not exist and consolidated before. */
    @Test
    public void consolidateEntries() throws Exception {
        EntryClient entries = client(new EntryClient());
        String one = entries.sendEntry(entry("RG", "Consolidar 1"), null, null).getId();
        String two = entries.sendEntry(entry("RG", "Consolidar 2"), null, null).getId();
        AdminClient admin = client(new AdminClient());
        ParamConsolidateEntries p = new ParamConsolidateEntries();
        p.setRegisterId("RG");
        p.setEntryIds(new String[] {one, two, "RG-0-000000"});
        assertArrayEquals(new int[] {0, 0, 1}, admin.consolidateEntries(p).getResults());
        p.setEntryIds(new String[] {two});
        assertArrayEquals(new int[] {2}, admin.consolidateEntries(p).getResults());
    }

    /** Faults reach the client with their class and code. */
    @Test
    public void faultsKeepClassAndCode() throws Exception {
        EntryClient entries = client(new EntryClient());
        ParamSendEntry noSubject = entry("RG", null);
        try {
            entries.sendEntry(noSubject, null, null);
            fail();
        } catch (InvalidDataException e) {
            assertEquals(SRTClientConstants.VALIDATIONS_INFO_SUBJECT_NULL, e.getCode());
        }
        ParamSendEntry noName = entry("RG", "Sin nombre");
        noName.getReceiver()[0].setName(null);
        try {
            entries.sendEntry(noName, null, null);
            fail();
        } catch (InvalidDataException e) {
            assertEquals(SRTClientConstants.VALIDATIONS_RECEIVER_ORGANISM_NAME_NULL, e.getCode());
        }
        try {
            details("RG-0-000000");
            fail();
        } catch (InvalidDataException e) {
            assertEquals(SRTClientConstants.CORE_ERROR_ENTRY_NOT_FOUND, e.getCode());
        }
    }
}
