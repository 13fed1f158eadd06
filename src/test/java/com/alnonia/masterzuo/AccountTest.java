/*
 * Robolectric tests that drive the app's account screens end to end against a local ShopServer
 * that TestShop starts for each test. Each test begins on HomeActivity_, moves through screens
 * with TestShop helpers that tap, press, open started intents and wait on conditions, and then
 * checks UserManager, dialogs, toasts, shared preferences and the server's stored state. State
 * that outlives a single screen is kept in the UserManager singleton, the default shared
 * preferences and the server. tearDown closes the screens, clears the preferences and stops the
 * server so that no test sees another test's login. Form fields are found by their order in the
 * view tree.
 */
package com.alnonia.masterzuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alnonia.masterzuo.abs.ui.RegionUI;
import com.alnonia.masterzuo.abs.ui.SignUpPwdUI;
import com.alnonia.masterzuo.abs.ui.SignUpUI;
import com.alnonia.masterzuo.api.ApiManager;
import com.alnonia.masterzuo.api.UserManager;
import com.alnonia.masterzuo.app.WebUI;
import com.alnonia.masterzuo.app.main.HomeActivity_;
import com.alnonia.masterzuo.app.main.membercenter.ChangePasswordActivity_;
import com.alnonia.masterzuo.app.main.membercenter.CheckMobileActivity_;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity_;
import com.alnonia.masterzuo.app.main.membercenter.LoginActivity_;
import com.alnonia.masterzuo.app.main.membercenter.PasswordResetActivity_;
import com.alnonia.masterzuo.app.main.membercenter.SettingActivity_;
import com.alnonia.masterzuo.base.BaseActivity;
import com.alnonia.masterzuo.databinding.ActivityCheckMobileBinding;
import com.alnonia.masterzuo.databinding.ActivityGetUserCustomerBinding;
import com.alnonia.masterzuo.databinding.ActivityLoginBinding;
import com.alnonia.masterzuo.databinding.ActivityMainHomeBinding;
import com.alnonia.masterzuo.dialog.SimpleDialog;
import com.alnonia.masterzuo.dialog.UpdateDialog;
import com.alnonia.masterzuo.viewmodel.main.MainViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.CheckMobileViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.GetUserCustomerViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.LoginViewModel;
import com.alnonia.masterzuo.viewmodel.main.membercenter.MemberCenterViewModel;
import com.alnonia.masterzuo.widget.callback_dialog.CallBackDialog;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/** Log in, pick a customer, sign up, passwords, settings, update, web page, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * A new server for each test; its state() holds the SMS codes it sent and the users it stores.
     */
    private ShopServer server;
    private HomeActivity_ home;
    private MainViewModel main;

    @Before
    public void setUp() {
        server = TestShop.start();
        home = TestShop.open(HomeActivity_.intent(RuntimeEnvironment.getApplication()).get());
        // The home screen's view model holds the page view models and the boss flag the tests
        // read.
        main = (MainViewModel) ((ActivityMainHomeBinding) home.getBinding()).getViewModel();
    }

    @After
    public void tearDown() {
        TestShop.close();
        // Clearing before stop removes stored login data such as "num" and "user_info"; commit
        // writes synchronously, so nothing remains for the next test.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().clear().commit();
        TestShop.stop();
    }

    private MemberCenterViewModel memberCenter() {
        // The member centre page is looked up by its index in the main view model's list.
        return (MemberCenterViewModel) main.viewModels.get(MainViewModel.PAGE_MEMBER_CENTER);
    }

    /**
     * Depth-first, with a parent before its children, so the list follows layout order; the
     * helpers rely on index 0 being the account field and index 1 the password field. Results are
     * appended to found, which is also returned.
     */
    private static <T extends View> List<T> all(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The member centre's settings icon, as the home screen shows it. */
    private void tapSettingsIcon() {
        // The member centre tab is opened first, and then its settings entry is pressed by its
        // label.
        TestShop.tap(home.findViewById(R.id.home_menu_member_center));
        TestShop.press(TestShop.text(home.getWindow().getDecorView(), "设置"));
    }

    /** The login screen as the member centre opens it for a logged-out user. */
    private BaseActivity loginScreen() {
        tapSettingsIcon();
        // For a logged-out user, the settings entry starts LoginActivity_ from home; that intent
        // is opened as the login screen.
        return TestShop.open(TestShop.next(home, LoginActivity_.class));
    }

    /** The sign-up form as the login screen opens it, filled in for a new shop at the address. */
    private SignUpUI signUpForm(BaseActivity login, String address) {
        TestShop.tap(login.getBinding().getRoot(), "注册");
        // The sign-up form comes from the login screen's register text; name, address and phone
        // are filled so that only region, code and agreement remain.
        SignUpUI signUp = TestShop.open(TestShop.next(login, SignUpUI.class));
        ((EditText) signUp.findViewById(R.id.sign_name)).setText("新店");
        ((EditText) signUp.findViewById(R.id.sign_address)).setText(address);
        ((EditText) signUp.findViewById(R.id.sign_phone)).setText("13912345678");
        return signUp;
    }

    /** The password fields that the screen shows. */
    private static int shownFields(Activity screen) {
        int shown = 0;
        for (EditText field : all(screen.getWindow().getDecorView(), EditText.class, new ArrayList<>())) {
            shown += field.isShown() ? 1 : 0;
        }
        return shown;
    }

    private static LoginViewModel model(BaseActivity login) {
        return ((ActivityLoginBinding) login.getBinding()).getViewModel();
    }

    /** The login screen filled in and sent. */
    private LoginViewModel login(String name, String password) {
        BaseActivity login = loginScreen();
        View root = login.getBinding().getRoot();
        List<EditText> fields = all(root, EditText.class, new ArrayList<>());
        fields.get(0).setText(name);
        fields.get(1).setText(password);
        // Idling the main looper lets text changes reach the view model, which enables the button
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        TestShop.tap(TestShop.find(root, Button.class));
        return model(login);
    }

    private Activity loggedIn(String name, String password) {
        login(name, password);
        Activity login = TestShop.last();
        // A successful login finishes the login screen, so waiting on isFinishing waits for the
        // server's answer.
        TestShop.await(login::isFinishing);
        return login;
    }

    private static CallBackDialog latestDialog() {
        return (CallBackDialog) ShadowDialog.getLatestDialog();
    }

    /** Settings as the member centre opens them; the screen. */
    private Activity settings() {
        tapSettingsIcon();
        return TestShop.open(TestShop.next(home, SettingActivity_.class));
    }

    private static SimpleDialog simpleDialog(Activity activity) {
        // Returns the first SimpleDialog fragment or null, so await can poll it until the dialog
        // appears.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof SimpleDialog) return (SimpleDialog) f;
        }
        return null;
    }

    @Test
    public void aCustomerLogsInAndTheHomeScreenShowsHim() {
        // The seeded "boss" account has role customerBoss; home sets isBoss, and preference "num"
        // keeps the login name.
        loggedIn("boss", "123456");
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("customerBoss", UserManager.getInstance().getLocalUer().getROLE_CODE());
        TestShop.await(() -> "王老板".equals(memberCenter().sysuserName.get()));
        assertTrue(main.isBoss.get());
        assertEquals("boss", PreferenceManager.getDefaultSharedPreferences(home).getString("num", null));
    }

    @Test
    public void thePasswordIsSentInTheRequestBodyAndNotInItsAddress() throws Exception {
        // the address and the body of each login request
        List<String[]> logins = new ArrayList<>();
        // Port 0 picks a free port. Every request gets 404 with no body (-1), so the login fails;
        // only URIs containing "login" are recorded.
        HttpServer recorder = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        recorder.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (exchange.getRequestURI().toString().contains("login")) {
                logins.add(new String[] {exchange.getRequestURI().toString(), body});
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        recorder.start();
        System.setProperty(ApiManager.BASE_URL_PROPERTY, "http://127.0.0.1:" + recorder.getAddress().getPort() + "/");
        // the user manager takes its client from the address as the app starts
        ReflectionHelpers.setStaticField(UserManager.class, "userManager", null);
        UserManager.init(RuntimeEnvironment.getApplication());
        try {
            login("boss", "123456");
            TestShop.await(() -> !logins.isEmpty());
        } finally {
            System.setProperty(ApiManager.BASE_URL_PROPERTY, server.baseUrl());
            recorder.stop(0);
        }
        // The password must be absent from the URI and present in the form body as
        // passWord=123456.
        assertFalse(logins.get(0)[0].contains("123456"));
        assertTrue(logins.get(0)[1].contains("passWord=123456"));
    }

    @Test
    public void aWrongPasswordOrEmptyFieldIsAnsweredAndNothingIsLoggedIn() {
        login("boss", "654321");
        Activity login = TestShop.last();
        // A wrong password shows a FAIL dialog, and the login screen stays open.
        TestShop.await(() -> latestDialog() != null && latestDialog().getStyle() == CallBackDialog.Style.FAIL);
        assertEquals("密码错误", latestDialog().getTitle());
        assertFalse(UserManager.getInstance().isLogin());
        assertFalse(login.isFinishing());

        View root = ((BaseActivity) login).getBinding().getRoot();
        List<EditText> fields = all(root, EditText.class, new ArrayList<>());
        // The clear control is looked up by text inside the password field's parent; an empty
        // password disables the login button.
        TestShop.press(TestShop.text((View) fields.get(1).getParent(), "清除"));
        assertEquals("", fields.get(1).getText().toString());
        assertFalse(TestShop.find(root, Button.class).isEnabled());
    }

    @Test
    public void theFifthWrongPasswordInARowLocksTheLoginButtonWithItsMessage() {
        BaseActivity login = loginScreen();
        View root = login.getBinding().getRoot();
        List<EditText> fields = all(root, EditText.class, new ArrayList<>());
        Button button = TestShop.find(root, Button.class);
        fields.get(0).setText("boss");
        // Five different wrong passwords, 654321 to 654325. ShadowDialog.reset before each tap
        // makes the await wait for that attempt's dialog, not the previous one.
        for (int i = 1; i <= 5; i++) {
            fields.get(1).setText("65432" + i);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(button.isEnabled());
            ShadowDialog.reset();
            TestShop.tap(button);
            TestShop.await(() -> latestDialog() != null && latestDialog().getStyle() == CallBackDialog.Style.FAIL);
        }
        assertEquals("密码错误次数过多,请找回密码.", latestDialog().getTitle());
        assertFalse(button.isEnabled());
        assertFalse(UserManager.getInstance().isLogin());
        // the button stays off until another account is typed
        fields.get(1).setText("123456");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(button.isEnabled());
        fields.get(0).setText("clerk");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());
    }

    @Test
    public void aSalesmanPicksTheCustomerHeActsForAndReachesTheHomeScreen() {
        Activity login = loggedIn("sales", "123456");
        Intent pick = TestShop.next(login, GetUserCustomerActivity_.class);
        // A FROM_EXTRA of 1 (the default given is 0) shows that the picker intent carries the
        // extra.
        assertEquals(1, pick.getIntExtra(GetUserCustomerActivity_.FROM_EXTRA, 0));
        Activity picker = TestShop.open(pick);
        GetUserCustomerViewModel model = ((ActivityGetUserCustomerBinding) ((BaseActivity) picker).getBinding()).getViewModel();
        // Waits until the server's three customers are listed.
        TestShop.await(() -> model.viewModels.size() == 3);
        View screen = picker.getWindow().getDecorView();
        TestShop.tap(TestShop.row(screen, "阳光超市"));
        TestShop.tap(screen, "确定");

        // Confirming a row starts home, finishes the picker and stores that customer's name and ID
        // 1002 on the local user.
        TestShop.next(picker, HomeActivity_.class);
        assertTrue(picker.isFinishing());
        assertEquals("阳光超市", UserManager.getInstance().getLocalUer().getCustomerName());
        assertEquals("1002", UserManager.getInstance().getLocalUer().getCustomerID());
        TestShop.await(() -> "阳光超市".equals(memberCenter().accountType.get()));
    }

    @Test
    public void aSalesmanWithoutCustomerIsSentBackToPickOne() {
        Activity login = loggedIn("sales", "123456");
        // The picker intent is taken but never opened, so the salesman is still without a
        // customer.
        TestShop.next(login, GetUserCustomerActivity_.class);
        // he leaves the list without picking: the home screen asks again, once
        TestShop.tap(home.findViewById(R.id.home_menu_member_center));
        TestShop.pull(TestShop.text(home.getWindow().getDecorView(), "我的订单"));
        // The home screen starts the picker again with FROM_EXTRA 1, and the null check proves it
        // starts no second one.
        assertEquals(1, TestShop.next(home, GetUserCustomerActivity_.class).getIntExtra(GetUserCustomerActivity_.FROM_EXTRA, 0));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aNewAccountSignsUpWithAnSmsCodeAndLogsIn() {
        BaseActivity login = loginScreen();
        SignUpUI signUp = signUpForm(login, "体育西路1号");

        TestShop.tap(signUp.findViewById(R.id.sign_area));
        // The area field starts RegionUI for a result; each page tap then moves to the next level.
        Intent regionIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        assertEquals(RegionUI.class.getName(), regionIntent.getComponent().getClassName());
        Activity region = TestShop.open(regionIntent);
        View pages = TestShop.find(region.getWindow().getDecorView(), ViewPager.class);
        for (String place : new String[] {"广东省", "广州市", "天河区"}) {
            TestShop.tap(TestShop.row(TestShop.text(pages, place), place));
            // Frames are advanced so that the pager shows the next level before its row is looked
            // up.
            TestShop.frames(pages.getRootView());
        }
        assertTrue(region.isFinishing());
        // The region screen's result code and intent are handed back to the sign-up form, which
        // shows the three names joined.
        shadowOf(signUp).receiveResult(regionIntent, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertEquals("广东省广州市天河区", ((TextView) signUp.findViewById(R.id.sign_area)).getText().toString());

        TestShop.tap(signUp.findViewById(R.id.sign_code_send));
        // The server stores each sent code under "sms:" plus the phone number; the test types in
        // the code it sent.
        TestShop.await(() -> server.state().smsCodes.containsKey("sms:13912345678"));
        ((EditText) signUp.findViewById(R.id.sign_code)).setText(server.state().smsCodes.get("sms:13912345678"));
        TestShop.tap(signUp.findViewById(R.id.sign_up_agreement_select));
        TestShop.tap(signUp.findViewById(R.id.sign_next));
        Intent pwdIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        Activity pwd = TestShop.open(pwdIntent);
        assertEquals(SignUpPwdUI.class, pwd.getClass());
        ((EditText) pwd.findViewById(R.id.sign_pwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.sign_pwd_again)).setText("abc123");
        TestShop.tap(pwd.findViewById(R.id.sign_up));
        // The password screen finishes with RESULT_OK once the account is created.
        TestShop.await(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());

        login.finish();
        loggedIn("13912345678", "abc123");
        // The new account logs in with the phone and password, and its customer name is the shop
        // name from the form.
        assertEquals("新店", UserManager.getInstance().getLocalUer().getCustomerName());
    }

    @Test
    public void aForgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        BaseActivity login = loginScreen();
        // The phone typed on the login screen is carried into the check screen.
        all(login.getBinding().getRoot(), EditText.class, new ArrayList<>()).get(0).setText("13800000001");
        TestShop.tap(login.getBinding().getRoot(), "忘记密码");
        Activity check = TestShop.open(TestShop.next(login, CheckMobileActivity_.class));
        CheckMobileViewModel checkModel = ((ActivityCheckMobileBinding) ((BaseActivity) check).getBinding()).getViewModel();
        assertEquals("13800000001", ((EditText) check.findViewById(R.id.et_phone_number)).getText().toString());
        EditText code = check.findViewById(R.id.et_sms_code);
        // Code 0000 is typed before a code is sent; once sending disables the send button, next
        // rejects it.
        code.setText("0000");
        TestShop.tap(check.findViewById(R.id.tv_check_mobile_code));
        TestShop.await(() -> !checkModel.canSendVerificationCode.get());
        TestShop.tap(check.findViewById(R.id.btn_next));
        assertEquals("输入的短信验证码不正确.", latestDialog().getTitle());
        // the right code does not reset the password of another number than the one it went to
        EditText phone = check.findViewById(R.id.et_phone_number);
        phone.setText("13800000002");
        // A real code sent to ...001, used with ...002, is refused, and no screen starts.
        code.setText(server.state().smsCodes.get("sms:13800000001"));
        ShadowDialog.reset();
        TestShop.tap(check.findViewById(R.id.btn_next));
        assertNull(shadowOf(check).getNextStartedActivity());
        assertEquals("输入的短信验证码不正确.", latestDialog().getTitle());
        // With the number the code was sent to, next opens the password screen.
        phone.setText("13800000001");
        TestShop.tap(check.findViewById(R.id.btn_next));

        // the reset screen asks for the new password twice, not for the old one
        Activity change = TestShop.open(TestShop.next(check, ChangePasswordActivity_.class));
        // Index 0 is the hidden old-password field, so indexes 1 and 2 hold the new password and
        // its repeat.
        assertEquals(2, shownFields(change));
        List<EditText> fields = all(change.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(1).setText("654321");
        fields.get(2).setText("654321");
        TestShop.tap(change.getWindow().getDecorView(), "确定");
        TestShop.await(change::isFinishing);
        // Finishing the change starts a confirmation screen whose back-to-login text closes it.
        Activity reset = TestShop.open(TestShop.next(change, PasswordResetActivity_.class));
        TestShop.tap(reset.getWindow().getDecorView(), "返回登录");
        assertTrue(reset.isFinishing());

        login.finish();
        // The server stores the new password, which then logs in.
        assertEquals("654321", server.state().userByLogin("boss").password);
        loggedIn("boss", "654321");
    }

    @Test
    public void aChangedPasswordLogsOutAndOnlyTheNewOneWorks() {
        loggedIn("boss", "123456");
        Activity setting = settings();
        TestShop.press(TestShop.text(setting.getWindow().getDecorView(), "设置密码"));
        Activity change = TestShop.open(TestShop.next(setting, ChangePasswordActivity_.class));
        // From settings, the old-password field is shown too, so three fields are counted.
        assertEquals(3, shownFields(change));
        List<EditText> fields = all(change.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        fields.get(0).setText("111111");
        fields.get(1).setText("222222");
        fields.get(2).setText("222222");
        TestShop.tap(change.getWindow().getDecorView(), "确定");
        // A wrong old password, 111111, brings a FAIL dialog and keeps the user logged in.
        TestShop.await(() -> latestDialog() != null && latestDialog().getStyle() == CallBackDialog.Style.FAIL);
        assertEquals("旧密码错误", latestDialog().getTitle());
        assertTrue(UserManager.getInstance().isLogin());

        fields.get(0).setText("123456");
        TestShop.tap(change.getWindow().getDecorView(), "确定");
        // With the right old password, the change and settings screens both finish, the user is
        // logged out and no screen starts.
        TestShop.await(change::isFinishing);
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(shadowOf(change).getNextStartedActivity());

        // The old password is refused; the same screen then logs in with the new one through its
        // login text.
        login("boss", "123456");
        View refused = TestShop.last().getWindow().getDecorView();
        TestShop.await(() -> latestDialog() != null && "密码错误".equals(latestDialog().getTitle()));
        all(refused, EditText.class, new ArrayList<>()).get(1).setText("222222");
        TestShop.tap(refused, "登录");
        TestShop.await(() -> UserManager.getInstance().isLogin());
    }

    @Test
    public void loggingOutFromTheSettingsReturnsTheAppToItsLoggedOutState() {
        loggedIn("boss", "123456");
        TestShop.await(() -> "王老板".equals(memberCenter().sysuserName.get()));
        Activity setting = settings();
        TestShop.tap(setting.getWindow().getDecorView(), "退出登录");
        // Logging out asks first through a SimpleDialog fragment on the settings screen.
        SimpleDialog dialog = simpleDialog(setting);
        assertEquals("确定退出?", ((TextView) dialog.getDialog().findViewById(R.id.tv_simple_dialog_content)).getText().toString());
        TestShop.tap(dialog.getDialog().getWindow().getDecorView(), R.id.b_simple_dialog_confirm);

        // Confirming finishes settings, clears the login and "user_info", resets the member centre
        // name and isBoss, and settings leads to login again.
        assertTrue(setting.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertNull(PreferenceManager.getDefaultSharedPreferences(home).getString("user_info", null));
        assertEquals("请登录", memberCenter().sysuserName.get());
        assertFalse(main.isBoss.get());
        tapSettingsIcon();
        TestShop.next(home, LoginActivity_.class);
    }

    @Test
    public void theSettingsShowTheSignPhoneAndAnUpdateIsDownloadedFromTheServersAddress() {
        // The "boss2" account has sign phone 13900000002; the wait covers its loading, and each
        // value must share its row with its label.
        loggedIn("boss2", "123456");
        Activity setting = settings();
        View screen = setting.getWindow().getDecorView();
        // the sign-off phone and the version stand in the rows that open them
        TestShop.await(() -> all(screen, TextView.class, new ArrayList<>()).stream()
                .anyMatch(t -> "13900000002".equals(t.getText().toString())));
        assertEquals(TestShop.text(screen, "签收短信接收").getParent(), TestShop.text(screen, "13900000002").getParent());
        View update = (View) TestShop.text(screen, "检查更新").getParent();
        assertEquals(update, TestShop.text(screen, "当前版本：1.0.0").getParent());

        // FileProvider keeps the roots of the first data directory it saw (an earlier test's)
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // Tapping the update row asks the server and offers version 1.0.1 in a dialog whose
        // confirm starts the download.
        TestShop.tap(update);
        TestShop.await(() -> simpleDialog(setting) != null);
        SimpleDialog offer = simpleDialog(setting);
        assertEquals("检测到新版本1.0.1", ((TextView) offer.getDialog().findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        TestShop.tap(offer.getDialog().getWindow().getDecorView(), R.id.b_simple_dialog_confirm);

        // the home screen downloads it and hands it to the installer
        TestShop.await(() -> shadowOf(home).peekNextStartedActivity() != null);
        // Home starts an ACTION_VIEW intent with the package-archive MIME type once the file is in
        // its cache directory.
        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(home.getCacheDir(), UpdateDialog.APK_NAME);
        assertTrue(apk.length() > 0);
        // Idling lets the update dialog's removal finish before its tag is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(MainViewModel.UPDATE_APP));
    }

    @Test
    public void theWebPageFollowsThePagesTitleAndTheCompletionAddressClosesIt() {
        loggedIn("boss", "123456");
        Activity setting = settings();
        TestShop.press(TestShop.text(setting.getWindow().getDecorView(), "软件平台协议"));
        Intent intent = TestShop.next(setting, WebUI.class);
        Activity web = TestShop.open(intent);
        android.webkit.WebView view = TestShop.find(web.getWindow().getDecorView(), android.webkit.WebView.class);
        ShadowWebView shadow = shadowOf(view);
        // The web screen loads the URL from its IN_URL extra.
        assertEquals(intent.getStringExtra(WebUI.IN_URL), shadow.getLastLoadedUrl());
        // A page title from the chrome client becomes the activity title.
        shadow.getWebChromeClient().onReceivedTitle(view, "用户协议");
        assertEquals("用户协议", web.getTitle().toString());
        assertFalse(web.isFinishing());
        // A URL with the done query finishes the screen with RESULT_OK.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "https://www.baidu.com/?done");
        assertTrue(web.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(web).getResultCode());
    }

    @Test
    public void aLoginWithoutTheServerSaysTheNetworkFailed() {
        // With the server stopped, the login fails with the network message, and no user is logged
        // in.
        TestShop.stop();
        login("boss", "123456");
        TestShop.await(() -> latestDialog() != null && latestDialog().getStyle() == CallBackDialog.Style.FAIL);
        assertEquals("网络开小差啦~", latestDialog().getTitle());
        assertFalse(UserManager.getInstance().isLogin());
    }

    @Test
    public void aMunicipalityEndsAtItsCityAndSignUpNeedsTheAgreementAndTheRightCode() {
        BaseActivity login = loginScreen();
        SignUpUI signUp = signUpForm(login, "长安街1号");
        TestShop.tap(signUp.findViewById(R.id.sign_area));
        Intent regionIntent = shadowOf(signUp).getNextStartedActivityForResult().intent;
        Activity region = TestShop.open(regionIntent);
        View pages = TestShop.find(region.getWindow().getDecorView(), ViewPager.class);
        // On the province page, this name leads to a city page showing the same name.
        TestShop.tap(TestShop.row(TestShop.text(pages, "北京市"), "北京市"));
        TestShop.frames(pages.getRootView());
        // the city page shows the city of the same name
        TestShop.tap(TestShop.row(TestShop.text(pages, "北京市"), "北京市"));
        assertTrue(region.isFinishing());
        shadowOf(signUp).receiveResult(regionIntent, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        assertEquals("北京市北京市", ((TextView) signUp.findViewById(R.id.sign_area)).getText().toString());

        ((EditText) signUp.findViewById(R.id.sign_code)).setText("0000");
        // Next without the agreement is refused with a toast.
        TestShop.tap(signUp.findViewById(R.id.sign_next));
        assertEquals("请同意配货易软件平台协议", ShadowToast.getTextOfLatestToast());
        TestShop.tap(signUp.findViewById(R.id.sign_up_agreement_select));
        TestShop.tap(signUp.findViewById(R.id.sign_next));
        // With the agreement, next opens the password screen even though the code is wrong; the
        // code is checked only at sign-up.
        Activity pwd = TestShop.open(shadowOf(signUp).getNextStartedActivityForResult().intent);
        ((EditText) pwd.findViewById(R.id.sign_pwd)).setText("abc123");
        ((EditText) pwd.findViewById(R.id.sign_pwd_again)).setText("abc124");
        // Mismatched passwords are refused with a toast before anything is sent.
        TestShop.tap(pwd.findViewById(R.id.sign_up));
        assertEquals("2次密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pwd.findViewById(R.id.sign_pwd_again)).setText("abc123");
        TestShop.tap(pwd.findViewById(R.id.sign_up));
        // Matching passwords with the wrong code get the code error, the screen stays open and the
        // server stores no user for the phone.
        TestShop.await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());
        assertNull(server.state().userByLogin("13912345678"));
    }
}
