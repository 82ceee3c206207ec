// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye;

public class DCCoin {
	public static void gain(String reason, String coinType, long gain, long total) {
		DCAgent.queue("DCCoin.gain", reason, coinType, gain, total);
	}

	public static void lost(String reason, String coinType, long lost, long total) {
		DCAgent.queue("DCCoin.lost", reason, coinType, lost, total);
	}
}
