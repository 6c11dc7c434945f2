/* Stand-in for the jfactory Base64 decoder, handing on to java.util.Base64 (line breaks allowed). */
package jfactory.util;

import java.util.Base64;

public final class BASE64Decoder {
	private BASE64Decoder() {
	}

	public static byte[] decode(String data) { return Base64.getMimeDecoder().decode(data); }
}
