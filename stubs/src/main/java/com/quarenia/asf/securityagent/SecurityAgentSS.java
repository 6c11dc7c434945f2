/* Stand-in for the ASF security agent: verifies detached CMS (CAdES) signatures with BouncyCastle. */
package com.quarenia.asf.securityagent;

import com.quarenia.asf.policymanager.sa.ItemInfo;
import com.quarenia.asf.signatureserver.sa.CertInfo;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfoSet;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collection;
import java.util.List;

import jfactory.exchange.ResultInfo;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.cms.Attribute;
import org.bouncycastle.asn1.cms.AttributeTable;
import org.bouncycastle.asn1.cms.CMSAttributes;
import org.bouncycastle.asn1.cms.Time;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.SubjectKeyIdentifier;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.encoders.Hex;

public final class SecurityAgentSS {

	private static final BouncyCastleProvider BC = new BouncyCastleProvider();

	private SecurityAgentSS() {
	}

	/** Checks the Base64 CMS signature sign over data; the error flag is set unless every signer verifies. */
	public static ResultInfo checkSignedDataS(byte[] data, String sign, int format, String operationId, String applicationId) {
		return verify(data, sign).getResultInfo();
	}

	/** Verifies params' Base64 CMS signature (data) over its detached data, one ResultVerifyInfo per signer. */
	public static ResultVerifyInfoSet verifySignatureS(ParamsVerifyCADESInfo params, String applicationId) {
		return verify(params.getDataDetached(), params.getData());
	}

	private static ResultVerifyInfoSet verify(byte[] data, String sign) {
		ArrayList<ResultVerifyInfo> list = new ArrayList<ResultVerifyInfo>();
		CMSSignedData cms;
		try {
			byte[] der = Base64.getMimeDecoder().decode(sign);
			cms = data == null ? new CMSSignedData(der) : new CMSSignedData(new CMSProcessableByteArray(data), der);
		} catch (Exception e) {
			return new ResultVerifyInfoSet(new ResultInfo(true, "Not a CMS signature: " + e.getMessage()), list);
		}
		boolean allValid = !cms.getSignerInfos().getSigners().isEmpty();
		String reason = allValid ? null : "no signer";
		for (SignerInformation si : cms.getSignerInfos().getSigners()) {
			ResultVerifyInfo rvi = new ResultVerifyInfo();
			AttributeTable attrs = si.getSignedAttributes();
			Attribute time = attrs == null ? null : attrs.get(CMSAttributes.signingTime);
			if (time != null) {
				rvi.setSignDate(Time.getInstance(time.getAttrValues().getObjectAt(0)).getDate());
			}
			rvi.setLevel(si.getUnsignedAttributes() != null
					&& si.getUnsignedAttributes().get(PKCSObjectIdentifiers.id_aa_signatureTimeStampToken) != null ? "CAdES-T" : "CAdES-BES");
			@SuppressWarnings("unchecked")
			Collection<X509CertificateHolder> certs = cms.getCertificates().getMatches(si.getSID());
			boolean valid = false;
			if (certs.isEmpty()) {
				reason = "signer certificate not found";
			} else {
				X509CertificateHolder cert = certs.iterator().next();
				fill(rvi, cert);
				try {
					valid = si.verify(new JcaSimpleSignerInfoVerifierBuilder().setProvider(BC).build(cert));
					reason = valid ? reason : "signature value does not verify";
				} catch (Exception e) {
					reason = e.getMessage();
				}
			}
			rvi.setVerifyResult(valid ? 0 : 1);
			allValid &= valid;
			list.add(rvi);
		}
		return new ResultVerifyInfoSet(new ResultInfo(!allValid, allValid ? "Signature valid" : "Signature not valid: " + reason), list);
	}

	// Certificate items from the subject: FullName = CN, NIF = SERIALNUMBER, CIF = organizationIdentifier, Entidad = O.
	private static void fill(ResultVerifyInfo rvi, X509CertificateHolder cert) {
		X500Name subject = cert.getSubject();
		rvi.setIssuer(cert.getIssuer().toString());
		rvi.setSubject(subject.toString());
		rvi.setSerialNumberAsString(cert.getSerialNumber().toString());
		SubjectKeyIdentifier ski = SubjectKeyIdentifier.fromExtensions(cert.getExtensions());
		rvi.setSubjectKeyIdentifier(ski == null ? null : Hex.toHexString(ski.getKeyIdentifier()));
		rvi.setNotBefore(cert.getNotBefore());
		rvi.setNotAfter(cert.getNotAfter());
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		String[] names = { "FullName", "NIF", "CIF", "Entidad" };
		ASN1ObjectIdentifier[] oids = { BCStyle.CN, BCStyle.SERIALNUMBER, BCStyle.ORGANIZATION_IDENTIFIER, BCStyle.O };
		for (int i = 0; i < names.length; i++) {
			RDN[] rdns = subject.getRDNs(oids[i]);
			if (rdns.length > 0) {
				String[] values = new String[rdns.length];
				for (int j = 0; j < rdns.length; j++) {
					values[j] = text(rdns[j]);
				}
				items.add(new ItemInfo(names[i], values));
			}
		}
		rvi.setCertInfo(new CertInfo(items.toArray(new ItemInfo[0])));
		// The signer's name: CN, else O, else the whole subject.
		RDN[] name = subject.getRDNs(BCStyle.CN).length > 0 ? subject.getRDNs(BCStyle.CN) : subject.getRDNs(BCStyle.O);
		rvi.setFullName(name.length > 0 ? text(name[0]) : subject.toString());
	}

	private static String text(RDN rdn) {
		ASN1Encodable v = rdn.getFirst().getValue();
		return v instanceof ASN1String ? ((ASN1String) v).getString() : v.toString();
	}
}
