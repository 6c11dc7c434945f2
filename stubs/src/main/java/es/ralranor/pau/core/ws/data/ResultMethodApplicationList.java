/* Stand-in for the PAU methodApplicationList result. */
package es.ralranor.pau.core.ws.data;

public class ResultMethodApplicationList extends ResultBase {
	private Method[] methods;

	public Method[] getMethods() { return methods; }
	public void setMethods(Method[] methods) { this.methods = methods; }
}
