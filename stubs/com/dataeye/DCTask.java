// Replacement for DataEye's analytics client (DCAgent).
package com.dataeye;

public class DCTask {
	public static void begin(String taskId, DCTaskType type) {
		DCAgent.queue("DCTask.begin", taskId, type);
	}

	public static void complete(String taskId) {
		DCAgent.queue("DCTask.complete", taskId);
	}

	public static void fail(String taskId, String reason) {
		DCAgent.queue("DCTask.fail", taskId, reason);
	}
}
