/*
 * Stand-in for Unity's player view (the Unity engine is not served by any registry). It holds no
 * engine; UnitySendMessage writes "object.method: message" to the log under tag "Unity", which is
 * where a run or a test reads what the game's scripts receive.
 */
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String object, String method, String message) {
        Log.i("Unity", object + "." + method + ": " + message);
    }
}
