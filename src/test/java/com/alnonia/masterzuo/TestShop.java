package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alnonia.masterzuo.api.UserManager;
import com.kelin.mvvmlight.messenger.Messenger;

import java.io.IOException;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * Test support: a fresh shop stand-in for each test, which the app reaches through the
 * masterzuo.baseUrl setting, and waiting on the paused main looper for a server's answer.
 */
public final class TestShop {

    private static ShopServer server;

    private TestShop() {
    }

    /** Starts a new stand-in, seeded afresh, on a free port of 127.0.0.1. */
    public static ShopServer start() {
        stop();
        try {
            server = ShopServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("masterzuo.baseUrl", server.baseUrl());
        // The user manager is made once per class loader, with the client and the preferences of
        // the application it first saw: each test gets one of its own, on this server; and the
        // screens of earlier tests leave their receivers in the Messenger.
        ReflectionHelpers.setStaticField(UserManager.class, "userManager", null);
        UserManager.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Messenger.class, "defaultInstance", null);
        // ButterKnife's click guard may still wait for a main-looper message of the last test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(25);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        fail("condition not met in time");
    }

    /** The activity that the screen started last, which must be of the expected class. */
    public static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The first view of the given type in the tree, depth first. */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
