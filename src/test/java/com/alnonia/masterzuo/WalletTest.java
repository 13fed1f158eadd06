/*
 * Exercises opening a wallet account, personal or individual-business, and QR collection orders
 * under Robolectric, with a ShopServer started before each test and stopped after it. Tests log in
 * under a named account, type into views and tap them, and then read the server's State (wallet,
 * smsCodes, uploads, collections) to check what arrived. Screens started by the code under test
 * are taken from the Robolectric shadow's queue of started intents and opened with TestShop.open.
 * Results between screens are handed back with receiveResult, which is how multi-step flows are
 * walked end to end. The helpers at the bottom wrap typing, tapping, dialog and fragment lookup,
 * and reading the rows of the order list.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.data.CardPeriod;
import com.alnonia.masterzuo.abs.ui.CollectionCardPeriodUI;
import com.alnonia.masterzuo.abs.ui.CollectionCreateUI;
import com.alnonia.masterzuo.abs.ui.CollectionOrdersUI;
import com.alnonia.masterzuo.abs.ui.CollectionQrCodeUI;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.QZTIndividualOpenDoneUI;
import com.alnonia.masterzuo.app.QZTIndividualOpenStep2UI;
import com.alnonia.masterzuo.app.QZTIndividualOpenStep3UI;
import com.alnonia.masterzuo.app.QZTIndividualOpenUI;
import com.alnonia.masterzuo.app.QZTOpenUI;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import abs.kit.KitSystem;
import abs.view.Prompt;
import shopserver.ShopServer;
import shopserver.State;

/**
 * The QZT wallet and QR collection, as a boss customer, against the shop stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * A fresh server for each test, set in setUp; state() gives the records the app wrote.
     */
    private ShopServer server;
    /**
     * Set only by homeScreen, so it stays null in tests that open a screen directly.
     */
    private HomeActivity_ home;

    @Before
    public void setUp() {
        server = TestShop.start();
    }

    @After
    public void tearDown() {
        TestShop.close();
        TestShop.stop();
    }

    // ---- opening the wallet, and a personal account ----

    @Test
    public void personalApplicationIsSentWithItsSmsCodeAndTheWalletIsThenUnderReview() {
        // Without a wallet, the wallet entry offers a choice of account type, and "个人账户" opens the
        // personal form.
        View member = memberCentre("boss");
        chooseAccountType(member, "个人账户");
        QZTOpenUI form = TestShop.open(QZTOpenUI.class, TestShop.started(QZTOpenUI.class));
        type(form, R.id.qzt_name, "王老板");
        type(form, R.id.qzt_no, "110105199003071239");
        type(form, R.id.qzt_card, "6222020200000000001");
        type(form, R.id.qzt_phone, "13800000001");
        click(form, R.id.qzt_code_send);
        // Sending the code disables the button and starts its countdown, which here shows "60s".
        TestShop.await(() -> !form.findViewById(R.id.qzt_code_send).isEnabled());
        assertEquals("60s", text(form, R.id.qzt_code_send));

        // The server records each SMS code under "qzt:" plus the phone number, so the right code
        // can be typed back in.
        type(form, R.id.qzt_code, server.state().smsCodes.get("qzt:13800000001"));
        click(form, R.id.qzt_submit);
        TestShop.await(form::isFinishing);
        // Boss is user "1" on the server; after the submit, that user's wallet is pending with the
        // card as typed.
        State.Wallet wallet = server.state().user("1").wallet;
        assertEquals("pending", wallet.state);
        assertEquals("6222020200000000001", wallet.bankCard);

        TestShop.tap(member, "企账通账户");
        // A pending wallet is no longer offered for opening; the entry toasts instead.
        TestShop.await(() -> "账户审核中".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personalFormRefusesAShortCardABadPhoneAndAWrongCode() {
        QZTOpenUI form = start(QZTOpenUI.class, new Intent(RuntimeEnvironment.getApplication(), QZTOpenUI.class), "boss");
        type(form, R.id.qzt_name, "王老板");
        type(form, R.id.qzt_no, "110105199003071239");
        // Eight digits are refused with a CallBackDialog whose title gives the nine-digit minimum.
        type(form, R.id.qzt_card, "62220202");
        click(form, R.id.qzt_submit);
        assertEquals("银行卡至少9位", latestCallBackTitle());

        type(form, R.id.qzt_card, "6222020200000000001");
        type(form, R.id.qzt_phone, "23800000001");
        click(form, R.id.qzt_code_send);
        assertEquals("请输入正确的手机号", latestCallBackTitle());
        // Pending work is run before the check, so an empty code map shows that no send request
        // went out for the bad number.
        idle();
        assertTrue(server.state().smsCodes.isEmpty());

        type(form, R.id.qzt_phone, "13800000001");
        click(form, R.id.qzt_code_send);
        TestShop.await(() -> server.state().smsCodes.containsKey("qzt:13800000001"));
        String good = server.state().smsCodes.get("qzt:13800000001");
        // Picks a code that is sure to differ from the good one: "111111" when the good code is
        // "000000", and "000000" otherwise.
        type(form, R.id.qzt_code, good.equals("000000") ? "111111" : "000000");
        click(form, R.id.qzt_submit);
        TestShop.await(() -> "操作失败".equals(latestCallBackTitle()));
        // A wrong code leaves the form open, and the server's wallet state stays "none".
        assertFalse(form.isFinishing());
        assertEquals("none", server.state().user("1").wallet.state);
    }

    @Test
    public void openWalletShowsItsPageAndARefusedApplicationComesBackWithItsReason() {
        View member = memberCentre("boss2");
        TestShop.tap(member, "企账通账户");
        Intent page = TestShop.started(WebUI.class);
        // Boss2 already has a wallet, so the entry opens a web page for user id 4 instead of a
        // form.
        assertEquals(server.baseUrl() + "h5/wallet?uid=4", page.getStringExtra("in:url"));

        UserManager.getInstance().unLogin();
        login("boss3");
        // The member tab is tapped again after switching to boss3, so the entry acts for the new
        // user.
        TestShop.tap(member, R.id.home_menu_member_center);
        TestShop.tap(member, "企账通账户");
        QZTIndividualOpenUI step1 = TestShop.open(QZTIndividualOpenUI.class, TestShop.started(QZTIndividualOpenUI.class));
        // Boss3's refused application comes back with its fields filled in and a Prompt fragment
        // showing the reason.
        assertEquals("钱五", text(step1, R.id.qzt_legal_name));
        assertEquals("330106198502020022", text(step1, R.id.qzt_legal_certificate));
        Prompt prompt = findFragment(step1, Prompt.class);
        assertNotNull(prompt);
        assertEquals("营业执照照片不清晰，请重新上传", ((TextView) prompt.getView().findViewById(R.id.abs_prompt_hint)).getText().toString());
    }

    @Test
    public void collectionIconIsTheBossesOnly() {
        homeScreen("clerk");
        // For a clerk the collection icon is not shown.
        assertFalse(home.findViewById(R.id.home_collection).isShown());
    }

    // ---- an individual-business account ----

    @Test
    public void individualApplicationGoesThroughItsThreeStepsWithUploadedPhotos() throws IOException {
        chooseAccountType(memberCentre("boss"), "个体账户");
        QZTIndividualOpenUI step1 = TestShop.open(QZTIndividualOpenUI.class, TestShop.started(QZTIndividualOpenUI.class));
        type(step1, R.id.qzt_legal_name, "王老板");
        type(step1, R.id.qzt_legal_certificate, "11010519900307101x");
        pickPhoto(step1, R.id.qzt_legal_certificate_photo_positive, R.id.qzt_legal_certificate_photo_positive_reset);
        pickPhoto(step1, R.id.qzt_legal_certificate_photo_reverse, R.id.qzt_legal_certificate_photo_reverse_reset);
        click(step1, R.id.qzt_submit);
        // Each step starts the next one for a result, and startedForResult finds it by class name
        // in the queue.
        Intent toStep2 = startedForResult(step1, QZTIndividualOpenStep2UI.class.getName());

        QZTIndividualOpenStep2UI step2 = TestShop.open(QZTIndividualOpenStep2UI.class, toStep2);
        type(step2, R.id.qzt_company_name, "好邻居便利店");
        type(step2, R.id.qzt_company_certificate, "92110105MA000000X1");
        type(step2, R.id.qzt_company_address, "北京市朝阳区建国路88号");
        pickPhoto(step2, R.id.qzt_company_certificate_photo, R.id.qzt_company_certificate_photo_reset);
        click(step2, R.id.qzt_submit);
        Intent toStep3 = startedForResult(step2, QZTIndividualOpenStep3UI.class.getName());

        QZTIndividualOpenStep3UI step3 = TestShop.open(QZTIndividualOpenStep3UI.class, toStep3);
        // Step 3 shows the company name typed in step 2.
        assertEquals("好邻居便利店", text(step3, R.id.qzt_company_name));
        type(step3, R.id.qzt_phone, "13800000001");
        click(step3, R.id.qzt_code_send);
        TestShop.await(() -> server.state().smsCodes.containsKey("qzt:13800000001"));
        type(step3, R.id.qzt_code, server.state().smsCodes.get("qzt:13800000001"));
        click(step3, R.id.qzt_submit);
        // The agreement is checked only after the code has been sent and typed, so its toast comes
        // before any submit.
        assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
        click(step3, R.id.qzt_agreement_check);
        click(step3, R.id.qzt_submit);
        Intent[] done = new Intent[1];
        // startedForResult uses up the queue entries it reads, so the intent is kept from the poll
        // that finds it; a one-element array carries it out of the lambda.
        TestShop.await(() -> (done[0] = startedForResult(step3, QZTIndividualOpenDoneUI.class.getName())) != null);

        State.Wallet wallet = server.state().user("1").wallet;
        assertEquals("pending", wallet.state);
        assertEquals("individual", wallet.kind);
        // The ID was typed with a lower-case "x", and the server holds it upper-cased.
        assertEquals("11010519900307101X", wallet.certNo);
        assertEquals(3, server.state().uploads.size());
        for (String photo : new String[]{wallet.cretFront, wallet.cretBack, wallet.certificatePhoto}) {
            // Each of the three photo paths on the wallet ends in a name that is a key of the
            // server's uploads.
            assertTrue(photo, server.state().uploads.containsKey(photo.substring(photo.lastIndexOf('/') + 1)));
        }

        // the done screen's OK closes every step
        Activity doneUi = TestShop.open(QZTIndividualOpenDoneUI.class, done[0]);
        // The done screen sets RESULT_OK as it opens, and each step below finishes once the result
        // of the step above it is handed back.
        assertEquals(Activity.RESULT_OK, shadowOf(doneUi).getResultCode());
        shadowOf(step3).receiveResult(done[0], Activity.RESULT_OK, null);
        assertTrue(step3.isFinishing());
        shadowOf(step2).receiveResult(toStep3, shadowOf(step3).getResultCode(), null);
        assertTrue(step2.isFinishing());
        shadowOf(step1).receiveResult(toStep2, shadowOf(step2).getResultCode(), null);
        assertTrue(step1.isFinishing());
    }

    @Test
    public void firstStepChecksTheNameTheIdNumberAndThePhotos() {
        login("boss");
        QZTIndividualOpenUI step1 = TestShop.open(QZTIndividualOpenUI.class, new Intent(RuntimeEnvironment.getApplication(), QZTIndividualOpenUI.class));
        // The checks run in order: the name first, then the ID number, then the photos, each with
        // its own toast.
        click(step1, R.id.qzt_submit);
        assertEquals("法人姓名", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.qzt_legal_name, "王老板");
        // Differs from the accepted number below only in its last digit, and is refused.
        type(step1, R.id.qzt_legal_certificate, "110105199003071238");
        click(step1, R.id.qzt_submit);
        assertEquals("请输入正确的身份证", ShadowToast.getTextOfLatestToast());
        type(step1, R.id.qzt_legal_certificate, "110105199003071239");
        click(step1, R.id.qzt_submit);
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedFromTheAppsFileProvider() throws IOException {
        login("boss");
        QZTIndividualOpenUI step1 = TestShop.open(QZTIndividualOpenUI.class, new Intent(RuntimeEnvironment.getApplication(), QZTIndividualOpenUI.class));
        click(step1, R.id.qzt_legal_certificate_photo_positive);
        Intent picker = startedForResult(step1, Intent.ACTION_GET_CONTENT);
        // the capture lands on external storage and comes back as a uri of the app's FileProvider
        File photo = new File(Environment.getExternalStorageDirectory(), "capture.jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(jpeg);
        }
        Uri uri = FileProvider.getUriForFile(step1, "com.alnonia.masterzuo.fileProvider", photo);
        shadowOf(step1).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        TestShop.await(() -> step1.findViewById(R.id.qzt_legal_certificate_photo_positive_reset).getVisibility() == View.VISIBLE);
        // The one upload holds exactly the four bytes that were written.
        assertArrayEquals(jpeg, server.state().uploads.values().iterator().next());
    }

    // ---- collection orders and their QR codes ----

    @Test
    public void weChatCollectionShowsItsQrCodeAndIsListedUnpaid() {
        CollectionCreateUI create = openCollection("boss");
        type(create, R.id.collection_money, "12.50");
        type(create, R.id.collection_remark, "烟酒");
        click(create, R.id.collection_pay_wechat);
        click(create, R.id.collection_submit);
        TestShop.await(create::isFinishing);
        CollectionQrCodeUI qr = TestShop.open(CollectionQrCodeUI.class, TestShop.started(CollectionQrCodeUI.class));
        assertEquals("12.50", text(qr, R.id.collection_money));
        assertEquals("请使用微信扫描", text(qr, R.id.collection_hint));
        // The QR image is drawn 250 dp wide, converted to pixels the same way the test converts
        // it.
        assertEquals(KitSystem.dip2px(250), qrBitmap(qr).getWidth());
        State.Collection order = server.state().collections.get(server.state().collections.size() - 1);
        assertEquals("12.50", order.amount);
        // The server records the WeChat choice as channel 4.
        assertEquals(4, order.channel);

        // A null account reuses the home screen already open.
        CollectionOrdersUI orders = openOrderList(openCollection(null));
        // Two rows: the one just created at the top and one unpaid order the boss already had.
        List<String> unpaid = awaitRows(orders, 2);
        assertTrue(unpaid.toString(), unpaid.get(0).contains("￥12.50") && unpaid.get(0).contains("待付款") && unpaid.get(0).contains("烟酒"));
    }

    @Test
    public void cardInstalmentOutsideItsRangeIsAnsweredAndInsideGoesThroughThePeriods() {
        CollectionCreateUI create = openCollection("boss");
        // The instalment range is stored under "keep:card_period" after it loads; the range check
        // needs it to be there first.
        TestShop.await(() -> KitSystem.getObj("keep:card_period", CardPeriod.class) != null);
        type(create, R.id.collection_money, "500");
        type(create, R.id.collection_remark, "家电");
        click(create, R.id.collection_pay_card);
        click(create, R.id.collection_submit);
        // 500 lies below the 600 to 50000 range, so a toast answers and no period screen is
        // started.
        assertEquals("分期金额范围应在600.0~50000.0之间", ShadowToast.getTextOfLatestToast());
        assertNull(startedForResult(create, CollectionCardPeriodUI.class.getName()));
        // a lone point is no amount
        type(create, R.id.collection_money, ".");
        click(create, R.id.collection_submit);
        // A lone "." counts as no amount and gets the same toast as an empty field.
        assertEquals("收款金额", ShadowToast.getTextOfLatestToast());

        type(create, R.id.collection_money, "1200");
        click(create, R.id.collection_submit);
        Intent toPeriods = startedForResult(create, CollectionCardPeriodUI.class.getName());
        CollectionCardPeriodUI periods = TestShop.open(CollectionCardPeriodUI.class, toPeriods);
        assertEquals("1200", text(periods, R.id.collection_pay_money));
        click(periods, R.id.collection_submit);
        assertEquals("请选择分期期数", ShadowToast.getTextOfLatestToast());
        GridView grid = periods.findViewById(R.id.collection_pay_card_period);
        // The period grid fills after loading, so three choices are awaited before "6" is tapped.
        TestShop.await(() -> grid.getAdapter().getCount() == 3);
        TestShop.tap(TestShop.row(grid, "6"));
        click(periods, R.id.collection_submit);
        TestShop.await(periods::isFinishing);
        State.Collection order = server.state().collections.get(server.state().collections.size() - 1);
        assertEquals("6", order.instalments);
        // A six-period order is stored with the seller paying the loan fee and channel 8.
        assertEquals("SELLER", order.loanFeeMode);
        assertEquals(8, order.channel);

        CollectionQrCodeUI qr = TestShop.open(CollectionQrCodeUI.class, TestShop.started(CollectionQrCodeUI.class));
        assertTrue(text(qr, R.id.collection_hint).startsWith("该二维码只能扫一次"));
        assertNotNull(qrBitmap(qr));
        // Handing the period screen's result back finishes the create screen as well.
        shadowOf(create).receiveResult(toPeriods, shadowOf(periods).getResultCode(), null);
        assertTrue(create.isFinishing());
    }

    @Test
    public void unpaidOrderShowsItsCodeAgainAndOncePaidMovesToThePaidTab() {
        CollectionOrdersUI orders = openOrderList(openCollection("boss"));
        // The boss starts with one unpaid order of ￥100.00.
        List<String> unpaid = awaitRows(orders, 1);
        assertTrue(unpaid.get(0).contains("￥100.00"));
        TestShop.tap(TestShop.row(orders.getWindow().getDecorView(), "￥100.00"));
        Intent again = TestShop.started(CollectionQrCodeUI.class);
        CollectionQrCodeUI qr = TestShop.open(CollectionQrCodeUI.class, again);
        assertEquals("100.00", text(qr, R.id.collection_money));
        assertNotNull(qrBitmap(qr));

        // Marks the order paid on the server before leaving the QR screen, so the reload that
        // follows sees it paid.
        server.state().markCollectionPaid("QR201806200001");
        click(qr, R.id.collection_done);
        assertTrue(qr.isFinishing());
        // A cancelled result back on the list reloads it, and the paid order leaves the unpaid
        // tab.
        shadowOf(orders).receiveResult(again, Activity.RESULT_CANCELED, null);
        awaitRows(orders, 0);
        click(orders, R.id.order_pay_ed);
        List<String> paid = awaitRows(orders, 2);
        // The paid tab lists two completed orders, the one just paid among them.
        assertTrue(paid.toString(), paid.get(0).contains("已完成") && paid.get(1).contains("已完成"));
    }

    // ---- helpers ----

    private void login(String account) {
        UserManager.getInstance().login(RuntimeEnvironment.getApplication(), account, "123456");
        // Waits for the account name to match as well, so a change of account is not taken as done
        // while the old user is still logged in.
        TestShop.await(() -> UserManager.getInstance().isLogin()
                && account.equals(UserManager.getInstance().getLocalUer().getSYSUSER_ACCOUNT()));
    }

    private void homeScreen(String account) {
        login(account);
        home = TestShop.open(HomeActivity_.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity_.class));
    }

    /** The member centre tab of the home screen. */
    private View memberCentre(String account) {
        homeScreen(account);
        TestShop.tap(home.getWindow().getDecorView(), R.id.home_menu_member_center);
        // The tab is on the same decor view as home, so that view is returned for further taps.
        return home.getWindow().getDecorView();
    }

    /** The wallet entry without a wallet: the chooser dialog and one of its buttons. */
    private void chooseAccountType(View member, String button) {
        TestShop.tap(member, "企账通账户");
        // The chooser is awaited, then the looper is idled so the dialog has its view before its
        // button is tapped.
        TestShop.await(() -> findFragment(home, SimpleDialog.class) != null);
        idle();
        TestShop.tap(findFragment(home, SimpleDialog.class).getView(), button);
    }

    /** A tap on the collection icon of the home screen (shown to a boss). */
    private CollectionCreateUI openCollection(String account) {
        // With a null account, the home screen from an earlier call is reused.
        if (account != null) {
            homeScreen(account);
        }
        TestShop.tap(home.getWindow().getDecorView(), R.id.home_collection);
        return TestShop.open(CollectionCreateUI.class, TestShop.started(CollectionCreateUI.class));
    }

    private CollectionOrdersUI openOrderList(CollectionCreateUI create) {
        TestShop.tap(create.getWindow().getDecorView(), "订单列表");
        return TestShop.open(CollectionOrdersUI.class, TestShop.started(CollectionOrdersUI.class));
    }

    /** The photo picker answers with a file of the device. */
    private void pickPhoto(Activity ui, int photo, int reset) {
        // Tapping the photo starts a content picker for a result; the answer is a temporary file
        // holding four bytes, given back as a file uri.
        click(ui, photo);
        Intent picker = startedForResult(ui, Intent.ACTION_GET_CONTENT);
        File file;
        try {
            file = File.createTempFile("photo", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        file.deleteOnExit();
        shadowOf(ui).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The reset button is shown once the photo has been taken; the photo view is then
        // disabled.
        TestShop.await(() -> ui.findViewById(reset).getVisibility() == View.VISIBLE);
        assertFalse(ui.findViewById(photo).isEnabled());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent, String account) {
        login(account);
        return TestShop.open(type, intent);
    }

    /** The next start for a result of that screen class or action, or null (earlier starts are passed over). */
    private static Intent startedForResult(Activity from, String classOrAction) {
        ShadowActivity.IntentForResult i;
        // Drains the queue entry by entry and matches either the action or the component's class
        // name. Unmatched earlier entries are lost, and null means nothing matched.
        while ((i = shadowOf(from).getNextStartedActivityForResult()) != null) {
            if (classOrAction.equals(i.intent.getAction())
                    || i.intent.getComponent() != null && classOrAction.equals(i.intent.getComponent().getClassName())) {
                return i.intent;
            }
        }
        return null;
    }

    private static Bitmap qrBitmap(Activity qr) {
        // Assumes the QR view holds a BitmapDrawable; any other drawable throws.
        return ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.collection_qr_code)).getDrawable()).getBitmap();
    }

    private static RecyclerView recycler(FragmentActivity ui) {
        // The list lives in the fragment at order_fm, so its recycler is looked up inside that
        // fragment's view.
        return ui.getSupportFragmentManager().findFragmentById(R.id.order_fm).getView().findViewById(R.id.abs_rm_recycler);
    }

    /** The texts of each row of the shown order list, once it holds that many rows. */
    private static List<String> awaitRows(FragmentActivity ui, int count) {
        TestShop.await(() -> {
            Fragment tab = ui.getSupportFragmentManager().findFragmentById(R.id.order_fm);
            // While the tab fragment or its view is missing, the poll keeps waiting instead of
            // failing.
            if (tab == null || tab.getView() == null) {
                return false;
            }
            RecyclerView list = recycler(ui);
            // Measures and lays out the list at 1080 × 1920 on each poll, so the RecyclerView
            // creates its child views. Both the adapter count and the child count must equal
            // count; with 0, both are 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count;
        });
        List<String> rows = new ArrayList<>();
        RecyclerView list = recycler(ui);
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            // Each TextView gives its text followed by a space, so a row showing "￥12.50" and
            // "待付款" reads "￥12.50 待付款 ".
            return ((TextView) view).getText() + " ";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static <F extends Fragment> F findFragment(FragmentActivity ui, Class<F> type) {
        // Returns the first fragment of that type in fragment order, or null.
        for (Fragment f : ui.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    private static String latestCallBackTitle() {
        // Casts the latest dialog, so it throws when that dialog is not a CallBackDialog.
        return ((CallBackDialog) ShadowDialog.getLatestDialog()).getTitle();
    }

    private static void type(Activity ui, int id, String value) {
        ((TextView) ui.findViewById(id)).setText(value);
    }

    private static String text(Activity ui, int id) {
        return ((TextView) ui.findViewById(id)).getText().toString();
    }

    private static void click(Activity ui, int id) {
        TestShop.tap(ui.findViewById(id));
    }

    private static void idle() {
        // Runs every task already queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
