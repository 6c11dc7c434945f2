/* Stand-in for a PAU procedure: signature, denomination, XML data (producer element) and the NIFs of its users. */
package es.ralranor.pau.core.ws.data;

public class Procedure {
	private String signature;
	private String denomination;
	private String xmlData;
	private String[] users;

	public String getSignature() { return signature; }
	public void setSignature(String signature) { this.signature = signature; }
	public String getDenomination() { return denomination; }
	public void setDenomination(String denomination) { this.denomination = denomination; }
	public String getXmlData() { return xmlData; }
	public void setXmlData(String xmlData) { this.xmlData = xmlData; }
	public String[] getUsers() { return users; }
	public void setUsers(String[] users) { this.users = users; }
}
