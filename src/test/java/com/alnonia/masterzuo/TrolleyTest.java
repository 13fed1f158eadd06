/*
 * Drives the shopping-trolley flows under Robolectric against a ShopServer started for each test:
 * adding goods from the goods detail, changing, deleting and checking lines on the trolley tab,
 * checking out, and placing orders as a boss or a clerk. Every test first calls start, which logs
 * in and opens the home screen, and tearDown closes everything after it. Each step is checked on
 * both sides: on the UI through view-model fields, shown texts, toasts and started activities, and
 * on the server through its State carts and orders. The UI reads are polled with TestShop.await,
 * because the loads finish after the tap returns.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.AddressUI;
import com.alnonia.masterzuo.abs.ui.PayUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderSubmitBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel;
import com.alnonia.masterzuo.viewmodel.main.regulargoods.RegularGoodsViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingGoodsGroupViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.shoppingtrolley.ShoppingTrolleyViewModel;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Goods into the trolley, the trolley tab (three merchants, scrolled), checking out, placing the order; the regular goods. */
@RunWith(RobolectricTestRunner.class)
public class TrolleyTest {

    /**
     * Set by start and read through state() to inspect carts and orders after a UI step.
     */
    private ShopServer server;
    private HomeActivity_ home;
    /**
     * The home screen's view model; its viewModels list is indexed by the MainViewModel page
     * constants to reach each tab's model.
     */
    private MainViewModel main;

    /** Logged in as the given account, on the home screen. */
    private void start(String account) throws Exception {
        server = TestShop.start();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), account, "123456");
        // The login is awaited rather than assumed done on return, so the home screen opens with a
        // user already present.
        TestShop.await(() -> UserManager.getInstance().isLogin());
        home = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        main = ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
    }

    /**
     * JUnit runs this after every test, failed ones included, so the next test's start does not
     * find the previous screens still open.
     */
    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    private static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The confirm button of the last SimpleDialog the screen shows. */
    private static void confirm(FragmentActivity activity) {
        // Runs pending main-looper work first, so a dialog shown just before this call is already
        // in the fragment manager.
        shadowOf(Looper.getMainLooper()).idle();
        SimpleDialog last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last SimpleDialog in fragment order, so when several are shown the latest
            // added one is used; with none, last stays null and the tap below throws.
            if (f instanceof SimpleDialog) last = (SimpleDialog) f;
        }
        TestShop.tap(last.getView(), R.id.b_simple_dialog_confirm);
    }

    /** The page of the home screen that its menu shows now. */
    private View page() {
        // Lets the pager finish its switch for 200 ms before scrollX is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        ViewPager pager = TestShop.find(screen(home), ViewPager.class);
        // The shown page is the child whose left edge equals the pager's scrollX, for example the
        // child at left 2160 when scrollX is 2160. This returns null while no child lines up, such
        // as during a scroll.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return null;
    }

    private ShoppingTrolleyViewModel trolley() {
        // The menu tap switches the pager. The model is then read from main at the trolley page
        // index, and the tests keep this reference and poll its lists as it reloads.
        TestShop.tap(screen(home), R.id.home_menu_shopping_trolley);
        return (ShoppingTrolleyViewModel) main.viewModels.get(MainViewModel.PAGE_SHOPPING_TROLLEY);
    }

    private static ShoppingTrolleyItemViewModel line(ShoppingTrolleyViewModel trolley, String name) {
        // Walks the groups, then their items, and casts each one, so it expects every group to be
        // a ShoppingGoodsGroupViewModel and every item a ShoppingTrolleyItemViewModel.
        for (ViewModel group : trolley.viewModels) {
            for (ViewModel item : ((ShoppingGoodsGroupViewModel) group).viewModels) {
                ShoppingTrolleyItemViewModel line = (ShoppingTrolleyItemViewModel) item;
                // Matches on a prefix and returns the first hit in group order. "可口可乐 330ml", with
                // its space, does not match a line named "可口可乐零度", although "可口可乐" alone would
                // match both.
                if (line.brandDetailName.get().startsWith(name)) return line;
            }
        }
        return null;
    }

    private State.CartItem cart(String userId, String skuId) {
        // A linear scan of the server's carts by user and SKU. Null means the line is gone, which
        // the tests await after a deletion or an order.
        for (State.CartItem c : server.state().carts) {
            if (c.userId.equals(userId) && c.skuId.equals(skuId)) return c;
        }
        return null;
    }

    /** The goods detail as a goods list opens it, loaded. */
    private BaseActivity detail(String goodsId) throws Exception {
        // The intent carries the goods id and the logged-in customer's id, as a goods list passes
        // them.
        BaseActivity detail = TestShop.open(GoodsDetailActivity_.intent(home).goodsID(goodsId)
                .cusID(UserManager.getInstance().getLocalUer().getCustomerID()).get());
        GoodsDetailViewModel model = ((ActivityGoodsDetailBinding) detail.getBinding()).getViewModel();
        // A non-null goods name is taken as the sign that the detail has finished loading.
        TestShop.await(() -> model.goodsName.get() != null);
        return detail;
    }

    /** The goods goes into the trolley from its detail. */
    private void addToTrolley(String goodsId) throws Exception {
        TestShop.tap(screen(detail(goodsId)), "加入购物车");
    }

    @Test
    public void twoGoodsGoInOneChangesOneGoesAndTheRestIsOrdered() throws Exception {
        start("boss");
        ShoppingTrolleyViewModel trolley = trolley();
        // The boss's trolley already holds this line, so this waits for the first load before
        // goods are added.
        TestShop.await(() -> line(trolley, "可口可乐 330ml") != null);
        // Each add is awaited in the trolley before the next one, so every reload is seen before
        // the page is read.
        addToTrolley("G9");
        TestShop.await(() -> line(trolley, "海天生抽") != null);
        addToTrolley("G10");
        TestShop.await(() -> line(trolley, "可口可乐零度") != null);
        View page = page();

        // The server's quantity is awaited rather than the UI's, so the change is known to have
        // reached the cart.
        TestShop.tap(TestShop.row(page, "海天生抽"), "+");
        TestShop.await(() -> cart("1", "S901").num == 2);
        TestShop.tap(TestShop.row(page, "可口可乐零度"), "删除");
        // A deletion asks first, so the line only leaves once the dialog is confirmed; both the
        // server cart and the view model are then awaited.
        confirm(home);
        TestShop.await(() -> cart("1", "S1001") == null && line(trolley, "可口可乐零度") == null);

        TestShop.tap(TestShop.row(page, "海天生抽"), R.id.sdv_shopping_trolley_item_check);
        // Two pieces of the checked line: at the unit price of 78 asserted below, 2 × 78 gives
        // ¥156.00.
        assertEquals("共计2件商品", TestShop.text(page, "共计").getText().toString());
        assertEquals("¥156.00", TestShop.text(page, "¥").getText().toString());
        TestShop.tap(page, "去结算");
        // Checkout also asks for confirmation before the order screen is started from home.
        confirm(home);
        OrderSubmitActivity_ submit = TestShop.open(TestShop.next(home, OrderSubmitActivity_.class));
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        assertEquals("共计2件商品", order.orderCount.get());
        TestShop.await(() -> order.addressAddressShow.get());
        assertEquals("北京市北京市朝阳区建国路88号", order.addressAddress.get());

        // The order count is taken before submitting, so the new order is read at that index; this
        // assumes the server appends orders.
        int before = server.state().orders.size();
        TestShop.tap(screen(submit), "提交订单");
        // Any started activity is the sign that the server has answered the submit.
        TestShop.await(() -> shadowOf(submit).peekNextStartedActivity() != null);
        State.Order placed = server.state().orders.get(before);
        assertEquals(7, placed.status);
        assertEquals("S901", placed.lines.get(0).skuId);
        assertEquals(2, placed.lines.get(0).num, 0);
        assertEquals(78, placed.lines.get(0).price, 0);
        assertEquals("北京市北京市朝阳区建国路88号", placed.recAddr);
        // a boss goes on to pay the order; the ordered line leaves the trolley
        assertEquals(placed.id, TestShop.next(submit, PayUI.class).getStringExtra("extra:id"));
        assertNull(cart("1", "S901"));
        // After the order, the trolley reloads without the ordered line.
        TestShop.await(() -> line(trolley, "海天生抽") == null);
    }

    @Test
    public void goodsOfTwoMerchantsAreNotCheckedOutTogether() throws Exception {
        start("boss");
        ShoppingTrolleyViewModel trolley = trolley();
        // a third merchant's goods, whose group comes below the first screenful
        addToTrolley("G3");
        // Three groups and the new line together mean the reload is complete, so the lower group
        // exists in the view models before the page is searched.
        TestShop.await(() -> trolley.viewModels.size() == 3 && line(trolley, "奥利奥") != null);
        View page = page();
        TestShop.tap(TestShop.row(page, "可口可乐 330ml"), R.id.sdv_shopping_trolley_item_check);
        TestShop.tap(TestShop.row(page, "奥利奥"), R.id.sdv_shopping_trolley_item_check);
        TestShop.tap(page, "去结算");
        assertEquals("请选择一家商户商品下单", ShadowToast.getTextOfLatestToast());
        // No dialog fragment and no started activity: the check stops the checkout before the
        // confirmation step.
        assertTrue(home.getSupportFragmentManager().getFragments().isEmpty());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aShopsSelectAllChecksItsGoodsAgainAfterOneWasUnchecked() throws Exception {
        start("boss");
        ShoppingTrolleyViewModel trolley = trolley();
        // a second line of the first shop, so the trolley holds more lines than shops
        addToTrolley("G9");
        TestShop.await(() -> line(trolley, "海天生抽") != null);
        View page = page();
        // the shop's select-all is the icon beside its name; after one line is unchecked, it checks all again
        View shopAll = ((ViewGroup) TestShop.text(page, "左师傅自营").getParent()).getChildAt(0);
        TestShop.tap(shopAll);
        assertEquals("共计3件商品", TestShop.text(page, "共计").getText().toString());
        TestShop.tap(TestShop.row(page, "海天生抽"), R.id.sdv_shopping_trolley_item_check);
        // After one line is unchecked, a second tap on the shop's icon checks all of its lines
        // again, so the total returns to three pieces.
        TestShop.tap(shopAll);
        assertEquals("共计3件商品", TestShop.text(page, "共计").getText().toString());

        // the whole trolley checked, then one line unchecked: its select-all shows unchecked
        ImageView all = page.findViewById(R.id.sdv_shopping_trolley_all_check);
        TestShop.tap(all);
        // The icon's state is read from the mipmap the drawable was created from.
        assertEquals(R.mipmap.shopping_cart_icon_selected, shadowOf(all.getDrawable()).getCreatedFromResId());
        TestShop.tap(TestShop.row(page, "立白洗衣液"), R.id.sdv_shopping_trolley_item_check);
        assertEquals(R.mipmap.shopping_cart_icon_normal, shadowOf(all.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClerkBuysNowForAnotherAddressAndTheOrderAwaitsConfirmation() throws Exception {
        start("clerk");
        // A clerk buys straight from the detail, without the trolley; TestShop.last() is the
        // detail that was just opened, which starts the order screen.
        TestShop.tap(screen(detail("G9")), "立即下单");
        OrderSubmitActivity_ submit = TestShop.open(TestShop.next(TestShop.last(), OrderSubmitActivity_.class));
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        TestShop.await(() -> order.addressAddressShow.get());
        // another address picked from the address book
        TestShop.tap(screen(submit), "建国路88号");
        Intent pick = TestShop.next(submit, AddressUI.class);
        AddressUI book = TestShop.open(pick);
        TestShop.await(() -> book.rmAdapter().getItemCount() == 2);
        TestShop.tap(TestShop.row(screen(book), "东直门大街2号"));
        // The address book's result is handed to the order screen by hand, so the view model
        // updates to the picked address.
        shadowOf(submit).receiveResult(pick, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("北京市北京市东城区东直门大街2号", order.addressAddress.get());

        int before = server.state().orders.size();
        TestShop.tap(screen(submit), "提交订单");
        // For a clerk, submitting finishes the screen with a toast and starts nothing, unlike a
        // boss, who is sent on to PayUI.
        TestShop.await(submit::isFinishing);
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(submit).getNextStartedActivity());
        State.Order placed = server.state().orders.get(before);
        // The order is stored with status 0 under the clerk's user id "2".
        assertEquals(0, placed.status);
        assertEquals("2", placed.userId);
        assertEquals("北京市北京市东城区东直门大街2号", placed.recAddr);
    }

    @Test
    public void regularGoodsGoIntoTheTrolleyInOneBatch() throws Exception {
        start("boss");
        TestShop.tap(screen(home), R.id.home_menu_regular_goods);
        RegularGoodsViewModel regular = (RegularGoodsViewModel) main.viewModels.get(MainViewModel.PAGE_REGULAR_GOODS);
        // Three groups in the regular-goods model mean the list has loaded before its page is
        // searched.
        TestShop.await(() -> regular.viewModels.size() == 3);
        View page = page();
        // the third merchant's goods come below the first screenful
        TestShop.tap(TestShop.row(page, "立白洗洁精"), R.id.sdv_regular_goods_item_check);
        assertEquals("¥96.00", ((TextView) page.findViewById(R.id.tv_order_price)).getText().toString());
        TestShop.tap(page, "去结算");
        confirm(home);
        // Checking out regular goods puts the line into the cart with a quantity of 1 rather than
        // opening an order screen; the trolley tab then lists it.
        TestShop.await(() -> cart("1", "S601") != null);
        assertEquals(1, cart("1", "S601").num);
        ShoppingTrolleyViewModel trolley = trolley();
        TestShop.await(() -> line(trolley, "立白洗洁精") != null);
    }
}
