/* Stand-in for the CCSV administrative file service. */
package es.ralranor.ccsv.core.ws;

import es.ralranor.ccsv.core.ws.data.adminfile.*;

public interface IAdministrativeFileService {
	ResultInitializeAdministrativeFileMetadata initializeAdministrativeFileMetadata(ParamInitializeAdministrativeFileMetadata param);
	ResultOpenAdministrativeFile openAdministrativeFile(ParamOpenAdministrativeFile param);
	ResultAddDocumentToAdminFile addDocumentToAdminFile(ParamAddDocumentToAdminFile param);
	ResultAddDocumentsToAdminFile addDocumentsToAdminFile(ParamAddDocumentsToAdminFile param);
	ResultGetAdministrativeFile getAdministrativeFile(ParamGetAdministrativeFile param);
}
