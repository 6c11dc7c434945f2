/* Stand-in for the CCSV create relationship answer. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultCreateRelationship extends Result {
}
