/* Stand-in for the ASF certificate item: a name (FullName, NIF, CIF, Entidad) and its values. */
package com.quarenia.asf.policymanager.sa;

public class ItemInfo {
	private final String itemName;
	private final String[] itemValues;

	public ItemInfo(String itemName, String[] itemValues) {
		this.itemName = itemName;
		this.itemValues = itemValues;
	}

	public String getItemName() { return itemName; }
	public String[] getItemValues() { return itemValues; }
}
