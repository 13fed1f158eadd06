/*
 * Drives the credit-bill screens under Robolectric against the shop that TestShop starts, signed
 * in as the boss account. Each test reaches its screen by tapping through from the home activity
 * (bills, then openBill, then loaded), or by building the launch intent directly. It then checks
 * the texts, selection marks, toasts and dialogs that the screens show. Rows are found by the text
 * they show, and cells are read as TextViews by id, so the expected strings include the currency
 * sign and one decimal.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.BillDeliveryFM;
import com.alnonia.masterzuo.abs.ui.BillDeliveryUI;
import com.alnonia.masterzuo.abs.ui.CreditBillUI;
import com.alnonia.masterzuo.abs.ui.DeliveryItemUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.order.OrderArrearsActivity_;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/**
 * Credit bills by month, a bill's deliveries with selection, a delivery note's items
 * and the arrears orders, as the boss of customer 1001 in the seed: credit orders 6
 * (delivered in June: FH201806100002, 2 x 60 paid; FH201806180003, 1 x 60 and a gift, unpaid) and
 * 7 (delivered in May: FH201805150004 150 and FH201805150006 96, unpaid), and order 4 not
 * delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditBillTest {


    @Before
    public void setUp() {
        TestShop.start();
        // The login answers asynchronously, so the next line polls until it is done; without that
        // wait, the screens opened later would load before the user is signed in.
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    @Test
    public void billsShowEachMonthsDeliveredPaidAndOwedSums() {
        // The bills list is read from the decor view, so that it also covers views outside the
        // activity's content.
        View bills = root(bills());
        // June: the two deliveries make 2 x 60 + 1 x 60 = 180 delivered, the paid one gives 120,
        // and 180 - 120 = 60 is still owed.
        assertBill(TestShop.row(bills, "201806"), "￥180.0", "￥120.0", "￥60.0", "未付款");
        // May: 150 + 96 = 246 delivered and nothing paid, so all 246 is owed.
        assertBill(TestShop.row(bills, "201805"), "￥246.0", "￥0.0", "￥246.0", "未付款");
    }

    /**
     * Compares the four cells of one bill row with exact strings, so a change in number format or
     * state wording fails here.
     */
    private static void assertBill(View row, String delivered, String paid, String owed, String state) {
        assertEquals(delivered, text(row, R.id.item_delivery));
        assertEquals(paid, text(row, R.id.item_pay));
        assertEquals(owed, text(row, R.id.item_arrears));
        assertEquals(state, text(row, R.id.item_state));
    }

    @Test
    public void unpaidDeliveriesOfABillAreSelectedAndCountAndTotalFollow() {
        BillDeliveryUI bill = openBill("201805");
        // The first fragment of the pager is the unpaid tab, the one with the selection and the
        // pay bar.
        View unpaid = bill.fms[0].getView();
        TestShop.tap(TestShop.row(unpaid, "FH201805150006"), R.id.item_selected);
        // Selecting only the 96 delivery gives a count of 1 and a total of 96; the 150 one added
        // next makes 2 and 150 + 96 = 246.
        assertPay(unpaid, "1", "￥96.0");
        TestShop.tap(TestShop.row(unpaid, "FH201805150004"), R.id.item_selected);
        assertPay(unpaid, "2", "￥246.0");
        // Once every unpaid row is selected, the select-all control is marked as well.
        assertTrue(unpaid.findViewById(R.id.pay_all).isSelected());
        TestShop.tap(TestShop.row(unpaid, "FH201805150006"), R.id.item_selected);
        assertPay(unpaid, "1", "￥150.0");

        // Select-all toggles: the first tap selects both rows again (2, 246), and the second
        // clears them (0, 0.0).
        TestShop.tap(unpaid, "全选");
        assertPay(unpaid, "2", "￥246.0");
        assertTrue(TestShop.row(unpaid, "FH201805150006").findViewById(R.id.item_selected).isSelected());
        assertTrue(TestShop.row(unpaid, "FH201805150004").findViewById(R.id.item_selected).isSelected());
        TestShop.tap(unpaid, "全选");
        assertPay(unpaid, "0", "￥0.0");
        // Paying with nothing selected is refused with a toast and opens nothing.
        TestShop.tap(unpaid, "去付款");
        assertEquals("至少选择一项支付", ShadowToast.getTextOfLatestToast());

        // the other tabs: nothing paid in May, both shipped; no selection there
        TestShop.tap(root(bill), "已付款");
        // The paid tab has no pay bar, because nothing in May was paid and there is nothing to
        // select there.
        assertFalse(bill.fms[1].getView().findViewById(R.id.pay_layout).isShown());
        TestShop.tap(root(bill), "已发货");
        View shipped = TestShop.row(root(bill), "FH201805150004");
        assertFalse(shipped.findViewById(R.id.item_selected).isShown());
        // On the shipped tab the selection box is not merely hidden but GONE, so it takes no room
        // in the row.
        assertEquals(View.GONE, TestShop.row(root(bill), "FH201805150006").findViewById(R.id.item_selected).getVisibility());
    }

    @Test
    public void qztForDeliveriesWithoutAWalletTellsTheUserSo() {
        BillDeliveryUI bill = openBill("201805");
        View unpaid = bill.fms[0].getView();
        TestShop.tap(TestShop.row(unpaid, "FH201805150006"), R.id.item_selected);
        TestShop.tap(unpaid, "去付款");
        // The pay sheet is a popup window, not a dialog, so it is fetched as the application's
        // latest popup.
        View sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TestShop.tap(sheet, "企账通支付");
        TestShop.tap(sheet, "确认支付");
        // The wallet check goes to the server, so the test polls for the toast instead of reading
        // it at once.
        TestShop.await(() -> "没开通企帐通".equals(ShadowToast.getTextOfLatestToast()));
        // No payment screen may have been started after the refusal.
        assertNull(shadowOf(bill).getNextStartedActivity());
    }

    @Test
    public void deliveryNoteShowsItsItemsAndGiftsWithoutPrices() {
        BillDeliveryUI bill = openBill("201806");
        View tabs = root(bill);
        TestShop.tap(tabs, "已付款");
        // TestShop.text finds the paid June delivery on the paid tab, which proves that the tab
        // lists it.
        TestShop.text(root(bill), "FH201806100002");
        TestShop.tap(root(bill), "待付款");
        TestShop.tap(TestShop.row(root(bill), "FH201806180003"));
        // TestShop.next takes the intent that the row tap started, and TestShop.open launches it,
        // since Robolectric starts no activity on its own.
        View note = root(TestShop.open(TestShop.next(bill, DeliveryItemUI.class)));

        // Item rows are found by their bar codes. The paid-for item shows its price block and a
        // total of 60, while the gift row below hides both its price and its total.
        View cola = TestShop.row(note, "6901234500028");
        assertEquals("否", text(cola, R.id.item_gift));
        assertEquals("￥60.0", text(cola, R.id.item_total));
        assertTrue(cola.findViewById(R.id.item_price_layout).isShown());
        View gift = TestShop.row(note, "6901234500035");
        assertEquals("是", text(gift, R.id.item_gift));
        assertFalse(gift.findViewById(R.id.item_price_layout).isShown());
        assertFalse(gift.findViewById(R.id.item_total_layout).isShown());
    }

    @Test
    public void arrearsOrdersAreSelectedAllAtOnceOrOneByOne() {
        // nothing in the app starts this screen: it opens as its launcher builds it
        View due = root(TestShop.open(OrderArrearsActivity_.intent(RuntimeEnvironment.getApplication()).get()));
        // Both unpaid credit orders must be listed before the selection is tried.
        View first = TestShop.row(due, "SO201806230004");
        TestShop.row(due, "SO201805100007");
        // the pay button, which shows the count
        ViewGroup pay = (ViewGroup) TestShop.text(due, "去付款").getParent();
        // With no order selected, the pay button answers with a CallBackDialog, not a toast.
        TestShop.tap(pay);
        assertEquals("你未选中订单", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());

        TestShop.tap(first);
        assertTrue(first.findViewById(R.id.iv_selected).isSelected());
        assertEquals("1", text(pay.getChildAt(1)));
        // Select-all marks all three listed orders and shows their summed amount.
        TestShop.tap(due, "全选");
        TestShop.text(due, "¥796.0");
        assertEquals("3", text(pay.getChildAt(1)));
        // Deselecting one row drops the count to 2 and clears the select-all mark.
        TestShop.tap(first);
        assertEquals("2", text(pay.getChildAt(1)));
        assertFalse(TestShop.text(due, "全选").isSelected());
        // The first tap on select-all selects all three again; the second clears all of them, so
        // the count and total go to 0 and the first row's mark is off.
        TestShop.tap(due, "全选");
        TestShop.tap(due, "全选");
        assertEquals("0", text(pay.getChildAt(1)));
        TestShop.text(due, "¥0.0");
        assertFalse(first.findViewById(R.id.iv_selected).isSelected());
    }

    // ---- helpers ----

    /** The credit bills: a tap on the arrears of the member centre of the home screen. */
    private CreditBillUI bills() {
        // Bills are reached the way a user does it: home, the member centre tab, then a tap on the
        // arrears total, which starts CreditBillUI.
        Activity home = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        TestShop.tap(root(home), R.id.home_menu_member_center);
        TestShop.tap(root(home), "欠款总额");
        return (CreditBillUI) TestShop.open(TestShop.next(home, CreditBillUI.class));
    }

    /**
     * Opens the bills, taps the row of the month (for example "201805") and waits until the bill
     * screen's tabs have loaded.
     */
    private BillDeliveryUI openBill(String month) {
        CreditBillUI bills = bills();
        TestShop.tap(TestShop.row(root(bills), month));
        return loaded((BillDeliveryUI) TestShop.open(TestShop.next(bills, BillDeliveryUI.class)));
    }

    /**
     * A bill's screen once the tabs that the pager made have loaded: each tab's answer is written to
     * the same table, and the other tabs' lists read it anew (their rows are then new objects).
     */
    static BillDeliveryUI loaded(BillDeliveryUI bill) {
        // The pager may not have built the third tab yet, so a null view counts as loaded; the
        // first two tabs must always have finished.
        TestShop.await(() -> loaded(bill.fms[0]) && loaded(bill.fms[1]) && (bill.fms[2].getView() == null || loaded(bill.fms[2])));
        return bill;
    }

    /**
     * A tab counts as loaded once its view exists, its progress state is hidden and its
     * SwipeRefreshLayout is not refreshing.
     */
    private static boolean loaded(BillDeliveryFM tab) {
        View page = tab.getView();
        return page != null && !page.findViewById(R.id.abs_rm_state_progress).isShown()
                && !TestShop.find(page, SwipeRefreshLayout.class).isRefreshing();
    }

    /**
     * Checks the pay bar of a tab: the selected count and the selected total, both as shown text.
     */
    private static void assertPay(View page, String count, String money) {
        assertEquals(count, text(page, R.id.pay_count));
        assertEquals(money, text(page, R.id.pay_money));
    }

    private static View root(Activity ui) {
        return ui.getWindow().getDecorView();
    }

    /** The text that a view shows, or its first text. */
    private static String text(View view) {
        // TestShop.find returns the first TextView in the view's tree; a view that is itself a
        // TextView gives its own text.
        return TestShop.find(view, TextView.class).getText().toString();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
