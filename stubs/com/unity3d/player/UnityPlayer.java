package com.unity3d.player;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

/**
 * Stand-in for the Unity engine's player view: an empty view, and a log of the messages that the
 * engine would hand to its scripts.
 */
public class UnityPlayer extends FrameLayout {
    /** The activity hosting the engine, through which the game's scripts call the Java side. */
    public static Activity currentActivity;

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    /** Logs, under tag Unity, the call that the engine would make on that object's script. */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
