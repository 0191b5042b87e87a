/*
 * Starts the game under Robolectric and then replays each call listed in the calls system property
 * on the current activity. For each call it prints the call, then any return value, then the text
 * of any new toast. A blank property runs only the start. An unknown method name, or an int
 * argument that is not a number, throws and ends the run.
 */
package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/**
 * The start: Robolectric plays Android and this class plays the game's scripts. Each call of
 * -Dcalls ("name word word;name ...") is made by name on UnityPlayer.currentActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    @Test
    public void play() throws Exception {
        // The log of the application's start, then the rest as it is written.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // item.type is the Android log priority, VERBOSE 2 to ASSERT 7, so subtracting 2
            // indexes the letter: priority 4 gives I.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        // From here on, log lines go straight to standard output as they are written instead of
        // being collected.
        ShadowLog.stream = System.out;
        // Registered before the activity is built, so ProcessLifecycleOwner is running when the
        // game starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.zenmedor.game.lifecycle-process");
        Robolectric.buildActivity(ZenmedorUnity.class).setup();
        shadowOf(getMainLooper()).idle();

        for (String call : System.getProperty("calls", "").split(";")) {
            // Splits on runs of spaces: "ShowBannerImpl   7" gives ShowBannerImpl and 7.
            String[] words = call.trim().split(" +");
            // An empty property, or a trailing semicolon, leaves an empty first word, which is
            // skipped.
            if (words[0].isEmpty()) {
                continue;
            }
            Activity game = UnityPlayer.currentActivity;
            // Matches by name and argument count only. With two public overloads of the same
            // count, whichever getMethods lists first is used.
            Method method = find(game, words[0], words.length - 1);
            Object[] args = new Object[words.length - 1];
            for (int i = 0; i < args.length; i++) {
                // Only int parameters are parsed. Every other parameter receives the word as a
                // String.
                boolean number = method.getParameterTypes()[i] == int.class;
                args[i] = number ? (Object) Integer.parseInt(words[i + 1]) : words[i + 1];
            }
            System.out.println("> " + call.trim());
            // Compared by identity afterwards, so a toast is reported only if this call made a new
            // one.
            Toast before = ShadowToast.getLatestToast();
            Object result = method.invoke(game, args);
            // Runs the work the call posted to the main looper, such as the stub's ad callbacks,
            // before the result is printed.
            shadowOf(getMainLooper()).idle();
            if (method.getReturnType() != void.class) {
                System.out.println("returned: " + result);
            }
            if (ShadowToast.getLatestToast() != before) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }

    private static Method find(Object target, String name, int arity) {
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == arity) {
                return method;
            }
        }
        throw new IllegalArgumentException("no public method " + name + " with " + arity + " arguments");
    }
}
