// Stand-in for the Xiaomi game center sign-in service. Nobody signs in: miLogin answers -102
// with no account until a caller of its own (a test) sets the code and account.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
	private static MiCommplatform instance;
	static MiAppInfo appInfo;
	private static int code = -102;
	private static MiAccountInfo account;

	public static void Init(Context context, MiAppInfo info) {
		appInfo = info;
		instance = new MiCommplatform();
	}

	public static MiCommplatform getInstance() {
		return instance;
	}

	public static void setAnswer(int code, MiAccountInfo account) {
		MiCommplatform.code = code;
		MiCommplatform.account = account;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		listener.finishLoginProcess(code, account);
	}
}
