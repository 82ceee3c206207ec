// Replacement for DataEye's analytics client: each call queues "account|call|arguments";
// an upload logs the queue under tag DataEye, in place of DataEye's server.
package com.dataeye;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DCAgent {
	static String account = "-";
	private static final List<String> events = new ArrayList<>();
	private static long interval, lastUpload, resumed;
	private static int reportMode;

	public static void setUploadInterval(int seconds) {
		interval = seconds * 1000L;
		lastUpload = SystemClock.elapsedRealtime();
	}

	public static void setReportMode(int mode) {
		reportMode = mode;
	}

	public static void onResume(Context context) {
		resumed = SystemClock.elapsedRealtime();
	}

	public static void onPause(Context context) {
		queue("DCAgent.session", (SystemClock.elapsedRealtime() - resumed) / 1000);
	}

	public static synchronized void queue(String call, Object... args) {
		StringBuilder event = new StringBuilder(account).append('|').append(call);
		for (Object arg : args) {
			event.append('|').append(arg);
		}
		events.add(event.toString());
		if (interval > 0 && SystemClock.elapsedRealtime() - lastUpload >= interval) {
			uploadNow();
		}
	}

	public static synchronized void uploadNow() {
		for (String event : events) {
			Log.i("DataEye", event);
		}
		events.clear();
		lastUpload = SystemClock.elapsedRealtime();
	}
}
