/* Stand-in for the CCSV update document metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultUpdateDocumentMetadata extends Result {
}
