// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;

/**
 * The in-memory state of the shop stand-in, seeded from seed.json. Every handler reads and writes
 * it under its lock (the server synchronises each request on this object).
 *
 * Back-office actions that have no app endpoint (approving, shipping) and the results of payment
 * services (paid / not paid) are only reachable from Java through the methods at the end of this
 * class, so that test code can set them; no request can.
 */
public class State {

  // ---- entities (field names are the keys of seed.json) ----

  public static class User {
    public String id, account, password, name, mobile, sex, companyId, accountType, roleCode, cusId;
    public String departId, departName;
    /** Customers a salesman (account type "10") may act for. */
    public List<String> customers = new ArrayList<>();
    public Wallet wallet = new Wallet();

    public boolean isBoss() {
      return "customerBoss".equals(roleCode);
    }
  }

  /** The QZT wallet of a user: state none / pending / rejected / open. */
  public static class Wallet {
    public String state = "none";
    /** person (personal account), individual (individual business), company. */
    public String kind;
    public String account, realName, certNo, bankCard, mobile, comName, certificate, certificatePhoto;
    public String cretFront, cretBack, address, refused;
  }

  public static class Customer {
    public String id, code, name, type, companyId, companyName, companyPath;
    public double creditLimit;
    public int merchantType;
    public String relatedMerchant;
    public String signPhone;
    public boolean cod;
    public double codLimit;
    public List<BillOrg> billOrgs = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
  }

  public static class BillOrg {
    public String id, name, isDefault;
  }

  public static class Address {
    public String id, name, phone, addr;
    public int state;
  }

  public static class Merchant {
    public String id, name, inviteCode;
  }

  public static class Category {
    public String id, name, parent, pic;
  }

  public static class Brand {
    public String id, name, pic;
    public int recommend;
  }

  public static class Goods {
    public String id, code, name, typeId, brandId, merchantId, companyId, unit, caption, intro;
    public int busType;
    public boolean isNew;
    public int sales;
    public String scoreRule, giftRule;
    public List<String> pics = new ArrayList<>();
    public List<Param> params = new ArrayList<>();
    public List<Sku> skus = new ArrayList<>();
  }

  public static class Param {
    public String group, name, value;
  }

  public static class Sku {
    public String id, name, code;
    public double price, marketPrice;
    public int stock, minCount = 1;
    public String operType = "1";
    /** Set when the sku is loaded: the goods it belongs to. */
    public transient Goods goods;
  }

  public static class Promotion {
    public String id, name, remark, start, end;
    /** 1 gift/reduction rule, 3 limited special price (the two types the app renders). */
    public int type;
    public int ruleType, actType, ruleAmount;
    public String actAmount;
    public List<String> skus = new ArrayList<>();
    public String giftSku;
    public int giftCount;
    public double specialPrice;
    public int goodsLimit;
    public List<Rule> rules = new ArrayList<>();
  }

  public static class Rule {
    public String id;
    public double amount, reduction;
  }

  public static class CartItem {
    public String id, userId, cusId, goodsId, skuId;
    public int num;
  }

  public static class Order {
    public String id, no, cusId, userId, merchantId, date, remark;
    public int busType;
    /** 0 待确认, 7 待付款, 1 待审核, 2 待发货, 3 待收货, 4 已完成, 5 审核不通过, 6 订单取消. */
    public int status;
    /** "1" online, "2" credit (授信), "3" pay when signing (货到付款). */
    public String payType = "1";
    /** Set only by payment results, which only Java code (tests) can deliver. */
    public boolean paid;
    public double discount;
    public int integral;
    public String recName, recPhone, recAddr, billOrgId, needTicket, activityId;
    public String cancelReason, cancelUserId, signUserName, signTime;
    public List<OrderLine> lines = new ArrayList<>();
  }

  public static class OrderLine {
    public String id, skuId, name, code, unit;
    public double num, price;
    public boolean gift, special;
  }

  public static class Delivery {
    public String id, no, orderId, date, arriveDate, recUser, recTel, logisticsUnit, logisticsNo;
    /** For credit orders a delivery is an invoice of the credit bill; paid is set only from Java. */
    public boolean paid;
    public List<DeliveryLine> lines = new ArrayList<>();
  }

  public static class DeliveryLine {
    public String id, orderLineId;
    public double num;
    public boolean signed, paid, offlineApplied;
    public String signUser, signTime;
  }

  public static class Statement {
    public String id, cusId, month;
    public int confirmStatus;
    public double beginMoney;
    public List<StatementOrder> orders = new ArrayList<>();
    public List<StatementPay> pays = new ArrayList<>();
  }

  public static class StatementOrder {
    public String billNo, skuId, time;
    public double num, price;
  }

  public static class StatementPay {
    public String time;
    public double money;
  }

  public static class ScoreRecord {
    public String id, cusId, date, remark;
    public int count;
  }

  public static class Message {
    public String id, userId, type, name, content, url, orderId, time;
    public boolean read;
  }

  public static class Collection {
    public String orderNo, userId, cusId, amount, remark, loanFeeMode, instalments, code, payTime;
    public int channel;
    /** 1 pending, 2 done (set only from Java). */
    public int status = 1;
    public long created;
  }

  public static class Region {
    public int code, parent, type;
    public String name;
  }

  public static class Picture {
    public String id, title, pic, url;
  }

  public static class AppVersion {
    public String ver, force, desc, link;
  }

  public static class CardPeriod {
    public String instalments;
    public double minAmount, maxAmount;
  }

  // ---- the state ----

  public List<User> users = new ArrayList<>();
  public List<Customer> customers = new ArrayList<>();
  public List<Merchant> merchants = new ArrayList<>();
  public List<Category> categories = new ArrayList<>();
  public List<Brand> brands = new ArrayList<>();
  public List<Goods> goods = new ArrayList<>();
  public List<Promotion> promotions = new ArrayList<>();
  public List<CartItem> carts = new ArrayList<>();
  public List<Order> orders = new ArrayList<>();
  public List<Delivery> deliveries = new ArrayList<>();
  public List<Statement> statements = new ArrayList<>();
  public List<ScoreRecord> scores = new ArrayList<>();
  public List<Message> messages = new ArrayList<>();
  public List<Collection> collections = new ArrayList<>();
  public List<Region> regions = new ArrayList<>();
  public List<Picture> carousels = new ArrayList<>();
  public List<Picture> slides = new ArrayList<>();
  public AppVersion appVersion = new AppVersion();
  public CardPeriod cardPeriod = new CardPeriod();
  /** Points per yuan when points pay part of an order. */
  public int integralRule = 100;

  /** SMS codes sent, by purpose and target ("register:138..", "sign:ORDERNO", ...). */
  public final Map<String, String> smsCodes = new HashMap<>();
  /** Orders whose sign-off SMS code was checked. */
  public final Map<String, Boolean> smsChecked = new HashMap<>();
  /** Uploaded files by name. */
  public final Map<String, byte[]> uploads = new LinkedHashMap<>();

  private transient long seq = 20000;
  private final transient Random random = new Random();

  public static State load(InputStream in) throws IOException {
    Gson gson = new GsonBuilder().create();
    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
      State state = gson.fromJson(reader, State.class);
      state.link();
      return state;
    }
  }

  private void link() {
    for (Goods g : goods) {
      for (Sku s : g.skus) {
        s.goods = g;
      }
    }
    // Order lines carry a snapshot of the sku at the time of the order.
    for (Order o : orders) {
      for (OrderLine l : o.lines) {
        Sku s = sku(l.skuId);
        if (s != null) {
          if (l.name == null) l.name = s.goods.name + " " + s.name;
          if (l.code == null) l.code = s.code;
          if (l.unit == null) l.unit = s.goods.unit;
          if (l.price == 0 && !l.gift) l.price = s.price;
        }
      }
    }
  }

  // ---- ids, codes and time ----

  public synchronized String nextId() {
    return String.valueOf(++seq);
  }

  public String nextNo(String prefix) {
    return prefix + new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(new Date()) + nextId();
  }

  public String newSmsCode(String key) {
    String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
    smsCodes.put(key, code);
    return code;
  }

  public boolean checkSmsCode(String key, String code) {
    return code != null && code.equals(smsCodes.get(key));
  }

  public static String now() {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    return f.format(new Date());
  }

  public static String later(int days) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    f.setTimeZone(TimeZone.getTimeZone("GMT+8"));
    return f.format(new Date(System.currentTimeMillis() + days * 86400000L));
  }

  // ---- look-ups ----

  public User user(String id) {
    if (id == null) return null;
    for (User u : users) if (id.equalsIgnoreCase(u.id)) return u;
    return null;
  }

  /** By account name or mobile, as the login accepts either. */
  public User userByLogin(String login) {
    if (login == null) return null;
    for (User u : users) if (login.equals(u.account) || login.equals(u.mobile)) return u;
    return null;
  }

  public Customer customer(String id) {
    if (id == null) return null;
    for (Customer c : customers) if (id.equalsIgnoreCase(c.id)) return c;
    return null;
  }

  public Merchant merchant(String id) {
    if (id == null) return null;
    for (Merchant m : merchants) if (id.equalsIgnoreCase(m.id)) return m;
    return null;
  }

  public Category category(String id) {
    if (id == null) return null;
    for (Category c : categories) if (id.equalsIgnoreCase(c.id)) return c;
    return null;
  }

  public Brand brand(String id) {
    if (id == null) return null;
    for (Brand b : brands) if (id.equalsIgnoreCase(b.id)) return b;
    return null;
  }

  public Goods goods(String id) {
    if (id == null) return null;
    for (Goods g : goods) if (id.equalsIgnoreCase(g.id)) return g;
    return null;
  }

  /** By sku id, or by the sku's bar code (what the scanner reads). */
  public Sku sku(String id) {
    if (id == null) return null;
    for (Goods g : goods) for (Sku s : g.skus) if (id.equalsIgnoreCase(s.id)) return s;
    for (Goods g : goods) for (Sku s : g.skus) if (id.equals(s.code)) return s;
    return null;
  }

  public Promotion promotion(String id) {
    if (id == null) return null;
    for (Promotion p : promotions) if (id.equalsIgnoreCase(p.id)) return p;
    return null;
  }

  public List<Promotion> promotionsOfSku(String skuId) {
    List<Promotion> list = new ArrayList<>();
    for (Promotion p : promotions) if (p.skus.contains(skuId)) list.add(p);
    return list;
  }

  public Promotion specialOf(String skuId) {
    for (Promotion p : promotionsOfSku(skuId)) if (p.type == 3) return p;
    return null;
  }

  public Order order(String id) {
    if (id == null) return null;
    for (Order o : orders) if (id.equalsIgnoreCase(o.id)) return o;
    return null;
  }

  public Order orderByNo(String no) {
    if (no == null) return null;
    for (Order o : orders) if (no.equalsIgnoreCase(o.no)) return o;
    return null;
  }

  public OrderLine orderLine(Order o, String lineId) {
    for (OrderLine l : o.lines) if (l.id.equals(lineId)) return l;
    return null;
  }

  public List<Delivery> deliveriesOf(String orderId) {
    List<Delivery> list = new ArrayList<>();
    for (Delivery d : deliveries) if (d.orderId.equals(orderId)) list.add(d);
    return list;
  }

  public Delivery delivery(String id) {
    if (id == null) return null;
    for (Delivery d : deliveries) if (id.equalsIgnoreCase(d.id)) return d;
    return null;
  }

  public Delivery deliveryByNo(String no) {
    if (no == null) return null;
    for (Delivery d : deliveries) if (no.equals(d.no)) return d;
    return null;
  }

  /** A delivery line by its id, with the delivery it belongs to in holder[0]. */
  public DeliveryLine deliveryLine(String id, Delivery[] holder) {
    for (Delivery d : deliveries) {
      for (DeliveryLine l : d.lines) {
        if (l.id.equals(id)) {
          if (holder != null) holder[0] = d;
          return l;
        }
      }
    }
    return null;
  }

  public CartItem cartItem(String id) {
    if (id == null) return null;
    for (CartItem c : carts) if (id.equalsIgnoreCase(c.id)) return c;
    return null;
  }

  public Collection collection(String orderNo) {
    if (orderNo == null) return null;
    for (Collection c : collections) if (orderNo.equalsIgnoreCase(c.orderNo)) return c;
    return null;
  }

  // ---- derived values ----

  public static String statusName(int status) {
    switch (status) {
      case 0: return "待确认";
      case 7: return "待付款";
      case 1: return "待审核";
      case 2: return "待发货";
      case 3: return "待收货";
      case 4: return "已完成";
      case 5: return "审核不通过";
      case 6: return "订单取消";
      default: return "";
    }
  }

  public double orderTotal(Order o) {
    double sum = 0;
    for (OrderLine l : o.lines) if (!l.gift) sum += l.num * l.price;
    return round(sum - o.discount - (integralRule > 0 ? o.integral / (double) integralRule : 0));
  }

  /** Quantity of an order line already shipped. */
  public double shipped(OrderLine line) {
    double n = 0;
    for (Delivery d : deliveries) for (DeliveryLine l : d.lines) if (line.id.equals(l.orderLineId)) n += l.num;
    return n;
  }

  public double deliveryAmount(Delivery d) {
    Order o = order(d.orderId);
    double sum = 0;
    for (DeliveryLine l : d.lines) {
      OrderLine ol = o == null ? null : orderLine(o, l.orderLineId);
      if (ol != null && !ol.gift) sum += l.num * ol.price;
    }
    return round(sum);
  }

  public int score(String cusId) {
    int sum = 0;
    for (ScoreRecord r : scores) if (r.cusId.equals(cusId)) sum += r.count;
    return sum;
  }

  public void addScore(String cusId, int count, String remark) {
    ScoreRecord r = new ScoreRecord();
    r.id = nextId();
    r.cusId = cusId;
    r.count = count;
    r.remark = remark;
    r.date = now();
    scores.add(r);
  }

  /** Credit in use: unpaid credit orders, less the invoices of them that were paid. */
  public double creditUsed(String cusId) {
    double used = 0;
    for (Order o : orders) {
      if (!cusId.equals(o.cusId) || !"2".equals(o.payType) || o.paid || o.status == 6 || o.status == 5) continue;
      used += orderTotal(o);
      for (Delivery d : deliveriesOf(o.id)) if (d.paid) used -= deliveryAmount(d);
    }
    return round(Math.max(0, used));
  }

  /** Quantity of a special-price sku this customer bought at the special price (not cancelled). */
  public double specialBought(String cusId, String skuId) {
    double n = 0;
    for (Order o : orders) {
      if (!cusId.equals(o.cusId) || o.status == 6) continue;
      for (OrderLine l : o.lines) if (l.special && skuId.equals(l.skuId)) n += l.num;
    }
    return n;
  }

  public void message(String userId, String type, String name, String content, String orderId) {
    Message m = new Message();
    m.id = nextId();
    m.userId = userId;
    m.type = type;
    m.name = name;
    m.content = content;
    m.orderId = orderId;
    m.time = now();
    messages.add(m);
  }

  /** After a signing: an order whose lines are all shipped and signed is complete. */
  public void completeIfSigned(Order o) {
    if (o.status != 3) return;
    for (OrderLine l : o.lines) if (shipped(l) + 1e-9 < l.num) return;
    for (Delivery d : deliveriesOf(o.id)) for (DeliveryLine l : d.lines) if (!l.signed) return;
    o.status = 4;
    int points = (int) Math.floor(orderTotal(o));
    if (points > 0) addScore(o.cusId, points, "订单" + o.no + "完成赠送");
    message(o.userId, "1", "订单已完成", "您的订单" + o.no + "已全部签收。", o.id);
  }

  public static double round(double v) {
    return Math.round(v * 100) / 100.0;
  }

  // ---- back office and payment results: Java only (tests); no request reaches these ----

  /** A payment service reports the order paid: 待付款 goes on to 待审核. */
  public synchronized void markOrderPaid(String orderId) {
    Order o = order(orderId);
    if (o == null) throw new IllegalArgumentException("no order " + orderId);
    o.paid = true;
    if (o.status == 7) o.status = 1;
  }

  /** The back office approves (待审核 → 待发货) or rejects (→ 审核不通过) an order. */
  public synchronized void reviewOrder(String orderId, boolean approve) {
    Order o = order(orderId);
    if (o == null || o.status != 1) throw new IllegalArgumentException("order not 待审核: " + orderId);
    o.status = approve ? 2 : 5;
  }

  /** The back office ships everything not yet shipped of an order as one delivery (→ 待收货). */
  public synchronized Delivery shipOrder(String orderId) {
    Order o = order(orderId);
    if (o == null || (o.status != 2 && o.status != 3)) throw new IllegalArgumentException("order not 待发货: " + orderId);
    Delivery d = new Delivery();
    d.id = nextId();
    d.no = nextNo("FH");
    d.orderId = o.id;
    d.date = now();
    d.arriveDate = later(2);
    d.recUser = o.recName;
    d.recTel = o.recPhone;
    d.logisticsUnit = "左师傅物流";
    d.logisticsNo = "WL" + d.id;
    for (OrderLine l : o.lines) {
      double left = l.num - shipped(l);
      if (left <= 0) continue;
      DeliveryLine dl = new DeliveryLine();
      dl.id = nextId();
      dl.orderLineId = l.id;
      dl.num = left;
      d.lines.add(dl);
    }
    if (d.lines.isEmpty()) throw new IllegalArgumentException("nothing left to ship: " + orderId);
    deliveries.add(d);
    o.status = 3;
    message(o.userId, "1", "订单已发货", "您的订单" + o.no + "已发货，发货单" + d.no + "。", o.id);
    return d;
  }

  /** A payment service reports delivery lines paid (payment at signing). */
  public synchronized void markDeliveryLinesPaid(List<String> lineIds) {
    for (String id : lineIds) {
      DeliveryLine l = deliveryLine(id, null);
      if (l == null) throw new IllegalArgumentException("no delivery line " + id);
      l.paid = true;
    }
  }

  /** A payment service reports an invoice (a delivery of a credit order) paid. */
  public synchronized void markInvoicePaid(String deliveryNo) {
    Delivery d = deliveryByNo(deliveryNo);
    if (d == null) throw new IllegalArgumentException("no invoice " + deliveryNo);
    d.paid = true;
    Order o = order(d.orderId);
    boolean all = o.status == 4;
    for (Delivery x : deliveriesOf(o.id)) all &= x.paid;
    if (all) o.paid = true;
  }

  /** A payment service reports a QR collection order paid. */
  public synchronized void markCollectionPaid(String orderNo) {
    Collection c = collection(orderNo);
    if (c == null) throw new IllegalArgumentException("no collection order " + orderNo);
    c.status = 2;
    c.payTime = now();
  }

  /** The wallet provider decides on a pending application. */
  public synchronized void reviewWallet(String userId, boolean approve, String reason) {
    User u = user(userId);
    if (u == null) throw new IllegalArgumentException("no user " + userId);
    if (approve) {
      u.wallet.state = "open";
      u.wallet.account = "QZT" + u.id;
      u.wallet.refused = null;
    } else {
      u.wallet.state = "rejected";
      u.wallet.refused = reason;
    }
  }
}
