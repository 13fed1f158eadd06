/*
 * Robolectric tests that drive the abs library through the app's own classes: network calls
 * against TestShop, Brand table writes with their change events, the brand wall activity, toasts
 * and prompt dialogs. Each test appends what it observes to the shared log list and compares it
 * with an exact expected list, so order matters. setUp starts TestShop before every test. tearDown
 * closes any brand wall that was opened, unregisters this object from KitEvent and stops TestShop.
 */
package abs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import abs.kit.KitEvent;
import abs.sqlite.Sqlite;
import abs.sqlite.query.From;
import abs.view.Prompt;
import abs.view.Toast;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alnonia.masterzuo.R;
import com.alnonia.masterzuo.TestShop;
import com.alnonia.masterzuo.abs.OSAsk;
import com.alnonia.masterzuo.abs.data.Abp;
import com.alnonia.masterzuo.abs.data.Abs;
import com.alnonia.masterzuo.abs.data.Brand;
import com.alnonia.masterzuo.abs.ui.BrandUI;
import com.alnonia.masterzuo.app.main.homepage.GoodsListActivity_;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The abs library as the app uses it: network calls, the local tables, the brand wall, toasts and prompts. */
@RunWith(RobolectricTestRunner.class)
public class AbsLibraryTest {

    private final List<String> log = new ArrayList<>();
    /**
     * Held so tearDown can pause, stop and destroy the activity a test opened; it stays null for
     * tests that never open one.
     */
    private ActivityController<BrandUI> brandUI;

    @Before
    public void setUp() {
        TestShop.start();
    }

    @After
    public void tearDown() {
        if (brandUI != null) {
            brandUI.pause().stop().destroy();
        }
        KitEvent.unregister(this);
        TestShop.stop();
    }

    private BrandUI openBrandWall() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the test looks them up.
        brandUI = Robolectric.buildActivity(BrandUI.class,
                new Intent(RuntimeEnvironment.getApplication(), BrandUI.class)).setup();
        return brandUI.get();
    }

    private <T> abs.Callback<T> record() {
        // Each callback first asserts it runs on the main looper, then logs what it received.
        return new abs.Callback<T>() {
            @Override
            public void success(T body) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                Object data = ((Ibs<?>) body).data();
                // List data is logged as its size ("success 2 rows"), anything else as its value;
                // the cast requires the body to implement Ibs.
                log.add("success " + (data instanceof List ? ((List<?>) data).size() + " rows" : data));
            }

            @Override
            public void failure(int code, String message) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                log.add("failure " + code + " " + message);
            }
        };
    }

    @Test
    public void callsReachTheCallbackOnTheMainThread() {
        Api.ask(OSAsk.class).brands("1", 1, 2).enqueue(this.<Abp<List<Brand>>>record());
        // Callbacks arrive later, so each call waits until the log has grown before the next one
        // starts, which keeps the log in call order.
        TestShop.await(() -> log.size() == 1);
        // A five-digit number is answered through failure with code 0 and the message the shop
        // sends.
        Api.ask(OSAsk.class).signCode("12345").enqueue(this.<Abs>record());
        TestShop.await(() -> log.size() == 2);
        // With the shop stopped, even a valid number fails, here with code -1 and the network
        // error text.
        TestShop.stop();
        Api.ask(OSAsk.class).signCode("13800138000").enqueue(this.<Abs>record());
        TestShop.await(() -> log.size() == 3);
        assertEquals(Arrays.asList("success 2 rows", "failure 0 手机号码格式不正确", "failure -1 网络连接失败，请稍后重试"), log);
    }

    @Subscribe
    public void onTable(Sqlite.Event event) {
        log.add(event.table());
    }

    private static Brand brand(String id, int recommend) {
        Brand brand = new Brand();
        brand.id = id;
        brand.name = "brand " + id;
        brand.recommend = recommend;
        return brand;
    }

    private static List<String> ids(List<Brand> brands) {
        List<String> ids = new ArrayList<>();
        for (Brand brand : brands) {
            ids.add(brand.id);
        }
        return ids;
    }

    /** Insert replaces just the rows its where names; update and delete change only matching rows; each change is told. */
    @Test
    public void tablesChangeOnlyTheChosenRowsAndTellListeners() {
        KitEvent.register(this);
        // The empty where simply adds both rows. The next insert swaps only the rows with
        // recommend 1 for the new one, so b goes, c arrives, and the list is a, c.
        Brand.insert(Arrays.asList(brand("a", 0), brand("b", 1)), "");
        Brand.insert(Collections.singletonList(brand("c", 1)), Brand.RECOMMEND + "=?", From.args("1"));
        assertEquals(Arrays.asList("a", "c"), ids(Brand.list()));
        // Sets the name to A on id a only; c keeps its name.
        Brand.update(Brand.NAME + "=?", Brand.ID + "=?", new String[]{"A", "a"});
        assertEquals("A", Brand.get(From.where(Brand.ID + "=?", From.args("a"))).name);
        assertEquals("brand c", Brand.get(From.where(Brand.ID + "=?", From.args("c"))).name);
        // Removes c; the following delete of id none matches nothing, which leaves just a.
        Brand.delete(Brand.RECOMMEND + "=?", new String[]{"1"});
        Brand.delete(Brand.ID + "=?", new String[]{"none"});
        assertEquals(Arrays.asList("a"), ids(Brand.list()));
        assertEquals(1, Brand.count());
        assertEquals(0, Brand.count(From.where(Brand.RECOMMEND + "=?", From.args("1"))));
        // Five writes ran but four events are expected; the one write that changes no row is the
        // delete of id none.
        assertEquals(Arrays.asList("Brand", "Brand", "Brand", "Brand"), log);
    }

    @Test
    public void brandWallShowsTheServersBrandsAndATapOpensTheirGoods() {
        BrandUI ui = openBrandWall();
        RecyclerView outer = (RecyclerView) ui.findViewById(R.id.brand_recycler);
        // The brands load asynchronously, so the test waits until all eight have arrived.
        TestShop.await(() -> ((BrandUI.BrandAdapter) outer.getAdapter()).data().size() == 8);
        // Nine positions for eight brands: position 0 is the header, which holds its own
        // brand_recycler.
        assertEquals(9, outer.getAdapter().getItemCount());
        // Measuring and laying out by hand makes the RecyclerView create child views that the test
        // can inspect.
        outer.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        outer.layout(0, 0, 480, 1600);
        RecyclerView header = (RecyclerView) outer.getChildAt(0).findViewById(R.id.brand_recycler);
        // The header lists five of the brands, in this order.
        assertEquals(Arrays.asList("B1", "B2", "B3", "B5", "B7"), ids(((BrandUI.BrandAdapter) header.getAdapter()).data()));

        // Tapping child 2, past the header, starts GoodsListActivity_ with that brand's id and
        // name as extras.
        outer.getChildAt(2).performClick();
        Intent next = shadowOf(ui).getNextStartedActivity();
        assertEquals(GoodsListActivity_.class.getName(), next.getComponent().getClassName());
        assertEquals("B2", next.getStringExtra(GoodsListActivity_.BRAND_ID_EXTRA));
        assertEquals("农夫山泉", next.getStringExtra(GoodsListActivity_.BRAND_NAME_EXTRA));
    }

    @Test
    public void toastsShowTheirTextLongForErrorsShortForHints() {
        android.widget.Toast error = Toast.error("网络连接失败");
        assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
        // Error toasts use LENGTH_LONG and carry a Lottie view, whose composition loads
        // asynchronously and is awaited below.
        assertEquals(android.widget.Toast.LENGTH_LONG, error.getDuration());
        LottieAnimationView animation = (LottieAnimationView) error.getView().findViewById(abs.ui.R.id.abs_toast_animation);
        TestShop.await(() -> animation.getComposition() != null);
        // Hint toasts are short, and the latest toast text switches to the hint.
        assertEquals(android.widget.Toast.LENGTH_SHORT, Toast.hint("已复制").getDuration());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void promptShowsItsTextAndAnswersWhichButton() {
        BrandUI ui = openBrandWall();
        // hint's second argument fills the title view and its first argument the hint view; the
        // listener receives false for cancel and true for sure.
        Prompt.with(ui).hint("资料不全", "审核未通过").button("确定", "取消", (dialog, sure) -> log.add("sure " + sure)).show();
        // Idling the main looper runs the pending fragment transaction, so the dialog's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The prompt is added with the activity's toString as its tag.
        DialogFragment prompt = (DialogFragment) ui.getSupportFragmentManager().findFragmentByTag(ui.toString());
        View view = prompt.getView();
        assertEquals("审核未通过", ((TextView) view.findViewById(abs.ui.R.id.abs_prompt_title)).getText().toString());
        assertEquals("资料不全", ((TextView) view.findViewById(abs.ui.R.id.abs_prompt_hint)).getText().toString());
        view.findViewById(abs.ui.R.id.abs_prompt_button_cancel).performClick();
        view.findViewById(abs.ui.R.id.abs_prompt_button_sure).performClick();
        assertEquals(Arrays.asList("sure false", "sure true"), log);
        // With a button listener set, neither tap closes the dialog.
        assertTrue(prompt.getDialog().isShowing());

        // A prompt without button() shows only the sure button, and tapping it closes the dialog.
        Prompt.with(ui).hint("已提交").show();
        shadowOf(Looper.getMainLooper()).idle();
        List<?> fragments = ui.getSupportFragmentManager().getFragments();
        // The newest fragment is the last one in the manager's list.
        DialogFragment plain = (DialogFragment) fragments.get(fragments.size() - 1);
        assertEquals(View.GONE, plain.getView().findViewById(abs.ui.R.id.abs_prompt_button_cancel).getVisibility());
        plain.getView().findViewById(abs.ui.R.id.abs_prompt_button_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the dialog is either gone or no longer showing.
        assertTrue(plain.getDialog() == null || !plain.getDialog().isShowing());
    }
}
