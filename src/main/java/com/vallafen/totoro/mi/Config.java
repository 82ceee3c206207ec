/*
 * App credentials; UnityActivity passes APP_ID and APP_KEY to MiAppInfo.
 */
package com.vallafen.totoro.mi;

public class Config {
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String APP_SECRET = "YOUR_APP_SECRET";
	public static final String APP_KEY = "YOUR_APP_KEY";
}
