// Stand-in for the Unity engine's player activity (the engine itself is not rebuilt here).
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {
    /**
     * Unlike Unity's own activity, this starts no engine or player view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // As the engine's player does, the running activity becomes Unity's current one.
        UnityPlayer.currentActivity = this;
    }
}
