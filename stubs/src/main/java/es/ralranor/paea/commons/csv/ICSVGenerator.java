/* Stand-in for the CSV (secure verification code) generator interface. */
package es.ralranor.paea.commons.csv;

public interface ICSVGenerator {
	/** A new unique code: "CSV", 13 upper-case letters and digits, then appCode. */
	String generateCSV(String appCode, String docType);
}
