// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Prices as a customer sees them, promotions, and the order preview that both the order form
 * (activitys) and saveOrder compute: special prices within the per-customer limit, gifts of the
 * gift rules, reductions of the amount rules, and how many points may pay part of it.
 */
final class Pricing {

  private Pricing() {
  }

  /** "?" (shown as no permission) unless a known customer asks. */
  static String price(State st, State.Sku s, String cusId) {
    if (st.customer(cusId) == null) return "?";
    return Envelope.money(unitPrice(st, s));
  }

  /** The price before per-customer limits: the special price while a special runs. */
  static double unitPrice(State st, State.Sku s) {
    State.Promotion p = activeSpecial(st, s.id);
    return p != null ? p.specialPrice : s.price;
  }

  static State.Promotion activeSpecial(State st, String skuId) {
    State.Promotion p = st.specialOf(skuId);
    return p != null && active(p) ? p : null;
  }

  static boolean active(State.Promotion p) {
    SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
    try {
      Date now = new Date();
      return (p.start == null || !f.parse(p.start).after(now)) && (p.end == null || f.parse(p.end).after(now));
    } catch (ParseException e) {
      return false;
    }
  }

  static boolean hasActivity(State st, State.Goods g) {
    for (State.Sku s : g.skus) {
      for (State.Promotion p : st.promotionsOfSku(s.id)) if (active(p)) return true;
    }
    return false;
  }

  static JsonObject gift(Req r, State.Sku s, int num) {
    JsonObject o = new JsonObject();
    o.addProperty("GOODS_ID", s.id);
    o.addProperty("GOODS_NAME", s.goods.name + " " + s.name);
    o.addProperty("GOODS_CODE", s.code);
    o.addProperty("GOODS_PIC", s.goods.pics.isEmpty() ? null : ShopServer.abs(r, s.goods.pics.get(0)));
    o.addProperty("FD_NUM", num);
    o.addProperty("FD_UNIT_NAME", s.goods.unit);
    o.addProperty("RATE", 0);
    o.addProperty("FD_TOTAL_PRICE", Envelope.money(0));
    o.addProperty("FD_TOTAL_PRICE_PRESENT", Envelope.money(0));
    return o;
  }

  /** One promotion as the goods page reads it (activity id under three keys: the model names none). */
  static JsonObject promotion(Req r, State st, State.Promotion p, String skuId) {
    JsonObject o = new JsonObject();
    o.addProperty("FD_ID", p.id);
    o.addProperty("ACTIVITY_ID", p.id);
    o.addProperty("activityId", p.id);
    o.addProperty("FD_NAME", p.name);
    o.addProperty("FD_REMARK", p.remark);
    o.addProperty("FD_START_TIME", p.start);
    o.addProperty("FD_END_TIME", p.end);
    o.addProperty("FD_TYPE", p.type);
    o.addProperty("FD_ORDER_RULE_TYPE", p.ruleType);
    o.addProperty("FD_ACT_RULE_TYPE", p.actType);
    o.addProperty("FD_ORDER_RULE_AMOUNT", p.ruleAmount);
    o.addProperty("FD_ACT_RULE_AMOUNT", p.actAmount);
    o.addProperty("FD_GIFT_COUNT", String.valueOf(p.giftCount));
    o.addProperty("GOODS_ID", skuId);
    o.addProperty("FD_GOODS_LIMIT", String.valueOf(p.goodsLimit));
    o.addProperty("FD_MERCHANT_TYPE", "2");
    JsonArray gifts = new JsonArray();
    State.Sku g = st.sku(p.giftSku);
    if (g != null) {
      gifts.add(gift(r, g, Math.max(1, p.giftCount)));
    }
    o.add("GIFTS", gifts);
    JsonArray rules = new JsonArray();
    for (State.Rule rule : p.rules) {
      JsonObject x = new JsonObject();
      x.addProperty("RULE_ID", rule.id);
      x.addProperty("FD_ID", rule.id);
      x.addProperty("FD_AMOUNT", rule.amount);
      x.addProperty("FD_REDUCTION_AMOUNT", rule.reduction);
      x.add("GIFTS", new JsonArray());
      rules.add(x);
    }
    o.add("RULES", rules);
    return o;
  }

  static class Line {
    State.Sku sku;
    double num;
    double price;
    boolean special;
  }

  static class Preview {
    final List<Line> lines = new ArrayList<>();
    /** Gift skus and counts. */
    final List<Object[]> gifts = new ArrayList<>();
    final JsonArray special = new JsonArray();
    final List<String> activities = new ArrayList<>();
    double goodsTotal;
    double discount;
    double subtotal;
    int totalScore;
    int maxIntegral;
  }

  /** Lines are [sku, quantity]; unknown skus must be filtered out by the caller. */
  static Preview preview(State st, String cusId, List<Object[]> items) {
    Preview pv = new Preview();
    for (Object[] item : items) {
      Line l = new Line();
      l.sku = (State.Sku) item[0];
      l.num = (Double) item[1];
      State.Promotion sp = activeSpecial(st, l.sku.id);
      if (sp != null) {
        double left = Math.max(0, sp.goodsLimit - st.specialBought(cusId, l.sku.id));
        if (l.num <= left) {
          l.special = true;
          l.price = sp.specialPrice;
          if (!pv.activities.contains(sp.id)) pv.activities.add(sp.id);
        } else {
          // Over the per-customer limit: the whole line at the normal price.
          l.price = l.sku.price;
          JsonObject o = new JsonObject();
          o.addProperty("goodsId", l.sku.id);
          o.addProperty("special", (int) left);
          o.addProperty("goodsName", l.sku.goods.name + " " + l.sku.name);
          o.addProperty("goodsPrice", l.sku.price);
          pv.special.add(o);
        }
      } else {
        l.price = l.sku.price;
      }
      pv.lines.add(l);
      pv.goodsTotal += l.num * l.price;
    }
    for (State.Promotion p : st.promotions) {
      if (!active(p) || p.type == 3) continue;
      double qty = 0, amount = 0;
      for (Line l : pv.lines) {
        if (p.skus.contains(l.sku.id)) {
          qty += l.num;
          amount += l.num * l.price;
        }
      }
      if (qty == 0) continue;
      boolean used = false;
      State.Sku giftSku = st.sku(p.giftSku);
      double start = p.ruleType == 1 ? qty : amount;
      double basis = p.actType == 1 ? qty : amount;
      double every = parse(p.actAmount);
      if (giftSku != null && start >= p.ruleAmount && every > 0 && basis >= every) {
        int n = (int) Math.floor(basis / every) * Math.max(1, p.giftCount);
        pv.gifts.add(new Object[] {giftSku, n});
        used = true;
      }
      double best = 0;
      for (State.Rule rule : p.rules) if (amount >= rule.amount && rule.reduction > best) best = rule.reduction;
      if (best > 0) {
        pv.discount += best;
        used = true;
      }
      if (used && !pv.activities.contains(p.id)) pv.activities.add(p.id);
    }
    pv.goodsTotal = State.round(pv.goodsTotal);
    pv.discount = State.round(pv.discount);
    pv.subtotal = State.round(pv.goodsTotal - pv.discount);
    pv.totalScore = st.score(cusId);
    // Points may pay at most a tenth of the order.
    int cap = (int) Math.floor(pv.subtotal * 0.1 * st.integralRule);
    pv.maxIntegral = Math.max(0, Math.min(pv.totalScore, cap));
    return pv;
  }

  static double parse(String s) {
    try {
      return s == null ? 0 : Double.parseDouble(s.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
