/*
 * Robolectric tests that drive the order screens against a ShopServer started per test, through
 * buy-now, the order list and its tabs, order detail, cancel with a reason, confirm, order again,
 * goods removal, deliveries and sign-off. Each test calls start or signScreen first, which logs
 * in, opens the home screen and keeps the member centre view model, and tearDown shuts everything
 * down afterwards. Helpers find the list row of an order number in a tab's view model, tap words
 * inside a shown row, and read the server state under its lock. Assertions check both what the
 * screens show and what the server state holds.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.OrderGoodsSignUI;
import com.alnonia.masterzuo.abs.ui.OrderGoodsUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.homepage.GoodsDetailActivity_;
import com.alnonia.masterzuo.app.main.order.GoodsListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderDetailActivity_;
import com.alnonia.masterzuo.app.main.order.OrderEditActivity_;
import com.alnonia.masterzuo.app.main.order.OrderListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.app.main.order.ShippingRecordDetailActivity_;
import com.alnonia.masterzuo.app.main.order.ShippingRecordsActivity_;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityGoodsDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityGoodsListBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderEditBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderListBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderSubmitBinding;
import com.alnonia.masterzuo.databinding.ActivityShippingRecordDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityShippingRecordsBinding;
import com.alnonia.masterzuo.dialog.OrderCancelDialog;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.SmsDialog;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.viewmodel.base.ViewModel;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.OrderStatusItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.homepage.GoodsDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.GoodsListItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.GoodsListViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderEditViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListPagerItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListPagerViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderListViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderSubmitViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordDetailViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.ShippingRecordsViewModel;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import shopserver.State;

/** Buy now, my orders and their counters, detail, cancel, confirm, order again, sign-off. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /**
     * Tab indexes shared by two lists: the order counters in the member centre's viewModels and
     * the pages of the order list's viewModels; ALL is used only as a list page and makes orders()
     * open the list from "我的订单" rather than from a counter.
     */
    private static final int TO_CONFIRM = 0, TO_PAY = 1, TO_RECEIVE = 4, ALL = 5;

    /**
     * Set by start for the current test; server is read for orders, statuses and SMS codes, home
     * is the parent that starts the order list, and me holds the counters.
     */
    private ShopServer server;
    private HomeActivity_ home;
    private MemberCenterViewModel me;

    /** Logged in as the given account, on the home screen. */
    private void start(String account) throws Exception {
        // Every test begins here or in signScreen, so each one gets a fresh server that tearDown
        // stops.
        server = TestShop.start();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), account, "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
        home = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        MainViewModel main = ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
        me = (MemberCenterViewModel) main.viewModels.get(MainViewModel.PAGE_MEMBER_CENTER);
        // Waits until all five counters are loaded, so counter(tab) can index them without getting
        // out of range.
        TestShop.await(() -> me.viewModels.size() == 5);
    }

    @After
    public void tearDown() {
        // Screens are closed before the server stops.
        TestShop.close();
        TestShop.stop();
    }

    /**
     * Idles the main looper first so pending fragment transactions commit and a dialog just asked
     * for is in the list; when several fragments match, the last one in the manager's list wins,
     * and null means none is shown.
     */
    private static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        T last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) last = type.cast(f);
        }
        return last;
    }

    private static void confirm(FragmentActivity activity) {
        // Taps the confirm button of the shown SimpleDialog; throws if no such dialog is up,
        // because getView is then called on null.
        TestShop.tap(shown(activity, SimpleDialog.class).getView(), R.id.b_simple_dialog_confirm);
    }

    private OrderStatusItemViewModel counter(int tab) {
        // Casts without checking, so tab must be one of the counter indexes 0 to 4, never ALL.
        return (OrderStatusItemViewModel) me.viewModels.get(tab);
    }

    /** My orders opened from the member centre: a counter's tab, or all orders. */
    private OrderListViewModel orders(int tab) throws Exception {
        // The member centre tab is opened first because both the "我的订单" entry and the counter rows
        // live on that page.
        TestShop.tap(home.findViewById(R.id.home_menu_member_center));
        View page = home.getWindow().getDecorView();
        if (tab == ALL) {
            TestShop.press(TestShop.text(page, "我的订单"));
        } else {
            // A counter's row is found by the title its view model shows, so the test follows
            // whatever label the app gives that counter.
            TestShop.tap(TestShop.row(page, counter(tab).title.get()));
        }
        // The list is the activity that home started next, and its bound view model is returned so
        // tests can wait on its pages.
        BaseActivity list = TestShop.open(TestShop.next(home, OrderListActivity_.class));
        return ((ActivityOrderListBinding) list.getBinding()).getViewModel();
    }

    /** Whether the screen shows a text that holds the words. */
    private static boolean shows(View view, String words) {
        // A hidden view ends the search for its whole subtree, so text inside a gone or invisible
        // box never counts.
        if (!view.isShown()) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(words)) return true;
        // Only ViewGroups enter the loop; the depth-first search stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    /** A tap on the words in the shown row of the order with this number. */
    private static void tapInRow(Activity list, String no, String words) {
        // Looks the words up only inside the row for that order number, so a "取消" or "签收" of
        // another order is never tapped.
        TestShop.press(TestShop.text(TestShop.row(list.getWindow().getDecorView(), no), words));
    }

    /** The goods detail of G9, and its 立即下单 tapped: the order form. */
    private OrderSubmitActivity_ buyNow() throws Exception {
        // Opens the goods detail by intent for goods G9 and customer 1001 rather than navigating
        // to it from home.
        BaseActivity detail = TestShop.open(GoodsDetailActivity_.intent(home).goodsID("G9").cusID("1001").get());
        GoodsDetailViewModel goods = ((ActivityGoodsDetailBinding) detail.getBinding()).getViewModel();
        // before its detail arrives the page would buy an empty item (no sku, no price)
        TestShop.await(() -> goods.goodsName.get() != null);
        TestShop.press(TestShop.text(detail.getWindow().getDecorView(), "立即下单"));
        // The order form is whatever activity the detail started next.
        return TestShop.open(TestShop.next(detail, OrderSubmitActivity_.class));
    }

    /**
     * Linear search of one pager page for the order number; null when the page does not list it
     * yet, which tests use as the condition to await.
     */
    private static OrderListPagerItemViewModel row(OrderListViewModel orders, int tab, String no) {
        for (ViewModel v : ((OrderListPagerViewModel) orders.viewModels.get(tab)).viewModels) {
            OrderListPagerItemViewModel row = (OrderListPagerItemViewModel) v;
            if (no.equals(row.orderNO.get())) return row;
        }
        return null;
    }

    /** The stand-in's state is written under its lock by its own threads; read it the same way. */
    private int placedOrders() {
        // Locks on the same state object the server threads lock on, so the count is not read half
        // way through an update.
        synchronized (server.state()) {
            return server.state().orders.size();
        }
    }

    /**
     * Same locking as placedOrders, for one order's status while the server may still be changing
     * it.
     */
    private int statusOf(State.Order order) {
        synchronized (server.state()) {
            return order.status;
        }
    }

    private Activity list() {
        // The most recently opened activity, which after orders() is the order list.
        return TestShop.last();
    }

    @Test
    public void anOrderBoughtNowIsListedOpenedAndCancelledWithAReason() throws Exception {
        start("boss");
        // Waits for the to-pay counter to read "1" before buying, so the last line of the test can
        // expect the counter back at this value once the new order is cancelled.
        TestShop.await(() -> "1".equals(counter(TO_PAY).orderCount.get()));
        OrderSubmitActivity_ submit = buyNow();
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        // The form is submitted only once its address box is shown, so the order is not sent
        // before the address has loaded.
        TestShop.await(() -> order.addressAddressShow.get());
        int before = placedOrders();
        TestShop.press(TestShop.text(submit.getWindow().getDecorView(), "提交订单"));
        // Each submit appends to the server's order list, so the new order sits at the index that
        // was the old size, read on the next line.
        TestShop.await(() -> placedOrders() > before);
        State.Order placed = server.state().orders.get(before);

        OrderListViewModel orders = orders(TO_PAY);
        // The list opens on the tab of the counter that was tapped.
        assertEquals(TO_PAY, orders.page.get());
        TestShop.await(() -> row(orders, TO_PAY, placed.no) != null);
        OrderListPagerItemViewModel row = row(orders, TO_PAY, placed.no);
        assertEquals("¥78.0", row.orderPrice.get());
        assertEquals("待付款", row.orderStatus.get());
        assertTrue(row.toPay.get());
        // Kept as the order list, because opening the detail below makes TestShop.last() return
        // the detail screen instead.
        Activity list = list();

        TestShop.tap(TestShop.row(list.getWindow().getDecorView(), placed.no));
        BaseActivity info = TestShop.open(TestShop.next(list, OrderDetailActivity_.class));
        OrderDetailViewModel shown = ((ActivityOrderDetailBinding) info.getBinding()).getViewModel();
        TestShop.await(() -> placed.no.equals(shown.orderNO.get()));
        assertEquals("¥78.0", shown.orderPrice.get());
        assertEquals("北京市北京市朝阳区建国路88号", shown.orderAddress.get());

        // Back on the list, which is still alive under the detail, so its row can be tapped
        // directly.
        tapInRow(list, placed.no, "取消");
        // The cancel first asks for confirmation; only after it does the reason dialog appear.
        confirm((FragmentActivity) list);
        OrderCancelDialog reasons = shown((FragmentActivity) list, OrderCancelDialog.class);
        View submitReason = reasons.getView().findViewById(R.id.tv_order_cancel_submit);
        TestShop.tap(submitReason);
        // no reason picked: nothing is sent and the dialog stays
        assertEquals(7, placed.status);
        assertNotNull(shown((FragmentActivity) list, OrderCancelDialog.class));
        TestShop.tap(reasons.getView(), "不想买了");
        TestShop.tap(submitReason);
        // Both the server status change from 7 to 6 and the row leaving the to-pay tab must
        // happen; either alone could be seen before the other.
        TestShop.await(() -> statusOf(placed) == 6 && row(orders, TO_PAY, placed.no) == null);
        assertEquals("不想买了", placed.cancelReason);
        // every tab was loaded when the list opened: wait for the refresh that follows the cancel
        TestShop.await(() -> row(orders, ALL, placed.no) != null
                && "订单取消".equals(row(orders, ALL, placed.no).orderStatus.get()));
        TestShop.await(() -> "1".equals(counter(TO_PAY).orderCount.get()));
    }

    @Test
    public void pointsComeOffTheTotalWithinTheOrdersLimit() throws Exception {
        start("boss");
        OrderSubmitActivity_ submit = buyNow();
        OrderSubmitViewModel order = ((ActivityOrderSubmitBinding) submit.getBinding()).getViewModel();
        View screen = submit.getWindow().getDecorView();
        // Points and address load separately; both must be in before the points switch and the
        // submit can work.
        TestShop.await(() -> order.integralCanShow.get() && order.addressAddressShow.get());
        // no gift and no discount: their boxes show nothing (no "有0件赠品", no "￥0.00")
        assertFalse(shows(screen, "赠品"));
        // the points row is the switch that turns their use on
        TestShop.press(TestShop.text(screen, "积分 共1200积分"));
        // The second child of the parent of the "使用积分" label is the control beside it that opens
        // the points popup.
        TestShop.tap(((ViewGroup) TestShop.text(screen, "使用积分").getParent()).getChildAt(1));
        // The popup is taken as the latest one Robolectric recorded for the application.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText value = pop.findViewById(R.id.pop_value);
        value.setText("900");
        // 900 is over the limit, so it is refused with the toast below and the popup stays open
        // for a second value.
        TestShop.tap(pop, R.id.pop_sure);
        // 10% of ¥78 at 100 points a yuan
        assertEquals("订单最多能使用780积分", ShadowToast.getTextOfLatestToast());
        value.setText("500");
        TestShop.tap(pop, R.id.pop_sure);
        // 500 points at 100 a yuan take ¥5 off: 78.00 − 5.00 = 73.00.
        assertEquals("￥73.00", ((TextView) submit.findViewById(R.id.tv_order_submit_order_price)).getText().toString());

        int before = placedOrders();
        TestShop.press(TestShop.text(screen, "提交订单"));
        TestShop.await(() -> placedOrders() > before);
        // The server records the 500 points on the order, and customer 1001 is left with 1200 −
        // 500 = 700.
        assertEquals(500, server.state().orders.get(before).integral);
        assertEquals(700, server.state().score("1001"));
    }

    /** The sign-off screen of an order to receive, as the 签收 of its row opens it. */
    private OrderGoodsSignUI signScreen(String account, String no) throws Exception {
        // Calls start itself, so a test uses either this or start, never both.
        start(account);
        OrderListViewModel orders = orders(TO_RECEIVE);
        TestShop.await(() -> row(orders, TO_RECEIVE, no) != null);
        tapInRow(list(), no, "签收");
        OrderGoodsSignUI sign = TestShop.open(TestShop.next(list(), OrderGoodsSignUI.class));
        // Waits for the goods to sign for, since sign_all and the row taps need the adapter
        // filled.
        TestShop.await(() -> sign.rmAdapter().getItemCount() > 0);
        return sign;
    }

    @Test
    public void aDeliveredOrderIsSignedFor() throws Exception {
        OrderGoodsSignUI sign = signScreen("boss", "SO201806050006");
        TestShop.tap(sign.findViewById(R.id.sign_all));
        // Ticking all selects both goods of order 6.
        assertEquals("2", ((TextView) sign.findViewById(R.id.sign_count)).getText().toString());
        TestShop.tap(sign.findViewById(R.id.sign_go));
        TestShop.await(sign::isFinishing);
        // The sign-off moved the server order to status 4 and recorded the signer's name from the
        // boss account.
        State.Order six = server.state().order("6");
        assertEquals(4, six.status);
        assertEquals("王老板", six.signUserName);
    }

    @Test
    public void signingNeedsTheSmsCodeWhereTheCustomerAsksForIt() throws Exception {
        OrderGoodsSignUI sign = signScreen("boss2", "SO201806250009");
        TestShop.tap(sign.findViewById(R.id.sign_all));
        TestShop.tap(sign.findViewById(R.id.sign_go));
        TestShop.await(() -> shown(sign, SmsDialog.class) != null);
        View sms = shown(sign, SmsDialog.class).getView();
        TextView hint = sms.findViewById(R.id.hint);
        // The code the server issued for this order's sign-off, stored under "sign:" plus the
        // order number.
        String code = server.state().smsCodes.get("sign:SO201806250009");
        int[] boxes = {R.id.sms_code_1, R.id.sms_code_2, R.id.sms_code_3, R.id.sms_code_4};

        // Makes a code that can never match: if the real code is "0000" every box gets "1",
        // otherwise every box gets "0", which differs from any code but "0000".
        for (int box : boxes) ((EditText) sms.findViewById(box)).setText(code.equals("0000") ? "1" : "0");
        TestShop.tap(sms, R.id.goon);
        TestShop.await(() -> "验证码错误".equals(hint.getText().toString()));
        // A wrong code leaves the order at status 3 and the dialog open, with the error in its
        // hint.
        assertEquals(3, server.state().order("9").status);

        // Each box takes one digit of the real code, in order.
        for (int i = 0; i < 4; i++) ((EditText) sms.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        TestShop.tap(sms, R.id.goon);
        TestShop.await(sign::isFinishing);
        assertEquals(4, server.state().order("9").status);
    }

    @Test
    public void aBossConfirmsTheClerksOrderAndItMovesToToPay() throws Exception {
        start("boss");
        OrderListViewModel orders = orders(TO_CONFIRM);
        TestShop.await(() -> row(orders, TO_CONFIRM, "SO201806210002") != null);
        OrderListPagerItemViewModel row = row(orders, TO_CONFIRM, "SO201806210002");
        // The row of a clerk's order offers the confirm action to the boss.
        assertTrue(row.confirmOrder.get());
        tapInRow(list(), "SO201806210002", "确认订单");
        confirm((FragmentActivity) list());
        TestShop.await(() -> row(orders, TO_CONFIRM, "SO201806210002") == null);
        // 7 is the value a freshly placed order has in the first test, where it is listed under
        // TO_PAY; the next line waits for it to appear there.
        assertEquals(7, server.state().order("2").status);
        TestShop.await(() -> row(orders, TO_PAY, "SO201806210002") != null);
    }

    @Test
    public void orderAgainCopiesTheGoodsIntoANewOrder() throws Exception {
        start("boss");
        OrderListViewModel orders = orders(ALL);
        TestShop.await(() -> row(orders, ALL, "SO201805100007") != null);
        tapInRow(list(), "SO201805100007", "再来一单");
        Activity list = list();
        // The order-again action asks for confirmation before copying the goods.
        confirm((FragmentActivity) list);
        // The copy is made before the edit screen starts, so the test waits for the list to start
        // an activity instead of opening it at once.
        TestShop.await(() -> shadowOf(list).peekNextStartedActivity() != null);
        BaseActivity edit = TestShop.open(TestShop.next(list, OrderEditActivity_.class));
        OrderEditViewModel copy = ((ActivityOrderEditBinding) edit.getBinding()).getViewModel();
        assertEquals(2, copy.viewModels.size());
        assertEquals("共计2件商品", copy.orderCount.get());
        // The copied order keeps both goods lines and their total of 246.00.
        assertEquals("¥246.00", copy.orderPrice.get());
        TestShop.press(TestShop.text(edit.getWindow().getDecorView(), "提交订单"));
        confirm(edit);
        // Submitting the edit hands the goods on to the submit screen in its "orderSubmit" extra,
        // read here from the started intent without opening that screen.
        OrderSubmit goods = (OrderSubmit) TestShop.next(edit, OrderSubmitActivity_.class).getSerializableExtra("orderSubmit");
        assertEquals(2, goods.getOrderSelectedArrayList().size());
        assertEquals(246.0, goods.getOrderPrice(), 0.001);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void theGoodsOfAnOrderAreListedAndOneIsTakenOut() throws Exception {
        start("boss");
        // Order detail opened by intent for order "1"; the order number appears once its data has
        // arrived.
        BaseActivity info = TestShop.open(OrderDetailActivity_.intent(home).orderID("1").get());
        OrderDetailViewModel shown = ((ActivityOrderDetailBinding) info.getBinding()).getViewModel();
        TestShop.await(() -> "SO201806200001".equals(shown.orderNO.get()));
        TestShop.press(TestShop.text(info.getWindow().getDecorView(), "商品清单"));
        BaseActivity goods = TestShop.open(TestShop.next(info, GoodsListActivity_.class));
        GoodsListViewModel list = ((ActivityGoodsListBinding) goods.getBinding()).getViewModel();
        TestShop.await(() -> list.viewModels.size() == 2);
        GoodsListItemViewModel cola = (GoodsListItemViewModel) list.viewModels.get(0);
        assertTrue(cola.brandDetailName.get().startsWith("可口可乐"));
        TestShop.tap(TestShop.text(TestShop.row(goods.getWindow().getDecorView(), "可口可乐"), "删除"));
        // The removal must reach the server, leaving one line, and the list must drop the row; the
        // wait needs both.
        TestShop.await(() -> server.state().order("1").lines.size() == 1 && list.viewModels.size() == 1);
    }

    @Test
    public void theLastGoodsOfAnOrderStaysAndTheServersRefusalIsShown() throws Exception {
        start("boss");
        // Order "2" has a single line, so removing it is refused by the server.
        BaseActivity goods = TestShop.open(GoodsListActivity_.intent(home).orderID("2").get());
        GoodsListViewModel list = ((ActivityGoodsListBinding) goods.getBinding()).getViewModel();
        TestShop.await(() -> list.viewModels.size() == 1);
        TestShop.tap(TestShop.row(goods.getWindow().getDecorView(), "金龙鱼花生油"), "删除");
        TestShop.await(() -> "订单至少保留一种商品，可取消订单".equals(ShadowToast.getTextOfLatestToast()));
        // Only the refusal's toast was shown, and the server still has the line.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals(1, server.state().order("2").lines.size());
    }

    @Test
    public void deliveriesOfAnOrderAndTheirGoodsAreShown() throws Exception {
        start("boss");
        BaseActivity info = TestShop.open(OrderDetailActivity_.intent(home).orderID("6").get());
        OrderDetailViewModel shown = ((ActivityOrderDetailBinding) info.getBinding()).getViewModel();
        // The "发货记录" entry is waited for through showShippingRecords, set once the order's
        // deliveries are known.
        TestShop.await(() -> shown.showShippingRecords.get());
        TestShop.press(TestShop.text(info.getWindow().getDecorView(), "发货记录"));
        OrderGoodsUI sent = TestShop.open(TestShop.next(info, OrderGoodsUI.class));
        TestShop.await(() -> sent.rmAdapter().getItemCount() > 0);

        // The record list is then opened by intent for the same order, apart from the detail
        // screen.
        BaseActivity notes = TestShop.open(ShippingRecordsActivity_.intent(home).orderID("6").get());
        ShippingRecordsViewModel records = ((ActivityShippingRecordsBinding) notes.getBinding()).getViewModel();
        TestShop.await(() -> records.viewModels.size() == 2);
        // Opens the detail of a delivery note from its "发货单详情" entry.
        TestShop.press(TestShop.text(notes.getWindow().getDecorView(), "发货单详情"));
        BaseActivity note = TestShop.open(TestShop.next(notes, ShippingRecordDetailActivity_.class));
        ShippingRecordDetailViewModel lines = ((ActivityShippingRecordDetailBinding) note.getBinding()).getViewModel();
        TestShop.await(() -> !lines.viewModels.isEmpty());
        assertTrue(((ShippingRecordDetailItemViewModel) lines.viewModels.get(0)).goodsName.get().startsWith("可口可乐"));
    }

    @Test
    public void oneOfTheDeliveredGoodsIsSignedForAndTheOrderWaitsForTheRest() throws Exception {
        OrderGoodsSignUI sign = signScreen("boss", "SO201806050006");
        TestShop.tap(sign.findViewById(R.id.sign_go));
        // With nothing ticked, the submit is refused by a toast right away and nothing is sent.
        assertEquals("至少选择一项收货", ShadowToast.getTextOfLatestToast());
        // Ticks only the first goods line by tapping the row that shows its name.
        TestShop.tap(TestShop.row(sign.getWindow().getDecorView(), sign.rmAdapter().data().get(0).goodsName));
        assertEquals("1", ((TextView) sign.findViewById(R.id.sign_count)).getText().toString());
        TestShop.tap(sign.findViewById(R.id.sign_go));
        TestShop.await(sign::isFinishing);
        // of the two lines delivered and not signed, one is signed now
        int left = 0;
        // Counts unsigned lines over all deliveries of order 6: two before sign-off, one after.
        for (State.Delivery d : server.state().deliveriesOf("6")) {
            for (State.DeliveryLine l : d.lines) left += l.signed ? 0 : 1;
        }
        assertEquals(1, left);
        // Status stays at 3, the value order 9 has before sign-off in the SMS test, not the 4 a
        // full sign-off gives.
        assertEquals(3, server.state().order("6").status);
    }
}
