/*
 * Produces throwaway signing material for tests. Each call generates its own RSA key pair, issues
 * a self-signed certificate over it and uses that key to sign the given bytes. sign returns the
 * raw CMS bytes and signBase64 only encodes them, so both give signatures with the same structure.
 * No state is kept between calls.
 */
package es.ralranor.bent.core;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.X500NameBuilder;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509ExtensionUtils;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Test helper: detached CMS signatures (with the signing-time attribute) by a fresh self-signed
 * certificate whose subject is CN=fullName, SERIALNUMBER=nif and, when given, O=entity.
 */
public final class TestSignatures {

    /**
     * Only static helpers; no instances.
     */
    private TestSignatures() {
    }

    /** Detached CMS signature over the data, as BouncyCastle encodes it (indefinite-length BER). */
    public static byte[] sign(byte[] data, String fullName, String nif, String entity) throws Exception {
        // A new 2048-bit RSA key pair on every call, so each signature has its own key and
        // certificate.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keys = generator.generateKeyPair();
        X500NameBuilder subject = new X500NameBuilder(BCStyle.INSTANCE).addRDN(BCStyle.CN, fullName)
                .addRDN(BCStyle.SERIALNUMBER, nif);
        // A null entity leaves the subject with only CN and SERIALNUMBER.
        if (entity != null) {
            subject.addRDN(BCStyle.O, entity);
        }
        X500Name name = subject.build();
        long now = System.currentTimeMillis();
        // Self-signed: the subject is also the issuer, and the serial is the current time in
        // milliseconds. 86400000 ms is one day, so validity runs from one day back to 365 days
        // ahead.
        JcaX509v3CertificateBuilder certificate = new JcaX509v3CertificateBuilder(name, BigInteger.valueOf(now),
                new Date(now - 86400000L), new Date(now + 365L * 86400000L), name, keys.getPublic());
        // Adds a non-critical subject key identifier derived from the public key.
        certificate.addExtension(Extension.subjectKeyIdentifier, false,
                new JcaX509ExtensionUtils().createSubjectKeyIdentifier(keys.getPublic()));
        // The same SHA256withRSA signer with the private key signs both the certificate and the
        // CMS signer info.
        ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate());
        X509CertificateHolder holder = certificate.build(signer);
        CMSSignedDataGenerator cms = new CMSSignedDataGenerator();
        cms.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                .build(signer, holder));
        // The certificate travels inside the CMS, so a verifier can take the signer's certificate
        // from the signature itself.
        cms.addCertificates(new JcaCertStore(Collections.singletonList(holder)));
        // The false argument keeps the data out of the CMS, which is what makes it detached;
        // whoever verifies must be given the original bytes.
        return cms.generate(new CMSProcessableByteArray(data), false).getEncoded();
    }

    /** The same signature, Base64-encoded. */
    public static String signBase64(byte[] data, String fullName, String nif, String entity) throws Exception {
        // Standard Base64 alphabet with padding and no line breaks.
        return Base64.getEncoder().encodeToString(sign(data, fullName, nif, entity));
    }
}
