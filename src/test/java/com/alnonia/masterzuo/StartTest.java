package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.alnonia.masterzuo.app.WelcomeActivity;
import com.alnonia.masterzuo.app.WelcomeActivity_;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityWelcomeBinding;
import com.alnonia.masterzuo.viewmodel.WelcomeViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2, B1: the launcher's welcome screen, then the home screen with its four pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        TestShop.stop();
    }

    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(WelcomeActivity_.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity_.class, launcher).setup().get();
    }

    @Test
    public void welcomeShowsTheServersAdThenOpensTheHomeScreenWithFourPages() {
        String base = TestShop.start().baseUrl();
        WelcomeActivity welcome = launch();
        WelcomeViewModel model = ((ActivityWelcomeBinding) welcome.getBinding()).getViewModel();
        TestShop.await(() -> model.backgroundUri.get() != null);
        assertTrue(model.backgroundUri.get().toString().startsWith(base));
        assertEquals("正式环境", model.networkEnvironment.get());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeViewModel.SHOW_TIME));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity_.class, next).setup().get();
        ActivityMainHomeBinding binding = (ActivityMainHomeBinding) ((HomeActivity_) home).getBinding();
        ViewPager pager = TestShop.find(binding.getRoot(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        home.findViewById(R.id.home_menu_shopping_trolley).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void skipOpensTheHomeScreenAtOnce() {
        TestShop.start();
        WelcomeActivity welcome = launch();
        ((ActivityWelcomeBinding) welcome.getBinding()).getViewModel().jump.execute();
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
