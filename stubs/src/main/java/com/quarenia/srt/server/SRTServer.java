/* Stand-in for the SRT register: an Axis 1.4 SOAP server on localhost holding organisms, register books, drafts and entries in memory. */
package com.quarenia.srt.server;

import com.quarenia.srt.client.SRTClientConstants;
import com.quarenia.srt.client.exception.InvalidDataException;
import com.quarenia.srt.client.exception.InvalidDraftException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.*;
import com.quarenia.srt.client.webservice.ServiceStub;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.activation.DataHandler;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * The SRT register stand-in. Load organisms and register books ({@link #load(Reader)}: lines
 * {@code O;code;name} and {@code R;code;name}, or {@link #addOrganism}/{@link #addRegister}),
 * {@link #start(int)} it (0 for a free port) and give {@link #getBaseUrl()} to
 * {@code ClientBase.setUrl}. {@code main [port [file]]} starts it by hand (default data:
 * the resource srt-register.txt beside this class).
 */
public class SRTServer {

    static final String SESSION_KEY = "srt.register";

    private static final String[][] SERVICES = {
        {"EntryService", "sendEntry sendEntryByFileRef listEntry getEntryDetails getEntrySpecificData "
            + "getEntryAttachment getEntryAttachmentByFileRef"},
        {"DraftService", "createDraft addAttachment addAttachmentByFileRef sendDraft"},
        {"InfoService", "listOrganism listRegisters"},
        {"AdminService", "consolidateEntries"}};

    /** A draft, and once sent the entry it became. */
    static class Record {
        Info info;
        Actor sender;
        Actor[] receiver;
        Data[] specificData;
        Request request;
        Calendar requestTime = Calendar.getInstance();
        Map<String, FileInfo> files = new LinkedHashMap<String, FileInfo>();
        Map<String, byte[]> contents = new HashMap<String, byte[]>();
        Entry entry;
        Receipt receipt;
    }

    private final Map<String, String> organisms = new LinkedHashMap<String, String>();
    private final Map<String, String> registers = new LinkedHashMap<String, String>();
    private final Map<String, Record> drafts = new HashMap<String, Record>();
    private final Map<String, Record> entries = new LinkedHashMap<String, Record>();
    private int sequence;
    private ReceiptSigner signer;
    private SimpleAxisServer axis;
    private String baseUrl;

    public SRTServer addOrganism(String code, String name) {
        organisms.put(code, name);
        return this;
    }

    public SRTServer addRegister(String code, String name) {
        registers.put(code, name);
        return this;
    }

    /** Reads lines "O;code;name" (organism) and "R;code;name" (register book); '#' starts a comment. */
    public SRTServer load(Reader reader) throws IOException {
        BufferedReader in = new BufferedReader(reader);
        for (String line; (line = in.readLine()) != null;) {
            String[] f = line.trim().split(";", 3);
            if (f.length == 3 && "O".equals(f[0])) {
                addOrganism(f[1], f[2]);
            } else if (f.length == 3 && "R".equals(f[0])) {
                addRegister(f[1], f[2]);
            }
        }
        return this;
    }

    /** Starts the four services on localhost; port 0 takes a free port. */
    public synchronized SRTServer start(int port) throws Exception {
        signer = new ReceiptSigner();
        StringBuilder wsdd = new StringBuilder("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\" "
                + "xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\" xmlns:s=\""
                + ServiceStub.NAMESPACE + "\">");
        for (String[] service : SERVICES) {
            wsdd.append("<service name=\"").append(service[0]).append("\" provider=\"java:RPC\">")
                .append("<parameter name=\"className\" value=\"").append(SRTRegisterService.class.getName())
                .append("\"/><parameter name=\"allowedMethods\" value=\"").append(service[1]).append("\"/>");
            for (Class bean : ServiceStub.BEANS) {
                wsdd.append("<beanMapping qname=\"s:").append(bean.getSimpleName())
                    .append("\" languageSpecificType=\"java:").append(bean.getName()).append("\"/>");
            }
            wsdd.append("</service>");
        }
        axis = new SimpleAxisServer();
        // Axis 1.4's server sorts a shared list of operations on every call, which fails under
        // concurrent calls: one daemon thread accepts the requests and serves them one at a time.
        axis.setDoThreads(false);
        axis.setMyConfig(new XMLStringProvider(wsdd.append("</deployment>").toString()));
        ServerSocket socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        axis.setServerSocket(socket);
        axis.getAxisServer().getApplicationSession().set(SESSION_KEY, this);
        Thread serving = new Thread(() -> {
            try {
                axis.start(true);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }, "SRT register stand-in");
        serving.setDaemon(true);
        serving.start();
        baseUrl = "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort()
                + "/axis/services";
        return this;
    }

    /** Base URL of the services, for ClientBase.setUrl (the clients add "/EntryService" etc.). */
    public String getBaseUrl() {
        return baseUrl;
    }

    public synchronized void stop() {
        axis.stop();
    }

    public static void main(String[] args) throws Exception {
        SRTServer server = new SRTServer();
        InputStream in = args.length > 1 ? new FileInputStream(args[1])
                : SRTServer.class.getResourceAsStream("srt-register.txt");
        server.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        in.close();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("SRT register stand-in: " + server.getBaseUrl());
        Thread.currentThread().join(); // the server threads are daemons: keep the JVM until Ctrl-C
    }

    // ----- operations (called by SRTRegisterService) -----

    synchronized ResultSendEntry sendEntry(String app, ParamSendEntry p, FileInfo fileInfo, byte[] content)
            throws SRTException {
        check(app, p);
        Record r = record(p.getInfo(), p.getSender(), p.getReceiver(), p.getSpecificData());
        checkRequest(p.getRequest());
        r.request = p.getRequest();
        if (fileInfo != null || content != null) {
            addFile(r, fileInfo, content);
        }
        register(r);
        ResultSendEntry result = new ResultSendEntry();
        result.setId(r.entry.getId());
        result.setProcessTime(r.entry.getProcessTime());
        return result;
    }

    synchronized ResultCreateDraft createDraft(String app, ParamCreateDraft p) throws SRTException {
        check(app, p);
        Record r = record(p.getInfo(), p.getSender(), p.getReceiver(), p.getSpecificData());
        String id = "D" + (++sequence);
        drafts.put(id, r);
        ResultCreateDraft result = new ResultCreateDraft();
        result.setIdDraft(id);
        return result;
    }

    synchronized ResultAddAttachment addAttachment(String app, ParamAddAttachment p, byte[] content)
            throws SRTException {
        check(app, p);
        ResultAddAttachment result = new ResultAddAttachment();
        result.setIdAttachment(addFile(draft(p.getIdDraft()), p.getFileInfo(), content));
        return result;
    }

    synchronized ResultSendDraft sendDraft(String app, ParamSendDraft p) throws SRTException {
        check(app, p);
        Record r = draft(p.getIdDraft());
        checkRequest(p.getRequest());
        if (p.getSpecificData() != null) {
            checkData(p.getSpecificData());
            r.specificData = p.getSpecificData();
        }
        r.request = p.getRequest();
        register(r);
        drafts.remove(p.getIdDraft());
        ResultSendDraft result = new ResultSendDraft();
        result.setIdEntry(r.entry.getId());
        result.setProcessTime(r.entry.getProcessTime());
        return result;
    }

    synchronized ResultListEntries listEntry(String app, ParamListEntries p) throws SRTException {
        check(app, p);
        List<Entry> list = new ArrayList<Entry>();
        for (Record r : entries.values()) {
            Entry e = r.entry;
            boolean consolidated = e.isConsolidated();
            if ((p.getRegisterId() == null || p.getRegisterId().equals(e.getInfo().getRegister()))
                    && (p.getEntriesType() == 0 || consolidated == (p.getEntriesType() == 2))) {
                list.add(e);
            }
        }
        Function<Entry, Comparable> key = sortKey(p.getSortColumn());
        if (key != null) {
            Comparator<Entry> order = Comparator.comparing(key, Comparator.nullsFirst(Comparator.naturalOrder()));
            list.sort(p.isDescending() ? order.reversed() : order);
        }
        ResultListEntries result = new ResultListEntries();
        result.setEntries(list.toArray(new Entry[0]));
        return result;
    }

    private static Function<Entry, Comparable> sortKey(String column) {
        if (column == null) {
            return null;
        }
        switch (column) {
            case SRTClientConstants.ENTRIES_SORT_COLUMN_ENTRY_CODE: return e -> e.getId();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_REPORT_CODE: return e -> e.getInfo().getReportCode();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_SUBJECT: return e -> e.getInfo().getSubject();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_REQUEST_TYPE: return e -> e.getInfo().getRequestType();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_ORGANISM_CODE: return e -> e.getInfo().getOrganism();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_REGISTER_CODE: return e -> e.getInfo().getRegister();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_PROCESS_TYPE: return e -> e.getInfo().getProcessType();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_PROCESS_TIME: return e -> e.getProcessTime();
            case SRTClientConstants.ENTRIES_SORT_COLUMN_REQUEST_TIME: return e -> e.getRequestTime();
            default: return null;
        }
    }

    synchronized ResultGetEntryDetails getEntryDetails(String app, ParamGetEntryDetails p) throws SRTException {
        check(app, p);
        Record r = entry(p.getEntryId());
        ResultGetEntryDetails result = new ResultGetEntryDetails();
        result.setEntry(r.entry);
        result.setReceipt(r.receipt);
        return result;
    }

    synchronized ResultGetEntrySpecificData getEntrySpecificData(String app, ParamGetEntryDetails p)
            throws SRTException {
        check(app, p);
        ResultGetEntrySpecificData result = new ResultGetEntrySpecificData();
        result.setSpecificData(entry(p.getEntryId()).specificData);
        return result;
    }

    synchronized DataHandler getEntryAttachment(String app, ParamGetEntryAttachment p) throws SRTException {
        check(app, p);
        Record r = entry(p.getEntryId());
        if (p.getAttachmentId() == null) {
            throw invalid(SRTClientConstants.VALIDATIONS_ENTRY_ATTACHMENT_ID_NULL, "attachmentId");
        }
        FileInfo file = r.files.get(p.getAttachmentId());
        if (file == null) {
            throw invalid(SRTClientConstants.CORE_ERROR_ENTRY_ATTACHMENT_NOT_FOUND, p.getAttachmentId());
        }
        return SRTRegisterService.handler(r.contents.get(file.getId()), file.getMimeType(), file.getName());
    }

    synchronized ResultListOrganisms listOrganism(String app, ParamListOrganism p) throws SRTException {
        check(app, p);
        List<Actor> list = new ArrayList<Actor>();
        for (Map.Entry<String, String> o : organisms.entrySet()) {
            if (matches(p.getFilter(), o)) {
                Actor a = new Actor();
                a.setType(Actor.ORGANISM);
                a.setCode(o.getKey());
                a.setName(o.getValue());
                list.add(a);
            }
        }
        ResultListOrganisms result = new ResultListOrganisms();
        result.setOrganisms(list.toArray(new Actor[0]));
        return result;
    }

    synchronized ResultListRegisters listRegisters(String app, ParamListRegisters p) throws SRTException {
        check(app, p);
        List<Data> list = new ArrayList<Data>();
        for (Map.Entry<String, String> r : registers.entrySet()) {
            if (matches(p.getFilter(), r)) {
                list.add(data(r.getKey(), r.getValue()));
            }
        }
        ResultListRegisters result = new ResultListRegisters();
        result.setRegisters(list.toArray(new Data[0]));
        return result;
    }

    private static boolean matches(String filter, Map.Entry<String, String> item) {
        return filter == null || (item.getKey() + " " + item.getValue()).toLowerCase().contains(filter.toLowerCase());
    }

    synchronized ResultConsolidateEntries consolidateEntries(String app, ParamConsolidateEntries p)
            throws SRTException {
        check(app, p);
        if (p.getEntryIds() == null) {
            throw invalid(SRTClientConstants.VALIDATIONS_CONSOLIDATION_LIST_NULL, "entryIds");
        }
        if (p.getRegisterId() == null) {
            throw invalid(SRTClientConstants.VALIDATIONS_CONSOLIDATION_REGISTER_NULL, "registerId");
        }
        if (p.getRequestType() != 0 && p.getRequestType() != 1) {
            throw invalid(SRTClientConstants.VALIDATIONS_CONSOLIDATION_INVALID_TYPE, "requestType");
        }
        int[] results = new int[p.getEntryIds().length];
        for (int i = 0; i < results.length; i++) {
            String id = p.getEntryIds()[i];
            if (id == null) {
                throw invalid(SRTClientConstants.VALIDATIONS_CONSOLIDATION_NULL_ID_NOT_ALLOWED, "entryIds");
            }
            Record r = entries.get(id);
            if (r == null || !p.getRegisterId().equals(r.entry.getInfo().getRegister())) {
                results[i] = SRTClientConstants.RESULT_CONSOLIDATE_ENTRY_NOT_EXIST;
            } else if (r.entry.isConsolidated()) {
                results[i] = SRTClientConstants.RESULT_CONSOLIDATE_BEFORE;
            } else {
                r.entry.setConsolidated(true);
                results[i] = SRTClientConstants.RESULT_CONSOLIDATE_OK;
            }
        }
        ResultConsolidateEntries result = new ResultConsolidateEntries();
        result.setResults(results);
        return result;
    }

    // ----- records, validation and registration -----

    private Record draft(String id) throws SRTException {
        Record r = id == null ? null : drafts.get(id);
        if (r == null) {
            throw new InvalidDraftException(SRTClientConstants.CORE_ERROR_DRAFT_NOT_FOUND, "Draft not found: " + id);
        }
        return r;
    }

    private Record entry(String id) throws SRTException {
        if (id == null) {
            throw invalid(SRTClientConstants.VALIDATIONS_ENTRY_ID_NULL, "entryId");
        }
        Record r = entries.get(id);
        if (r == null) {
            throw invalid(SRTClientConstants.CORE_ERROR_ENTRY_NOT_FOUND, "Entry not found: " + id);
        }
        return r;
    }

    private static InvalidDataException invalid(int code, String what) {
        return new InvalidDataException(code, "Invalid data (" + code + "): " + what);
    }

    private static void require(Object value, int code, String what) throws SRTException {
        if (value == null || "".equals(value)) {
            throw invalid(code, what);
        }
    }

    private static void check(String app, Object param) throws SRTException {
        require(app, SRTClientConstants.VALIDATIONS_APPLICATION_NULL, "application id");
        require(param, SRTClientConstants.VALIDATIONS_INPUT_NULL, "parameters");
    }

    /** Validates the data of a new entry or draft and keeps them in a new record. */
    private Record record(Info info, Actor sender, Actor[] receiver, Data[] specificData) throws SRTException {
        require(info, SRTClientConstants.VALIDATIONS_INFO_NULL, "info");
        require(info.getSubject(), SRTClientConstants.VALIDATIONS_INFO_SUBJECT_NULL, "info.subject");
        require(info.getRegister(), SRTClientConstants.VALIDATIONS_INFO_REGISTER_NULL, "info.register");
        require(info.getOrganism(), SRTClientConstants.VALIDATIONS_INFO_ORGANISM_NULL, "info.organism");
        if (info.getRequestType() != 0 && info.getRequestType() != 1) {
            throw invalid(SRTClientConstants.VALIDATIONS_INFO_REQUEST_TYPE, "info.requestType");
        }
        require(info.getProcessType(), SRTClientConstants.VALIDATIONS_INFO_PROCESS_TYPE, "info.processType");
        if (!registers.containsKey(info.getRegister())) {
            throw invalid(SRTClientConstants.VALIDATIONS_INFO_REGISTER_NOT_FOUND, info.getRegister());
        }
        if (!organisms.containsKey(info.getOrganism())) {
            throw invalid(SRTClientConstants.VALIDATIONS_INFO_ORGANISM_NOT_FOUND, info.getOrganism());
        }
        require(sender, SRTClientConstants.VALIDATIONS_SENDER_NULL, "sender");
        if (receiver == null || receiver.length == 0) {
            throw invalid(SRTClientConstants.VALIDATIONS_RECEIVER_NULL, "receiver");
        }
        checkActor(sender, 0);
        for (Actor a : receiver) {
            require(a, SRTClientConstants.VALIDATIONS_RECEIVER_NULL, "receiver");
            checkActor(a, 100);
        }
        if (info.getRequestType() == SRTClientConstants.REQUEST_TYPE_OUTPUT && sender.getType() != Actor.ORGANISM) {
            throw invalid(SRTClientConstants.VALIDATIONS_SENDER_IS_NOT_AN_ORGANISM, "sender");
        }
        if (info.getRequestType() == SRTClientConstants.REQUEST_TYPE_INPUT && receiver[0].getType() != Actor.ORGANISM) {
            throw invalid(SRTClientConstants.VALIDATIONS_RECEIVER_IS_NOT_AN_ORGANISM, "receiver");
        }
        checkData(specificData);
        Record r = new Record();
        r.info = info;
        r.sender = sender;
        r.receiver = receiver;
        r.specificData = specificData;
        return r;
    }

    /** Codes (code, name) per actor type, for a sender; a receiver's are 100 higher. */
    private static final int[][] ACTOR_CODES = {{203, 204}, {209, 210}, {212, 213}, {224, 225}};
    private static final int[][] AGENT_CODES = {{214, 215}, {220, 221}, null, {227, 226}};

    private static void checkActor(Actor a, int offset) throws SRTException {
        int type = a.getType() >= 0 && a.getType() < 4 ? a.getType() : 0;
        require(a.getCode(), ACTOR_CODES[type][0] + offset, "actor.code");
        require(a.getName(), ACTOR_CODES[type][1] + offset, "actor.name");
        if (type == Actor.PERSON) {
            require(a.getSurname1(), SRTClientConstants.VALIDATIONS_SENDER_PERSON_SURNAME1_NULL + offset,
                    "actor.surname1");
        }
        Actor agent = a.getAgent();
        if (agent != null && agent.getType() >= 0 && agent.getType() < 4 && AGENT_CODES[agent.getType()] != null) {
            // receiver undefined agent: 326 code, 327 name (the sender's are in the other order)
            int[] codes = offset > 0 && agent.getType() == Actor.UNDEFINED ? new int[] {226, 227}
                    : AGENT_CODES[agent.getType()];
            require(agent.getCode(), codes[0] + offset, "agent.code");
            require(agent.getName(), codes[1] + offset, "agent.name");
        }
    }

    private static void checkData(Data[] data) throws SRTException {
        for (int i = 0; data != null && i < data.length; i++) {
            require(data[i], SRTClientConstants.VALIDATIONS_SPECIFIC_DATA_NULL, "specificData");
            require(data[i].getName(), SRTClientConstants.VALIDATIONS_SPECIFIC_DATA_NAME_NULL, "specificData.name");
            require(data[i].getValue(), SRTClientConstants.VALIDATIONS_SPECIFIC_DATA_VALUE_NULL, "specificData.value");
        }
    }

    private static void checkRequest(Request request) throws SRTException {
        require(request, SRTClientConstants.VALIDATIONS_REQUEST_NULL, "request");
        require(request.getData(), SRTClientConstants.VALIDATIONS_REQUEST_DATA_NULL, "request.data");
        require(request.getFileName(), SRTClientConstants.VALIDATIONS_REQUEST_FILE_NAME_NULL, "request.fileName");
        require(request.getMimeType(), SRTClientConstants.VALIDATIONS_REQUEST_MIME_TYPE_NULL, "request.mimeType");
        if (request.getFileName().matches(".*[/\\\\].*")) {
            throw invalid(SRTClientConstants.VALIDATIONS_REQUEST_FILE_NAME_INVALID, request.getFileName());
        }
    }

    /** Validates and keeps an attached file; answers its new id. */
    private String addFile(Record r, FileInfo info, byte[] content) throws SRTException {
        require(info, SRTClientConstants.VALIDATIONS_FILE_INFO_NULL, "fileInfo");
        require(info.getName(), SRTClientConstants.VALIDATIONS_FILE_INFO_NAME_NULL, "fileInfo.name");
        if (info.getName().matches(".*[/\\\\].*")) {
            throw invalid(SRTClientConstants.VALIDATIONS_FILE_INFO_NAME_INVALID, info.getName());
        }
        require(info.getMimeType(), SRTClientConstants.VALIDATIONS_FILE_INFO_MIME_TYPE_NULL, "fileInfo.mimeType");
        require(content, SRTClientConstants.VALIDATIONS_ATTACHMENT_NULL, "attachment");
        if (content.length == 0) {
            throw invalid(SRTClientConstants.VALIDATIONS_FILE_CONTENT_NULL, "attachment");
        }
        String id = "A" + (++sequence);
        info.setId(id);
        info.setFileSize(content.length);
        r.files.put(id, info);
        r.contents.put(id, content);
        return id;
    }

    /** Turns a record into an entry: id, process time, CSV code and signed receipt. */
    private void register(Record r) throws SRTException {
        Calendar now = Calendar.getInstance();
        Entry e = new Entry();
        e.setId(String.format("%s-%d-%06d", r.info.getRegister(), now.get(Calendar.YEAR), ++sequence));
        e.setInfo(r.info);
        e.setSender(r.sender);
        e.setReceiver(r.receiver);
        e.setRequestTime(r.requestTime);
        e.setProcessTime(now);
        e.setAttachments(r.files.values().toArray(new FileInfo[0]));
        e.setCsv("SRT" + hash((e.getId() + "|" + now.getTimeInMillis()).getBytes(StandardCharsets.UTF_8),
                r.request.getData()).substring(0, 24).toUpperCase());
        r.entry = e;
        String format = SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_PDF;
        for (int i = 0; r.specificData != null && i < r.specificData.length; i++) {
            if (SRTClientConstants.SPECIFIC_DATA_NAME_RECEIPT_EXTENSION.equals(r.specificData[i].getName())) {
                format = r.specificData[i].getValue();
            }
        }
        r.receipt = signer.receipt(receiptLines(r), format);
        entries.put(e.getId(), r);
    }

    private List<String[]> receiptLines(Record r) {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Entry e = r.entry;
        Info info = r.info;
        List<String[]> lines = new ArrayList<String[]>(Arrays.asList(
            new String[] {"Numero de registro", e.getId()},
            new String[] {"Tipo", info.getRequestType() == SRTClientConstants.REQUEST_TYPE_INPUT ? "Entrada" : "Salida"},
            new String[] {"Libro de registro", info.getRegister() + " " + registers.get(info.getRegister())},
            new String[] {"Organismo", info.getOrganism() + " " + organisms.get(info.getOrganism())},
            new String[] {"Asunto", info.getSubject()},
            new String[] {"Procedimiento", info.getProcessType()},
            new String[] {"Fecha de presentacion", time.format(e.getRequestTime().getTime())},
            new String[] {"Fecha de registro", time.format(e.getProcessTime().getTime())},
            new String[] {"CSV", e.getCsv()},
            new String[] {"Remitente", actor(r.sender)}));
        for (Actor a : r.receiver) {
            lines.add(new String[] {"Destinatario", actor(a)});
        }
        lines.add(new String[] {"Solicitud", r.request.getFileName() + " (" + r.request.getData().length
                + " bytes, SHA-256 " + hash(r.request.getData()) + ")"});
        for (FileInfo f : r.files.values()) {
            lines.add(new String[] {"Anexo", f.getName() + " (" + f.getFileSize() + " bytes, SHA-256 "
                    + hash(r.contents.get(f.getId())) + ")"});
        }
        return lines;
    }

    private static String actor(Actor a) {
        String text = a.getCode() + " " + a.getName();
        return a.getSurname1() == null ? text : text + " " + a.getSurname1()
                + (a.getSurname2() == null ? "" : " " + a.getSurname2());
    }

    private static Data data(String name, String value) {
        Data d = new Data();
        d.setName(name);
        d.setValue(value);
        return d;
    }

    static String hash(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
