/* Stand-in for the CCSV filter kinds (IN: the metadata value is one of the filter values). */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

public enum FilterType { IN }
