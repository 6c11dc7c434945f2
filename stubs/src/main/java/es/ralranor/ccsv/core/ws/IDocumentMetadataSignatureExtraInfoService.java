/* Stand-in for the CCSV document extra-info service (errorCode > 0 on an error). */
package es.ralranor.ccsv.core.ws;

import es.ralranor.ccsv.core.ws.data.documentmetadataextra.*;

public interface IDocumentMetadataSignatureExtraInfoService {
	ResultGetDocumentMetadataExtraInfo getDocumentMetadataExtraInfo(ParamGetDocumentMetadataExtraInfo param);
	ResultUpdateDocumentMetadataExtraInfo updateDocumentMetadataExtraInfo(ParamUpdateDocumentMetadataExtraInfo param);
	ResultVerifyDocumentMetadataExtraInfo verifyDocumentMetadataExtraInfo(ParamVerifyDocumentMetadataExtraInfo param);
	ResultInitializeStructuredMetadataExtraInfo initializeStructuredMetadataExtraInfo(ParamInitializeStructuredMetadataExtraInfo param);
}
