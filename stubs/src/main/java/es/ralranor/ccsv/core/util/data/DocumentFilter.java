/* Stand-in for a CCSV search filter group: every filter must match. */
package es.ralranor.ccsv.core.util.data;

import es.ralranor.ccsv.core.ws.data.documentmetadata.Filter;

public class DocumentFilter {
	private Filter[] filters;

	public Filter[] getFilters() { return filters; }
	public void setFilters(Filter[] filters) { this.filters = filters; }
}
