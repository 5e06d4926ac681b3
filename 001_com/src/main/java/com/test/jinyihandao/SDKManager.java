/*
 * Bridges a Unity game and native Android services: the Unity-hosting activity starts Bugly crash
 * reporting when created, static methods called from Unity store the target GameObject name and a
 * context, and OnMessage parses JSON commands that open WebViewActivity for photo actions.
 * SendMessage sends JSON back to Unity through UnitySendMessage, aimed at the GameObject stored by
 * Init, so Init must run before replies can reach a named object. mContext is shared static state,
 * set by onCreate or, if still null, by Init from UnityPlayer.currentActivity.
 */
package com.test.jinyihandao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quicksdk.Sdk;
import com.tencent.bugly.crashreport.CrashReport;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKManager extends UnityPlayerActivity {


	/**
	 * Name of the Unity GameObject that SendMessage targets; empty until Init sets it.
	 */
	static String strUnityInterfeceGOName  = "";
	static Context mContext = null;
	static Bugly _buglyMgr;
	@Override public void onCreate(Bundle savedInstanceState){
		Log.i("BahaSDK", "onCreate");	
		super.onCreate(savedInstanceState);
		CrashReport.initCrashReport(Sdk.getInstance().getActivity().getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
		mContext = this;
	}

	
	public static void Init(String _UnityInterfeceGOName) {

		Log.i("BahaSDK", "Init:" + _UnityInterfeceGOName);	
		strUnityInterfeceGOName = _UnityInterfeceGOName;
		// Keeps an activity already stored by onCreate; falls back to Unity's current activity
		// only when none is stored yet.
		if(mContext==null){
			mContext = UnityPlayer.currentActivity;  
		}
	}

	// Initialises the Yunva IM SDK
	public static void InitYV() {	
			Log.i("quicksdk", "2YvLoginIn1it1");	
			YvLoginInit.initApplicationOnCreate(Sdk.getInstance().getActivity().getApplicationContext(), "YOUR_YUNVA_APP_ID");
			Log.i("quicksdk", "YvLoginIn1it2");	 
		}
	
	public static void InitBugly(){
		
		Log.i("BahaSDK", "Init:buglyxxxxxxxxxxxxxxxxxxx");	
		if(_buglyMgr==null){
			_buglyMgr = new Bugly();
		}
		_buglyMgr.InitBugly();
		
		Log.i("BahaSDK", "Init:buglyxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");	  
		
	}	
	
	
	public void TestCrashBugly(){	
		Log.i("BahaSDK", "TestCrashBugly:");	
		CrashReport.testJavaCrash();
		Log.i("BahaSDK", "TestCrashBugly:finish");	  
	}
	

	/**
	 * Only the GetPhoto type is handled; other types are just logged. Action TakeSavePhoto sends
	 * type savePhoto to WebViewActivity, and any other action sends takePhoto, both passing
	 * photo_url as savePath. A missing key throws JSONException.
	 */
	public static void OnMessage(String keyValues) throws JSONException {
		Log.i("BahaSDK", "OnMessage:" + keyValues);
		JSONObject json = new JSONObject(keyValues);
		
		// parse json
		String type = json.getString("type");
		switch(type)
		{
		case "GetPhoto":{
			String action = json.getString("action");
			Log.i("BahaSDK", "action :" + action);
			if(action.equals("TakeSavePhoto")){
				String photo_url = json.getString("photo_url");
				Log.i("BahaSDK", "TakePhoto :" + photo_url);
				Intent intent = new Intent(mContext,WebViewActivity.class);
				intent.putExtra("type", "savePhoto");
				intent.putExtra("savePath", photo_url);
				mContext.startActivity(intent);
				Log.i("BahaSDK", "GetPhoto TakePhoto Call Finish");
			}else{
				String photo_url = json.getString("photo_url");
				Log.i("BahaSDK", "TakePhoto :" + photo_url);
				Intent intent = new Intent(mContext,WebViewActivity.class);
				intent.putExtra("type", "takePhoto");
				intent.putExtra("savePath", photo_url);
				mContext.startActivity(intent);
				Log.i("BahaSDK", "GetPhoto ELSE TakePhoto Call Finish");
			}
		}break;
		}
		Log.i("BahaSDK", "OnMessage type:" + type);
	}

	public static void SendMessage(JSONObject keyValues) {
		String strjson = keyValues.toString();
		Log.i("BahaSDK", "SendToUnity:"+ strjson );
		UnityPlayer.UnitySendMessage(strUnityInterfeceGOName, "OnMessage", strjson);
	}
	
	

}
