/* Stand-in for the jfactory Base64 encoder, handing on to java.util.Base64. */
package jfactory.util;

import java.util.Base64;

public final class BASE64Encoder {
	private BASE64Encoder() {
	}

	public static String encode(byte[] data) { return Base64.getEncoder().encodeToString(data); }
}
