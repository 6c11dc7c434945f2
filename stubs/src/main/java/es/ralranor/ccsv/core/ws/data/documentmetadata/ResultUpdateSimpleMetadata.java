/* Stand-in for the CCSV update one metadata answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultUpdateSimpleMetadata extends Result {
}
