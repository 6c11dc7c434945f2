/* Stand-in for the CCSV update metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultUpdateMetadata extends Result {
}
