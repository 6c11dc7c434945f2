/* Stand-in for the CCSV search kinds (DOCUMENTO: search documents). */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

public enum SearchType { DOCUMENTO }
