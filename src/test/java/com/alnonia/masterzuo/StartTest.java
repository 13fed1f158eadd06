/*
 * Drives the app on a paused main looper against a fresh local shop server from TestShop. launch()
 * resolves the manifest's launcher intent, checks that it names WelcomeActivity_ and builds that
 * screen. The tests then follow the intents each screen starts, to HomeActivity_ and the customer
 * picker. TestShop.start() must run before any screen is built, so that the app's URLs and user
 * manager point at the new server. Answers arrive asynchronously, so TestShop.await idles the
 * looper until they land, while idleFor moves the looper's clock to fire timed steps.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alnonia.masterzuo.app.WelcomeActivity;
import com.alnonia.masterzuo.app.WelcomeActivity_;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityWelcomeBinding;
import com.alnonia.masterzuo.viewmodel.WelcomeViewModel;
import com.alnonia.masterzuo.viewmodel.main.HomePageViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher's welcome screen, then the home screen with its four pages, whose content and the salesman's customers get a height. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void tearDown() {
        // Frees the server so the next start() gets a new port and freshly seeded data; it does
        // nothing when no server was started.
        TestShop.stop();
    }

    private WelcomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Fails here with a clear message if the launcher is another screen, before that screen
        // would be built.
        assertEquals(WelcomeActivity_.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(WelcomeActivity_.class, launcher).setup().get();
    }

    @Test
    public void welcomeShowsTheServersAdThenOpensTheHomeScreenWithFourPages() {
        String base = TestShop.start().baseUrl();
        WelcomeActivity welcome = launch();
        WelcomeViewModel model = ((ActivityWelcomeBinding) welcome.getBinding()).getViewModel();
        // The ad's address comes from the server, so this polls for up to ten seconds until the
        // view model holds it.
        TestShop.await(() -> model.backgroundUri.get() != null);
        // base is this test's server, so the ad must be loaded from it.
        assertTrue(model.backgroundUri.get().toString().startsWith(base));
        assertEquals("正式环境", model.networkEnvironment.get());
        // Before the show time has passed, the welcome screen has started nothing.
        assertNull(shadowOf(welcome).getNextStartedActivity());

        // On the paused looper the welcome screen's delayed start runs only once the clock has
        // moved forward by SHOW_TIME.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(WelcomeViewModel.SHOW_TIME));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), next.getComponent().getClassName());

        Activity home = Robolectric.buildActivity(HomeActivity_.class, next).setup().get();
        ActivityMainHomeBinding binding = (ActivityMainHomeBinding) ((HomeActivity_) home).getBinding();
        ViewPager pager = TestShop.find(binding.getRoot(), ViewPager.class);
        assertEquals(4, pager.getAdapter().getCount());
        TestShop.tap(home.getWindow().getDecorView(), R.id.home_menu_shopping_trolley);
        // Pages count from 0, so the shopping trolley is the third of the four pages.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void skipOpensTheHomeScreenAtOnce() {
        TestShop.start();
        WelcomeActivity welcome = launch();
        // Tapping skip must start the home screen at once, with no idling for SHOW_TIME, and
        // finish the welcome screen.
        TestShop.tap(welcome.getWindow().getDecorView(), "跳过");
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(HomeActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    /** Shown with a height, and at least partly on the phone's screen. */
    private static void assertOnScreen(View view) {
        // getGlobalVisibleRect returns false when no part of the view lies on the screen, so a
        // laid-out view pushed off the screen fails.
        assertTrue("not on the screen: " + view, view.isShown() && view.getHeight() > 0
                && view.getGlobalVisibleRect(new Rect()));
    }

    @Test
    public void theHomePageAndTheSalesmansCustomersGetTheirHeightBelowTheSearchBar() {
        TestShop.start();
        HomeActivity_ home = Robolectric.buildActivity(HomeActivity_.class,
                HomeActivity_.intent(RuntimeEnvironment.getApplication()).get()).setup().get();
        HomePageViewModel model = (HomePageViewModel) ((ActivityMainHomeBinding) home.getBinding()).getViewModel().viewModels.get(0);
        // Both lists must hold four items from the server before their texts can be searched for.
        TestShop.await(() -> model.viewModels.size() == 4 && model.newGoodsRecommendViewModels.size() == 4);
        View page = home.findViewById(R.id.nsv_content);
        assertOnScreen(home.findViewById(R.id.vp_home_page_top_pager));
        for (String shown : new String[] {"食品饮料", "品牌推荐", "金龙鱼花生油"}) {
            // text() scrolls the page down as a user would until the words appear, then the view
            // must really show.
            assertOnScreen(TestShop.text(page, shown));
        }

        // The customer picker lists the customers of the logged-in salesman, so the seeded sales
        // account logs in first.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "sales", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
        Activity picker = Robolectric.buildActivity(GetUserCustomerActivity_.class,
                GetUserCustomerActivity_.intent(RuntimeEnvironment.getApplication()).from(1).get()).setup().get();
        View list = TestShop.find(picker.getWindow().getDecorView(), RecyclerView.class);
        // A height above zero shows the list was laid out; three rows are the customers the server
        // returns for this account.
        TestShop.await(() -> list.getHeight() > 0 && ((RecyclerView) list).getChildCount() == 3);
        assertOnScreen(TestShop.row(list, "阳光超市"));
    }
}
