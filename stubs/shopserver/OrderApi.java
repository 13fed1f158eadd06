// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders: placing one (saveOrder), the lists and counters, details, confirming, cancelling,
 * deleting a line, the delivery records, and the legacy whole-order signing.
 *
 * States: 0 待确认 (placed by a sub-account or salesman) → sureOrder → 7 待付款 → a payment
 * (Java only) → 1 待审核 → back office (Java only) → 2 待发货 → shipping (Java only) → 3 待收货 →
 * signing all lines → 4 已完成; 0/7/1/2 → cancelOrder → 6. Cash-on-delivery and credit choose a
 * way to pay later and move 7 → 1 without the order being paid.
 *
 * Shapes: saveOrder data {fdId, fdNo}, rejection = success with code > 0; pageQueryOrder data =
 * array; queryMyOrderNum top-level num and integral; queryOrderDetail rows {GOODS_ID, skuId,
 * GOODS_NAME, GOODS_CODE, GOODS_PIC, GOODS_PRICE, FD_UNIT_PRICE, FD_UNIT_NAME, FD_NUM, FD_IS_GIFT,
 * FD_ORDER_BUS_TYPE, goodsState, isMarket, merchantId, merchantName, specialOffer};
 * queryOrderSendDetail rows {GOODS_NAME, GOODS_CODE, FD_SEND_NUM, GOODS_UNIT, FD_SEND_DATE,
 * FD_REC_USER, FD_REC_TEL, FD_ARRI_TIME_EXP}.
 */
class OrderApi {
  private static final String GOODS_ORDER = "shop/GoodsOrderMobileTran.do";
  private static final String ORDER = "shop/OrderMobileTran.do";
  private static final String OPERATE = "api/shop/orderOperateMobileTran.do";

  private final State st;

  OrderApi(ShopServer s) {
    st = s.st();
    s.route(GOODS_ORDER, "saveOrder", this::save);
    s.route(OPERATE, "pageQueryOrder", this::list);
    s.route(OPERATE, "pageQueryLimitDebtOrder", this::debtList);
    s.route(ORDER, "queryMyOrderNum", this::count);
    s.route(ORDER, "queryOrderInfo", this::info);
    s.route(ORDER, "queryOrderDetail", this::lines);
    s.route(ORDER, "queryOrderSendInfo", this::sendInfo);
    s.route(ORDER, "queryOrderSendDetail", this::sendDetail);
    s.route(ORDER, "cancelOrder", this::cancel);
    s.route(ORDER, "sureOrder", this::confirm);
    s.route(ORDER, "signOrder", this::sign);
    s.route(ORDER, "deleteOrderDetail", this::deleteLine);
  }

  // ---- placing an order ----

  private Object save(Req r) {
    String userId = r.str("fd_create_user_id");
    String cusId = r.str("fd_order_org_id");
    String why = CartApi.checkActor(st, userId, cusId);
    if (why != null) return Envelope.reject(1, why);
    State.User u = st.user(userId);
    State.Customer c = st.customer(cusId);
    JsonArray detail = r.array("order_detail");
    if (detail.size() == 0) return Envelope.reject(1, "请选择商品");
    List<Object[]> items = new ArrayList<>();
    String merchant = null;
    int busType = -1;
    for (JsonElement e : detail) {
      JsonObject line = e.getAsJsonObject();
      State.Sku s = st.sku(text(line, "fd_goods_id"));
      if (s == null) return Envelope.reject(2, "商品不存在：" + text(line, "fd_goods_id_labels"));
      double num = Pricing.parse(text(line, "fd_num"));
      if (num <= 0) return Envelope.reject(2, s.goods.name + "数量错误");
      if (!"1".equals(s.operType)) return Envelope.reject(3, s.goods.name + "已下架，请删除后再下单");
      if (num < s.minCount) return Envelope.reject(3, s.goods.name + "起订量为" + s.minCount);
      if (num > s.stock) return Envelope.reject(3, s.goods.name + "库存不足");
      if (merchant == null) {
        merchant = s.goods.merchantId;
        busType = s.goods.busType;
      } else if (!merchant.equals(s.goods.merchantId) || busType != s.goods.busType) {
        return Envelope.reject(4, "一个订单只能包含同一商家、同一业务类型的商品");
      }
      items.add(new Object[] {s, num});
    }
    String recName = r.s("fd_rec_name").trim();
    String recPhone = r.s("fd_rec_phone").trim();
    String recAddr = r.s("fd_rec_addr").trim();
    if (recName.isEmpty() || recPhone.isEmpty() || recAddr.isEmpty()) return Envelope.reject(5, "请选择收货地址");
    String needTicket = "1".equals(r.s("fd_need_ticket")) ? "1" : "0";
    String billOrgId = r.s("fd_bill_org_id").trim();
    if ("1".equals(needTicket)) {
      boolean found = false;
      for (State.BillOrg b : c.billOrgs) {
        if (b.id.equalsIgnoreCase(billOrgId)) {
          billOrgId = b.id;
          found = true;
        }
      }
      if (!found) return Envelope.reject(6, "开票单位不存在");
    }
    Pricing.Preview pv = Pricing.preview(st, c.id, items);
    int integral = r.num("integral", 0);
    if (integral < 0 || integral > pv.maxIntegral) return Envelope.reject(7, "本单最多可用" + pv.maxIntegral + "积分");

    State.Order o = new State.Order();
    o.id = st.nextId();
    o.no = st.nextNo("SO");
    o.cusId = c.id;
    o.userId = u.id;
    o.merchantId = merchant;
    o.busType = busType;
    // A boss goes on to pay; an order placed by anyone else waits for the customer to confirm.
    o.status = u.isBoss() && c.id.equals(u.cusId) ? 7 : 0;
    o.payType = "1";
    o.date = State.now();
    o.remark = r.s("fd_desc");
    o.recName = recName;
    o.recPhone = recPhone;
    o.recAddr = recAddr;
    o.needTicket = needTicket;
    o.billOrgId = "1".equals(needTicket) ? billOrgId : null;
    o.discount = pv.discount;
    o.integral = integral;
    o.activityId = pv.activities.isEmpty() ? null : pv.activities.get(0);
    for (Pricing.Line l : pv.lines) {
      State.OrderLine ol = line(l.sku, l.num, l.price, false);
      ol.special = l.special;
      o.lines.add(ol);
      l.sku.stock -= (int) l.num;
      l.sku.goods.sales += (int) l.num;
    }
    for (Object[] g : pv.gifts) o.lines.add(line((State.Sku) g[0], (Integer) g[1], 0, true));
    st.orders.add(o);
    if (integral > 0) st.addScore(c.id, -integral, "订单" + o.no + "抵扣");
    // What was ordered leaves the trolley.
    List<State.CartItem> ordered = new ArrayList<>();
    for (State.CartItem ci : st.carts) {
      if (!ci.userId.equals(u.id) || !ci.cusId.equals(c.id)) continue;
      for (Pricing.Line l : pv.lines) if (l.sku.id.equals(ci.skuId)) ordered.add(ci);
    }
    st.carts.removeAll(ordered);
    st.message(u.id, "1", "订单已提交", "订单" + o.no + "已提交，当前状态：" + State.statusName(o.status) + "。", o.id);

    JsonObject data = new JsonObject();
    data.addProperty("fdId", o.id);
    data.addProperty("fdNo", o.no);
    return Envelope.okMsg("下单成功", data);
  }

  private State.OrderLine line(State.Sku s, double num, double price, boolean gift) {
    State.OrderLine l = new State.OrderLine();
    l.id = st.nextId();
    l.skuId = s.id;
    l.name = s.goods.name + " " + s.name;
    l.code = s.code;
    l.unit = s.goods.unit;
    l.num = num;
    l.price = price;
    l.gift = gift;
    return l;
  }

  private static String text(JsonObject o, String key) {
    for (String k : o.keySet()) {
      if (k.equalsIgnoreCase(key) && !o.get(k).isJsonNull()) return o.get(k).getAsString();
    }
    return null;
  }

  // ---- lists ----

  /** Orders this user may see for this customer: all of them, or a sub-account's own. */
  private List<State.Order> visible(String userId, String cusId) {
    List<State.Order> list = new ArrayList<>();
    State.User u = st.user(userId);
    State.Customer c = st.customer(cusId);
    if (u == null || c == null) return list;
    boolean own = "20".equals(u.accountType) && !u.isBoss();
    for (State.Order o : st.orders) {
      if (!o.cusId.equals(c.id)) continue;
      if (own && !o.userId.equals(u.id)) continue;
      list.add(o);
    }
    list.sort((a, b) -> {
      int d = b.date.compareTo(a.date);
      return d != 0 ? d : Long.compare(Long.parseLong(digits(b.id)), Long.parseLong(digits(a.id)));
    });
    return list;
  }

  private static String digits(String id) {
    String d = id.replaceAll("\\D", "");
    return d.isEmpty() ? "0" : d;
  }

  JsonObject row(State.Order o) {
    State.Customer c = st.customer(o.cusId);
    State.Merchant m = st.merchant(o.merchantId);
    State.User u = st.user(o.userId);
    JsonObject x = new JsonObject();
    x.addProperty("FD_ID", o.id);
    x.addProperty("FD_NO", o.no);
    x.addProperty("FD_ORDER_ORG_ID", o.cusId);
    x.addProperty("fd_name", c == null ? null : c.name);
    x.addProperty("fd_merchant_customer_id", o.merchantId);
    x.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
    x.addProperty("FD_ORDER_BUS_TYPE", String.valueOf(o.busType));
    x.addProperty("FD_PAY_TYPE", o.payType);
    x.addProperty("FD_ORDER_STATUS", String.valueOf(o.status));
    x.addProperty("FD_ORDER_STATUS_NAME", State.statusName(o.status));
    x.addProperty("FD_HAVE_CANCEL_BUTTON", cancellable(o) ? 1 : 0);
    x.addProperty("FD_TOTAL_PRICE", st.orderTotal(o));
    x.addProperty("FD_DESC", o.remark);
    x.addProperty("ACTIVITY_ID", o.activityId);
    int invalid = 0;
    for (State.OrderLine l : o.lines) {
      State.Sku s = st.sku(l.skuId);
      if (!l.gift && (s == null || !"1".equals(s.operType))) invalid++;
    }
    x.addProperty("GOODS_MARKETABLE_COUNT", o.status == 0 || o.status == 7 ? invalid : 0);
    x.addProperty("SYSUSER_ID", o.userId);
    x.addProperty("SYSUSER_NAME", u == null ? null : u.name);
    x.addProperty("SYSUSER_MOBILE", u == null ? null : u.mobile);
    x.addProperty("FD_ORDER_DATE", o.date);
    x.addProperty("FD_PAY_STATUS", o.paid ? "2" : "1");
    return x;
  }

  static boolean cancellable(State.Order o) {
    return o.status == 0 || o.status == 7 || o.status == 1 || o.status == 2;
  }

  private Object list(Req r) {
    String status = r.s("order_status").trim();
    String search = r.s("search_key").trim();
    JsonArray data = new JsonArray();
    List<JsonObject> rows = new ArrayList<>();
    for (State.Order o : visible(r.userId(), r.cusId())) {
      if (!status.isEmpty() && !status.equals(String.valueOf(o.status))) continue;
      if (!search.isEmpty() && !matches(o, search)) continue;
      rows.add(row(o));
    }
    for (JsonObject x : Envelope.slice(rows, r.page(), r.size())) data.add(x);
    return Envelope.ok(data);
  }

  private boolean matches(State.Order o, String search) {
    String q = search.toLowerCase();
    State.Customer c = st.customer(o.cusId);
    if (o.no.toLowerCase().contains(q) || (c != null && c.name.toLowerCase().contains(q))) return true;
    for (State.OrderLine l : o.lines) if (l.name.toLowerCase().contains(q)) return true;
    return false;
  }

  /** Credit (授信) orders: pay_status 1 = debt unpaid, 2 = paid. */
  private Object debtList(Req r) {
    String payStatus = r.s("pay_status").trim();
    JsonArray data = new JsonArray();
    List<JsonObject> rows = new ArrayList<>();
    for (State.Order o : visible(r.userId(), r.cusId())) {
      if (!"2".equals(o.payType) || o.status == 6 || o.status == 5) continue;
      String ps = o.paid ? "2" : "1";
      if (!payStatus.isEmpty() && !payStatus.equals(ps)) continue;
      rows.add(row(o));
    }
    for (JsonObject x : Envelope.slice(rows, r.page(), r.size())) data.add(x);
    return Envelope.ok(data);
  }

  private Object count(Req r) {
    String status = r.s("order_status").trim();
    int n = 0;
    for (State.Order o : visible(r.userId(), r.cusId())) {
      if (status.isEmpty() || status.equals(String.valueOf(o.status))) n++;
    }
    JsonObject out = Envelope.ok();
    out.addProperty("num", n);
    State.Customer c = st.customer(r.cusId());
    out.addProperty("integral", c == null ? 0 : st.score(c.id));
    return out;
  }

  private Object info(Req r) {
    State.Order o = st.order(r.str("FD_ORDER_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    JsonObject x = row(o);
    x.addProperty("FD_COUNT", o.integral > 0 ? "-" + o.integral : "0");
    x.addProperty("FD_LINKMAN", o.recName);
    x.addProperty("FD_MOBILE_NUMBER", o.recPhone);
    x.addProperty("FD_ADDRESS", o.recAddr);
    x.addProperty("FD_CANEL_REASON", o.cancelReason);
    x.addProperty("FD_SIGN_TIME", o.signTime);
    x.addProperty("FD_SIGN_USER_NAME", o.signUserName);
    x.addProperty("FD_DISCOUNT", o.discount);
    x.addProperty("FD_NEED_TICKET", o.needTicket);
    x.addProperty("FD_BILL_ORG_ID", o.billOrgId);
    return Envelope.ok(x);
  }

  private Object lines(Req r) {
    State.Order o = st.order(r.str("FD_ORDER_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    State.Merchant m = st.merchant(o.merchantId);
    List<JsonObject> rows = new ArrayList<>();
    for (State.OrderLine l : o.lines) {
      State.Sku s = st.sku(l.skuId);
      JsonObject x = new JsonObject();
      x.addProperty("FD_ID", l.id);
      x.addProperty("GOODS_ID", s == null ? null : s.goods.id);
      x.addProperty("skuId", l.skuId);
      x.addProperty("GOODS_NAME", l.name);
      x.addProperty("GOODS_CODE", l.code);
      x.addProperty("GOODS_PIC", s == null || s.goods.pics.isEmpty() ? null : ShopServer.abs(r, s.goods.pics.get(0)));
      x.addProperty("GOODS_PRICE", s == null ? "?" : Pricing.price(st, s, o.cusId));
      x.addProperty("FD_UNIT_PRICE", l.price);
      x.addProperty("FD_UNIT_NAME", l.unit);
      x.addProperty("FD_NUM", l.num);
      x.addProperty("FD_IS_GIFT", l.gift ? "1" : "0");
      x.addProperty("FD_ORDER_BUS_TYPE", o.busType);
      boolean onSale = s != null && "1".equals(s.operType);
      x.addProperty("goodsState", onSale ? 1 : 0);
      x.addProperty("isMarket", onSale ? 1 : 0);
      x.addProperty("specialOffer", l.special ? "1" : "0");
      x.addProperty("merchantId", o.merchantId);
      x.addProperty("merchantName", m == null ? null : m.name);
      x.addProperty("fd_merchant_customer_id", o.merchantId);
      x.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
      rows.add(x);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  // ---- delivery records ----

  private Object sendInfo(Req r) {
    State.Order o = st.order(r.str("FD_ORDER_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    double total = 0, left = 0;
    for (State.OrderLine l : o.lines) {
      total += l.num;
      left += Math.max(0, l.num - st.shipped(l));
    }
    List<JsonObject> rows = new ArrayList<>();
    for (State.Delivery d : st.deliveriesOf(o.id)) {
      double sent = 0;
      for (State.DeliveryLine l : d.lines) sent += l.num;
      State.OrderLine first = st.orderLine(o, d.lines.get(0).orderLineId);
      JsonObject x = new JsonObject();
      x.addProperty("FD_ID", d.id);
      x.addProperty("FD_NO", d.no);
      x.addProperty("FD_ORDER_BUS_TYPE", o.busType);
      x.addProperty("GOODS_NAME", first.name + (d.lines.size() > 1 ? " 等" + d.lines.size() + "种商品" : ""));
      x.addProperty("FD_SEND_NUM", sent);
      x.addProperty("GOODS_UNIT", first.unit);
      x.addProperty("FD_SEND_DATE", d.date);
      x.addProperty("FD_REC_USER", d.recUser);
      x.addProperty("FD_REC_TEL", d.recTel);
      x.addProperty("FD_ARRI_TIME_EXP", d.arriveDate);
      x.addProperty("FD_TOTAL_NUM", (int) total);
      x.addProperty("FD_REMAIN_SEND_NUM", (int) left);
      rows.add(x);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object sendDetail(Req r) {
    State.Delivery d = st.delivery(r.str("FD_SEND_ID"));
    if (d == null) return Envelope.fail("发货单不存在");
    State.Order o = st.order(d.orderId);
    List<JsonObject> rows = new ArrayList<>();
    for (State.DeliveryLine l : d.lines) {
      State.OrderLine ol = st.orderLine(o, l.orderLineId);
      JsonObject x = new JsonObject();
      x.addProperty("FD_ID", l.id);
      x.addProperty("GOODS_NAME", ol.name);
      x.addProperty("GOODS_CODE", ol.code);
      x.addProperty("FD_SEND_NUM", l.num);
      x.addProperty("GOODS_UNIT", ol.unit);
      x.addProperty("FD_SEND_DATE", d.date);
      x.addProperty("FD_REC_USER", d.recUser);
      x.addProperty("FD_REC_TEL", d.recTel);
      x.addProperty("FD_ARRI_TIME_EXP", d.arriveDate);
      x.addProperty("FD_SIGN_STATUS", l.signed ? "1" : "0");
      rows.add(x);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  // ---- changes ----

  private Object cancel(Req r) {
    State.Order o = st.order(r.str("FD_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    State.User u = st.user(r.str("FD_CANEL_USER_ID"));
    if (u == null || CartApi.checkActor(st, u.id, o.cusId) != null) return Envelope.fail("无权取消该订单");
    if (!cancellable(o)) return Envelope.fail("当前订单状态：" + State.statusName(o.status) + "，不能取消");
    String reason = r.s("FD_CANEL_REASON").trim();
    if (reason.isEmpty()) return Envelope.fail("请选择取消原因");
    o.status = 6;
    o.cancelReason = reason;
    o.cancelUserId = u.id;
    for (State.OrderLine l : o.lines) {
      State.Sku s = st.sku(l.skuId);
      if (s != null && !l.gift) s.stock += (int) l.num;
    }
    if (o.integral > 0) st.addScore(o.cusId, o.integral, "订单" + o.no + "取消退还");
    st.message(o.userId, "1", "订单已取消", "订单" + o.no + "已取消：" + reason, o.id);
    return Envelope.okMsg("订单已取消", null);
  }

  /** A customer account submits an order placed for it: 待确认 → 待付款. */
  private Object confirm(Req r) {
    State.Order o = st.order(r.str("FD_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    State.User u = st.user(r.str("FD_CREATE_USER_ID"));
    if (u == null || !"20".equals(u.accountType) || !o.cusId.equals(u.cusId)) return Envelope.fail("无权确认该订单");
    if (o.status != 0) return Envelope.fail("当前订单状态：" + State.statusName(o.status) + "，不能确认");
    o.status = 7;
    for (State.User boss : st.users) {
      if (boss.isBoss() && o.cusId.equals(boss.cusId)) {
        st.message(boss.id, "1", "订单待付款", "订单" + o.no + "已确认，请付款。", o.id);
      }
    }
    return Envelope.okMsg("已提交审核", null);
  }

  /** Signs every shipped, unsigned line of an order. */
  private Object sign(Req r) {
    State.Order o = st.order(r.str("FD_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    State.User u = st.user(r.str("FD_SIGN_USER_ID"));
    if (u == null || CartApi.checkActor(st, u.id, o.cusId) != null) return Envelope.fail("无权签收该订单");
    if (o.status != 3) return Envelope.fail("当前订单状态：" + State.statusName(o.status) + "，不能签收");
    List<State.DeliveryLine> open = new ArrayList<>();
    for (State.Delivery d : st.deliveriesOf(o.id)) for (State.DeliveryLine l : d.lines) if (!l.signed) open.add(l);
    if (open.isEmpty()) return Envelope.fail("没有待签收的商品");
    String why = DeliveryApi.whyNotSign(st, o, open);
    if (why != null) return Envelope.fail(why);
    DeliveryApi.signLines(st, o, open, u.name);
    return Envelope.okMsg("签收成功", null);
  }

  /** Removes the lines of one goods (or sku) from an order not yet paid. */
  private Object deleteLine(Req r) {
    State.Order o = st.order(r.str("FD_ORDER_ID"));
    if (o == null) return Envelope.fail("订单不存在");
    if (!o.cusId.equalsIgnoreCase(r.s("cus_id"))) return Envelope.fail("无权修改该订单");
    if (o.status != 0 && o.status != 7) return Envelope.fail("当前订单状态：" + State.statusName(o.status) + "，不能修改");
    String id = r.s("GOODS_IDS").trim();
    List<State.OrderLine> remove = new ArrayList<>();
    for (State.OrderLine l : o.lines) {
      State.Sku s = st.sku(l.skuId);
      if (!l.gift && (l.skuId.equalsIgnoreCase(id) || (s != null && s.goods.id.equalsIgnoreCase(id)))) remove.add(l);
    }
    if (remove.isEmpty()) return Envelope.fail("订单中没有该商品");
    int left = 0;
    for (State.OrderLine l : o.lines) if (!l.gift && !remove.contains(l)) left++;
    if (left == 0) return Envelope.fail("订单至少保留一种商品，可取消订单");
    for (State.OrderLine l : remove) {
      State.Sku s = st.sku(l.skuId);
      if (s != null) s.stock += (int) l.num;
    }
    o.lines.removeAll(remove);
    // Gifts, reductions and points follow what is left (line prices stay as ordered).
    List<Object[]> items = new ArrayList<>();
    List<State.OrderLine> gifts = new ArrayList<>();
    for (State.OrderLine l : o.lines) {
      State.Sku s = st.sku(l.skuId);
      if (l.gift) gifts.add(l);
      else if (s != null) items.add(new Object[] {s, l.num});
    }
    Pricing.Preview pv = Pricing.preview(st, o.cusId, items);
    o.discount = pv.discount;
    o.lines.removeAll(gifts);
    for (Object[] g : pv.gifts) o.lines.add(line((State.Sku) g[0], (Integer) g[1], 0, true));
    int cap = (int) Math.floor((st.orderTotal(o) + o.integral / (double) st.integralRule) * 0.1 * st.integralRule);
    if (o.integral > cap) {
      st.addScore(o.cusId, o.integral - cap, "订单" + o.no + "修改退还");
      o.integral = cap;
    }
    return Envelope.okMsg("删除成功", null);
  }
}
