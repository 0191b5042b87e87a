package com.zenmedor.game;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Launches ZenmedorUnity as Android does, with the lifecycle-process provider, and clears what
 * outlives a test in one process: the remote config, and the app-open observer of
 * ProcessLifecycleOwner, which is stopped past its 700 ms delay.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class LaunchedGame {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    ActivityController<ZenmedorUnity> controller;
    ZenmedorUnity game;

    @Before
    public void startProcess() throws Exception {
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        System.clearProperty("remoteconfig.file");
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.zenmedor.game.lifecycle-process");
    }

    @After
    public void stopProcess() throws Exception {
        if (controller != null) {
            idle();
            ProcessLifecycleOwner.get().getLifecycle().removeObserver((LifecycleObserver) field(game, "appOpenManager"));
            controller.pause().stop().destroy();
            idleFor(1000);
        }
    }

    /** Publishes key=value lines as the remote config that the next fetch reads. */
    void publish(String lines) throws Exception {
        File file = folder.newFile();
        Files.writeString(file.toPath(), lines);
        System.setProperty("remoteconfig.file", file.getPath());
    }

    void launch() {
        controller = Robolectric.buildActivity(ZenmedorUnity.class).setup();
        game = controller.get();
        idle();
    }

    /** Goes to the background, past ProcessLifecycleOwner's delay, and back to the foreground. */
    void backAndForth() {
        controller.pause().stop();
        idleFor(1000);
        controller.restart().resume();
        idle();
    }

    ViewGroup content() {
        return game.findViewById(android.R.id.content);
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    static long count(String tag, String prefix) {
        return logs(tag).stream().filter(message -> message.startsWith(prefix)).count();
    }

    /** A private field of the program's or a stand-in's object, which the test cannot reach else. */
    static Object field(Object target, String name) throws Exception {
        for (Class<?> type = target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }
}
