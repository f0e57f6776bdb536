// Local stand-in for the broker's order ledger (orders, SIP/STP/SWP registrations, payment page,
// folios, FIFO holdings, portfolio and gains, mandates, watchlists, notifications) and for the
// trading server's portfolio calls; not the real service.
package com.valnodor.dynamiwrap.stubserver;

import static com.valnodor.dynamiwrap.stubserver.Accounts.IST;
import static com.valnodor.dynamiwrap.stubserver.BrokerServer.NO_RECORD;
import static com.valnodor.dynamiwrap.stubserver.BrokerServer.m;
import static com.valnodor.dynamiwrap.stubserver.BrokerServer.round;
import static com.valnodor.dynamiwrap.stubserver.Funds.SHOWN;
import static com.valnodor.dynamiwrap.stubserver.Funds.iso;
import static com.valnodor.dynamiwrap.stubserver.Funds.page;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valnodor.dynamiwrap.stubserver.Funds.Scheme;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Ledger {

  static final String DEFAULT_PROFILE = "My Watchlist";
  private static final double EPS = 1e-6;

  /** One order; kind is purchase, sip, redeem, swp, switchout, switchin, stpout or stpin. */
  static final class Order {
    String id, orderId, clid, schemeId, kind, folio, tranMo, status, payMode = "", remarks = "", regId, pair, channel = "";
    double amount, units, nav;
    int navPos = -1, instalment;
    boolean all, debited;
    LocalDateTime time;

    boolean buy() {
      return kind.equals("purchase") || kind.equals("sip") || kind.endsWith("in");
    }

    String transType() {
      return kind.startsWith("switch") ? "switch" : kind.startsWith("stp") ? "stp" : kind;
    }
  }

  /** A SIP, STP or SWP registration. */
  static final class Reg {
    String id, clid, schemeId, target, kind, frequency, folio, tranMo, payMode, mandateId, status = "ACTIVE";
    double amount, units;
    int instalments, done, offset;
    LocalDate start;
    LocalDateTime created;
    final List<String> orders = new ArrayList<>();

    LocalDate due(int n) {
      int step = n - offset;
      if (step < 0) return created.toLocalDate();
      switch (frequency) {
        case "weekly": return start.plusWeeks(step);
        case "quarterly": return start.plusMonths(3L * step);
        default: return start.plusMonths(step);
      }
    }
  }

  static final class Mandate {
    String id, clid, type, orderType, fileName;
    Map<String, Object> bank;
    int amount, status;
    boolean isDefault, uploaded;
    long created = System.currentTimeMillis();
    LocalDate from, to;
    byte[] file;
  }

  /** Units held in one (scheme, folio, mode), as FIFO lots, with the realised sales. */
  static final class Position {
    String schemeId, folio, tranMo;
    final Deque<double[]> lots = new ArrayDeque<>(); // {units, cost, calendar position}
    final List<double[]> sales = new ArrayList<>(); // {epoch day, proceeds, cost, days held}
    final List<double[]> flows = new ArrayList<>(); // {epoch day, +buy amount / -sell amount}

    double units() {
      double u = 0;
      for (double[] l : lots) u += l[0];
      return u;
    }

    double cost() {
      double c = 0;
      for (double[] l : lots) c += l[1];
      return c;
    }
  }

  private final Accounts accounts;
  private final Funds funds;
  private final List<Order> orders = new ArrayList<>();
  private final Map<String, Reg> regs = new LinkedHashMap<>();
  private final Map<String, Mandate> mandates = new LinkedHashMap<>();
  private final Map<String, Map<String, Set<String>>> watch = new HashMap<>();
  private final Map<String, List<Map<String, Object>>> notes = new HashMap<>();
  private int seq = 100000, folioSeq;

  Ledger(JsonObject seed, Accounts accounts, Funds funds) {
    this.accounts = accounts;
    this.funds = funds;
    for (JsonElement e : seed.getAsJsonArray("accounts")) {
      JsonObject a = e.getAsJsonObject();
      String clid = a.get("code").getAsString();
      for (JsonElement oe : a.getAsJsonArray("orders")) {
        String schemeId = oe.getAsJsonArray().get(0).getAsString();
        String kind = oe.getAsJsonArray().get(1).getAsString();
        String folio = null; // the scheme's folio when the account holds it already
        for (Order x : orders) if (x.clid.equals(clid) && x.schemeId.equals(schemeId)) { folio = x.folio; break; }
        Order o = order(clid, schemeId, kind, folio, "P");
        o.amount = oe.getAsJsonArray().get(2).getAsDouble();
        JsonElement when = oe.getAsJsonArray().get(3); // a date, or a number of days from the day the server starts
        o.time = (when.getAsJsonPrimitive().isNumber() ? funds.today().plusDays(when.getAsLong()) : LocalDate.parse(when.getAsString())).atTime(11, 0);
        o.status = "Inprocess";
        o.channel = "seed";
      }
      for (JsonElement me : a.getAsJsonArray("mandates")) {
        JsonObject mo = me.getAsJsonObject();
        Mandate md = addMandate(clid, accounts.get(clid).banks.get(mo.get("bank").getAsInt()), mo.get("type").getAsString(),
            mo.get("orderType").getAsString(), mo.get("amount").getAsInt(), funds.today().plusYears(30));
        md.status = mo.get("status").getAsInt();
        md.uploaded = true;
      }
    }
    // SIP registrations: [scheme, amount, frequency, instalments, days from the server's start to the first one, status],
    // paid from the trading account, in the client's folio of that AMC, registered 30 days before their start
    for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("sips").entrySet()) {
      for (JsonElement se : e.getValue().getAsJsonArray()) {
        com.google.gson.JsonArray x = se.getAsJsonArray();
        Reg r = new Reg();
        r.id = "SR" + (++seq);
        r.clid = e.getKey();
        r.kind = "sip";
        r.schemeId = x.get(0).getAsString();
        r.amount = x.get(1).getAsDouble();
        r.frequency = x.get(2).getAsString();
        r.instalments = x.get(3).getAsInt();
        r.start = funds.today().plusDays(x.get(4).getAsInt());
        r.created = r.start.minusDays(30).atTime(11, 0);
        r.status = x.get(5).getAsString();
        r.tranMo = "P";
        r.folio = folios(r.clid, sc(r.schemeId).amc, r.tranMo).get(0);
        r.payMode = "mfd";
        regs.put(r.id, r);
      }
    }
    settle();
    JsonObject lists = seed.getAsJsonObject("watchlists"); // per client, the default watchlist's schemes
    for (String clid : lists == null ? Set.<String>of() : lists.keySet()) {
      for (JsonElement id : lists.getAsJsonArray(clid)) profile(clid, "").add(id.getAsString());
    }
    JsonObject seeded = seed.getAsJsonObject("notifications"); // per client, oldest first: an order's or a dated text
    for (String clid : seeded == null ? Set.<String>of() : seeded.keySet()) {
      List<Order> mine = new ArrayList<>();
      for (Order o : orders) if (o.clid.equals(clid)) mine.add(o);
      for (JsonElement ne : seeded.getAsJsonArray(clid)) {
        JsonObject n = ne.getAsJsonObject();
        Order o = n.has("order") ? mine.get(n.get("order").getAsInt()) : null;
        if (o != null) executed(o);
        else note(clid, n.get("title").getAsString(), n.get("body").getAsString(), n.get("type").getAsString(), "", null);
        Map<String, Object> last = notes.get(clid).get(notes.get(clid).size() - 1);
        last.put("dts", iso(o != null ? o.time : funds.now().minusDays(n.get("days").getAsInt())));
        if (n.has("read")) last.put("status", "read");
      }
    }
  }

  // ---- order engine ----

  private Order order(String clid, String schemeId, String kind, String folio, String tranMo) {
    Order o = new Order();
    seq++;
    o.id = "FO" + seq;
    o.orderId = String.valueOf(7_000_000 + seq);
    o.clid = clid;
    o.schemeId = schemeId;
    o.kind = kind;
    o.folio = folio;
    o.tranMo = tranMo;
    o.time = funds.now();
    o.status = "New";
    if (folio == null && o.buy()) o.folio = newFolio(sc(schemeId).amc);
    orders.add(o);
    return o;
  }

  private String newFolio(String amc) {
    return String.format("%s%07d", amc, 3_100_000 + (++folioSeq));
  }

  /** Allots a paid order at the NAV of its business day (orders on a holiday wait for the next one). */
  private void allot(Order o) {
    Scheme s = sc(o.schemeId);
    LocalDate day = o.time.toLocalDate();
    int p = funds.pos(day);
    if (p < 0 || !funds.day(p).equals(day)) p++;
    if (p > funds.last()) return;
    o.navPos = p;
    o.nav = funds.navAt(s, p);
    if (o.pair != null) { // a switch-in / STP-in takes the proceeds of its switch-out
      Order out = find(o.pair);
      if (out.status.equals("Error")) o.status = "Error";
      if (!out.status.equals("Filled")) return;
      o.amount = out.amount;
    }
    if (o.buy()) {
      o.units = round(o.amount / o.nav, 3);
    } else {
      Position pos = positions(o.clid).get(key(o.schemeId, o.folio, o.tranMo));
      double held = pos == null ? 0 : pos.units();
      if (o.all) o.units = held;
      if (o.units <= 0) o.units = round(o.amount / o.nav, 3);
      if (o.units > held + EPS) {
        o.status = "Error";
        o.remarks = "Insufficient units in the folio";
        note(o.clid, "Order rejected", s.name + ": " + o.remarks, "order_reject", o.regId, o);
        return;
      }
      o.amount = round(o.units * o.nav, 2);
    }
    o.status = "Filled";
    o.remarks = "Allotted at NAV " + o.nav + " of " + funds.day(p);
    if (!o.channel.equals("seed")) executed(o);
  }

  private void executed(Order o) {
    note(o.clid, "Order executed", sc(o.schemeId).name + ": " + o.transType() + " of Rs " + o.amount + " allotted", "order_allotted", o.regId, o);
  }

  /** Allots what can be allotted and raises the instalments that have fallen due. */
  private void settle() {
    funds.refresh();
    LocalDate today = funds.today();
    for (Reg r : regs.values()) {
      while (r.status.equals("ACTIVE") && r.done < r.instalments && !r.due(r.done).isAfter(today)) instalment(r, r.due(r.done));
      if (r.status.equals("ACTIVE") && r.done >= r.instalments) r.status = "Completed";
    }
    for (Order o : new ArrayList<>(orders)) if (o.status.equals("Inprocess")) allot(o);
    for (Mandate md : mandates.values()) { // a biller mandate counts as registered at the bank two minutes on
      if (md.status == 0 && mandateKind(md.type).equals("biller") && System.currentTimeMillis() - md.created > 120_000) md.status = 1;
    }
  }

  private void instalment(Reg r, LocalDate day) {
    r.done++;
    Scheme s = sc(r.schemeId);
    Order o = order(r.clid, r.schemeId, r.kind.equals("sip") ? "sip" : r.kind.equals("swp") ? "redeem" : "stpout", r.folio, r.tranMo);
    o.kind = r.kind.equals("swp") ? "swp" : o.kind;
    o.regId = r.id;
    o.instalment = r.done;
    o.amount = r.amount;
    o.units = r.units;
    o.time = day.atTime(10, 0);
    o.payMode = r.payMode;
    r.orders.add(o.id);
    o.status = "Inprocess";
    if (r.kind.equals("sip")) {
      String refusal = collect(o, r);
      if (refusal != null) {
        o.status = "Error";
        o.remarks = refusal;
        note(r.clid, "SIP instalment rejected", s.name + ": " + refusal, "sip_reject", r.id, o);
      }
    } else if (r.kind.equals("stp")) {
      Order in = order(r.clid, r.target, "stpin", r.folio, r.tranMo);
      in.regId = r.id;
      in.instalment = r.done;
      in.pair = o.id;
      in.time = o.time;
      in.status = "Inprocess";
    }
  }

  /** Takes a SIP instalment from the trading balance or a registered mandate; returns why not, or null. */
  private String collect(Order o, Reg r) {
    Accounts.Account a = accounts.get(o.clid);
    if (r.payMode.equals("mfd")) {
      if (a.balance < o.amount) return "Insufficient balance in the trading account";
      a.balance -= o.amount;
      o.debited = true;
      return null;
    }
    // A mandate-paid instalment only needs an approved mandate to exist here. Nothing is debited,
    // and the instalment is not checked against the mandate's amount, whereas a real mandate debit
    // is capped at the amount the mandate was registered for.
    Mandate md = r.mandateId == null ? null : mandates.get(r.mandateId);
    if (md == null) {
      for (Mandate x : mandates.values()) if (x.clid.equals(o.clid) && x.status == 1 && (md == null || x.isDefault)) md = x;
    }
    if (md == null || md.status != 1) return "No approved mandate to debit";
    r.mandateId = md.id;
    return null;
  }

  private Order find(String id) {
    for (Order o : orders) if (o.id.equals(id)) return o;
    return null;
  }

  static String key(String schemeId, String folio, String tranMo) {
    return schemeId + "|" + folio + "|" + tranMo;
  }

  /** FIFO positions of a client from its allotted orders. */
  Map<String, Position> positions(String clid) {
    Map<String, Position> out = new LinkedHashMap<>();
    List<Order> filled = new ArrayList<>();
    for (Order o : orders) if (o.clid.equals(clid) && o.status.equals("Filled")) filled.add(o);
    filled.sort(Comparator.comparingInt((Order o) -> o.navPos).thenComparing(o -> o.buy() ? 0 : 1));
    for (Order o : filled) {
      Position p = out.computeIfAbsent(key(o.schemeId, o.folio, o.tranMo), k -> new Position());
      p.schemeId = o.schemeId;
      p.folio = o.folio;
      p.tranMo = o.tranMo;
      long day = funds.day(o.navPos).toEpochDay();
      if (o.buy()) {
        p.lots.add(new double[]{o.units, o.amount, o.navPos});
        p.flows.add(new double[]{day, o.amount});
        continue;
      }
      p.flows.add(new double[]{day, -o.amount});
      double left = o.units;
      while (left > EPS && !p.lots.isEmpty()) {
        double[] lot = p.lots.peekFirst();
        double take = Math.min(left, lot[0]);
        double cost = lot[1] * take / lot[0];
        p.sales.add(new double[]{day, o.nav * take, cost, day - funds.day((int) lot[2]).toEpochDay()});
        lot[0] -= take;
        lot[1] -= cost;
        left -= take;
        if (lot[0] <= EPS) p.lots.pollFirst();
      }
    }
    return out;
  }

  /** Units of a position not locked in (ELSS) and not on a pending sale. */
  private double freeUnits(String clid, Position p) {
    Scheme s = sc(p.schemeId);
    double free = 0;
    LocalDate lockedAfter = funds.today().minusYears(s.lockInYears());
    for (double[] lot : p.lots) if (!funds.day((int) lot[2]).isAfter(lockedAfter)) free += lot[0];
    for (Order o : orders) {
      if (o.clid.equals(clid) && !o.buy() && (o.status.equals("New") || o.status.equals("Inprocess"))
          && key(o.schemeId, o.folio, o.tranMo).equals(key(p.schemeId, p.folio, p.tranMo))) free -= o.all ? free : o.units;
    }
    return Math.max(0, round(free, 3));
  }

  private List<String> folios(String clid, String amc, String tranMo) {
    Set<String> out = new LinkedHashSet<>();
    for (Order o : orders) {
      if (o.clid.equals(clid) && o.folio != null && sc(o.schemeId).amc.equalsIgnoreCase(amc)
          && o.tranMo.equalsIgnoreCase(tranMo) && !o.status.equals("Error")) out.add(o.folio);
    }
    return new ArrayList<>(out);
  }

  private static String kind(String transType) {
    String t = transType.toLowerCase(Locale.ROOT);
    if (t.contains("sip")) return "sip";
    if (t.contains("swp")) return "swp";
    if (t.contains("stp")) return "stp";
    if (t.contains("switch")) return "switch";
    if (t.contains("redeem") || t.contains("redemption") || t.equals("r") || t.equals("sell")) return "redeem";
    if (t.contains("purchase") || t.contains("lumpsum") || t.equals("p") || t.equals("buy") || t.contains("fresh") || t.contains("additional")) return "purchase";
    return "";
  }

  private static String tranMo(String v) {
    return v.equalsIgnoreCase("D") || v.equalsIgnoreCase("demat") ? "D" : "P";
  }

  // ---- funds-server endpoints ----

  synchronized Object handle(BrokerServer.Req req) {
    settle();
    String clid = req.uid;
    switch (req.path) {
      case "order_book/GetBenFolio": {
        List<String> data = new ArrayList<>();
        String kind = kind(req.p("TransType"));
        List<String> existing = folios(clid, req.p("AMCCO"), tranMo(req.p("TranMo")));
        if (kind.equals("purchase") || kind.equals("sip") || kind.isEmpty()) data.add("New");
        data.addAll(existing);
        if (data.isEmpty()) return m("data", data, "msg", NO_RECORD, "status", false);
        return m("data", data, "msg", "Success", "status", true);
      }
      case "order_book/getUnits": {
        Position p = positions(clid).get(key(req.p("schemeID"), req.p("FolNo"), tranMo(req.p("TranMo"))));
        if (p == null || p.units() <= EPS) return m("data", null, "status", false, "msg", NO_RECORD);
        return m("data", m("Units", String.valueOf(freeUnits(clid, p)), "totalUnit", String.valueOf(round(p.units(), 3))),
            "status", true, "msg", "Success");
      }
      case "order_book/place_order/add":
        return place(req);
      case "order_book/initiate_billing_api":
        return billing(req);
      case "order_book/place_order/cancelOrder":
        return cancel(clid, req.p("feedOrderId"));
      case "order_book/place_order/view":
        return orderBook(req);
      case "holdings/getData":
        return holdings(clid, req);
      case "dashboard/investment_summary": {
        double cost = 0, value = 0;
        for (Position p : positions(clid).values()) {
          cost += p.cost();
          value += p.units() * funds.nav(sc(p.schemeId));
        }
        double pl = value - cost;
        return m("data", m("currentValue", round(value, 2), "perChange", cost == 0 ? 0 : round(pl / cost * 100, 2),
            "profitLoss", round(pl, 2), "totalInvestment", round(cost, 2)), "status", true, "msg", "Success");
      }
      case "client/portfolio_overview": {
        Map<String, Double> worth = new LinkedHashMap<>();
        for (Position p : positions(clid).values()) {
          Scheme s = sc(p.schemeId);
          worth.merge(s.cat + "|" + s.sub, p.units() * funds.nav(s), Double::sum);
        }
        List<Object> data = new ArrayList<>();
        worth.forEach((k, v) -> {
          if (v > 0.005) data.add(m("CATEGORY", k.split("\\|")[0], "SUB_CATEGORY", k.split("\\|")[1], "netWorth", round(v, 2)));
        });
        return m("data", data, "status", !data.isEmpty(), "msg", data.isEmpty() ? NO_RECORD : "Success");
      }
      case "systematic_book/sip_book":
        return sipBook(clid, req);
      case "order_book/sipdetails":
        return sipDetails(clid, req.p("feed_id"));
      case "notification/fetchlist": {
        List<Map<String, Object>> list = new ArrayList<>(notes.getOrDefault(clid, List.of()));
        java.util.Collections.reverse(list);
        return m("messages", list, "status", true, "success", true, "badge_count", unread(clid), "code", "200",
            "msg", list.isEmpty() ? NO_RECORD : "Success");
      }
      case "notification/markasread": {
        for (Map<String, Object> n : notes.getOrDefault(clid, List.of())) {
          if (n.get("messageID").equals(req.p("messageID"))) {
            n.put("status", "read");
            return m("message", "Marked as read", "status", true, "code", "200", "badge_count", unread(clid));
          }
        }
        return m("message", "Message not found", "status", false, "code", "404", "badge_count", unread(clid));
      }
      case "masters/nfo_scheme_master_cmots": {
        Scheme s = funds.find(req.p("schemeID"), "");
        if (s == null) return m("status", false, "isSessionExpired", false, "msg", NO_RECORD, "code", 404, "data", null);
        Map<String, Object> d = funds.nfoDetail(s);
        d.put("isBookmarked", profile(clid, req.p("profileName")).contains(s.id));
        return m("status", true, "isSessionExpired", false, "msg", "Success", "code", 200, "data", d);
      }
      case "marketWatch/get_default_watch":
        return watchlist(clid);
      case "marketWatch/add": {
        Scheme s = funds.find(req.p("schemeID"), "");
        Set<String> set = profile(clid, req.p("profileName"));
        if (s == null) return no("Scheme not found");
        if (!set.add(s.id)) return no("Scheme is already in your watchlist");
        return yes("Scheme added to your watchlist");
      }
      case "marketWatch/delete_scheme": {
        boolean removed = profile(clid, req.p("profileName")).remove(req.p("schemeID"));
        return removed ? yes("Scheme removed from your watchlist") : no("Scheme is not in your watchlist");
      }
      case "marketWatch/create_profile": {
        Map<String, Set<String>> profiles = watch.computeIfAbsent(clid, k -> new LinkedHashMap<>());
        String name = req.p("profileName");
        if (name.isEmpty()) return no("Enter a watchlist name");
        if (profiles.containsKey(name)) return no("A watchlist with this name already exists");
        Map<String, Set<String>> next = new LinkedHashMap<>();
        if (Boolean.parseBoolean(req.p("default"))) next.put(name, new LinkedHashSet<>());
        next.putAll(profiles);
        next.putIfAbsent(name, new LinkedHashSet<>());
        profiles.clear();
        profiles.putAll(next);
        return yes("Watchlist created");
      }
      case "marketWatch/check_bookmarked": {
        boolean in = profile(clid, req.p("profileName")).contains(req.p("schemeID"));
        return in ? yes("Scheme is in your watchlist") : no("Scheme is not in your watchlist");
      }
      default:
        return mandates(clid, req);
    }
  }

  private static Map<String, Object> no(String msg) {
    return m("msg", msg, "status", false, "OrderId", "");
  }

  private static Map<String, Object> yes(String msg) {
    return m("msg", msg, "status", true, "OrderId", "");
  }

  private Scheme sc(String id) {
    return funds.byId.get(id);
  }

  private Object place(BrokerServer.Req req) {
    String clid = req.uid;
    if (!req.p("Clid").isEmpty() && !req.p("Clid").equalsIgnoreCase(clid)) return no("The order is not for the logged-in client");
    String kind = kind(req.p("TransType"));
    if (kind.isEmpty()) kind = kind(req.p("orderType"));
    Scheme s = funds.find(req.p("schemeID"), "");
    if (s == null) return no("Scheme not found");
    if (kind.isEmpty()) return no("Unknown transaction type");
    if (!funds.allows(s, kind)) return no("This scheme does not accept " + kind + " orders now");
    Accounts.Account a = accounts.get(clid);
    String payMode = req.p("orderType").toLowerCase(Locale.ROOT);
    String tranMo = tranMo(req.p("TranMo"));
    String folio = req.p("FolNo");
    boolean newFolio = folio.isEmpty() || folio.equalsIgnoreCase("new");
    if (!newFolio && !folios(clid, s.amc, tranMo).contains(folio)) return no("Folio " + folio + " not found for this AMC");
    double amount = req.num("AppAmt", 0), units = req.num("AppUnit", 0);
    switch (kind) {
      case "purchase": {
        double min = newFolio ? s.minPur : Math.min(1000, s.minPur);
        if (amount < min) return no("Minimum investment amount is Rs " + (int) min);
        if (payMode.equals("mfd") && a.balance < amount) return no("Insufficient balance in your trading account");
        Order o = order(clid, s.id, "purchase", newFolio ? null : folio, tranMo);
        o.amount = amount;
        o.payMode = payMode;
        o.channel = req.p("channel");
        if (!payMode.equals("mfd")) {
          note(clid, "Order placed", s.name + ": complete the payment of Rs " + amount, "order_placed", null, o);
          return placed(o, "Order placed successfully, complete the payment to confirm it");
        }
        a.balance -= amount;
        o.debited = true;
        return started(o, s);
      }
      case "sip":
      case "stp":
      case "swp": {
        String freq = req.p("frequency").toLowerCase(Locale.ROOT);
        Map<String, Object> rule = kind.equals("swp") ? funds.swpRule(s, freq) : funds.sipRule(s, freq);
        if (rule == null) return no("Frequency not allowed for this scheme");
        int inst = (int) req.num("instalment", 0);
        Object minInst = rule.getOrDefault("SipminInst", rule.get("SwpminInst"));
        if (inst < ((Number) minInst).intValue()) return no("Minimum number of instalments is " + minInst);
        long start = (long) req.num("startDate", 0);
        if (start <= 0) return no("Select a start date");
        Reg r = new Reg();
        r.kind = kind;
        if (kind.equals("sip")) {
          double min = ((Number) rule.get("SipminAmount")).doubleValue();
          if (amount < min) return no("Minimum SIP amount is Rs " + (int) min);
          r.folio = newFolio ? newFolio(s.amc) : folio;
        } else {
          Position p = positions(clid).get(key(s.id, folio, tranMo));
          if (newFolio || p == null || freeUnits(clid, p) <= EPS) return no("No free units in this folio");
          r.folio = folio;
          if (kind.equals("stp")) {
            Scheme target = funds.find(req.p("switchInSchemeID"), "");
            if (target == null || !target.amc.equals(s.amc) || target == s || !funds.allows(target, "stp")) {
              return no("Select a scheme of the same AMC to transfer to");
            }
            r.target = target.id;
          }
          if (amount <= 0 && units <= 0) return no("Enter an amount or units");
        }
        r.id = "SR" + (++seq);
        r.clid = clid;
        r.schemeId = s.id;
        r.frequency = freq;
        r.tranMo = tranMo;
        r.payMode = payMode;
        r.mandateId = req.p("mandateId").isEmpty() ? null : req.p("mandateId");
        r.amount = amount;
        r.units = units;
        r.instalments = inst;
        r.created = funds.now();
        r.start = Instant.ofEpochMilli(start).atZone(IST).toLocalDate();
        regs.put(r.id, r);
        note(clid, kind.toUpperCase(Locale.ROOT) + " registered", s.name + ": " + inst + " " + freq + " instalments from " + r.start,
            "sip_registered", r.id, null);
        return m("msg", kind.toUpperCase(Locale.ROOT) + " registered successfully", "status", true, "OrderId", r.id, "feedOrderId", r.id);
      }
      default: { // redeem, switch
        Position p = positions(clid).get(key(s.id, folio, tranMo));
        double free = p == null ? 0 : freeUnits(clid, p);
        boolean all = req.p("CLOSEACCH").equalsIgnoreCase("Y");
        double nav = funds.nav(s);
        if (all) units = free;
        else if (units <= 0) units = round(amount / nav, 3);
        if (units <= EPS) return no("Enter the units or amount to " + kind);
        if (units > free + EPS) return no("Only " + free + " units are free to " + kind + " in this folio");
        Scheme target = null;
        if (kind.equals("switch")) {
          target = funds.find(req.p("switchInSchemeID"), "");
          if (target == null || !target.amc.equals(s.amc) || target == s || !funds.allows(target, "switch")) {
            return no("Select a scheme of the same AMC to switch to");
          }
        }
        Order o = order(clid, s.id, kind.equals("switch") ? "switchout" : "redeem", folio, tranMo);
        o.units = round(units, 3);
        o.all = all;
        o.channel = req.p("channel");
        o.status = "Inprocess";
        if (target != null) {
          Order in = order(clid, target.id, "switchin", folio, tranMo);
          in.pair = o.id;
          in.status = "Inprocess";
          in.channel = o.channel;
        }
        return started(o, s);
      }
    }
  }

  private static Map<String, Object> placed(Order o, String msg) {
    return m("msg", msg, "status", true, "OrderId", o.orderId, "feedOrderId", o.id);
  }

  /** A paid order: allotted now on a business day, else on the next one. */
  private Map<String, Object> started(Order o, Scheme s) {
    o.status = "Inprocess";
    settle();
    if (o.status.equals("Filled")) return placed(o, "Order placed successfully");
    if (o.status.equals("Error")) return no(o.remarks);
    note(o.clid, "Order placed", s.name + ": it will be processed on the next trading day", "order_placed", null, o);
    return placed(o, "Order placed successfully, it will be processed on the next trading day"); // the app looks for "next trading day"
  }

  private Object billing(BrokerServer.Req req) {
    String id = req.p("feedOrderId");
    Order o = find(id);
    Reg r = regs.get(id);
    double amount;
    if (o != null && o.clid.equals(req.uid) && o.status.equals("New")) amount = o.amount;
    else if (r != null && r.clid.equals(req.uid) && r.kind.equals("sip") && r.done == 0 && r.status.equals("ACTIVE")) amount = r.amount;
    else return m("htmlPage", null, "msg", "Order not found or already paid", "status", false);
    Accounts.Account a = accounts.get(req.uid);
    String bank = a.banks.isEmpty() ? "your bank" : String.valueOf(a.banks.get(0).get("prmEquityBnkName"));
    String pay = req.base() + "v2/order_book/pay?feedOrderId=" + id + "&result=";
    String page = "<html><body><h3>Stand-in payment gateway</h3><p>Order " + id + ", Rs " + String.format(Locale.US, "%.2f", amount)
        + " from " + bank + "</p><a id=\"success\" href=\"" + pay + "success\">Pay</a> <a id=\"failure\" href=\"" + pay + "failure\">Cancel</a></body></html>";
    return m("htmlPage", page, "msg", "Success", "status", true);
  }

  /** The payment page's buttons: result=success pays the order (or a SIP's first instalment), failure rejects it. */
  synchronized String pay(BrokerServer.Req req) {
    String id = req.p("feedOrderId");
    boolean ok = req.p("result").equalsIgnoreCase("success");
    Order o = find(id);
    Reg r = regs.get(id);
    String text;
    if (o != null && o.status.equals("New")) {
      if (ok) {
        o.status = "Inprocess";
        settle();
      } else {
        o.status = "Error";
        o.remarks = "Payment failed";
        note(o.clid, "Order rejected", sc(o.schemeId).name + ": payment failed", "order_reject", null, o);
      }
      text = ok ? "Payment successful" : "Payment failed";
    } else if (r != null && r.done == 0 && r.status.equals("ACTIVE")) {
      if (ok) {
        r.offset = 1;
        instalment(r, funds.today());
        settle();
      }
      text = ok ? "Payment successful" : "Payment failed";
    } else {
      text = "Order not found or already paid";
    }
    return "<!DOCTYPE html><html><body><h3 id=\"" + (ok ? "success" : "failure") + "\">" + text + "</h3></body></html>";
  }

  private Object cancel(String clid, String id) {
    Reg r = regs.get(id);
    if (r != null && r.clid.equals(clid)) {
      if (!r.status.equals("ACTIVE")) return no("This " + r.kind.toUpperCase(Locale.ROOT) + " is not active");
      r.status = "Cancelled";
      note(clid, r.kind.toUpperCase(Locale.ROOT) + " cancelled", sc(r.schemeId).name, "sip_cancelled", r.id, null);
      return yes(r.kind.toUpperCase(Locale.ROOT) + " cancelled successfully");
    }
    Order o = find(id);
    if (o == null || !o.clid.equals(clid)) return no("Order not found");
    if (!o.status.equals("New") && !o.status.equals("Inprocess")) return no("This order can no longer be cancelled");
    o.status = "Error";
    o.remarks = "Cancelled by the client";
    if (o.debited) accounts.get(clid).balance += o.amount;
    return yes("Order cancelled successfully");
  }

  private Map<String, Object> orderRow(Order o) {
    Scheme s = sc(o.schemeId);
    Reg r = o.regId == null ? null : regs.get(o.regId);
    String time = iso(o.time);
    return m("AMCCO", s.amc, "AppAmt", o.amount, "AppUnit", o.units, "CLOSEACCH", o.all ? "Y" : "N", "Clid", o.clid, "Exch", "BSE",
        "FolNo", o.folio, "GPID", "", "IPAdd", "", "LUT", time, "LUTStr", time, "OrdStatus", o.status, "SCHCO", s.schco,
        "Sess", "", "TDateTime", time, "TDateTimeStr", time, "TranMo", o.tranMo, "TransType", o.transType(), "Uid", o.clid,
        "amcName", s.amcName, "channel", o.channel, "clientName", accounts.get(o.clid).name, "comments", "",
        "feedOrderId", o.id, "frequency", r == null ? "" : r.frequency, "instalment", o.instalment, "nav", o.navPos < 0 ? funds.nav(s) : o.nav, "POP", o.nav,
        "navDate", o.navPos < 0 ? "" : iso(funds.day(o.navPos)), "optionCode", s.optionCode,
        "orderDate", time, "orderStatus", o.status, "plan", "Direct", "remarks", o.remarks, "schemeID", s.id,
        "schemeName", s.name, "schemeOption", s.option, "startDate", r == null ? "" : iso(r.start),
        "subBrokerCode", "", "tranId", "T" + o.orderId);
  }

  private Object orderBook(BrokerServer.Req req) {
    Set<String> kinds = new LinkedHashSet<>();
    for (String t : req.list("TransType")) {
      String k = t.toLowerCase(Locale.ROOT);
      if (k.equals("buy")) kinds.addAll(List.of("purchase", "sip", "switchin", "stpin"));
      else if (k.equals("sell") || kind(k).equals("redeem")) kinds.addAll(List.of("redeem", "swp", "switchout", "stpout"));
      else if (kind(k).equals("switch")) kinds.addAll(List.of("switchout", "switchin"));
      else if (kind(k).equals("stp")) kinds.addAll(List.of("stpout", "stpin"));
      else if (!kind(k).isEmpty()) kinds.add(kind(k));
    }
    LocalDate from = date(req.p("startTime")), to = date(req.p("endTime"));
    String status = req.p("OrdStatus"), token = req.p("BSE_Token_No");
    List<Order> hits = new ArrayList<>();
    for (Order o : orders) {
      LocalDate d = o.time.toLocalDate();
      if (!o.clid.equals(req.uid) || (from != null && d.isBefore(from)) || (to != null && d.isAfter(to))) continue;
      if (!kinds.isEmpty() && !kinds.contains(o.kind)) continue;
      if (!status.isEmpty() && !status.equalsIgnoreCase(o.status)) continue;
      if (!token.isEmpty() && !sc(o.schemeId).token.equals(token)) continue;
      hits.add(o);
    }
    hits.sort(Comparator.comparing((Order o) -> o.time).reversed());
    List<Object> rows = new ArrayList<>();
    for (Order o : hits) rows.add(orderRow(o));
    return page(rows, req, 10);
  }

  /** A date given as yyyy-MM-dd, dd-MM-yyyy or dd/MM/yyyy (anything after the tenth character ignored); else null. */
  private static LocalDate date(String s) {
    for (String pattern : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
      try {
        return LocalDate.parse(s.length() < 10 ? s : s.substring(0, 10), DateTimeFormatter.ofPattern(pattern));
      } catch (java.time.format.DateTimeParseException e) {
        // try the next form
      }
    }
    return null;
  }

  private Object holdings(String clid, BrokerServer.Req req) {
    List<Object> rows = new ArrayList<>();
    for (Position p : positions(clid).values()) {
      double units = p.units();
      if (units <= EPS) continue;
      Scheme s = sc(p.schemeId);
      double nav = funds.nav(s), value = units * nav, cost = p.cost();
      Map<String, Object> row = m("schemeID", s.id, "schemeName", s.name, "AMCCO", s.amc, "TranMo", p.tranMo,
          "optionCode", s.optionCode, "SCHCO", s.schco, "freeUnits", String.valueOf(freeUnits(clid, p)), "FolNo", p.folio,
          "NetUnit", String.valueOf(round(units, 3)), "PCostVal", fmt(cost), "CurMktVal", fmt(value), "UnRealizedPL", fmt(value - cost),
          "sipAllowed", yn(funds.allows(s, "sip")), "purchaseAllowed", yn(funds.allows(s, "purchase")), "redeemAllowed", "Y",
          "stpAllowed", yn(funds.allows(s, "stp")), "switchAllowed", yn(funds.allows(s, "switch")), "swpAllowed", yn(funds.allows(s, "swp")));
      Map<String, Object> navRow = funds.navRow(s);
      row.put("nav", nav);
      row.put("navChange", navRow.get("navChange"));
      row.put("navChangePer", navRow.get("navChangePer"));
      rows.add(row);
    }
    return page(rows, req, 100);
  }

  private static String fmt(double v) {
    return String.format(Locale.US, "%.2f", v);
  }

  private static String yn(boolean b) {
    return b ? "Y" : "N";
  }

  private Map<String, Object> regRow(Reg r) {
    Scheme s = sc(r.schemeId);
    Mandate md = r.mandateId == null ? null : mandates.get(r.mandateId);
    int done = 0;
    double total = 0;
    for (String id : r.orders) {
      Order o = find(id);
      if (o.status.equals("Filled")) {
        done++;
        total += o.amount;
      }
    }
    List<String> next = new ArrayList<>();
    for (int n = r.done; n < r.instalments && next.size() < 3 && r.status.equals("ACTIVE"); n++) next.add(iso(r.due(n).atTime(10, 0)));
    return m("AMCCO", s.amc, "AmountLeft", md == null ? 0 : left(md), "AppAmt", r.amount, "Clid", r.clid, "Exch", "BSE",
        "INST_NO", r.done, "OrdStatus", r.status, "SCHCO", s.schco, "TransType", r.kind, "amcName", s.amcName,
        "amountUsed", md == null ? 0 : used(md), "completed", done, "endSip", r.due(r.instalments - 1).format(SHOWN),
        "feedOrderId", r.id, "frequency", r.frequency, "instalment", r.instalments, "mandateAmount", md == null ? 0 : md.amount,
        "mandateId", md == null ? "" : md.id, "mandateStatus", md == null ? null : md.status, "nextTDateTime", next,
        "nextOrderId", List.of(), "optionCode", s.optionCode, "orderDate", iso(r.created), "orderType", r.payMode,
        "pending", r.instalments - r.done, "schemeID", s.id, "schemeName", s.name, "startSip", r.start.format(SHOWN),
        "status", r.status, "totalOrdAmt", round(total, 2), "tranId", "T" + r.id, "TranMo", r.tranMo);
  }

  private Object sipBook(String clid, BrokerServer.Req req) {
    String status = req.p("sipStatus");
    List<Object> rows = new ArrayList<>();
    List<Reg> list = new ArrayList<>(regs.values());
    list.sort(Comparator.comparing((Reg r) -> r.created).reversed());
    for (Reg r : list) if (r.clid.equals(clid) && (status.isEmpty() || status.equalsIgnoreCase(r.status))) rows.add(regRow(r));
    return page(rows, req, 20);
  }

  private Object sipDetails(String clid, String feedId) {
    Order o = find(feedId);
    Reg r = regs.get(o != null && o.regId != null ? o.regId : feedId);
    if (r == null && o != null && o.clid.equals(clid)) { // an order of its own (lump sum, redeem, switch)
      return m("status", true, "order_status", o.status, "start_date", iso(o.time), "amcco", sc(o.schemeId).amc,
          "name", sc(o.schemeId).name, "investment", (int) o.amount, "units", String.valueOf(o.units), "current_NAV", String.valueOf(o.nav),
          "folio_number", o.folio, "order_number", o.id, "order_id", o.orderId, "remarks", o.remarks, "code", "200",
          "transaction_status", o.status);
    }
    if (r == null || !r.clid.equals(clid)) return m("status", false, "code", "404", "remarks", NO_RECORD);
    if (o == null && !r.orders.isEmpty()) o = find(r.orders.get(r.orders.size() - 1));
    Scheme s = sc(r.schemeId);
    Mandate md = r.mandateId == null ? null : mandates.get(r.mandateId);
    return m("status", true, "order_status", r.status, "frequency", r.frequency,
        "next_date", r.done < r.instalments ? iso(r.due(r.done)) : null, "start_date", iso(r.start),
        "end_date", iso(r.due(r.instalments - 1)), "total_installments", r.instalments,
        "installment_number", o == null ? 0 : o.instalment, "mandate_used", md == null ? "" : md.id,
        "mandate_status", md == null ? "" : md.status == 1 ? "Approved" : md.status == 2 ? "Rejected" : "Pending",
        "mode", r.payMode.equals("mfd") ? "Trading account" : "Mandate", "order_id", o == null ? "" : o.orderId,
        "amcco", s.amc, "name", s.name, "investment", (int) r.amount, "units", o == null ? "" : String.valueOf(o.units),
        "current_NAV", String.valueOf(funds.nav(s)), "folio_number", r.folio, "order_number", o == null ? "" : o.id,
        "remarks", o == null ? "" : o.remarks, "code", "200", "transaction_status", o == null ? "" : o.status,
        "pending_installments", r.instalments - r.done);
  }

  private void note(String clid, String title, String body, String type, String feedId, Order o) {
    List<Map<String, Object>> list = notes.computeIfAbsent(clid, k -> new ArrayList<>());
    list.add(m("messageID", "M" + (++seq), "unique_id", "U" + seq, "dts", iso(funds.now()), "title", title,
        "body", body, "type", type, "feed_id", feedId == null ? (o == null ? "" : o.id) : feedId,
        "order_id", o == null ? "" : o.orderId, "status", "unread"));
  }

  private int unread(String clid) {
    int n = 0;
    for (Map<String, Object> x : notes.getOrDefault(clid, List.of())) if ("unread".equals(x.get("status"))) n++;
    return n;
  }

  // ---- watchlists ----

  /** The named watchlist of the client, or its default one (created on first use). */
  private Set<String> profile(String clid, String name) {
    Map<String, Set<String>> profiles = watch.computeIfAbsent(clid, k -> new LinkedHashMap<>());
    if (profiles.isEmpty()) profiles.put(DEFAULT_PROFILE, new LinkedHashSet<>());
    Set<String> set = profiles.get(name);
    return set != null ? set : profiles.values().iterator().next();
  }

  private Object watchlist(String clid) {
    Set<String> set = profile(clid, "");
    String name = watch.get(clid).keySet().iterator().next();
    List<Object> data = new ArrayList<>();
    for (String id : set) {
      Scheme s = sc(id);
      Map<String, Object> row = funds.cmotsRow(s);
      row.putAll(funds.suggestion(s));
      row.putAll(m("Exch", "BSE", "ISIN1Code", s.isin, "NavDate", row.get("Date"), "TranMo", "D,P", "optionCode", s.optionCode,
          "purhcase", funds.purchaseRule(s), "redeem", m("minRedeemUnits", 0.001), "schemeID", s.id, "isRecommended", s.risk <= 4,
          "openDate", s.nfoFrom == null ? null : iso(s.nfoFrom), "closeDate", s.nfoTo == null ? null : iso(s.nfoTo)));
      data.add(row);
    }
    return m("data", data, "msg", data.isEmpty() ? NO_RECORD : "Success", "profileName", name, "status", !data.isEmpty());
  }

  // ---- mandates ----

  private Mandate addMandate(String clid, Map<String, Object> bank, String type, String orderType, int amount, LocalDate to) {
    Mandate md = new Mandate();
    md.id = "MND" + (++seq);
    md.clid = clid;
    md.bank = bank;
    md.type = type;
    md.orderType = orderType;
    md.amount = amount;
    md.from = funds.today();
    md.to = to;
    md.isDefault = true;
    for (Mandate x : mandates.values()) md.isDefault &= !(x.clid.equals(clid) && x.orderType.equals(orderType));
    mandates.put(md.id, md);
    return md;
  }

  private int used(Mandate md) {
    double used = 0;
    for (Reg r : regs.values()) if (r.status.equals("ACTIVE") && md.id.equals(r.mandateId)) used += r.amount;
    return (int) Math.round(used);
  }

  private int left(Mandate md) {
    return md.amount - used(md);
  }

  /** Mandate kinds from the type code the app sends: e-NACH, biller, else e-mail (signed form upload). */
  private static String mandateKind(String type) {
    String t = type.toLowerCase(Locale.ROOT);
    if (t.contains("nach") || t.equals("n") || t.equals("x")) return "enach";
    if (t.contains("bill") || t.equals("b") || t.equals("i")) return "biller";
    return "email";
  }

  private Object mandates(String clid, BrokerServer.Req req) {
    Mandate md = mandates.get(req.p("mandateId", "orderReference"));
    if (md != null && !md.clid.equals(clid)) md = null;
    switch (req.path) {
      case "client/getMandateId": {
        List<Object> rows = new ArrayList<>();
        for (Mandate x : mandates.values()) {
          if (!x.clid.equals(clid)) continue;
          rows.add(m("AmountLeft", left(x), "IFSC", x.bank.get("prmEquityBnkIFSCCode"), "accountNo", x.bank.get("prmEquityBnkAccNo"),
              "accountType", x.bank.get("prmEquityBnkAccType"), "amount", x.amount, "amountUsed", used(x),
              "bankName", x.bank.get("prmEquityBnkName"), "clientCode", x.clid, "fromDate", iso(x.from),
              "mandateId", x.id, "mandateType", x.type, "orderType", x.orderType, "status", x.status,
              "toDate", iso(x.to), "default", x.isDefault, "uploaded", x.uploaded));
        }
        return page(rows, req, 100);
      }
      case "client/EMandate": {
        Map<String, Object> bank = null;
        for (Map<String, Object> b : accounts.get(clid).banks) if (b.get("prmEquityBnkAccNo").equals(req.p("accountNo", "accNo", "accountNumber"))) bank = b;
        int amount = (int) req.num("amount", 0);
        if (bank == null || amount < 1) return m("msg", bank == null ? "Bank account not registered" : "Enter the mandate amount", "status", false);
        LocalDate to = date(req.p("toDate", "endDate", "expiryDate"));
        md = addMandate(clid, bank, req.p("mandateType"), req.p("orderType").isEmpty() ? "mfd" : req.p("orderType"), amount,
            to == null ? funds.today().plusYears(30) : to);
        return m("mandateId", md.id, "mandateType", md.type, "msg", "Mandate registered successfully, mandate id " + md.id, "status", true);
      }
      case "client/mandate_debit_card": {
        if (md == null) return m("status", false, "url", "");
        return m("status", true, "url", req.base() + "v2/client/enach_page?mandateId=" + md.id);
      }
      case "client/EMandate_Upload": {
        @SuppressWarnings("unchecked")
        Map<String, Object> file = (Map<String, Object>) req.parts.get("file");
        if (md == null) return no("Mandate not found");
        if (file == null || ((byte[]) file.get("bytes")).length == 0) return no("Attach the signed mandate form");
        md.file = (byte[]) file.get("bytes");
        md.fileName = String.valueOf(file.get("filename"));
        md.uploaded = true;
        if (mandateKind(md.type).equals("email") && md.status == 0) md.status = 1; // the stand-in bank accepts the signed form at once
        return yes("Mandate form uploaded successfully");
      }
      case "client/resend_mandate": {
        if (md == null) return no("Mandate not found");
        // Nothing is e-mailed here: the form is only logged to standard output, although the reply
        // says that the mail was sent.
        System.out.println("[stub broker] mandate form " + md.id + " e-mailed to " + accounts.get(clid).email);
        return yes("Resend Mail has been sent");
      }
      case "client/set_default_mandate": {
        if (md == null) return no("Mandate not found");
        if (md.status == 2) return no("A rejected mandate cannot be the default"); // as the app offers it: any mandate not rejected
        String type = req.p("orderType").isEmpty() ? md.orderType : req.p("orderType");
        for (Mandate x : mandates.values()) if (x.clid.equals(clid) && x.orderType.equals(type)) x.isDefault = false;
        md.isDefault = true;
        return yes("Default mandate updated");
      }
      case "client/delete_mandate": {
        if (md == null) return no("Mandate not found");
        if (used(md) > 0) return no("This mandate is used by an active SIP");
        mandates.remove(md.id);
        return yes("Mandate deleted successfully");
      }
      default:
        return null;
    }
  }

  /**
   * The stand-in e-NACH authorisation page (no session): approve or decline a mandate. Either records the mandate's
   * state and redirects to the exchange's response URL with that status (the app's WebView ends there).
   */
  synchronized okhttp3.mockwebserver.MockResponse enachPage(BrokerServer.Req req) {
    Mandate md = mandates.get(req.p("mandateId"));
    if (md == null) return BrokerServer.html("<!DOCTYPE html><html><body><h3>Mandate not found</h3></body></html>");
    String result = req.p("status");
    if (!result.isEmpty()) {
      md.status = result.equalsIgnoreCase("success") ? 1 : 2;
      return new okhttp3.mockwebserver.MockResponse().setResponseCode(302).setHeader("Location",
          "https://www.bsestarmf.in/ENACHResponse.aspx?status=" + (md.status == 1 ? "success" : "failure") + "&mandateId=" + md.id);
    }
    String base = "?mandateId=" + md.id + "&status=";
    return BrokerServer.html("<!DOCTYPE html><html><body style=\"font-family:sans-serif\"><h3>Stand-in e-NACH authorisation</h3><p>Mandate " + md.id
        + " on " + md.bank.get("prmEquityBnkName") + " a/c " + md.bank.get("prmEquityBnkAccNo") + " for up to Rs " + md.amount + "</p><p><a id=\"success\" href=\"" + base
        + "success\">Approve</a> &nbsp; <a id=\"failure\" href=\"" + base + "failure\">Reject</a></p></body></html>");
  }

  // ---- trading server ----

  synchronized Object trading(BrokerServer.Req req) {
    settle();
    String clid = req.p("ClientId").toUpperCase(Locale.ROOT);
    String token = req.p("OauthToken");
    boolean holdingsCall = req.path.endsWith("GetMFHoldingIncDetails");
    if (!holdingsCall && !req.path.endsWith("GetMFTransactionIncDetails")) return null;
    // the holdings call carries the session token; the app sends the transaction call with an empty one
    if ((holdingsCall || !token.isEmpty()) && accounts.sessionUser(token, clid) == null) {
      return m("result", List.of(), "Status", false, "status", false, "msg", BrokerServer.INVALID_SESSION);
    }
    if (accounts.get(clid) == null) return m("result", List.of(), "Status", false, "status", false, "msg", NO_RECORD);
    int year = (int) req.num("FinYear", funds.today().getYear());
    long fyStart = LocalDate.of(year, 4, 1).toEpochDay(), fyEnd = LocalDate.of(year + 1, 3, 31).toEpochDay();
    if (!holdingsCall) {
      List<Object> rows = new ArrayList<>();
      for (Order o : orders) {
        if (!o.clid.equals(clid) || !o.status.equals("Filled")) continue;
        long day = funds.day(o.navPos).toEpochDay();
        if (day < fyStart || day > fyEnd) continue;
        Scheme s = sc(o.schemeId);
        rows.add(m("SchemeCode", s.code, "SchemeName", s.name, "TradeAction", o.buy() ? "B" : "S",
            "CreationDate", o.time.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")),
            "Quantity", o.units, "Price", o.nav, "Amount", o.amount, "FolioNo", o.folio, "OrderId", o.orderId));
      }
      return m("result", rows, "Status", true, "status", true, "msg", rows.isEmpty() ? NO_RECORD : "Success");
    }
    Map<String, List<Position>> byScheme = new LinkedHashMap<>();
    for (Position p : positions(clid).values()) byScheme.computeIfAbsent(p.schemeId, k -> new ArrayList<>()).add(p);
    List<Object> rows = new ArrayList<>();
    for (Map.Entry<String, List<Position>> e : byScheme.entrySet()) {
      Scheme s = sc(e.getKey());
      double units = 0, cost = 0, realized = 0, soldCost = 0, buy = 0, sell = 0, shortTerm = 0, longTerm = 0;
      for (Position p : e.getValue()) {
        units += p.units();
        cost += p.cost();
        for (double[] f : p.flows) {
          if (f[0] < fyStart || f[0] > fyEnd) continue;
          if (f[1] > 0) buy += f[1];
          else sell -= f[1];
        }
        for (double[] sale : p.sales) {
          if (sale[0] < fyStart || sale[0] > fyEnd) continue;
          double gain = sale[1] - sale[2];
          realized += gain;
          soldCost += sale[2];
          if (sale[3] > (s.isEquity() ? 365 : 3 * 365)) longTerm += gain;
          else shortTerm += gain;
        }
      }
      if (units <= EPS && buy == 0 && sell == 0) continue;
      double ltp = funds.nav(s), prev = funds.prevNav(s), worth = units * ltp;
      rows.add(m("AverageBuyPrice", units > EPS ? round(cost / units, 4) : 0, "BuyAmount", round(buy, 2), "CompName", s.amcName,
          "Exchange", "BSE", "LongTerm", (int) Math.round(longTerm), "SchemeName", s.name, "SellAmount", round(sell, 2),
          "ShortTerm", (int) Math.round(shortTerm), "changeper", round((ltp - prev) / prev * 100, 2), "changeval", round(ltp - prev, 4),
          "code", s.code, "currinv", round(cost, 2), "dailygainloss", round(units * (ltp - prev), 2), "dioncode", s.token,
          "ltp", ltp, "netposition", round(units, 3), "networth", round(worth, 2), "prevclose", prev, "purchasecost", round(cost, 2),
          "realized", round(realized, 2), "realizedper", soldCost == 0 ? 0 : round(realized / soldCost * 100, 2), "symbol", s.schco,
          "unrealized", round(worth - cost, 2), "unrealizedper", cost == 0 ? 0 : round((worth - cost) / cost * 100, 2)));
    }
    return m("result", rows, "Status", true, "msg", rows.isEmpty() ? NO_RECORD : "Success");
  }
}
