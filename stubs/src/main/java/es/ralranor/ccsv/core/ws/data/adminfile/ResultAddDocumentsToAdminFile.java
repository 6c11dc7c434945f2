/* Stand-in for the CCSV administrative file add documents answer. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultAddDocumentsToAdminFile extends Result {
}
