/*
 * Robolectric tests for paying as the boss of customer 1001 against a ShopServer started before
 * each test: the pay screen a submitted order opens, credit, cash on delivery, WeChat, Alipay and
 * the QZT wallet, discounts of a pay way, arrears, sign-off payments and credit bill deliveries.
 * setUp starts the server and logs in; tests then open screens through TestShop and assert on both
 * the views and the server state. WeChat requests are detected in the log, since the SDK finds no
 * app to send them to, and its answers are fed back through the SDK's own message path to the
 * entry activity. tearDown closes the screens and stops the server after each test.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.BillDeliveryUI;
import com.alnonia.masterzuo.abs.ui.CreditBillUI;
import com.alnonia.masterzuo.abs.ui.OrderGoodsSignUI;
import com.alnonia.masterzuo.abs.ui.PayDiscountGoodsUI;
import com.alnonia.masterzuo.abs.ui.PayUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.order.OrderArrearsActivity_;
import com.alnonia.masterzuo.app.main.order.OrderListActivity_;
import com.alnonia.masterzuo.app.main.order.OrderSubmitActivity_;
import com.alnonia.masterzuo.databinding.ActivityOrderArrearsBinding;
import com.alnonia.masterzuo.databinding.ItemOrderArrearsPagerBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.model.order.OrderSelected;
import com.alnonia.masterzuo.model.order.OrderSubmit;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerViewModel;
import com.alnonia.masterzuo.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import shopserver.ShopServer;
import shopserver.State;

/**
 * Payment as the boss of customer 1001 in the seed (credit limit 5000, cash on delivery
 * up to 2000, no QZT wallet): the order just submitted is paid on the pay screen the submit
 * opens; arrears with the bottom sheet; goods at sign-off; the WeChat answers.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Fresh for every test from setUp.
     */
    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        // Logs in before each test and waits for the login to finish, so every screen opens as the
        // boss.
        server = TestShop.start();
        app = RuntimeEnvironment.getApplication();
        UserManager.getInstance().login(app, "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String money(double v) {
        // Locale.ROOT keeps a dot as the decimal separator and two places, matching how the
        // screens show amounts whatever the default locale is.
        return String.format(Locale.ROOT, "%.2f", v);
    }

    // ---- the pay screen of a submitted order ----

    /** Submits count x sku of goods G1 as the goods page hands it on, and opens the pay screen it starts. */
    private PayUI submitAndOpenPay(int count) {
        OrderSelected line = new OrderSelected();
        line.setGoodsID("G1");
        line.setSkuID("S101");
        line.setGoodsName("可口可乐");
        line.setGoodsCount(count);
        line.setGoodsPrice(52.0);
        line.setGoodsZT(1);
        line.setMerchantId("M1");
        ArrayList<OrderSelected> lines = new ArrayList<>();
        lines.add(line);
        OrderSubmit submit = new OrderSubmit();
        submit.setOrderSelectedArrayList(lines);
        submit.setOrderCount(count);
        // The total follows the count: 2 × 52.0 = 104.0; 100 gives 5200.0.
        submit.setOrderPrice(count * 52.0);
        OrderSubmitActivity_ screen = TestShop.open(OrderSubmitActivity_.class,
                OrderSubmitActivity_.intent(app).orderSubmit(submit).get());
        // The address text is looked up on the form before the submit is tapped.
        TestShop.text(root(screen), "建国路88号");
        TestShop.tap(root(screen), "提交订单");
        // The pay screen is the one the submit started; it becomes usable once pay_root is
        // visible.
        PayUI pay = TestShop.open(PayUI.class, TestShop.started(PayUI.class));
        TestShop.await(() -> pay.findViewById(R.id.pay_root).getVisibility() == View.VISIBLE);
        return pay;
    }

    private State.Order order(PayUI pay) {
        // The server order is found by the id the pay screen was started with.
        return server.state().order(pay.getIntent().getStringExtra("extra:id"));
    }

    private static List<View> rows(PayUI pay) {
        // Rows are the children of pay_layout in screen order, which the test of the offered ways
        // checks.
        ViewGroup ways = (ViewGroup) pay.findViewById(R.id.pay_layout);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < ways.getChildCount(); i++) {
            rows.add(ways.getChildAt(i));
        }
        return rows;
    }

    /** The row of a pay way, by the name it shows. */
    private static View row(PayUI pay, String name) {
        for (View v : rows(pay)) {
            if (name.equals(text(v, R.id.item_name))) {
                return v;
            }
        }
        // A missing way fails the test with its name rather than returning null.
        throw new AssertionError("no pay way " + name);
    }

    private static void payBy(PayUI pay, String name) {
        // A way is chosen by tapping its name, then paid with "确认支付".
        TestShop.tap(root(pay), name);
        TestShop.tap(root(pay), "确认支付");
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    @Test
    public void submittedOrderOpensThePayScreenWithTheWaysAndAmountOffered() {
        PayUI pay = submitAndOpenPay(2);
        State.Order o = order(pay);
        // A just-submitted order has status 7, and the amount on screen is the server's total for
        // it.
        assertEquals(7, o.status);
        assertEquals(money(server.state().orderTotal(o)), text(pay, R.id.pay_money));
        List<String> names = new ArrayList<>();
        for (View v : rows(pay)) {
            names.add(text(v, R.id.item_name));
        }
        assertEquals("[微信支付, 支付宝, 企账通余额支付, 企账通线下转账, 货到付款, 授信支付]", names.toString());
        View credit = row(pay, "授信支付");
        // The credit left is 5000 minus what the customer already owes on credit, as the server
        // counts it.
        assertEquals("当前信用额度：￥" + money(5000 - server.state().creditUsed("1001")), text(credit, R.id.item_balance));
        assertTrue(credit.isEnabled());
        assertEquals(View.GONE, row(pay, "货到付款").findViewById(R.id.item_balance).getVisibility());

        // nothing is sent before a way is chosen
        TestShop.tap(root(pay), "确认支付");
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void payingByCreditMovesTheOrderOnAndLowersTheCreditLeftInTheMemberCentre() {
        String before = money(5000 - server.state().creditUsed("1001"));
        // Read before paying, to compare with the member centre afterwards.
        TestShop.text(memberCentre(), before);

        PayUI pay = submitAndOpenPay(2);
        State.Order o = order(pay);
        payBy(pay, "授信支付");
        TestShop.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        // A credit payment moves the order to status 1 with pay type "2" but does not mark it
        // paid.
        assertEquals(1, o.status);
        assertEquals("2", o.payType);
        assertFalse(o.paid);

        // the member centre, opened again, shows the credit left
        TestShop.text(memberCentre(), money(Double.parseDouble(before) - server.state().orderTotal(o)));
    }

    /** The member centre tab of a home screen opened afresh. */
    private View memberCentre() {
        // Each call opens a new home screen, so the second reading is not left over from the
        // first.
        HomeActivity_ home = TestShop.open(HomeActivity_.class, new Intent(app, HomeActivity_.class));
        TestShop.tap(root(home), R.id.home_menu_member_center);
        return root(home);
    }

    @Test
    public void creditCannotBeChosenForAnOrderOverTheCreditLeft() {
        PayUI pay = submitAndOpenPay(100);
        // 100 × 52 = 5200, over the 5000 limit even before anything owed is subtracted.
        assertTrue(server.state().orderTotal(order(pay)) > 5000 - server.state().creditUsed("1001"));
        assertFalse(row(pay, "授信支付").isEnabled());
        // Both the row and its check box are disabled, so credit cannot be picked for this order.
        assertFalse(row(pay, "授信支付").findViewById(R.id.item_check).isEnabled());
    }

    @Test
    public void cashOnDeliveryMovesTheOrderOn() {
        PayUI pay = submitAndOpenPay(2);
        State.Order o = order(pay);
        payBy(pay, "货到付款");
        TestShop.await(pay::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals(1, o.status);
        // Cash on delivery moves the order to status 1 like credit, with pay type "3" and still
        // unpaid.
        assertEquals("3", o.payType);
        assertFalse(o.paid);
    }

    /** Whether the WeChat SDK was asked to send a request (it finds no WeChat app to send it to). */
    private static boolean wechatAsked() {
        // A log entry under a tag starting "MicroMsg.SDK" that begins "sendReq failed" shows the
        // request was made; callers clear the log first so an earlier request does not count.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.tag.startsWith("MicroMsg.SDK") && item.msg.startsWith("sendReq failed")) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void wechatReachesTheSdkAndLeavesTheOrderWaitingForPayment() {
        PayUI pay = submitAndOpenPay(2);
        ShadowLog.clear();
        payBy(pay, "微信支付");
        TestShop.await(PaymentTest::wechatAsked);
        // A WeChat request changes nothing on the server and keeps the pay screen open.
        assertFalse(pay.isFinishing());
        assertEquals(7, order(pay).status);
        assertFalse(order(pay).paid);
    }

    @Test
    public void alipayOpensItsPageAndQztWithoutAWalletOffersToOpenOne() {
        PayUI pay = submitAndOpenPay(2);
        payBy(pay, "支付宝");
        TestShop.await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent page = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // Alipay opens a view intent on the server's h5 pay page for the kind ALIPAY.
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "h5/pay?kind=ALIPAY"));

        payBy(pay, "企账通余额支付");
        // Without a QZT wallet the balance payment shows a dialog instead of paying, and the order
        // keeps status 7.
        TestShop.await(() -> dialogText(pay) != null);
        assertEquals("你还未开通企帐通?", dialogText(pay));
        assertFalse(pay.isFinishing());
        assertEquals(7, order(pay).status);
    }

    private static String dialogText(FragmentActivity a) {
        // First SimpleDialog whose view exists, so a dialog that is added but not yet laid out
        // reads as null and the caller keeps waiting.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog && f.getView() != null) {
                return text(f.getView(), R.id.tv_simple_dialog_content);
            }
        }
        return null;
    }

    // ---- the discount list of a pay way ----

    @Test
    public void aDiscountedWayShowsItsAmountAndItsDiscountList() {
        PayUI pay = submitAndOpenPay(2);
        TestShop.tap(root(pay), "企账通余额支付");
        // The QZT balance carries a discount: 104.00 × 0.98 = 101.92, with the original 104.00
        // shown beside it.
        assertEquals("101.92", text(pay, R.id.pay_money));
        assertEquals("104.00", text(pay, R.id.pay_money_original));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.pay_money_original).getVisibility());
        assertEquals("点击查看清单", text(pay, R.id.pay_discount_goods_hint));

        TestShop.tap(root(pay), "点击查看清单");
        // The discount list opens from the hint text and shows the same amounts for the one goods
        // line.
        PayDiscountGoodsUI list = TestShop.open(PayDiscountGoodsUI.class, TestShop.started(PayDiscountGoodsUI.class));
        assertEquals("使用企账通余额支付折扣明细", text(list, R.id.discount_hint));
        View item = TestShop.row(root(list), "可口可乐");
        assertEquals("9.8", text(item, R.id.item_discount));
        assertEquals("x2", text(item, R.id.item_num));
        assertEquals("￥101.92", text(item, R.id.item_total_now));
        assertEquals("￥104.00", text(item, R.id.item_total_original));

        // a way without a discount shows the plain amount again
        TestShop.tap(root(pay), "微信支付");
        assertEquals("104.00", text(pay, R.id.pay_money));
        assertEquals(View.GONE, pay.findViewById(R.id.pay_money_original).getVisibility());
        assertEquals("无折扣清单", text(pay, R.id.pay_discount_goods_hint));
        // Without a discount the list hint changes and its entry is disabled.
        assertFalse(pay.findViewById(R.id.pay_discount_goods).isEnabled());
    }

    // ---- the WeChat answer, as the WeChat app hands it to .wxapi.WXPayEntryActivity ----

    private void wechatAnswers(int errCode) {
        // The answer is built as the SDK's own PayResp and turned into a bundle the way WeChat
        // sends it back.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // The SDK sends the answer as an activity start, which Robolectric records instead of
        // launching.
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // Opening the entry activity with that intent hands the answer on; it must finish at once.
        WXPayEntryActivity entry = TestShop.open(WXPayEntryActivity.class, intent);
        assertTrue(entry.isFinishing());
        // Runs what was posted to the main looper, so the pay screen reacts before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wechatAnswersReachTheOpenPayScreen() {
        PayUI pay = submitAndOpenPay(2);
        payBy(pay, "微信支付");
        TestShop.await(PaymentTest::wechatAsked);
        // Code -2 shows the cancel toast and leaves the pay screen open; -4 below leaves it open
        // too.
        wechatAnswers(-2);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        // Clears the toasts so the final toast check reads only what later answers showed.
        ShadowToast.reset();
        wechatAnswers(-4);
        assertFalse(pay.isFinishing());
        // Code 0 closes the pay screen with RESULT_OK and the success toast.
        wechatAnswers(0);
        assertTrue(pay.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // the stand-in was told nothing: only WeChat's own server reports the money
        assertEquals(7, order(pay).status);
    }

    // ---- arrears with the bottom sheet ----

    private static PopupWindow popup() {
        // Latest popup the application recorded, or null when none opened, which the clerk test
        // relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void arrearsArePaidByWechatOnceTheWalletIsOpen() {
        // nothing in the app starts this screen: it opens as its launcher builds it
        OrderArrearsActivity_ arrears = TestShop.open(OrderArrearsActivity_.class, OrderArrearsActivity_.intent(app).get());
        // One arrears order is selected before "去付款" opens the pay sheet as a popup.
        TestShop.tap(TestShop.row(root(arrears), "SO201806230004"));
        TestShop.tap(root(arrears), "去付款");
        View sheet = popup().getContentView();
        // The credit choice is not offered for arrears.
        assertFalse(sheet.findViewById(R.id.pop_pay_credit).isShown());

        // no wallet: the sheet asks to open one first
        TestShop.tap(sheet, "微信支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(() -> dialogText(arrears) != null);
        assertEquals("你还未开通企帐通?", dialogText(arrears));

        // once the back office has opened it, the same choice reaches WeChat
        server.state().reviewWallet("1", true, null);
        ShadowLog.clear();
        TestShop.tap(root(arrears), "去付款");
        sheet = popup().getContentView();
        TestShop.tap(sheet, "微信支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(PaymentTest::wechatAsked);
        wechatAnswers(0);
        Intent next = TestShop.started(OrderListActivity_.class);
        // A successful answer opens the order list on page 2.
        assertEquals(2, next.getIntExtra("orderPage", -1));
        // the sheet opened twice, yet one answer starts one order list
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(arrears.isFinishing());
    }

    @Test
    public void aTickInOneArrearsTabLeavesTheOtherTabAlone() {
        // Marks order 6 paid so it shows in the completed tab.
        server.state().order("6").paid = true;
        OrderArrearsActivity_ arrears = TestShop.open(OrderArrearsActivity_.class, OrderArrearsActivity_.intent(app).get());
        OrderArrearsPagerViewModel due = (OrderArrearsPagerViewModel) ((ActivityOrderArrearsBinding) arrears.getBinding()).getViewModel().viewModels.get(0);
        TestShop.tap(root(arrears), "全选");
        // The count of orders to pay after ticking all in the due tab, compared below.
        String ticked = due.payCount.get();
        TestShop.tap(root(arrears), "已完成");
        View paid = TestShop.row(root(arrears), "SO201806050006");
        ItemOrderArrearsPagerBinding row = DataBindingUtil.getBinding(paid);
        assertFalse(row.getViewModel().selected.get());
        // a paid order ticked in its own tab stays out of the orders to pay
        TestShop.tap(paid);
        assertTrue(row.getViewModel().selected.get());
        // Ticking a paid order in its own tab does not change the count of orders to pay.
        assertEquals(ticked, due.payCount.get());
    }

    // ---- paying at sign-off ----

    @Test
    public void cashOnDeliveryGoodsArePaidOfflineOrByWechatAtSignOff() {
        // order 5: cash on delivery, business type 2, delivered and not signed
        View sign = root(signOff());
        TestShop.tap(sign, "全选");
        // Signing cash-on-delivery goods opens a payment sheet instead of signing at once.
        TestShop.tap(sign, "签收");
        View sheet = popup().getContentView();
        TestShop.tap(sheet, "线下支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(() -> "线下支付申请核销成功，等待审核".equals(ShadowToast.getTextOfLatestToast()));
        State.Delivery d = server.state().delivery("D1");
        // The offline choice records an application on delivery D1's first line without marking it
        // paid.
        assertTrue(d.lines.get(0).offlineApplied);
        assertFalse(d.lines.get(0).paid);

        ShadowLog.clear();
        TestShop.tap(sign, "签收");
        sheet = popup().getContentView();
        TestShop.tap(sheet, "微信支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(PaymentTest::wechatAsked);
        // The WeChat request alone does not mark the line paid; no answer is fed back here.
        assertFalse(d.lines.get(0).paid);
    }

    /** The sign-off screen of order 5, as its order detail opens it. */
    private OrderGoodsSignUI signOff() {
        // Opened by intent with the extras its order detail passes: order id "5", its number, item
        // "2" and the flag under "extra:other".
        OrderGoodsSignUI sign = TestShop.open(OrderGoodsSignUI.class, new Intent(app, OrderGoodsSignUI.class)
                .putExtra("extra:id", "5").putExtra("No", "SO201806240005")
                .putExtra("extra:item", "2").putExtra("extra:other", true));
        // The barcode text is looked up, so the goods must be on screen before the caller taps.
        TestShop.text(root(sign), "6901234500066");
        return sign;
    }

    @Test
    public void aClerkMayNotPayForGoodsAtSignOff() {
        // Logs out the boss from setUp before logging in as the clerk.
        UserManager.getInstance().unLogin();
        UserManager.getInstance().login(app, "clerk", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
        OrderGoodsSignUI sign = signOff();
        int status = server.state().order("5").status;
        TestShop.tap(root(sign), "全选");
        TestShop.tap(root(sign), "签收");
        assertEquals("你无权付款", ShadowToast.getTextOfLatestToast());
        // No popup was recorded at all in this test, so the sheet never opened for the clerk.
        assertNull(popup());
        assertEquals(status, server.state().order("5").status);
        assertFalse(sign.isFinishing());
    }

    // ---- deliveries of a credit bill ----

    @Test
    public void creditBillDeliveriesArePaidByAlipayOrWechat() {
        TestShop.tap(memberCentre(), "欠款总额");
        CreditBillUI bills = TestShop.open(CreditBillUI.class, TestShop.started(CreditBillUI.class));
        TestShop.tap(TestShop.row(root(bills), "201805"));
        // CreditBillTest.loaded brings the bill's deliveries in before its tabs are read.
        BillDeliveryUI bill = CreditBillTest.loaded(TestShop.open(BillDeliveryUI.class, TestShop.started(BillDeliveryUI.class)));
        // The first tab of the bill holds the deliveries still to pay; two of them are ticked.
        View unpaid = bill.fms[0].getView();
        TestShop.tap(TestShop.row(unpaid, "FH201805150006"), R.id.item_selected);
        TestShop.tap(TestShop.row(unpaid, "FH201805150004"), R.id.item_selected);
        TestShop.tap(unpaid, "去付款");
        View sheet = popup().getContentView();
        TestShop.tap(sheet, "支付宝支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(() -> shadowOf(bill).peekNextStartedActivity() != null);
        Intent page = shadowOf(bill).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertTrue(page.getDataString().startsWith(server.baseUrl() + "h5/pay?kind=ALIPAY"));
        // The Alipay page is asked for 246.00 in all for the ticked deliveries.
        assertTrue(page.getDataString().endsWith("amount=246.00"));

        ShadowLog.clear();
        TestShop.tap(unpaid, "去付款");
        sheet = popup().getContentView();
        TestShop.tap(sheet, "微信支付");
        TestShop.tap(sheet, "确认支付");
        TestShop.await(PaymentTest::wechatAsked);
        wechatAnswers(0);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // The success toast comes from WeChat's answer alone; the server's delivery stays unpaid.
        assertFalse(server.state().deliveryByNo("FH201805150004").paid);
    }
}
