// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Member centre: addresses and regions, points, credit limit, invoice units, monthly statements,
 * and the credit bills (one per month of deliveries on credit) with their invoices.
 *
 * Shapes: getCustomerBillOrg data {rows: [{fd_bill_org_id, fd_bill_org_name, fd_default}]};
 * queryCreditLimit data {totalCreditLimit, canUseCreditLimit, usedCreditLimit};
 * queryCaBill rows {FD_ID, FD_CUSTOMER_ID_LABELS, FD_CONFIRM_STATUS_NAME, FD_MONTH, FD_ORDER_MONEY,
 * FD_PAYED_MONEY, FD_BEGIN_MONEY, FD_END_MONEY}; queryCaBillOrderDetail rows {FD_GOODS_ID_LABELS,
 * FD_GOODS_CODE, BILL_NO, FD_UNIT_PRICE, FD_UNIT_NAME, FD_TOTAL_PRICE, FD_BUSI_TIME, FD_NUM};
 * queryCaBillPayDetail rows {FD_TOTAL_MONEY, FD_BUSI_TIME}.
 */
class MemberApi {
  private static final String ADDRESS = "api/shop/addressControllerMobileTran.do";
  private static final String CUSTOMER = "shop/CustomerInfoMobileTran.do";
  private static final String ORDER = "shop/OrderMobileTran.do";
  private static final String OPERATE = "api/shop/orderOperateMobileTran.do";
  private static final String RECEIVED = "api/shop/receivedPaymentsMobileTran.do";

  private final State st;

  MemberApi(ShopServer s) {
    st = s.st();
    s.route(ADDRESS, "getAddressList", this::addresses);
    s.route(ADDRESS, "saveOrUpdate", this::saveAddress);
    s.route(ADDRESS, "deleteAddressBatch", this::deleteAddresses);
    s.route(ADDRESS, "getAreaList", this::regions);
    s.route(CUSTOMER, "getCustomerScoreRecordPage", this::points);
    s.route(CUSTOMER, "getCustomerBillOrg", this::billOrgs);
    s.route(CUSTOMER, "getCustomerBalanceDataByCusId", this::balance);
    s.route(OPERATE, "queryCreditLimit", this::credit);
    s.route(ORDER, "queryCaBill", this::statements);
    s.route(ORDER, "queryCaBillOrderDetail", this::statementOrders);
    s.route(ORDER, "queryCaBillPayDetail", this::statementPays);
    s.route(RECEIVED, "statementOfAccount", this::creditBills);
    s.route(RECEIVED, "pageQueryInvoice", this::invoices);
    s.route(RECEIVED, "invoiceDetail", this::invoiceLines);
  }

  private State.Customer customer(Req r) {
    return st.customer(r.cusId());
  }

  // ---- addresses and regions ----

  private Object addresses(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    List<State.Address> list = new ArrayList<>();
    for (State.Address a : c.addresses) if (a.state == 1) list.add(a);
    for (State.Address a : c.addresses) if (a.state != 1) list.add(a);
    JsonArray data = new JsonArray();
    for (State.Address a : Envelope.slice(list, r.page(), r.size())) {
      JsonObject o = new JsonObject();
      o.addProperty("addr_id", a.id);
      o.addProperty("receiver_name", a.name);
      o.addProperty("receiver_phone", a.phone);
      o.addProperty("addr", a.addr);
      o.addProperty("state", a.state);
      data.add(o);
    }
    return Envelope.ok(data);
  }

  private Object saveAddress(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    String name = r.s("receiver_name").trim();
    String phone = r.s("receiver_phone").trim();
    String addr = r.s("addr").trim();
    if (name.isEmpty() || phone.isEmpty() || addr.isEmpty()) return Envelope.fail("请填写完整的收货信息");
    String id = r.str("addr_id");
    State.Address a = null;
    if (id != null && !id.isEmpty()) {
      for (State.Address x : c.addresses) if (x.id.equals(id)) a = x;
      if (a == null) return Envelope.fail("地址不存在");
    } else {
      a = new State.Address();
      a.id = st.nextId();
      c.addresses.add(a);
    }
    a.name = name;
    a.phone = phone;
    a.addr = addr;
    boolean makeDefault = "1".equals(r.s("state")) || c.addresses.size() == 1;
    if (makeDefault) {
      for (State.Address x : c.addresses) x.state = 0;
      a.state = 1;
    } else if (a.state == 1) {
      // Unsetting the default: the first other address takes over.
      a.state = 0;
      for (State.Address x : c.addresses) {
        if (x != a) {
          x.state = 1;
          break;
        }
      }
      if (c.addresses.size() == 1) a.state = 1;
    }
    JsonObject data = new JsonObject();
    data.addProperty("addr_id", a.id);
    return Envelope.okMsg("保存成功", data);
  }

  private Object deleteAddresses(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    List<String> ids = r.list("adr_ids");
    List<State.Address> gone = new ArrayList<>();
    for (State.Address a : c.addresses) if (ids.contains(a.id)) gone.add(a);
    if (gone.isEmpty()) return Envelope.fail("地址不存在");
    c.addresses.removeAll(gone);
    boolean hasDefault = false;
    for (State.Address a : c.addresses) hasDefault |= a.state == 1;
    if (!hasDefault && !c.addresses.isEmpty()) c.addresses.get(0).state = 1;
    return Envelope.okMsg("删除成功", null);
  }

  private Object regions(Req r) {
    String parent = r.s("parent_code").trim();
    int code;
    try {
      code = parent.isEmpty() ? 0 : Integer.parseInt(parent);
    } catch (NumberFormatException e) {
      return Envelope.fail("parent_code 参数错误");
    }
    JsonArray data = new JsonArray();
    for (State.Region x : st.regions) {
      if (x.parent != code) continue;
      JsonObject o = new JsonObject();
      o.addProperty("CODE", x.code);
      o.addProperty("AREA_NAME", x.name);
      o.addProperty("region_type", x.type);
      o.addProperty("PARENT_CODE", x.parent);
      data.add(o);
    }
    return Envelope.ok(data);
  }

  // ---- points, credit, invoice units ----

  private Object points(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    List<State.ScoreRecord> list = new ArrayList<>();
    for (State.ScoreRecord x : st.scores) if (x.cusId.equals(c.id)) list.add(x);
    list.sort((a, b) -> b.date.compareTo(a.date));
    List<JsonObject> rows = new ArrayList<>();
    for (State.ScoreRecord x : list) {
      JsonObject o = new JsonObject();
      o.addProperty("FD_ID", x.id);
      o.addProperty("FD_COUNT", x.count);
      o.addProperty("CREATE_DATE", x.date);
      o.addProperty("REMARK", x.remark);
      rows.add(o);
    }
    JsonObject out = Envelope.ok(Envelope.page(rows, r.page(), r.size()));
    out.addProperty("TOTAL_SCORE", st.score(c.id));
    return out;
  }

  static JsonObject credit(State st, State.Customer c) {
    double used = st.creditUsed(c.id);
    JsonObject o = new JsonObject();
    o.addProperty("totalCreditLimit", Envelope.money(c.creditLimit));
    o.addProperty("usedCreditLimit", Envelope.money(used));
    o.addProperty("canUseCreditLimit", Envelope.money(Math.max(0, c.creditLimit - used)));
    return o;
  }

  private Object credit(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    return Envelope.ok(credit(st, c));
  }

  private Object billOrgs(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    List<JsonObject> rows = new ArrayList<>();
    for (State.BillOrg b : c.billOrgs) {
      JsonObject o = new JsonObject();
      o.addProperty("fd_bill_org_id", b.id);
      o.addProperty("fd_bill_org_name", b.name);
      o.addProperty("fd_default", b.isDefault);
      if ("1".equals(b.isDefault)) rows.add(0, o);
      else rows.add(o);
    }
    return Envelope.ok(Envelope.page(rows, 1, 0));
  }

  // ---- statements (对账单) ----

  private double orderMoney(State.Statement s) {
    double sum = 0;
    for (State.StatementOrder o : s.orders) sum += o.num * o.price;
    return State.round(sum);
  }

  private double payedMoney(State.Statement s) {
    double sum = 0;
    for (State.StatementPay p : s.pays) sum += p.money;
    return State.round(sum);
  }

  private JsonObject statementRow(State.Statement s) {
    State.Customer c = st.customer(s.cusId);
    double orders = orderMoney(s);
    double payed = payedMoney(s);
    JsonObject o = new JsonObject();
    o.addProperty("FD_ID", s.id);
    o.addProperty("FD_CUSTOMER_ID", s.cusId);
    o.addProperty("FD_CUSTOMER_ID_LABELS", c == null ? null : c.name);
    o.addProperty("FD_CONFIRM_STATUS", s.confirmStatus);
    o.addProperty("FD_CONFIRM_STATUS_NAME", s.confirmStatus == 1 ? "已确认" : "待确认");
    o.addProperty("FD_MONTH", s.month);
    o.addProperty("FD_BEGIN_MONEY", s.beginMoney);
    o.addProperty("FD_ORDER_MONEY", orders);
    o.addProperty("FD_PAYED_MONEY", payed);
    o.addProperty("FD_END_MONEY", State.round(s.beginMoney + orders - payed));
    return o;
  }

  private Object statements(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    String ym = r.s("ym").trim();
    String status = r.s("bill_status").trim();
    List<JsonObject> rows = new ArrayList<>();
    for (State.Statement s : st.statements) {
      if (!s.cusId.equals(c.id)) continue;
      if (!ym.isEmpty() && !ym.equals(s.month)) continue;
      if (!status.isEmpty() && !status.equals(String.valueOf(s.confirmStatus))) continue;
      rows.add(statementRow(s));
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private State.Statement statement(Req r) {
    String id = r.s("ca_bill_id");
    for (State.Statement s : st.statements) if (s.id.equals(id)) return s;
    return null;
  }

  private Object statementOrders(Req r) {
    State.Statement s = statement(r);
    if (s == null) return Envelope.fail("对账单不存在");
    List<JsonObject> rows = new ArrayList<>();
    for (State.StatementOrder x : s.orders) {
      State.Sku sku = st.sku(x.skuId);
      JsonObject o = new JsonObject();
      o.addProperty("BILL_NO", x.billNo);
      o.addProperty("FD_GOODS_ID_LABELS", sku == null ? x.skuId : sku.goods.name + " " + sku.name);
      o.addProperty("FD_GOODS_CODE", sku == null ? null : sku.code);
      o.addProperty("FD_UNIT_NAME", sku == null ? null : sku.goods.unit);
      o.addProperty("FD_UNIT_PRICE", x.price);
      o.addProperty("FD_NUM", x.num);
      o.addProperty("FD_TOTAL_PRICE", State.round(x.num * x.price));
      o.addProperty("FD_BUSI_TIME", x.time);
      rows.add(o);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object statementPays(Req r) {
    State.Statement s = statement(r);
    if (s == null) return Envelope.fail("对账单不存在");
    List<JsonObject> rows = new ArrayList<>();
    for (State.StatementPay x : s.pays) {
      JsonObject o = new JsonObject();
      o.addProperty("FD_TOTAL_MONEY", Envelope.money(x.money));
      o.addProperty("FD_BUSI_TIME", x.time);
      rows.add(o);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  /** Per month of the year: the statements' figures. */
  private Object balance(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    String year = r.s("year").trim();
    List<JsonObject> rows = new ArrayList<>();
    for (State.Statement s : st.statements) {
      if (s.cusId.equals(c.id) && (year.isEmpty() || s.month.startsWith(year))) rows.add(statementRow(s));
    }
    return Envelope.ok(Envelope.page(rows, 1, 0));
  }

  // ---- credit bills: deliveries of credit orders, by month ----

  /** Deliveries of this customer's credit (授信) orders, newest first. */
  private List<State.Delivery> invoicesOf(String cusId) {
    List<State.Delivery> list = new ArrayList<>();
    for (State.Delivery d : st.deliveries) {
      State.Order o = st.order(d.orderId);
      if (o != null && o.cusId.equals(cusId) && "2".equals(o.payType)) list.add(d);
    }
    list.sort((a, b) -> b.date.compareTo(a.date));
    return list;
  }

  private static String month(State.Delivery d) {
    return d.date.substring(0, 4) + d.date.substring(5, 7);
  }

  private Object creditBills(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    Map<String, double[]> months = new LinkedHashMap<>();
    for (State.Delivery d : invoicesOf(c.id)) {
      double[] m = months.get(month(d));
      if (m == null) months.put(month(d), m = new double[2]);
      double amount = st.deliveryAmount(d);
      m[0] += amount;
      if (!d.paid) m[1] += amount;
    }
    JsonArray data = new JsonArray();
    for (Map.Entry<String, double[]> e : months.entrySet()) {
      JsonObject o = new JsonObject();
      o.addProperty("FD_CUSTOMER_ID", c.id);
      o.addProperty("months", e.getKey());
      o.addProperty("TOTAL", State.round(e.getValue()[0]));
      o.addProperty("PAYABLE", State.round(e.getValue()[1]));
      data.add(o);
    }
    return Envelope.ok(data);
  }

  /** invoice_status "1" unpaid, "0" paid, absent all; search_key = "yyyy-MM". */
  private Object invoices(Req r) {
    State.Customer c = customer(r);
    if (c == null) return Envelope.fail("客户不存在");
    String status = r.s("invoice_status").trim();
    String key = r.s("search_key").replace("-", "").trim();
    List<State.Delivery> list = new ArrayList<>();
    for (State.Delivery d : invoicesOf(c.id)) {
      if (!key.isEmpty() && !month(d).equals(key)) continue;
      if ("1".equals(status) && d.paid) continue;
      if ("0".equals(status) && !d.paid) continue;
      list.add(d);
    }
    JsonArray data = new JsonArray();
    for (State.Delivery d : Envelope.slice(list, r.page(), r.size())) {
      double amount = st.deliveryAmount(d);
      JsonObject o = new JsonObject();
      o.addProperty("FD_ID", d.id);
      o.addProperty("FD_NO", d.no);
      o.addProperty("FD_SEND_DATE", d.date);
      o.addProperty("FD_REC_USER", d.recUser);
      o.addProperty("FD_REC_TEL", d.recTel);
      o.addProperty("TOTAL", amount);
      o.addProperty("PAYABLE", d.paid ? 0 : amount);
      data.add(o);
    }
    return Envelope.ok(data);
  }

  private Object invoiceLines(Req r) {
    State.Delivery d = st.deliveryByNo(r.s("search_key").trim());
    if (d == null) return Envelope.fail("发货单不存在");
    State.Order o = st.order(d.orderId);
    List<JsonObject> rows = new ArrayList<>();
    for (State.DeliveryLine l : d.lines) {
      State.OrderLine ol = st.orderLine(o, l.orderLineId);
      JsonObject x = new JsonObject();
      x.addProperty("FD_NO", d.no);
      x.addProperty("GOODS_CODE", ol.code);
      x.addProperty("GOODS_NAME", ol.name);
      x.addProperty("FD_UNIT_PRICE", ol.price);
      x.addProperty("FD_SEND_NUM", l.num);
      x.addProperty("FD_IS_GIFT_NAME", ol.gift ? "是" : "否");
      rows.add(x);
    }
    JsonArray data = new JsonArray();
    for (JsonObject x : Envelope.slice(rows, r.page(), r.size())) data.add(x);
    return Envelope.ok(data);
  }
}
