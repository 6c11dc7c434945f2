/* Stand-in for the CCSV document repository: documents, metadata, signatures, relations, extra info and administrative files, in memory. */
package es.ralranor.ccsv.core.ws;

import com.quarenia.asf.securityagent.SecurityAgentSS;

import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentFilter;
import es.ralranor.ccsv.core.util.data.DocumentSearchResult;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.util.data.FileFilter;
import es.ralranor.ccsv.core.ws.data.Result;
import es.ralranor.ccsv.core.ws.data.adminfile.*;
import es.ralranor.ccsv.core.ws.data.documentmetadata.*;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.*;
import es.ralranor.paea.commons.csv.CSVGenerator;
import es.ralranor.paea.commons.csv.ICSVGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import jfactory.exchange.ResultInfo;

import org.apache.commons.io.IOUtils;

/**
 * One in-memory repository behind the three CCSV services, keyed by CSV code (new codes from CSVGenerator).
 * The constructor gets the required metadata keys of each document type, and of each structured metadata
 * name (e.g. "relacion"); a type not in that map is an error. Values that are null, "" or an empty array
 * count as missing. Documents and metadata handed in or out are copied (nested Documents, arrays and maps
 * too), so callers' later changes to them never reach the store. Signatures are not copied: the Signature
 * objects handed in are stored and handed back as they are. Error codes: see the constants; returnCode is OK or ERROR.
 */
public class MemoryDocumentRepository implements IDocumentMetadataSignatureService,
		IDocumentMetadataSignatureExtraInfoService, IAdministrativeFileService {

	public static final int INVALID_METADATA = 101, INVALID_SIGNATURE = 102, CSV_TAKEN = 103, UNKNOWN_CSV = 112, NO_CONTENT = 113;
	/** Role of the relation from an administrative file to each document added to it. */
	public static final String FILE_DOCUMENT_ROLE = "EXPEDIENTE";

	/** A stored document (content kept as bytes), its signatures, extra info and child relations {csv, role}. */
	private static class Stored {
		Document doc;
		byte[] content;
		boolean adminFile;
		ArrayList<Signature> signatures = new ArrayList<>();
		HashMap<String, Object> extra = new HashMap<>();
		List<String[]> children = new ArrayList<>();
	}

	private final Map<String, String[]> requiredKeys;
	private final Map<String, Stored> store = new LinkedHashMap<>();
	private final ICSVGenerator csvGenerator = new CSVGenerator();

	/** requiredKeys: document type (or structured metadata name) to the metadata keys it requires. */
	public MemoryDocumentRepository(Map<String, String[]> requiredKeys) {
		this.requiredKeys = new HashMap<>(requiredKeys);
	}

	// ---- documents and metadata

	/** Stores the document under its CSV, or a new one when it has none; the id answered is the CSV. */
	public synchronized ResultCreateDocument createDocument(ParamCreateDocument p) {
		ResultCreateDocument r = new ResultCreateDocument();
		Stored s = create(p.getDocument(), bytes(p.getDocument().getContent()));
		if (s == null) {
			return error(r, CSV_TAKEN, "CSV already stored: " + p.getDocument().getCsv());
		}
		r.setId(s.doc.getCsv());
		return ok(r);
	}

	public synchronized ResultGetDocumentByCSV getDocumentByCSV(ParamGetDocumentByCSV p) {
		ResultGetDocumentByCSV r = new ResultGetDocumentByCSV();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		r.setDocument(out(s, true));
		if (p.isAttachSignatures()) {
			r.getDocument().setSignatures(new ArrayList<>(s.signatures));
		}
		return ok(r);
	}

	public synchronized ResultGetDocumentContentByCSV getDocumentContentByCSV(ParamGetDocumentContentByCSV p) {
		ResultGetDocumentContentByCSV r = new ResultGetDocumentContentByCSV();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		if (s.content == null) {
			return error(r, NO_CONTENT, "Document " + p.getCsv() + " has no content");
		}
		r.setContent(out(s, true).getContent());
		return ok(r);
	}

	/** The document without content. */
	public synchronized ResultGetDocumentMetadata getDocumentMetadata(ParamGetDocumentMetadata p) {
		ResultGetDocumentMetadata r = new ResultGetDocumentMetadata();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		r.setDocument(out(s, false));
		return ok(r);
	}

	/** The named metadata that the document holds (names it lacks are left out). */
	public synchronized ResultGetMetadata getMetadata(ParamGetMetadata p) {
		ResultGetMetadata r = new ResultGetMetadata();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		r.setMetadata(pick(s.doc.getMetadata(), p.getMetadataNames()));
		return ok(r);
	}

	/**
	 * A copy of the document whose metadata has every required key of the type ("" when absent), the type in
	 * dea_desc_tipo_documento and the CSV in dea_ident_csv (a new CSV when the document has none). Nothing is stored.
	 */
	public synchronized ResultInitializeDocumentMetadata initializeDocumentMetadata(ParamInitializeDocumentMetadata p) {
		ResultInitializeDocumentMetadata r = new ResultInitializeDocumentMetadata();
		String[] keys = requiredKeys.get(p.getDocumentType());
		if (keys == null) {
			return error(r, INVALID_METADATA, "Unknown document type " + p.getDocumentType());
		}
		Document d = copyDoc(p.getDocument(), true);
		if (empty(d.getCsv())) {
			d.setCsv(newCsv(d.getApplicationCode()));
		}
		HashMap<String, Object> m = d.getMetadata() == null ? new HashMap<String, Object>() : d.getMetadata();
		for (String k : keys) {
			if (!m.containsKey(k)) {
				m.put(k, "");
			}
		}
		m.put("dea_desc_tipo_documento", p.getDocumentType());
		m.put("dea_ident_csv", d.getCsv());
		d.setMetadata(m);
		r.setDocument(d);
		return ok(r);
	}

	/** One MetadataValueVerification per required key of the type that the document's metadata lacks or leaves empty. */
	public synchronized ResultVerifyDocumentMetadata verifyDocumentMetadata(ParamVerifyDocumentMetadata p) {
		ResultVerifyDocumentMetadata r = new ResultVerifyDocumentMetadata();
		String[] keys = requiredKeys.get(p.getDocumentType());
		if (keys == null) {
			return error(r, INVALID_METADATA, "Unknown document type " + p.getDocumentType());
		}
		r.setMetadataValueVerificationList(missing(p.getDocument().getMetadata(), Arrays.asList(keys)));
		return checked(r, r.getMetadataValueVerificationList());
	}

	/** Replaces the stored metadata with the document's. */
	public synchronized ResultUpdateDocumentMetadata updateDocumentMetadata(ParamUpdateDocumentMetadata p) {
		ResultUpdateDocumentMetadata r = new ResultUpdateDocumentMetadata();
		Stored s = store.get(p.getDocument().getCsv());
		if (s == null) {
			return unknown(r, p.getDocument().getCsv());
		}
		HashMap<String, Object> m = copyMap(p.getDocument().getMetadata());
		s.doc.setMetadata(m == null ? new HashMap<String, Object>() : m);
		return ok(r);
	}

	/** Sets the given metadata; with addValues an array value is appended to the stored array instead. */
	public synchronized ResultUpdateMetadata updateMetadata(ParamUpdateMetadata p) {
		ResultUpdateMetadata r = new ResultUpdateMetadata();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		HashMap<String, Object> m = s.doc.getMetadata();
		for (Map.Entry<String, Object> e : p.getNewMetadata().entrySet()) {
			Object v = copy(e.getValue());
			Object old = m.get(e.getKey());
			if (p.isAddValues() && old instanceof Object[] && v instanceof Object[]) {
				Object[] a = (Object[]) old, b = (Object[]) v;
				Object[] sum = Arrays.copyOf(a, a.length + b.length, Object[].class);
				System.arraycopy(b, 0, sum, a.length, b.length);
				v = sum;
			}
			m.put(e.getKey(), v);
		}
		return ok(r);
	}

	public synchronized ResultUpdateSimpleMetadata updateSimpleMetadata(ParamUpdateSimpleMetadata p) {
		ResultUpdateSimpleMetadata r = new ResultUpdateSimpleMetadata();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		s.doc.getMetadata().put(p.getMetadataName(), p.getValue());
		return ok(r);
	}

	/** The state is the metadata dea_desc_estado. */
	public synchronized ResultChangeState changeState(ParamChangeState p) {
		ResultChangeState r = new ResultChangeState();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		s.doc.getMetadata().put("dea_desc_estado", p.getState());
		return ok(r);
	}

	// ---- signatures

	public synchronized ResultCreateSignature createSignature(ParamCreateSignature p) {
		ResultCreateSignature r = new ResultCreateSignature();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		s.signatures.add(p.getSignature());
		return ok(r);
	}

	/**
	 * Checks the signature with the ASF security agent over the content (over nothing when attached), then
	 * stores it (data in Base64, signatureType as the number given, date now); with createDocument the
	 * document is created first, and neither is stored when the check fails.
	 */
	public synchronized ResultCreateAndVerifySignature createAndVerifySignature(ParamCreateAndVerifySignature p) {
		ResultCreateAndVerifySignature r = new ResultCreateAndVerifySignature();
		Document d = p.isCreateDocument() ? p.getDocument() : null;
		Stored s = d == null ? store.get(p.getCsv()) : null;
		if (d == null && s == null) {
			return unknown(r, p.getCsv());
		}
		if (d != null && d.getCsv() != null && store.containsKey(d.getCsv())) {
			return error(r, CSV_TAKEN, "CSV already stored: " + d.getCsv());
		}
		byte[] content = d != null ? bytes(d.getContent()) : s.content;
		String sign = Base64.getEncoder().encodeToString(bytes(p.getSignature()));
		ResultInfo check = SecurityAgentSS.checkSignedDataS(p.isAttachedSignature() ? null : content, sign,
				p.getSignatureType(), null, "CCSV");
		if (check == null || check.getError()) {
			return error(r, INVALID_SIGNATURE, check == null ? "Signature not checked" : check.getMessage());
		}
		if (d != null) {
			s = create(d, content);
		}
		Signature signature = new Signature();
		signature.setData(sign);
		signature.setSignatureType(String.valueOf(p.getSignatureType()));
		signature.setDate(iso(new Date()));
		s.signatures.add(signature);
		return ok(r);
	}

	public synchronized ResultGetDocumentSignatures getDocumentSignatures(ParamGetDocumentSignatures p) {
		ResultGetDocumentSignatures r = new ResultGetDocumentSignatures();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		r.setSignatures(new ArrayList<>(s.signatures));
		return ok(r);
	}

	// ---- relations and search

	/** Relates the child to the parent with the relationship's role. */
	public synchronized ResultCreateRelationship createRelationship(ParamCreateRelationship p) {
		ResultCreateRelationship r = new ResultCreateRelationship();
		Stored parent = store.get(p.getCsvParent());
		if (parent == null || !store.containsKey(p.getCsvChild())) {
			return unknown(r, parent == null ? p.getCsvParent() : p.getCsvChild());
		}
		parent.children.add(new String[] { p.getCsvChild(), p.getRelationship().getRole() });
		return ok(r);
	}

	/** The children of the document (CHILD is the only direction), with the asked metadata (all when none is asked). */
	public synchronized ResultGetRelatedDocuments getRelatedDocuments(ParamGetRelatedDocuments p) {
		ResultGetRelatedDocuments r = new ResultGetRelatedDocuments();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		List<DocumentTreeNode> nodes = new ArrayList<>();
		for (String[] child : s.children) {
			Stored c = store.get(child[0]);
			DocumentTreeNode node = new DocumentTreeNode();
			node.setDocument(out(c, p.isAddContent()));
			node.getDocument().setMetadata(pick(c.doc.getMetadata(), p.getMetadataNames()));
			node.setRole(child[1]);
			nodes.add(node);
		}
		r.setDocumentTreeNodes(nodes.toArray(new DocumentTreeNode[nodes.size()]));
		return ok(r);
	}

	/**
	 * Documents (DOCUMENTO is the only search type) that match any file filter: the stored type equals its
	 * documentumType (when set) and, when it has document filters, every filter of one of them matches (IN: the
	 * metadata value is one of the filter's values). Each hit has the CSV and the listed metadata.
	 */
	public synchronized ResultSearch search(ParamSearch p) {
		ResultSearch r = new ResultSearch();
		List<DocumentSearchResult> hits = new ArrayList<>();
		for (Stored s : store.values()) {
			if (matches(s.doc, p.getFileFilter())) {
				DocumentSearchResult hit = new DocumentSearchResult();
				hit.setCsv(s.doc.getCsv());
				hit.setMetadata(pick(s.doc.getMetadata(), p.getMetadataList()));
				hits.add(hit);
			}
		}
		r.setDocumentSearchResult(hits.toArray(new DocumentSearchResult[hits.size()]));
		return ok(r);
	}

	private static boolean matches(Document d, FileFilter[] fileFilters) {
		for (FileFilter f : fileFilters == null ? new FileFilter[0] : fileFilters) {
			if (f.getDocumentumType() != null && !f.getDocumentumType().equals(d.getType())) {
				continue;
			}
			if (f.getDocumentFilterList() == null || f.getDocumentFilterList().length == 0) {
				return true;
			}
			for (DocumentFilter df : f.getDocumentFilterList()) {
				boolean all = true;
				for (Filter filter : df.getFilters() == null ? new Filter[0] : df.getFilters()) {
					Object v = d.getMetadata().get(filter.getName());
					all &= v != null && filter.getValue() != null && Arrays.asList(filter.getValue()).contains(v.toString());
				}
				if (all) {
					return true;
				}
			}
		}
		return false;
	}

	// ---- extra info: a metadata map kept per document beside its metadata

	public synchronized ResultGetDocumentMetadataExtraInfo getDocumentMetadataExtraInfo(ParamGetDocumentMetadataExtraInfo p) {
		ResultGetDocumentMetadataExtraInfo r = new ResultGetDocumentMetadataExtraInfo();
		Stored s = store.get(p.getCsv());
		if (s == null) {
			return unknown(r, p.getCsv());
		}
		DocumentExtraInfo info = new DocumentExtraInfo();
		info.setCsv(p.getCsv());
		info.setMetadata(copyMap(s.extra));
		r.setDocumentExtraInfo(info);
		return ok(r);
	}

	/** Sets the given extra-info values, keeping the others. */
	public synchronized ResultUpdateDocumentMetadataExtraInfo updateDocumentMetadataExtraInfo(ParamUpdateDocumentMetadataExtraInfo p) {
		ResultUpdateDocumentMetadataExtraInfo r = new ResultUpdateDocumentMetadataExtraInfo();
		DocumentExtraInfo info = p.getDocumentExtraInfo();
		Stored s = store.get(info.getCsv());
		if (s == null) {
			return unknown(r, info.getCsv());
		}
		s.extra.putAll(copyMap(info.getMetadata()));
		return ok(r);
	}

	/** The document must exist, and every value of the given extra info must be non-empty. */
	public synchronized ResultVerifyDocumentMetadataExtraInfo verifyDocumentMetadataExtraInfo(ParamVerifyDocumentMetadataExtraInfo p) {
		ResultVerifyDocumentMetadataExtraInfo r = new ResultVerifyDocumentMetadataExtraInfo();
		DocumentExtraInfo info = p.getDocument();
		if (!store.containsKey(info.getCsv())) {
			return unknown(r, info.getCsv());
		}
		r.setMetadataValueVerificationList(missing(info.getMetadata(), info.getMetadata().keySet()));
		return checked(r, r.getMetadataValueVerificationList());
	}

	/** An empty structured metadata: a Document named metadataName whose metadata has its required keys set to "". */
	public synchronized ResultInitializeStructuredMetadataExtraInfo initializeStructuredMetadataExtraInfo(
			ParamInitializeStructuredMetadataExtraInfo p) {
		ResultInitializeStructuredMetadataExtraInfo r = new ResultInitializeStructuredMetadataExtraInfo();
		String[] keys = requiredKeys.get(p.getMetadataName());
		if (keys == null) {
			return error(r, INVALID_METADATA, "Unknown structured metadata " + p.getMetadataName());
		}
		Document d = new Document();
		d.setName(p.getMetadataName());
		d.setMetadata(new HashMap<String, Object>());
		for (String k : keys) {
			d.getMetadata().put(k, "");
		}
		r.setDocument(d);
		return ok(r);
	}

	// ---- administrative files: stored as documents whose content is a copy of their content document's

	/** A new file (not stored yet) with a new CSV and its metadata taken from the request. */
	public synchronized ResultInitializeAdministrativeFileMetadata initializeAdministrativeFileMetadata(
			ParamInitializeAdministrativeFileMetadata p) {
		ResultInitializeAdministrativeFileMetadata r = new ResultInitializeAdministrativeFileMetadata();
		HashMap<String, Object> m = new HashMap<>();
		AdministrativeFile f = new AdministrativeFile();
		f.setCsv(newCsv(p.getApplicationCode()));
		m.put("dea_ident_csv", f.getCsv());
		m.put("dea_desc_tipo_documento", p.getType());
		m.put("dea_desc_nombre", p.getName());
		m.put("dea_desc_descripcion", p.getDescription());
		m.put("dea_ident_fecha_captura", p.getDate() == null ? null : iso(p.getDate()));
		m.put("exp_desc_numero", p.getNumber());
		f.setMetadata(m);
		r.setAdministrativeFile(f);
		return ok(r);
	}

	/** Stores the file with the content of an existing document; id and content id are the two CSVs. */
	public synchronized ResultOpenAdministrativeFile openAdministrativeFile(ParamOpenAdministrativeFile p) {
		ResultOpenAdministrativeFile r = new ResultOpenAdministrativeFile();
		if (p.isCreateAdminFileContent()) {
			return error(r, NO_CONTENT, "Creating the file content is not supported; give an existing content CSV");
		}
		Stored content = store.get(p.getAdminFileContentCsv());
		if (content == null) {
			return unknown(r, p.getAdminFileContentCsv());
		}
		Document d = new Document();
		d.setCsv(p.getAdminFile().getCsv());
		d.setMetadata(p.getAdminFile().getMetadata());
		Stored s = create(d, content.content);
		if (s == null) {
			return error(r, CSV_TAKEN, "CSV already stored: " + d.getCsv());
		}
		s.adminFile = true;
		r.setId(s.doc.getCsv());
		r.setAdminFileContentId(p.getAdminFileContentCsv());
		return ok(r);
	}

	public synchronized ResultAddDocumentToAdminFile addDocumentToAdminFile(ParamAddDocumentToAdminFile p) {
		return addDocuments(new ResultAddDocumentToAdminFile(), p.getCsv(), new String[] { p.getContentCsv() });
	}

	/** All or nothing: an unknown CSV adds none. */
	public synchronized ResultAddDocumentsToAdminFile addDocumentsToAdminFile(ParamAddDocumentsToAdminFile p) {
		return addDocuments(new ResultAddDocumentsToAdminFile(), p.getCsv(), p.getContentsCsv());
	}

	private <R extends Result> R addDocuments(R r, String fileCsv, String[] csvs) {
		Stored file = store.get(fileCsv);
		if (file == null || !file.adminFile) {
			return error(r, UNKNOWN_CSV, "No administrative file with CSV " + fileCsv);
		}
		List<String> unknown = new ArrayList<>();
		for (String csv : csvs) {
			if (!store.containsKey(csv)) {
				unknown.add(csv);
			}
		}
		if (!unknown.isEmpty()) {
			return error(r, UNKNOWN_CSV, "No document with CSV " + String.join(", ", unknown));
		}
		for (String csv : csvs) {
			file.children.add(new String[] { csv, FILE_DOCUMENT_ROLE });
		}
		return ok(r);
	}

	public synchronized ResultGetAdministrativeFile getAdministrativeFile(ParamGetAdministrativeFile p) {
		ResultGetAdministrativeFile r = new ResultGetAdministrativeFile();
		Stored s = store.get(p.getCsv());
		if (s == null || !s.adminFile) {
			return error(r, UNKNOWN_CSV, "No administrative file with CSV " + p.getCsv());
		}
		AdministrativeFile f = new AdministrativeFile();
		f.setCsv(p.getCsv());
		f.setMetadata(copyMap(s.doc.getMetadata()));
		r.setAdministrativeFile(f);
		if (p.isIncludeContent()) {
			r.setContent(out(s, true).getContent());
		}
		return ok(r);
	}

	// ---- helpers

	/** Stores a copy of d under its CSV (a new one when it has none, also put in dea_ident_csv); null when the CSV is taken. */
	private Stored create(Document d, byte[] content) {
		String csv = empty(d.getCsv()) ? newCsv(d.getApplicationCode()) : d.getCsv();
		if (store.containsKey(csv)) {
			return null;
		}
		Stored s = new Stored();
		s.doc = copyDoc(d, false);
		s.doc.setCsv(csv);
		if (s.doc.getMetadata() == null) {
			s.doc.setMetadata(new HashMap<String, Object>());
		}
		s.doc.getMetadata().put("dea_ident_csv", csv);
		s.content = content;
		store.put(csv, s);
		return s;
	}

	private String newCsv(String applicationCode) {
		return csvGenerator.generateCSV(applicationCode == null ? "CCSV" : applicationCode, "01");
	}

	/** A copy of the stored document, with its content (typed by its format) when asked. */
	private static Document out(Stored s, boolean withContent) {
		Document d = copyDoc(s.doc, false);
		if (withContent && s.content != null) {
			String type = s.doc.getFormat() == null ? "application/octet-stream" : s.doc.getFormat();
			d.setContent(new DataHandler(new ByteArrayDataSource(s.content, type)));
		}
		return d;
	}

	private static Document copyDoc(Document d, boolean withContent) {
		Document c = new Document();
		c.setCsv(d.getCsv());
		c.setType(d.getType());
		c.setName(d.getName());
		c.setApplicationCode(d.getApplicationCode());
		c.setApplicationName(d.getApplicationName());
		c.setFormat(d.getFormat());
		c.setExtension(d.getExtension());
		c.setContent(withContent ? d.getContent() : null);
		c.setMetadata(copyMap(d.getMetadata()));
		return c;
	}

	@SuppressWarnings("unchecked")
	private static Object copy(Object v) {
		if (v instanceof Document) {
			return copyDoc((Document) v, true);
		}
		if (v instanceof Object[]) {
			Object[] a = ((Object[]) v).clone();
			for (int i = 0; i < a.length; i++) {
				a[i] = copy(a[i]);
			}
			return a;
		}
		return v instanceof Map ? copyMap((Map<String, Object>) v) : v;
	}

	private static HashMap<String, Object> copyMap(Map<String, Object> m) {
		if (m == null) {
			return null;
		}
		HashMap<String, Object> c = new HashMap<>();
		for (Map.Entry<String, Object> e : m.entrySet()) {
			c.put(e.getKey(), copy(e.getValue()));
		}
		return c;
	}

	/** Copies of the named metadata present in m; all of them when names is null. */
	private static HashMap<String, Object> pick(HashMap<String, Object> m, String[] names) {
		if (names == null) {
			return copyMap(m);
		}
		HashMap<String, Object> c = new HashMap<>();
		for (String n : names) {
			if (m.containsKey(n)) {
				c.put(n, copy(m.get(n)));
			}
		}
		return c;
	}

	private static List<MetadataValueVerification> missing(Map<String, Object> m, Collection<String> keys) {
		List<MetadataValueVerification> failed = new ArrayList<>();
		for (String k : keys) {
			Object v = m == null ? null : m.get(k);
			if (empty(v) || v instanceof Object[] && ((Object[]) v).length == 0) {
				MetadataValueVerification f = new MetadataValueVerification();
				f.setMetadataName(k);
				f.setErrorMessage("Required metadata " + k + " has no value");
				failed.add(f);
			}
		}
		return failed;
	}

	private static boolean empty(Object v) {
		return v == null || "".equals(v.toString());
	}

	private static byte[] bytes(DataHandler dh) {
		if (dh == null) {
			return null;
		}
		try (InputStream in = dh.getInputStream()) {
			return IOUtils.toByteArray(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static String iso(Date date) {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date);
	}

	private static <R extends Result> R checked(R r, List<MetadataValueVerification> failed) {
		return failed.isEmpty() ? ok(r) : error(r, INVALID_METADATA, failed.size() + " required metadata without value");
	}

	private static <R extends Result> R unknown(R r, String csv) {
		return error(r, UNKNOWN_CSV, "No document with CSV " + csv);
	}

	private static <R extends Result> R ok(R r) {
		r.setReturnCode("OK");
		return r;
	}

	private static <R extends Result> R error(R r, int code, String message) {
		r.setReturnCode("ERROR");
		r.setErrorCode(code);
		r.setErrorMessage(message);
		return r;
	}
}
