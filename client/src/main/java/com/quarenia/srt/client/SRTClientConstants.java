/*
 * A holder of public static final constants for the SRT client, with no methods or instance state.
 * It covers request types, consolidation results, signature format ids, CA kinds, sort column
 * names, specific-data names and values, and numeric error codes. The error codes are grouped in
 * blocks of one hundred per area. The same int value can occur in more than one group, so a bare
 * number means something only once you know which group it came from. The two offset values, 5000
 * and 10000, are higher than any specific code declared here, the highest of which is 1800.
 */
package com.quarenia.srt.client;

/**
 * Clase para definición de constantes SRT.
 */
public class SRTClientConstants {


    // ***** Constantes generales *****

    // Tipos de Entidades
    public static final int REQUEST_TYPE_INPUT = 0;
    /**
     * Request types are 0 and 1. The same values are reused by SIGN_CAS and VERIFY_CAS below, so
     * an int alone does not say which kind of constant it is.
     */
    public static final int REQUEST_TYPE_OUTPUT = 1;

    // Resultado de la consolidación de Entradas
    public static final int RESULT_CONSOLIDATE_ERROR = -1;
    /**
     * Consolidation results use -1 for error and 0 for success, and the positive values 1 to 3 for
     * specific outcomes.
     */
    public static final int RESULT_CONSOLIDATE_OK = 0;
    public static final int RESULT_CONSOLIDATE_ENTRY_NOT_EXIST = 1;
    public static final int RESULT_CONSOLIDATE_BEFORE = 2;
    /**
     * The unknown error is 3, which is positive, while the general error is -1. A test such as
     * result < 0 therefore misses 1, 2 and 3, and only result != RESULT_CONSOLIDATE_OK separates
     * success from every other outcome.
     */
    public static final int RESULT_CONSOLIDATE_UNKNOWN_ERROR = 3;

    // Tipos generados de firma
    public static final long SIGN_TYPE_PKCS7 = 1;
    /**
     * Signature types are long rather than int, and Java does not allow a switch on long.
     * Branching over these values therefore needs if-chains or a cast. The values run from 1 to 26
     * with no gaps, and none of them is 0.
     */
    public static final long SIGN_TYPE_CMS = 2;
    public static final long SIGN_TYPE_XMLDSIG = 3;
    public static final long SIGN_TYPE_PDF = 4;
    /**
     * The CAdES family takes the consecutive values 5 to 15, ordered BES, EPES, T, X, X type 1, X
     * type 2, X-Long, X-Long type 1, X-Long type 2, C, A.
     */
    public static final long SIGN_TYPE_CADES_BES = 5;
    public static final long SIGN_TYPE_CADES_EPES = 6;
    public static final long SIGN_TYPE_CADES_T = 7;
    public static final long SIGN_TYPE_CADES_X = 8;
    public static final long SIGN_TYPE_CADES_XTYPE1 = 9;
    public static final long SIGN_TYPE_CADES_XTYPE2 = 10; 
    public static final long SIGN_TYPE_CADES_XLONG = 11;
    public static final long SIGN_TYPE_CADES_XLONGTYPE1 = 12;
    public static final long SIGN_TYPE_CADES_XLONGTYPE2 = 13;
    public static final long SIGN_TYPE_CADES_C = 14;
    public static final long SIGN_TYPE_CADES_A = 15;
    /**
     * The XAdES family, 16 to 26, lists its levels in the same order as CAdES, so each XAdES value
     * is the matching CAdES value plus 11. For example, CADES_T 7 + 11 = XADES_T 18, and CADES_A
     * 15 + 11 = XADES_A 26.
     */
    public static final long SIGN_TYPE_XADES_BES = 16;
    public static final long SIGN_TYPE_XADES_EPES = 17; 
    public static final long SIGN_TYPE_XADES_T = 18;
    public static final long SIGN_TYPE_XADES_X = 19;
    public static final long SIGN_TYPE_XADES_XTYPE1 = 20;
    public static final long SIGN_TYPE_XADES_XTYPE2 = 21;
    public static final long SIGN_TYPE_XADES_XLONG = 22;
    public static final long SIGN_TYPE_XADES_XLONGTYPE1 = 23;
    public static final long SIGN_TYPE_XADES_XLONGTYPE2 = 24;
    public static final long SIGN_TYPE_XADES_C = 25;
    public static final long SIGN_TYPE_XADES_A = 26;
    
    // Tipos de CAs
    public static final int SIGN_CAS = 0;
    /**
     * CA kinds take 0 to 3 and overlap with the request type values 0 and 1.
     */
    public static final int VERIFY_CAS = 1;
    public static final int CRYPT_CAS = 2;
    public static final int AUTH_CAS = 3;

    // Tipos de ordenación de busquedas de documentos
    public static final String ENTRIES_SORT_COLUMN_ENTRY_CODE = "entryCode";
    /**
     * Sort columns are strings rather than numbers, and their values are camelCase identifiers
     * such as "processTime", not display labels.
     */
    public static final String ENTRIES_SORT_COLUMN_REPORT_CODE = "reportCode";
    public static final String ENTRIES_SORT_COLUMN_SUBJECT = "subject";
    public static final String ENTRIES_SORT_COLUMN_REQUEST_TYPE = "requestType";
    public static final String ENTRIES_SORT_COLUMN_ORGANISM_CODE = "organismCode";
    public static final String ENTRIES_SORT_COLUMN_REGISTER_CODE = "registerCode";
    public static final String ENTRIES_SORT_COLUMN_PROCESS_TYPE = "processType";
    public static final String ENTRIES_SORT_COLUMN_PROCESS_TIME = "processTime";
    public static final String ENTRIES_SORT_COLUMN_REQUEST_TIME = "requestTime";

    // ***** Constantes de datos espec?ficos con significado propio en el servicio *****

    /**
     * Nombre de dato espec?fico predefinido con el formato del justificante a generar en la operaci?n de env?o.
     */
    public static final String SPECIFIC_DATA_NAME_RECEIPT_EXTENSION = "Formato del justificante";

    /**
     * Formato XML para el valor del dato espec?fico de formato del justificante.
     */
    public static final String SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_XML = "xml";

    /**
     * Formato PDF para el valor del dato espec?fico de formato del justificante.
     */
    public static final String SPECIFIC_DATA_VALUE_RECEIPT_EXTENSION_PDF = "pdf";
    
    
    // ***** C?digos de respuesta con error ******

    // General
    public static final int COD_ERROR_SERVICES_GENERAL = -100;

    // Validaciones Servicios WS
    public static final int VALIDATIONS_INFO_NULL = 100;
    /**
     * Validation codes use one hundred block per area: 100 general info, 200 sender, 300 receiver,
     * 400 sender and receiver combinations, 500 attachment, 600 consolidation, 700 entry, 800
     * draft, 900 file info, 1000 specific data, 1100 request.
     */
    public static final int VALIDATIONS_INFO_SUBJECT_NULL = 101;
    public static final int VALIDATIONS_INFO_REGISTER_NULL = 102;
    public static final int VALIDATIONS_INFO_ORGANISM_NULL = 103;
    public static final int VALIDATIONS_INFO_REQUEST_TYPE = 104;
    public static final int VALIDATIONS_INFO_REPORT_CODE_NULL = 105;
    public static final int VALIDATIONS_INFO_REGISTER_NOT_FOUND = 106;
    public static final int VALIDATIONS_INFO_PROCESS_TYPE = 107;
    /**
     * The info-level "organism not found" is 108, which is a different code from
     * CORE_ERROR_ORGANISM_NOT_FOUND, 1500.
     */
    public static final int VALIDATIONS_INFO_ORGANISM_NOT_FOUND = 108;

    /**
     * Sender codes run from 200 to 227. The entries ending in _NULL report a missing field, and
     * those without the suffix, such as PERSON_NIF or PERSON_MAIL, report a field that is present
     * but rejected.
     */
    public static final int VALIDATIONS_SENDER_NULL = 200;
    public static final int VALIDATIONS_SENDER_REQUEST_TYPE = 201;
    public static final int VALIDATIONS_SENDER_IS_NOT_AN_ORGANISM = 202;
    public static final int VALIDATIONS_SENDER_PERSON_NIF_NULL = 203;
    public static final int VALIDATIONS_SENDER_PERSON_NAME_NULL = 204;
    public static final int VALIDATIONS_SENDER_PERSON_SURNAME1_NULL = 205;
    public static final int VALIDATIONS_SENDER_PERSON_SURNAME2_NULL = 206;
    public static final int VALIDATIONS_SENDER_PERSON_NIF = 207;
    public static final int VALIDATIONS_SENDER_PERSON_MAIL = 208;
    public static final int VALIDATIONS_SENDER_COMPANY_CIF_NULL = 209;
    public static final int VALIDATIONS_SENDER_COMPANY_NAME_NULL = 210;
    public static final int VALIDATIONS_SENDER_COMPANY_CIF = 211;
    public static final int VALIDATIONS_SENDER_ORGANISM_CODE_NULL = 212;
    public static final int VALIDATIONS_SENDER_ORGANISM_NAME_NULL = 213;
    /**
     * Agent codes 214 to 222 repeat the person and company codes 203 to 211 at an offset of 11.
     * For example, PERSON_NIF_NULL 203 becomes AGENT_PERSON_NIF_NULL 214. The organism codes 212
     * and 213 have no agent counterpart.
     */
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_NIF_NULL = 214;
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_NAME_NULL = 215;
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_SURNAME1_NULL = 216;
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_SURNAME2_NULL = 217;
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_NIF = 218;
    public static final int VALIDATIONS_SENDER_AGENT_PERSON_MAIL = 219;
    public static final int VALIDATIONS_SENDER_AGENT_COMPANY_CIF_NULL = 220;
    public static final int VALIDATIONS_SENDER_AGENT_COMPANY_NAME_NULL = 221;
    public static final int VALIDATIONS_SENDER_AGENT_COMPANY_CIF = 222;
    public static final int VALIDATIONS_SENDER_DOES_NOT_MATCH_UP = 223;
    /**
     * The sender's undefined actor codes list code before name at 224 and 225, but name before
     * code for the agent at 226 and 227.
     */
    public static final int VALIDATIONS_SENDER_UNDEFINED_ACTOR_CODE_NULL = 224;
    public static final int VALIDATIONS_SENDER_UNDEFINED_ACTOR_NAME_NULL = 225;
    public static final int VALIDATIONS_SENDER_AGENT_UNDEFINED_ACTOR_NAME_NULL = 226;
    public static final int VALIDATIONS_SENDER_AGENT_UNDEFINED_ACTOR_CODE_NULL = 227;

    /**
     * Receiver codes 300 to 325 repeat the sender codes 200 to 225 with 100 added to each. For
     * example, SENDER_PERSON_NIF 207 corresponds to RECEIVER_PERSON_NIF 307.
     */
    public static final int VALIDATIONS_RECEIVER_NULL = 300;
    public static final int VALIDATIONS_RECEIVER_REQUEST_TYPE = 301;
    public static final int VALIDATIONS_RECEIVER_IS_NOT_AN_ORGANISM = 302;
    public static final int VALIDATIONS_RECEIVER_PERSON_NIF_NULL = 303;
    public static final int VALIDATIONS_RECEIVER_PERSON_NAME_NULL = 304;
    public static final int VALIDATIONS_RECEIVER_PERSON_SURNAME1_NULL = 305;
    public static final int VALIDATIONS_RECEIVER_PERSON_SURNAME2_NULL = 306;
    public static final int VALIDATIONS_RECEIVER_PERSON_NIF = 307;
    public static final int VALIDATIONS_RECEIVER_PERSON_MAIL = 308;
    public static final int VALIDATIONS_RECEIVER_COMPANY_CIF_NULL = 309;
    public static final int VALIDATIONS_RECEIVER_COMPANY_NAME_NULL = 310;
    public static final int VALIDATIONS_RECEIVER_COMPANY_CIF = 311;
    public static final int VALIDATIONS_RECEIVER_ORGANISM_CODE_NULL = 312;
    public static final int VALIDATIONS_RECEIVER_ORGANISM_NAME_NULL = 313;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_NIF_NULL = 314;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_NAME_NULL = 315;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_SURNAME1_NULL = 316;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_SURNAME2_NULL = 317;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_NIF = 318;
    public static final int VALIDATIONS_RECEIVER_AGENT_PERSON_MAIL = 319;
    public static final int VALIDATIONS_RECEIVER_AGENT_COMPANY_CIF_NULL = 320;
    public static final int VALIDATIONS_RECEIVER_AGENT_COMPANY_NAME_NULL = 321;
    public static final int VALIDATIONS_RECEIVER_AGENT_COMPANY_CIF = 322;
    public static final int VALIDATIONS_RECEIVER_DOES_NOT_MATCH_UP = 323;
    public static final int VALIDATIONS_RECEIVER_UNDEFINED_ACTOR_CODE_NULL = 324;
    public static final int VALIDATIONS_RECEIVER_UNDEFINED_ACTOR_NAME_NULL = 325;
    /**
     * Here the agent undefined actor pair is code then name, 326 then 327. That is the reverse of
     * the sender's 226 and 227, so adding 100 to those two sender codes gives the opposite field.
     */
    public static final int VALIDATIONS_RECEIVER_AGENT_UNDEFINED_ACTOR_CODE_NULL = 326;
    public static final int VALIDATIONS_RECEIVER_AGENT_UNDEFINED_ACTOR_NAME_NULL = 327;
    /**
     * The codes 328 and 329 apply only to receivers and have no matching sender code.
     */
    public static final int VALIDATIONS_RECEIVER_INPUT_MORE_THAN_ONE = 328;
    public static final int VALIDATIONS_RECEIVER_AGENT_NOT_ALLOWED = 329;

    /**
     * The combination codes 400 to 408 cover all nine pairings of person, company and undefined
     * actor as sender and as receiver, though not in row order. For example, undefined actor to
     * person is 407.
     */
    public static final int VALIDATIONS_SENDER_PERSON_TO_RECEIVER_PERSON = 400;
    public static final int VALIDATIONS_SENDER_COMPANY_TO_RECEIVER_COMPANY = 401;
    public static final int VALIDATIONS_SENDER_PERSON_TO_RECEIVER_COMPANY = 402;
    public static final int VALIDATIONS_SENDER_COMPANY_TO_RECEIVER_PERSON = 403;
    public static final int VALIDATIONS_SENDER_PERSON_TO_RECEIVER_UNDEFINED_ACTOR = 404;
    public static final int VALIDATIONS_SENDER_COMPANY_TO_RECEIVER_UNDEFINED_ACTOR = 405;
    public static final int VALIDATIONS_SENDER_UNDEFINED_ACTOR_TO_RECEIVER_UNDEFINED_ACTOR = 406;
    public static final int VALIDATIONS_SENDER_UNDEFINED_ACTOR_TO_RECEIVER_PERSON = 407;
    public static final int VALIDATIONS_SENDER_UNDEFINED_ACTOR_TO_RECEIVER_COMPANY = 408;

    /**
     * Attachment validations take 500 to 502.
     */
    public static final int VALIDATIONS_ATTACHMENT_NULL = 500;
    public static final int VALIDATIONS_ATTACHMENT_STREAM_NULL = 501;
    public static final int VALIDATIONS_ATTACHMENT_ID_ENTRY = 502;

    /**
     * Consolidation input validations take 600 to 603. They are distinct from the general
     * CONSOLIDATION_ERROR 1800, from CORE_ERROR_CONSOLIDATE_ENTRIES 1606 and from the
     * RESULT_CONSOLIDATE values.
     */
    public static final int VALIDATIONS_CONSOLIDATION_LIST_NULL = 600;
    public static final int VALIDATIONS_CONSOLIDATION_REGISTER_NULL = 601;
    public static final int VALIDATIONS_CONSOLIDATION_INVALID_TYPE = 602;
    public static final int VALIDATIONS_CONSOLIDATION_NULL_ID_NOT_ALLOWED = 603;
    
    /**
     * Entry validations start at 701, and no constant here uses 700.
     */
    public static final int VALIDATIONS_ENTRY_ID_NULL = 701;
    public static final int VALIDATIONS_ENTRY_REQUEST_TYPE = 702;
    public static final int VALIDATIONS_ENTRY_ATTACHMENT_ID_NULL = 703;
    public static final int VALIDATIONS_NON_UNIQUE_ENTRY = 704;

    /**
     * Draft validations are 800 for an invalid draft id and 801 for a missing one.
     */
    public static final int VALIDATIONS_DRAFT_ID = 800;
    public static final int VALIDATIONS_DRAFT_ID_NULL = 801;
    
    /**
     * File info validations take 900 to 905. The file content code 905 sits in the same block as
     * the metadata codes.
     */
    public static final int VALIDATIONS_FILE_INFO_NULL = 900;
    public static final int VALIDATIONS_FILE_INFO_NAME_NULL = 901;
    public static final int VALIDATIONS_FILE_INFO_DESCRIPTION_NULL = 902;
    public static final int VALIDATIONS_FILE_INFO_NAME_INVALID = 903;
    public static final int VALIDATIONS_FILE_INFO_MIME_TYPE_NULL = 904;
    public static final int VALIDATIONS_FILE_CONTENT_NULL = 905;

    /**
     * Specific data validations take 1000 to 1002, covering a missing entry, a missing name and a
     * missing value.
     */
    public static final int VALIDATIONS_SPECIFIC_DATA_NULL = 1000;
    public static final int VALIDATIONS_SPECIFIC_DATA_NAME_NULL = 1001;
    public static final int VALIDATIONS_SPECIFIC_DATA_VALUE_NULL = 1002;

    /**
     * Request validations take 1100 to 1104. Each file name and MIME type check here parallels a
     * file info code in the 900 block.
     */
    public static final int VALIDATIONS_REQUEST_NULL = 1100;
    public static final int VALIDATIONS_REQUEST_DATA_NULL = 1101;
    public static final int VALIDATIONS_REQUEST_FILE_NAME_NULL = 1102;
    public static final int VALIDATIONS_REQUEST_MIME_TYPE_NULL= 1103;
    public static final int VALIDATIONS_REQUEST_FILE_NAME_INVALID = 1104;
    
    /**
     * Input, at 1105, continues the numbering of the 1100 block instead of opening a new hundred.
     */
    public static final int VALIDATIONS_INPUT_NULL = 1105;
    
    /**
     * Application checks continue the same block, at 1106 to 1108.
     */
    public static final int VALIDATIONS_APPLICATION_NULL = 1106;
    public static final int VALIDATIONS_APPLICATION_NOT_FOUND = 1107;
    public static final int VALIDATIONS_APPLICATION_DISABLED = 1108;
    
    // Seguridad
    public static final int SECURITY_INVALID_REQUEST_SIGNATURE = 1200;
    /**
     * Security failures take 1200 to 1208 and cover signature checks, hashing, timestamping and
     * receipt signing.
     */
    public static final int SECURITY_INVALID_DETACHED_SIGNATURE = 1201;
    public static final int SECURITY_INVALID_ATTACHMENT_SIGNATURE = 1202;
    public static final int SECURITY_INVALID_ATTACHMENT_SIGNATURE_FORMAT_NULL = 1203;
    public static final int SECURITY_ERROR_VERIFYING_ATTACHMENT_SIGNATURE = 1204;
    public static final int SECURITY_ERROR_VERIFYING_REQUEST_SIGNATURE = 1205;
    public static final int SECURITY_ERROR_CALCULATING_ATTACHMENT_HASH = 1206;
    public static final int SECURITY_ERROR_REQUESTING_TIMESTAMP = 1207;
    public static final int SECURITY_ERROR_SIGNING_RECEIPT = 1208;
    
    // Base de datos
    public static final int DATABASE_ERROR = 1300;
    /**
     * Database errors take 1300 to 1302.
     */
    public static final int DATABASE_INCONSISTENT = 1301;
    public static final int DATABASE_AUTHORIZATION_ERROR = 1302;
    
    // Errores File Manager
    public static final int DM_ERROR_LOADING_FILE = 1400;
    /**
     * File manager errors take 1400 and 1401.
     */
    public static final int DM_ERROR_FILE_NOT_FOUND = 1401;
    
    // Errores Core
    public static final int CORE_ERROR_UNKNOWN = -1;
    /**
     * Core lookup and uniqueness errors take 1500 to 1507. The CORE_ERROR_UNKNOWN value just above
     * is -1, the same number as RESULT_CONSOLIDATE_ERROR.
     */
    public static final int CORE_ERROR_ORGANISM_NOT_FOUND = 1500;
    public static final int CORE_ERROR_DRAFT_NOT_FOUND = 1501;
    public static final int CORE_ERROR_ENTRY_ATTACHMENT_NOT_FOUND = 1502;
    public static final int CORE_ERROR_ENTRY_NOT_FOUND = 1503;
    public static final int CORE_ERROR_REGISTER_DUPLICATED = 1504;
    public static final int CORE_ERROR_REGISTER_NOT_FOUND = 1505;
    public static final int CORE_ERROR_REGISTER_CALENDAR_NOT_FOUND = 1506;
    public static final int CORE_ERROR_REGISTER_CALENDAR_DUPLICATED = 1507;

    /**
     * Core operation failures, covering create, send, receipt, delete, attach and consolidate,
     * take 1600 to 1606.
     */
    public static final int CORE_ERROR_CREATING_DRAFT = 1600;
    public static final int CORE_ERROR_SENDING_DRAFT = 1601;
    public static final int CORE_ERROR_SENDING_ENTRY = 1602;
    public static final int CORE_ERROR_GENERATING_RECEIPT = 1603;
    public static final int CORE_ERROR_DELETING_DRAFT = 1604;
    public static final int CORE_ERROR_ATTACHMENT_ADD = 1605;
    public static final int CORE_ERROR_CONSOLIDATE_ENTRIES = 1606;
    
    /**
     * Core read failures from streams, DIME attachments and files take 1700 to 1702.
     */
    public static final int CORE_ERROR_READING_FROM_STREAM = 1700;
    public static final int CORE_ERROR_DIME_ATTACHMENT_NOT_FOUND = 1701;
    public static final int CORE_ERROR_READING_FROM_FILE = 1702;
    
    // Error General Consolidaci?n
    public static final int CONSOLIDATION_ERROR = 1800;
    
    // Errores del componente de Gesti?n de Dominios (OrganismManager).
    public static final int ORGANISM_MANAGER_ERROR_OFFSET = 5000;

    // Errores Internos del Agente de Seguridad.
    public static final int SECURITY_AGENT_ERROR_OFFSET = 10000;

}
