/* Stand-in for the CSV (secure verification code) generator: "CSV" + 13 base-36 characters + application code. */
package es.ralranor.paea.commons.csv;

import java.util.concurrent.atomic.AtomicLong;

public class CSVGenerator implements ICSVGenerator {
	// Sequence started from the clock, so codes differ within a JVM and from earlier runs.
	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() * 1000L);

	@Override
	public String generateCSV(String appCode, String docType) {
		String n = Long.toString(SEQ.incrementAndGet(), 36).toUpperCase();
		return "CSV" + "0000000000000".substring(n.length()) + n + appCode;
	}
}
