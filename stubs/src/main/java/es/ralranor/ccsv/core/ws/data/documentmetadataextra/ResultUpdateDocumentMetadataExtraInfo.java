/* Stand-in for the CCSV extra-info update answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadataextra;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultUpdateDocumentMetadataExtraInfo extends Result {
}
