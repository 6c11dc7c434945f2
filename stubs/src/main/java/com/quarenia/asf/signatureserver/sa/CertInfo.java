/* Stand-in for the ASF certificate information: the items read from a signer's certificate. */
package com.quarenia.asf.signatureserver.sa;

import com.quarenia.asf.policymanager.sa.ItemInfo;

public class CertInfo {
	private final ItemInfo[] certItems;

	public CertInfo(ItemInfo[] certItems) { this.certItems = certItems; }

	public ItemInfo[] getCertItems() { return certItems; }
}
