/*
 * Checks the signature helpers in Utils against CAdES signatures made by TestSignatures: detached
 * verification into SignData, the integrity check, elevation into a Signature with its signers,
 * and the mapping of verification results to messages. Each check signs DATA and also tries the
 * same signature against OTHER, which differs in one character, to cover the refusal path. The
 * application and verify operation ids are set in CoreConfig before every test, and the helpers
 * are expected to read them from there.
 */
package es.ralranor.bent.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quarenia.asf.securityagent.SecurityAgentSS;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;

import es.ralranor.bent.core.TestSignatures;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.util.CollectionStore;
import org.junit.Before;
import org.junit.Test;

/** Signatures verified and elevated through the ASF security agent. */
public class UtilsSignatureTest {

	/**
	 * DATA and OTHER differ only in their last digit, so any mismatch comes from the content
	 * alone.
	 */
	private static final byte[] DATA = "Solicitud de registro 2024/0001".getBytes(StandardCharsets.UTF_8);
	private static final byte[] OTHER = "Solicitud de registro 2024/0002".getBytes(StandardCharsets.UTF_8);

	@Before
	public void configure() {
		// The instance is discarded; the settings are expected to be shared with the helpers.
		CoreConfig config = new CoreConfig();
		config.setApplicationId("BENT");
		config.setOperationIdVerify("VERIFY");
	}

	@Test
	public void verifySignDetachedReadsSignersAndRejectsSignatureOverOtherData() throws Exception {
		// One second of slack on the lower bound of the signing time.
		long before = System.currentTimeMillis() - 1000;
		// Each row is common name, NIF and organization; the second signer has both a common name
		// and an organization.
		String[][] signers = { { "Ana Gil Ruiz", "11111111H", null }, { "Luis Sanz Mora", "22222222J", "Consejeria de Hacienda" } };
		for (String[] s : signers) {
			String sign = TestSignatures.signBase64(DATA, s[0], s[1], s[2]);
			SignData valid = Utils.getVerifySignDetached(DATA, sign, 7);
			assertEquals(Boolean.TRUE, valid.getSignState());
			assertEquals("OK", valid.getVerification());
			assertEquals("OK", valid.getDocumentState());
			// FullName (CN) wins over Entidad (O); NIF is the certificate's SERIALNUMBER.
			assertEquals(s[0], valid.getSignerName());
			assertEquals(s[1], valid.getSignerNif());
			// The test certificate is its own issuer, so the issuer carries the signer's CN.
			assertTrue(valid.getIssuer(), valid.getIssuer().contains("CN=" + s[0]));
			assertTrue(valid.getSignDate().getTime() >= before && valid.getSignDate().getTime() <= System.currentTimeMillis());
			// The certificate's validity starts before the signing time and still runs now.
			assertTrue(valid.getValidateStart().before(valid.getSignDate()) && valid.getExpirationDate().after(new Date()));

			// Over other data the state is false and the document KO; the reading date is still
			// set, but no signer details are filled in.
			SignData foreign = Utils.getVerifySignDetached(OTHER, sign, 7);
			assertEquals(Boolean.FALSE, foreign.getSignState());
			assertEquals("KO", foreign.getDocumentState());
			assertTrue(foreign.getReadingDate() != null);
			assertNull(foreign.getSignerName());
			assertNull(foreign.getVerification());
		}
	}

	@Test
	public void verifyDocumentIntegrityChecksTheSignatureAgainstTheData() throws Exception {
		String sign = TestSignatures.signBase64(DATA, "Ana Gil Ruiz", "11111111H", null);
		// The integrity check answers plain "OK" or "KO" strings rather than throwing.
		assertEquals("OK", Utils.verifyDocumentIntegrity(DATA, sign, 7, "BENT"));
		assertEquals("KO", Utils.verifyDocumentIntegrity(OTHER, sign, 7, "BENT"));
	}

	@Test
	public void elevationBuildsSignatureFromDerOrBase64Text() throws Exception {
		// Definite-length DER, whose Base64 text starts with "MII" (the helper's output is indefinite-length BER).
		byte[] der = ContentInfo.getInstance(TestSignatures.sign(DATA, "Ana Gil Ruiz", "11111111H", null)).getEncoded(ASN1Encoding.DER);
		String base64 = Base64.getEncoder().encodeToString(der);
		assertTrue(base64.startsWith("MII"));
		// DER bytes are Base64-encoded first; bytes already holding Base64 text ("MII...") are used as they are.
		for (byte[] signed : new byte[][] { der, base64.getBytes(StandardCharsets.US_ASCII) }) {
			// Both inputs must end as the same Base64 text: DER is encoded, while text already
			// starting "MII" is kept.
			Signature signature = Utils.signatureVerificationAndElevation(signed, DATA, 10);
			assertEquals(base64, signature.getData());
			// Type, format, level and policy are the same fixed values for every signature here.
			assertEquals("TF04", signature.getSignatureType());
			assertEquals(1, signature.getSigners().size());
			Signer signer = signature.getSigners().get(0);
			// With a single signer, the signature date equals that signer's date.
			assertEquals(signature.getDate(), signer.getDate());
			assertEquals("CAdES_A", signer.getSignatureFormat());
			assertEquals("CAdES-BES", signer.getLevel());
			assertEquals("VALOR_PENDIENTE_DEFINIR", signer.getSignaturePolicyId());
			// The agent's identification number is the SERIALNUMBER taken from the certificate
			// subject.
			assertTrue(signer.getSubject().contains("SERIALNUMBER=11111111H"));
			assertEquals(signer.getSubject(), signer.getIssuer());
			assertEquals("Agente", signer.getAgent().getEntityType());
			assertEquals("Ciudadano", signer.getAgent().getCategory());
			assertEquals("N", signer.getAgent().getIdentificationType());
			assertEquals("11111111H", signer.getAgent().getIdentificationNumber());
			assertEquals("Ana Gil Ruiz", signer.getAgent().getName());
		}
		try {
			// A mismatch throws rather than returning a Signature.
			Utils.signatureVerificationAndElevation(der, OTHER, 10);
			fail("a signature over other data must not be elevated");
		} catch (InternalCoreException e) {
			assertEquals("UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01", e.getCode());
		}
	}

	@Test
	public void elevationKeepsEverySignerAndTheEarliestSignDate() throws Exception {
		CMSSignedData first = cms(TestSignatures.sign(DATA, "Ana Gil Ruiz", "11111111H", null));
		// The pause makes the two signing times differ even at one-second resolution.
		Thread.sleep(1100);
		CMSSignedData later = cms(TestSignatures.sign(DATA, "Luis Sanz Mora", "22222222J", null));
		// One signature with both signers, the later one listed first.
		List<SignerInformation> both = new ArrayList<SignerInformation>(later.getSignerInfos().getSigners());
		both.addAll(first.getSignerInfos().getSigners());
		// Both certificate sets are kept so each signer's certificate is present in the merged
		// signature.
		List<X509CertificateHolder> certs = new ArrayList<X509CertificateHolder>(later.getCertificates().getMatches(null));
		certs.addAll(first.getCertificates().getMatches(null));
		CMSSignedData merged = CMSSignedData.replaceCertificatesAndCRLs(
				CMSSignedData.replaceSigners(later, new SignerInformationStore(both)), new CollectionStore<X509CertificateHolder>(certs), null, null);

		// The merged bytes carry both signers over DATA.
		Signature signature = Utils.signatureVerificationAndElevation(merged.getEncoded(), DATA, 3);
		List<Signer> signers = signature.getSigners();
		// Signers keep the stored order, later first, rather than being sorted by date, while the
		// signature date is the earlier one.
		assertEquals("22222222J", signers.get(0).getAgent().getIdentificationNumber());
		assertEquals("11111111H", signers.get(1).getAgent().getIdentificationNumber());
		assertTrue(signers.get(0).getDate().compareTo(signers.get(1).getDate()) > 0);
		assertEquals(signers.get(1).getDate(), signature.getDate());
	}

	@Test
	public void errorMessageFollowsSignatureXmlAndCertificateTables() throws Exception {
		// The agent's own answer for a signature over other data: verify result 1.
		ParamsVerifyCADESInfo params = new ParamsVerifyCADESInfo();
		params.setData(TestSignatures.signBase64(DATA, "Ana Gil Ruiz", "11111111H", null));
		params.setDataDetached(OTHER);
		ResultVerifyInfo rvi = SecurityAgentSS.verifySignatureS(params, "BENT").getArrayList().get(0);
		// Result 1 maps to the invalid-signature message.
		assertEquals("La firma no es v\ufffdlida.", Utils.generateErrorMessage(rvi));

		// Each pair is a verify result and its expected message; the unmapped value 99 gives an
		// empty string.
		Object[][] cases = { { 0, "La verificaci\ufffdn no ha podido ser completada." },
				{ 12, "No hay informaci\ufffdn de la clave en el documento XML." }, { 4, "El certificado ha sido revocado." },
				{ 15, "El contexto de la firma est\ufffd definido por un intervalo inesperado de bytes." }, { 99, "" } };
		for (Object[] c : cases) {
			// The same result object is reused and only its verify result changes, so the message
			// depends on that value alone.
			rvi.setVerifyResult((Integer) c[0]);
			assertEquals(c[1], Utils.generateErrorMessage(rvi));
		}
	}

	/**
	 * Reads the encoded signature with DATA as its detached content.
	 */
	private static CMSSignedData cms(byte[] der) throws Exception {
		return new CMSSignedData(new CMSProcessableByteArray(DATA), der);
	}
}
