/* Stand-in for a CCSV metadata filter: name, filter type and values. */
package es.ralranor.ccsv.core.ws.data.documentmetadata;

public class Filter {
	private String name;
	private FilterType filterType;
	private String[] value;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public FilterType getFilterType() { return filterType; }
	public void setFilterType(FilterType filterType) { this.filterType = filterType; }
	public String[] getValue() { return value; }
	public void setValue(String[] value) { this.value = value; }
}
