/*
 * Exercises the static helpers of Utils, one group per test, with no state shared between tests:
 * each test builds its inputs, calls Utils and compares the result with values computed
 * independently or spelled out in full. The private helpers build the fixtures and the expected
 * maps, and checkRelation takes the nested agent out of a relation document after checkHeader has
 * verified its fixed header.
 */
package es.ralranor.bent.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Agent;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.User;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.util.ByteArrayDataSource;

import org.junit.Test;

/** Hashes, CSV codes, bean copying, toString, dates and the relation/agent/signer documents. */
public class UtilsTest {

	@Test
	public void generateHashIsBase64OfSha1AndFailsAsUtilsCoreError() throws Exception {
		// The non-ASCII content shows that the hash covers exactly the UTF-8 bytes in the
		// DataHandler; the expected value is computed here with the JDK's SHA-1 and standard
		// Base64.
		for (String content : new String[] { "%PDF-1.4 solicitud", "anexo con \u00f1 y tildes \u00e1\u00e9" }) {
			byte[] bytes = content.getBytes(StandardCharsets.UTF_8);
			String expected = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(bytes));
			assertEquals(expected, Utils.generateHash(new DataHandler(new ByteArrayDataSource(bytes, "application/pdf"))));
		}
		// A data source whose stream is null yields a null hash rather than an exception.
		assertNull(Utils.generateHash(new DataHandler(source(null))));
		// Every stream that the hash opens is closed.
		final int[] open = { 0 };
		Utils.generateHash(new DataHandler(new ByteArrayDataSource(new byte[0], "application/pdf") {
			@Override
			public InputStream getInputStream() {
				open[0]++;
				return new ByteArrayInputStream(new byte[] { 1, 2 }) {
					@Override
					public void close() {
						open[0]--;
					}
				};
			}
		}));
		assertEquals(0, open[0]);
		try {
			// An IOException from the stream reaches the caller as InternalCoreException; fail
			// runs only if nothing is thrown.
			Utils.generateHash(new DataHandler(source(new IOException("unreadable"))));
			fail("an unreadable attachment has no hash");
		} catch (InternalCoreException e) {
			assertEquals("UTILSCORE_GENERATEHASH_01", e.getCode());
		}
	}

	@Test
	public void generateCsvGivesNewBentCodes() {
		String first = Utils.generateCsv();
		String second = Utils.generateCsv();
		// A code has 20 characters: CSV, then 13 digits or upper-case letters, then BENT; only two
		// consecutive calls are checked for difference.
		assertTrue(first, first.matches("CSV[0-9A-Z]{13}BENT"));
		assertTrue(second, second.matches("CSV[0-9A-Z]{13}BENT"));
		assertNotEquals(first, second);
	}

	@Test
	public void cloneObjectCopiesDirectAndInverseMatchings() {
		User user = user("12345678Z", "Ana", "Gil", "Ruiz");
		Map<String, String> matching = new HashMap<String, String>();
		// Keys name source properties and values name target properties, so nif is read from the
		// User and written as the Agent's identificationNumber.
		matching.put("nif", "identificationNumber");
		matching.put("name", "name");
		matching.put("surname1", "missingField");

		// Direct: source getter by key, target setter by value; a field without accessor is skipped.
		Agent agent = new Agent();
		// Category is not mapped, so its surviving value shows that copying into an existing
		// object writes only the mapped properties.
		agent.setCategory("Empleado P\u00fablico");
		Utils.cloneObject(user, matching, agent);
		assertEquals("12345678Z", agent.getIdentificationNumber());
		assertEquals("Ana", agent.getName());
		assertEquals("Empleado P\u00fablico", agent.getCategory());

		// Inverse: keys are the target's fields, values the source's.
		User back = new User();
		back.setSurname1("Gil");
		agent.setIdentificationNumber("87654321X");
		// With inverse set, agent.getIdentificationNumber feeds back.setNif, and the missingField
		// pair finds no getter on Agent, so surname1 keeps Gil.
		Utils.cloneObject(agent, matching, back, true);
		assertEquals("87654321X", back.getNif());
		assertEquals("Ana", back.getName());
		assertEquals("Gil", back.getSurname1());

		// The Class overloads create the target themselves, so any property that nothing is copied
		// to stays null: surname1 here and category below.
		User created = Utils.cloneObject(agent, matching, User.class, true);
		assertEquals("87654321X", created.getNif());
		assertEquals("Ana", created.getName());
		assertNull(created.getSurname1());
		Agent direct = Utils.cloneObject(user, matching, Agent.class);
		assertEquals("12345678Z", direct.getIdentificationNumber());
		assertNull(direct.getCategory());
		// List is an interface that cannot be instantiated, and in that case the copy returns null
		// instead of throwing.
		assertNull(Utils.cloneObject(user, matching, List.class));
	}

	@Test
	public void toStringListsEveryGetter() {
		String text = Utils.toString(user("12345678Z", "Ana", "Gil", null));
		assertTrue(text, text.startsWith("es.ralranor.siu.core.ws.v2.data.User@"));
		for (String field : new String[] { "getNif:12345678Z;", "getName:Ana;", "getSurname1:Gil;", "getSurname2:null;",
				"getOrganismCode:null;", "getClass:class es.ralranor.siu.core.ws.v2.data.User;" }) {
			assertTrue(text, text.contains(field));
		}
		// Six getters give six pieces: split drops the empty string after the last semicolon, and
		// the class prefix joins the first piece, so one more getter on User would fail this
		// check.
		assertEquals(6, text.split(";").length);
		// A failing getter keeps its name with an empty value.
		assertTrue(Utils.toString(new Failing()).contains("getBroken:;"));
		assertEquals("null", Utils.toString(null));
	}

	@Test
	public void datesRoundToTheDayAndFormatIso() {
		Calendar cal = Calendar.getInstance();
		// clear zeroes every field, so only the values set next count; all dates here use the
		// default time zone.
		cal.clear();
		cal.set(2021, Calendar.MARCH, 15, 13, 45, 30);
		cal.set(Calendar.MILLISECOND, 250);
		Date date = cal.getTime();
		cal.set(2021, Calendar.MARCH, 15, 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		// 2021-03-15 13:45:30.250 rounds down to 00:00:00.000 of the same day and up to
		// 23:59:59.999.
		assertEquals(cal.getTime(), Utils.dateToDayStart(date));
		cal.set(2021, Calendar.MARCH, 15, 23, 59, 59);
		cal.set(Calendar.MILLISECOND, 999);
		assertEquals(cal.getTime(), Utils.dateToDayEnd(date));
		// No date means today.
		assertEquals(Utils.dateToDayStart(new Date()), Utils.dateToDayStart(null));
		// 86399999 ms is one day (86400000 ms) less one, so with no date the day end is the last
		// millisecond of today.
		assertEquals(Utils.dateToDayStart(null).getTime() + 86399999L, Utils.dateToDayEnd(null).getTime());

		// The format has no milliseconds or zone, so the 250 ms are dropped; a null date gives the
		// empty string.
		assertEquals("2021-03-15T13:45:30", Utils.fechaISO86012004(date));
		assertEquals("", Utils.fechaISO86012004(null));
	}

	@Test
	public void relationAgentAndSignerDocuments() throws Exception {
		Role role = new Role();
		role.setRoleCode("JS");
		role.setDescription("Jefe de Servicio");
		Document issuer = new Document();
		// The prior entry, previo, must be gone afterwards, because checkRelation compares all of
		// the metadata except the agent.
		issuer.setMetadata(new HashMap<String, Object>(map("previo", "x")));
		// The relation is written into the given document, and that same object is returned.
		assertSame(issuer, Utils.generateIssuerRelation(issuer, user("12345678Z", "Ana", "Gil", "Ruiz"), "A0001", role));
		Document agent = checkRelation(issuer, "APORTADOR");
		// The display name joins the name and both surnames with single spaces; N marks a person,
		// and the organism, role code and description come straight from the arguments.
		assertEquals(map("agente_nti_tipo_entidad", "Agente", "agente_nti_categoria", "Empleado P\u00fablico",
				"agente_ident_tipo_identif", "N", "agente_ident_identificacion", "12345678Z", "agente_desc_nombre", "Ana Gil Ruiz",
				"agente_func_organismo", "A0001", "agente_func_cargo", "JS", "agente_func_descrip_cargo", "Jefe de Servicio"),
				agent.getMetadata());

		Organism organism = new Organism();
		organism.setOrganismCode("A0002");
		organism.setName("Direccion General de Tributos");
		Document producer = Utils.generateProducerOrganismRelation(new Document(), organism);
		agent = checkRelation(producer, "ORGANISMO PRODUCTOR");
		// An organism agent has category Organismo, identifier type S and its code as identifier,
		// with no post fields.
		assertEquals(map("agente_nti_tipo_entidad", "Agente", "agente_nti_categoria", "Organismo", "agente_ident_tipo_identif", "S",
				"agente_ident_identificacion", "A0002", "agente_desc_nombre", "Direccion General de Tributos"), agent.getMetadata());

		// A suggested signer is an agent document on its own, not wrapped in a relation, and it
		// carries an empty department entry that the issuer's agent lacks.
		Document signer = Utils.createSuggestedSigner(user("87654321X", "Luis", "Sanz", "Mora"), "A0003", "DG", "Director General");
		checkHeader(signer, "dga_paega_firmante_prop", "firmante_propuesto");
		assertEquals(map("agente_nti_tipo_entidad", "Agente", "agente_nti_categoria", "Empleado P\u00fablico",
				"agente_ident_tipo_identif", "N", "agente_ident_identificacion", "87654321X", "agente_desc_nombre", "Luis Sanz Mora",
				"agente_func_organismo", "A0003", "agente_func_departamento", "", "agente_func_cargo", "DG",
				"agente_func_descrip_cargo", "Director General"), signer.getMetadata());
	}

	/** Checks a relation document (its metadata replaced) and returns its nested agent document. */
	private static Document checkRelation(Document relation, String role) {
		checkHeader(relation, "dga_paega_relacion", "relacion");
		// Working on a copy lets the nested agent be removed for comparison without changing the
		// document's own map.
		Map<String, Object> metadata = new HashMap<String, Object>(relation.getMetadata());
		Document agent = (Document) metadata.remove("agente");
		assertEquals(map("relacion_rol", role, "relacion_fecha_inicio", "", "relacion_fecha_fin", ""), metadata);
		checkHeader(agent, "dga_paega_agente", "agente");
		return agent;
	}

	private static void checkHeader(Document document, String type, String name) {
		assertEquals("BENT", document.getApplicationCode());
		assertEquals("Bandeja de entrada", document.getApplicationName());
		assertEquals(type, document.getType());
		assertEquals(name, document.getName());
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new HashMap<String, Object>();
		// Arguments alternate key and value; an odd count throws ArrayIndexOutOfBoundsException at
		// the last key.
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put((String) keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	private static User user(String nif, String name, String surname1, String surname2) {
		User user = new User();
		user.setNif(nif);
		user.setName(name);
		user.setSurname1(surname1);
		user.setSurname2(surname2);
		return user;
	}

	/** A data source that yields no stream, or fails with the given error. */
	private static DataSource source(final IOException error) {
		return new ByteArrayDataSource(new byte[0], "application/pdf") {
			@Override
			public InputStream getInputStream() throws IOException {
				if (error != null) {
					throw error;
				}
				return null;
			}
		};
	}

	public static class Failing {
		public String getBroken() {
			throw new IllegalStateException("broken");
		}
	}
}
