/*
 * Bridges a Unity game to an analytics agent and a game-center login service. Statistics decodes a
 * pipe-delimited event string into one DCAccount, DCTask, DCItem, DCCoin or DCLevels call, then
 * asks DCAgent to upload. Login starts MiCommplatform login and replies through UnitySendMessage.
 * onCreate configures DCAgent and initialises MiCommplatform, and the resume and pause hooks
 * report lifecycle to DCAgent.
 */
package com.vallafen.totoro.mi;

import android.content.Context;
import android.os.Bundle;

import com.dataeye.DCAccount;
import com.dataeye.DCAgent;
import com.dataeye.DCCoin;
import com.dataeye.DCItem;
import com.dataeye.DCTask;
import com.dataeye.DCTaskType;
import com.dataeye.plugin.DCLevels;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class UnityActivity extends UnityPlayerActivity {
	private final static String DATA_EYE_LOGIN = "_DATA_EYE_LOGIN_";
	private final static String DATA_EYE_LOGOUT = "_DATA_EYE_LOGOUT_";
	private final static String DATA_EYE_LEVEL = "_DATA_EYE_LEVEL_";
	private final static String DATA_EYE_COIN_GAIN = "_DATA_EYE_COIN_GAIN_";
	private final static String DATA_EYE_COIN_SET = "_DATA_EYE_COIN_SET_";
	private final static String DATA_EYE_COIN_LOST = "_DATA_EYE_COIN_LOST_";
	private final static String DATA_EYE_LEVELS_BEGIN = "_DATA_EYE_LEVELS_BEGIN_";
	private final static String DATA_EYE_LEVELS_COMPLETE = "_DATA_EYE_LEVELS_COMPLETE_";
	private final static String DATA_EYE_LEVELS_FAIL = "_DATA_EYE_LEVELS_FAIL_";
	private final static String DATA_EYE_TASK_BEGIN = "_DATA_EYE_TASK_BEGIN_";
	private final static String DATA_EYE_TASK_COMPLETE = "_DATA_EYE_TASK_COMPLETE_";
	private final static String DATA_EYE_TASK_FAIL = "_DATA_EYE_TASK_FAIL_";
	private final static String DATA_EYE_ITEM_BUY = "_DATA_EYE_ITEM_";
	private final static String DATA_EYE_ITEM_GET = "_DATA_EYE_ITEM_GET_";
	private final static String DATA_EYE_ITEM_CONSUME = "_DATA_EYE_ITEM_CONSUME_";
	/**
	 * Name of the Unity object that gets the login reply; the listener reads this field when it
	 * fires, so a second Login before the first finishes redirects that reply.
	 */
	private String Callback;
	Context mContext = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		DCAgent.setUploadInterval(60);
		DCAgent.setReportMode(2);
		
	    MiAppInfo appInfo = new MiAppInfo();
	    appInfo.setAppId(Config.APP_ID);
	    appInfo.setAppKey(Config.APP_KEY);
	    //初始化接口,传入appId和appKey
	    MiCommplatform.Init(this, appInfo);
	}
	
	public void Statistics(String state){
		// Fields are positional after the tag in res[0]; a missing field throws
		// ArrayIndexOutOfBoundsException and a non-numeric number throws NumberFormatException, so
		// the upload below is then skipped.
		String[] res = state.split("\\|");
    	if(res[0].equals(DATA_EYE_LOGOUT)){
    		DCAccount.logout();
    	}
    	else if(res[0].equals(DATA_EYE_LEVEL)){
    		// Math.abs makes the level non-negative, so "_DATA_EYE_LEVEL_|-7" sets level 7.
    		DCAccount.setLevel(Math.abs(Integer.parseInt(res[1])));
    	}
    	else if(res[0].equals(DATA_EYE_TASK_BEGIN)){
			// res[2] picks the task type: "1" main line, "2" activity, "3" daily, "4" guide line;
			// any other value records nothing.
			if (res[2].equals("1")){
				DCTask.begin(res[1], DCTaskType.DC_MainLine);
			}
			else if (res[2].equals("2")){
				DCTask.begin(res[1], DCTaskType.DC_Activity);
			}
			else if (res[2].equals("3")){
				DCTask.begin(res[1], DCTaskType.DC_Daily);
			}
			else if (res[2].equals("4")){
				DCTask.begin(res[1], DCTaskType.DC_GuideLine);
			}
			
    	}
    	else if(res[0].equals(DATA_EYE_TASK_COMPLETE)){
    		DCTask.complete(res[1]);
			
    	}
    	else if(res[0].equals(DATA_EYE_TASK_FAIL)){
    		DCTask.fail(res[1],res[2]);
			
    	}
    	else if(res[0].equals(DATA_EYE_ITEM_BUY)){
    		// res[3] is parsed as int and res[4] as long, both made non-negative; the other fields
    		// pass through as strings.
    		DCItem.buy(res[1], res[2], Math.abs(Integer.parseInt(res[3])), Math.abs(Long.parseLong(res[4])),res[5],res[6]);
			
    	}
    	else if(res[0].equals(DATA_EYE_ITEM_CONSUME)){
    		DCItem.consume(res[1], res[2], Math.abs(Integer.parseInt(res[3])),res[4]);
			
    	}
    	else if(res[0].equals(DATA_EYE_ITEM_GET)){
    		DCItem.get(res[1], res[2], Math.abs(Integer.parseInt(res[3])),res[4]);
			
    	}
    	else if(res[0].equals(DATA_EYE_COIN_SET)){
			
    	}
    	else if(res[0].equals(DATA_EYE_COIN_GAIN)){
    		// Both amounts are parsed as long and made non-negative, so "...|-30|200" passes 30
    		// and 200.
    		DCCoin.gain(res[1], res[2], Math.abs(Long.parseLong(res[3])),Math.abs(Long.parseLong(res[4])));
    	}
    	else if(res[0].equals(DATA_EYE_COIN_LOST)){
    		DCCoin.lost(res[1], res[2], Math.abs(Long.parseLong(res[3])),Math.abs(Long.parseLong(res[4])));
    	}
    	else if(res[0].equals(DATA_EYE_LEVELS_BEGIN)){
    		DCLevels.begin(res[1]);
			
    	}
    	else if(res[0].equals(DATA_EYE_LEVELS_FAIL)){
    		DCLevels.fail(res[1],res[2]);
			
    	}
    	else if(res[0].equals(DATA_EYE_LEVELS_COMPLETE)){
    		DCLevels.complete(res[1]);
			
    	}
    	// Runs after every branch, unmatched tags included.
    	DCAgent.uploadNow();
	}
	
	public void Login(String callback) {
		Callback = callback;
		
		MiCommplatform.getInstance().miLogin(this, new OnLoginProcessListener() {
		    @Override
		    public void finishLoginProcess(int code, MiAccountInfo account) {
		        String s;
		        switch (code) {
		        	case 0:
		                String userName = account.getNikename();
		                long uid = account.getUid();
		                String sessionId = account.getSessionId();
		                // Only a successful login records the account, keyed by the uid as text.
		                DCAccount.login(uid+"");
		                // With the code appended below, a success reply has four fields ending in
		                // 0.
		                s = sessionId+"|"+uid+"|"+userName;
		                break;
		            case -102:
		                s = "登陆失败";
		                break;
		            case -12:
		                s = "取消登录";
		                break;
		            case -18006:
		                s = "登录操作正在进行中";
		                break;
		            default:
		                s = "登录失败";
		        }
		        // Invokes the method named Callback on the stored object; failure replies are
		        // message text then code, so a cancel ends in |-12.
		        UnityPlayer.UnitySendMessage(Callback, "Callback", s+"|"+code);
		    }
		});
		
	}
	@Override
	public void onResume() {
		super.onResume();
		// Reports the resume to DCAgent after the base class has resumed.
		DCAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		DCAgent.onPause(this);
	}
}
