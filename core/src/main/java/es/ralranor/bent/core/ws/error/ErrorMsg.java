/*
 * Collects the fixed Spanish message texts that the core reports on failure. They cover calls to
 * the identification, authentication, procedure catalogue, document repository, advice and
 * register systems, DAO persistence work, the two request interceptors, and parameter validation
 * when an issue is created. Each member is a public static final String set from a literal, so it
 * is a compile-time constant that javac copies into every class that reads it; a changed text
 * reaches those classes only once they are recompiled. Most names join a component and an
 * operation, with a numeric suffix when one operation has several distinct failure texts. The
 * class holds no state or behaviour.
 */
package es.ralranor.bent.core.ws.error;

/**
 * Final, with a private constructor as its only constructor, so it can be neither subclassed nor
 * instantiated and every member is read statically, for example ErrorMsg.GENERIC_CORE_ERROR.
 */
public final class ErrorMsg {
	/**
	 * Empty and private; it exists only to stop the compiler from adding a public default
	 * constructor.
	 */
	private ErrorMsg() {

	}

	/**
	 * Error no manejado.
	 */
	public static final String GENERIC_CORE_ERROR = "Error en el Servicio de Subsanaci\ufffdn de Solicitudes";

	/**
	 * Error al recuperar los roles mediante el servicio del SIU
	 */
	public static final String FIND_ROLES_SIU_01 = "Error en el sistema de identificaci\ufffdn. No se ha podido recuperar la lista de cargos";
	/**
	 * Error al recuperar los usuarios mediante el servicio del SIU
	 */
	public static final String FIND_USERS_SIU_01 = "Error en el sistema de identificaci\ufffdn. No se ha podido recuperar la lista de usuarios";

	/**
	 * Error durante la consulta de los datos de organismos
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_01 = "Error en el sistema de identificaci\ufffdn. Error durante la consulta de los datos de organismos";

	/**
	 * Error en la firma de cliente
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_02 = "Error en el sistema de identificaci\ufffdn. La firma en cliente no se ha realizado correctamente";

	/**
	 * Error al verificar la firma
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_03 = "Error en el sistema de identificaci\ufffdn. Ha ocurrido un error al verificar la firma";

	/**
	 * Funcionario no existe
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_04 = "Error en el sistema de identificaci\ufffdn. El funcionario no existe en la bd";

	/**
	 * Funcionario dado de baja
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_05 = "Error en el sistema de identificaci\ufffdn. El funcionario ha sido dado de baja de la bd";

	/**
	 * Funcionario sin organismos
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_06 = "Error en el sistema de identificaci\ufffdn. El funcionario no esta asignado a ning\ufffdn organismo";

	/**
	 * Error durante la búsqueda
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_07 = "Error en el sistema de identificaci\ufffdn. Ha ocurrido alg\ufffdn error al realizar la b\ufffdsqueda";

	/**
	 * No se han encontrado organismos hijos para el organismo seleccionado
	 */
	public static final String GETORGANISMS_SIUINTEGRATION_08 = "Error en el sistema de identificaci\ufffdn. No se han encontrado organismos hijos para el organismo seleccionado";

	/**
	 * No se ha podido crear el objeto de base de datos para el binario
	 */
	public static final String PARSE_CREATE_BLOB = "No se ha podido crear el objeto de base de datos para el binario correspondiente";

	/**
	 * No se ha podido comprobar los roles del usuario para la aplicación
	 */
	public static final String CHECK_SUPERADMIN = "No se ha podido comprobar que el usuario tenga roles para la aplicaci\ufffdn";

	/**
	 * Error al generar el hash
	 */

	/* Utils */

	public static final String UTILSPRIV_GENERATEHASH_01 = "Error al generar codigo SHA-1";

	/**
	 * Same text as UTILSPRIV_GENERATEHASH_01. Equal string literals are interned, so both
	 * constants refer to one String instance and neither equals nor == can tell which of the two
	 * components produced a message; only the constant used where the error is raised differs.
	 * Editing one does not change the other.
	 */
	public static final String UTILSCORE_GENERATEHASH_01 = "Error al generar codigo SHA-1";

	/* UserInterceptorPriv */

	public static final String USERINTERCEPTORPRIV_INTERCEPT_01 = "Conexi\ufffdn err\ufffdnea con el servidor, es posible que su sesi\ufffdn haya caducado";

	/**
	 * Second text for the same interceptor: where _01 suggests the session may have expired, this
	 * one asks the user to retry later or contact the administrator. The external-service
	 * interceptor below keeps the same two-way split.
	 */
	public static final String USERINTERCEPTORPRIV_INTERCEPT_02 = "El servicio de Bandeja de Entrada no puede atender su petici\ufffdn, int\ufffdntelo m\ufffds adelante o contacte con el administrador. Disculpe las molestias";
	/* ServiceInterceptorPriv */

	public static final String SERVICEINTERCEPTORPRIV_INTERCEPT_01 = "Conexi\ufffdn err\ufffdnea con un servidor externo, es posible que su sesi\ufffdn haya caducado";

	/**
	 * Mirrors USERINTERCEPTORPRIV_INTERCEPT_02 word for word, except that it names an external
	 * service instead of the inbox service.
	 */
	public static final String SERVICEINTERCEPTORPRIV_INTERCEPT_02 = "El servicio externo no puede atender su petici\ufffdn, int\ufffdntelo m\ufffds adelante o contacte con el administrador. Disculpe las molestias";

	/* CCsv */

	public static final String CCSV_ERROR_GETMETADATA = "Error al leer metadatos en el repositorio documental";

	/**
	 * First of six create-issue validation texts, suffixed 01 to 06: missing input parameter,
	 * missing description, missing CSVs of the enclosed documents, invalid main-document index,
	 * main document not a PDF, and main document not signed. Each names exactly one failed
	 * condition, so each suits one distinct check.
	 */
	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_01 = "El par\ufffdmetro de entrada es obligatorio";

	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_02 = "La descripci\ufffdn del envio es obligatoria";

	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_03 = "Los csv de los documentos que van dentro del sobre son obligatorios";

	/**
	 * Refers to the index that selects the main document, which ties it to the list of document
	 * CSVs from _03 rather than to the document itself; the document's type and signature have
	 * their own texts in _05 and _06.
	 */
	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_04 = "El \ufffdndice del documento principal seleccionado no es v\ufffdlido";

	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_05 = "El documento principal no es de tipo PDF";

	/**
	 * Separate from _05 because a document can be a PDF and still be unsigned, and the two
	 * conditions get different texts.
	 */
	public static final String WSVALIDATION_VALIDATEPARAMCREATEISSUE_06 = "El documento principal debe estar firmado";

	/* CCSVIntegration */

	public static final String CCSVINTEGRATION_GETDOCUMENTBYCSV = "Error en el repositorio documental. Se ha producido un error al recuperar el documento";

	/**
	 * Not equal to CCSV_ERROR_GETMETADATA above: this one starts with the document-repository
	 * prefix that every CCSVINTEGRATION_ text shares. It also differs from
	 * CCSVINTEGRATION_GETDOCUMENTMETADATA by not naming the document.
	 */
	public static final String CCSVINTEGRATION_GETMETADATA = "Error en el repositorio documental. Se ha producido un error al recuperar los metadatos";

	/**
	 * Reports a failure to fetch the document's oid, as distinct from fetching the document by its
	 * CSV.
	 */
	public static final String CCSVINTEGRATION_GETDOCUMENTBYOID = "Error en el repositorio documental. Se ha producido un error al recuperar el oid del documento";

	public static final String CCSVINTEGRATION_GETSIGNDOCUMENTUM = "Error en el repositorio documental. Se ha producido un error al recuperar la firma del documento";

	public static final String CCSVINTEGRATION_INITIALIZEDOCUMENTMETADATA = "Error en el repositorio documental. Se ha producido un error al inicializar los metadatos del documento";

	/**
	 * Pairs with INITIALIZEDOCUMENTMETADATA: one text for building the metadata and one for
	 * verifying it, so the two steps can be told apart in a report.
	 */
	public static final String CCSVINTEGRATION_VERIFYDOCUMENTMETADATA = "Error en el repositorio documental. Se ha producido un error al verificar los metadatos del documento";

	public static final String CCSVINTEGRATION_CREATEDOCUMENT = "Error en el repositorio documental. Se ha producido un error al crear el documento";

	/**
	 * Covers the link between two documents, not the creation of either document.
	 */
	public static final String CCSVINTEGRATION_CREATERELATION = "Error en el repositorio documental. Se ha producido un error al crear la relaci\ufffdn entre documentos";

	public static final String CCSVINTEGRATION_CREATESIGNATURE = "Error en el repositorio documental. Se ha producido un error al crear la firma del documento";

	/**
	 * Distinct from CCSVINTEGRATION_GETDOCUMENTBYCSV: that text speaks of fetching the document,
	 * and this one of fetching its content.
	 */
	public static final String CCSVINTEGRATION_GETDOCUMENTCONTENTBYCSV = "Error en el repositorio documental. Se ha producido un error al recuperar el contenido del documento";

	public static final String CCSVINTEGRATION_UPDATESIMPLEMETADATA = "Error en el repositorio documental. Se ha producido un error al actualizar el metadato";

	public static final String CCSVINTEGRATION_CHANGESTATE = "Error en el repositorio documental. Se ha producido un error al cambiar el estado del documento";

	public static final String CCSVINTEGRATION_GETDOCUMENTMETADATA = "Error en el repositorio documental. Se ha producido un error al recuperar los metadatos del documento";

	public static final String CCSVINTEGRATION_INSERTAGENT = "Error en el repositorio documental. Se ha producido un error al insertar el organismo gestor";

	/**
	 * The agent texts refer to the managing organism: inserting it and updating its end date.
	 */
	public static final String CCSVINTEGRATION_UPDATEAGENTENDDATE = "Error en el repositorio documental. Se ha producido un error al actualizar la fecha fin del organismo gestor";

	/**
	 * Two texts for the create-and-verify signature operation: _01 names creating the document
	 * together with its signature, and _02 names creating and verifying the signature itself.
	 */
	public static final String CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_01 = "Error en el repositorio documental. Se ha producido un error al crear el documento junto a la firma";

	public static final String CCSVINTEGRATION_CREATEANDVERIFYSIGNATURE_02 = "Error en el repositorio documental. Se ha producido un error al crear y verificar la firma";
	/* SIUIntegration */

	public static final String SIUINTEGRATION_GETUSERFROMSIUBYNIF = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar el usuario";

	/**
	 * Unlike the plain GETUSERFROMSIUBYNIF text, which reports a failed lookup, _02 reports an
	 * empty outcome: no users with roles for the application.
	 */
	public static final String SIUINTEGRATION_GETUSERFROMSIUBYNIF_02 = "Error en el sistema de identificaci\ufffdn. No existen usuarios con roles para la aplicaci\ufffdn";

	public static final String SIUINTEGRATION_GETORGANISMFROMSIUBYCODE = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar el organismo";

	public static final String SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar los roles";

	/**
	 * Likewise an empty outcome, the organism having no roles, rather than a failed call.
	 */
	public static final String SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE_02 = "Error en el sistema de identificaci\ufffdn. El organismo no tiene roles";

	public static final String SIUINTEGRATION_GETORGANISMLISTFROMSIUBYNAME = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar los organismos";

	public static final String SIUINTEGRATION_GETUSERSFROMSIU = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar los usuarios";

	/**
	 * Same text as SIUINTEGRATION_GETROLESFROMSIUBYORGANISMCODE, so the two resolve to one
	 * interned String and the message alone cannot distinguish them.
	 */
	public static final String SIUINTEGRATION_GETROLESFROMSIU = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar los roles";

	public static final String SIUINTEGRATION_ORGANISMTREE = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar el arbol de organismos";

	public static final String SIUINTEGRATION_GETDESCENDENTORGANISMLIST = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar la lista de organismos descendientes";

	public static final String SIUINTEGRATION_GETROLEFROMSIUBYCODE = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar el rol";

	/**
	 * Speaks of failing to fetch the list of child organisms; GETORGANISMS_SIUINTEGRATION_08 is
	 * the different text for a lookup that found no children.
	 */
	public static final String SIUINTEGRATION_GETORGANISMLISTFROMSIUBYORGANISMCODE = "Error en el sistema de identificaci\ufffdn. Se ha producido un error al recuperar la lista de organismos hijos";

	/* PAUIntegration */

	public static final String PAUINTEGRATION_GETROLEFROMPAU = "Error en el sistema de autentificaci\ufffdn. Se ha producido un error al recuperar el rol";

	/**
	 * Identical to PAUINTEGRATION_FINDPROCEDUREBYDENOMINATION. Unlike the other PAUINTEGRATION_
	 * texts, it names the procedure catalogue rather than the authentication system.
	 */
	public static final String PAUINTEGRATION_GETPROCEDUREFROMPAU = "Error en el cat\ufffdlogo de procedimientos. Se ha producido un error al recuperar el procedimiento";

	public static final String PAUINTEGRATION_GETLASTCONNECTION = "Error en el sistema de autentificaci\ufffdn. Se ha producido un error al recuperar la ultima conexi\ufffdn";

	public static final String PAUINTEGRATION_GETORGANISMSRT = "Error en el sistema de autentificaci\ufffdn. Se ha producido un error al recuperar el organismo SRT";

	public static final String PAUINTEGRATION_METHODAPPLICATIONLIST = "Error en el sistema de autentificaci\ufffdn. Se ha producido un error al recuperar la lista de m\ufffdtodos de la aplicaci\ufffdn";

	/**
	 * Same text as PAUINTEGRATION_GETPROCEDUREFROMPAU; only the constant name records which lookup
	 * failed.
	 */
	public static final String PAUINTEGRATION_FINDPROCEDUREBYDENOMINATION = "Error en el cat\ufffdlogo de procedimientos. Se ha producido un error al recuperar el procedimiento";

	/* Create advice */

	public static final String CREATEADVICE_ADVICEMANAGER_01 = "Error en el gestor de avisos. Error de validaci\ufffdn del aviso";

	/**
	 * The advice-creation texts _01 to _05 cover notice validation, a missing user email, date
	 * format, an unregistered application and an unregistered entity.
	 */
	public static final String CREATEADVICE_ADVICEMANAGER_02 = "Error en el gestor de avisos. No se pudo recuperar el correo del usuario";

	public static final String CREATEADVICE_ADVICEMANAGER_03 = "Error en el gestor de avisos. Error en el formato de la fecha";

	/**
	 * _04 and _05 report the same kind of failure, a record that is not registered, for the
	 * application and for the entity respectively.
	 */
	public static final String CREATEADVICE_ADVICEMANAGER_04 = "Error en el gestor de avisos. Error de validaci\ufffdn de la aplicaci\ufffdn, no esta dada de alta";

	public static final String CREATEADVICE_ADVICEMANAGER_05 = "Error en el gestor de avisos. Error de validaci\ufffdn de la entidad, no esta dada de alta";

	/**
	 * Belongs to sending rather than creating an advice: it reports a failure to produce the email
	 * notice.
	 */
	public static final String SENDADVICE_ADVICEMANAGER = "Error en el gestor de avisos. Error al generar el aviso por correo";

	/* Documentos */
	public static final String DOCUMENTDAOIMPL_SAVEDOCUMENT = "Se ha producido un error al guardar el documento";

	/* Envios */

	public static final String ISSUEDAOIMPL_SAVEISSUE = "Se ha producido un error al guardar el envio";

	/**
	 * Update counterpart of ISSUEDAOIMPL_SAVEISSUE; the two texts differ only in the verb.
	 */
	public static final String ISSUEDAOIMPL_UPDATEISSUE = "Se ha producido un error al actualizar el envio";

	public static final String ISSUEEVENTDAOIMPL_SAVEISSUEEVENT = "Se ha producido un error al guardar el evento del envio";

	public static final String HISTORYDAOIMPL_GETLASTRECEIVERS = "Se ha producido un error al recuperar los ultimos destinatarios";

	public static final String ISSUEEVENTDAOIMPL_FINDISSUEEVENT = "Se ha producido un error al recuperar los eventos del envio";

	public static final String HISTORYDAOIMPL_FINDHISTORYBYDNI = "Se ha producido un error al recuperar el historial";

	public static final String HISTORYDAOIMPL_SAVEHISTORY = "Se ha producido un error al guardar el historial";

	/**
	 * Concerns fetching a single issue, while the ISSUEEVENTDAOIMPL texts concern the issue's
	 * events.
	 */
	public static final String ISSUEDAOIMPL_FINFISSUEBYID = "Se ha producido un error al recuperar el envio";

	/**
	 * The HISTORYDAOIMPL texts cover fetching the last receivers, finding by DNI, saving and
	 * updating the history.
	 */
	public static final String HISTORYDAOIMPL_UPDATEHISTORY = "Se ha producido un error al actualizar el historial";

	/* Organism manager */
	public static final String ORGANISMMANAGERDAOIMPL_SAVEORGANISMMANAGER = "Se ha producido un error al guardar el gestor del organismo";

	public static final String ORGANISMMANAGERDAOIMPL_GETORGANISMMANAGERLISTBYDNI = "Se ha producido un error al buscar los organismos del gestor por el dni";

	/**
	 * Three organism-manager lookups have separate texts: by the manager's DNI, by organism code,
	 * and by organism, the last at ORGANISMMANAGERDAOIMPL_GETORGANISMMANAGERLISTBYORGANISM.
	 */
	public static final String ORGANISMMANAGERDAOIMPL_GETORGANISMMANAGERLISTBYORGCODE = "Se ha producido un error al buscar los gestores del organismo por el codigo del organismo";

	public static final String ORGANISMMANAGERDAOIMPL_DELETEORGANISMMANAGER = "Se ha producido un error al eliminar el gestor del organismo";

	/**
	 * Named without the DAO prefix its neighbours carry, though its text concerns the same
	 * organism-manager data.
	 */
	public static final String FINDORGANISMMANAGERBYID = "Se ha producido un error al obtener el gestor del organismo por id";

	public static final String ORGANISMMANAGERDAOIMPL_GETORGANISMMANAGERLISTBYORGANISM = "Se ha producido un error al buscar los organismos del gestor por el organismo";

	/* Otros */
	public static final String ISSUEDAOIMPL_FINDISSUETRACE = "Se ha producido un error al recuperar la traza por envio";

	/**
	 * The text uses the identifier issueLimitEvent as it stands instead of a Spanish phrase.
	 */
	public static final String ISSUEDAOIMPL_FINDISSUELIMITEVENT = "Se ha producido un error al recuperar el issueLimitEvent";

	/**
	 * Concerns listing the issues received in the inbox.
	 */
	public static final String FIND_RECEIVEDTRAY_LIST = "Se ha producido un error listando envios recibidos en la bandeja de entrada";

	public static final String DOCUMENTDAOIMPL_FINDDOCUMENTS = "Se ha producido un error al recuperar la lista de documentos";

	/* IssueEvent */
	public static final String ISSUEEVENTDAOIMPL_GETISSUEEVENT = "Se ha producido un error al recuperar el evento del envio";

	/* Extras */
	public static final String ISSUEEVENTDAOIMPL_FINDCANDIDATEISSUEEVENTS = "Se ha producido un error al recuperar los issueEvent candidatos para su envio";

	/* Extras */
	public static final String TRACEDAOIMPL_SAVETRACE = "Se ha producido un error al guardar la traza";

	/**
	 * The text names Hibernate and reports a failure to refresh an object in its cache.
	 */
	public static final String DAOUTIL_REFRESH_OBJECT = "Se ha producido un error actualizando el objeto en la cache de hibernate";

	/* Extras */
	public static final String ISSUETASKDAOIMPL_SAVEISSUETASK = "Se ha producido un error guardando el estado de la tarea";

	public static final String ISSUETASKDAOIMPL_FINDISSUETASK = "Se ha producido un error recuperando la lista de estados de la tarea";

	/**
	 * Single-task lookup by id, beside _FINDISSUETASK for the whole list.
	 */
	public static final String ISSUETASKDAOIMPL_FINDISSUETASKBYID = "Se ha producido un error recuperando el estado de la tarea a partir de su id";

	/* Extras */
	public static final String FILEPREPARATIONDAOIMPL_DELETEFILEPREPARATION = "Se ha producido un error borrando el fichero en preparaci\ufffdn";

	/**
	 * The file-preparation texts cover delete, save and lookup by id.
	 */
	public static final String FILEPREPARATIONDAOIMPL_SAVEFILEPREPARATION = "Se ha producido un error guardando el fichero en preparaci\ufffdn";

	public static final String FILEPREPARATIONDAOIMPL_FINDFILEPREPARATIONBYID = "Se ha producido un error recuperando el fichero en preparaci\ufffdn a partir de su id";

	/**
	 * Has no DAO wording: it reports that no route exists between the two organisms, a business
	 * outcome rather than a storage error.
	 */
	public static final String ISSUEEVENTMANAGER_ESTIMATEROUTE = "No existe ninguna ruta entre los dos organismos";

	public static final String ISSUEEVENTMANAGERIMPL_SEARCHREGISTER = "No se encontr\ufffd el libro de registro";

	/**
	 * Reports that the retrieved event does not exist, meaning a lookup that yielded nothing.
	 */
	public static final String ISSUEEVENTMANAGERIMPL_REGISTERISSUEEVENT = "El evento recuperado no existe";

	/**
	 * Start of nineteen register-step texts, _01 to _19, all with the same leading phrase.
	 * Fetching and hashing the request and the attachment, sending, drafting, attaching, and
	 * building and relating the receipt each get their own number.
	 */
	public static final String SRTINTEGRATION_REGISTER_01 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el documento de solicitud de registro";
	public static final String SRTINTEGRATION_REGISTER_02 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el contenido del documento de solicitud de registro";
	public static final String SRTINTEGRATION_REGISTER_03 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el documento adjunto";
	public static final String SRTINTEGRATION_REGISTER_04 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el contenido del documento adjunto";
	public static final String SRTINTEGRATION_REGISTER_05 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al generar el hash del documento de solicitud de registro";
	public static final String SRTINTEGRATION_REGISTER_06 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al generar el hash del documento adjunto";
	public static final String SRTINTEGRATION_REGISTER_07 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al enviar el alta de un asiento registral con solicitud";
	public static final String SRTINTEGRATION_REGISTER_08 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al crear el borrador";
	public static final String SRTINTEGRATION_REGISTER_09 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al incluir el adjunto";
	public static final String SRTINTEGRATION_REGISTER_10 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al enviar el borrador a registro";
	public static final String SRTINTEGRATION_REGISTER_11 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar la entrada a registro";
	/**
	 * Unlike its neighbours, it reports a null value, the CSV of the register entry, rather than a
	 * failed call.
	 */
	public static final String SRTINTEGRATION_REGISTER_12 = "Error en el Registro Telem\ufffdtico. El csv de la entrada ha registro es nulo";
	public static final String SRTINTEGRATION_REGISTER_13 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al inicializar los metadatos del justificate de registro";
	public static final String SRTINTEGRATION_REGISTER_14 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar los metadatos de la solicitud de registro";
	public static final String SRTINTEGRATION_REGISTER_15 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al crear el documento de justificante de registro junto a su firma";
	public static final String SRTINTEGRATION_REGISTER_16 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al crear la relaci\ufffdn entre el justificante de registro y la solicitud de registro";
	public static final String SRTINTEGRATION_REGISTER_17 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar la entrada a registro y el justificante";
	/**
	 * The broadest text of the series, naming only a failure to register.
	 */
	public static final String SRTINTEGRATION_REGISTER_18 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al registrar";
	public static final String SRTINTEGRATION_REGISTER_19 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al verificar los metadatos del justificate de registro";

	/**
	 * Draft creation uses two texts: one for the request content and one for the content of the
	 * request's signature.
	 */
	public static final String SRTINTEGRATION_CREATEDRAFT_01 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el contenido de la solicitud de registro";
	public static final String SRTINTEGRATION_CREATEDRAFT_02 = "Error en el Registro Telem\ufffdtico. Se ha producido un error al recuperar el contenido de la firma de la solicitud de registro";

	public static final String UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01 = "Se ha producido un error al verificar y elevar la firma";

	/**
	 * Covers signature retrieval alone, while UTILSCORE_SIGNATUREVERIFICATIONANDELEVATION_01
	 * covers verifying and raising it.
	 */
	public static final String UTILSCORE_GETSIGNATURE_01 = "Se ha producido un error al obtener la firma";

	/**
	 * States a precondition: an issue needs at least one attached document before its register
	 * request document can be produced.
	 */
	public static final String ISSUESERVICEIMPL_CREATEREQUESTDOCUMENT_01 = "Debe haber alg\ufffdn documento adjunto en el envio para poder generar la solicitud de registro";

	public static final String ISSUE_SERVICE_NO_ISSUE_TO_FIND = "No ha especificado ning\ufffdn issue para recuperar";

	/**
	 * Pairs with ISSUE_SERVICE_NO_ISSUE_TO_FIND: that one means no issue was specified, and this
	 * one that the specified issue was not found.
	 */
	public static final String ISSUE_SERVICE_ISSUE_NOT_FOUND = "No se ha encontrado el issue especificado";

	public static final String ISSUE_SERVICE_FILE_PREPARATION_DATA = "No se ha podido recuperar los datos del fichero de preparaci\ufffdn del env\ufffdo";

	public static final String PDFREQUESTDOCUMENTGENERATOR_GENERATETEXT_01 = "Se ha producido un error al generar el contenido del documento de solicitud de registro";

	public static final String DOCUMENTMETADATA_FINDEDITABLEMETADATA = "Se ha producido un error recuperando los metadatos editables del documento";

	/**
	 * Ends with a trailing space after the word for parameters, so text concatenated onto it, such
	 * as a parameter name, is separated by one space; used alone, the message ends with that
	 * space.
	 */
	public static final String CREATEISSUE_VALUE_INCORRECT = "Error de validaci\ufffdn al crear el env\ufffdo en los par\ufffdmetros ";

	/**
	 * The required prefix ORG is written literally in the text, so it has to change together with
	 * any prefix rule it reports; _INVALID_RECEIVERORGCODE below carries the same literal.
	 */
	public static final String CREATEISSUE_INVALID_SENDERORGCODE = "Error de validaci\ufffdn al crear el env\ufffdo, el c\ufffddigo de organismo emisor debe empezar por ORG";

	public static final String CREATEISSUE_INVALID_RECEIVERORGCODE = "Error de validaci\ufffdn al crear el env\ufffdo, el c\ufffddigo de organismo receptor debe empezar por ORG";

	public static final String CREATEISSUE_INVALID_SENDERDNI = "Error de validaci\ufffdn al crear el env\ufffdo, el dni del emisor no es correcto";

	/**
	 * Receiver counterpart of CREATEISSUE_INVALID_SENDERDNI.
	 */
	public static final String CREATEISSUE_INVALID_RECEIVERDNI = "Error de validaci\ufffdn al crear el env\ufffdo, el dni del receptor no es correcto";

}
