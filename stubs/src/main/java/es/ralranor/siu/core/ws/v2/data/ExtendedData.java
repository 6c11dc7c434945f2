/* Stand-in for an SIU organism's extended datum: a name/value pair (e.g. srtCode, Register). */
package es.ralranor.siu.core.ws.v2.data;

public class ExtendedData {
	private String name;
	private String value;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; }
}
