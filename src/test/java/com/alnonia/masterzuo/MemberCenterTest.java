/*
 * Drives the app's member-centre screens in Robolectric against a local shop server, mostly logged
 * in as the boss of customer 1001. Each test starts the server in setUp, logs in through
 * UserManager, opens activities with start() and checks what they show. Every screen change is
 * followed by next(), which takes the next started Intent from the launching activity's shadow,
 * asserts its target class and hands it to start(). The fields home and mc are set only by
 * memberCentre(), so a test that reads them has to call it first. Most checks read view models or
 * visible texts, and some read the server state directly.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.AddressEditUI;
import com.alnonia.masterzuo.abs.ui.AddressUI;
import com.alnonia.masterzuo.abs.ui.BindMerchantUI;
import com.alnonia.masterzuo.abs.ui.IntegralUI;
import com.alnonia.masterzuo.abs.ui.SignPhoneUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.CompanyUI;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.membercenter.CustomerBalanceDataActivity_;
import com.alnonia.masterzuo.app.main.membercenter.CustomerStatementDetailActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.app.main.membercenter.LoginActivity_;
import com.alnonia.masterzuo.app.main.membercenter.MessageDetailUI;
import com.alnonia.masterzuo.app.main.membercenter.MessageListActivity_;
import com.alnonia.masterzuo.app.main.membercenter.NotificationMessageActivity_;
import com.alnonia.masterzuo.app.main.membercenter.SettingActivity_;
import com.alnonia.masterzuo.app.main.order.OrderDetailActivity_;
import com.alnonia.masterzuo.databinding.ActivityCustomerBalanceDataBinding;
import com.alnonia.masterzuo.databinding.ActivityCustomerStatementDetailBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.databinding.ActivityMessageListBinding;
import com.alnonia.masterzuo.databinding.ActivityNotificationMessageBinding;
import com.alnonia.masterzuo.databinding.ActivitySettingBinding;
import com.alnonia.masterzuo.databinding.LayoutMainMemberCenterBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.YearAndMonthSelectedDialog;
import com.alnonia.masterzuo.model.membercenter.GetUserCustomer;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerBalanceDataItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CustomerStatementDetailItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MessageListItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MessageListViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageItemViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.NotificationMessageViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.OrderStatusItemViewModel;
import com.alnonia.masterzuo.widget.wheel.WheelView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import shopserver.ShopServer;

/**
 * The member centre, mostly as the boss of 好邻居便利店 (customer 1001) in the
 * seed: 1200 points, credit 5000 of which 676 used, messages N1-N5, addresses A1 (default) and A2,
 * statements ST1 (2018-05, confirmed) and ST2 (2018-06, to confirm).
 */
@RunWith(RobolectricTestRunner.class)
public class MemberCenterTest {

    /**
     * Started before each test; tests read and edit its seeded state through state().
     */
    private ShopServer server;
    /**
     * The home activity opened by memberCentre(); next() reads the intents it starts from here.
     */
    private HomeActivity_ home;
    /**
     * The member-centre page view model, taken from the home view model by page index.
     */
    private MemberCenterViewModel mc;

    @Before
    public void setUp() {
        server = TestShop.start();
    }

    @After
    public void tearDown() {
        TestShop.close();
        // The client side is closed before the server stops.
        TestShop.stop();
    }

    @Test
    public void dashboardShowsCompanyPointsCreditAndOrderCounters() {
        View page = memberCentre("boss");
        // 4324.00 is the available credit: the seeded limit of 5000 less the 676 used.
        TestShop.await(() -> texts(page).containsAll(Arrays.asList("1200", "5000.00", "4324.00", "676.00")));
        assertTrue(texts(page).containsAll(Arrays.asList("好邻居便利店", "王老板")));
        assertTrue(labelled(page, "欠款总额").isShown());
        // Refilled on each await poll so that a failed poll leaves no stale entries.
        List<String> counters = new ArrayList<>();
        TestShop.await(() -> {
            counters.clear();
            for (Object o : mc.viewModels) {
                OrderStatusItemViewModel tile = (OrderStatusItemViewModel) o;
                // A tile with its count hidden adds only its title, so a zero or hidden counter
                // cannot match any expected entry.
                counters.add(tile.title.get() + (tile.showOrderCount.get() ? tile.orderCount.get() : ""));
            }
            // The comparison is ordered, so the tiles must appear in exactly this sequence.
            return counters.equals(Arrays.asList("待确认1", "待付款1", "待审核1", "待发货1", "待收货2"));
        });
        // a boss sees points, company account and (not yet bound) the merchant entry, not the switch
        assertEquals(View.VISIBLE, row(page, "积分").getVisibility());
        assertEquals(View.VISIBLE, row(page, "企业账户").getVisibility());
        assertEquals(View.VISIBLE, row(page, "绑定经销商").getVisibility());
        assertEquals(View.GONE, row(page, "切换客户").getVisibility());
    }

    @Test
    public void loggedOutEntriesAskForLoginAndAClerkSeesNoCreditNorPoints() {
        // Opened with nobody logged in, so the entries route to the login screen.
        View page = memberCentre(null);
        assertTrue(texts(page).containsAll(Arrays.asList("未登录", "请登录")));
        tap(page, "对账单");
        // Logging in afterwards happens on the same home screen, and the page must update without
        // being reopened.
        next(home, LoginActivity_.class);

        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "clerk", "123456");
        TestShop.await(() -> "李店员".equals(mc.sysuserName.get()));
        assertEquals("好邻居便利店", mc.companyName.get());
        // Re-laying out the window makes visibility changes from the login take effect before the
        // rows are read.
        layout(home);
        assertEquals(View.GONE, row(page, "授信额度").getVisibility());
        // The message is the failure text, so this fails if the arrears label is shown to a clerk.
        assertFalse("a clerk sees the arrears", labelled(page, "欠款总额").isShown());
        assertEquals(View.GONE, row(page, "积分").getVisibility());
        assertEquals(View.GONE, row(page, "绑定经销商").getVisibility());
    }

    @Test
    public void aSalesmanSeesTheCustomerHeActsForAndCanSwitchIt() {
        View page = memberCentre(null);
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "sales", "123456");
        // The salesman user is null until the login completes, so the null check keeps the await
        // condition from throwing.
        TestShop.await(() -> "张业务".equals(UserManager.getInstance().getYWYUser() == null ? null
                : UserManager.getInstance().getYWYUser().getSYSUSER_NAME()));
        // A customer record is built by hand and passed to selectUserCustomer, just as the picker
        // would pass it.
        GetUserCustomer.DataBean.RowsBean customer = new GetUserCustomer.DataBean.RowsBean();
        customer.setCustomer_id("1002");
        customer.setCustomer_name("阳光超市");
        UserManager.getInstance().selectUserCustomer(customer);
        // The account type line shows the name of the customer the salesman acts for.
        TestShop.await(() -> "阳光超市".equals(mc.accountType.get()));
        layout(home);
        // Draining the queue matters because next() reads only the head of it and would otherwise
        // find the picker rather than the switch.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the customer picker the home screen opened on login
        }
        assertEquals(View.VISIBLE, row(page, "切换客户").getVisibility());
        tap(page, "切换客户");
        // The default of 0 makes a missing extra fail this check, and 2 marks the picker as opened
        // from the switch.
        assertEquals(2, next(home, GetUserCustomerActivity_.class).getIntExtra(GetUserCustomerActivity_.FROM_EXTRA, 0));
    }

    @Test
    public void callingCustomerServiceOpensTheDialer() {
        View page = memberCentre("boss");
        tap(page, "客服电话 400 123 4567");
        // The dialog is a fragment and not an activity, so it is found in the fragment manager.
        SimpleDialog dialog = (SimpleDialog) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SimpleDialog).findFirst().get();
        assertTrue(texts(dialog.getView()).contains("400 123 4567"));
        tap(dialog.getView(), "拨打");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The spaces in the shown number are dropped in the tel: URI.
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void aMessageIsReadAndTheUnreadCountDrops() {
        View page = memberCentre("boss");
        TestShop.press(TestShop.text(page, "消息"));
        // The intent is passed straight from the home's queue to start(), so the hub runs as the
        // app started it.
        NotificationMessageActivity_ hub = start(NotificationMessageActivity_.class, next(home, NotificationMessageActivity_.class));
        NotificationMessageViewModel vm = ((ActivityNotificationMessageBinding) hub.getBinding()).getViewModel();
        // Taken by position: index 0 is the order messages row and index 1 is the notices row.
        NotificationMessageItemViewModel orders = (NotificationMessageItemViewModel) vm.viewModels.get(0);
        NotificationMessageItemViewModel notices = (NotificationMessageItemViewModel) vm.viewModels.get(1);
        // Counts are strings, so the seed gives 2 unread notices and 1 unread order message.
        TestShop.await(() -> "2".equals(notices.messageCount.get()) && "1".equals(orders.messageCount.get()));
        assertTrue(texts(hub.getBinding().getRoot()).containsAll(Arrays.asList("系统公告", "2")));

        tap(hub.getBinding().getRoot(), "系统公告");
        Intent list = next(hub, MessageListActivity_.class);
        // The notices row opens the list with message type 2.
        assertEquals(2, list.getIntExtra(MessageListActivity_.MESSAGE_TYPE_EXTRA, 0));
        MessageListActivity_ notes = start(MessageListActivity_.class, list);
        MessageListViewModel lvm = ((ActivityMessageListBinding) notes.getBinding()).getViewModel();
        TestShop.await(() -> lvm.viewModels.size() == 2);
        assertEquals("平台服务协议更新", ((MessageListItemViewModel) lvm.viewModels.get(0)).messageName.get());
        // a notice with a page opens it on the web with the user's id; one without shows its text
        View noteList = notes.getBinding().getRoot();
        // The row holding the notice title is looked up inside the subtree of that title's text.
        TestShop.tap(TestShop.row(TestShop.text(noteList, "平台服务协议更新"), "平台服务协议更新"));
        // The boss's user id, 1, is appended to the notice's page link.
        assertTrue(next(notes, WebUI.class).getStringExtra("in:url").contains("SYSUSER_ID=1"));
        TestShop.tap(TestShop.row(noteList, "端午节配送安排"));
        assertEquals("端午节配送安排", ((com.alnonia.masterzuo.model.membercenter.QueryMessages.DataBean.RowsBean)
                next(notes, MessageDetailUI.class).getSerializableExtra("message")).getFD_NAME());

        // After both notices were opened, the hub must bring their count to 0 and hide the badge,
        // while the order count stays at 1.
        TestShop.pull(TestShop.text(hub.getBinding().getRoot(), "系统公告"));
        TestShop.await(() -> "0".equals(notices.messageCount.get()));
        assertFalse(notices.showMessageCount.get());
        assertEquals("1", orders.messageCount.get());

        // an order message opens its order
        tap(hub.getBinding().getRoot(), "订单消息");
        MessageListActivity_ orderNotes = start(MessageListActivity_.class, next(hub, MessageListActivity_.class));
        MessageListViewModel ovm = ((ActivityMessageListBinding) orderNotes.getBinding()).getViewModel();
        TestShop.await(() -> ovm.viewModels.size() == 2);
        // The first order message is tapped by its own title, read from the list's view model.
        TestShop.tap(TestShop.row(orderNotes.getBinding().getRoot(), ((MessageListItemViewModel) ovm.viewModels.get(0)).messageName.get()));
        // The seeded first order message points at order 5.
        assertEquals("5", next(orderNotes, OrderDetailActivity_.class).getStringExtra(OrderDetailActivity_.ORDER_ID_EXTRA));
    }

    @Test
    public void anAddressIsAddedMadeDefaultAndDeleted() {
        ActivitySettingBinding settings = settings();
        TestShop.press(TestShop.text(settings.getRoot(), "收货地址管理"));
        // The settings page is a child of the home, so its queue is read through the context of
        // the binding's root.
        AddressUI list = start(AddressUI.class, next(settings.getRoot().getContext(), AddressUI.class));
        // Waiting for exactly two rows makes sure the seeded A1 and A2 are both laid out, with the
        // default one listed first.
        assertEquals("王老板[默认]", text(rows(list, 2).get(0), R.id.item_name));

        click(list.findViewById(R.id.address_add));
        Intent add = next(list, AddressEditUI.class);
        AddressEditUI edit = start(AddressEditUI.class, add);
        type(edit, R.id.address_name, "孙店长");
        // Seven digits are rejected with a toast and the screen stays open.
        type(edit, R.id.address_phone, "1380000");
        type(edit, R.id.address_address, "北京市朝阳区光华路1号");
        click(edit.findViewById(R.id.address_edit));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.address_phone, "13800000009");
        // Marking the new address as used makes it the default, which is checked below.
        click(edit.findViewById(R.id.address_used));
        click(edit.findViewById(R.id.address_edit));
        TestShop.await(edit::isFinishing);
        // Robolectric does not deliver results between activities by itself, so the edit screen's
        // result code is handed back to the list here.
        shadowOf(list).receiveResult(add, shadowOf(edit).getResultCode(), null);

        // The new default is listed first with the default mark, and the former default has lost
        // it.
        List<View> rows = rows(list, 3);
        assertEquals("孙店长[默认]", text(rows.get(0), R.id.item_name));
        assertEquals("王老板", text(rows.get(1), R.id.item_name));

        click(rows.get(0).findViewById(R.id.item_edit));
        Intent change = next(list, AddressEditUI.class);
        AddressEditUI delete = start(AddressEditUI.class, change);
        // The edit screen is filled with the saved address, which shows the phone went to the
        // server intact.
        assertEquals("13800000009", ((EditText) delete.findViewById(R.id.address_phone)).getText().toString());
        // On an edit screen opened for an existing row, the toolbar menu deletes the address.
        click(delete.findViewById(R.id.abs_toolbar_menu));
        TestShop.await(delete::isFinishing);
        shadowOf(list).receiveResult(change, shadowOf(delete).getResultCode(), null);
        rows = rows(list, 2);
        // Once the new address is deleted, A1 is the only default again.
        assertEquals("王老板[默认]", text(rows.get(0), R.id.item_name));
    }

    @Test
    public void theSignOffPhoneIsCheckedAndSaved() {
        ActivitySettingBinding settings = settings();
        TestShop.press(TestShop.text(settings.getRoot(), "签收短信接收"));
        Intent intent = next(settings.getRoot().getContext(), SignPhoneUI.class);
        SignPhoneUI ui = start(SignPhoneUI.class, intent);
        // Three digits fail the same check as on the address screen.
        type(ui, R.id.phone, "139");
        click(ui.findViewById(R.id.abs_toolbar_menu));
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        type(ui, R.id.phone, "13900000011");
        click(ui.findViewById(R.id.abs_toolbar_menu));
        TestShop.await(ui::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        // The saved number is read from the server's copy of customer 1001, not from the screen.
        assertEquals("13900000011", server.state().customer("1001").signPhone);
    }

    @Test
    public void pointsShowTheTotalAndTheHistory() {
        View page = memberCentre("boss");
        tap(page, "积分");
        IntegralUI ui = start(IntegralUI.class, next(home, IntegralUI.class));
        // Row 0 is the header with the total, and the rows after it are history entries, each with
        // a signed value.
        List<View> rows = rows(ui, 4);
        assertEquals("1200", text(rows.get(0), R.id.integral));
        assertEquals("订单抵扣", text(rows.get(1), R.id.item_name));
        assertEquals("-100", text(rows.get(1), R.id.item_value));
        assertEquals("+1100", text(rows.get(3), R.id.item_value));
    }

    @Test
    public void aMerchantIsBoundByItsInviteCode() {
        View page = memberCentre("boss");
        tap(page, "绑定经销商");
        BindMerchantUI ui = start(BindMerchantUI.class, next(home, BindMerchantUI.class));
        type(ui, R.id.bind_code, "NOPE");
        click(ui.findViewById(R.id.abs_toolbar_menu));
        // A bad code gets a toast from the server reply, and the screen stays open.
        TestShop.await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ui.isFinishing());
        type(ui, R.id.bind_code, "hd2018");
        click(ui.findViewById(R.id.abs_toolbar_menu));
        TestShop.await(ui::isFinishing);
        // The code hd2018 binds merchant M2 on the server and also updates the locally held user.
        assertEquals("M2", server.state().customer("1001").relatedMerchant);
        assertEquals("hd2018", UserManager.getInstance().getLocalUer().fdMerchantCode);
        // Once a merchant is bound, the merchant entry is no longer offered.
        assertFalse(UserManager.getInstance().getLocalUer().canBindMerchant());
    }

    @Test
    public void aStatementMonthIsPickedAndItsDetailOpens() {
        // the screen opens on this month's statements
        String thisMonth = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date());
        // Index 1 is the second seeded statement. Moving its month to the current one makes it the
        // only statement shown when the screen opens.
        server.state().statements.get(1).month = thisMonth;
        View page = memberCentre("boss");
        tap(page, "对账单");
        CustomerBalanceDataActivity_ bills = start(CustomerBalanceDataActivity_.class, next(home, CustomerBalanceDataActivity_.class));
        ActivityCustomerBalanceDataBinding binding = (ActivityCustomerBalanceDataBinding) bills.getBinding();
        // Index 0 is the to-confirm tab and index 1 the confirmed tab; each holds its own list of
        // statement view models.
        CustomerBalanceDataItemViewModel toConfirm = (CustomerBalanceDataItemViewModel) binding.getViewModel().viewModels.get(0);
        CustomerBalanceDataItemViewModel confirmed = (CustomerBalanceDataItemViewModel) binding.getViewModel().viewModels.get(1);
        // The confirmed tab has finished loading and is empty for this month, since ST1 is dated
        // 2018-05.
        TestShop.await(() -> toConfirm.viewModels.size() == 1 && !confirmed.loading.get());
        assertEquals(thisMonth, ((CustomerBalanceDataItemItemViewModel) toConfirm.viewModels.get(0)).yearAndMonth.get());
        assertTrue(confirmed.viewModels.isEmpty());

        tap(binding.getRoot(), "日期");
        YearAndMonthSelectedDialog dialog = (YearAndMonthSelectedDialog) bills.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof YearAndMonthSelectedDialog).findFirst().get();
        // The dialog's window is laid out on its own, because the wheel needs a real height before
        // it can be dragged.
        layout(dialog.getDialog().getWindow().getDecorView());
        // the wheels start at 2018 and February; the month wheel is dragged up three rows to May
        WheelView months = dialog.getView().findViewById(R.id.wv_select_month);
        // A fifth of the wheel's height is taken as one row, so a 500 px wheel gives a drag of
        // -300 px.
        drag(months, -3 * months.getHeight() / 5);
        tap(dialog.getView(), "确定");
        // Picking 2018-05 moves ST1 into the confirmed tab and empties the to-confirm tab.
        TestShop.await(() -> confirmed.viewModels.size() == 1 && toConfirm.viewModels.isEmpty());
        CustomerBalanceDataItemItemViewModel may = (CustomerBalanceDataItemItemViewModel) confirmed.viewModels.get(0);
        assertEquals("2018-05", may.yearAndMonth.get());
        assertEquals("已确认", may.status.get());
        assertEquals("¥246.00", may.orderMoney.get());

        // Switching to the confirmed tab puts the 2018-05 row on screen before it is tapped.
        TestShop.press(TestShop.text(binding.getRoot(), "已确认"));
        TestShop.frames(bills.getWindow().getDecorView());
        TestShop.tap(TestShop.row(binding.getRoot(), "2018-05"));
        Intent detail = next(bills, CustomerStatementDetailActivity_.class);
        // The statement id travels in the intent, and the detail screen loads its own lines from
        // it.
        assertEquals("ST1", detail.getStringExtra(CustomerStatementDetailActivity_.BILL_ID_EXTRA));
        CustomerStatementDetailActivity_ ui = start(CustomerStatementDetailActivity_.class, detail);
        List<?> tabs = ((ActivityCustomerStatementDetailBinding) ui.getBinding()).getViewModel().viewModels;
        CustomerStatementDetailItemViewModel orderLines = (CustomerStatementDetailItemViewModel) tabs.get(0);
        CustomerStatementDetailItemViewModel payLines = (CustomerStatementDetailItemViewModel) tabs.get(1);
        // Tab 0 holds the order lines and tab 1 the payment lines; ST1 has two of the first and
        // one of the second.
        TestShop.await(() -> orderLines.viewModels.size() == 2 && payLines.viewModels.size() == 1);
    }

    @Test
    public void companyAccountAndTheMoneyPageShowWhatTheAppHolds() {
        View page = memberCentre("boss");
        // The company page reads the credit figures the app already holds, so the test waits until
        // they have loaded.
        TestShop.await(() -> "5000.00".equals(mc.creditMoney.get()));
        tap(page, "企业账户");
        CompanyUI company = start(CompanyUI.class, next(home, CompanyUI.class));
        assertEquals("好邻居便利店", text(company.getWindow().getDecorView(), R.id.company_name));
        assertEquals("C1001", text(company.getWindow().getDecorView(), R.id.company_code));
        // The company account shows as not opened for this seed.
        assertEquals("未开通", text(company.getWindow().getDecorView(), R.id.company_account));
        assertEquals("4324.00", text(company.getWindow().getDecorView(), R.id.company_credit_available));

        // The earn-money entry is on the member-centre page, which stays laid out behind the
        // company screen.
        tap(page, "去赚钱");
        assertTrue(next(home, WebUI.class).getStringExtra("in:url").endsWith("supermarket&SYSUSER_ID=1"));
    }

    @Test
    public void aPlainMessageShowsItsTextAndItsLinksOpenWithTheUsersId() {
        memberCentre("boss");
        MessageListActivity_ notes = start(MessageListActivity_.class,
                MessageListActivity_.intent(home).messageType(2).messageTypeName("系统公告").get());
        MessageListViewModel lvm = ((ActivityMessageListBinding) notes.getBinding()).getViewModel();
        TestShop.await(() -> lvm.viewModels.size() == 2);
        TestShop.tap(TestShop.row(notes.getBinding().getRoot(), "端午节配送安排"));
        MessageDetailUI detail = start(MessageDetailUI.class, next(notes, MessageDetailUI.class));
        WebView web = TestShop.find(detail.getWindow().getDecorView(), WebView.class);
        // A message without a page has its text loaded into the WebView as data.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("6月18日照常配送"));
        // A link clicked in the text is simulated by calling the client's URL hook directly.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, server.baseUrl() + "h5/notice/N3?from=app");
        // The link already has a query, so the user id is joined with & and not ?; for example
        // ?from=app becomes ?from=app&SYSUSER_ID=1.
        assertEquals(server.baseUrl() + "h5/notice/N3?from=app&SYSUSER_ID=1", shadowOf(web).getLastLoadedUrl());
    }

    // ---- helpers ----

    /** The member-centre page of the home screen, logged in as account (or not, when null). */
    private View memberCentre(String account) {
        // Logging in before the home starts means the page is built for a logged-in user from the
        // start.
        if (account != null) {
            UserManager.getInstance().login(RuntimeEnvironment.getApplication(), account, "123456");
            TestShop.await(() -> UserManager.getInstance().isLogin());
        }
        home = start(HomeActivity_.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity_.class));
        MainViewModel main = ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
        // The view model is taken by page index, but the page view is found below by its binding
        // type.
        mc = (MemberCenterViewModel) main.viewModels.get(MainViewModel.PAGE_MEMBER_CENTER);
        // Tapping the bottom menu item selects the member-centre page before the pager's children
        // are searched.
        click(home.findViewById(R.id.home_menu_member_center));
        layout(home);
        ViewPager pager = TestShop.find(home.getBinding().getRoot(), ViewPager.class);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Only pages the pager has created are its children, so the layout above has to come
            // first.
            if (DataBindingUtil.getBinding(pager.getChildAt(i)) instanceof LayoutMainMemberCenterBinding) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no member centre page");
    }

    /** Settings as the member centre opens it for the boss. */
    private ActivitySettingBinding settings() {
        // Every settings test runs as the boss.
        View page = memberCentre("boss");
        TestShop.press(TestShop.text(page, "设置"));
        SettingActivity_ ui = start(SettingActivity_.class, next(home, SettingActivity_.class));
        return (ActivitySettingBinding) ui.getBinding();
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // Each activity is laid out as soon as it opens, so later lookups see real sizes.
        T ui = TestShop.open(type, intent);
        layout(ui);
        return ui;
    }

    private static Intent next(Object from, Class<?> expected) {
        // This removes the intent from the queue, so each call moves on to the next started
        // activity.
        Intent next = shadowOf((Activity) from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        // Only the class name is compared, so extras are left for the caller to check.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static void layout(Activity ui) {
        layout(ui.getWindow().getDecorView());
    }

    private static void layout(View root) {
        // An exact 1080 by 1920 measure gives every view a fixed size; drag() and rows() rely on
        // these sizes.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling the main looper runs the callbacks that layout and data binding posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Collects texts depth first in child order; EditText and Button count as TextViews, and views
     * of any other kind add nothing.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Finds the first TextView, depth first, whose whole text equals the given text, and returns
     * null when none matches.
     */
    private static TextView labelled(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = labelled(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row a label sits in: its nearest clickable parent, else its parent. */
    private static View row(View root, String label) {
        View view = labelled(root, label);
        assertNotNull("no " + label, view);
        // The walk stops before root, so root itself is never returned, and a label without a
        // clickable ancestor falls back to its parent.
        for (View up = view; up != root; up = (View) up.getParent()) {
            if (up.isClickable()) {
                return up;
            }
        }
        return (View) view.getParent();
    }

    /** A tap on the label lands on the row that holds it. */
    private static void tap(View root, String label) {
        View row = row(root, label);
        // Fails when the fallback parent is not clickable, so a label without a clickable row
        // cannot count as tapped.
        assertTrue(label + " is not clickable", row.isClickable());
        click(row);
    }

    /** A tap on the shown view, then the looper runs (ButterKnife's click guard lets the next tap through). */
    private static void click(View view) {
        TestShop.tap(view);
    }

    private static void type(Activity ui, int id, String text) {
        ((EditText) ui.findViewById(id)).setText(text);
    }

    private static String text(View parent, int id) {
        // Throws when the id is absent or is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 100 ms apart, each a tenth of dy; with dy of -300 the finger moves up 30 px
        // per step.
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, x, y + dy * i / 10f, 0));
        }
        // held still before lifting, so the wheel stops where the finger left it
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x, y + dy, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> rows(Activity ui, int count) {
        RecyclerView list = ui.findViewById(R.id.abs_rm_recycler);
        // Lays out again on each poll, since the RecyclerView creates row views only during
        // layout.
        TestShop.await(() -> {
            layout(ui);
            // Both the adapter count and the created children must equal count, so every row fits
            // on the 1920-tall window.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    @Test
    public void aBossWhoReadsHisMessagesSeesNoBadgesThoughHisClerkHasUnreadOnes() {
        // Adds one more seeded message, which is the unread message for the other account in this
        // test.
        server.state().message("2", "1", "订单已发货", "您的订单SO201806200001已发货。", "1");
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), "boss", "123456");
        TestShop.await(() -> UserManager.getInstance().isLogin());
        HomeActivity_ main = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        TestShop.tap(main.getWindow().getDecorView(), R.id.home_menu_member_center);
        View bell = TestShop.find(main.findViewById(R.id.toolbar_home_page), android.widget.ImageView.class);
        String[] types = {"订单消息", "系统公告", "促销提醒"};
        View[] hub = new View[1];
        // Runs one pass more than there are types; the extra pass only reopens the hub, so that
        // the badges are read from a fresh one.
        for (int i = 0; ; i++) {
            TestShop.tap(bell);
            // Each tap on the bell opens a new hub, and its next intent is read from the home
            // activity.
            Activity opened = TestShop.open(TestShop.next(main, NotificationMessageActivity_.class));
            hub[0] = opened.getWindow().getDecorView();
            if (i == types.length) {
                break;
            }
            // the boss reads the list of each type
            TestShop.tap(hub[0], types[i]);
            TestShop.open(TestShop.next(opened, MessageListActivity_.class));
            // Type ids follow the order of the types array, starting at 1.
            String type = String.valueOf(i + 1);
            // Waits until the server marks every message of this type for user 1 as read.
            TestShop.await(() -> server.state().messages.stream().noneMatch(m -> "1".equals(m.userId) && type.equals(m.type) && !m.read));
        }
        // the badge is the last text of each type's row
        TestShop.await(() -> {
            for (String type : types) {
                ViewGroup row = (ViewGroup) TestShop.row(hub[0], type);
                // A shown badge on any row fails this poll, and the await keeps polling until none
                // is shown.
                if (row.getChildAt(row.getChildCount() - 1).isShown()) {
                    return false;
                }
            }
            return true;
        });
    }
}
