// Part of the stand-in for the shop back end (see ShopServer): the real back end cannot be had.
package shopserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * What the server answers outside the JSON API: pictures (pic/NAME[_WxH].png, one solid colour
 * picked from the name), uploaded files (upload/..), the app download (download/..), notice pages
 * (h5/notice/ID), the wallet and payment pages of the stand-in payment services (h5/wallet,
 * h5/pay; they show the state and never complete a payment) and the stand-in cash-loan page
 * (loan/cash.html).
 */
class Pages {
  private final State st;

  Pages(ShopServer s) {
    st = s.st();
    s.prefix("pic/", this::picture);
    s.prefix("upload/", this::upload);
    s.prefix("download/", this::download);
    s.prefix("h5/notice/", this::notice);
    s.prefix("h5/wallet", this::wallet);
    s.prefix("h5/pay", this::pay);
    s.prefix("loan/", this::loan);
  }

  /** The stand-in cash-loan page (stubs/loan/cash.html, on the class path as loan/cash.html). */
  private Object loan(Req r) throws IOException {
    java.io.InputStream in = "loan/cash.html".equals(r.path) ? Pages.class.getResourceAsStream("/loan/cash.html") : null;
    if (in == null) return new ShopServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    try (java.io.InputStream page = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buf = new byte[8192];
      for (int n; (n = page.read(buf)) > 0; ) out.write(buf, 0, n);
      return new ShopServer.Raw(200, "text/html; charset=utf-8", out.toByteArray());
    }
  }

  private Object picture(Req r) throws IOException {
    String name = r.path.substring("pic/".length());
    int w = 120, h = 120;
    int us = name.lastIndexOf('_');
    int dot = name.lastIndexOf('.');
    if (us > 0 && dot > us) {
      String[] wh = name.substring(us + 1, dot).split("x");
      try {
        w = Math.max(1, Math.min(2000, Integer.parseInt(wh[0])));
        h = Math.max(1, Math.min(2000, Integer.parseInt(wh[1])));
      } catch (RuntimeException e) {
        w = 120;
        h = 120;
      }
    }
    // A mid-tone colour from the name, so different pictures tell apart.
    int hash = name.hashCode();
    int red = 64 + ((hash >> 16) & 0x7f);
    int green = 64 + ((hash >> 8) & 0x7f);
    int blue = 64 + (hash & 0x7f);
    return new ShopServer.Raw(200, "image/png", png(w, h, red, green, blue));
  }

  /** A PNG of one colour (8-bit RGB, no filter). */
  static byte[] png(int w, int h, int red, int green, int blue) throws IOException {
    byte[] raw = new byte[h * (1 + 3 * w)];
    int p = 0;
    for (int y = 0; y < h; y++) {
      raw[p++] = 0;
      for (int x = 0; x < w; x++) {
        raw[p++] = (byte) red;
        raw[p++] = (byte) green;
        raw[p++] = (byte) blue;
      }
    }
    Deflater deflater = new Deflater();
    deflater.setInput(raw);
    deflater.finish();
    ByteArrayOutputStream z = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf));
    deflater.end();

    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
    ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
    DataOutputStream d = new DataOutputStream(ihdr);
    d.writeInt(w);
    d.writeInt(h);
    d.writeByte(8);  // bit depth
    d.writeByte(2);  // truecolour
    d.writeByte(0);
    d.writeByte(0);
    d.writeByte(0);
    chunk(out, "IHDR", ihdr.toByteArray());
    chunk(out, "IDAT", z.toByteArray());
    chunk(out, "IEND", new byte[0]);
    return out.toByteArray();
  }

  private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
    DataOutputStream d = new DataOutputStream(out);
    d.writeInt(data.length);
    byte[] t = type.getBytes(StandardCharsets.US_ASCII);
    d.write(t);
    d.write(data);
    CRC32 crc = new CRC32();
    crc.update(t);
    crc.update(data);
    d.writeInt((int) crc.getValue());
  }

  private Object upload(Req r) {
    byte[] file = st.uploads.get(r.path.substring("upload/".length()));
    if (file == null) return new ShopServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    return new ShopServer.Raw(200, "image/jpeg", file);
  }

  /** The release named in getAppVersion: an archive naming the version (no real build exists here). */
  private Object download(Req r) throws IOException {
    if (st.appVersion.link == null || !st.appVersion.link.equals(r.path)) {
      return new ShopServer.Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
      zip.putNextEntry(new ZipEntry("version.txt"));
      zip.write(("version " + st.appVersion.ver + "\n" + st.appVersion.desc + "\n").getBytes(StandardCharsets.UTF_8));
      zip.closeEntry();
    }
    return new ShopServer.Raw(200, "application/vnd.android.package-archive", bytes.toByteArray());
  }

  private Object notice(Req r) {
    String id = r.path.substring("h5/notice/".length());
    for (State.Message m : st.messages) {
      if (m.id.equals(id)) return ShopServer.Raw.html(page(m.name, m.content));
    }
    return new ShopServer.Raw(404, "text/html; charset=utf-8", page("未找到", "<p>公告不存在</p>").getBytes(StandardCharsets.UTF_8));
  }

  /** The wallet's own page (opened when the wallet is open): account and state. */
  private Object wallet(Req r) {
    State.User u = st.user(r.str("uid", "SYSUSER_ID"));
    if (u == null) return ShopServer.Raw.html(page("企账通", "<p>用户不存在</p>"));
    State.Wallet w = u.wallet;
    String body = "<p>账户状态：" + esc(w.state) + "</p>"
        + "<p>账户：" + esc(w.account == null ? "" : w.account) + "</p>"
        + "<p>户名：" + esc(w.realName == null ? u.name : w.realName) + "</p>";
    return ShopServer.Raw.html(page("企账通账户", body));
  }

  /**
   * The page a payment redirect opens. The stand-in payment service cannot take money, so the
   * page says so and the bill stays unpaid; it never navigates to the app's "payment done" URL.
   */
  private Object pay(Req r) {
    String what = r.s("no");
    String amount = r.s("amount");
    String kind = r.s("kind");
    String body = "<p>支付单：" + esc(what) + "</p><p>金额：￥" + esc(amount) + "</p><p>方式：" + esc(kind) + "</p>"
        + "<p>支付服务暂不可用，本单未支付。</p>";
    return ShopServer.Raw.html(page("支付", body));
  }

  static String page(String title, String body) {
    return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title>"
        + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><h2>" + esc(title) + "</h2>"
        + body + "</body></html>";
  }

  static String esc(String s) {
    if (s == null) return "";
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
