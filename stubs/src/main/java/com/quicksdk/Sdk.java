// Stand-in for QuickSDK (sign-in and payment); in the game it holds Unity's activity.
package com.quicksdk;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    public Activity getActivity() {
        return UnityPlayer.currentActivity;
    }
}
