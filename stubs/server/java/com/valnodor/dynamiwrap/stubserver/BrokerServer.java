// Local stand-in for the broker's three backends (funds/MF API under /v2/, auth under /auth/,
// trading under /trading/) on one port of 127.0.0.1; not the real service. State lives in memory,
// seeded from stubserver/seed.json on the classpath.
package com.valnodor.dynamiwrap.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/** Entry point: start(), shutdown(), lastOtp(userId), setToday(day), main. */
public final class BrokerServer {

  /** The msg the app takes for an expired session (network/ApiCallback.java). */
  static final String INVALID_SESSION = "Invalid session";
  /** Plain text for strings.xml no_record_found / no_record. */
  static final String NO_RECORD = "No record found";

  static final Gson GSON = new GsonBuilder().create();

  private static final java.util.logging.Logger QUIET = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

  private final MockWebServer web = new MockWebServer();
  final Accounts accounts;
  final Funds funds;
  private final JsonObject seed;
  volatile Ledger ledger;

  public BrokerServer() {
    try (Reader r = new InputStreamReader(BrokerServer.class.getResourceAsStream("/stubserver/seed.json"),
        StandardCharsets.UTF_8)) {
      seed = JsonParser.parseReader(r).getAsJsonObject();
    } catch (IOException e) {
      throw new IllegalStateException("seed.json", e);
    }
    accounts = new Accounts(seed);
    funds = new Funds(seed);
    ledger = new Ledger(seed, accounts, funds);
  }

  /** Starts on a free port of 127.0.0.1, sets system property dynamiwrap.server, returns the base URL. */
  public String start() throws IOException {
    QUIET.setLevel(java.util.logging.Level.WARNING);
    web.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        return handle(request);
      }
    });
    web.start(InetAddress.getByName("127.0.0.1"), 0);
    String base = "http://127.0.0.1:" + web.getPort() + "/";
    System.setProperty("dynamiwrap.server", base);
    return base;
  }

  public void shutdown() throws IOException {
    web.shutdown();
  }

  /** The last one-time code "sent" to this user (null: to anyone): the login OTP, or the temporary password after a forgot-password request. */
  public String lastOtp(String userId) {
    return accounts.lastCode(userId);
  }

  /**
   * Puts the broker's date on this day from now on (orders, registrations and notes are dated on it; the time of day stays
   * the clock's), its books seeded again as of that day; logins and sessions stay.
   */
  public void setToday(java.time.LocalDate day) {
    funds.day = day;
    ledger = new Ledger(seed, accounts, funds);
  }

  public static void main(String[] args) throws Exception {
    BrokerServer server = new BrokerServer();
    System.out.println(server.start());
    System.out.flush();
    Thread.currentThread().join();
  }

  // ---- routing ----

  private MockResponse handle(RecordedRequest raw) {
    try {
      Req req = new Req(raw);
      Object answer;
      switch (req.server) {
        case "auth":
          answer = accounts.auth(req);
          break;
        case "trading":
          answer = ledger.trading(req);
          break;
        case "v2":
          if (req.path.equals("order_book/pay")) return html(ledger.pay(req)); // payment page buttons, no session
          if (req.path.equals("client/enach_page")) return ledger.enachPage(req); // e-NACH page, no session
          req.uid = accounts.sessionUser(raw.getHeader("oauthtoken"), raw.getHeader("userid"));
          // after logging out the app sends its push token again (is_logged_in false), with no session left
          if (req.uid == null && req.path.equals("notification/capturetoken")) req.uid = accounts.get(req.p("clientID")) == null ? null : req.p("clientID");
          if (req.uid == null) {
            answer = m("status", false, "msg", INVALID_SESSION, "data", null);
          } else {
            answer = accounts.funds(req);
            if (answer == null) answer = funds.handle(req);
            if (answer == null) answer = ledger.handle(req);
          }
          break;
        case "media": // the seed's pictures (stubserver/media/): a solid PNG each, at the size the app shows it
          answer = null;
          try (java.io.InputStream png = BrokerServer.class.getResourceAsStream("/stubserver/media/" + req.path)) {
            if (png != null) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().readFrom(png));
          } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
          }
          break;
        default:
          answer = null;
      }
      if (answer == null) return new MockResponse().setResponseCode(404).setBody("Not found: " + raw.getPath());
      if (answer instanceof MockResponse) return (MockResponse) answer;
      return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
          .setBody(GSON.toJson(answer));
    } catch (RuntimeException e) {
      e.printStackTrace();
      return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
    }
  }

  static MockResponse html(String page) {
    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
  }

  // ---- small helpers shared by the other files ----

  /** An ordered map from key/value pairs; values are anything Gson writes. */
  static Map<String, Object> m(Object... kv) {
    Map<String, Object> map = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
    return map;
  }

  static double round(double v, int places) {
    double f = Math.pow(10, places);
    return Math.round(v * f) / f;
  }

  /** One request: which backend, the path below it, and every parameter it carries (form, query, JSON body, multipart). */
  static final class Req {
    final RecordedRequest raw;
    final String server;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Object> parts = new LinkedHashMap<>();
    JsonObject json = new JsonObject();
    JsonElement body;
    String uid;

    Req(RecordedRequest raw) {
      this.raw = raw;
      HttpUrl url = raw.getRequestUrl();
      List<String> segs = new ArrayList<>(url.pathSegments());
      segs.removeIf(String::isEmpty);
      server = segs.isEmpty() ? "" : segs.remove(0);
      path = String.join("/", segs);
      for (String name : url.queryParameterNames()) params.put(key(name), url.queryParameter(name));
      String type = raw.getHeader("Content-Type");
      byte[] bytes = raw.getBody().readByteArray();
      String text = new String(bytes, StandardCharsets.UTF_8);
      if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
        for (String pair : text.split("&")) {
          if (pair.isEmpty()) continue;
          int eq = pair.indexOf('=');
          params.put(key(decode(eq < 0 ? pair : pair.substring(0, eq))), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
      } else if (type != null && type.startsWith("multipart/")) {
        multipart(type, bytes);
      } else if (!text.trim().isEmpty()) {
        body = JsonParser.parseString(text);
        if (body.isJsonObject()) json = body.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
          JsonElement v = e.getValue();
          if (v.isJsonPrimitive()) params.put(key(e.getKey()), v.getAsString());
        }
      }
    }

    /** Field names compared without case, spaces or underscores (the app spells them many ways). */
    static String key(String name) {
      return name.replaceAll("[\\s_]", "").toLowerCase(Locale.ROOT);
    }

    private static String decode(String s) {
      try {
        return URLDecoder.decode(s, "UTF-8");
      } catch (java.io.UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    }

    private void multipart(String type, byte[] bytes) {
      String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
      String all = new String(bytes, StandardCharsets.ISO_8859_1);
      for (String chunk : all.split(java.util.regex.Pattern.quote(boundary))) {
        int split = chunk.indexOf("\r\n\r\n");
        if (split < 0) continue;
        String head = chunk.substring(0, split);
        String content = chunk.substring(split + 4);
        if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
        if (!name.find()) continue;
        java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
        if (file.find()) {
          parts.put(key(name.group(1)), m("filename", file.group(1),
              "bytes", content.getBytes(StandardCharsets.ISO_8859_1)));
        } else {
          params.put(key(name.group(1)), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
      }
    }

    /** This server's base URL as the client addressed it. */
    String base() {
      return "http://" + raw.getHeader("Host") + "/";
    }

    /** The first non-empty value among these names, else "". */
    String p(String... names) {
      for (String n : names) {
        String v = params.get(key(n));
        if (v != null && !v.trim().isEmpty()) return v.trim();
      }
      return "";
    }

    double num(String name, double fallback) {
      try {
        return Double.parseDouble(p(name));
      } catch (NumberFormatException e) {
        return fallback;
      }
    }

    /** A value that may come as "", "a,b", or a JSON array of strings. */
    List<String> list(String name) {
      List<String> out = new ArrayList<>();
      for (Map.Entry<String, JsonElement> e : json.entrySet()) {
        if (!key(e.getKey()).equals(key(name)) || !e.getValue().isJsonArray()) continue;
        for (JsonElement item : e.getValue().getAsJsonArray()) {
          if (item.isJsonPrimitive()) out.addAll(Arrays.asList(item.getAsString().split(",")));
        }
      }
      if (out.isEmpty()) out.addAll(Arrays.asList(p(name).split(",")));
      out.replaceAll(String::trim);
      out.removeIf(String::isEmpty);
      return out;
    }
  }
}
