/*
 * Wraps two remote document-repository service clients behind calls keyed by a document's csv and
 * the user's NIF. Each call builds the matching Param object, calls the service, and turns a
 * non-null error message in the result into an InternalCoreException; a few methods return null or
 * an empty result instead. Some methods build on others: getRelations reads getDocumentMetadata,
 * getDocumentMetadataAndVerifyDocument calls verifyDocumentMetadata and isSigned, isSigned calls
 * getSignDocumentum, insertAgent uses getDocumentByCSV and existAgent, and updateAgentEndDate uses
 * getMetadata. A document's relations live in its metadata under "relacion" as an Object array of
 * Document entries, each with its own metadata holding relacion_rol, agente and the relation
 * dates. Both service fields must be set through their setters before any service call, because
 * the methods use them without a null check.
 */
package es.ralranor.bent.core.integration.ccsv;

import es.ralranor.bent.core.util.BENTCoreConstants;
import es.ralranor.bent.core.util.Utils;
import es.ralranor.bent.core.ws.error.ErrorCode;
import es.ralranor.bent.core.ws.error.ErrorMsg;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.data.Document;
import es.ralranor.ccsv.core.util.data.DocumentFilter;
import es.ralranor.ccsv.core.util.data.DocumentRelation;
import es.ralranor.ccsv.core.util.data.DocumentSearchResult;
import es.ralranor.ccsv.core.util.data.DocumentTreeNode;
import es.ralranor.ccsv.core.util.data.FileFilter;
import es.ralranor.ccsv.core.ws.IDocumentMetadataSignatureExtraInfoService;
import es.ralranor.ccsv.core.ws.IDocumentMetadataSignatureService;
import es.ralranor.ccsv.core.ws.data.documentmetadata.DocumentRelationSearchType;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Filter;
import es.ralranor.ccsv.core.ws.data.documentmetadata.FilterType;
import es.ralranor.ccsv.core.ws.data.documentmetadata.MetadataValueVerification;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamChangeState;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamCreateAndVerifySignature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamCreateDocument;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamCreateRelationship;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamCreateSignature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetDocumentByCSV;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetDocumentContentByCSV;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetDocumentSignatures;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamGetRelatedDocuments;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamInitializeDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamSearch;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamUpdateDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamUpdateMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamUpdateSimpleMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ParamVerifyDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultChangeState;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultCreateAndVerifySignature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultCreateDocument;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultCreateRelationship;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultCreateSignature;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetDocumentByCSV;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetDocumentContentByCSV;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetDocumentSignatures;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultGetRelatedDocuments;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultInitializeDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultSearch;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultUpdateDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultUpdateMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultUpdateSimpleMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.ResultVerifyDocumentMetadata;
import es.ralranor.ccsv.core.ws.data.documentmetadata.SearchType;
import es.ralranor.ccsv.core.ws.data.documentmetadata.Signature;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.DocumentExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ParamGetDocumentMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ParamInitializeStructuredMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ParamUpdateDocumentMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ParamVerifyDocumentMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ResultGetDocumentMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ResultInitializeStructuredMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ResultUpdateDocumentMetadataExtraInfo;
import es.ralranor.ccsv.core.ws.data.documentmetadataextra.ResultVerifyDocumentMetadataExtraInfo;
import es.ralranor.siu.core.ws.v2.data.Organism;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.activation.DataHandler;
import javax.activation.DataSource;
import javax.mail.util.ByteArrayDataSource;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no per-call state; the only fields are the shared logger and the two service clients set
 * from outside.
 */
public class CCSVIntegration {

	private static Log log = LogFactory.getLog(CCSVIntegration.class);
	
	/**
	 * Client for the main operations, reached by every method except the four extra-info methods
	 * and the accessors, either directly or through another method of this class.
	 */
	private IDocumentMetadataSignatureService iDocumentMetadataSignatureService;
	/**
	 * Client used only by the four extra-info methods, which return its results without throwing.
	 */
	private IDocumentMetadataSignatureExtraInfoService iDocumentMetadataSignatureExtraInfoService;
	
	/**
	 * Fetches only the named metadata entries of one document and returns the map from the result,
	 * which updateAgentEndDate modifies and sends back. Returns null when the reported error code
	 * equals CCSV_METADATA_ERROR and throws InternalCoreException for any other error. A null
	 * metadataNames array throws NullPointerException in the logging loop before the service is
	 * called.
	 */
	public Map<String, Object> getMetadata(String csv, String[] metadataNames, String userNif)
			throws InternalCoreException{
		
		log.info("Se va a recuperar los metadatos el documento con csv "+csv);
		String metadatas = "";
		// Builds a log string only; for names {"a","b"} it yields " - a - b".
		for(String m : metadataNames){
			metadatas+=" - "+m;
		}
		log.info("Metadatos a recuperar: "+metadatas);
		log.info("Viene con userNif "+userNif);
		ParamGetMetadata paramGetMetadata = new ParamGetMetadata();
		
		paramGetMetadata.setCsv(csv);
		paramGetMetadata.setMetadataNames(metadataNames);
		paramGetMetadata.setNif(userNif);
		
		log.info("Inicio del m\ufffdtodo getMetadata() de CCSV");
		ResultGetMetadata resultGetMetadata = iDocumentMetadataSignatureService.getMetadata(paramGetMetadata);
		log.info("Fin del m\ufffdtodo getMetadata() de CCSV");
		
		// A non-null error message alone marks failure; the error code is read only to choose
		// between returning null and throwing.
		if(resultGetMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al intentar recuperar los metadatos el documento con csv "+csv);
			log.error("C\ufffddigo de error: "+resultGetMetadata.getErrorCode());
			log.error("Mensaje de error: "+resultGetMetadata.getErrorMessage());
			// The constant is held as a String and parsed here, so only this one numeric code
			// becomes a null result that callers can treat as "no metadata" rather than as a
			// failure.
			if(Integer.parseInt(BENTCoreConstants.CCSV_METADATA_ERROR) == resultGetMetadata.getErrorCode()){
				return null;
			}else{
				throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETMETADATA, ErrorMsg.CCSVINTEGRATION_GETMETADATA);
			}
		}else{
			log.info("Metadatos del documento con csv "+csv+" recuperados");
			// A success result is expected to carry a map, since the logging loop below iterates
			// it directly.
			Map<String, Object> metadata = resultGetMetadata.getMetadata();
			for(Map.Entry<String, Object> metadato : metadata.entrySet()){
				log.info("Metadato: "+metadato.getKey()+" - "+metadato.getValue());
			}
			return metadata;
		}
	}
	
	/**
	 * Returns the whole service result instead of the Document, so callers such as insertAgent
	 * call getDocument() themselves. attachSignatures is passed through to the service unchanged,
	 * and any error message throws InternalCoreException.
	 */
	public ResultGetDocumentByCSV getDocumentByCSV(String csv, boolean attachSignatures, String userNif) throws InternalCoreException{

		log.info("Se va a recuperar el documento con csv "+csv);
		ParamGetDocumentByCSV paramGetDocumentByCSV= new ParamGetDocumentByCSV();
		paramGetDocumentByCSV.setAttachSignatures(attachSignatures);
		paramGetDocumentByCSV.setCsv(csv);
		paramGetDocumentByCSV.setNif(userNif);
		ResultGetDocumentByCSV resultGetDocumentByCSV = null;

		log.info("Inicio del m\ufffdtodo getDocumentByCSV() de CCSV");
		resultGetDocumentByCSV = iDocumentMetadataSignatureService.getDocumentByCSV(paramGetDocumentByCSV);
		log.info("Fin del m\ufffdtodo getDocumentByCSV() de CCSV");
		
		if(resultGetDocumentByCSV.getErrorMessage() != null){
			log.error("Se ha producido un error al intentar recuperar el documento con csv "+csv);
			log.error("C\ufffddigo de error: "+resultGetDocumentByCSV.getErrorCode());
			log.error("Mensaje de error: "+resultGetDocumentByCSV.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETDOCUMENTBYCSV, ErrorMsg.CCSVINTEGRATION_GETDOCUMENTBYCSV);
		}else{
			log.info("Documento con csv "+csv+" recuperado: "+resultGetDocumentByCSV.getDocument());
			return resultGetDocumentByCSV;
		}
	}
	
	/**
	 * Recupera una lista de documentos por un criterio
	 * @param csvList lista de documentos csv
	 * @param userNif
	 * @return resultados de la busqueda, o null si se produce un error
	 */
	public DocumentSearchResult[] searchDocuments(String [] csvList, String userNif){
		
		// Builds one nested filter: a FileFilter of documentum type dga_paega_doc_dea holding one
		// DocumentFilter, which holds one IN filter on dea_ident_csv. The search therefore returns
		// documents whose csv is any entry of csvList.
		ParamSearch paramSearchDocument = new ParamSearch();
		DocumentSearchResult [] results = null;
		paramSearchDocument.setSearchType(SearchType.DOCUMENTO);
        // Only these four metadata values are requested back for each search result.
        String metadataList[]   = new String[4];
        metadataList[0]  = "dea_desc_tipo_documento";
        metadataList[1]  = "dea_desc_descripcion";
        metadataList[2]  = "dea_desc_nombre";
        metadataList[3]  = "dea_ident_csv";
        paramSearchDocument.setMetadataList(metadataList);
        FileFilter[] fileFilterList = new FileFilter[1];

        FileFilter fileFilter = new FileFilter();
        fileFilter.setDocumentumType("dga_paega_doc_dea");

        DocumentFilter[] documentFilterList = new DocumentFilter[1];
        DocumentFilter documentFilter = new DocumentFilter();

        Filter[] filterList = new Filter[1];

        Filter filter = new Filter();
        filter.setName("dea_ident_csv");
        filter.setFilterType(FilterType.IN);

        // The whole csv array is the value of the IN filter; for {"A","B"}, documents whose
        // dea_ident_csv is A or B match.
        filter.setValue(csvList);

        filterList[0] = filter;

        documentFilter.setFilters(filterList);

        documentFilterList[0] = documentFilter;

        fileFilter.setDocumentFilterList(documentFilterList);

        fileFilterList[0] = fileFilter;

        paramSearchDocument.setFileFilter(fileFilterList);

        paramSearchDocument.setNif(userNif);
       
        log.info("Inicio del m\ufffdtodo search() de CCSV");
        ResultSearch resultSearchDocument =iDocumentMetadataSignatureService.search(paramSearchDocument);
        log.info("Fin del m\ufffdtodo search() de CCSV");
		
        // Failure is read from the return code compared with BENTCoreConstants.ERROR, instead of
        // the error message used elsewhere, and is only logged, never thrown.
        if(resultSearchDocument.getReturnCode().equals(BENTCoreConstants.ERROR)){
			log.error("Error al recuperar documentos: "+resultSearchDocument.getErrorMessage());
		}else{
			results = resultSearchDocument.getDocumentSearchResult();
		}
        
        return results;
	}
	
	/**
	 * Yields null when the signature list is null or empty, or when its head entry or that entry's
	 * data is null. Throws InternalCoreException when the service reports an error message.
	 * isSigned treats any non-null handler as proof that the document is signed.
	 */
	public DataHandler getSignDocumentum(String csv, String userNif) 
		throws InternalCoreException {
		
		//Se devuelve el contenido de la primera firma.
		ParamGetDocumentSignatures paramGetDocumentSignatures = new ParamGetDocumentSignatures();
		paramGetDocumentSignatures.setCsv(csv);		
		paramGetDocumentSignatures.setNif(userNif);
		log.info("Inicio CCSV.getDocumentSignatures");
		ResultGetDocumentSignatures resultGetDocumentSignatures = iDocumentMetadataSignatureService.getDocumentSignatures(paramGetDocumentSignatures);
		log.info("Fin CCSV.getDocumentSignatures");
		if(resultGetDocumentSignatures.getErrorMessage() != null){
			log.error("Se ha producido un error al intentar recuperar las firmas del documento con csv "+csv);
			log.error("C\ufffddigo de error: "+resultGetDocumentSignatures.getErrorCode());
			log.error("Mensaje de error: "+resultGetDocumentSignatures.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETSIGNDOCUMENTUM, ErrorMsg.CCSVINTEGRATION_GETSIGNDOCUMENTUM);
		}else{
			ArrayList<Signature> signList = resultGetDocumentSignatures.getSignatures();
			if(signList!=null && signList.size()>0){
				if(signList.get(0)!=null){
					if(signList.get(0).getData()!=null){
						// The signature data is converted to bytes and labelled with the
						// TEXT_PLAIN content type; the remaining list entries are not read.
						return new DataHandler(new ByteArrayDataSource(signList.get(0).getData().getBytes(),BENTCoreConstants.TEXT_PLAIN));
					}else{
						log.error("Error al recuperar la firma del documento");		
					}
				}else{
					log.error("Error al recuperar la firma del documento");		
				}
			}else{
				log.error("Error al recuperar la firma del documento");			
			}
			// Reached only on the paths that did not return a handler; the size is logged only
			// when the list is non-empty.
			if(signList!=null && signList.size()>0){
				log.error("El documento tiene varias firmas: " + signList.size());
			}
		}
		return null;
	}

	/**
	 * Keeps the entries of the document's relacion array whose relacion_rol string equals rol, in
	 * array order. Returns an empty array when the metadata is null or empty, has no relacion key,
	 * or nothing matches, and errors from getDocumentMetadata propagate. For rol "ORGANISMO
	 * GESTOR" and entries with roles [X, ORGANISMO GESTOR, ""], only the second entry is returned.
	 * Each array element must be a Document, or the cast throws ClassCastException.
	 */
	public Document[] getRelations(String csv, String rol, String userNif) throws InternalCoreException {

		Map<String, Object> metadata = getDocumentMetadata(csv, userNif);
		List<Document> agentList = new ArrayList<Document>();
		if(metadata != null && metadata.size()>0 && metadata.containsKey("relacion")){
			Object relation[] = (Object[]) metadata.get("relacion");
			if(relation != null && relation.length>0){
				for(int i=0;i<relation.length;i++){				
					Map<String, Object> relationMetadata = ((Document) relation[i]).getMetadata();
					if(relationMetadata != null && relationMetadata.size()>0 && relationMetadata.containsKey("relacion_rol")){
						Object relationRol = relationMetadata.get("relacion_rol");
						// Null or empty roles are skipped before comparing, so a null rol only
						// throws once a non-empty role is reached.
						if(relationRol != null && !"".equals(relationRol.toString())){
							if(rol.equals(relationRol.toString())){
								agentList.add(((Document) relation[i]));
							}
						}
					}
				}
			}
		}
		return agentList.toArray(new Document[agentList.size()]);
	}

	/**
	 * Fetches the full metadata map of one document. Throws on any service error message, and
	 * returns null when the result has no document or the document has no metadata.
	 */
	public Map<String, Object> getDocumentMetadata(String csv, String userNif) throws InternalCoreException {
		ParamGetDocumentMetadata paramGetDocumentMetadata = new ParamGetDocumentMetadata();
		
		paramGetDocumentMetadata.setNif(userNif);
		paramGetDocumentMetadata.setCsv(csv);
		log.info("Inicio del m\ufffdtodo getDocumentMetadata() de CCSV");
		ResultGetDocumentMetadata resultGetDocumentMetadata = iDocumentMetadataSignatureService.getDocumentMetadata(paramGetDocumentMetadata);
		log.info("Fin del m\ufffdtodo getDocumentMetadata() de CCSV");
		
		if(resultGetDocumentMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al intentar recuperar los metadatos del documento con csv "+csv);
			log.error("C\ufffddigo de error: "+resultGetDocumentMetadata.getErrorCode());
			log.error("Mensaje de error: "+resultGetDocumentMetadata.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETDOCUMENTMETADATA, ErrorMsg.CCSVINTEGRATION_GETDOCUMENTMETADATA);
		}else{
			if(resultGetDocumentMetadata.getDocument() != null && resultGetDocumentMetadata.getDocument().getMetadata() != null){
				return resultGetDocumentMetadata.getDocument().getMetadata();
			}else{
				return null;
			}
		}
	}
	
	/**
	 * Performs the same fetch as getDocumentMetadata. When dea_desc_tipo_documento is present, it
	 * then verifies the document against that type through verifyDocumentMetadata, which throws on
	 * failure. When isSigned finds a signature, it puts IS_SIGNED true into the document's own
	 * metadata map and returns that map. An unsigned document gets no IS_SIGNED key rather than
	 * false. Returns null when there is no document or no metadata.
	 */
	public Map<String, Object> getDocumentMetadataAndVerifyDocument(String csv, String userNif) throws InternalCoreException {
		Map<String, Object> result = null;	
		
		ParamGetDocumentMetadata paramGetDocumentMetadata = new ParamGetDocumentMetadata();

		paramGetDocumentMetadata.setNif(userNif);
		paramGetDocumentMetadata.setCsv(csv);
		log.info("Inicio del m\ufffdtodo getDocumentMetadata() de CCSV");
		ResultGetDocumentMetadata resultGetDocumentMetadata = iDocumentMetadataSignatureService.getDocumentMetadata(paramGetDocumentMetadata);
		log.info("Fin del m\ufffdtodo getDocumentMetadata() de CCSV");
		
		if(resultGetDocumentMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al intentar recuperar los metadatos del documento con csv "+csv);
			log.error("C\ufffddigo de error: "+resultGetDocumentMetadata.getErrorCode());
			log.error("Mensaje de error: "+resultGetDocumentMetadata.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETDOCUMENTMETADATA, ErrorMsg.CCSVINTEGRATION_GETDOCUMENTMETADATA);
		}else{
			if(resultGetDocumentMetadata.getDocument()!=null ){
				
				Map<String, Object> metadata=resultGetDocumentMetadata.getDocument().getMetadata();
				if(metadata!=null){
					Object typeDocObject = metadata.get("dea_desc_tipo_documento");
					if(typeDocObject!=null){
						String documentType = typeDocObject.toString();
						// Verification runs before the signature check, so an invalid document
						// throws and the signature service is never called for it.
						verifyDocumentMetadata(resultGetDocumentMetadata.getDocument(), documentType, userNif);
					}
				}
				result=resultGetDocumentMetadata.getDocument().getMetadata();
				if(result!=null) {
					// The csv passed to isSigned is the one carried by the returned document, not
					// the csv argument.
					if(isSigned(resultGetDocumentMetadata.getDocument().getMetadata(), resultGetDocumentMetadata.getDocument().getCsv(), userNif)){
						result.put(BENTCoreConstants.IS_SIGNED, new Boolean(true));
					}
				}
			}
		}
		return result;
		
	}
	
	/**
	 * Asks the service to fill the document's metadata for the given type and procedure code.
	 * Returns the document from the result, which callers use in place of the argument. Throws
	 * InternalCoreException on any error message.
	 */
	public Document initializeDocumentMetadata(Document document, String documentType, String procedureCode, String userNif) throws InternalCoreException {
		ParamInitializeDocumentMetadata paramInitializeDocumentMetadata = new ParamInitializeDocumentMetadata();
		paramInitializeDocumentMetadata.setDocument(document);
		paramInitializeDocumentMetadata.setDocumentType(documentType);
		paramInitializeDocumentMetadata.setProcedureCode(procedureCode);
		paramInitializeDocumentMetadata.setNif(userNif);
		log.info("Inicio del m\ufffdtodo initializeDocumentMetadata() de CCSV");
		ResultInitializeDocumentMetadata resultInitializeDocumentMetadata = iDocumentMetadataSignatureService.initializeDocumentMetadata(paramInitializeDocumentMetadata);
		log.info("Fin del m\ufffdtodo initializeDocumentMetadata() de CCSV");
		
		if(resultInitializeDocumentMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al inicializar los metadatos del documento: "+resultInitializeDocumentMetadata.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_INITIALIZEDOCUMENTMETADATA, ErrorMsg.CCSVINTEGRATION_INITIALIZEDOCUMENTMETADATA);
		}else{
			return resultInitializeDocumentMetadata.getDocument();
		}
	}
	
	/**
	 * Returns normally when the document's metadata is valid for documentType. On an error message
	 * it logs each per-metadata verification failure, when a list is present, and then throws.
	 * document must be non-null, since its csv is logged before the service call.
	 */
	public void verifyDocumentMetadata(Document document, String documentType, String userNif) throws InternalCoreException {
		ParamVerifyDocumentMetadata paramVerifyDocumentMetadata = new ParamVerifyDocumentMetadata();
		paramVerifyDocumentMetadata.setDocument(document);
		paramVerifyDocumentMetadata.setDocumentType(documentType);
		paramVerifyDocumentMetadata.setNif(userNif);
		log.info("Inicio del m\ufffdtodo verifyDocumentMetadata() de CCSV");
		log.info("ParamVerifyDocumentMetadata: "+document.getCsv()+" - "+documentType+" - "+userNif);
		ResultVerifyDocumentMetadata resultVerifyDocumentMetadata = iDocumentMetadataSignatureService.verifyDocumentMetadata(paramVerifyDocumentMetadata);
		log.info("Fin del m\ufffdtodo verifyDocumentMetadata() de CCSV");
		
		if(resultVerifyDocumentMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al verificar los metadatos del documento: "+resultVerifyDocumentMetadata.getErrorMessage());
			List<MetadataValueVerification> verificationList = resultVerifyDocumentMetadata.getMetadataValueVerificationList();
			if(verificationList != null && verificationList.size()>0){
				for(MetadataValueVerification metadataValueVerification : verificationList){
					log.error("Error en el metadato "+metadataValueVerification.getMetadataName()+": "+metadataValueVerification.getErrorMessage());
		        }
			}
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_VERIFYDOCUMENTMETADATA, ErrorMsg.CCSVINTEGRATION_VERIFYDOCUMENTMETADATA);
		}
	}

	/**
	 * Creates the document in the repository and returns the id from the result; throws
	 * InternalCoreException on any error message.
	 */
	public String createDocument(Document document, String userNif) throws InternalCoreException {
		ParamCreateDocument paramCreateDocument = new ParamCreateDocument();
		paramCreateDocument.setDocument(document);
		paramCreateDocument.setNif(userNif);
		log.info("Inicio del m\ufffdtodo createDocument() de CCSV");
		ResultCreateDocument resultCreateDocument = iDocumentMetadataSignatureService.createDocument(paramCreateDocument);
		log.info("Fin del m\ufffdtodo createDocument() de CCSV");
		if(resultCreateDocument.getErrorMessage() != null){
			log.error("Se ha producido un error al crear el documento: "+resultCreateDocument.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CREATEDOCUMENT, ErrorMsg.CCSVINTEGRATION_CREATEDOCUMENT);
		}else{
			return resultCreateDocument.getId();
		}
	}
	
	/**
	 * Links the child csv to the parent csv through a DocumentRelation that carries only the role;
	 * throws InternalCoreException on any error message.
	 */
	public void createRelation(String csvChild, String csvParent, String role, String userNif) throws InternalCoreException {
		ParamCreateRelationship paramCreateRelationship = new ParamCreateRelationship();
		paramCreateRelationship.setCsvChild(csvChild);
		paramCreateRelationship.setCsvParent(csvParent);
		paramCreateRelationship.setNif(userNif);
		DocumentRelation relationship = new DocumentRelation();
		relationship.setRole(role);
		paramCreateRelationship.setRelationship(relationship);
		log.info("Inicio del m\ufffdtodo createRelationship() de CCSV");
		ResultCreateRelationship resultCreateRelationship = iDocumentMetadataSignatureService.createRelationship(paramCreateRelationship);
		log.info("Fin del m\ufffdtodo createRelationship() de CCSV");
		if(resultCreateRelationship.getErrorMessage() != null){
			log.error("Se ha producido un error al crear la relaci\ufffdn entre documentos: "+resultCreateRelationship.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CREATERELATION, ErrorMsg.CCSVINTEGRATION_CREATERELATION);
		}
	}
	
	/**
	 * Creates one relation per child in array order. A failure throws at that child, and relations
	 * already created for earlier children stay, since nothing undoes them. An empty array does
	 * nothing.
	 */
	public void createRelations(String [] csvChild, String csvParent, String role, String userNif) throws InternalCoreException {
		for(int i=0; i<csvChild.length; i++){
			createRelation(csvChild[i], csvParent, role, userNif);
		}
	}
	
	/**
	 * When createDocument is true, only the document is sent and csv is ignored. Otherwise only
	 * csv is sent and the document is ignored. The signature, its type and formats, and the
	 * attached flag are passed through as given. An error throws with code _01 or _02, depending
	 * on which of the two cases ran.
	 */
	public void createAndVerifySignature(String csv, Document document, boolean createDocument,
			DataHandler signature, int signatureType, int initFormat, int finalFormat, boolean attachedSignature, String userNif) throws InternalCoreException{

		ParamCreateAndVerifySignature paramCreateAndVerifySignature = new ParamCreateAndVerifySignature();
		if(createDocument){
			paramCreateAndVerifySignature.setDocument(document);
		}else{
			paramCreateAndVerifySignature.setCsv(csv);
		}
		paramCreateAndVerifySignature.setCreateDocument(createDocument);
		paramCreateAndVerifySignature.setSignature(signature);
		paramCreateAndVerifySignature.setSignatureType(signatureType);
		paramCreateAndVerifySignature.setInitFormat(initFormat);
		paramCreateAndVerifySignature.setFinalFormat(finalFormat);
		paramCreateAndVerifySignature.setAttachedSignature(attachedSignature);
		paramCreateAndVerifySignature.setNif(userNif);
		
		log.info("Inicio del m\ufffdtodo createAndVerifySignature() de CCSV");
		ResultCreateAndVerifySignature resultCreateAndVerifySignature = iDocumentMetadataSignatureService.createAndVerifySignature(paramCreateAndVerifySignature);
		log.info("Fin del m\ufffdtodo createAndVerifySignature() de CCSV");
		
		if(resultCreateAndVerifySignature.getErrorMessage() != null){
			if(createDocument){
				log.error("Se ha producido un error al crear el documento junto a la firma en el repositorio documental: " + resultCreateAndVerifySignature.getErrorCode() + " - " +resultCreateAndVerifySignature.getErrorMessage());
				throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_01, ErrorMsg.CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_01);				
			}else{
				log.error("Se ha producido un error al crear la firma en el repositorio documental" + resultCreateAndVerifySignature.getErrorCode() + " - " +resultCreateAndVerifySignature.getErrorMessage());
				throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_02, ErrorMsg.CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_02);
			}
		}
	}
	
	/**
	 * Adds the given Signature to the document identified by csv; throws InternalCoreException on
	 * any error message.
	 */
	public void createSignature(String csv, Signature signature, String userNif) throws InternalCoreException {
		ParamCreateSignature paramCreateSignature = new ParamCreateSignature();
		paramCreateSignature.setCsv(csv);
		paramCreateSignature.setSignature(signature);
		paramCreateSignature.setNif(userNif);
		log.info("Inicio del m\ufffdtodo createSignature() de CCSV");
		ResultCreateSignature resultCreateSignature = iDocumentMetadataSignatureService.createSignature(paramCreateSignature);
		log.info("Fin del m\ufffdtodo createSignature() de CCSV");
		if(resultCreateSignature.getErrorMessage() != null){
			log.error("Se ha producido un error al crear la firma del documento: "+resultCreateSignature.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CREATESIGNATURE, ErrorMsg.CCSVINTEGRATION_CREATESIGNATURE);
		}
	}
	
	/**
	 * Reads the returned content stream fully into memory through ByteArrayDataSource and labels
	 * it with the APP_PDF content type, whatever the stored content is. An IOException while
	 * reading the stream propagates to the caller, and a service error message throws
	 * InternalCoreException.
	 */
	public DataHandler getDocumentContentByCSV(String csv, String userNif) throws InternalCoreException, IOException {
		ParamGetDocumentContentByCSV paramGetDocumentContentByCSV = new ParamGetDocumentContentByCSV();
		paramGetDocumentContentByCSV.setCsv(csv);
		paramGetDocumentContentByCSV.setNif(userNif);
		log.info("Inicio del m\ufffdtodo getDocumentContentByCSV() de CCSV");
		ResultGetDocumentContentByCSV resultGetDocumentContentByCSV = iDocumentMetadataSignatureService.getDocumentContentByCSV(paramGetDocumentContentByCSV);
		log.info("Fin del m\ufffdtodo getDocumentContentByCSV() de CCSV");
		if(resultGetDocumentContentByCSV.getErrorMessage() != null){
			log.error("Se ha producido un error al recuperar el contenido del documento: "+resultGetDocumentContentByCSV.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_GETDOCUMENTCONTENTBYCSV, ErrorMsg.CCSVINTEGRATION_GETDOCUMENTCONTENTBYCSV);
		}else{
			DataSource ds = new ByteArrayDataSource(resultGetDocumentContentByCSV.getContent().getInputStream(), BENTCoreConstants.APP_PDF);
			return new DataHandler(ds);
		}
	}
	
	/**
	 * Sets one named metadata entry of the document to a String value; throws
	 * InternalCoreException on any error message.
	 */
	public void updateSimpleMetadata(String csv, String metadataName, String metadataValue, String userNif) throws InternalCoreException {
		ParamUpdateSimpleMetadata paramUpdateSimpleMetadata = new ParamUpdateSimpleMetadata();
		paramUpdateSimpleMetadata.setCsv(csv);
		paramUpdateSimpleMetadata.setMetadataName(metadataName);
		paramUpdateSimpleMetadata.setValue(metadataValue);
		paramUpdateSimpleMetadata.setNif(userNif);
		log.info("Inicio del m\ufffdtodo updateSimpleMetadata() de CCSV");
		ResultUpdateSimpleMetadata resultUpdateSimpleMetadata = iDocumentMetadataSignatureService.updateSimpleMetadata(paramUpdateSimpleMetadata);
		log.info("Fin del m\ufffdtodo updateSimpleMetadata() de CCSV");
		if(resultUpdateSimpleMetadata.getErrorMessage() != null){
			log.error("Se ha producido un error al actualizar el metadato: "+resultUpdateSimpleMetadata.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_UPDATESIMPLEMETADATA, ErrorMsg.CCSVINTEGRATION_UPDATESIMPLEMETADATA);
		}
	}
	
	/**
	 * Sends the new state value for the document to the service; throws InternalCoreException on
	 * any error message.
	 */
	public void changeState(String csv, String newState, String userNif) throws InternalCoreException {
		ParamChangeState paramChangeState = new ParamChangeState();
		paramChangeState.setCsv(csv);
		paramChangeState.setState(newState);
		paramChangeState.setNif(userNif);
		log.info("Inicio del m\ufffdtodo changeState() de CCSV");
		ResultChangeState resultChangeState = iDocumentMetadataSignatureService.changeState(paramChangeState);
		log.info("Fin del m\ufffdtodo changeState() de CCSV");
		if(resultChangeState.getErrorMessage() != null){
			log.error("Se ha producido un error al actualizar el estado del documento: "+resultChangeState.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_CHANGESTATE, ErrorMsg.CCSVINTEGRATION_CHANGESTATE);
		}
	}
	
	/**
	 * Appends a new "ORGANISMO GESTOR" relation for the organism to the document's relacion array
	 * and writes the whole document back with updateDocumentMetadata. It returns without change
	 * when existAgent finds an open managing relation with the same organism code. With
	 * insertEndDate true, the new relation is closed at once, with start and end both set to now.
	 * Otherwise its end is an empty string, which existAgent and updateAgentEndDate read as open.
	 */
	public void insertAgent(String csv, Organism organism, boolean insertEndDate, String userNif) throws InternalCoreException {
		Document document = getDocumentByCSV(csv, false, userNif).getDocument();
		HashMap<String, Object> documentMetadata = document.getMetadata();
		// Checked before any change, so two calls with insertEndDate false for the same organism
		// add only one open relation.
		if(existAgent(document, organism)){
			return;
		}
		
		log.info("Creando gestor: "+organism.getOrganismCode());
		HashMap<String, Object> agentMetadata = new HashMap<String, Object>();
		// a\ufffdadir los metadatos del gestor
		agentMetadata.put("relacion_rol","ORGANISMO GESTOR");
		agentMetadata.put("agente",Utils.createOrganismAgent(organism));
		// Dates come from Utils.fechaISO86012004, the same form that updateAgentEndDate writes
		// into relacion_fecha_fin.
		agentMetadata.put("relacion_fecha_inicio",Utils.fechaISO86012004(new Date()));
		if(insertEndDate){
			agentMetadata.put("relacion_fecha_fin",Utils.fechaISO86012004(new Date()));
		}else{
			agentMetadata.put("relacion_fecha_fin","");
		}
		Document doc = new Document();
		doc.setApplicationCode(BENTCoreConstants.CODIGO_APP);
		doc.setApplicationName(BENTCoreConstants.NOMBRE_APP);
		doc.setType("dga_paega_relacion");
		doc.setName("relacion");
		doc.setMetadata(agentMetadata);

        Object[] relations = (Object[]) documentMetadata.get("relacion");
        // ArrayUtils.add returns a new array one longer with doc last; when the document has no
        // relacion entry yet, the null array yields a one-element array.
        relations=ArrayUtils.add(relations, doc);
        documentMetadata.put("relacion",relations);
        ParamUpdateDocumentMetadata paramUpdateDocumentMetadata = new ParamUpdateDocumentMetadata();
        // The whole fetched document, including its modified metadata map, is sent back, not just
        // the new relation.
        paramUpdateDocumentMetadata.setDocument(document);

        paramUpdateDocumentMetadata.setNif(userNif);

        log.info("Inicio del m\ufffdtodo updateDocumentMetadata() de CCSV");
        ResultUpdateDocumentMetadata result = iDocumentMetadataSignatureService.updateDocumentMetadata(paramUpdateDocumentMetadata);
        log.info("Fin del m\ufffdtodo updateDocumentMetadata() de CCSV");
        if(result.getErrorMessage() != null){
			log.error("Se ha producido un error al insertar el organismo gestor: "+result.getErrorMessage());
			throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_INSERTAGENT, ErrorMsg.CCSVINTEGRATION_INSERTAGENT);
		}
	}
	
	/**
	 * True when an "ORGANISMO GESTOR" relation has an agent with the same code and is open: the
	 * relation's relacion_fecha_fin is null or an empty string, as in updateAgentEndDate. A document
	 * without a relacion array has none. Expects every element of the array to be a Document with
	 * relacion_rol set, and expects managing relations to carry an agent with
	 * agente_ident_identificacion. Anything else throws at runtime.
	 */
	private boolean existAgent(Document document, Organism organism) {
		HashMap<String, Object> metadata = document.getMetadata();
		Object[] relations = (Object[]) metadata.get("relacion");
		for(int i=0; relations != null && i<relations.length; i++){
			Document relation =(Document) relations[i];
			HashMap<String, Object> relationMetadata = relation.getMetadata();
			String relationRol = relationMetadata.get("relacion_rol").toString();
			if("ORGANISMO GESTOR".equals(relationRol)){
				Document agent =(Document) relationMetadata.get("agente");
				HashMap<String, Object> agentMetadata = agent.getMetadata();				
				String organismCode = agentMetadata.get("agente_ident_identificacion").toString();
				Object endDate = relationMetadata.get("relacion_fecha_fin");
				// Only an open relation counts, so after updateAgentEndDate has closed the old
				// relation, insertAgent can add a fresh one for the same code.
				if(organism.getOrganismCode().equals(organismCode) && (endDate==null || "".equals(endDate))){
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Closes the first open "ORGANISMO GESTOR" relation whose agent code matches the organism by
	 * setting relacion_fecha_fin to now. It then writes the relacion metadata back through
	 * updateMetadata. When no relation matches, nothing is sent. Errors from getMetadata or from
	 * the update throw InternalCoreException.
	 */
	public void updateAgentEndDate(String csv, Organism organism, String userNif) throws InternalCoreException {
		
			log.info("Begin updateAgentEndDate");
		
		// Only the relacion metadata is requested, so the map written back later holds just that
		// key.
		Map<String, Object> metadata = getMetadata(csv, new String[]{"relacion"}, userNif);
		// A null map (error code 112) or a document without relations has nothing to close.
		Object[] relations= metadata == null ? null : (Object[]) metadata.get("relacion");

		Document agent = new Document();
		Document document;
		Boolean isUpdated = false;
		
		//se recorre el array de relaciones y se busca el organismo gestor sin fecha fin
		for(int i=0; relations != null && i<relations.length;i++){
			document = (Document)relations[i];
			agent = (Document)document.getMetadata().get("agente");
			//Comprobamos que no sea null
			if((agent!=null && agent.getMetadata()!=null) && (document!=null && document.getMetadata()!=null)){
				// Uses the same three conditions as existAgent: the agent code matches, the role
				// is ORGANISMO GESTOR, and the end date is null or empty. For relations [closed A,
				// open A], the second entry is closed and the loop stops.
				if(agent.getMetadata().get("agente_ident_identificacion").equals(organism.getOrganismCode()) && "ORGANISMO GESTOR".equals(document.getMetadata().get("relacion_rol")) && (document.getMetadata().get("relacion_fecha_fin")==null || "".equals(document.getMetadata().get("relacion_fecha_fin")))){
						
					document.getMetadata().put("relacion_fecha_fin",Utils.fechaISO86012004(new Date()));
					relations[i]=document;
					isUpdated = true;
					// Stopping here leaves any later open relation for the same organism
					// untouched.
					break;
				}
			}
			
		}	

		if(isUpdated){
			// metadata is non-null here, because isUpdated can only be set after relations were
			// read from it.
			metadata.put("relacion", relations);
			
			ParamUpdateMetadata paramUpdateMetadata = new ParamUpdateMetadata();

			paramUpdateMetadata.setCsv(csv);

			// The map sent is the one from getMetadata, so the full relacion array goes back,
			// including the unchanged entries.
			paramUpdateMetadata.setAddValues(false);

			// The raw cast requires the map returned by getMetadata to be a HashMap; any other Map
			// type would throw ClassCastException.
			paramUpdateMetadata.setNewMetadata((HashMap)metadata);

			log.info("Inicio del m\ufffdtodo updateMetadata() de CCSV");
			ResultUpdateMetadata result = iDocumentMetadataSignatureService.updateMetadata(paramUpdateMetadata);
			log.info("Fin del m\ufffdtodo updateMetadata() de CCSV");
			if(result.getErrorMessage() != null){
				log.error("Se ha producido un error al actualizar la fecha fin del organismo gestor: "+result.getErrorMessage());
				throw new InternalCoreException(ErrorCode.CCSVINTEGRATION_UPDATEAGENTENDDATE, ErrorMsg.CCSVINTEGRATION_UPDATEAGENTENDDATE);
			}
		}
		
		log.info("End updateAgentEndDate");

	}
	
	/**
	 * Recupera los documentos hijos relacionados con un documento
	 * @param docCsv
	 * @param userNif
	 * @return lista de documentos relacionados, vacia si no hay o si se produce un error
	 */
	public List<DocumentTreeNode> getRelatedDocuments(String docCsv, String userNif){
		
		List<DocumentTreeNode> documentList = new ArrayList<DocumentTreeNode>();
		ResultGetRelatedDocuments resultGetRelatedDocuments; 
		ParamGetRelatedDocuments paramGetRelatedDocuments = new ParamGetRelatedDocuments();
		paramGetRelatedDocuments.setCsv(docCsv);
		// Asks for child documents only, without their content, and with only the four metadata
		// names below.
		paramGetRelatedDocuments.setSearchType(DocumentRelationSearchType.CHILD);
		paramGetRelatedDocuments.setAddContent(false);
        String metadataNames[]   = new String[4];
        metadataNames[0]  = "firmante_propuesto";
        metadataNames[1]  = "dea_desc_descripcion";
        metadataNames[2]  = "dea_ident_fecha_captura";
        metadataNames[3]  = "dea_ident_csv";
        paramGetRelatedDocuments.setMetadataNames(metadataNames);
		paramGetRelatedDocuments.setNif(userNif);
		resultGetRelatedDocuments = new ResultGetRelatedDocuments();
		log.info("Inicio del m\ufffdtodo getRelatedDocuments() de CCSV");
		resultGetRelatedDocuments = iDocumentMetadataSignatureService.getRelatedDocuments(paramGetRelatedDocuments);
		log.info("Fin del m\ufffdtodo getRelatedDocuments() de CCSV");
		if(resultGetRelatedDocuments.getErrorMessage() != null){
			log.error("Se ha producido un error al recuperar los documentos asociados");
			return new ArrayList<DocumentTreeNode>();
		}else{
			// A null first node is treated the same as having no related documents.
			if(resultGetRelatedDocuments.getDocumentTreeNodes()!=null && resultGetRelatedDocuments.getDocumentTreeNodes().length>0 && resultGetRelatedDocuments.getDocumentTreeNodes()[0]!=null){
				
				// Arrays.asList gives a fixed-size list backed by the service's array, so callers
				// cannot add or remove items here, unlike the ArrayList returned in the other
				// cases.
				documentList = Arrays.asList(resultGetRelatedDocuments.getDocumentTreeNodes());
				
			}else{
				log.info("El documento no tiene documentos asociados");
				documentList = new ArrayList<DocumentTreeNode>();
			}
			
			
		}
		return documentList;
	}

	/**
	 * Returns the service result whatever its error code. A code above zero is only logged at
	 * debug level, so callers must check getErrorCode themselves. No NIF is sent with this call.
	 */
	public ResultGetDocumentMetadataExtraInfo getDocumentMetadataExtraInfo(String csv){
	    ParamGetDocumentMetadataExtraInfo paramGetDocumentMetadataExtraInfo = new ParamGetDocumentMetadataExtraInfo();
	    paramGetDocumentMetadataExtraInfo.setCsv(csv);

	    log.info("Inicio del m\ufffdtodo getDocumentMetadataExtraInfo() de CCSV");
	    ResultGetDocumentMetadataExtraInfo resultGetDocumentMetadataExtraInfo = iDocumentMetadataSignatureExtraInfoService.getDocumentMetadataExtraInfo(paramGetDocumentMetadataExtraInfo);
	    log.info("Fin del m\ufffdtodo getDocumentMetadataExtraInfo() de CCSV");
	    
	    if(resultGetDocumentMetadataExtraInfo.getErrorCode()>0){
	    	log.debug("Error getDocumentMetadataExtraInfo");
	    }
	    
	    return resultGetDocumentMetadataExtraInfo;
	}
	
	/**
	 * Tags the update with the APPLICATIONID_SCE application id and returns the result unchecked.
	 * An error code above zero is only logged at debug level, so callers must check it.
	 */
	public ResultUpdateDocumentMetadataExtraInfo updateDocumentMetadataExtraInfo(DocumentExtraInfo documentExtraInfo){
	    ParamUpdateDocumentMetadataExtraInfo paramUpdateDocumentMetadataExtraInfo = new ParamUpdateDocumentMetadataExtraInfo();
	    paramUpdateDocumentMetadataExtraInfo.setDocumentExtraInfo(documentExtraInfo);
	    paramUpdateDocumentMetadataExtraInfo.setApplicationId(BENTCoreConstants.APPLICATIONID_SCE);
	    log.info("Inicio del m\ufffdtodo updateDocumentMetadataExtraInfo() de CCSV");
	    ResultUpdateDocumentMetadataExtraInfo resultUpdateDocumentMetadataExtraInfo = iDocumentMetadataSignatureExtraInfoService.updateDocumentMetadataExtraInfo(paramUpdateDocumentMetadataExtraInfo);
	    log.info("Fin del m\ufffdtodo updateDocumentMetadataExtraInfo() de CCSV");
	    if (resultUpdateDocumentMetadataExtraInfo.getErrorCode()>0){
	    	log.debug("Error updateDocumentMetadataExtraInfo");
	    }
	    return resultUpdateDocumentMetadataExtraInfo;
	 }
	
	/**
	 * Verifies the extra info under the APPLICATIONID_SCE application id and returns the result.
	 * An error code above zero is only logged at debug level, so callers must inspect it.
	 */
	public ResultVerifyDocumentMetadataExtraInfo verifyDocumentMetadataExtraInfo(DocumentExtraInfo documentExtraInfo){
		
		ParamVerifyDocumentMetadataExtraInfo paramVerifyDocumentMetadataExtraInfo = new ParamVerifyDocumentMetadataExtraInfo();
		paramVerifyDocumentMetadataExtraInfo.setApplicationId(BENTCoreConstants.APPLICATIONID_SCE);
		paramVerifyDocumentMetadataExtraInfo.setDocument(documentExtraInfo);
		
	    log.info("Inicio del m\ufffdtodo verifyDocumentMetadataExtraInfo() de CCSV");
	    ResultVerifyDocumentMetadataExtraInfo resultVerifyExtraInfo = iDocumentMetadataSignatureExtraInfoService.verifyDocumentMetadataExtraInfo(paramVerifyDocumentMetadataExtraInfo);
	    log.info("Fin del m\ufffdtodo verifyDocumentMetadataExtraInfo() de CCSV");
	    if (resultVerifyExtraInfo.getErrorCode()>0){
	    	log.debug("error updateDocumentMetadataExtraInfo");
	    }
	    return resultVerifyExtraInfo;
	}
	
	/**
	 * Returns the service's initial structure for the named metadata without reading its error
	 * code at all.
	 */
	public ResultInitializeStructuredMetadataExtraInfo initializeStruturedMetadataRelation (String metadataName){
		ParamInitializeStructuredMetadataExtraInfo paramInitializeStructuredMetadataExtraInfo = new ParamInitializeStructuredMetadataExtraInfo();
		paramInitializeStructuredMetadataExtraInfo.setMetadataName(metadataName);
		log.info("Inicio del m\ufffdtodo initializeStructuredMetadataExtraInfo() de CCSV");
		ResultInitializeStructuredMetadataExtraInfo resultInitializeStructuredMetadataExtraInfo = iDocumentMetadataSignatureExtraInfoService.initializeStructuredMetadataExtraInfo(paramInitializeStructuredMetadataExtraInfo);
		log.info("Fin del m\ufffdtodo initializeStructuredMetadataExtraInfo() de CCSV");
		return resultInitializeStructuredMetadataExtraInfo;
	}
	
	/**
	 * Returns true only when dea_desc_estado is "0" or "2" and getSignDocumentum returns a
	 * handler. Any other state, including a missing or null one, which becomes an empty string,
	 * returns false without calling the service. Service errors are logged and give false instead
	 * of propagating. For state "1" the result is false with no call; for state "2" with a
	 * readable first signature it is true. metadata must be non-null.
	 */
	public boolean isSigned(Map<String, Object> metadata, String csv, String userNif){
		boolean isSigned=false;
		String documentState="";
		if(metadata.containsKey("dea_desc_estado")){
			Object stateDocObject = metadata.get("dea_desc_estado");
			if(stateDocObject!=null){
				documentState = stateDocObject.toString();
			}
		}
		
		// Solo se consultan las firmas para los estados "0" y "2"
		if("0".equals(documentState) || "2".equals(documentState)){
			try {
				log.info("Consultando firmas de "+csv);
				
				DataHandler dh = getSignDocumentum(csv, userNif);
				if(dh!=null){
					isSigned=true;
				}
			} catch (InternalCoreException e) {
				log.error("Error obteniendo las firmas del documento para ver si esta firmado.", e);
			}
		}
		return isSigned;
	}

	public IDocumentMetadataSignatureService getiDocumentMetadataSignatureService() {
		return iDocumentMetadataSignatureService;
	}

	/**
	 * Injects the main service client, which must be set before any method that reaches it is
	 * called.
	 */
	public void setiDocumentMetadataSignatureService(
			IDocumentMetadataSignatureService iDocumentMetadataSignatureService) {
		this.iDocumentMetadataSignatureService = iDocumentMetadataSignatureService;
	}

	public IDocumentMetadataSignatureExtraInfoService getiDocumentMetadataSignatureExtraInfoService() {
		return iDocumentMetadataSignatureExtraInfoService;
	}

	/**
	 * Injects the extra-info client, which must be set before the four extra-info methods are
	 * used.
	 */
	public void setiDocumentMetadataSignatureExtraInfoService(
			IDocumentMetadataSignatureExtraInfoService iDocumentMetadataSignatureExtraInfoService) {
		this.iDocumentMetadataSignatureExtraInfoService = iDocumentMetadataSignatureExtraInfoService;
	}

}
