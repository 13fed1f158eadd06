// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Accounts: login, SMS codes, registration, passwords, the salesman's customers, merchant binding,
 * messages and the app version.
 *
 * Shapes (keys = the Java member names of the app's models):
 * login: data = LocalUser {CUS_ID, SYSUSER_ID, ACCOUNT_TYPE, ROLE_CODE, TOTAL_SCORE, ...};
 * sendSms: top-level SMS_RES_MESSAGE, SMS_SUCCESS_COUNT, RANDOM;
 * getUserCustomer: data {rows: [{customer_id, customer_name, fd_company_id}]};
 * queryMessagesUnreadNum: data [{count_num}];
 * queryMessages: data {rows: [{FD_ID, FD_NAME, FD_CREATE_TIME, FD_ORDER_ID, FD_URL, FD_CONTENT}]};
 * getAppVersion: data {APP_FORCE, APP_VER, APP_DESC, APP_LINK_PATH}.
 */
class AccountApi {
  private static final String USER = "system/UserMobileTran.do";
  private static final String CUSTOMER = "shop/CustomerInfoMobileTran.do";

  private final State st;

  AccountApi(ShopServer s) {
    st = s.st();
    s.route(USER, "login", this::login);
    s.route(USER, "sendSms", this::sendSms);
    s.route(USER, "register", this::register);
    s.route(USER, "updatePass", this::updatePass);
    s.route(USER, "queryMessagesUnreadNum", this::unread);
    s.route(USER, "queryMessages", this::messages);
    s.route(USER, "getAppVersion", this::appVersion);
    s.route(CUSTOMER, "getUserCustomer", this::userCustomers);
    s.route(CUSTOMER, "inviteCodeBindAgent", this::bindMerchant);
  }

  private Object login(Req r) {
    String name = r.s("userName").trim();
    String password = r.s("passWord");
    if (name.isEmpty() || password.isEmpty()) return Envelope.fail("请输入用户名和密码");
    State.User u = st.userByLogin(name);
    if (u == null) return Envelope.fail(100, "该用户不存在");
    if (!password.equals(u.password)) {
      // The stand-in's own rule: from the fifth wrong password in a row, 3001 until a right one.
      int wrong = wrongInARow.merge(u.id, 1, Integer::sum);
      return wrong >= 5 ? Envelope.fail(3001, "密码错误次数过多") : Envelope.fail(101, "密码错误");
    }
    wrongInARow.remove(u.id);
    return Envelope.okMsg("登录成功", localUser(u));
  }

  /** Wrong passwords in a row, per account id. */
  private final Map<String, Integer> wrongInARow = new HashMap<>();

  /** The LocalUser the app stores after login. */
  JsonObject localUser(State.User u) {
    JsonObject o = new JsonObject();
    State.Customer c = st.customer(u.cusId);
    o.addProperty("SYSUSER_ID", u.id);
    o.addProperty("SYSUSER_ACCOUNT", u.account);
    o.addProperty("SYSUSER_NAME", u.name);
    o.addProperty("SYSUSER_SEX", u.sex);
    o.addProperty("SYSUSER_MOBILE", u.mobile);
    o.addProperty("SYSUSER_COMPANYID", u.companyId);
    o.addProperty("ACCOUNT_TYPE", u.accountType);
    o.addProperty("ROLE_CODE", u.roleCode);
    o.addProperty("DEPART_ID", u.departId);
    o.addProperty("DEPART_NAME", u.departName);
    String companyName = null;
    String companyPath = null;
    for (State.Customer x : st.customers) {
      if (x.companyId != null && x.companyId.equals(u.companyId)) {
        companyName = x.companyName;
        companyPath = x.companyPath;
        break;
      }
    }
    o.addProperty("COMPANY_NAME", companyName);
    o.addProperty("COMPANY_PATH", companyPath);
    if (c != null) {
      o.addProperty("CUS_ID", c.id);
      o.addProperty("CUS_CODE", c.code);
      o.addProperty("CUS_NAME", c.name);
      o.addProperty("CUS_TYPE", c.type);
      State.Merchant m = st.merchant(c.relatedMerchant);
      o.addProperty("fd_merchant_is_related", m != null ? 1 : 0);
      o.addProperty("fd_merchant_type", c.merchantType);
      o.addProperty("fd_merchant_invite_code", m != null ? m.inviteCode : "");
      o.addProperty("TOTAL_SCORE", st.score(c.id));
    } else {
      o.addProperty("fd_merchant_is_related", 0);
      o.addProperty("fd_merchant_type", 0);
      o.addProperty("TOTAL_SCORE", 0);
    }
    State.Wallet w = u.wallet;
    if ("open".equals(w.state)) {
      if ("company".equals(w.kind)) {
        o.addProperty("COMPANY_ACCOUNT", w.account);
      } else if ("individual".equals(w.kind)) {
        o.addProperty("INDIVIDUAL_ACCOUNT", w.account);
      } else {
        o.addProperty("PERSON_ACCOUNT", w.account);
      }
    }
    return o;
  }

  static boolean isMobile(String m) {
    return m != null && m.matches("1\\d{10}");
  }

  private Object sendSms(Req r) {
    String mobile = r.s("mobile").trim();
    if (!isMobile(mobile)) return Envelope.fail("手机号码格式不正确");
    String code = st.newSmsCode("sms:" + mobile);
    JsonObject o = Envelope.okMsg("验证码已发送", null);
    o.addProperty("SMS_RES_MESSAGE", "发送成功");
    o.addProperty("SMS_SUCCESS_COUNT", "1");
    o.addProperty("RANDOM", code);
    return o;
  }

  private Object register(Req r) {
    String name = r.s("userName").trim();
    String mobile = r.s("mobile").trim();
    String captcha = r.s("captcha").trim();
    String address = r.s("address").trim();
    String password = r.s("password");
    if (name.isEmpty()) return Envelope.fail("请填写店铺名称");
    if (!isMobile(mobile)) return Envelope.fail("手机号码格式不正确");
    if (!st.checkSmsCode("sms:" + mobile, captcha)) return Envelope.fail("验证码错误");
    if (password.length() < 6) return Envelope.fail("密码至少6位");
    if (st.userByLogin(mobile) != null) return Envelope.fail("该手机号已注册");
    st.smsCodes.remove("sms:" + mobile);

    State.Customer c = new State.Customer();
    c.id = st.nextId();
    c.code = "C" + c.id;
    c.name = name;
    c.type = "1";
    c.companyId = "100";
    for (State.Customer x : st.customers) {
      if ("100".equals(x.companyId)) {
        c.companyName = x.companyName;
        c.companyPath = x.companyPath;
        break;
      }
    }
    c.merchantType = 3;
    if (!address.isEmpty()) {
      State.Address a = new State.Address();
      a.id = st.nextId();
      a.name = name;
      a.phone = mobile;
      a.addr = address;
      a.state = 1;
      c.addresses.add(a);
    }
    State.BillOrg b = new State.BillOrg();
    b.id = "B" + c.id;
    b.name = name;
    b.isDefault = "1";
    c.billOrgs.add(b);
    st.customers.add(c);

    State.User u = new State.User();
    u.id = st.nextId();
    u.account = mobile;
    u.mobile = mobile;
    u.password = password;
    u.name = name;
    u.sex = "1";
    u.companyId = c.companyId;
    u.accountType = "20";
    u.roleCode = "customerBoss";
    u.cusId = c.id;
    u.departName = name;
    st.users.add(u);
    return Envelope.okMsg("注册成功", null);
  }

  private Object updatePass(Req r) {
    String type = r.s("TYPE");
    String newPwd = r.s("NEW_PASSWORD");
    String confirm = r.s("CONFIRM_PASSWORD");
    if (newPwd.length() < 6) return Envelope.fail("新密码至少6位");
    if (!newPwd.equals(confirm)) return Envelope.fail("两次输入的密码不一致");
    State.User u;
    if ("2".equals(type)) {
      String mobile = r.s("MOBILE");
      u = st.userByLogin(mobile);
      if (u == null || !mobile.equals(u.mobile)) return Envelope.fail("该手机号未注册");
      // The code itself is checked by the app; a reset needs one sent to this phone.
      if (st.smsCodes.remove("sms:" + mobile) == null) return Envelope.fail("请先获取短信验证码");
    } else if ("1".equals(type)) {
      u = st.user(r.str("SYSUSER_ID"));
      if (u == null) return Envelope.fail("用户不存在");
      if (!r.s("OLD_PASSWORD").equals(u.password)) return Envelope.fail(3001, "旧密码错误");
    } else {
      return Envelope.fail("TYPE 参数错误");
    }
    u.password = newPwd;
    JsonObject o = Envelope.okMsg("密码已修改", null);
    o.addProperty("updatePass", "success");
    o.addProperty("TYPE", type);
    o.addProperty("SYSUSER_ID", u.id);
    o.addProperty("MOBILE", u.mobile);
    o.addProperty("time", State.now());
    return o;
  }

  private List<State.Message> messagesFor(String id, String type) {
    List<State.Message> list = new ArrayList<>();
    if (id == null) return list;
    for (State.Message m : st.messages) {
      if (type != null && !type.isEmpty() && !type.equals(m.type)) continue;
      if (id.equals(m.userId)) list.add(m);
    }
    return list;
  }

  private Object unread(Req r) {
    String type = r.str("message_type");
    int n = 0;
    for (State.Message m : messagesFor(r.str("user_id"), type)) if (!m.read) n++;
    JsonObject row = new JsonObject();
    row.addProperty("count_num", n);
    row.addProperty("message_type", type);
    JsonArray data = new JsonArray();
    data.add(row);
    return Envelope.ok(data);
  }

  private Object messages(Req r) {
    List<State.Message> list = messagesFor(r.str("user_id"), r.str("message_type"));
    Collections.sort(list, (a, b) -> b.time.compareTo(a.time));
    List<JsonObject> rows = new ArrayList<>();
    for (State.Message m : list) {
      JsonObject o = new JsonObject();
      o.addProperty("FD_ID", m.id);
      o.addProperty("FD_NAME", m.name);
      o.addProperty("FD_TYPE", m.type);
      o.addProperty("FD_CREATE_TIME", m.time);
      o.addProperty("FD_ORDER_ID", m.orderId);
      o.addProperty("FD_URL", ShopServer.abs(r, m.url));
      o.addProperty("FD_CONTENT", m.content);
      o.addProperty("FD_IS_READ", m.read ? "1" : "0");
      rows.add(o);
      // Listing them counts as reading them (the app has no separate call).
      m.read = true;
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object appVersion(Req r) {
    if (!"2".equals(r.s("APP_TYPE"))) return Envelope.fail("暂无该类型客户端");
    JsonObject o = new JsonObject();
    o.addProperty("APP_VER", st.appVersion.ver);
    o.addProperty("APP_FORCE", st.appVersion.force);
    o.addProperty("APP_DESC", st.appVersion.desc);
    o.addProperty("APP_LINK_PATH", ShopServer.abs(r, st.appVersion.link));
    return Envelope.ok(o);
  }

  private Object userCustomers(Req r) {
    State.User u = st.userByLogin(r.str("user_login_name"));
    if (u == null) return Envelope.fail("用户不存在");
    List<String> ids = new ArrayList<>(u.customers);
    if (ids.isEmpty() && u.cusId != null) ids.add(u.cusId);
    String search = r.s("customer_name").trim();
    List<JsonObject> rows = new ArrayList<>();
    for (String id : ids) {
      State.Customer c = st.customer(id);
      if (c == null) continue;
      if (!search.isEmpty() && !c.name.contains(search) && !c.code.contains(search)) continue;
      JsonObject o = new JsonObject();
      o.addProperty("customer_id", c.id);
      o.addProperty("customer_code", c.code);
      o.addProperty("customer_name", c.name);
      o.addProperty("fd_company_id", c.companyId);
      rows.add(o);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object bindMerchant(Req r) {
    State.Customer c = st.customer(r.cusId());
    State.User u = st.user(r.userId());
    if (c == null || u == null) return Envelope.fail("用户或客户不存在");
    if (!u.isBoss() || !c.id.equals(u.cusId)) return Envelope.fail("只有店主可以绑定");
    if (c.merchantType != 3) return Envelope.fail("当前客户不能绑定经销商");
    if (c.relatedMerchant != null) return Envelope.fail("已绑定经销商");
    String code = r.s("invite_code").trim();
    for (State.Merchant m : st.merchants) {
      if (m.inviteCode.equalsIgnoreCase(code)) {
        c.relatedMerchant = m.id;
        return Envelope.okMsg("已绑定" + m.name, null);
      }
    }
    return Envelope.fail("邀请码无效");
  }
}
