/* Stand-in for SIU user search criteria; null or empty fields are not applied. */
package es.ralranor.siu.core.ws.v2.data;

public class UserSearch {
	private String fiscalAnagram;
	private String nif;
	private String name;
	private String surname1;
	private String surname2;

	public String getFiscalAnagram() { return fiscalAnagram; }
	public void setFiscalAnagram(String fiscalAnagram) { this.fiscalAnagram = fiscalAnagram; }
	public String getNif() { return nif; }
	public void setNif(String nif) { this.nif = nif; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getSurname1() { return surname1; }
	public void setSurname1(String surname1) { this.surname1 = surname1; }
	public String getSurname2() { return surname2; }
	public void setSurname2(String surname2) { this.surname2 = surname2; }
}
