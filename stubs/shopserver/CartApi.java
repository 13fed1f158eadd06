// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping trolley, kept per user and acting customer.
 *
 * Shapes: queryMyMerchantCar / queryMyCar: data {rows: [{id (merchant), company, effective,
 * isCheck, rows: [{FD_ID, GOODS_ID, skuId, GOODS_NAME, GOODS_CODE, GOODS_PIC, GOODS_PRICE,
 * GOODS_UNIT, GOODS_STOCK, GOODS_MIN_COUNT, FD_NUM, FD_ORDER_BUS_TYPE, HAVE_ACTIVITY, goodsState,
 * specialOffer, merchantId, merchantName}]}]}; queryMyCarNum: top-level num (lines in the trolley).
 */
class CartApi {
  private static final String USER = "system/UserMobileTran.do";

  private final State st;

  CartApi(ShopServer s) {
    st = s.st();
    s.route(USER, "addGoodsToMyCar", this::add);
    s.route(USER, "addGoodsToMyCarBatch", this::addBatch);
    s.route(USER, "queryMyCar", this::query);
    s.route(USER, "queryMyMerchantCar", this::query);
    s.route(USER, "deleteGoodsFromMyCar", this::delete);
    s.route(USER, "queryMyCarNum", this::count);
    s.route(USER, "setMyCarGoodsNum", this::setNum);
  }

  /** Null when the user may act for the customer, otherwise why not. */
  static String checkActor(State st, String userId, String cusId) {
    State.User u = st.user(userId);
    State.Customer c = st.customer(cusId);
    if (u == null) return "请先登录";
    if (c == null) return "请先选择客户";
    if (c.id.equals(u.cusId)) return null;
    for (String id : u.customers) if (id.equalsIgnoreCase(c.id)) return null;
    return "无权操作该客户";
  }

  private State.CartItem find(String userId, String cusId, String skuId) {
    for (State.CartItem c : st.carts) {
      if (c.userId.equals(userId) && c.cusId.equals(cusId) && c.skuId.equals(skuId)) return c;
    }
    return null;
  }

  /** Checks one addition; null when it may go in. */
  private String check(String userId, String cusId, State.Sku s, int num) {
    if (s == null) return "商品不存在";
    if (num < 1) return "数量必须大于0";
    if (!"1".equals(s.operType)) return s.goods.name + "已下架";
    State.CartItem c = find(userId, cusId, s.id);
    int total = num + (c == null ? 0 : c.num);
    if (total > s.stock) return s.goods.name + "库存不足";
    return null;
  }

  private void put(String userId, String cusId, State.Sku s, int num) {
    State.CartItem c = find(userId, cusId, s.id);
    if (c == null) {
      c = new State.CartItem();
      c.id = st.nextId();
      c.userId = userId;
      c.cusId = cusId;
      c.goodsId = s.goods.id;
      c.skuId = s.id;
      st.carts.add(c);
    }
    c.num += num;
  }

  private State.Sku sku(String goodsId, String skuId) {
    State.Sku s = st.sku(skuId);
    if (s == null) {
      State.Goods g = st.goods(goodsId);
      if (g != null && (skuId == null || skuId.isEmpty())) s = g.skus.get(0);
    }
    if (s != null && goodsId != null && !goodsId.isEmpty() && !s.goods.id.equalsIgnoreCase(goodsId)) return null;
    return s;
  }

  private Object add(Req r) {
    String userId = r.userId();
    String cusId = r.cusId();
    String why = checkActor(st, userId, cusId);
    if (why != null) return Envelope.fail(why);
    State.User u = st.user(userId);
    State.Customer c = st.customer(cusId);
    State.Sku s = sku(r.str("goods_id"), r.str("sku_id"));
    int num = r.num("num", 1);
    why = check(u.id, c.id, s, num);
    if (why != null) return Envelope.fail(why);
    put(u.id, c.id, s, num);
    return Envelope.okMsg("加入成功", null);
  }

  private Object addBatch(Req r) {
    String userId = r.userId();
    String cusId = r.cusId();
    String why = checkActor(st, userId, cusId);
    if (why != null) return Envelope.fail(why);
    State.User u = st.user(userId);
    State.Customer c = st.customer(cusId);
    String detail = r.s("detail").trim();
    // Sent URL-encoded once more by the app unless it runs against staging.
    if (detail.startsWith("%")) detail = Req.decode(detail);
    JsonArray items;
    try {
      JsonElement e = JsonParser.parseString(detail);
      items = e.getAsJsonArray();
    } catch (RuntimeException e) {
      return Envelope.fail("detail 参数错误");
    }
    if (items.size() == 0) return Envelope.fail("请选择商品");
    List<Object[]> adds = new ArrayList<>();
    for (JsonElement e : items) {
      JsonObject o = e.getAsJsonObject();
      String goodsId = o.has("goods_id") && !o.get("goods_id").isJsonNull() ? o.get("goods_id").getAsString() : null;
      String skuId = o.has("sku_id") && !o.get("sku_id").isJsonNull() ? o.get("sku_id").getAsString() : null;
      int num;
      try {
        num = (int) Double.parseDouble(o.get("num").getAsString());
      } catch (RuntimeException ex) {
        return Envelope.fail("数量错误");
      }
      State.Sku s = sku(goodsId, skuId);
      why = check(u.id, c.id, s, num);
      if (why != null) return Envelope.fail(why);
      adds.add(new Object[] {s, num});
    }
    for (Object[] a : adds) put(u.id, c.id, (State.Sku) a[0], (Integer) a[1]);
    return Envelope.okMsg("加入成功", null);
  }

  List<State.CartItem> items(String userId, String cusId) {
    List<State.CartItem> list = new ArrayList<>();
    for (State.CartItem c : st.carts) {
      if (c.userId.equalsIgnoreCase(userId) && c.cusId.equalsIgnoreCase(cusId)) list.add(c);
    }
    return list;
  }

  private Object query(Req r) {
    String userId = r.userId();
    String cusId = r.cusId();
    String why = checkActor(st, userId, cusId);
    if (why != null) return Envelope.fail(why);
    List<JsonObject> rows = new ArrayList<>();
    for (State.CartItem c : items(userId, cusId)) {
      State.Sku s = st.sku(c.skuId);
      if (s == null) continue;
      JsonObject row = GoodsApi.skuRow(r, st, s, cusId);
      row.addProperty("FD_ID", c.id);
      row.addProperty("FD_NUM", c.num);
      rows.add(row);
    }
    List<JsonObject> groups = GoodsApi.groupByMerchant(st, rows);
    return Envelope.ok(Envelope.page(groups, r.page(), r.size()));
  }

  private Object delete(Req r) {
    List<String> ids = r.list("car_id");
    if (ids.isEmpty()) return Envelope.fail("请选择要删除的商品");
    List<State.CartItem> found = new ArrayList<>();
    for (String id : ids) {
      State.CartItem c = st.cartItem(id);
      if (c == null) return Envelope.fail("购物车中没有该商品");
      found.add(c);
    }
    st.carts.removeAll(found);
    return Envelope.okMsg("删除成功", null);
  }

  private Object count(Req r) {
    JsonObject o = Envelope.ok();
    String userId = r.userId();
    String cusId = r.cusId();
    o.addProperty("num", userId == null || cusId == null ? 0 : items(userId, cusId).size());
    return o;
  }

  private Object setNum(Req r) {
    State.CartItem c = st.cartItem(r.str("car_id"));
    if (c == null) return Envelope.fail("购物车中没有该商品");
    int num = r.num("num", 0);
    State.Sku s = st.sku(c.skuId);
    if (num < Math.max(1, s.minCount)) return Envelope.fail("数量不能少于起订量" + s.minCount);
    if (num > s.stock) return Envelope.fail("库存不足");
    c.num = num;
    return Envelope.ok();
  }
}
