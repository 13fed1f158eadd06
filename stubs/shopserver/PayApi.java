// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Payments. WeChat, Alipay, the QZT wallet and card instalments are billing services: every
 * answer here is "unpaid" (a WeChat prepay order, an Alipay/QZT/instalment page of the stand-in
 * payment service that takes no money); nothing a request sends marks anything paid. Only Java
 * code (State.markOrderPaid and its neighbours) can. Choosing cash on delivery or the credit line
 * moves an order on to review without paying it: the money is owed at signing (cash on delivery)
 * or as a credit debt (listed among the unpaid credit orders).
 *
 * Shapes: paymentPage data {plat_shop_order {FD_ID, FD_NO, FD_ORDER_TOTAL_PRICE}, plat_pay_switch
 * [{PS_NAME, PS_REMARKS, PS_CODE, HAVE_DISCOUNT, PAY_ORIGINAL_PRICE, PAY_PRESENT_PRICE, DISCOUNTS,
 * CREDIT_PAYMENT}]} (DISCOUNTS: the discounted lines of the QZT balance way, see qztBalance);
 * WeChat pay info = JSON text {appid, partnerid, prepayid, noncestr, timestamp,
 * package, sign}; orderOperate wechatAppBatchPay data {payInfoJson}; redirectBatchPay data {url}.
 */
class PayApi {
  private static final String OPERATE = "api/shop/orderOperateMobileTran.do";
  private static final String RECEIVED = "api/shop/receivedPaymentsMobileTran.do";
  private static final String DELIVER = "api/shop/deliverofgoodsMobileTran.do";
  private static final String ORDER = "shop/OrderMobileTran.do";
  /**
   * A fixed app id and merchant number, signed with a fixed key, unlike real WeChat Pay, where
   * WeChat issues these to a merchant and the app id must match the one the app registered with
   * the WeChat SDK.
   */
  private static final String WX_APP = "wx_stand_in_app";
  private static final String WX_PARTNER = "1900000109";
  private static final String WX_KEY = "stand-in-key";
  private static final double QZT_RATE = 0.98;

  private final State st;

  PayApi(ShopServer s) {
    st = s.st();
    s.route("shop/GoodsOrderMobileTran.do", "paymentPage", this::paymentPage);
    s.route(OPERATE, "pay", this::pay);
    s.route(OPERATE, "wechatAppBatchPay", this::ordersWechat);
    s.route(OPERATE, "redirectBatchPay", this::ordersRedirect);
    s.route(OPERATE, "limitPay", this::ordersCredit);
    s.route("api/shop/orderOperateMobileTran/cod.do", "", this::ordersCod);
    s.route(RECEIVED, "redirectBatchPay", r -> invoices(r, "QZT"));
    s.route(RECEIVED, "wechatAppBatchPay", r -> invoices(r, r.s("ps_code")));
    s.route(RECEIVED, "periodAppBatchPay", r -> invoices(r, "PERIOD"));
    s.route(DELIVER, "redirectBatchPay", r -> deliveryLines(r, "QZT"));
    s.route(DELIVER, "wechatAppBatchPay", r -> deliveryLines(r, r.s("ps_code")));
    s.route(DELIVER, "periodAppBatchPay", r -> deliveryLines(r, "PERIOD"));
    s.route(ORDER, "codPaymentOfflineSignApply", this::offline);
  }

  // ---- the stand-in payment services' answers ----

  /** A WeChat prepay order for an amount (yuan) as the app hands it to the WeChat SDK. */
  private String wechatPayInfo(String what, double amount) {
    // The prepay id here comes from the server's own counter. With real WeChat Pay it is issued by
    // WeChat's unified-order call, which also fixes the amount; no such order is placed here.
    String prepay = "wx" + st.nextId();
    String nonce = Integer.toHexString(what.hashCode()) + st.nextId();
    String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
    String[][] fields = {
        {"appid", WX_APP}, {"noncestr", nonce}, {"package", "Sign=WXPay"}, {"partnerid", WX_PARTNER},
        {"prepayid", prepay}, {"timestamp", timestamp}};
    StringBuilder plain = new StringBuilder();
    for (String[] f : fields) plain.append(f[0]).append('=').append(f[1]).append('&');
    plain.append("key=").append(WX_KEY);
    JsonObject o = new JsonObject();
    for (String[] f : fields) o.addProperty(f[0], f[1]);
    o.addProperty("sign", md5(plain.toString()));
    // total_fee is in fen, rounded from yuan (12.5 becomes 1250). It is an extra field: WeChat's
    // app-pay parameters do not carry it, and it is left out of the signed text above.
    o.addProperty("total_fee", Math.round(amount * 100));
    return o.toString();
  }

  private static String md5(String text) {
    try {
      byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
      StringBuilder sb = new StringBuilder();
      for (byte b : d) sb.append(String.format(Locale.ROOT, "%02X", b));
      return sb.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The stand-in payment page (Alipay, QZT, instalments): shows the bill, takes no money. */
  private static String payPage(Req r, String kind, String what, double amount) {
    try {
      // Real Alipay and card-instalment payments open the provider's gateway with a signed order.
      // This URL instead goes back to this server's own h5/pay page and carries only the kind, the
      // bill number and the amount, unsigned.
      return r.base + "h5/pay?kind=" + URLEncoder.encode(kind, "UTF-8") + "&no=" + URLEncoder.encode(what, "UTF-8")
          + "&amount=" + Envelope.money(amount);
    } catch (java.io.UnsupportedEncodingException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The wallet state as the pay screens read it (abs.data.QZTIndividual). */
  static JsonObject walletState(Req r, State.User u) {
    State.Wallet w = u.wallet;
    JsonObject o = new JsonObject();
    if ("open".equals(w.state)) {
      o.addProperty("code", 0);
      o.addProperty("url", r.base + "h5/wallet?uid=" + u.id);
      return o;
    }
    o.addProperty("code", "pending".equals(w.state) ? 1 : 0);
    if ("pending".equals(w.state) || "rejected".equals(w.state)) {
      o.addProperty("FD_NAME", w.realName);
      o.addProperty("FD_IDENTITY_CODE", w.certNo);
      o.addProperty("FD_CRET_FRONT", ShopServer.abs(r, w.cretFront));
      o.addProperty("FD_CRET_BACK", ShopServer.abs(r, w.cretBack));
      o.addProperty("FD_COMPANY_NAME", w.comName);
      o.addProperty("FD_INDIVIDUAL_CERTIFICATE", w.certificate);
      o.addProperty("FD_INDIVIDUAL_CERTIFICATE_PHOTO", ShopServer.abs(r, w.certificatePhoto));
      o.addProperty("FD_ORGANIZATION_ADDRESS", w.address);
      o.addProperty("FD_MOBILE_NUMBER", w.mobile);
      o.addProperty("FD_REAL_RESULT_COMMONT", w.refused);
    }
    return o;
  }

  private State.User payer(Req r) {
    return st.user(r.str("sysuser_id", "userId", "user_id", "userID"));
  }

  // ---- one order (PayUI) ----

  private JsonObject way(String code, String name, String remarks, double total) {
    JsonObject o = new JsonObject();
    o.addProperty("PS_CODE", code);
    o.addProperty("PS_NAME", name);
    o.addProperty("PS_REMARKS", remarks);
    o.addProperty("HAVE_DISCOUNT", false);
    o.addProperty("PAY_ORIGINAL_PRICE", Envelope.money(total));
    o.addProperty("PAY_PRESENT_PRICE", Envelope.money(total));
    o.add("DISCOUNTS", new JsonArray());
    return o;
  }

  /**
   * The stand-in shop's one pay-way discount: goods paid from the QZT balance cost QZT_RATE of
   * their price; DISCOUNTS lists each discounted line (GOODS_ID is the sku id, the goods page
   * opens it by sku).
   */
  private JsonObject qztBalance(Req r, State.Order o, double total) {
    JsonObject way = way("QZT_BALANCE_PAYMENT", "企账通余额支付", "使用企账通账户余额", total);
    JsonArray lines = new JsonArray();
    for (State.OrderLine l : o.lines) {
      if (l.gift) continue;
      State.Sku s = st.sku(l.skuId);
      double now = State.round(l.num * l.price * QZT_RATE);
      JsonObject x = new JsonObject();
      x.addProperty("GOODS_ID", l.skuId);
      x.addProperty("GOODS_NAME", l.name);
      x.addProperty("GOODS_CODE", l.code);
      x.addProperty("GOODS_PIC", s == null || s.goods.pics.isEmpty() ? null : ShopServer.abs(r, s.goods.pics.get(0)));
      x.addProperty("FD_NUM", (int) l.num);
      x.addProperty("FD_UNIT_NAME", l.unit);
      x.addProperty("RATE", QZT_RATE);
      x.addProperty("FD_TOTAL_PRICE", Envelope.money(l.num * l.price));
      x.addProperty("FD_TOTAL_PRICE_PRESENT", Envelope.money(now));
      lines.add(x);
    }
    if (lines.size() > 0) {
      way.addProperty("HAVE_DISCOUNT", true);
      way.addProperty("PAY_PRESENT_PRICE", Envelope.money(qztTotal(o, total)));
      way.add("DISCOUNTS", lines);
    }
    return way;
  }

  /** What an order costs when paid from the QZT balance. */
  private double qztTotal(State.Order o, double total) {
    double saved = 0;
    for (State.OrderLine l : o.lines) {
      if (!l.gift) saved += l.num * l.price - State.round(l.num * l.price * QZT_RATE);
    }
    return State.round(Math.max(0, total - saved));
  }

  private Object paymentPage(Req r) {
    State.Order o = st.order(r.str("orderId"));
    State.Customer c = st.customer(r.cusId());
    if (o == null || c == null || !o.cusId.equals(c.id)) return Envelope.fail("订单不存在");
    if (o.status != 7) return Envelope.fail("当前订单状态：" + State.statusName(o.status) + "，无需支付");
    double total = st.orderTotal(o);
    JsonObject info = new JsonObject();
    info.addProperty("FD_ID", o.id);
    info.addProperty("FD_NO", o.no);
    info.addProperty("FD_ORDER_TOTAL_PRICE", Envelope.money(total));
    JsonArray ways = new JsonArray();
    ways.add(way("WECHAT_PAYMENT", "微信支付", "微信安全支付", total));
    ways.add(way("ALIPAY", "支付宝", "支付宝安全支付", total));
    ways.add(qztBalance(r, o, total));
    ways.add(way("QZT_OFFLINE_PAYMENT", "企账通线下转账", "银行转账至企账通", total));
    if (c.cod) ways.add(way("COD_PAYMENT", "货到付款", "签收时付款，限额￥" + Envelope.money(c.codLimit), total));
    if (c.creditLimit > 0) {
      JsonObject credit = way("CREDIT_PAYMENT", "授信支付", "使用信用额度，按月结算", total);
      credit.add("CREDIT_PAYMENT", MemberApi.credit(st, c));
      ways.add(credit);
    }
    JsonObject data = new JsonObject();
    data.add("plat_shop_order", info);
    data.add("plat_pay_switch", ways);
    return Envelope.ok(data);
  }

  /** orderIds (FD_ID) by ps_code. */
  private Object pay(Req r) {
    State.User u = payer(r);
    State.Customer c = st.customer(r.cusId());
    if (u == null || c == null) return Envelope.fail("请先登录");
    if (!u.isBoss() || !c.id.equals(u.cusId)) return Envelope.fail("只有店主可以付款");
    List<State.Order> orders = new ArrayList<>();
    double total = 0;
    for (String id : r.list("orderIds")) {
      State.Order o = st.order(id);
      if (o == null || !o.cusId.equals(c.id)) return Envelope.fail("订单不存在");
      if (o.status != 7) return Envelope.fail("订单" + o.no + "状态为" + State.statusName(o.status) + "，无需支付");
      orders.add(o);
      total += st.orderTotal(o);
    }
    if (orders.isEmpty()) return Envelope.fail("请选择订单");
    String what = orders.get(0).no + (orders.size() > 1 ? "等" + orders.size() + "单" : "");
    String code = r.s("ps_code");
    switch (code) {
      case "WECHAT_PAYMENT":
      case "WECHAT":
        return Envelope.ok(new JsonPrimitive(wechatPayInfo(what, total)));
      case "ALIPAY":
        return Envelope.ok(new JsonPrimitive(payPage(r, "ALIPAY", what, total)));
      case "QZT_BALANCE_PAYMENT":
      case "QZT_OFFLINE_PAYMENT": {
        JsonObject w = walletState(r, u);
        if ("QZT_BALANCE_PAYMENT".equals(code)) {
          total = 0;
          for (State.Order o : orders) total += qztTotal(o, st.orderTotal(o));
        }
        if (w.has("url")) w.addProperty("url", payPage(r, code, what, total));
        return Envelope.ok(w);
      }
      case "COD_PAYMENT": {
        if (!c.cod) return Envelope.fail("无货到付款权限");
        for (State.Order o : orders) {
          if (st.orderTotal(o) > c.codLimit) return Envelope.fail("单笔订单金额超过货到付款限额￥" + Envelope.money(c.codLimit));
        }
        for (State.Order o : orders) toReview(o, "3", "货到付款");
        return Envelope.okMsg("已选择货到付款，签收时付款", null);
      }
      case "CREDIT_PAYMENT":
        return credit(orders, c);
      default:
        return Envelope.fail("不支持的支付方式：" + code);
    }
  }

  /** Cash on delivery or credit: on to review, the money still owed. */
  private void toReview(State.Order o, String payType, String how) {
    o.payType = payType;
    o.status = 1;
    st.message(o.userId, "1", "订单待审核", "订单" + o.no + "已选择" + how + "，等待审核。", o.id);
  }

  private Object credit(List<State.Order> orders, State.Customer c) {
    double total = 0;
    for (State.Order o : orders) total += st.orderTotal(o);
    double left = c.creditLimit - st.creditUsed(c.id);
    if (total > left + 1e-9) return Envelope.fail("信用额度不足，可用额度￥" + Envelope.money(Math.max(0, left)));
    for (State.Order o : orders) toReview(o, "2", "授信支付");
    return Envelope.okMsg("已使用授信额度，请按月结算", null);
  }

  // ---- several orders by FD_NO (PopPay) ----

  /** Orders by number that still owe money: waiting for payment, or unpaid credit debts. */
  private Object owedOrders(Req r, List<State.Order> out) {
    State.User u = payer(r);
    State.Customer c = st.customer(r.cusId());
    if (u == null || c == null) return Envelope.fail("请先登录");
    if (!u.isBoss() || !c.id.equals(u.cusId)) return Envelope.fail("只有店主可以付款");
    for (String no : r.list("orderNoList")) {
      State.Order o = st.orderByNo(no);
      if (o == null || !o.cusId.equals(c.id)) return Envelope.fail("订单不存在：" + no);
      boolean owed = o.status == 7 || ("2".equals(o.payType) && !o.paid && o.status != 6 && o.status != 5);
      if (!owed) return Envelope.fail("订单" + o.no + "无需支付");
      out.add(o);
    }
    if (out.isEmpty()) return Envelope.fail("请选择订单");
    return null;
  }

  private static double sum(State st, List<State.Order> orders) {
    double t = 0;
    for (State.Order o : orders) t += st.orderTotal(o);
    return t;
  }

  private Object ordersWechat(Req r) {
    List<State.Order> orders = new ArrayList<>();
    Object err = owedOrders(r, orders);
    if (err != null) return err;
    JsonObject data = new JsonObject();
    data.addProperty("code", 0);
    data.addProperty("payInfoJson", wechatPayInfo(orders.get(0).no, sum(st, orders)));
    return Envelope.ok(data);
  }

  private Object ordersRedirect(Req r) {
    List<State.Order> orders = new ArrayList<>();
    Object err = owedOrders(r, orders);
    if (err != null) return err;
    JsonObject w = walletState(r, payer(r));
    if (!w.has("url")) return Envelope.fail("请先开通企账通");
    JsonObject data = new JsonObject();
    data.addProperty("code", 0);
    data.addProperty("url", payPage(r, "QZT", orders.get(0).no, sum(st, orders)));
    return Envelope.ok(data);
  }

  private Object ordersCredit(Req r) {
    List<State.Order> orders = new ArrayList<>();
    Object err = owedOrders(r, orders);
    if (err != null) return err;
    for (State.Order o : orders) if (o.status != 7) return Envelope.fail("订单" + o.no + "已使用授信支付");
    return credit(orders, st.customer(r.cusId()));
  }

  /** data.code 1 no wallet, 2 no cash-on-delivery permission, 3 over the limit; else accepted. */
  private Object ordersCod(Req r) {
    List<State.Order> orders = new ArrayList<>();
    Object err = owedOrders(r, orders);
    if (err != null) return err;
    for (State.Order o : orders) if (o.status != 7) return Envelope.fail("订单" + o.no + "不能选择货到付款");
    State.Customer c = st.customer(r.cusId());
    JsonObject refusal = new JsonObject();
    if (!walletState(r, payer(r)).has("url")) {
      refusal.addProperty("code", 1);
      return Envelope.okMsg("没开通企帐通", refusal);
    }
    if (!c.cod) {
      refusal.addProperty("code", 2);
      return Envelope.okMsg("无货到付款权限", refusal);
    }
    for (State.Order o : orders) {
      if (st.orderTotal(o) > c.codLimit) {
        refusal.addProperty("code", 3);
        return Envelope.okMsg("单笔订单金额超过限制金额", refusal);
      }
    }
    for (State.Order o : orders) toReview(o, "3", "货到付款");
    return Envelope.okMsg("已选择货到付款，签收时付款", null);
  }

  // ---- invoices of credit bills (PopPayCredit) ----

  private boolean periodOk(String instalments, double amount) {
    if (instalments == null || !Arrays.asList(st.cardPeriod.instalments.split(",")).contains(instalments.trim())) {
      return false;
    }
    return amount >= st.cardPeriod.minAmount && amount <= st.cardPeriod.maxAmount;
  }

  private Object invoices(Req r, String kind) {
    State.User u = payer(r);
    State.Customer c = st.customer(r.cusId());
    if (u == null || c == null) return Envelope.fail("请先登录");
    List<String> nos = r.list("invoiceNoList");
    if (nos.isEmpty()) return Envelope.fail("请选择发货单");
    double total = 0;
    for (String no : nos) {
      State.Delivery d = st.deliveryByNo(no);
      State.Order o = d == null ? null : st.order(d.orderId);
      if (o == null || !o.cusId.equals(c.id) || !"2".equals(o.payType)) return Envelope.fail("发货单不存在：" + no);
      if (d.paid) return Envelope.fail("发货单" + no + "已付款");
      total += st.deliveryAmount(d);
    }
    // PopPayCredit reads a QZT answer's url, or the text of a failure
    if ("QZT".equals(kind) && !walletState(r, u).has("url")) return Envelope.fail("没开通企帐通");
    String what = nos.get(0) + (nos.size() > 1 ? "等" + nos.size() + "单" : "");
    return billAnswer(r, u, kind, what, total);
  }

  /** The answer of a payment service for a bill: prepay, page, or why not. */
  private Object billAnswer(Req r, State.User u, String kind, String what, double total) {
    JsonObject data = new JsonObject();
    switch (kind) {
      case "WECHAT":
        data.addProperty("code", 0);
        data.addProperty("payInfoJson", wechatPayInfo(what, total));
        return Envelope.ok(data);
      case "ALIPAY":
        data.addProperty("payInfoJson", payPage(r, "ALIPAY", what, total));
        return Envelope.ok(data);
      case "PERIOD":
        if (!periodOk(r.str("instalments"), total)) {
          return Envelope.fail("分期期数或金额不符（" + st.cardPeriod.instalments + "期，￥"
              + Envelope.money(st.cardPeriod.minAmount) + "-" + Envelope.money(st.cardPeriod.maxAmount) + "）");
        }
        data.addProperty("code", 0);
        data.addProperty("url", payPage(r, "PERIOD" + r.s("instalments"), what, total));
        return Envelope.ok(data);
      case "QZT":
        if (!walletState(r, u).has("url")) {
          data.addProperty("code", 1);
          return Envelope.okMsg("没开通企帐通", data);
        }
        data.addProperty("code", 0);
        data.addProperty("url", payPage(r, "QZT", what, total));
        return Envelope.ok(data);
      default:
        return Envelope.fail("不支持的支付方式：" + kind);
    }
  }

  // ---- paying delivery lines at signing (PopPayDelivery) ----

  /** Lines of one cash-on-delivery order of this customer, unsigned and unpaid. */
  private Object payableLines(Req r, List<String> ids, List<State.DeliveryLine> out, State.Order[] order) {
    State.Customer c = st.customer(r.cusId());
    if (c == null) return Envelope.fail("请先登录");
    if (ids.isEmpty()) return Envelope.fail("至少选择一项收货");
    for (String id : ids) {
      State.Delivery[] holder = new State.Delivery[1];
      State.DeliveryLine l = st.deliveryLine(id, holder);
      State.Order o = l == null ? null : st.order(holder[0].orderId);
      if (o == null || !o.cusId.equals(c.id)) return Envelope.fail("发货明细不存在：" + id);
      if (order[0] != null && order[0] != o) return Envelope.fail("请选择同一订单的商品");
      order[0] = o;
      if (!"3".equals(o.payType)) return Envelope.fail("该订单无需签收时付款");
      if (l.signed || l.paid) return Envelope.fail("该商品已付款或已签收");
      out.add(l);
    }
    return null;
  }

  private double linesAmount(State.Order o, List<State.DeliveryLine> lines) {
    double t = 0;
    for (State.DeliveryLine l : lines) {
      State.OrderLine ol = st.orderLine(o, l.orderLineId);
      if (!ol.gift) t += l.num * ol.price;
    }
    return State.round(t);
  }

  private Object deliveryLines(Req r, String kind) {
    State.User u = payer(r);
    if (u == null) return Envelope.fail("请先登录");
    if (!u.isBoss()) return Envelope.fail("你无权付款");
    List<State.DeliveryLine> lines = new ArrayList<>();
    State.Order[] order = new State.Order[1];
    Object err = payableLines(r, r.list("deliverIdList"), lines, order);
    if (err != null) return err;
    State.Customer c = st.customer(order[0].cusId);
    double total = linesAmount(order[0], lines);
    JsonObject refusal = new JsonObject();
    if (!c.cod) {
      refusal.addProperty("code", 2);
      return Envelope.okMsg("无货到付款权限", refusal);
    }
    if (total > c.codLimit) {
      refusal.addProperty("code", 3);
      return Envelope.okMsg("单笔订单金额超过限制金额", refusal);
    }
    return billAnswer(r, u, kind, order[0].no, total);
  }

  /** An offline payment (transfer) at signing, for business type 2: recorded for review. */
  private Object offline(Req r) {
    State.User u = payer(r);
    if (u == null) return Envelope.fail("请先登录");
    if (!"2".equals(r.s("busType"))) return Envelope.fail("该订单不支持线下支付");
    List<State.DeliveryLine> lines = new ArrayList<>();
    State.Order[] order = new State.Order[1];
    Object err = payableLines(r, r.list("detailIds"), lines, order);
    if (err != null) return err;
    if (order[0].busType != 2) return Envelope.fail("该订单不支持线下支付");
    for (State.DeliveryLine l : lines) l.offlineApplied = true;
    st.message(order[0].userId, "1", "线下支付待核销", "订单" + order[0].no + "的线下支付申请已提交，等待审核。", order[0].id);
    return Envelope.okMsg("线下支付申请核销成功，等待审核", null);
  }
}
