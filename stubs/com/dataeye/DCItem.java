// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye;

public class DCItem {
	public static void buy(String itemId, String itemType, int count, long amount, String currency, String payType) {
		DCAgent.queue("DCItem.buy", itemId, itemType, count, amount, currency, payType);
	}

	public static void consume(String itemId, String itemType, int count, String reason) {
		DCAgent.queue("DCItem.consume", itemId, itemType, count, reason);
	}

	public static void get(String itemId, String itemType, int count, String reason) {
		DCAgent.queue("DCItem.get", itemId, itemType, count, reason);
	}
}
