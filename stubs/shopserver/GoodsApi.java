// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Catalogue: banners and splash pictures, categories, brands, goods lists and details,
 * frequently bought goods, promotions and the order preview.
 *
 * Shapes (keys = the Java member names of the app's models; lists are data {total, records,
 * page, rows}):
 * getGoodsCarouselList / getBaseSlidePicList rows: {FD_ID, FD_TITLE, PIC_URL, FD_URL} where
 * FD_URL is a banner route ("native_goods_detail:ID", "native_activity_goods:ID&TYPE", http...);
 * getGoodsTypeList / getGoodsTypeThirdList rows: {GOODSTYPE_ID, GOODSTYPE_NAME, GOODSTYPE_PIC,
 * PARENT_ID, CHILDREN: [same]};
 * getEchoGoodsMerchantList rows: [{id, company, effective, isCheck, rows: [goods]}].
 */
class GoodsApi {
  private static final String GOODS = "shop/GoodsMobileTran.do";
  private static final String CAROUSEL = "shop/GoodsCarouselMobileTran.do";
  private static final String ACTIVITY = "shop/GoodsActivityMobileTran.do";

  private final State st;

  GoodsApi(ShopServer s) {
    st = s.st();
    s.route(CAROUSEL, "getGoodsCarouselList", r -> pictures(r, st.carousels));
    s.route(CAROUSEL, "getBaseSlidePicList", r -> pictures(r, st.slides));
    s.route(GOODS, "getGoodsTypeList", this::types);
    s.route(GOODS, "getGoodsTypeThirdList", this::types);
    s.route(GOODS, "getGoodsBrandList", this::brands);
    s.route(GOODS, "getNewGoodsList", this::newGoods);
    s.route(GOODS, "getGoodsList", this::goodsList);
    s.route(GOODS, "getGoodsInfo", r -> detail(r, false));
    s.route(GOODS, "getGoodsInfoBySkuId", r -> detail(r, true));
    s.route(GOODS, "getEchoGoodsList", this::echoGoods);
    s.route(GOODS, "getEchoGoodsMerchantList", this::echoGoods);
    s.route(ACTIVITY, "promotions", this::promotions);
    s.route(ACTIVITY, "activitys", this::preview);
  }

  private Object pictures(Req r, List<State.Picture> pictures) {
    List<JsonObject> rows = new ArrayList<>();
    for (State.Picture p : pictures) {
      JsonObject o = new JsonObject();
      o.addProperty("FD_ID", p.id);
      o.addProperty("FD_TITLE", p.title);
      o.addProperty("PIC_URL", ShopServer.abs(r, p.pic));
      o.addProperty("FD_URL", ShopServer.abs(r, p.url));
      rows.add(o);
    }
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private JsonObject type(Req r, State.Category c) {
    JsonObject o = new JsonObject();
    o.addProperty("GOODSTYPE_ID", c.id);
    o.addProperty("GOODSTYPE_NAME", c.name);
    o.addProperty("GOODSTYPE_PIC", ShopServer.abs(r, c.pic));
    o.addProperty("PARENT_ID", c.parent);
    JsonArray children = new JsonArray();
    for (State.Category x : st.categories) if (c.id.equals(x.parent)) children.add(type(r, x));
    o.add("CHILDREN", children);
    return o;
  }

  /** Children of parent_id (absent, "" or "0" = the top level), each with its subtree. */
  private Object types(Req r) {
    String parent = r.s("parent_id").trim();
    if (parent.isEmpty()) parent = "0";
    if (!"0".equals(parent) && st.category(parent) == null) return Envelope.fail("分类不存在");
    List<JsonObject> rows = new ArrayList<>();
    for (State.Category c : st.categories) if (parent.equals(c.parent)) rows.add(type(r, c));
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object brands(Req r) {
    String recommend = r.str("recommend");
    List<JsonObject> rows = new ArrayList<>();
    for (State.Brand b : st.brands) {
      if (recommend != null && !recommend.isEmpty() && !recommend.equals(String.valueOf(b.recommend))) continue;
      JsonObject o = new JsonObject();
      o.addProperty("GOODSBRAND_ID", b.id);
      o.addProperty("GOODSBRAND_NAME", b.name);
      o.addProperty("RECOMMEND", b.recommend);
      o.addProperty("PIC_URL", ShopServer.abs(r, b.pic));
      rows.add(o);
    }
    // The Abp envelope: payload at data.rows, points at TOTAL_SCORE.
    JsonObject out = Envelope.ok(Envelope.page(rows, r.page(), r.size()));
    out.addProperty("TOTAL_SCORE", 0);
    return out;
  }

  private boolean inCategory(State.Goods g, String typeId) {
    State.Category c = st.category(g.typeId);
    while (c != null) {
      if (c.id.equals(typeId)) return true;
      c = st.category(c.parent);
    }
    return false;
  }

  private boolean matches(State.Goods g, String search) {
    if (search == null || search.trim().isEmpty()) return true;
    String q = search.trim().toLowerCase();
    if (g.name.toLowerCase().contains(q) || g.code.toLowerCase().contains(q)
        || (g.caption != null && g.caption.toLowerCase().contains(q))) {
      return true;
    }
    State.Brand b = st.brand(g.brandId);
    if (b != null && b.name.toLowerCase().contains(q)) return true;
    for (State.Sku s : g.skus) if (s.code.contains(q) || s.name.toLowerCase().contains(q)) return true;
    return false;
  }

  /** A goods row of the lists (its first sku gives price, stock and order state). */
  JsonObject row(Req r, State.Goods g, String cusId) {
    State.Sku s = g.skus.get(0);
    State.Merchant m = st.merchant(g.merchantId);
    JsonObject o = new JsonObject();
    o.addProperty("GOODS_ID", g.id);
    o.addProperty("GOODS_CODE", g.code);
    o.addProperty("GOODS_NAME", g.name);
    o.addProperty("GOODSTYPE_ID", g.typeId);
    o.addProperty("GOODS_BUS_TYPE", g.busType);
    o.addProperty("HAVE_ACTIVITY", Pricing.hasActivity(st, g) ? 1 : 0);
    o.addProperty("fd_merchant_customer_id", g.merchantId);
    o.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
    o.addProperty("specialOffer", Pricing.activeSpecial(st, s.id) != null ? "1" : "0");
    o.addProperty("GOODS_PRICE", Pricing.price(st, s, cusId));
    o.addProperty("GOODS_MARKET_PRICE", Envelope.money(s.marketPrice));
    o.addProperty("GOODS_UNIT", g.unit);
    o.addProperty("GOODS_STOCK", String.valueOf(s.stock));
    o.addProperty("OPER_TYPE", s.operType);
    o.addProperty("NC_MEASDOC_PK", g.unit);
    o.addProperty("GOODS_PIC", g.pics.isEmpty() ? null : ShopServer.abs(r, g.pics.get(0)));
    return o;
  }

  private void sort(List<State.Goods> list, String priceOrder, String salesOrder) {
    if ("asc".equalsIgnoreCase(salesOrder)) {
      list.sort(Comparator.comparingInt(g -> g.sales));
    } else if ("desc".equalsIgnoreCase(salesOrder)) {
      list.sort((a, b) -> Integer.compare(b.sales, a.sales));
    } else if ("asc".equalsIgnoreCase(priceOrder)) {
      list.sort(Comparator.comparingDouble(g -> Pricing.unitPrice(st, g.skus.get(0))));
    } else if ("desc".equalsIgnoreCase(priceOrder)) {
      list.sort((a, b) -> Double.compare(Pricing.unitPrice(st, b.skus.get(0)), Pricing.unitPrice(st, a.skus.get(0))));
    }
  }

  private boolean inCompany(State.Goods g, String companyId) {
    return companyId == null || companyId.isEmpty() || companyId.equals(g.companyId);
  }

  private Object newGoods(Req r) {
    List<State.Goods> list = new ArrayList<>();
    for (State.Goods g : st.goods) {
      if (g.isNew && matches(g, r.str("search_name")) && inCompany(g, r.str("company_id"))) list.add(g);
    }
    sort(list, r.str("price_order"), null);
    List<JsonObject> rows = new ArrayList<>();
    for (State.Goods g : list) rows.add(row(r, g, r.cusId()));
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  private Object goodsList(Req r) {
    String typeId = r.str("goods_type_id");
    String brandId = r.str("brand_id");
    boolean onlyNew = "true".equalsIgnoreCase(r.str("new_goods"));
    String merchant = r.str("merchant_custome_id");
    String activityId = r.str("activity_id");
    String activityType = r.str("activity_type");
    State.Promotion activity = st.promotion(activityId);
    if (activityId != null && !activityId.isEmpty() && activity == null) return Envelope.fail("活动不存在");
    List<State.Goods> list = new ArrayList<>();
    for (State.Goods g : st.goods) {
      if (typeId != null && !typeId.isEmpty() && !inCategory(g, typeId)) continue;
      if (brandId != null && !brandId.isEmpty() && !brandId.equals(g.brandId)) continue;
      if (onlyNew && !g.isNew) continue;
      if (merchant != null && !merchant.isEmpty() && !merchant.equals(g.merchantId)) continue;
      if (!inCompany(g, r.str("company_id"))) continue;
      if (!matches(g, r.str("search_name"))) continue;
      if (activity != null || (activityType != null && !activityType.isEmpty())) {
        boolean in = false;
        for (State.Sku s : g.skus) {
          for (State.Promotion p : st.promotionsOfSku(s.id)) {
            if (activity != null ? p == activity : activityType.equals(String.valueOf(p.type))) in = true;
          }
        }
        if (!in) continue;
      }
      list.add(g);
    }
    sort(list, r.str("price_order"), r.str("sales_volume"));
    List<JsonObject> rows = new ArrayList<>();
    for (State.Goods g : list) rows.add(row(r, g, r.cusId()));
    return Envelope.ok(Envelope.page(rows, r.page(), r.size()));
  }

  /** getGoodsInfo by goods id; getGoodsInfoBySkuId by sku id or bar code (that sku listed first). */
  private Object detail(Req r, boolean bySku) {
    String id = r.s("goods_id").trim();
    String cusId = r.cusId();
    State.Goods g;
    State.Sku first = null;
    if (bySku) {
      first = st.sku(id);
      g = first == null ? null : first.goods;
    } else {
      g = st.goods(id);
    }
    // No data: the goods page closes with "暂无此商品".
    if (g == null) return Envelope.okMsg("暂无此商品", null);
    List<State.Sku> skus = new ArrayList<>(g.skus);
    if (first != null) {
      skus.remove(first);
      skus.add(0, first);
    }
    State.Sku s = skus.get(0);
    State.Merchant m = st.merchant(g.merchantId);
    State.Brand b = st.brand(g.brandId);
    JsonObject o = new JsonObject();
    o.addProperty("GOODS_ID", g.id);
    o.addProperty("GOODS_CODE", g.code);
    o.addProperty("GOODS_NAME", g.name);
    o.addProperty("GOODS_BUS_TYPE", g.busType);
    o.addProperty("GOODS_PRICE", Pricing.price(st, s, cusId));
    o.addProperty("GOODS_MARKET_PRICE", Envelope.money(s.marketPrice));
    o.addProperty("GOODS_UNIT", g.unit);
    o.addProperty("GOODS_STOCK", String.valueOf(s.stock));
    o.addProperty("GOODS_INTRODUCTION", g.intro);
    o.addProperty("GOODS_MIN_COUNT", String.valueOf(s.minCount));
    o.addProperty("OPER_TYPE", s.operType);
    o.addProperty("GOODS_PIC", g.pics.isEmpty() ? null : ShopServer.abs(r, g.pics.get(0)));
    o.addProperty("GOODSBRAND_NAME", b == null ? null : b.name);
    o.addProperty("GOODS_CAPTION", g.caption);
    o.addProperty("fd_merchant_customer_id", g.merchantId);
    o.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
    o.addProperty("GOODS_SCORE_RULE", g.scoreRule);
    String giftRule = null;
    String giftRuleVal = null;
    for (State.Promotion p : st.promotionsOfSku(s.id)) {
      if (p.giftSku != null && Pricing.active(p)) {
        giftRule = p.name;
        giftRuleVal = p.actAmount;
      }
    }
    o.addProperty("GOODS_GIFT_RULE", giftRule);
    o.addProperty("GOODS_GIFT_RULE_VAL", giftRuleVal);
    o.addProperty("specialOffer", Pricing.activeSpecial(st, s.id) != null ? "1" : "0");
    JsonArray params = new JsonArray();
    for (State.Param p : g.params) {
      JsonObject x = new JsonObject();
      x.addProperty("GOODSTYPE_ID", g.typeId);
      x.addProperty("goodsParamGroupName", p.group);
      x.addProperty("goodsParamName", p.name);
      x.addProperty("goodsParamValue", p.value);
      params.add(x);
    }
    o.add("GOODS_PARAMJSON", params);
    JsonArray pics = new JsonArray();
    for (String p : g.pics) pics.add(ShopServer.abs(r, p));
    o.add("GOODS_PICS", pics);
    JsonArray skuRows = new JsonArray();
    for (State.Sku x : skus) {
      JsonObject k = new JsonObject();
      k.addProperty("GOODS_ID", x.id);
      k.addProperty("GOODS_NAME", x.name);
      k.addProperty("GOODS_CODE", x.code);
      k.addProperty("GOODS_BUS_TYPE", g.busType);
      k.addProperty("GOODS_PRICE", Pricing.price(st, x, cusId));
      k.addProperty("GOODS_MARKET_PRICE", Envelope.money(x.marketPrice));
      k.addProperty("GOODS_STOCK", String.valueOf(x.stock));
      k.addProperty("OPER_TYPE", x.operType);
      k.addProperty("GOODS_UNIT", g.unit);
      k.addProperty("GOODS_MIN_COUNT", x.minCount);
      k.addProperty("fd_merchant_customer_id", g.merchantId);
      k.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
      k.addProperty("specialOffer", Pricing.activeSpecial(st, x.id) != null ? 1 : 0);
      skuRows.add(k);
    }
    o.add("skus", skuRows);
    return Envelope.ok(o);
  }

  /** A frequently-bought / cart goods row (shared with the cart). */
  static JsonObject skuRow(Req r, State st, State.Sku s, String cusId) {
    State.Goods g = s.goods;
    State.Merchant m = st.merchant(g.merchantId);
    JsonObject o = new JsonObject();
    o.addProperty("GOODS_ID", g.id);
    o.addProperty("skuId", s.id);
    o.addProperty("GOODS_NAME", g.name + " " + s.name);
    o.addProperty("GOODS_CODE", s.code);
    o.addProperty("GOODS_PIC", g.pics.isEmpty() ? null : ShopServer.abs(r, g.pics.get(0)));
    o.addProperty("GOODS_PRICE", Pricing.price(st, s, cusId));
    o.addProperty("GOODS_UNIT", g.unit);
    o.addProperty("GOODS_STOCK", String.valueOf(s.stock));
    o.addProperty("GOODS_MIN_COUNT", s.minCount);
    o.addProperty("OPER_TYPE", s.operType);
    o.addProperty("HAVE_ACTIVITY", Pricing.hasActivity(st, g) ? 1 : 0);
    o.addProperty("FD_ORDER_BUS_TYPE", g.busType);
    o.addProperty("goodsState", "1".equals(s.operType) ? 1 : 0);
    o.addProperty("specialOffer", Pricing.activeSpecial(st, s.id) != null ? "1" : "0");
    o.addProperty("merchantId", g.merchantId);
    o.addProperty("merchantName", m == null ? null : m.name);
    o.addProperty("fd_merchant_customer_id", g.merchantId);
    o.addProperty("fd_merchant_customer_name", m == null ? null : m.name);
    return o;
  }

  /** Groups rows by merchant: [{id, company, effective, isCheck, rows}]. */
  static List<JsonObject> groupByMerchant(State st, List<JsonObject> rows) {
    Map<String, JsonObject> groups = new LinkedHashMap<>();
    for (JsonObject row : rows) {
      String mid = row.get("merchantId").getAsString();
      JsonObject group = groups.get(mid);
      if (group == null) {
        State.Merchant m = st.merchant(mid);
        group = new JsonObject();
        group.addProperty("id", mid);
        group.addProperty("company", m == null ? mid : m.name);
        group.addProperty("effective", 0);
        group.addProperty("isCheck", 0);
        group.add("rows", new JsonArray());
        groups.put(mid, group);
      }
      group.getAsJsonArray("rows").add(row);
    }
    return new ArrayList<>(groups.values());
  }

  /** The skus this customer ordered before (orders not cancelled, gifts left out), by merchant. */
  private Object echoGoods(Req r) {
    String cusId = r.cusId();
    if (st.customer(cusId) == null) return Envelope.fail("请先选择客户");
    List<String> seen = new ArrayList<>();
    List<JsonObject> rows = new ArrayList<>();
    List<State.Order> orders = new ArrayList<>(st.orders);
    orders.sort((a, b) -> b.date.compareTo(a.date));
    for (State.Order o : orders) {
      if (!o.cusId.equalsIgnoreCase(cusId) || o.status == 6) continue;
      for (State.OrderLine l : o.lines) {
        State.Sku s = st.sku(l.skuId);
        if (l.gift || s == null || seen.contains(s.id)) continue;
        if (!inCompany(s.goods, r.str("company_id"))) continue;
        seen.add(s.id);
        JsonObject row = skuRow(r, st, s, cusId);
        row.addProperty("isChecked", 0);
        rows.add(row);
      }
    }
    List<JsonObject> groups = groupByMerchant(st, rows);
    return Envelope.ok(Envelope.page(groups, r.page(), r.size()));
  }

  private Object promotions(Req r) {
    String skuId = r.s("goodsId");
    State.Sku s = st.sku(skuId);
    if (s == null) return Envelope.fail("商品不存在");
    JsonArray list = new JsonArray();
    for (State.Promotion p : st.promotionsOfSku(s.id)) {
      if (Pricing.active(p)) list.add(Pricing.promotion(r, st, p, s.id));
    }
    return Envelope.ok(list);
  }

  /** goodsIdsAndNums = "SKUxN,SKUxN". */
  private Object preview(Req r) {
    String cusId = r.cusId();
    if (st.customer(cusId) == null) return Envelope.fail("请先选择客户");
    List<Object[]> items = new ArrayList<>();
    for (String piece : r.s("goodsIdsAndNums").split(",")) {
      int x = piece.lastIndexOf('x');
      if (x <= 0) continue;
      State.Sku s = st.sku(piece.substring(0, x).trim());
      double n = Pricing.parse(piece.substring(x + 1));
      if (s == null) return Envelope.fail("商品不存在：" + piece.substring(0, x));
      if (n > 0) items.add(new Object[] {s, n});
    }
    Pricing.Preview pv = Pricing.preview(st, cusId, items);
    JsonObject o = new JsonObject();
    o.addProperty("goodsTotalPrice", pv.goodsTotal);
    o.addProperty("discount", pv.discount);
    o.addProperty("subtotal", pv.subtotal);
    o.addProperty("maxIntegral", pv.maxIntegral);
    o.addProperty("integralRule", st.integralRule);
    o.addProperty("totalScore", pv.totalScore);
    JsonArray gifts = new JsonArray();
    for (Object[] g : pv.gifts) gifts.add(Pricing.gift(r, (State.Sku) g[0], (Integer) g[1]));
    o.add("gifts", gifts);
    o.add("special", pv.special);
    return Envelope.ok(o);
  }
}
