/*
 * Bridges the Unity player activity and native code. onCreate starts crash reporting and stores
 * the activity as the shared static context. Init records which Unity object receives callbacks,
 * and OnMessage parses JSON from Unity and opens WebViewActivity for photo requests. SendMessage
 * returns JSON to Unity by calling OnMessage on the recorded object, so Init must run before it.
 * The static methods share state only through the static fields.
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
     * Target object name for SendMessage; it stays empty until Init runs.
     */
    static String strUnityInterfeceGOName = "";
    static Bugly _buglyMgr = null;
    static Context mContext = null;
    public void onCreate(Bundle savedInstanceState) {
        Log.i("BahaSDK", "onCreate");
        super.onCreate(savedInstanceState);
        CrashReport.initCrashReport(Sdk.getInstance().getActivity().getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        mContext = this;
    }

    /**
     * 初始化消息回调
     * */
    public static void Init(String _UnityInterfeceGOName)
    {
        Log.i("BahaSDK", "Init:" + _UnityInterfeceGOName);
        strUnityInterfeceGOName = _UnityInterfeceGOName;

        // Keeps the context set by onCreate and falls back to Unity's current activity only when
        // onCreate has not run yet.
        if(mContext == null)
        {
            mContext = UnityPlayer.currentActivity;
        }
    }

    public static void InitYV()
    {
        Log.i("quicksdk", "2YvLoginIn1it1");
        YvLoginInit.initApplicationOnCreate(Sdk.getInstance().getActivity().getApplicationContext(),"YOUR_YUNVA_APP_ID");
        Log.i("quicksdk", "YvLoginIn1it2");
    }

    // 发送Unity消息
    static public void SendMessage(JSONObject jdata)
    {
        String strjson = jdata.toString();
        Log.i("BahaSDK", "SendToUnity:" +strjson);
        UnityPlayer.UnitySendMessage(strUnityInterfeceGOName, "OnMessage", strjson);
    }

    /**
     * 从Unity 接收消息
     * */
    static public void OnMessage(String strjson) throws JSONException
    {
        Log.i("BahaSDK", "OnMessage:" + strjson);
        JSONObject jsonParam = new JSONObject(strjson);
        String type = jsonParam.getString("type");
        // Only GetPhoto has a case, so any other type just reaches the final log line; a missing
        // type key throws JSONException to the caller.
        switch (type) {
            case "GetPhoto":
                String action = jsonParam.getString("action");
                Log.i("BahaSDK", "action :" + action);
                // Both branches read photo_url and pass it as savePath; they differ only in the
                // type extra, savePhoto for TakeSavePhoto and takePhoto for any other action.
                if(action.equals("TakeSavePhoto"))
                {
                    String photo_url = jsonParam.getString("photo_url");
                    Log.i("BahaSDK", "TakePhoto :" + photo_url);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("type","savePhoto");
                    intent.putExtra("savePath",photo_url);
                    mContext.startActivity(intent);
                    Log.i("BahaSDK", "GetPhoto TakePhoto Call Finish");

                }else
                {
                    String photo_url = jsonParam.getString("photo_url");
                    Log.i("BahaSDK", "TakePhoto :" + photo_url);
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("type","takePhoto");
                    intent.putExtra("savePath",photo_url);
                    mContext.startActivity(intent);
                    Log.i("BahaSDK", "GetPhoto ELSE TakePhoto Call Finish");
                }
                break;
        }

        Log.i("BahaSDK", "OnMessage type:" + type);

    }
    // 初始化BUGLY
    static public void InitBugly()
    {
        Log.i("BahaSDK", "Init:buglyxxxxxxxxxxxxxxxxxxx");
        // Builds the Bugly instance once with new, not as a started activity, and reuses it on
        // later calls.
        if (_buglyMgr == null)
            _buglyMgr = new Bugly();
        _buglyMgr.InitBugly();
        Log.i("BahaSDK", "Init:buglyxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx");
    }

    public void TestCrashBugly()
    {
        Log.i("BahaSDK", "TestCrashBugly:");
        // Asks the crash reporter to raise a test Java crash, so the next log line may not be
        // reached.
        CrashReport.testJavaCrash();
        Log.i("BahaSDK", "TestCrashBugly:finish");
    }
}
