/* Stand-in for the CCSV create signature answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultCreateSignature extends Result {
}
