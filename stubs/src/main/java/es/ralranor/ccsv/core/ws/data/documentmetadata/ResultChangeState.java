/* Stand-in for the CCSV change state answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultChangeState extends Result {
}
