package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.BillDeliveryFM;
import com.alnonia.masterzuo.abs.ui.BillDeliveryUI;
import com.alnonia.masterzuo.abs.ui.CreditBillUI;
import com.alnonia.masterzuo.abs.ui.DeliveryItemUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.order.OrderArrearsActivity_;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityOrderArrearsBinding;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsPagerViewModel;
import com.alnonia.masterzuo.viewmodel.main.order.OrderArrearsViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Credit bills by month (G1), a bill's deliveries with selection (G2), a delivery note's items
 * (G3) and the arrears orders (G4), as the boss of customer 1001 in the seed: credit orders 6
 * (delivered in June: FH201806100002, 2 x 60 paid; FH201806180003, 1 x 60 and a gift, unpaid) and
 * 7 (delivered in May: FH201805150004 150 and FH201805150006 96, unpaid), and order 4 not
 * delivered.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditBillTest {

    private final List<ActivityController<?>> built = new ArrayList<>();
    private HomeActivity_ home;

    @Before
    public void setUp() {
        TestShop.start();
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : built) {
            c.pause().stop().destroy();
        }
        UserManager.getInstance().unLogin();
        TestShop.stop();
    }

    @Test
    public void billsShowEachMonthsDeliveredPaidAndOwedSums() {
        List<View> rows = rows(bills(), 2);
        assertBill(rows.get(0), "201806", "￥180.0", "￥120.0", "￥60.0", "未付款");
        assertBill(rows.get(1), "201805", "￥246.0", "￥0.0", "￥246.0", "未付款");
    }

    private static void assertBill(View row, String month, String delivered, String paid, String owed, String state) {
        assertEquals(month, text(row, R.id.item_name));
        assertEquals(delivered, text(row, R.id.item_delivery));
        assertEquals(paid, text(row, R.id.item_pay));
        assertEquals(owed, text(row, R.id.item_arrears));
        assertEquals(state, text(row, R.id.item_state));
    }

    @Test
    public void unpaidDeliveriesOfABillAreSelectedAndCountAndTotalFollow() {
        BillDeliveryUI bill = openBill(1);
        assertEquals("2018-05", bill.creditBill.name);
        BillDeliveryFM unpaid = bill.fms[0];
        List<View> rows = rows(unpaid, 2);
        assertEquals("发货ID:FH201805150006", text(rows.get(0), R.id.item_no));
        View payBar = unpaid.getView().findViewById(R.id.pay_layout);
        assertEquals(View.VISIBLE, payBar.getVisibility());

        click(rows.get(0).findViewById(R.id.item_selected));
        assertPay(unpaid, "1", "￥96.0");
        click(rows(unpaid, 2).get(1).findViewById(R.id.item_selected));
        assertPay(unpaid, "2", "￥246.0");
        assertTrue(unpaid.getView().findViewById(R.id.pay_all).isSelected());
        click(rows(unpaid, 2).get(0).findViewById(R.id.item_selected));
        assertPay(unpaid, "1", "￥150.0");

        click(unpaid.getView().findViewById(R.id.pay_all));
        assertPay(unpaid, "2", "￥246.0");
        for (View row : rows(unpaid, 2)) {
            assertTrue(row.findViewById(R.id.item_selected).isSelected());
        }
        click(unpaid.getView().findViewById(R.id.pay_all));
        assertPay(unpaid, "0", "￥0.0");
        click(unpaid.getView().findViewById(R.id.pay_go));
        assertEquals("至少选择一项支付", ShadowToast.getTextOfLatestToast());

        // the other tabs: nothing paid in May, both shipped; no selection there
        rows(bill.fms[1], 0);
        assertEquals(View.GONE, bill.fms[1].getView().findViewById(R.id.pay_layout).getVisibility());
        for (View row : rows(bill.fms[2], 2)) {
            assertEquals(View.GONE, row.findViewById(R.id.item_selected).getVisibility());
        }
    }

    @Test
    public void deliveryNoteShowsItsItemsAndGiftsWithoutPrices() {
        BillDeliveryUI bill = openBill(0);
        List<View> paid = rows(bill.fms[1], 1);
        assertEquals("发货ID:FH201806100002", text(paid.get(0), R.id.item_no));
        View unpaid = rows(bill.fms[0], 1).get(0);
        assertEquals("发货ID:FH201806180003", text(unpaid, R.id.item_no));
        unpaid.performClick();
        Intent next = shadowOf(bill).getNextStartedActivity();
        assertEquals(DeliveryItemUI.class.getName(), next.getComponent().getClassName());
        DeliveryItemUI note = start(DeliveryItemUI.class, next);

        List<View> items = rows(note.findViewById(R.id.abs_rm_recycler), 2);
        View cola = items.get(0);
        View gift = items.get(1);
        assertEquals("6901234500028", text(cola, R.id.item_no));
        assertEquals("否", text(cola, R.id.item_gift));
        assertEquals("￥60.0", text(cola, R.id.item_total));
        assertEquals(View.VISIBLE, cola.findViewById(R.id.item_price_layout).getVisibility());
        assertEquals("是", text(gift, R.id.item_gift));
        assertEquals(View.GONE, gift.findViewById(R.id.item_price_layout).getVisibility());
        assertEquals(View.GONE, gift.findViewById(R.id.item_total_layout).getVisibility());
    }

    @Test
    public void arrearsOrdersAreSelectedAllAtOnceOrOneByOne() {
        Intent intent = OrderArrearsActivity_.intent(RuntimeEnvironment.getApplication()).get();
        OrderArrearsActivity_ ui = start(OrderArrearsActivity_.class, intent);
        OrderArrearsViewModel vm = ((ActivityOrderArrearsBinding) ui.getBinding()).getViewModel();
        OrderArrearsPagerViewModel due = (OrderArrearsPagerViewModel) vm.viewModels.get(0);
        OrderArrearsPagerViewModel done = (OrderArrearsPagerViewModel) vm.viewModels.get(1);
        TestShop.await(() -> due.viewModels.size() == 3 && !done.loading.get());
        assertTrue(done.viewModels.isEmpty());
        assertTrue(due.showPay.get());
        assertFalse(done.showPay.get());

        due.onToPay.execute();
        assertEquals("你未选中订单", ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle());

        OrderArrearsPagerItemViewModel first = (OrderArrearsPagerItemViewModel) due.viewModels.get(0);
        first.onItemClick.execute();
        assertTrue(first.selected.get());
        assertEquals("1", due.payCount.get());
        assertFalse(due.selectALl.get());

        due.onSelectALl.execute();
        assertEquals("3", due.payCount.get());
        assertEquals("¥796.0", due.payPrice.get());
        assertTrue(due.selectALl.get());
        first.onItemClick.execute();
        assertEquals("2", due.payCount.get());
        assertFalse(due.selectALl.get());
        due.onSelectALl.execute();
        due.onSelectALl.execute();
        assertEquals("0", due.payCount.get());
        assertEquals("¥0.0", due.payPrice.get());
        for (Object row : due.viewModels) {
            assertFalse(((OrderArrearsPagerItemViewModel) row).selected.get());
        }
    }

    // ---- helpers ----

    /** G1 from the member centre of the home screen. */
    private CreditBillUI bills() {
        home = start(HomeActivity_.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity_.class));
        MainViewModel main = ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
        ((MemberCenterViewModel) main.viewModels.get(MainViewModel.PAGE_MEMBER_CENTER)).onOrderArrears.execute();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CreditBillUI.class.getName(), next.getComponent().getClassName());
        return start(CreditBillUI.class, next);
    }

    private BillDeliveryUI openBill(int row) {
        CreditBillUI bills = bills();
        rows(bills, 2).get(row).performClick();
        Intent next = shadowOf(bills).getNextStartedActivity();
        assertEquals(BillDeliveryUI.class.getName(), next.getComponent().getClassName());
        return start(BillDeliveryUI.class, next);
    }

    private static void assertPay(BillDeliveryFM fm, String count, String money) {
        assertEquals(count, text(fm.getView(), R.id.pay_count));
        assertEquals(money, text(fm.getView(), R.id.pay_money));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        built.add(c);
        layout(c.get());
        return c.get();
    }

    private List<View> rows(Activity ui, int count) {
        return rows(ui.findViewById(R.id.abs_rm_recycler), count);
    }

    private List<View> rows(BillDeliveryFM fm, int count) {
        TestShop.await(() -> fm.getView() != null);
        return rows(fm.getView().findViewById(R.id.abs_rm_recycler), count);
    }

    /** The rows of a list once it shows that many. */
    private List<View> rows(View view, int count) {
        RecyclerView list = (RecyclerView) view;
        TestShop.await(() -> {
            layout((Activity) list.getContext());
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private static void layout(Activity ui) {
        View root = ui.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
