/*
 * Stand-in for the shop back end that the app talks to (the real one cannot be had).
 *
 * A small HTTP server on 127.0.0.1 (the JDK's com.sun.net.httpserver and Gson) that keeps the
 * shop's state in memory, seeded from seed.json beside this class, and answers each endpoint the
 * app calls by computing from that state and the request. Payment services (WeChat, Alipay, the
 * QZT wallet, card instalments) answer "unpaid"; only Java code holding state() can record a
 * payment (see the Java-only methods at the end of State).
 *
 * Use: ShopServer s = ShopServer.start(0); s.baseUrl(); s.stop(); or run main [port].
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

  /** A handler answers with a JsonElement (sent as JSON) or a Raw body. */
  public interface Handler {
    Object handle(Req r) throws Exception;
  }

  /** A non-JSON answer: a page, a picture or a file. */
  public static class Raw {
    final String type;
    final byte[] body;
    final int status;

    public Raw(int status, String type, byte[] body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }

    public static Raw html(String html) {
      return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
  }

  private final HttpServer server;
  private final ExecutorService executor;
  private final State state;
  private final Map<String, Handler> routes = new HashMap<>();
  private final Map<String, Handler> prefixes = new HashMap<>();

  private ShopServer(int port, State state) throws IOException {
    this.state = state;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    executor = Executors.newCachedThreadPool(r -> {
      Thread t = new Thread(r, "shop-stand-in");
      t.setDaemon(true);
      return t;
    });
    server.setExecutor(executor);
    server.createContext("/", this::serve);
    new AccountApi(this);
    new GoodsApi(this);
    new CartApi(this);
    new OrderApi(this);
    new DeliveryApi(this);
    new MemberApi(this);
    new PayApi(this);
    new WalletApi(this);
    new Pages(this);
  }

  /** Starts on 127.0.0.1 (port 0 = a free port) with the state from seed.json. */
  public static ShopServer start(int port) throws IOException {
    InputStream in = ShopServer.class.getResourceAsStream("seed.json");
    if (in == null) throw new IOException("seed.json is not on the class path beside shopserver.ShopServer");
    ShopServer s = new ShopServer(port, State.load(in));
    s.server.start();
    return s;
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
  }

  public int port() {
    return server.getAddress().getPort();
  }

  /** The live state; synchronise on it when changing it while the server runs. */
  public State state() {
    return state;
  }

  public void stop() {
    server.stop(0);
    executor.shutdownNow();
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    ShopServer s = start(port);
    System.out.println(s.baseUrl());
  }

  // ---- routing ----

  /** Registers "path?selector" (selector "" for a path-only route). */
  void route(String path, String selector, Handler h) {
    routes.put(path + "?" + selector, h);
  }

  /** Registers every path that starts with prefix (pictures, pages, files). */
  void prefix(String prefix, Handler h) {
    prefixes.put(prefix, h);
  }

  State st() {
    return state;
  }

  /** A server-relative picture/page path ("pic/..", "h5/..", "upload/..") made absolute. */
  static String abs(Req r, String value) {
    if (value == null || value.isEmpty()) return value;
    if (value.startsWith("pic/") || value.startsWith("h5/") || value.startsWith("upload/")
        || value.startsWith("download/")) {
      return r.base + value;
    }
    return value;
  }

  private void serve(HttpExchange ex) throws IOException {
    Object answer;
    int status = 200;
    try {
      byte[] body = Req.readAll(ex.getRequestBody());
      String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
      Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getRawPath(), ex.getRequestURI().getRawQuery(),
          ex.getRequestHeaders().getFirst("Content-Type"), body, base);
      Handler h = routes.get(r.path + "?" + r.selector);
      if (h == null) {
        for (Map.Entry<String, Handler> e : prefixes.entrySet()) {
          if (r.path.startsWith(e.getKey())) {
            h = e.getValue();
            break;
          }
        }
      }
      if (h == null) {
        answer = Envelope.fail(404, "no such endpoint: " + r.path + "?" + r.selector);
        status = 404;
      } else {
        synchronized (state) {
          answer = h.handle(r);
        }
      }
    } catch (Exception e) {
      answer = Envelope.fail(500, "server error: " + e);
      status = 500;
    }
    byte[] out;
    String type;
    if (answer instanceof Raw) {
      Raw raw = (Raw) answer;
      out = raw.body;
      type = raw.type;
      status = raw.status;
    } else {
      JsonElement json = answer == null ? new JsonObject() : (JsonElement) answer;
      out = json.toString().getBytes(StandardCharsets.UTF_8);
      type = "application/json; charset=utf-8";
    }
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }
}
