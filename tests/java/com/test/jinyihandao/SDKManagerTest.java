/*
 * Robolectric tests for SDKManager. Each test launches it through the app's launcher intent, then
 * checks the crash-reporting start-up, the messages passed on to Unity and how OnMessage turns a
 * GetPhoto request into a WebViewActivity intent. Delivery is checked by reading the lines that
 * the UnityPlayer class logs under the tag "Unity". WebViewActivityTest and UnityHostExample reuse
 * the launch and delivered helpers.
 */
package com.test.jinyihandao;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.tencent.bugly.crashreport.CrashReport;
import com.yunva.im.sdk.lib.YvLoginInit;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SDKManagerTest {
    SDKManager activity;

    /** Starts the app as Android does, from its manifest's launcher intent. */
    static SDKManager launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Passing the manifest's launcher intent gives the activity the intent Android would give
        // it, and setup() takes it through create, start and resume.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SDKManager.class, intent).setup().get();
    }

    /** True once Unity's stand-in has logged this delivery. */
    static boolean delivered(String gameObject, String json) {
        // Matches the logged form gameObject.method(message) exactly: SDKObject with
        // {"type":"Login"} must appear as SDKObject.OnMessage({"type":"Login"}).
        String line = gameObject + ".OnMessage(" + json + ")";
        return ShadowLog.getLogsForTag("Unity").stream().anyMatch(l -> l.msg.equals(line));
    }

    @Before
    public void setUp() {
        activity = launch();
    }

    @Test
    public void launchStartsBuglyAndKeepsTheActivity() {
        assertTrue(activity.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER));
        assertSame(activity, SDKManager.mContext);
        // The app id and context asserted here are the ones SDKManager hands to CrashReport during
        // launch, so a change there must be matched here.
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals(activity.getApplicationContext(), CrashReport.getContext());
    }

    @Test
    public void messageAfterInitReachesTheNamedGameObject() throws JSONException {
        SDKManager.Init("SDKObject");
        SDKManager.SendMessage(new JSONObject().put("type", "Login"));
        assertTrue(delivered("SDKObject", "{\"type\":\"Login\"}"));
    }

    @Test
    public void getPhotoOpensWebViewActivityInTheActionsMode() throws JSONException {
        // The action "TakeSavePhoto" becomes the "savePhoto" type and "TakePhoto" becomes
        // "takePhoto", while photo_url becomes the savePath extra.
        SDKManager.OnMessage("{\"type\":\"GetPhoto\",\"action\":\"TakeSavePhoto\",\"photo_url\":\"/a.jpg\"}");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("savePhoto", intent.getStringExtra("type"));
        assertEquals("/a.jpg", intent.getStringExtra("savePath"));

        SDKManager.OnMessage("{\"type\":\"GetPhoto\",\"action\":\"TakePhoto\",\"photo_url\":\"/b.jpg\"}");
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("takePhoto", intent.getStringExtra("type"));
        assertEquals("/b.jpg", intent.getStringExtra("savePath"));

        // A message of another type starts no activity.
        SDKManager.OnMessage("{\"type\":\"Login\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void requestThatIsNotJsonOrLacksAKeyThrows() {
        assertThrows(JSONException.class, () -> SDKManager.OnMessage("GetPhoto"));
        assertThrows(JSONException.class, () -> SDKManager.OnMessage("{\"action\":\"TakePhoto\"}"));
        // A GetPhoto request without photo_url also throws, and none of the three bad requests
        // starts an activity.
        assertThrows(JSONException.class, () -> SDKManager.OnMessage("{\"type\":\"GetPhoto\",\"action\":\"TakePhoto\"}"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void initYVStartsTheImSdkWithTheApplicationContext() {
        SDKManager.InitYV();
        assertSame(activity.getApplicationContext(), YvLoginInit.context);
        assertEquals("YOUR_YUNVA_APP_ID", YvLoginInit.appId);
    }

    @Test
    public void initBuglyTwiceKeepsOneHelper() {
        // A second InitBugly call must reuse the Bugly helper made by the first call rather than
        // create another.
        SDKManager.InitBugly();
        Bugly first = SDKManager._buglyMgr;
        SDKManager.InitBugly();
        assertNotNull(first);
        assertSame(first, SDKManager._buglyMgr);
    }

    @Test
    public void testCrashBuglyRaisesBuglysTestCrash() {
        // TestCrashBugly is expected to throw out of the activity, with a message that contains
        // "Test".
        RuntimeException crash = assertThrows(RuntimeException.class, activity::TestCrashBugly);
        assertTrue(crash.getMessage(), crash.getMessage().contains("Test"));
    }
}
