/* Stand-in for the SRT register's receipts: a PDF (or XML) receipt with a detached CMS signature by a key made at start. */
package com.quarenia.srt.server;

import com.quarenia.srt.client.SRTClientConstants;
import com.quarenia.srt.client.exception.InternalCoreException;
import com.quarenia.srt.client.exception.SRTException;
import com.quarenia.srt.client.sa.Receipt;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Makes the receipts of the register: an RSA key and a self-signed certificate created at start;
 * each receipt is a one-page PDF (or an XML document when the specific datum
 * "Formato del justificante" is "xml") listing the entry's data, signed with a detached CMS
 * (SHA256withRSA, certificate included).
 */
class ReceiptSigner {

    private final KeyPair keys;
    private final X509Certificate certificate;

    ReceiptSigner() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        X500Name name = new X500Name("CN=SRT register stand-in");
        Date now = new Date();
        ContentSigner signer = new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate());
        certificate = new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name,
                BigInteger.valueOf(now.getTime()), new Date(now.getTime() - 60000L),
                new Date(now.getTime() + 3650L * 86400000L), name, keys.getPublic()).build(signer));
    }

    /** Receipt listing the lines (label, value), in the given format, with its detached signature. */
    Receipt receipt(List<String[]> lines, String format) throws SRTException {
        boolean xml = SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_XML.equals(format);
        byte[] document = xml ? xml(lines) : pdf(lines);
        try {
            CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
            generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(
                    new JcaDigestCalculatorProviderBuilder().build()).build(
                    new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()), certificate));
            generator.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
            byte[] signature = generator.generate(new CMSProcessableByteArray(document), false).getEncoded();
            Receipt receipt = new Receipt();
            receipt.setReceipt(Base64.getEncoder().encodeToString(document));
            receipt.setDetachedSignature(Base64.getEncoder().encodeToString(signature));
            receipt.setExtension(xml ? SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_XML
                    : SRTClientConstants.SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_PDF);
            return receipt;
        } catch (Exception e) {
            throw new InternalCoreException(SRTClientConstants.SECURITY_ERROR_SIGNING_RECEIPT, e.toString());
        }
    }

    private static byte[] xml(List<String[]> lines) {
        StringBuilder s = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<justificante>\n");
        for (String[] line : lines) {
            s.append("  <dato nombre=\"").append(escape(line[0])).append("\">").append(escape(line[1]))
                .append("</dato>\n");
        }
        return s.append("</justificante>\n").toString().getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;");
    }

    /** A one-page PDF 1.4 with the title and one text line per (label, value), Helvetica, WinAnsi. */
    static byte[] pdf(List<String[]> lines) {
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 790 Td (Justificante de registro) Tj /F1 10 Tf 0 -30 Td");
        for (String[] line : lines) {
            String value = (line[0] + ": " + line[1]).replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            text.append(" (").append(value).append(") Tj 0 -16 Td");
        }
        byte[] content = text.append(" ET").toString().getBytes(StandardCharsets.ISO_8859_1);
        List<String> objects = new ArrayList<String>();
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [3 0 R] /Count 1 >>");
        objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R "
                + "/Resources << /Font << /F1 5 0 R >> >> >>");
        objects.add("<< /Length " + content.length + " >>\nstream\n" + new String(content, StandardCharsets.ISO_8859_1)
                + "\nendstream");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int start = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + start
                + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] bytes = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(bytes, 0, bytes.length);
    }
}
