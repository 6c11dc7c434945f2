package es.ralranor.bent.core.integration.ccsv;

import es.ralranor.bent.core.util.BENTCoreConstants;
import es.ralranor.bent.core.ws.error.InternalCoreException;
import es.ralranor.ccsv.core.util.AgentRelationshipUtils;
import es.ralranor.ccsv.core.util.data.Agent;
import es.ralranor.ccsv.core.util.data.AgentRelationship;
import es.ralranor.ccsv.core.ws.IAdministrativeFileService;
import es.ralranor.ccsv.core.ws.data.adminfile.AdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamAddDocumentToAdminFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamAddDocumentsToAdminFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamGetAdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamInitializeAdministrativeFileMetadata;
import es.ralranor.ccsv.core.ws.data.adminfile.ParamOpenAdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultAddDocumentToAdminFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultAddDocumentsToAdminFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultGetAdministrativeFile;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultInitializeAdministrativeFileMetadata;
import es.ralranor.ccsv.core.ws.data.adminfile.ResultOpenAdministrativeFile;
import es.ralranor.siu.core.ws.v2.data.Organism;
import es.ralranor.siu.core.ws.v2.data.Role;
import es.ralranor.siu.core.ws.v2.data.User;

import java.util.Arrays;
import java.util.Date;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Opens an administrative file in the remote service in two calls: metadata initialization, then
 * opening with agents attached. The service client must be injected through the setter before any
 * call.
 */
public class AdministrativeFileIntegration {

	/**
	 * Log
	 */
	private static Log log = LogFactory
			.getLog(AdministrativeFileIntegration.class);
	
	private IAdministrativeFileService iAdministrativeFileService;

	/**
	 * Open an adminfile
	 * 
	 * @param String paper - CSV ID
	 * @param User user - User 
	 * @param String userOrganismCode - Organism code
	 * @param Role role - Role
	 * @param Organism department - Producer organism
	 * @param String receiverOrganismCode - Receiver Organism code
	 * @param Long issueId - issue Identification Number
	 * @return ResultOpenAdministrativeFile - Result
	 * @throws InternalCoreException
	 */
	public ResultOpenAdministrativeFile openAdministrativeFile(
			final String[] paperCsv, final User user,
			final String userOrganismCode, final Role role, Organism department,
			final String receiverOrganismCode, Long issueId)
			throws InternalCoreException {
		/* Valor devuelto en la función */
		ResultOpenAdministrativeFile result = null;
		// Any exception in this block is logged and rethrown wrapped in InternalCoreException with
		// empty code and message. A non-OK initialization or a null open result is not an
		// exception, and in both cases the method returns null.
		try {
			/* Parametro de entrada para el iniciado del expediente */
			final ParamInitializeAdministrativeFileMetadata paramInitialize = new ParamInitializeAdministrativeFileMetadata();
			/* Código sistema gestor de expedientes (Aplicacion) */
			paramInitialize.setApplicationCode(BENTCoreConstants.CODIGO_APP);
			/* Descripcion del origen del expediente */
			paramInitialize.setApplicationName(BENTCoreConstants.NOMBRE_APP);
			
			paramInitialize.setType("tipo_de_expediente");
			/* Rellenamos el número de expediente */
			paramInitialize.setNumber("n\ufffdmero_expediente");
			
			paramInitialize.setName("nombre_de_expediente");
			/* Rellenamos la descripción del expediente */
			paramInitialize.setDescription("Expediente creado a partir del env\ufffdo " + issueId);
			
			/* Rellenamos la fecha del expediente */
			paramInitialize.setDate(new Date());

			/*
			 * Tambien hay que recuperar el contenido y poner el csv en el
			 * siguiente campo
			 */
			paramInitialize.setAdminFileContentCsv(paperCsv[0]);

			// The first element of paperCsv is the file's content, both for initialization and for the
			// open call; after the open, every element is added to the file. A null or empty array
			// throws here and ends as InternalCoreException.
			log.info("INI initializeAdministrativeFileMetadata");
			// The return code is compared against "OK" with the result on the left. A null
			// response or a null return code therefore throws and is wrapped by the catch below.
			ResultInitializeAdministrativeFileMetadata responseInitialize = iAdministrativeFileService
					.initializeAdministrativeFileMetadata(paramInitialize);
			/*
			 * Una vez inicializado recuperamos el adminFile que es el objeto
			 * que se debe enviar con el anterior contenido a la siguiente
			 * llamada 'openAdministrativeFile (final ParamOpenAdministrativeFile
			 * param)'
			 */
			if (responseInitialize.getReturnCode().equals("OK")) {
				/* Recuperamos el adminFile */
				final AdministrativeFile adminFile = responseInitialize
						.getAdministrativeFile();

				/* Parametro de entrada para la apertura del expediente */
				final ParamOpenAdministrativeFile paramOpen = new ParamOpenAdministrativeFile();
				log.info("END initializeAdministrativeFileMetadata csv administrativeFile " + adminFile.getCsv());
				// The file object from initialization is reused, not rebuilt. The relationships
				// added to its metadata further down reach paramOpen because this holds the same
				// reference.
				paramOpen.setAdminFile(adminFile);
				paramOpen.setAdminFileContentCsv(paperCsv[0]);

				// Content creation is turned off. The content is given by the CSV set on the line
				// above.
				paramOpen.setCreateAdminFileContent(false);

				/* Agente */
				Agent agent = new Agent();
				/* Nombre completo del agente */
				agent.setName(user.getName() + " " + user.getSurname1() + " "
						+ user.getSurname2());
				/* Puesto */
				agent.setPosition(role.getRoleCode());
				agent.setPositionDescription(role.getDescription());
				/* Código organismo */
				agent.setOrganismName(userOrganismCode);
				/* NIF */
				agent.setIdentificationNumber(user.getNif());
				// The "N" type is paired with the user's NIF. The organism agent below pairs "S"
				// with the organism code.
				agent.setIdentificationType("N");
				/* Categoria */
				agent.setCategory("Empleado Público");
				/* Tipo de entidad oficinas, centros de coste, servicios */
				agent.setEntityType("Agente");

				/* Agente2 */
				AgentRelationship agentRelationship = new AgentRelationship();
				// The user agent is linked with role APORTADOR. Empty strings, not null, are sent
				// for both dates.
				agentRelationship.setCategory("Organismo");
				/* Fecha fin */
				agentRelationship.setDateEnd("");
				/* Fecha inicio */
				agentRelationship.setDateStart("");
				agentRelationship.setRole("APORTADOR");
				agentRelationship.setAgent(agent);

				/* Agente3 */
				Agent agent3 = new Agent();
				// The department supplies both the identification and the name of the producer
				// organism agent. A null department throws here, before the file is opened.
				agent3.setIdentificationNumber(department.getOrganismCode());
				agent3.setIdentificationType("S");
				agent3.setCategory("Organismo");
				/* Tipo de entidad oficinas, centros de coste, servicios */
				agent3.setEntityType("Agente");
				agent3.setName(department.getName());
				AgentRelationship agentRelationship3 = new AgentRelationship();
				agentRelationship3.setCategory("Organismo");
				/* Fecha fin */
				agentRelationship3.setDateEnd("");
				/* Fecha inicio */
				agentRelationship3.setDateStart("");
				agentRelationship3.setRole("ORGANISMO PRODUCTOR");
				agentRelationship3.setAgent(agent3);

				/* Agente4 */
				AgentRelationship agentRelationship4 = new AgentRelationship();
				agentRelationship4.setCategory("Empleado Público");
				agentRelationship4.setDateEnd("");
				agentRelationship4.setDateStart("");
				agentRelationship4.setEntityType("INTERESADO");
				agentRelationship4.setAgent(agent);

				// These are added after the metadata object was set on paramOpen, so they must
				// stay before the open call below to be sent. The user relationship goes first,
				// then the producer organism.
				AgentRelationshipUtils.addAgentRelationship(
						adminFile.getMetadata(), agentRelationship);
				AgentRelationshipUtils.addAgentRelationship(
						adminFile.getMetadata(), agentRelationship3);
				
				getAdministrativeFile("CSV5B02D1F0QTAJ0BENT", true);
				getAdministrativeFile("CSV132B1OD6QCAN0BENT", true);
				getAdministrativeFile("CSVS67V0RR4R3AB0BENT", true);

				log.info("INI openAdministrativeFile");
				result = iAdministrativeFileService
						.openAdministrativeFile(paramOpen);
				log.info("END openAdministrativeFile");
				// The open result is returned whatever its return code. Only a null result is
				// handled apart, and then no documents are added.
				if (result != null) {
					log.info("returnCode: " + result.getReturnCode());
					log.info("errorCode: " + result.getErrorCode());
					log.info("id: " + result.getId());
					log.info("adminFileContentId: " + result.getAdminFileContentId());
					
					
					log.info("INI addDocumentsToAdministrativeFile "+Arrays.toString(paperCsv));
					// Documents are added by the CSV returned from initialization, not by the id
					// in the open result.
					addDocumentsToAdministrativeFile(adminFile.getCsv(), paperCsv);
					log.info("END addDocumentToAdministrativeFile "+Arrays.toString(paperCsv));
				} else {
					log.info("El resultado es nulo");
				}
			} else {
				log.info("initializeAdministrativeFileMetadata");
				log
						.info("returnCode: "
								+ responseInitialize.getReturnCode());
				log.info("errorCode: " + responseInitialize.getErrorCode());
			}

		} catch (Exception e) {
			log.error("ERROR ABRIENDO EXPEDIENTE", e);
			throw new InternalCoreException("", "", e);
		}
		return result;

	}
	
	
    /**
     * Adds a single document by CSV. Every Throwable, including a null service client, is logged
     * and swallowed, so this body never throws the declared InternalCoreException.
     */
    private void addDocumentToAdministrativeFile(final String adminFileCsv, final String documentCsv) throws InternalCoreException {
        
        log.info("INI addDocumentToAdministrativeFile adminFileCsv "+adminFileCsv+" documentCsv "+documentCsv);
        
        ParamAddDocumentToAdminFile paramAddDocument = null;
        
        ResultAddDocumentToAdminFile resultAddDocument = null;
    
        try {
            
            /*Creamos el objeto de add document to admin file*/
            paramAddDocument = new ParamAddDocumentToAdminFile();

            
            /*Rellenamos el CSV del expediente administrativo*/
            paramAddDocument.setCsv(adminFileCsv);
            
            /*Rellenamos el contenido del documento*/
            paramAddDocument.setContentCsv(documentCsv);
            
            
            /*Llamamos al método de añadir documento*/
            resultAddDocument =    iAdministrativeFileService.addDocumentToAdminFile(paramAddDocument);
            
            
            /*Recuperamos los datos del resultado*/
            if (resultAddDocument!=null)
            {
                log.info("returnCode: "+resultAddDocument.getReturnCode());
                log.info("errorCode: "+resultAddDocument.getErrorCode());
                log.info("errorMessage: "+resultAddDocument.getErrorMessage());
            }
            
        }catch (Throwable thr) {
            log.error ("ADD ONE DOC", thr);
        }
        
        
        log.info("END addDocumentToAdministrativeFile adminFileCsv "+adminFileCsv+" documentCsv "+documentCsv);
        
    }
    
    
    
    /**
     * Sends the whole array in one service call. As with the single-document variant, every
     * Throwable is logged and swallowed, and a null result only skips the result logging.
     */
    private void addDocumentsToAdministrativeFile(final String adminFileCsv, final String[] documents) throws InternalCoreException {
        
        log.info("Add documents to administrative file csv "+adminFileCsv+" documents "+Arrays.toString(documents));
        
        ParamAddDocumentsToAdminFile paramAddDocuments = null;
        
        ResultAddDocumentsToAdminFile resultAddDocuments= null;
        
        
        
        try {
    
       paramAddDocuments = new ParamAddDocumentsToAdminFile();
        
        paramAddDocuments.setCsv(adminFileCsv);
        
        paramAddDocuments.setContentsCsv(documents);
        
        
        
            resultAddDocuments = iAdministrativeFileService.addDocumentsToAdminFile(paramAddDocuments);
            
            
            if (resultAddDocuments!=null){
                
                log.info("returnCode: "+resultAddDocuments.getReturnCode());
                log.info("errorCode: "+resultAddDocuments.getErrorCode());
                log.info("errorMessage: "+resultAddDocuments.getErrorMessage());
                
            }
          
        }catch (Throwable thr) {
            log.error("ERROR ADD ", thr);
        }
        
        
        log.info("Add documents to administrative file end");
        
    }
    
    
    
    
    /**
     * Fetches a file only to log its return and error codes, and the result is then discarded.
     * As in the add methods, every Throwable from the service call is logged and swallowed, so a
     * failed fetch does not abort openAdministrativeFile.
     */
    private void getAdministrativeFile (String adminFileCsv, boolean includeContent) throws InternalCoreException
    {
        
        log.info("INI Get administrative file "+adminFileCsv+" includeContent "+includeContent);
        
        ResultGetAdministrativeFile result=null;
        
        ParamGetAdministrativeFile paramGetAdminFile=new ParamGetAdministrativeFile();
        paramGetAdminFile.setCsv(adminFileCsv);
        paramGetAdminFile.setIncludeContent(includeContent);
        
        try {
            result=iAdministrativeFileService.getAdministrativeFile(paramGetAdminFile);
        
            if (result!=null)
            {
            
                log.info("returnCode: "+result.getReturnCode());
                log.info("errorCode: "+result.getErrorCode());
                log.info("errorMessage: "+result.getErrorMessage());
            
            }
        }catch (Throwable thr) {
            log.error("ERROR GET ", thr);
        }
        
        log.info("END Get administrative file "+adminFileCsv+" includeContent "+includeContent);
        
    }
    
    
    

	/**
	 * @param iAdministrativeFileService
	 *            the iAdministrativeFileService to set
	 */
	public void setiAdministrativeFileService(
			IAdministrativeFileService iAdministrativeFileService) {
		// Every service method of this class dereferences this field, so it must be set before
		// first use.
		this.iAdministrativeFileService = iAdministrativeFileService;
	}

	/**
	 * @return the iAdministrativeFileService
	 */
	public IAdministrativeFileService getiAdministrativeFileService() {
		return iAdministrativeFileService;
	}
	

}
