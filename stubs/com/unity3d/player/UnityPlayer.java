// Stand-in for the Unity engine: messages to the game are logged under tag Unity.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static void UnitySendMessage(String object, String method, String text) {
		Log.i("Unity", object + "." + method + "(" + text + ")");
	}
}
