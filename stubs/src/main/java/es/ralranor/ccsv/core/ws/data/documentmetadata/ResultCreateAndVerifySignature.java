/* Stand-in for the CCSV create and verify signature answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultCreateAndVerifySignature extends Result {
}
