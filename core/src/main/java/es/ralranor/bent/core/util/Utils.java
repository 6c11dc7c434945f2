package es.ralranor.bent.core.util;

import com.quarenia.asf.policymanager.sa.ItemInfo;
import com.quarenia.asf.securityagent.SecurityAgentSS;
import com.quarenia.asf.signatureserver.sa.ParamsVerifyCADESInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfo;
import com.quarenia.asf.signatureserver.sa.ResultVerifyInfoSet;

import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Agent;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signer;
import es.ralranor.paea.commons.csv.CSVGenerator;
import es.ralranor.paea.commons.csv.ICSVGenerator;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.User;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;

import jfactory.exchange.ResultInfo;
import jfactory.util.BASE64Encoder;

import org.apache.axis.encoding.Base64;
import org.apache.commons.io.IOUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Static helpers for reflective property copying, signature verification and elevation through
 * SecurityAgentSS, error texts for verify results, date formatting, and the metadata Documents for
 * relations, agents and suggested signers.
 */
public final class Utils {

	private static Log log = LogFactory.getLog(Utils.class);

	/**
	 * Retorna en un String el stack trace de una excepcion java.
	 * 
	 * @param t Excepcion java
	 * @return Retorna en un String el stacktrace de la excepcion.
	 */
	public static final String getStackTrace(Throwable t) {
		StringWriter s = new StringWriter();

		// The whole trace, including causes, is kept in memory. t must not be null.
		t.printStackTrace(new PrintWriter(s));

		return s.toString();
	}

	/**
	 * Builds "ClassName@getA:value;getB:value;" from every public method whose name starts with
	 * "get", including getClass. Class.getMethods has no fixed order, so field order can differ
	 * between runs. A null object gives "null".
	 */
	public static String toString(Object object) {
		StringBuffer result = new StringBuffer();

		if (object != null) {
			result.append(object.getClass().getName()).append("@");
			Method methods[] = object.getClass().getMethods();

			Method m;

			for (int i = 0; i < methods.length; i++) {
				m = methods[i];

				if (m.getName().startsWith("get")) {

					result.append(m.getName());
					result.append(":");

					try {
						// Getters that need arguments or throw still show their name, with an
						// empty value between ":" and ";", because the exception is swallowed.
						Object obj = m.invoke(object, (Object[]) null);
						result.append(obj == null ? "null" : obj.toString());
					} catch (Exception e) {
						// Se ignora
					}

					result.append(";");
				}

			}
		} else {
			result.append("null");
		}

		return result.toString();
	}

	/**
	 * Metodo que mapea el contenido de un objecto en otro usando un conjunto de campos mapeados
	 * 
	 * @param objectToClone
	 * @param fieldMatching : Mapa de nombres que permite mapear campos con diferentes nombres
	 * @param objectTarget
	 */
	public static void cloneObject(final Object objectToClone, final Map<String, String> fieldMatching,
			final Object objectTarget) {
		cloneObject(objectToClone, fieldMatching, objectTarget, false);
	}

	/**
	 * Metodo que mapea el contenido de un objecto en otro usando un conjunto de campos mapeados
	 * 
	 * @param objectToClone
	 * @param fieldMatching : Mapa de nombres que permite mapear campos con diferentes nombres
	 * @param objectTarget
	 * @param inverse Indica si es una comparacion directa o inversa.
	 */
	public static void cloneObject(final Object objectToClone, final Map<String, String> fieldMatching,
			final Object objectTarget, boolean inverse) {
		// A null target copies nothing. fieldMatching and objectToClone must not be null. Each
		// field is copied on its own: a missing accessor or a failing call is logged and the loop
		// goes on, so the target can end up partly filled.
		if (objectTarget != null) {

			// si inverse, las claves del mapa son los campos del destino y los valores los campos del origen
			String keyField;
			Method getMethod, setMethod;

			for (final Iterator<String> itField = fieldMatching.keySet().iterator(); itField.hasNext();) {
				keyField = itField.next();

				try {
					if (inverse) {
						getMethod = objectToClone.getClass().getMethod("get" + capitalizeMethod(fieldMatching.get(keyField)),
								(Class[]) null);
						// The setter is looked up with exactly the getter's return type. A getter
						// returning int does not match setX(Integer), so that field is logged as
						// NoSuchMethodException and skipped.
						setMethod = objectTarget.getClass().getMethod("set" + capitalizeMethod(keyField),
								getMethod.getReturnType());
					} else {
						getMethod = objectToClone.getClass().getMethod("get" + capitalizeMethod(keyField), (Class[]) null);
						// Example without inverse: key "name" with value "fullName" copies
						// source.getName() into target.setFullName(...).
						setMethod = objectTarget.getClass().getMethod("set" + capitalizeMethod(fieldMatching.get(keyField)),
								getMethod.getReturnType());
					}

					// Se obtiene el valor del objeto a clonar
					Object objRes = getMethod.invoke(objectToClone, (Object[]) null);

					// Se setea el valor en el objeto clonado
					setMethod.invoke(objectTarget, objRes);
				} catch (final NoSuchMethodException nsmee) {
					log.error("", nsmee);
				} catch (final InvocationTargetException ite) {
					log.error("", ite);
				} catch (final IllegalAccessException iae) {
					log.error("", iae);
				}

			}

		}
	}

	/**
	 * Metodo que mapea el contenido de un objecto en otro usando un conjunto de campos mapeados
	 * 
	 * @param objectToClone
	 * @param fieldMatching : Mapa de nombres que permite mapear campos con diferentes nombres
	 * @param dupedClass Clase del objeto a clonar.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Object> T cloneObject(final Object objectToClone, final Map<String, String> fieldMatching,
			final Class<T> dupedClass) {
		return cloneObject(objectToClone, fieldMatching, dupedClass, false);
	}

	/**
	 * Metodo que mapea el contenido de un objecto en otro usando un conjunto de campos mapeados
	 * 
	 * @param objectToClone objeto a clonar.
	 * @param fieldMatching Mapa de nombres que permite mapear campos con diferentes nombres.
	 * @param dupedClass Clase del objeto a clonar.
	 * @param inverse Indica si es una comparacion directa o inversa.
	 * @return Retorna el objeto clonado.
	 */
	public static <T extends Object> T cloneObject(final Object objectToClone, final Map<String, String> fieldMatching,
			final Class<T> dupedClass, boolean inverse) {

		T clonedInstance = null;

		try {
			// Needs an accessible no-argument constructor. If instantiation fails, the error is
			// logged and null is returned with nothing copied.
			clonedInstance = dupedClass.newInstance();
		} catch (final InstantiationException ie) {
			log.error("", ie);
		} catch (final IllegalAccessException iae) {
			log.error("", iae);
		}

		if (clonedInstance != null) {
			String keyField;

			for (final Iterator<String> itField = fieldMatching.keySet().iterator(); itField.hasNext();) {
				keyField = itField.next();
				try {
					final Method getMethod, setMethod;

					if (inverse) {
						getMethod = objectToClone.getClass().getMethod("get" + capitalizeMethod(fieldMatching.get(keyField)),
								(Class[]) null);
						setMethod = clonedInstance.getClass().getMethod("set" + capitalizeMethod(keyField), getMethod.getReturnType());
					} else {
						getMethod = objectToClone.getClass().getMethod("get" + capitalizeMethod(keyField), (Class[]) null);
						setMethod = clonedInstance.getClass().getMethod("set" + capitalizeMethod(fieldMatching.get(keyField)),
								getMethod.getReturnType());
					}

					// Se obtiene el valor del objeto a clonar
					Object objRes = getMethod.invoke(objectToClone, (Object[]) null);

					// Se setea el valor en el objeto clonado
					setMethod.invoke(clonedInstance, objRes);
				} catch (final NoSuchMethodException nsmee) {
					log.error("", nsmee);
				} catch (final InvocationTargetException ite) {
					log.error("", ite);
				} catch (final IllegalAccessException iae) {
					log.error("", iae);
				}
			}
		}

		return clonedInstance;
	}

	/**
	 * Metodo que capitaliza un String aplicando la convención JavaBeans para obtener los nombres de los setters y getters.
	 * 
	 * @param fieldName Nombre del campo
	 * @return El nombre con la primera letra en mayuscula
	 */
	private static String capitalizeMethod(final String fieldName) {
		String result;
		// Null or empty names are returned unchanged, so a null map value gives
		// "getnull"/"setnull", which fails lookup and is logged. Example: "fullName" becomes
		// "FullName".
		if (fieldName == null || fieldName.length() == 0) {
			result = fieldName;
		} else {
			result = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		}
		return result;
	}

	/**
	 * Only the first ResultVerifyInfo is read, so the list must not be empty. An empty list
	 * throws, and the caller's catch turns that into signState false. Verification is "OK" only
	 * for verify result 0. signState is set true here regardless of that result.
	 */
	private static SignData generateSignValidation(byte[] data, String sign, long format, ResultVerifyInfoSet result) {
		SignData signData = new SignData();
		signData.setReadingDate(new Date());
		// This is a second call to the signature service, separate from the verification that
		// produced result.
		signData.setDocumentState(verifyDocumentIntegrity(data, sign, format, CoreConfig.getApplicationId()));
		ArrayList resultList = result.getArrayList();
		ResultVerifyInfo res = (ResultVerifyInfo) resultList.get(0);
		signData.setValidateStart(res.getNotBefore());
		signData.setExpirationDate(res.getNotAfter());
		signData.setVerification((res.getVerifyResult() == 0 ? "OK" : "KO"));
		signData.setIssuer(res.getIssuer());
		signData.setSignDate(res.getSignDate());
		ItemInfo[] items = res.getCertItems();
		if (items != null) {
			for (int i = 0; i < items.length; i++) {
				// A FullName item always wins, even if it comes after Entidad. Entidad is used
				// only while no name is set yet. When FullName repeats, the last one is kept.
				if (items[i].getItemName().equals("FullName") && items[i].getItemValues() != null
						&& items[i].getItemValues().length > 0) {
					signData.setSignerName(items[i].getItemValues()[0]);
				}
				if (signData.getSignerName() == null && items[i].getItemName().equals("Entidad") && items[i].getItemValues() != null
						&& items[i].getItemValues().length > 0) {
					signData.setSignerName(items[i].getItemValues()[0]);
				}
				// NIF takes precedence over CIF in the same way as FullName over Entidad.
				if (items[i].getItemName().equals("NIF") && items[i].getItemValues() != null && items[i].getItemValues().length > 0) {
					signData.setSignerNif(items[i].getItemValues()[0]);
				}
				if (signData.getSignerNif() == null && items[i].getItemName().equals("CIF") && items[i].getItemValues() != null
						&& items[i].getItemValues().length > 0) {
					signData.setSignerNif(items[i].getItemValues()[0]);
				}
			}
		}

		signData.setSignState(true);
		return signData;
	}

	public static String verifyDocumentIntegrity(byte[] data, String sign, long format, String applicationId) {
		String resultado;
		// format is narrowed to int, so values outside the int range wrap.
		ResultInfo checkSignedDataS = SecurityAgentSS.checkSignedDataS(data, sign, (int) format, null, applicationId);
		log.info("Resultado de checkSignedDataS: " + checkSignedDataS);

		// A null answer counts as "KO" just like an error flag.
		if (checkSignedDataS == null || checkSignedDataS.getError()) {
			resultado = "KO";
		} else {
			resultado = "OK";
		}
		return resultado;
	}

	/**
	 * Never returns null. Any exception, including a null result from the service at the check
	 * below, falls into the catch and yields signState false with the integrity state still
	 * filled. If verifyDocumentIntegrity throws inside the catch, that exception leaves this
	 * method.
	 */
	public static SignData getVerifySignDetached(byte[] data, String sign, long format) {
		SignData signData = null;
		try {
			ParamsVerifyCADESInfo params = new ParamsVerifyCADESInfo();
			params.setOperationTypeId(CoreConfig.getOperationIdVerify());
			params.setOperationId(CoreConfig.getOperationIdVerify());
			params.setDataDetached(data);
			params.setData(sign);
			params.setAddSignature(true);
			// Caches are ignored and revocation is checked, so every call asks the service again.
			params.setIgnoreVerificationCaches(true);
			params.setIncludeCerts(true);
			params.setDataType(format);
			params.setCheckRevocation(true);
			log.info("Verificando la firma");
			log.debug("Signature format: " + format);

			ResultVerifyInfoSet result = SecurityAgentSS.verifySignatureS(params, CoreConfig.getApplicationId());

			if ((result.getResultInfo() == null) || (result.getResultInfo().getError())) {
				log.error("Firma incorrecta");
				signData = new SignData();
				signData.setDocumentState(verifyDocumentIntegrity(data, sign, format, CoreConfig.getApplicationId()));
				signData.setReadingDate(new Date());
				signData.setSignState(false);
			} else {
				log.info("Firma correcta");
				signData = generateSignValidation(data, sign, format, result);
			}

		} catch (Exception e) {
			log.error("Exception invocando a ASF", e);
			signData = new SignData();
			signData.setDocumentState(verifyDocumentIntegrity(data, sign, format, CoreConfig.getApplicationId()));
			signData.setReadingDate(new Date());
			signData.setSignState(false);
		}
		return signData;
	}

	/**
	 * Metodo para calcular el hash SHA1 de un adjunto
	 * @param dataHandler Contenido del adjunto
	 * @return Retona el codigo SHA1 del adjunto
	 * @throws InternalCoreException Lanza excepcion si se produce algun error al generar el hash
	 */
	public static String generateHash(DataHandler dataHandler) throws InternalCoreException {
		// Returns null when the handler yields a null stream. A read failure or a missing
		// algorithm becomes the same UTILSCORE_GENERATEHASH_01 error. The one stream opened is
		// read and then closed.
		InputStream inputStream = null;
		String hashString = null;

		try {
			inputStream = dataHandler.getInputStream();
		} catch (IOException e) {
			throw new InternalCoreException(ErrorCode.UTILSCORE_GENERATEHASH_01, ErrorMsg.UTILSCORE_GENERATEHASH_01);
		}

		if (inputStream != null) {
			try {
				MessageDigest md = MessageDigest.getInstance(BENTCoreConstants.SHA1);
				byte[] hash = md.digest(IOUtils.toByteArray(inputStream));

				// The 20-byte SHA-1 digest gives a 28-character Base64 string ending in one "=".
				hashString = BASE64Encoder.encode(hash).toString();
			} catch (NoSuchAlgorithmException e) {
				throw new InternalCoreException(ErrorCode.UTILSCORE_GENERATEHASH_01, ErrorMsg.UTILSCORE_GENERATEHASH_01);
			} catch (IOException e) {
				throw new InternalCoreException(ErrorCode.UTILSCORE_GENERATEHASH_01, ErrorMsg.UTILSCORE_GENERATEHASH_01);
			} finally {
				IOUtils.closeQuietly(inputStream);
			}
		}

		return hashString;
	}

	/**
	 * Metodo para generar el formato Paea a partir de los resultados de ASF
	 * @param objResultVerifyInfoSet Objeto de ASF con los resultados de la verificación de una firma
	 * @param firma Firma verificada
	 * @param signatureType Tipo de la Firma
	 * @param finalFormat Formato final de la firma
	 * @param attachedDocument Indica si la firma lleva el adjunto incluido
	 * @return Formado de firma del formato Paea
	 */
	private static Signature getSignature(ResultVerifyInfoSet objResultVerifyInfoSet, String firma, int signatureType, int finalFormat,
			boolean attachedDocument) {
		log.debug("Inicio getSignature");
		Signature signature = new Signature();
		signature.setData(firma);
		signature.setSignatureType(signatureConstantsToSignatureFormatPapiro(signatureType, attachedDocument));

		List<Signer> signers = new ArrayList<Signer>();

		for (Object ob : objResultVerifyInfoSet.getArrayList()) {
			ResultVerifyInfo rvi = (ResultVerifyInfo) ob;
			ItemInfo[] itemInfo = rvi.toCertInfo().getCertItems();
			log.debug("Rellenando Firmante");
			Signer signer = new Signer();

			if (rvi.getSignDate() != null) {
				// Signature date ends up as the earliest signer date. Comparing the strings works
				// because dateISOEncode gives a fixed-width yyyy-MM-dd'T'HH:mm:ss text, so text
				// order matches time order for four-digit years. Signers without a sign date get
				// the current time but never change the signature date.
				if (signature.getDate() == null || signature.getDate().compareTo(dateISOEncode(rvi.getSignDate())) > 0) {
					signature.setDate(dateISOEncode(rvi.getSignDate()));
				}
				signer.setDate(dateISOEncode(rvi.getSignDate()));
			} else {
				signer.setDate(dateISOEncode(new Date()));
			}
			signer.setIssuer(rvi.getIssuer());
			signer.setSubject(rvi.getSubject());
			signer.setSerialNumber(rvi.getSerialNumberAsString());

			if (rvi.getSubjectKeyIdentifier() != null) {
				signer.setSubjectKeyId(rvi.getSubjectKeyIdentifier().toString());
			}
			signer.setLevel(rvi.getLevel());
			signer.setSignatureFormat(signatureConstantsToSignatureFormatPapiro(finalFormat, signatureType));
			signer.setSignaturePolicyId("VALOR_PENDIENTE_DEFINIR");
			signer.setSignaturePolicyHash("VALOR_PENDIENTE_DEFINIR");
			// propiedades de entidad

			/*
			 * Recorremos la información del certificado: si tiene NIF se trata como ciudadano; si solo tiene CIF se trata
			 * como organismo.
			 */

			String tipoIdentificacion = "N", identification = "";

			// A NIF stops the scan with type "N", also after a CIF. A CIF is taken only while no
			// identification has been found, and sets type "C". With neither, the identification is
			// "" and the agent is a Ciudadano.
			for (int i = 0; i < itemInfo.length; i++) {
				// Persona física o NIF
				if (itemInfo[i].getItemName().equals("NIF") && itemInfo[i].getItemValues() != null
						&& itemInfo[i].getItemValues().length > 0) {
					identification = itemInfo[i].getItemValues()[0];
					tipoIdentificacion = "N";
					break;
					// Organismo o CIF
				} else if ((identification == null || identification.equals("")) && itemInfo[i].getItemName().equals("CIF")
						&& itemInfo[i].getItemValues() != null && itemInfo[i].getItemValues().length > 0) {
					identification = itemInfo[i].getItemValues()[0];
					tipoIdentificacion = "C";
				}
			}

			String tipoCategoria = "Ciudadano";
			if (tipoIdentificacion.equals("C")) {
				tipoCategoria = "Organismo";
			}

			Agent docAgent = new Agent();
			docAgent.setEntityType("Agente");
			docAgent.setCategory(tipoCategoria);
			docAgent.setIdentificationType(tipoIdentificacion);
			docAgent.setIdentificationNumber(identification);

			// Como el tamaño del campo "Nombre del agente" es de 160 caracteres, hay que recortar la cadena
			// de los firmantes si ésta es superior a dicho tamaño.
			if (rvi.getFullName().length() > 160) {
				rvi.setFullName(rvi.getFullName().substring(0, 160));
			}
			docAgent.setName(rvi.getFullName());

			signer.setAgent(docAgent);
			signers.add(signer);
		}
		// Only reached with no date when no signer had a sign date. The signature then carries the
		// current time.
		if (signature.getDate() == null || signature.getDate().equals("")) {
			signature.setDate(dateISOEncode(new Date()));

		}
		signature.setSigners(signers);
		log.debug("Fin getSignature");
		return signature;
	}

	public static Signature signatureVerificationAndElevation(byte[] signedData, byte[] data, int signatureFormat)
			throws InternalCoreException {

		String cadFirma = processSignature(signedData, signatureFormat);

		Signature signature = null;

		ParamsVerifyCADESInfo paramsVerifyCADESInfo = getSignatureParameters(signatureFormat, cadFirma, data);

		ResultVerifyInfoSet resultVerifyInfoSet = SecurityAgentSS.verifySignatureS(paramsVerifyCADESInfo,
				CoreConfig.getApplicationId());

		if ((resultVerifyInfoSet == null) || (resultVerifyInfoSet != null && resultVerifyInfoSet.getArrayList() == null)) {
			/*
			 * No se ha podido verificar y elevar la firma
			 */
			log.error("Se ha producido un error al verificar la firma: " + resultVerifyInfoSet);
			throw new InternalCoreException(ErrorCode.UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01,
					ErrorMsg.UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01);
		} else if (resultVerifyInfoSet.getResultInfo().getError()) {

			log.error("Se ha producido un error al verificar la firma: " + resultVerifyInfoSet.getResultInfo().getMessage());
			throw new InternalCoreException(ErrorCode.UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01,
					ErrorMsg.UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01);
		} else {

			// Type 7 and final format 10 are fixed here, whatever signatureFormat was passed. With
			// the converters below, this gives signature type "TF04" (detached) and signer format
			// "CAdES_A".
			signature = getSignature(resultVerifyInfoSet, cadFirma, 7, 10, false);
		}

		return signature;
	}

	/**
	 * Metodo auxiliar para obtener la firma en base 64
	 * @param signedData Firma a procesar
	 * @param signatureFormat Formato de la Firma
	 * @return La firma 
	 */
	private static String processSignature(byte[] signedData, int signatureFormat) {
		// Si la firma ya viene en base 64 (empieza por "MII") se usa como cadena,
		// si no se codifica en base 64.
		String cadFirma = null;
		// Input starting with "MII" is used as text in the platform default charset. Anything
		// else, including exactly the three bytes "MII", is Base64-encoded first, because the
		// length must exceed 3.
		if (signedData.length > 3 && signedData[0] == 'M' && signedData[1] == 'I' && signedData[2] == 'I') {
			cadFirma = new String(signedData);
		} else {
			cadFirma = Base64.encode(signedData);
		}
		// Only the first five characters are logged.
		if (cadFirma != null && cadFirma.length() > 4) {
			log.info("Firma a elevar: " + cadFirma.substring(0, 5) + "...");
		}
		log.info("Formato a elevar: " + signatureFormat);
		return cadFirma;
	}

	/**
	 * Metodo auxiliar para construir el objeto de parametros de verificacion de ASF
	 * @param signatureFormat Formato final de la firma
	 * @param cadFirma Firma a verificar
	 * @param data Adjunto separado de la firma
	 * @return Objeto de parametros de verificacion de ASF
	 */
	private static ParamsVerifyCADESInfo getSignatureParameters(int signatureFormat, String cadFirma, byte[] data) {

		ParamsVerifyCADESInfo paramsVerifyCADESInfo = new ParamsVerifyCADESInfo();
		paramsVerifyCADESInfo.setCheckRevocation(true);
		paramsVerifyCADESInfo.setVerifyCertPathRevocation(true);

		// Only formats 10 and 3 set an update subtype, and only 10 asks for a time stamp. Any
		// other value verifies without elevating.
		if (signatureFormat == 10) {

			paramsVerifyCADESInfo.setSubtypeToUpdate(10);
			paramsVerifyCADESInfo.setUseTimeStamp(true);
		} else if (signatureFormat == 3) {
			paramsVerifyCADESInfo.setSubtypeToUpdate(3);
		}
		paramsVerifyCADESInfo.setAddSignature(true);
		paramsVerifyCADESInfo.setData(cadFirma);
		paramsVerifyCADESInfo.setDataDetached(data);
		// The data type is always 7, independent of signatureFormat.
		paramsVerifyCADESInfo.setDataType(7L);
		paramsVerifyCADESInfo.setIgnoreVerificationCaches(true);
		paramsVerifyCADESInfo.setIncludeCerts(true);
		paramsVerifyCADESInfo.setOperationId(CoreConfig.getOperationIdVerify());
		paramsVerifyCADESInfo.setOperationTypeId(CoreConfig.getOperationIdVerify());
		return paramsVerifyCADESInfo;
	}

	/**
	 * Metodo para generar el mensaje de error que indica que la firma no es valida
	 * @param rvi Resultado de la operacion de un objeto ResultVerifyInfo
	 * @return Mensaje de error que indica que la firma no es valida
	 */
	public static String generateErrorMessage(ResultVerifyInfo rvi) {
		// Tables are tried in order: signature codes (0, 1, 10, 16, 20, -1), then XML codes (11 to
		// 14), then certificate codes. A code in none of them returns "". Code 0 gets a message
		// here even though generateSignValidation reports 0 as OK.
		String message;

		message = signatureErrorMessage(rvi);
		if ("".equals(message)) {
			message = xmlDocumentErrorMessage(rvi);
			if ("".equals(message)) {
				switch (rvi.getVerifyResult()) {
					case 2: {
						message = "El certificado ha sido revocado o no es v\ufffdlido.";
					}
					break;

					case 3: {
						message = "El certificado no se puede verificar(la firma no puede ser verificada por ASF).";
					}
					break;

					case 4: {
						message = "El certificado ha sido revocado.";
					}
					break;

					case 5: {
						message = "El certificado no ha podido ser verificado.";
					}
					break;

					case 7: {
						message = "El certificado no es v\ufffdlido para la operaci\ufffdn especificada.";
					}
					break;

					case 8: {
						message = "El algoritmo de la firma del certificado no est\ufffd soportado por ASF.";
					}
					break;

					case 15: {
						message = "El contexto de la firma est\ufffd definido por un intervalo inesperado de bytes.";
					}
					break;

					default: {
						message = "";
					}
					break;

				}
			}
		}

		return message;
	}

	/**
	 * Metodo para generar el mensaje de error que indica que la firma XML no es valida
	 * @param rvi Objeto de ASF con los resultados de la verificación de la firma
	 * @return Mensaje de error que indica que la firma XML no es valida
	 */
	private static String xmlDocumentErrorMessage(ResultVerifyInfo rvi) {
		String message = "";

		switch (rvi.getVerifyResult()) {
			case 11: {
				message = "La informaci\ufffdn de la clave de el documento XML no tiene certificado.";
			}
			break;

			case 12: {
				message = "No hay informaci\ufffdn de la clave en el documento XML.";
			}
			break;

			case 13: {
				message = "Se ha encontrado una firma nula en el documento XML.";
			}
			break;

			case 14: {
				message = "Ha ocurrido un error validando el documento XML.";
			}
			break;

			default: {
				message = "";
			}
			break;

		}

		return message;
	}

	/**
	 * Metodo para generar el mensaje de error que indica que la firma no es valida
	 * @param rvi Resultado de la operacion de un objeto ResultVerifyInfo
	 * @return Mensaje de error
	 */
	private static String signatureErrorMessage(ResultVerifyInfo rvi) {
		String message;

		switch (rvi.getVerifyResult()) {
			case 0: {
				message = "La verificaci\ufffdn no ha podido ser completada.";

			}
			break;

			case 1: {
				message = "La firma no es v\ufffdlida.";
			}
			break;

			case 10: {
				message = "No se puede verificar la firma.";
			}
			break;

			case 16: {
				message = "La firma tiene una marca de tiempo no v\ufffdlida.";
			}
			break;

			case 20: {
				message = "La cadena de certificaci\ufffdn de la firma podr\ufffda no encontrarse.";
			}
			break;

			case -1: {
				message = "La firma no ha podido ser verificada por que ha ocurrido un error.";
			}
			break;

			default: {
				message = "";
			}
			break;

		}

		return message;
	}

	/**
	 * A null date gives "". The output has seconds precision, the default time zone and no offset.
	 * A new SimpleDateFormat per call is needed because instances are not thread-safe.
	 */
	public static String fechaISO86012004(Date fecha) {
		String fechaISO = "";

		if (fecha != null) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
			fechaISO = sdf.format(fecha);
		}
		return fechaISO;
	}

	/**
	 * Metodo generateCsv
	 * @return String La funcion retorna el csv segun el tipo de documento. 
	 */
	public static String generateCsv() {

		// The CSV always uses application code "BENT" and document type "01". A new generator is
		// built on every call.
		ICSVGenerator generator = new CSVGenerator();
		// Se genera el CSV a partir del codigo de aplicacion y del tipo de documento
		return generator.generateCSV(BENTCoreConstants.CODIGO_APP, "01");

	}

	/**
	 * Unlike fechaISO86012004, a null date throws here.
	 */
	private static String dateISOEncode(Date fecha) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		return sdf.format(fecha);
	}

	/**
	 * Unknown types give "DESCONOCIDO". The attached flag only matters for types 5 and 7.
	 */
	private static String signatureConstantsToSignatureFormatPapiro(final int signatureType, boolean attachedSignature) {

		String result = "DESCONOCIDO";

		switch (signatureType) {

			case 1: {
				result = "TF08";
			}
			break;

			case 2: {
				result = "TF09";
			}
			break;

			case 3: {
				result = "TF06";
			}
			break;

			case 5: {
				result = (attachedSignature ? "TF03" : "TF02");
			}
			break;

			case 7: {
				result = (attachedSignature ? "TF05" : "TF04");
			}
			break;

			case 8: {
				result = "TF07";
			}
			break;

			default: {

			}
			break;

		}

		return result;
	}

	/**
	 * Devuelve un valor de formato de firma para el formato Papiro.
	 * 
	 * @param finalFormat Formato final de la firma; si es 0 se usa el tipo de firma
	 * @param signatureType Tipo de la firma
	 * @return Formato de firma para Papiro
	 */
	private static String signatureConstantsToSignatureFormatPapiro(final int finalFormat, final int signatureType) {

		String result = "DESCONOCIDO";

		if (finalFormat == 0) {

			switch (signatureType) {
				case 1: {
					result = "PKCS7_FORMAT";
				}
				break;

				case 2: {
					result = "XMLDSIG_FORMAT";
				}
				break;

				case 3: {
					result = "CMS_FORMAT";
				}
				break;

				case 5: {
					result = "XAdES_FORMAT";
				}
				break;

				case 7: {
					result = "CAdES_FORMAT";
				}
				break;

				case 8: {
					result = "PDF_FORMAT";
				}
				break;

				default: {

				}
				break;
			}
		} else {
			if (signatureType == 7) {

				switch (finalFormat) {
					case 3: {
						result = "CAdES_T";
					}
					break;

					case 10: {
						result = "CAdES_A";
					}
					break;

					case 11: {
						result = "CAdES_EPES";
					}
					break;

					case 14: {
						result = "CAdES_XLONG";
					}
					break;

					case 15: {
						result = "CAdES_XTYPE1";
					}
					break;

					case 16: {
						result = "CAdES_XTYPE2";
					}
					break;

					case 17: {
						result = "CAdES_XLONGTYPE1";
					}
					break;

					case 18: {
						result = "CAdES_XLONGTYPE2";
					}
					break;

					case 20: {
						result = "CAdES_BES";
					}
					break;

					default: {

					}
					break;
				}
			} else if (signatureType == 5) {

				switch (finalFormat) {
					case 3: {
						result = "XAdES_T";
					}
					break;

					case 11: {
						result = "XAdES_A";
					}
					break;

					case 16: {
						result = "XAdES_BES";
					}
					break;

					case 17: {
						result = "XAdES_EPES";
					}
					break;

					case 20: {
						result = "XAdES_XTYPE1";
					}
					break;

					case 21: {
						result = "XAdES_XTYPE2";
					}
					break;

					case 22: {
						result = "XAdES_XLONG";
					}
					break;

					case 23: {
						result = "XAdES_XLONGTYPE1";
					}
					break;

					case 24: {
						result = "XAdES_XLONGTYPE2";
					}
					break;

					default: {

					}
					break;
				}
			}
		}

		return result;
	}

	/**
	 * Redondea la fecha al inicio del dia, es decir, el tiempo se pone a 00:00 00:000
	 * 
	 * @param date La fecha que se quiere Redondear
	 * @return La fecha al inicio del dia
	 */
	public static Date dateToDayStart(Date date) {

		// A null date means today. The default time zone is used.
		Calendar cal = Calendar.getInstance();

		if (date != null) {
			cal.setTime(date);
		}

		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);

		return cal.getTime();
	}

	/**
	 * Redondea la fecha al final del dia, es decir, el tiempo se pone a 23:59 59:999
	 * 
	 * @param date La fecha que se quiere redondear
	 * @return La fecha al final del dia.
	 */
	public static Date dateToDayEnd(Date date) {

		Calendar cal = Calendar.getInstance();

		if (date != null) {
			cal.setTime(date);
		}

		// Together with dateToDayStart this gives an inclusive range covering the whole day down
		// to the last millisecond.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);

		return cal.getTime();
	}

	/**
	 * Método generateIssuerRelation construye el documento de relación del aportador
	 * 
	 * @param issuer Documento relación
	 * @param user Datos del funcionario
	 * @param organismCode Codigo del organismo
	 * @param role Cargo del funcionario
	 * @return Documento relación rellenado
	 */

	public static Document generateIssuerRelation(final Document issuer, final User user, String organismCode, final Role role) {

		// Prepara el documento relación
		issuer.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		issuer.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		issuer.setType("dga_paega_relacion");
		issuer.setName("relacion");

		// Replaces any metadata already on issuer. The date keys are present with empty values,
		// not absent. The agent is a nested Document under "agente".
		final HashMap<String, Object> contributorMetadata = new HashMap<String, Object>();
		contributorMetadata.put("relacion_rol", "APORTADOR");
		contributorMetadata.put("relacion_fecha_inicio", "");
		contributorMetadata.put("relacion_fecha_fin", "");
		// Genero el agente funcionario
		contributorMetadata.put("agente", createOfficialEmployeeAgent(user, organismCode, role));
		issuer.setMetadata(contributorMetadata);

		return issuer;
	}

	/**
	 * Metodo para crear el Documento para la relación con el organismo productor
	 * @param producer Documento relación
	 * @param organism Datos del organismo productor
	 * @return Documento para la relación con el organismo productor
	 */

	public static Document generateProducerOrganismRelation(final Document producer, final Organism organism) {

		// Prepara el documento relación
		producer.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		producer.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		producer.setType("dga_paega_relacion");
		producer.setName("relacion");

		// Same layout as the issuer relation; only the role and the nested agent differ.
		final HashMap<String, Object> producerMetadata = new HashMap<String, Object>();
		producerMetadata.put("relacion_rol", "ORGANISMO PRODUCTOR");
		producerMetadata.put("relacion_fecha_inicio", "");
		producerMetadata.put("relacion_fecha_fin", "");
		// Genero el agente organismo productor
		producerMetadata.put("agente", createOrganismAgent(organism));
		producer.setMetadata(producerMetadata);

		return producer;
	}

	/**
	 * Método createOfficialEmployeeAgent construye el documento agente de un empleado público
	 * 
	 * @param agentInfo Datos del funcionario
	 * @param organismCode Organismo del funcionario
	 * @param roleInfo Cargo del funcionario
	 * @return Documento agente
	 */
	public static Document createOfficialEmployeeAgent(User agentInfo, String organismCode, Role roleInfo) {

		Document officialEmployeeAgent = new Document();
		officialEmployeeAgent.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		officialEmployeeAgent.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		officialEmployeeAgent.setType("dga_paega_agente");
		officialEmployeeAgent.setName("agente");

		final HashMap<String, Object> officialEmployeeAgentMetadata = new HashMap<String, Object>();
		officialEmployeeAgentMetadata.put("agente_nti_tipo_entidad", "Agente");
		officialEmployeeAgentMetadata.put("agente_nti_categoria", "Empleado Público");
		officialEmployeeAgentMetadata.put("agente_ident_tipo_identif", "N");
		officialEmployeeAgentMetadata.put("agente_ident_identificacion", agentInfo.getNif());
		// String concatenation writes a null name part as the text "null".
		officialEmployeeAgentMetadata.put("agente_desc_nombre",
				agentInfo.getName() + " " + agentInfo.getSurname1() + " " + agentInfo.getSurname2());
		officialEmployeeAgentMetadata.put("agente_func_organismo", organismCode);
		officialEmployeeAgentMetadata.put("agente_func_cargo", roleInfo.getRoleCode());
		officialEmployeeAgentMetadata.put("agente_func_descrip_cargo", roleInfo.getDescription());

		officialEmployeeAgent.setMetadata(officialEmployeeAgentMetadata);

		return officialEmployeeAgent;
	}

	/**
	 * Metodo createOrganismAgent permite generar un Agente de tipo Organismo
	 * @param organismData Informacion del organismo de entrada
	 * @return Documento agente rellenado con la informacion del organismo
	 */
	public static Document createOrganismAgent(Organism organismData) {

		Document organismAgent = new Document();
		organismAgent.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		organismAgent.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		organismAgent.setType("dga_paega_agente");
		organismAgent.setName("agente");

		final HashMap<String, Object> organismAgentMetadata = new HashMap<String, Object>();
		organismAgentMetadata.put("agente_nti_tipo_entidad", "Agente");
		organismAgentMetadata.put("agente_nti_categoria", "Organismo");
		// Organisms use identification type "S", officials "N". The "C" used for CIF signers in
		// getSignature does not appear here.
		organismAgentMetadata.put("agente_ident_tipo_identif", "S");
		organismAgentMetadata.put("agente_ident_identificacion", organismData.getOrganismCode());
		organismAgentMetadata.put("agente_desc_nombre", organismData.getName());

		organismAgent.setMetadata(organismAgentMetadata);

		return organismAgent;
	}

	/**
	 * Metodo para crear el Documento del firmante propuesto
	 * @param user Datos del firmante
	 * @param organismCode Codigo del organismo
	 * @param roleCode Codigo del cargo
	 * @param roleDescription Descripcion del cargo
	 * @return Documento para la relación con el firmante
	 */
	public static Document createSuggestedSigner(User user, String organismCode, String roleCode, String roleDescription)
			throws InternalCoreException {

		Document suggestedSigner = new Document();
		suggestedSigner.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		suggestedSigner.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		suggestedSigner.setType("dga_paega_firmante_prop");
		suggestedSigner.setName("firmante_propuesto");

		// Genero el firmante propuesto
		final HashMap<String, Object> signerMetadata = new HashMap<String, Object>();
		// Same fields as createOfficialEmployeeAgent plus an empty department. Role code and
		// description come in as plain strings, not a Role.
		signerMetadata.put("agente_nti_tipo_entidad", "Agente");
		signerMetadata.put("agente_nti_categoria", "Empleado Público");
		signerMetadata.put("agente_ident_tipo_identif", "N");
		signerMetadata.put("agente_ident_identificacion", user.getNif());
		signerMetadata.put("agente_desc_nombre", user.getName() + " " + user.getSurname1() + " " + user.getSurname2());
		signerMetadata.put("agente_func_organismo", organismCode);
		signerMetadata.put("agente_func_departamento", "");
		signerMetadata.put("agente_func_cargo", roleCode);
		signerMetadata.put("agente_func_descrip_cargo", roleDescription);

		suggestedSigner.setMetadata(signerMetadata);

		return suggestedSigner;
	}

}
