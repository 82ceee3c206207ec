/*
 * Checks UnityActivity only through what it logs: replies to the game under tag Unity and
 * analytics uploads under tag DataEye, both read back from ShadowLog. Login outcomes are set
 * beforehand with MiCommplatform.setAnswer. The login answer and the DataEye account are static,
 * so they outlast a single test.
 */
package com.vallafen.totoro.mi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UnityActivityTest {
	/**
	 * Field initialisers run for each new test instance, so every test gets a freshly created and
	 * resumed activity.
	 */
	private final ActivityController<UnityActivity> controller = Robolectric.buildActivity(UnityActivity.class).setup();
	private final UnityActivity activity = controller.get();

	/**
	 * Gives an empty string when nothing was logged under the tag.
	 */
	private static String log(String tag) {
		StringBuilder messages = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.append(item.msg).append('\n');
		}
		return messages.toString();
	}

	@Test
	public void loginRepliesToUnityAndLogsDataEyeIn() {
		MiCommplatform.setAnswer(0, new MiAccountInfo(42, "s1", "Nick"));
		activity.Login("Player");
		activity.Statistics("_DATA_EYE_LEVEL_|3");
		// The reply reads session id, uid and nickname, then the result code.
		assertEquals("Player.Callback(s1|42|Nick|0)\n", log("Unity"));
		// After login, every DataEye line starts with the uid as the account.
		assertEquals("42|DCAccount.login|42\n42|DCAccount.setLevel|3\n", log("DataEye"));
	}

	@Test
	public void failedLoginRepliesTextAndCode() {
		for (int code : new int[] {-102, -12, -18006, -1}) {
			MiCommplatform.setAnswer(code, null);
			activity.Login("P");
		}
		assertEquals("P.Callback(登陆失败|-102)\nP.Callback(取消登录|-12)\n"
				+ "P.Callback(登录操作正在进行中|-18006)\nP.Callback(登录失败|-1)\n", log("Unity"));
	}

	@Test
	public void eachMessageIsUploaded() {
		// On the left is the message after the _DATA_EYE_ prefix; on the right is the call
		// expected to be queued. Negative numbers come out as absolute values, and task types 1 to
		// 4 pick the four DCTaskType constants in order.
		String[][] table = {
				{"LOGOUT_", "DCAccount.logout"},
				{"LEVEL_|-5", "DCAccount.setLevel|5"},
				{"TASK_BEGIN_|t|1", "DCTask.begin|t|DC_MainLine"},
				{"TASK_BEGIN_|t|2", "DCTask.begin|t|DC_Activity"},
				{"TASK_BEGIN_|t|3", "DCTask.begin|t|DC_Daily"},
				{"TASK_BEGIN_|t|4", "DCTask.begin|t|DC_GuideLine"},
				{"TASK_COMPLETE_|t", "DCTask.complete|t"},
				{"TASK_FAIL_|t|r", "DCTask.fail|t|r"},
				{"ITEM_|a|b|-2|-300|CNY|Ali", "DCItem.buy|a|b|2|300|CNY|Ali"},
				{"ITEM_CONSUME_|c|d|-1|r", "DCItem.consume|c|d|1|r"},
				{"ITEM_GET_|e|f|3|r", "DCItem.get|e|f|3|r"},
				{"COIN_GAIN_|g|h|-10|110", "DCCoin.gain|g|h|10|110"},
				{"COIN_LOST_|i|h|20|-90", "DCCoin.lost|i|h|20|90"},
				{"LEVELS_BEGIN_|L1", "DCLevels.begin|L1"},
				{"LEVELS_COMPLETE_|L1", "DCLevels.complete|L1"},
				{"LEVELS_FAIL_|L2|r", "DCLevels.fail|L2|r"}};
		StringBuilder expected = new StringBuilder();
		for (String[] row : table) {
			activity.Statistics("_DATA_EYE_" + row[0]);
			// The LOGOUT_ row comes first and resets the account to "-", so each line has that
			// prefix even after an earlier test's login.
			expected.append("-|").append(row[1]).append('\n');
		}
		assertEquals(expected.toString(), log("DataEye"));
	}

	@Test
	public void sessionIsUploadedOnceTheIntervalHasPassed() {
		// Robolectric's clock moves only when told to. Sleeping advances it 61 seconds, so the
		// pause reports a 61-second session.
		SystemClock.sleep(61_000);
		controller.pause();
		String uploads = log("DataEye");
		assertTrue(uploads, uploads.matches("[^\n]*\\|DCAgent.session\\|61\n"));
	}

	@Test
	public void unmatchedTagUploadsUnknownTaskTypeAndShortMessageDoNot() {
		controller.pause();
		activity.Statistics("_DATA_EYE_LOGIN_|x");
		activity.Statistics("_DATA_EYE_TASK_BEGIN_|t|5");
		String uploads = log("DataEye");
		// Only the session line appears, so an unknown tag and task type 5 upload nothing.
		assertTrue(uploads, uploads.matches("[^\n]*\\|DCAgent.session\\|0\n"));
		assertThrows(ArrayIndexOutOfBoundsException.class, () -> activity.Statistics("_DATA_EYE_LEVEL_"));
	}
}
