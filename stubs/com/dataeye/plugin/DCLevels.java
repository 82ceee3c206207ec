// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCLevels {
	public static void begin(String levelId) {
		DCAgent.queue("DCLevels.begin", levelId);
	}

	public static void complete(String levelId) {
		DCAgent.queue("DCLevels.complete", levelId);
	}

	public static void fail(String levelId, String reason) {
		DCAgent.queue("DCLevels.fail", levelId, reason);
	}
}
