/*
 * Keeps the signed-in user for the whole app as one instance that init creates and getInstance
 * returns. Login and password requests go through MemberCenterClient on an io thread, and their
 * results come back on the main thread. The handlers loginResponse, changePasswordResponse and
 * errorResponse turn those results into posts on a private EventBus, which listeners join through
 * registerChanged. The current LocalUser is held in a field and also stored as JSON in the default
 * SharedPreferences, and getLocalUer reloads it from there when the field is empty. The same
 * preferences hold the account name and a Credit as JSON.
 */
package com.alnonia.masterzuo.api;

import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.f2prateek.rx.preferences.Preference;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.alnonia.masterzuo.api.client.MemberCenterClient;
import com.alnonia.masterzuo.app.main.membercenter.GetUserCustomerActivity;
import com.alnonia.masterzuo.app.main.membercenter.LoginActivity_;
import com.alnonia.masterzuo.event.RequestErrorEvent;
import com.alnonia.masterzuo.event.UserEvent;
import com.alnonia.masterzuo.model.membercenter.ChangePassword;
import com.alnonia.masterzuo.model.membercenter.Credit;
import com.alnonia.masterzuo.model.membercenter.GetUserCustomer;
import com.alnonia.masterzuo.model.membercenter.LocalUser;
import com.alnonia.masterzuo.model.membercenter.Login;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserManager {
  public static final String TAG = "YoungDroid"; // 默认TAG
  /**
   * Set once by init. getInstance returns null until init has run, so checkSign and every other
   * caller need init to have run first.
   */
  private static UserManager userManager;
  private Context context;
  /**
   * This is its own bus, not EventBus.getDefault(), so only objects passed to registerChanged
   * receive the UserEvent and RequestErrorEvent posts.
   */
  private EventBus eventBus;
  private MemberCenterClient memberCenterClient;
  private Preference<String> preferenceAccount;
  private Preference<String> preferencePassword;
  private Preference<String> preferenceUserInfo;
  private Preference<String> preferenceCredit;
  /**
   * Cached current user. It is null before the first load and after unLogin. Between a login with
   * ACCOUNT_TYPE "10" and selectUserCustomer, it holds a user that has no customer and has not yet
   * been persisted.
   */
  private LocalUser localUser;

  public static void init(Application application) {
    // Later calls keep the first instance.
    if (userManager == null) {
      userManager = new UserManager(application);
    }
  }

  private UserManager(Application application) {
    context = application.getApplicationContext();
    eventBus = new EventBus();
    memberCenterClient = ApiManager.getClient(MemberCenterClient.class);

    RxSharedPreferences rxSharedPreferences =
        RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(application));
    // Keys: num holds the account name and user_info the LocalUser JSON. credit holds the Credit
    // JSON. In this class the password key is only ever deleted.
    preferenceAccount = rxSharedPreferences.getString("num");
    preferencePassword = rxSharedPreferences.getString("password");
    preferenceUserInfo = rxSharedPreferences.getString("user_info");
    preferenceCredit = rxSharedPreferences.getString("credit");
  }

  public static UserManager getInstance() {
    return userManager;
  }

  /**
   * Returns true when signed in. Otherwise it starts LoginActivity_ from the given context and
   * returns false.
   */
  public static boolean checkSign(Context context) {
    if (!getInstance().isLogin()) {
      LoginActivity_.intent(context).start();
      return false;
    }
    return true;
  }

  public void registerChanged(Object instance) {
    eventBus.register(instance);
  }

  public void unRegisterChanged(Object instance) {
    eventBus.unregister(instance);
  }

  public void login(Context context, String username, String password) {
    // An empty username or password returns at once, with no request, dialog or event.
    if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {

      return;
    }

    // The account name is stored before the request goes out, so it stays stored even if login
    // fails. Any saved password is cleared.
    saveUserAccount(username, password);
    // The request runs on Schedulers.io and the result arrives on the main thread. It is handed to
    // DialogSubscriber together with this manager and the progress and success texts.
    Observable.just(memberCenterClient)
        .flatMap(memberCenterClient -> memberCenterClient.login(username, password))
        .map(new RequestCallBack<>())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DialogSubscriber(context, this, "正在登录...", "登录成功", true));
  }

  public void changePassword(Context context, String oldPassword, String newPassword,
      String confirmPassword, String type) {
    if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(
        confirmPassword)) {

      return;
    }

    // Reads localUser's SYSUSER_ID, so localUser must already have been set by a login or by
    // getLocalUer. The mobile argument goes to updatePass as an empty string.
    Observable.just(memberCenterClient).flatMap(
        memberCenterClient -> memberCenterClient.updatePass(localUser.getSYSUSER_ID(), oldPassword,
            newPassword, confirmPassword, type, ""))
        .map(new RequestCallBack<>())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DialogSubscriber(context, this, "正在修改密码...", "修改成功", true));
  }

  public void resetPassword(Context context, String mobile, String newPassword,
      String confirmPassword, String type) {
    if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(
        confirmPassword)) {

      return;
    }

    // A reset identifies the account by mobile alone. The user id and old password go to
    // updatePass as empty strings.
    Observable.just(memberCenterClient)
        .flatMap(memberCenterClient -> memberCenterClient.updatePass("", "", newPassword,
            confirmPassword, type, mobile))
        .map(new RequestCallBack<>())
        .subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new DialogSubscriber(context, this, "正在重置密码...", "重置成功", true));
  }

  /**
   * Finishes a login that loginResponse held back. It attaches the chosen customer, persists the
   * user, then posts LOGIN before SELECTED_USER_CUSTOMER, so listeners see the updated user first.
   * No push alias is set on this path.
   */
  public void selectUserCustomer(GetUserCustomer.DataBean.RowsBean customer) {
    localUser.setCustomer(customer);
    saveUserInfo(new Gson().toJson(localUser));
    eventBus.post(new UserEvent(localUser, UserEvent.LOGIN));
    eventBus.post(new UserEvent(UserEvent.SELECTED_USER_CUSTOMER));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void loginResponse(Login data) {
    if (data != null) {
      localUser = data.getData();
      // For ACCOUNT_TYPE "10" nothing is saved yet: a GetUserCustomerActivity.Event asks for a
      // customer, and selectUserCustomer completes the login. Any other type is persisted,
      // announced with LOGIN and given the account name as its push alias.
      if ("10".equals(localUser.getACCOUNT_TYPE())) {
        eventBus.post(new GetUserCustomerActivity.Event());
      } else {
        saveUserInfo(new Gson().toJson(data.getData()));
        eventBus.post(new UserEvent(localUser, UserEvent.LOGIN));
        setAlias(data.getData().getSYSUSER_ACCOUNT());
      }
    }
  }

  /**
   * Updates the cached user and persists it without posting any event.
   */
  public void refreshUserQzt(String accountID) {
    localUser.INDIVIDUAL_ACCOUNT = accountID;
    saveUserInfo(new Gson().toJson(localUser));
  }

  public void refreshIntegral(int integral) {
    refreshIntegral(integral, true);
  }

  /**
   * With needPost false the new integral is saved silently. The one-argument overload passes true,
   * so listeners get LOGIN and can refresh.
   */
  public void refreshIntegral(int integral, boolean needPost) {
    localUser.integral = integral;
    saveUserInfo(new Gson().toJson(localUser));
    if (needPost) {
      eventBus.post(new UserEvent(localUser, UserEvent.LOGIN));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changePasswordResponse(ChangePassword data) {
    if (data != null) {
      eventBus.post(new UserEvent(UserEvent.CHANGE_PASSWORD));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void errorResponse(RequestErrorEvent event) {
    // Code 3001 becomes LOGIN_PASSWORD_FALSE. Every other RequestErrorEvent is re-posted unchanged
    // on this manager's bus.
    if (event.getCode() != 3001) {
      eventBus.post(event);
    } else {
      eventBus.post(new UserEvent(UserEvent.LOGIN_PASSWORD_FALSE));
    }
  }

  private void saveUserInfo(String info) {
    preferenceUserInfo.set(info);
  }

  private void saveUserAccount(String username, String password) {
    preferenceAccount.set(username);
    preferencePassword.delete();
  }

  /**
   * Clears the user info and credit but keeps the stored account name. It then resets the push
   * alias to an empty string and posts UNLOGIN.
   */
  public void unLogin() {
    Log.e(TAG, "unLogin: ");
    preferenceUserInfo.delete();
    preferenceCredit.delete();
    setAlias("");
    localUser = null;
    eventBus.post(new UserEvent(UserEvent.UNLOGIN));
  }

  /**
   * Returns the field as it stands, with no reload from preferences, so it can be null where
   * getLocalUer would not be.
   */
  public LocalUser getYWYUser() {
    return localUser;
  }

  public LocalUser getLocalUer() {
    // Reloads from the user_info JSON whenever the field is null or has an empty SYSUSER_ID. On
    // both the reload path and the cached path, a user with ACCOUNT_TYPE "10" and no customer
    // triggers CUSTOMER_STATE_ERROR.
    if (localUser == null || TextUtils.isEmpty(localUser.getSYSUSER_ID())) {
      localUser = new Gson().fromJson(preferenceUserInfo.get(), LocalUser.class);
      if (localUser != null && localUser.getCustomer() == null && "10".equals(
          localUser.getACCOUNT_TYPE())) {
        eventBus.post(new UserEvent(UserEvent.CUSTOMER_STATE_ERROR));
      }
    } else if (localUser.getCustomer() == null && "10".equals(localUser.getACCOUNT_TYPE())) {
      eventBus.post(new UserEvent(UserEvent.CUSTOMER_STATE_ERROR));
    }

    // Never returns null. If the stored JSON yields no user, or one without SYSUSER_ID, an empty
    // LocalUser takes its place, and isLogin reads that as signed out.
    if (localUser == null || TextUtils.isEmpty(localUser.getSYSUSER_ID())) {
      localUser = new LocalUser();
    }

    return localUser;
  }

  /**
   * Sets the related flag to 1, stores the code on the cached user and persists it. No event is
   * posted.
   */
  public void saveMerchantCode(String code) {
    localUser.fdMerchantIsRelated = 1;
    localUser.fdMerchantCode = code;
    saveUserInfo(new Gson().toJson(localUser));
  }

  public boolean isBoss() {
    LocalUser user = getLocalUer();
    return (null != user && "customerBoss".equals(user.getROLE_CODE()));
  }

  public boolean canCollection() {
    LocalUser user = getLocalUer();
    // Same boss check as isBoss, and CUS_TYPE must also not be "2".
    return (null != user && "customerBoss".equals(user.getROLE_CODE()) && !"2".equals(
        user.CUS_TYPE));
  }

  public void setCredit(Credit credit) {
    preferenceCredit.set(new Gson().toJson(credit));
  }

  /**
   * Null when no Credit has been stored, or after unLogin has deleted it.
   */
  public Credit getCredit() {
    String jsonCredit = preferenceCredit.get();
    if (!TextUtils.isEmpty(jsonCredit)) {
      return new Gson().fromJson(jsonCredit, Credit.class);
    }
    return null;
  }

  public boolean isLogin() {
    // Because getLocalUer never returns null, the result depends only on SYSUSER_ID being
    // non-empty. Each call may reload from preferences.
    return getLocalUer() != null && !TextUtils.isEmpty(getLocalUer().getSYSUSER_ID());
  }

  private void setAlias(String alias) {
    // Registers the alias with JPush for this device. unLogin passes an empty string here.
    JPushInterface.setAlias(context, 1001, alias);
  }
}
