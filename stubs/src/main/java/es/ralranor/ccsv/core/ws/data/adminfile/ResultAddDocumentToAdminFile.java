/* Stand-in for the CCSV administrative file add document answer. */
package es.ralranor.ccsv.core.ws.data.adminfile;

import es.ralranor.ccsv.core.ws.data.Result;

public class ResultAddDocumentToAdminFile extends Result {
}
