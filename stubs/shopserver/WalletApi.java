// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The QZT wallet (企账通) and QR collection (收款).
 *
 * wallet: data = abs.data.QZTIndividual: {url} when open (its page), {code 1, FD_NAME..} while an
 * application is reviewed, {code 0, FD_NAME.., FD_REAL_RESULT_COMMONT} when it was refused,
 * {code 0} when there is none. A personal application (saveAccount, once the SMS code and card
 * check out) and an individual-business application (saveIndividuaAccount) both wait for the
 * provider's review (State.reviewWallet, Java only).
 *
 * QR collection orders are paid by the payer through a payment service, so they stay 待付款 until
 * Java code (State.markCollectionPaid) says otherwise.
 */
class WalletApi {
  private static final String ACCOUNT = "api/shop/accountMobileTran.do";
  private static final String QR = "api/shop/qrcodeOrderMobileTran.do";

  private final State st;

  WalletApi(ShopServer s) {
    st = s.st();
    s.route(ACCOUNT, "wallet", this::wallet);
    s.route(ACCOUNT, "registerCode", this::code);
    s.route(ACCOUNT, "saveAccount", this::openPersonal);
    s.route(ACCOUNT, "saveIndividuaAccount", this::applyIndividual);
    s.route(ACCOUNT, "upload", this::upload);
    s.route(QR, "queryPeriodParam", this::period);
    s.route(QR, "createQrcodeOrder", this::create);
    s.route(QR, "payForQrcodeOrder", this::reissue);
    s.route(QR, "listQrcodeOrder", this::list);
  }

  private Object wallet(Req r) {
    State.User u = st.user(r.str("sysuser_id"));
    if (u == null) return Envelope.fail("用户不存在");
    return Envelope.ok(PayApi.walletState(r, u));
  }

  private Object code(Req r) {
    String mobile = r.s("mobile").trim();
    if (!AccountApi.isMobile(mobile)) return Envelope.fail("手机号码格式不正确");
    st.newSmsCode("qzt:" + mobile);
    return Envelope.okMsg("验证码已发送", null);
  }

  private State.User owner(Req r) {
    return st.user(r.str("out_user_id", "user_id", "userID"));
  }

  private Object openPersonal(Req r) {
    State.User u = owner(r);
    if (u == null) return Envelope.fail("用户不存在");
    String name = r.s("real_name").trim();
    String certNo = r.s("cert_no").trim().toUpperCase();
    String card = r.s("bank_card").replace(" ", "");
    String mobile = r.s("mobile").trim();
    if (name.isEmpty()) return Envelope.fail("请填写姓名");
    if (!certNo.matches("\\d{17}[0-9X]")) return Envelope.fail("身份证号码不正确");
    if (!card.matches("\\d{9,19}")) return Envelope.fail("银行卡号不正确");
    State.Wallet w = new State.Wallet();
    String why = pending(r, u, w, mobile);
    if (why != null) return Envelope.fail(why);
    w.kind = "person";
    w.realName = name;
    w.certNo = certNo;
    w.bankCard = card;
    w.mobile = mobile;
    u.wallet = w;
    return Envelope.okMsg("开户申请已提交，请等待审核", null);
  }

  private Object applyIndividual(Req r) {
    State.User u = owner(r);
    if (u == null) return Envelope.fail("用户不存在");
    String mobile = r.s("mobile").trim();
    String[] required = {"real_name", "cert_no", "cret_front", "cretback", "com_name", "individual_certificate",
        "individual_certificate_photo", "organization_address"};
    for (String k : required) if (r.s(k).trim().isEmpty()) return Envelope.fail("请填写完整的开户资料（" + k + "）");
    if (!r.s("cert_no").trim().toUpperCase().matches("\\d{17}[0-9X]")) return Envelope.fail("身份证号码不正确");
    State.Wallet w = new State.Wallet();
    String why = pending(r, u, w, mobile);
    if (why != null) return Envelope.fail(why);
    w.kind = "individual";
    w.realName = r.s("real_name").trim();
    w.certNo = r.s("cert_no").trim().toUpperCase();
    w.cretFront = r.s("cret_front");
    w.cretBack = r.s("cretback");
    w.comName = r.s("com_name").trim();
    w.certificate = r.s("individual_certificate").trim();
    w.certificatePhoto = r.s("individual_certificate_photo");
    w.address = r.s("organization_address").trim();
    w.mobile = mobile;
    u.wallet = w;
    return Envelope.okMsg("开户申请已提交，请等待审核", null);
  }

  /** Why an application is refused (SMS code, wallet state), or null: w is then pending, the code used up. */
  private String pending(Req r, State.User u, State.Wallet w, String mobile) {
    if (!st.checkSmsCode("qzt:" + mobile, r.s("captcha").trim())) return "验证码错误";
    if ("open".equals(u.wallet.state)) return "企账通已开通";
    if ("pending".equals(u.wallet.state)) return "开户申请审核中";
    st.smsCodes.remove("qzt:" + mobile);
    w.state = "pending";
    return null;
  }

  /** Stores the file; getfileurl (top level) is where the server serves it. */
  private Object upload(Req r) {
    byte[] file = r.parts.get("file");
    if (file == null || file.length == 0) return Envelope.fail("请选择图片");
    String name = st.nextId() + ".jpg";
    st.uploads.put(name, file);
    JsonObject o = Envelope.okMsg("上传成功", null);
    o.addProperty("getfileurl", r.base + "upload/" + name);
    return o;
  }

  // ---- QR collection ----

  private Object period(Req r) {
    JsonObject o = new JsonObject();
    o.addProperty("instalments", st.cardPeriod.instalments);
    o.addProperty("minAmount", st.cardPeriod.minAmount);
    o.addProperty("maxAmount", st.cardPeriod.maxAmount);
    return Envelope.ok(o);
  }

  private static String channelName(int c) {
    switch (c) {
      case 4: return "微信";
      case 5: return "支付宝";
      case 6: return "POS刷卡";
      case 8: return "信用卡分期";
      default: return "";
    }
  }

  private JsonObject row(State.Collection c) {
    JsonObject o = new JsonObject();
    o.addProperty("orderNo", c.orderNo);
    o.addProperty("payAmount", c.amount);
    o.addProperty("chargeChannelType", c.channel);
    o.addProperty("pay_channel_name", channelName(c.channel));
    o.addProperty("loanFeeMode", c.loanFeeMode);
    o.addProperty("remark", c.remark);
    o.addProperty("instalments", c.instalments);
    o.addProperty("codeImgUrl", c.status == 2 ? null : c.code);
    o.addProperty("pay_status", c.status);
    o.addProperty("pay_status_name", c.status == 2 ? "已完成" : "待付款");
    o.addProperty("pay_time", c.payTime);
    o.addProperty("created_time", String.valueOf(c.created));
    return o;
  }

  /** What the payer scans: the stand-in payment service's collection link (not http: shown as a QR code). */
  private String qrContent(State.Collection c) {
    return "qztpay://collect?orderNo=" + c.orderNo + "&channel=" + c.channel + "&nonce=" + st.nextId();
  }

  private Object create(Req r) {
    State.User u = st.user(r.userId());
    State.Customer cus = st.customer(r.cusId());
    if (u == null || cus == null) return Envelope.fail("请先登录");
    if (!u.isBoss() || !cus.id.equals(u.cusId)) return Envelope.fail("只有店主可以收款");
    if ("2".equals(cus.type)) return Envelope.fail("当前客户不能使用收款");
    double amount = Pricing.parse(r.str("payAmount"));
    if (amount <= 0) return Envelope.fail("请输入收款金额");
    int channel = r.num("chargeChannelType", 0);
    if (channel != 4 && channel != 5 && channel != 6 && channel != 8) return Envelope.fail("不支持的收款方式");
    String instalments = r.str("instalments");
    if (channel == 8) {
      if (instalments == null || !Arrays.asList(st.cardPeriod.instalments.split(",")).contains(instalments.trim())) {
        return Envelope.fail("请选择分期期数");
      }
      if (amount < st.cardPeriod.minAmount || amount > st.cardPeriod.maxAmount) {
        return Envelope.fail("分期金额须在￥" + Envelope.money(st.cardPeriod.minAmount) + "-"
            + Envelope.money(st.cardPeriod.maxAmount) + "之间");
      }
    }
    State.Collection c = new State.Collection();
    c.orderNo = st.nextNo("QR");
    c.userId = u.id;
    c.cusId = cus.id;
    c.amount = Envelope.money(amount);
    c.channel = channel;
    c.remark = r.str("remark");
    c.loanFeeMode = r.str("loanFeeMode");
    c.instalments = channel == 8 ? instalments.trim() : null;
    c.created = System.currentTimeMillis();
    c.code = qrContent(c);
    st.collections.add(c);
    return Envelope.ok(row(c));
  }

  private Object reissue(Req r) {
    State.Collection c = st.collection(r.str("orderNo"));
    State.User u = st.user(r.userId());
    if (c == null || u == null || !c.userId.equals(u.id)) return Envelope.fail("收款单不存在");
    if (c.status == 2) return Envelope.fail("该收款单已完成");
    c.code = qrContent(c);
    return Envelope.ok(row(c));
  }

  private Object list(Req r) {
    State.User u = st.user(r.userId());
    if (u == null) return Envelope.fail("请先登录");
    String status = r.s("payStatus").trim();
    List<State.Collection> list = new ArrayList<>();
    for (State.Collection c : st.collections) {
      if (!c.userId.equals(u.id)) continue;
      if (!status.isEmpty() && !status.equals(String.valueOf(c.status))) continue;
      list.add(c);
    }
    list.sort((a, b) -> Long.compare(b.created, a.created));
    JsonArray data = new JsonArray();
    for (State.Collection c : Envelope.slice(list, r.page(), r.size())) data.add(row(c));
    return Envelope.ok(data);
  }
}
