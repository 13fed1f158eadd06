// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Deliveries and signing for goods: lines still to ship, shipped lines, signing selected lines,
 * the sign-off SMS and the customer's sign phone.
 *
 * Delivery lines (abs.data.OrderGoods): {DELIVER_ID, FD_IS_GIFT, DELIVER_SEND_NUM, FD_ORDER_NUM,
 * FD_UNIT_PRICE, FD_GOODS_CODE, FD_GOODS_ID, FD_GOODS_ID_LABELS, GOODS_PIC, FD_SIGN_USER_NAME,
 * FD_SEND_TIME, FD_SIGN_TIME, FD_ARRI_TIME_EXP, FD_LOGISTICS_UNIT, FD_SUPPLIER_ORDER_NO,
 * IS_NEED_SMS_SIGN}. A customer with a sign phone signs only after the SMS code was checked;
 * lines of a cash-on-delivery order are signed only once paid (a payment result only Java sets).
 */
class DeliveryApi {
  private static final String DELIVER = "api/shop/deliverofgoodsMobileTran.do";
  private static final String USER = "system/UserMobileTran.do";

  private final State st;

  DeliveryApi(ShopServer s) {
    st = s.st();
    s.route(DELIVER, "getNoSendDetails", this::unsent);
    s.route(DELIVER, "sendGoods", this::sent);
    s.route(DELIVER, "signSendDetail", this::sign);
    s.route(USER, "sendSignSms", this::sendSignSms);
    s.route(USER, "smsCaptchaValid", this::checkSignSms);
    s.route(USER, "getSignMobile", this::signPhone);
    s.route(USER, "saveOrUpdateSignMobile", this::setSignPhone);
  }

  private State.Order order(Req r) {
    return st.order(r.str("orderId"));
  }

  private Object unsent(Req r) {
    State.Order o = order(r);
    if (o == null) return Envelope.fail("订单不存在");
    JsonArray data = new JsonArray();
    for (State.OrderLine l : o.lines) {
      double left = l.num - st.shipped(l);
      if (left <= 0) continue;
      State.Sku s = st.sku(l.skuId);
      JsonObject x = new JsonObject();
      x.addProperty("FD_ID", l.id);
      x.addProperty("FD_IS_GIFT", l.gift ? 1 : 0);
      x.addProperty("FD_NUM", left);
      x.addProperty("FD_SEND_NUM", 0);
      x.addProperty("FD_UNIT_PRICE", l.price);
      x.addProperty("GOODS_CODE", l.code);
      x.addProperty("FD_GOODS_ID", l.skuId);
      x.addProperty("GOODS_NAME", l.name);
      x.addProperty("GOODS_PIC", s == null || s.goods.pics.isEmpty() ? null : ShopServer.abs(r, s.goods.pics.get(0)));
      data.add(x);
    }
    return Envelope.ok(data);
  }

  /** status "0" unsigned, "1" signed, absent = all shipped lines. */
  private Object sent(Req r) {
    State.Order o = order(r);
    if (o == null) return Envelope.fail("订单不存在");
    String status = r.s("status");
    State.Customer c = st.customer(o.cusId);
    boolean sms = c != null && c.signPhone != null && !c.signPhone.isEmpty();
    JsonArray data = new JsonArray();
    for (State.Delivery d : st.deliveriesOf(o.id)) {
      for (State.DeliveryLine l : d.lines) {
        if ("0".equals(status) && l.signed) continue;
        if ("1".equals(status) && !l.signed) continue;
        State.OrderLine ol = st.orderLine(o, l.orderLineId);
        State.Sku s = st.sku(ol.skuId);
        JsonObject x = new JsonObject();
        x.addProperty("DELIVER_ID", l.id);
        x.addProperty("FD_IS_GIFT", ol.gift ? 1 : 0);
        x.addProperty("DELIVER_SEND_NUM", l.num);
        x.addProperty("FD_ORDER_NUM", ol.num);
        x.addProperty("FD_UNIT_PRICE", ol.price);
        x.addProperty("FD_GOODS_CODE", ol.code);
        x.addProperty("FD_GOODS_ID", ol.skuId);
        x.addProperty("FD_GOODS_ID_LABELS", ol.name);
        x.addProperty("GOODS_PIC", s == null || s.goods.pics.isEmpty() ? null : ShopServer.abs(r, s.goods.pics.get(0)));
        x.addProperty("FD_SIGN_USER_NAME", l.signUser);
        x.addProperty("FD_SEND_TIME", d.date);
        x.addProperty("FD_SIGN_TIME", l.signTime);
        x.addProperty("FD_ARRI_TIME_EXP", d.arriveDate);
        x.addProperty("FD_LOGISTICS_UNIT", d.logisticsUnit);
        x.addProperty("FD_SUPPLIER_ORDER_NO", d.logisticsNo);
        x.addProperty("IS_NEED_SMS_SIGN", sms && !l.signed ? 1 : 0);
        x.addProperty("FD_SEND_NO", d.no);
        x.addProperty("FD_PAY_STATUS", l.paid ? "2" : "1");
        data.add(x);
      }
    }
    return Envelope.ok(data);
  }

  /** Why these lines of the order may not be signed now, or null. */
  static String whyNotSign(State st, State.Order o, List<State.DeliveryLine> lines) {
    State.Customer c = st.customer(o.cusId);
    if (c != null && c.signPhone != null && !c.signPhone.isEmpty() && !Boolean.TRUE.equals(st.smsChecked.get(o.no))) {
      return "请先输入签收短信验证码";
    }
    if ("3".equals(o.payType)) {
      for (State.DeliveryLine l : lines) if (!l.paid) return "货到付款订单，请先付款再签收";
    }
    return null;
  }

  static void signLines(State st, State.Order o, List<State.DeliveryLine> lines, String userName) {
    String now = State.now();
    for (State.DeliveryLine l : lines) {
      l.signed = true;
      l.signUser = userName;
      l.signTime = now;
    }
    o.signUserName = userName;
    o.signTime = now;
    st.smsChecked.remove(o.no);
    st.completeIfSigned(o);
  }

  private Object sign(Req r) {
    State.Order o = order(r);
    if (o == null) return Envelope.fail("订单不存在");
    State.User u = st.user(r.str("userId", "user_id"));
    if (u == null || CartApi.checkActor(st, u.id, o.cusId) != null) return Envelope.fail("无权签收该订单");
    List<String> ids = r.list("sendDetailId");
    if (ids.isEmpty()) return Envelope.fail("至少选择一项收货");
    List<State.DeliveryLine> lines = new ArrayList<>();
    for (String id : ids) {
      State.Delivery[] holder = new State.Delivery[1];
      State.DeliveryLine l = st.deliveryLine(id, holder);
      if (l == null || !holder[0].orderId.equals(o.id)) return Envelope.fail("发货明细不存在：" + id);
      if (l.signed) return Envelope.fail("该商品已签收");
      lines.add(l);
    }
    String why = whyNotSign(st, o, lines);
    if (why != null) return Envelope.fail(why);
    String name = r.s("userName");
    signLines(st, o, lines, name.isEmpty() ? u.name : name);
    return Envelope.okMsg("签收成功", null);
  }

  private static String mask(String phone) {
    return phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
  }

  private Object sendSignSms(Req r) {
    State.Order o = st.orderByNo(r.str("order_no"));
    if (o == null) return Envelope.fail("订单不存在");
    if (st.user(r.str("user_id")) == null) return Envelope.fail("请先登录");
    State.Customer c = st.customer(o.cusId);
    if (c == null || c.signPhone == null || c.signPhone.isEmpty()) return Envelope.fail("未设置签收手机号");
    // The app's sign-off code dialog has four boxes, so this code has four digits.
    st.smsCodes.put("sign:" + o.no, String.format(java.util.Locale.ROOT, "%04d", java.util.concurrent.ThreadLocalRandom.current().nextInt(10000)));
    st.smsChecked.remove(o.no);
    return Envelope.okMsg("验证码已发送至" + mask(c.signPhone), null);
  }

  private Object checkSignSms(Req r) {
    State.Order o = st.orderByNo(r.str("order_no"));
    if (o == null) return Envelope.fail("订单不存在");
    if (!st.checkSmsCode("sign:" + o.no, r.s("captcha").trim())) return Envelope.fail("验证码错误");
    st.smsCodes.remove("sign:" + o.no);
    st.smsChecked.put(o.no, true);
    return Envelope.okMsg("验证成功", null);
  }

  private Object signPhone(Req r) {
    State.Customer c = st.customer(r.cusId());
    if (c == null) return Envelope.fail("客户不存在");
    return Envelope.ok(new com.google.gson.JsonPrimitive(c.signPhone == null ? "" : c.signPhone));
  }

  private Object setSignPhone(Req r) {
    State.Customer c = st.customer(r.cusId());
    if (c == null) return Envelope.fail("客户不存在");
    String phone = r.s("mobile_number").trim();
    if (!AccountApi.isMobile(phone)) return Envelope.fail("手机号码格式不正确");
    c.signPhone = phone;
    return Envelope.okMsg("修改成功", null);
  }
}
