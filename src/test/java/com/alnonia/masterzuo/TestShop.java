package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Scroller;
import android.widget.TextView;

import com.alnonia.masterzuo.api.UserManager;
import com.kelin.mvvmlight.messenger.Messenger;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import abs.sqlite.Sqlite;
import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowView;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/**
 * Test support: a fresh shop stand-in for each test, which the app reaches through the
 * masterzuo.baseUrl and masterzuo.loanUrl settings, and waiting on the paused main looper for a
 * server's answer.
 */
public final class TestShop {

    private static ShopServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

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
        System.setProperty("masterzuo.loanUrl", server.baseUrl() + "loan/cash.html");
        // The user manager is made once per class loader, with the client and the preferences of
        // the application it first saw: each test gets one of its own, on this server; and the
        // screens of earlier tests leave their receivers in the Messenger.
        ReflectionHelpers.setStaticField(UserManager.class, "userManager", null);
        UserManager.init(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Messenger.class, "defaultInstance", null);
        // the screens that a failed test left open belong to its own application
        opened.clear();
        // ButterKnife's click guard may still wait for a main-looper message of the last test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // FileProvider keeps the external-storage folder of the test that first asked for it.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // The abs database (tables made once per class loader) keeps the rows of earlier tests.
        Sqlite.init(RuntimeEnvironment.getApplication());
        Cursor tables = Sqlite.query("SELECT name FROM sqlite_master WHERE type = 'table'"
                + " AND name NOT LIKE 'sqlite_%' AND name != 'android_metadata'");
        while (tables.moveToNext()) {
            Sqlite.delete(tables.getString(0), null);
        }
        Sqlite.queryClose(tables, true);
        return server;
    }

    /** Opens the screen as Android starts it; close() closes it again. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Opens the screen that the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen that open() opened last. */
    public static Activity last() {
        return opened.get(opened.size() - 1).get();
    }

    /** Closes the screens that open() opened, the last first, and logs the user out. */
    public static void close() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        if (UserManager.getInstance() != null && UserManager.getInstance().isLogin()) {
            UserManager.getInstance().unLogin();
        }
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

    /** The next screen started of that type, waited for (earlier starts are passed over). */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] next = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    next[0] = i;
                    return true;
                }
            }
            return false;
        });
        return next[0];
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

    /**
     * Taps a view as a user does on the phone-sized screen of the tests (robolectric.properties):
     * scrolled into view, it must be shown, with a size, and at least partly on the screen.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        settle(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not on the screen: " + view, view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect()));
        // a touch goes to the innermost clickable view under the finger, or to the list it is a row of
        View target = view;
        while (!target.isClickable() && !(target.getParent() instanceof AbsListView) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable() && target.getParent() instanceof AbsListView) {
            AbsListView list = (AbsListView) target.getParent();
            int position = list.getPositionForView(target);
            list.performItemClick(target, position, list.getItemIdAtPosition(position));
        } else {
            (target.isClickable() ? target : view).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        settle(view.getRootView());
        shadowOf(Looper.getMainLooper()).idle();
        frame(view.getRootView());
    }

    /** The layout pass of the next frame, for what the last change asked to lay out again. */
    private static void frame(View root) {
        if (root.isLayoutRequested() && root.getWidth() > 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        }
    }

    /** A finger drawn across the view by dx, dy pixels (a pager turns its page). */
    public static void swipe(View view, int dx, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f - dx / 2f;
        float y = view.getHeight() / 2f - dy / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10f, y + dy * i / 10f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
        settle(view.getRootView());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Nothing draws here, so a pager's smooth scroll that a tap starts is run to its end. */
    private static void settle(View view) {
        if (view instanceof ViewPager) {
            Scroller scroller = ReflectionHelpers.getField(view, "mScroller");
            if (scroller != null && !scroller.isFinished()) {
                scroller.abortAnimation();
                view.scrollTo(scroller.getFinalX(), scroller.getFinalY());
                view.computeScroll();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                settle(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** Taps the view with the given id in the screen, or in the row or popup given. */
    public static void tap(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no such view", view);
        tap(view);
    }

    /** Taps the shown text that holds the given words. */
    public static void tap(View root, String words) {
        tap(text(root, words));
    }

    /**
     * The shown text that holds the given words, depth first; lists and scrolling parents are
     * scrolled down, as a user does, until it is there (waiting up to ten seconds for answers).
     */
    public static TextView text(View root, String words) {
        TextView[] found = new TextView[1];
        try {
            await(() -> {
                frame(root.getRootView());
                return (found[0] = shown(root, words)) != null || scrollDown(root) && (found[0] = shown(root, words)) != null;
            });
        } catch (AssertionError e) {
            fail("not shown: " + words);
        }
        return found[0];
    }

    /** The list row (a child of a RecyclerView or list view) that shows the given words. */
    public static View row(View root, String words) {
        View view = text(root, words);
        while (!(view.getParent() instanceof RecyclerView || view.getParent() instanceof AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static TextView shown(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // of a pager, only the page that shows
                if (!(view instanceof ViewPager) || child.getLeft() == view.getScrollX()) {
                    TextView found = shown(child, words);
                    if (found != null) {
                        return found;
                    }
                }
            }
        }
        return null;
    }

    /** Scrolls the first shown parent that can still scroll down by most of its height. */
    private static boolean scrollDown(View view) {
        if (!view.isShown()) {
            return false;
        }
        if (view.canScrollVertically(1) && view.getHeight() > 0) {
            view.scrollBy(0, view.getHeight() * 3 / 4);
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollDown(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A finger on the shown words: the touch goes to whatever the screen has under them (an icon's
     * word lies over the icon that takes the tap).
     */
    public static void press(TextView words) {
        words.requestRectangleOnScreen(new Rect(0, 0, words.getWidth(), words.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("not on the screen: " + words.getText(), words.isShown() && words.getGlobalVisibleRect(new Rect()));
        int[] at = new int[2];
        words.getLocationInWindow(at);
        float x = at[0] + words.getWidth() / 2f;
        float y = at[1] + words.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        words.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger pulls down the list that shows the words, as a user refreshes it. */
    public static void pull(View words) {
        View list = words;
        while (!(list instanceof SwipeRefreshLayout)) list = (View) list.getParent();
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // the list refreshes once its spinner has slid in, which the frames below draw
        ShadowView.setUseRealViewAnimations(true);
        try {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
            for (int i = 1; i <= 10; i++) {
                list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * list.getHeight() / 20f, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 250, MotionEvent.ACTION_UP, x, 10 + list.getHeight() / 2f, 0));
            frames(list.getRootView());
        } finally {
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** Time passes and the screen draws itself, so that what slides in (a page, a spinner) arrives. */
    public static void frames(View screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            ReflectionHelpers.setField(ReflectionHelpers.getField(screen, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            screen.draw(canvas);
        }
    }
}
