/*
 * Runs one registration end to end in a single process: an SRT server is started from a script
 * resource, in-memory SIU, PAU and CCSV services are filled with the department, citizen,
 * procedure and receipt rules, and the core integrations are wired to them with setters. The
 * documents are stored and signed in CCSV first, because register takes their CSVs. The results
 * are then read back through the request's related documents, and the server is stopped last.
 */
package es.ralranor.bent.example;

import com.quarenia.srt.server.SRTServer;

import es.ralranor.bent.core.integration.ccsv.CCSVIntegration;
import es.ralranor.bent.core.integration.pau.PAUIntegration;
import es.ralranor.bent.core.integration.siu.SIUIntegration;
import es.ralranor.bent.core.integration.srt.RegisterResult;
import es.ralranor.bent.core.integration.srt.SRTIntegration;
import es.ralranor.bent.core.util.CoreConfig;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.ws.MemoryDocumentRepository;
import es.ralranor.pau.core.ws.InfoServiceMemory;
import es.ralranor.siu.core.ws.v2.InfoServicesMemory;
import es.ralranor.siu.core.ws.v2.data.Organism;

import java.io.InputStreamReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import javax.activation.DataHandler;
import javax.mail.util.ByteArrayDataSource;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509v1CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.ContentSigner;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;

/**
 * Registers a signed request with two signed attachments in SRT (version v2) as the inbox application
 * does, against the stand-ins (SRT on a free localhost port; CCSV, SIU and PAU in memory), and prints
 * the registry number, the process time and the receipt stored in CCSV with its relation.
 */
public final class RegisterExample {

    /**
     * One identifier plays every part of the citizen: the SIU user, the SERIALNUMBER in the
     * signing certificate, the registering party and the user of each CCSV call.
     */
    private static final String NIF = "87654321X";

    public static void main(String[] args) throws Exception {
        // Port 0 lets the server take any free port, which is why the base URL is read back from
        // it below; if srt-register.txt is missing, getResourceAsStream gives null and the reader
        // constructor throws.
        SRTServer server = new SRTServer().load(new InputStreamReader(
                SRTServer.class.getResourceAsStream("srt-register.txt"), StandardCharsets.UTF_8)).start(0);
        // Settings, as the inbox application loads them.
        CoreConfig config = new CoreConfig();
        config.setUrlSrt(server.getBaseUrl());
        config.setVersionSrt("v2");
        config.setApplicationIdSrt("BENT");
        config.setVersionBENT("1.0");

        // SIU: a department (SRT organism code, register book), a service below it, a citizen.
        InfoServicesMemory siu = new InfoServicesMemory();
        // DSAN has no parent; SSP is created under it and is later named as the request's
        // producer.
        siu.addOrganism("DSAN", "Departamento de Sanidad", null);
        Organism service = siu.addOrganism("SSP", "Servicio de Salud Publica", "DSAN");
        // The srtCode and Register values are the organism code and book that are later passed to
        // register.
        for (String[] datum : new String[][] {{"srtCode", "A01000002"}, {"Register", "RE"}}) {
            siu.addExtendedData("DSAN", datum[0], datum[1]);
        }
        siu.addUser(NIF, "Luis", "Martin", "Perez", null);
        // PAU: the procedure, produced by the department.
        InfoServiceMemory pau = new InfoServiceMemory();
        // The procedure XML names DSAN as producer, which ties SAN-07, the code given to register,
        // to the department.
        pau.addProcedure("SAN-07", "Autorizacion sanitaria", "<procedure><producer code=\"DSAN\"/></procedure>");
        // CCSV: the metadata a registration receipt requires.
        MemoryDocumentRepository ccsvService = new MemoryDocumentRepository(Collections.singletonMap("RECIBO_REGISTRO",
                new String[] {"dea_ident_csv", "dea_desc_nombre", "doc_reg_desc_num_registro", "relacion"}));

        // The core, wired with setters.
        CCSVIntegration ccsv = new CCSVIntegration();
        // One repository object serves both services, so whatever one stores the other can see.
        ccsv.setiDocumentMetadataSignatureService(ccsvService);
        ccsv.setiDocumentMetadataSignatureExtraInfoService(ccsvService);
        SRTIntegration srt = new SRTIntegration();
        srt.setCcsvIntegration(ccsv);
        srt.setSiuIntegration(new SIUIntegration());
        // getSiuIntegration returns the object just set, so the client goes into the integration
        // that SRT uses; the same holds for PAU.
        srt.getSiuIntegration().setSiuClient(siu);
        srt.setPauIntegration(new PAUIntegration());
        srt.getPauIntegration().setPauClient(pau);

        // The citizen's signed documents in CCSV: the request (produced by the service), two attachments.
        Signer signer = new Signer("CN=Luis Martin Perez, SERIALNUMBER=" + NIF);
        // Only the request gets a producer relation; the attachments pass null.
        String request = store(ccsv, signer, "solicitud.pdf", "Solicitud de autorizacion sanitaria", service);
        String[] attachments = {store(ccsv, signer, "plano.pdf", "Plano del local", null),
            store(ccsv, signer, "memoria.pdf", "Memoria de actividad", null)};

        RegisterResult result = srt.register("RE", NIF, "A01000002", 0, request, attachments, "SAN-07",
                "Autorizacion sanitaria", NIF);
        System.out.println("Registry number: " + result.getRegistryNumber());
        System.out.println("Process time:    " + result.getProcessTime());
        // Each node pairs a document related to the request with its role in that relation.
        for (DocumentTreeNode receipt : ccsv.getRelatedDocuments(request, NIF)) {
            System.out.println("Receipt CSV:     " + receipt.getDocument().getCsv() + " (" + receipt.getRole()
                    + " the request " + request + ")");
        }
        server.stop();
    }

    /** Stores a signed document in CCSV, answers its CSV; a request names its producing organism. */
    private static String store(CCSVIntegration ccsv, Signer signer, String name, String description,
            Organism producer) throws Exception {
        HashMap<String, Object> metadata = new HashMap<String, Object>();
        metadata.put("dea_desc_nombre", name);
        metadata.put("dea_desc_descripcion", description);
        if (producer != null) {
            // relacion holds an array of relation documents; here there is one, naming the
            // producing organism.
            metadata.put("relacion", new Object[] {Utils.generateProducerOrganismRelation(new Document(), producer)});
        }
        // The description makes every content different, so each document has its own digest.
        byte[] content = ("%PDF-1.4 " + description).getBytes(StandardCharsets.UTF_8);
        Document document = new Document();
        document.setApplicationCode("BENT");
        document.setFormat("application/pdf");
        document.setMetadata(metadata);
        document.setContent(new DataHandler(new ByteArrayDataSource(content, "application/pdf")));
        // createDocument answers the new CSV, which the signature call then targets.
        String csv = ccsv.createDocument(document, NIF);
        // The signature is detached and is made over the same content bytes the document was
        // stored with.
        ccsv.createAndVerifySignature(csv, null, false, new DataHandler(new ByteArrayDataSource(signer.sign(content),
                "application/octet-stream")), 7, 3, 10, false, NIF);
        return csv;
    }

    /** Detached CMS signatures by one throwaway self-signed certificate. */
    private static final class Signer {
        private final ContentSigner contentSigner;
        private final X509CertificateHolder certificate;

        Signer(String subject) throws Exception {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair keys = generator.generateKeyPair();
            // The same signer signs the certificate and every CMS, and subject and issuer are the
            // same name, so the certificate is self-signed.
            contentSigner = new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate());
            long now = System.currentTimeMillis();
            // The serial is the current time in ms; validity runs from one minute before (60000
            // ms) to one day after (86400000 ms) creation, which covers the run even with a little
            // clock skew.
            certificate = new JcaX509v1CertificateBuilder(new X500Name(subject), BigInteger.valueOf(now),
                    new Date(now - 60000L), new Date(now + 86400000L), new X500Name(subject), keys.getPublic())
                    .build(contentSigner);
        }

        byte[] sign(byte[] data) throws Exception {
            CMSSignedDataGenerator cms = new CMSSignedDataGenerator();
            cms.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder()
                    .build()).build(contentSigner, certificate));
            // The certificate travels inside the CMS, so a verifier can find the signer's
            // certificate there.
            cms.addCertificates(new JcaCertStore(Collections.singletonList(certificate)));
            // false leaves the content out of the CMS, which makes the signature detached.
            return cms.generate(new CMSProcessableByteArray(data), false).getEncoded();
        }
    }
}
