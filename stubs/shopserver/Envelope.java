// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The JSON envelope both client stacks read: {"success", "code", "msg", "message", "data"}.
 * The OSAsk stack reads success and message (failure text = message); the Retrofit stack reads
 * success, code and shows msg + message on failure, so both are always sent.
 */
public final class Envelope {

  private Envelope() {
  }

  public static JsonObject ok(JsonElement data) {
    JsonObject o = new JsonObject();
    o.addProperty("success", true);
    o.addProperty("code", 0);
    o.addProperty("msg", "");
    o.addProperty("message", "操作成功");
    o.add("data", data == null ? JsonNull.INSTANCE : data);
    return o;
  }

  public static JsonObject ok() {
    return ok(null);
  }

  /** A success whose message is shown by some screens. */
  public static JsonObject okMsg(String message, JsonElement data) {
    JsonObject o = ok(data);
    o.addProperty("message", message);
    return o;
  }

  public static JsonObject fail(String message) {
    return fail(1, message);
  }

  public static JsonObject fail(int code, String message) {
    JsonObject o = new JsonObject();
    o.addProperty("success", false);
    o.addProperty("code", code);
    o.addProperty("msg", "");
    o.addProperty("message", message);
    o.add("data", JsonNull.INSTANCE);
    return o;
  }

  /** A business rejection inside a success (saveOrder: code > 0). */
  public static JsonObject reject(int code, String message) {
    JsonObject o = ok(null);
    o.addProperty("code", code);
    o.addProperty("message", message);
    return o;
  }

  /** The page of a list: {"total": pages, "records": all rows, "page": n, "rows": [...]}. */
  public static JsonObject page(List<? extends JsonElement> all, int page, int size) {
    JsonObject data = new JsonObject();
    int records = all.size();
    int pages = size <= 0 ? (records == 0 ? 0 : 1) : (records + size - 1) / size;
    data.addProperty("total", pages);
    data.addProperty("records", records);
    data.addProperty("page", String.valueOf(page));
    data.add("rows", array(slice(all, page, size)));
    return data;
  }

  /** Rows of one page (page from 1; size 0 = all). */
  public static <T> List<T> slice(List<T> all, int page, int size) {
    if (size <= 0) return new ArrayList<>(all);
    int from = (Math.max(1, page) - 1) * size;
    if (from >= all.size()) return new ArrayList<>();
    return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
  }

  public static JsonArray array(List<? extends JsonElement> items) {
    JsonArray a = new JsonArray();
    for (JsonElement e : items) a.add(e);
    return a;
  }

  /** Money as the app parses it: two decimals, one dot. */
  public static String money(double v) {
    return String.format(Locale.ROOT, "%.2f", v);
  }
}
