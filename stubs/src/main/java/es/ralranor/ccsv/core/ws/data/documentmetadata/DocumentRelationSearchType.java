/* Stand-in for the CCSV related-document directions (CHILD: documents related under the given one). */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

public enum DocumentRelationSearchType { CHILD }
