/* Stand-in for the CCSV document, metadata and signature service. */
package es.ralranor.ccsv.core.ws;

import es.ralranor.ccsv.core.ws.data.documentmetadata.*;

public interface IDocumentMetadataSignatureService {
	ResultCreateDocument createDocument(ParamCreateDocument param);
	ResultGetDocumentByCSV getDocumentByCSV(ParamGetDocumentByCSV param);
	ResultGetDocumentContentByCSV getDocumentContentByCSV(ParamGetDocumentContentByCSV param);
	ResultGetDocumentMetadata getDocumentMetadata(ParamGetDocumentMetadata param);
	ResultGetMetadata getMetadata(ParamGetMetadata param);
	ResultInitializeDocumentMetadata initializeDocumentMetadata(ParamInitializeDocumentMetadata param);
	ResultVerifyDocumentMetadata verifyDocumentMetadata(ParamVerifyDocumentMetadata param);
	ResultUpdateDocumentMetadata updateDocumentMetadata(ParamUpdateDocumentMetadata param);
	ResultUpdateMetadata updateMetadata(ParamUpdateMetadata param);
	ResultUpdateSimpleMetadata updateSimpleMetadata(ParamUpdateSimpleMetadata param);
	ResultChangeState changeState(ParamChangeState param);
	ResultCreateSignature createSignature(ParamCreateSignature param);
	ResultCreateAndVerifySignature createAndVerifySignature(ParamCreateAndVerifySignature param);
	ResultGetDocumentSignatures getDocumentSignatures(ParamGetDocumentSignatures param);
	ResultCreateRelationship createRelationship(ParamCreateRelationship param);
	ResultGetRelatedDocuments getRelatedDocuments(ParamGetRelatedDocuments param);
	ResultSearch search(ParamSearch param);
}
