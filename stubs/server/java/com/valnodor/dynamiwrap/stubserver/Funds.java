// Local stand-in for the broker's fund catalogue (scheme master, generated NAV and index history,
// returns, search, screens, charts, NFOs, order rules, CMS); not the real service and not real data.
package com.valnodor.dynamiwrap.stubserver;

import static com.valnodor.dynamiwrap.stubserver.BrokerServer.m;
import static com.valnodor.dynamiwrap.stubserver.BrokerServer.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

final class Funds {

  static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
  static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
  static final String[] PERIODS = {"1M", "3M", "6M", "1Y", "3Y", "5Y", "MAX"};
  static final String[] RETURN_KEYS = {"1MONTH", "3MONTH", "6MONTH", "1YEAR", "3YEAR", "5YEAR", "INCEPTION"};

  /** A scheme of the seed (Gson fills the seed's fields; the transient ones are derived). */
  static final class Scheme {
    String id, amc, name, cat, sub, option, lockIn, objective, inception;
    int code, risk, exitLoad, minPur, sipMin, purMult;
    double nav0, drift, vol, aum, ter;
    int[] nfo;
    List<String> managers;
    List<List<Object>> mcap, top;
    transient String token, amcName, optionCode, isin, schco;
    transient LocalDate start, nfoFrom, nfoTo;
    transient double[] nav;
    transient int first;

    boolean isNfo() {
      return nfoTo != null;
    }

    boolean isEquity() {
      return cat.equals("Equity");
    }

    int lockInYears() {
      return lockIn == null ? 0 : Integer.parseInt(lockIn.replaceAll("[^0-9]", ""));
    }
  }

  final Map<String, String> amcNames = new LinkedHashMap<>();
  final Map<String, Scheme> byId = new LinkedHashMap<>();
  private final JsonObject seed;
  private List<LocalDate> days = new ArrayList<>();
  private double[] index;
  private LocalDate builtFor;
  volatile LocalDate day;

  Funds(JsonObject seed) {
    this.seed = seed;
    for (JsonElement e : seed.getAsJsonArray("amcs")) {
      amcNames.put(e.getAsJsonObject().get("code").getAsString(), e.getAsJsonObject().get("name").getAsString());
    }
    LocalDate today = today();
    for (JsonElement e : seed.getAsJsonArray("schemes")) {
      Scheme s = BrokerServer.GSON.fromJson(e, Scheme.class);
      s.amcName = amcNames.get(s.amc);
      s.token = String.valueOf(s.code / 100 * 1000 + s.code); // the BSE token (BSE_Token_No / dioncode)
      s.optionCode = s.option.equals("Growth") ? "G" : "D";
      s.isin = String.format("INF%s01K%03dX", s.amc, s.code);
      s.schco = s.amc + s.code + s.optionCode;
      boolean debt = s.cat.equals("Debt");
      if (s.minPur == 0) s.minPur = debt ? 1000 : 5000;
      if (s.sipMin == 0) s.sipMin = debt ? 1000 : 500;
      if (s.objective == null) s.objective = "Returns from a portfolio of " + s.sub.toLowerCase(Locale.ROOT) + " investments.";
      if (s.nfo != null) {
        s.nfoFrom = today.plusDays(s.nfo[0]);
        s.nfoTo = today.plusDays(s.nfo[1]);
      }
      s.start = s.nfo != null ? s.nfoTo.plusDays(5) : LocalDate.parse(s.inception);
      byId.put(s.id, s);
    }
    refresh();
  }

  /** The broker's date: today in India, unless a test has set one (BrokerServer.setToday). */
  LocalDate today() {
    return now().toLocalDate();
  }

  /** The clock's time in India, on the broker's date. */
  LocalDateTime now() {
    LocalDateTime now = LocalDateTime.now(Accounts.IST);
    return day == null ? now : day.atTime(now.toLocalTime());
  }

  static boolean businessDay(LocalDate d) {
    return d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY;
  }

  /** (Re)generates the NAV and index series up to today: a seeded random walk per scheme, business days only. */
  synchronized void refresh() {
    LocalDate today = today();
    if (today.equals(builtFor)) return;
    JsonObject idx = seed.getAsJsonObject("index");
    List<LocalDate> cal = new ArrayList<>();
    for (LocalDate d = LocalDate.parse(idx.get("inception").getAsString()); !d.isAfter(today); d = d.plusDays(1)) {
      if (businessDay(d)) cal.add(d);
    }
    days = cal;
    index = walk(idx.get("nav0").getAsDouble(), idx.get("drift").getAsDouble(), idx.get("vol").getAsDouble(),
        idx.get("seed").getAsLong(), cal.size());
    for (Scheme s : byId.values()) {
      if (s.isNfo()) {
        s.first = cal.size() - 1;
        s.nav = new double[]{s.nav0};
      } else {
        s.first = Math.max(0, pos(s.start));
        if (s.first < cal.size() && cal.get(s.first).isBefore(s.start)) s.first++;
        s.nav = walk(s.nav0, s.drift, s.vol, s.code * 7919L, cal.size() - s.first);
      }
    }
    builtFor = today;
  }

  private static double[] walk(double start, double drift, double vol, long seed, int n) {
    Random r = new Random(seed);
    double[] out = new double[Math.max(n, 1)];
    double v = start;
    double mu = (drift - vol * vol / 2) / 252, sd = vol / Math.sqrt(252);
    for (int i = 0; i < out.length; i++) {
      if (i > 0) v *= Math.exp(mu + sd * r.nextGaussian());
      out[i] = round(v, 4);
    }
    return out;
  }

  /** Index in the calendar of the last business day on or before d (-1 if before it). */
  int pos(LocalDate d) {
    int i = Collections.binarySearch(days, d);
    return i >= 0 ? i : -i - 2;
  }

  LocalDate day(int i) {
    return days.get(i);
  }

  int last() {
    refresh();
    return days.size() - 1;
  }

  /** The scheme's NAV at calendar position i (the first NAV if i is before inception). */
  double navAt(Scheme s, int i) {
    return s.nav[Math.min(Math.max(i - s.first, 0), s.nav.length - 1)];
  }

  double nav(Scheme s) {
    return navAt(s, last());
  }

  double prevNav(Scheme s) {
    return navAt(s, last() - 1);
  }

  Scheme find(String schemeId, String token) {
    Scheme s = byId.get(schemeId);
    if (s != null || token.isEmpty()) return s;
    for (Scheme x : byId.values()) if (x.token.equals(token)) return x;
    return null;
  }

  // ---- returns ----

  private int start(Scheme s, String period) {
    LocalDate end = day(last());
    LocalDate from;
    switch (period) {
      case "1D": return last() - 1;
      case "1M": from = end.minusMonths(1); break;
      case "3M": from = end.minusMonths(3); break;
      case "6M": from = end.minusMonths(6); break;
      case "1Y": from = end.minusYears(1); break;
      case "3Y": from = end.minusYears(3); break;
      case "5Y": from = end.minusYears(5); break;
      default: return s.first;
    }
    return pos(from);
  }

  /** % return between two positions; CAGR when longer than a year. */
  double growth(Scheme s, int from, int to) {
    if (from < s.first || s.isNfo()) return 0;
    double ratio = navAt(s, to) / navAt(s, from);
    double years = ChronoUnit.DAYS.between(day(from), day(to)) / 365.25;
    return round((years > 1 ? Math.pow(ratio, 1 / years) - 1 : ratio - 1) * 100, 2);
  }

  /** Trailing return for 1D/1M/3M/6M/1Y/3Y/5Y/MAX ending at the latest NAV. */
  double trailing(Scheme s, String period) {
    return growth(s, start(s, period), last());
  }

  /** {min, max} of the return over every window of this length in the scheme's history (sampled weekly). */
  double[] rolling(Scheme s, String period) {
    int span = last() - start(s, period);
    double min = 0, max = 0;
    boolean any = false;
    for (int end = last(); end - span >= s.first; end -= 5) {
      double g = growth(s, end - span, end);
      min = any ? Math.min(min, g) : g;
      max = any ? Math.max(max, g) : g;
      any = true;
    }
    return new double[]{min, max};
  }

  private double indexGrowth(int from, int to) {
    double ratio = index[to] / index[from];
    double years = ChronoUnit.DAYS.between(day(from), day(to)) / 365.25;
    return round((years > 1 ? Math.pow(ratio, 1 / years) - 1 : ratio - 1) * 100, 2);
  }

  // ---- rules ----

  List<String> frequencies(Scheme s, boolean swp) {
    List<String> f = new ArrayList<>();
    if (inOffer(s)) return f;
    f.add("monthly");
    f.add("quarterly");
    if (!swp && s.isEquity()) f.add("weekly");
    return f;
  }

  private static int perYear(String frequency) {
    return frequency.equalsIgnoreCase("weekly") ? 52 : frequency.equalsIgnoreCase("quarterly") ? 4 : 12;
  }

  private static List<String> dates28() {
    List<String> d = new ArrayList<>();
    for (int i = 1; i <= 28; i++) d.add(String.valueOf(i));
    return d;
  }

  Map<String, Object> sipRule(Scheme s, String frequency) {
    if (!frequencies(s, false).contains(frequency.toLowerCase(Locale.ROOT))) return null;
    return m("Sipdates", dates28(), "SipmaxAmount", 99999999, "SipmaxInst", 999,
        "SipminAmount", s.sipMin * 12 / perYear(frequency), "SipminInst", perYear(frequency) / 2,
        "Sipmultiplier", 1, "sipFrequency", frequency.toLowerCase(Locale.ROOT));
  }

  Map<String, Object> swpRule(Scheme s, String frequency) {
    if (!frequencies(s, true).contains(frequency.toLowerCase(Locale.ROOT))) return null;
    return m("Swpdates", dates28(), "SwpmaxInst", 999, "SwpminAmount", 500, "SwpminInst", perYear(frequency) / 2,
        "SwpminUnit", 1, "swpFrequency", frequency.toLowerCase(Locale.ROOT));
  }

  Map<String, Object> purchaseRule(Scheme s) {
    return m("addInAmount", Math.min(1000, s.minPur), "addInvestMult", Math.max(1, s.purMult), "cutOffTimePur", "15:00",
        "maxPurAmount", 99999999L, "minPurAmount", s.minPur, "purMultiples", Math.max(1, s.purMult));
  }

  Map<String, Object> redeemRule(Scheme s) {
    return m("cutOffTimeRed", "15:00", "maxRedeemAmount", 99999999, "maxRedeemUnits", 99999999, "minBalAmount", 0,
        "minBalUnits", 0, "minRedeemAmount", 500, "minRedeemUnits", 0.001, "multAmountRedeem", 1,
        "multUnitsRedeem", 0.001, "settlementDays", s.isEquity() ? 3 : 1);
  }

  /** A new fund offer not closed yet (upcoming or open). */
  boolean inOffer(Scheme s) {
    return s.isNfo() && !today().isAfter(s.nfoTo);
  }

  /** Whether a scheme takes this kind of order: purchase, sip, redeem, switch, stp, swp. */
  boolean allows(Scheme s, String kind) {
    if (inOffer(s)) return kind.equals("purchase") && !today().isBefore(s.nfoFrom);
    if (kind.equals("switch") || kind.equals("stp") || kind.equals("swp")) return s.lockInYears() == 0;
    return true;
  }

  // ---- rows ----

  Map<String, Object> navRow(Scheme s) {
    double nav = nav(s), prev = prevNav(s);
    return m("Date", iso(day(last())), "prevDate", iso(day(last() - 1)), "Net_Asset_Value", nav,
        "navChange", round(nav - prev, 4), "navChangePer", round(prev == 0 ? 0 : (nav - prev) / prev * 100, 2));
  }

  static String iso(LocalDate d) {
    return d.atStartOfDay().format(ISO);
  }

  static String iso(LocalDateTime t) {
    return t.format(ISO);
  }

  Map<String, Object> cmotsRow(Scheme s) {
    Map<String, Object> row = m("_id", s.id);
    for (int i = 0; i < PERIODS.length; i++) row.put(RETURN_KEYS[i], trailing(s, PERIODS[i]));
    String[][] roll = {{"1M", "1MMIN", "1MMAX"}, {"3M", "3MMIN", "3MMAX"}, {"1Y", "1YRMIN", "1YRMAX"},
        {"3Y", "3YRMIN", "3YRMAX"}, {"5Y", "5YRMIN", "5YRMAX"}};
    for (String[] r : roll) {
      double[] mm = rolling(s, r[0]);
      row.put(r[1], mm[0]);
      row.put(r[2], mm[1]);
    }
    row.put("INCMIN", Math.min(0, trailing(s, "MAX")));
    row.put("INCMAX", trailing(s, "MAX"));
    double nav = nav(s), prev = prevNav(s);
    row.putAll(m("DATE", iso(day(last())), "FUND_NAME", s.name, "MF_SCHNAME", s.name, "INC_INVEST", Math.min(1000, s.minPur),
        "MININVT", s.minPur, "PNAV", prev, "SEBISUB_CATG_NAME", s.sub, "SEBI_CATG_NAME", s.cat, "SIZE", s.aum,
        "STRUCTURE", "Open Ended", "TONAV", nav, "Net_Asset_Value", nav, "AMCNAME", s.amcName, "AMCCODE", s.amc,
        "OPTIONNAME", s.option, "OPTIONCODE", s.optionCode, "1DAYNAV", prev, "1DAY", trailing(s, "1D")));
    row.putAll(navRow(s));
    return row;
  }

  Map<String, Object> suggestion(Scheme s) {
    return m("_id", s.id, "amcCode", s.amc, "amcName", s.amcName, "amcSchemeCode", s.schco, "bseschemeUniueNo", s.token,
        "optionName", s.option, "planName", "Direct", "schemeCat", s.cat.toUpperCase(Locale.ROOT) + (s.sub.equals("ELSS") ? " ELSS" : ""),
        "schemeName", s.name, "isNFO", s.isNfo());
  }

  Map<String, Object> detail(Scheme s) {
    List<Map<String, Object>> sip = new ArrayList<>(), swp = new ArrayList<>();
    for (String f : frequencies(s, false)) sip.add(sipRule(s, f));
    for (String f : frequencies(s, true)) swp.add(swpRule(s, f));
    List<Map<String, Object>> sectors = new ArrayList<>(), mcap = new ArrayList<>();
    for (List<Object> a : s.top) sectors.add(m("CO_NAME", a.get(0), "REPSECTOR", a.get(1), "PERC_HOLD", a.get(2)));
    for (List<Object> a : s.mcap) mcap.add(m("MCAPCAT", a.get(0), "allocationVal", a.get(1)));
    Map<String, Object> ret = new LinkedHashMap<>();
    for (String p : new String[]{"1M", "3M", "6M", "1Y", "3Y", "5Y"}) ret.put(p, trailing(s, p));
    double[] r3 = rolling(s, "3Y");
    boolean sw = allows(s, "switch");
    Map<String, Object> purchase = purchaseRule(s);
    Map<String, Object> d = m("SC_NAME", s.name, "BSE_Token_No", s.token, "EXITLOAD", s.exitLoad,
        "EXITREMARKS", s.exitLoad > 0 ? s.exitLoad + "% if redeemed within 1 year" : "Nil", "ISIN1Code", s.isin, "_id", s.id,
        "amcCode", s.amc, "amcName", s.amcName, "amcSchemeCode", s.schco, "bseschemeUniueNo", s.token,
        "fromDate", s.nfoFrom == null ? null : iso(s.nfoFrom), "toDate", s.nfoTo == null ? null : iso(s.nfoTo),
        "isActive", true, "isNFO", s.isNfo(), "lockInPeriod", s.lockIn == null ? "" : s.lockIn,
        "optionCode", s.optionCode, "optionName", s.option, "planName", "Direct", "purhcase", purchase, "redeem", redeemRule(s),
        "schemeCat", s.cat, "schemeName", s.name, "schemeType", "Open Ended", "sip", sip, "swp", swp,
        "switch", m("cutOffTime", "15:00", "switchInFlag", sw, "switchOutFlag", sw, "switch_settlementDays", 1), "tranMo", "D,P",
        "Sector", sectors, "return", ret, "SchemeManager", s.managers, "RISKOMETER", s.risk, "MININVT", s.minPur,
        "INC_INVEST", Math.min(1000, s.minPur), "SEBI_CATG_NAME", s.cat, "SEBISUB_CATG_NAME", s.sub,
        "SIZE", s.aum, "YTDER", s.ter, "portFolio", mcap, "3YRMAX", r3[1], "3YRMIN", r3[0]);
    d.putAll(purchase);
    return d;
  }

  // ---- endpoints ----

  Object handle(BrokerServer.Req req) {
    switch (req.path) {
      case "dashboard/investment_rates": {
        List<Object> data = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("rates")) {
          data.add(m("investType", e.getAsJsonArray().get(0).getAsString(), "value", e.getAsJsonArray().get(1).getAsDouble()));
        }
        return m("data", data, "status", true);
      }
      case "masters/amcList": {
        List<Object> data = new ArrayList<>();
        for (Map.Entry<String, String> e : amcNames.entrySet()) data.add(m("amcCode", e.getKey(), "amcName", e.getValue()));
        return m("data", data, "status", true, "msg", "Success");
      }
      case "masters/scheme_master_auto_suggestion":
        return suggest(req);
      case "masters/scheme_master_cmots":
      case "masters/scheme_master": {
        Scheme s = find(req.p("schemeID"), req.p("BSE_Token_No"));
        if (s == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
        return m("data", detail(s), "status", true, "msg", "Success");
      }
      case "order_book/navData": {
        Scheme s = find(req.p("schemeID"), "");
        if (s == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
        Map<String, Object> row = navRow(s);
        row.put("Date", day(last()).format(SHOWN)); // shown as it comes, after "as on"
        return m("data", row, "status", true, "msg", "Success");
      }
      case "client/scheme_chart_data":
        return chart(req);
      case "client/cmots_data":
        return screen(req);
      case "masters/NFOSchemeList":
        return nfoList(req);
      case "client/cms_api":
        return cms(req.p("url"));
      case "order_book/getFreq": {
        Scheme s = find(req.p("schemeID"), "");
        if (s == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
        return m("data", frequencies(s, req.p("TransType").equalsIgnoreCase("swp")), "status", true, "msg", "Success");
      }
      case "order_book/getDates":
        return dates(req);
      case "order_book/validateAmount": {
        Scheme s = find(req.p("schemeID"), "");
        if (s == null) return m("data", null, "status", false, "msg", "Scheme not found");
        String freq = req.p("frequency");
        if (freq.isEmpty()) freq = "monthly";
        return m("data", m("purhcase", purchaseRule(s), "redeem", redeemRule(s), "sip", sipRule(s, freq), "swp", swpRule(s, freq)),
            "status", true, "msg", "Success");
      }
      default:
        return null;
    }
  }

  private Object suggest(BrokerServer.Req req) {
    String[] words = req.p("schemeName").toLowerCase(Locale.ROOT).split("\\s+");
    String amc = req.p("amcCode");
    String kind = req.p("TransType", "switchType").toLowerCase(Locale.ROOT);
    List<Object> data = new ArrayList<>();
    for (Scheme s : byId.values()) {
      String name = s.name.toLowerCase(Locale.ROOT);
      boolean hit = true;
      for (String w : words) hit &= name.contains(w);
      if (!amc.isEmpty()) hit &= s.amc.equalsIgnoreCase(amc);
      if (kind.equals("switch") || kind.equals("stp")) hit &= !s.isNfo();
      if (hit && data.size() < 20) data.add(suggestion(s));
    }
    if (data.isEmpty()) return m("data", data, "status", false, "msg", BrokerServer.NO_RECORD);
    return m("data", data, "status", true, "msg", "Success");
  }

  private Object chart(BrokerServer.Req req) {
    Scheme s = find(req.p("schemeID"), "");
    if (s == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
    String limit = req.p("chartLimit").toUpperCase(Locale.ROOT);
    int from = Math.max(s.first, start(s, limit.isEmpty() ? "1Y" : limit));
    int step = Math.max(1, (last() - from + 249) / 250);
    List<Float> nav = new ArrayList<>(), sensex = new ArrayList<>();
    for (int i = from; i <= last(); i += step) {
      nav.add((float) navAt(s, i));
      sensex.add((float) index[i]);
    }
    if ((last() - from) % step != 0) {
      nav.add((float) nav(s));
      sensex.add((float) index[last()]);
    }
    Collections.reverse(sensex); // the app reads the index newest first (and reverses it)
    return m("data", m("NAVRS", nav, "sensex", sensex, "_id", s.id, "sensexReturn", indexGrowth(from, last())), "status", true, "msg", "Success");
  }

  private static String norm(String s) {
    return s.toLowerCase(Locale.ROOT).replace("fund", "").replaceAll("[^a-z0-9]", "");
  }

  /** Category / sub-category match; "TAX" means ELSS. */
  boolean inCategory(Scheme s, String category, List<String> subs) {
    String cat = category.toUpperCase(Locale.ROOT);
    if (cat.equals("TAX") || cat.equals("ELSS")) {
      cat = "EQUITY";
      subs = List.of("ELSS");
    }
    if (!cat.isEmpty() && !cat.equals("ALL") && !s.cat.equalsIgnoreCase(cat)) return false;
    if (subs.isEmpty()) return true;
    for (String sub : subs) {
      if (norm(s.sub).contains(norm(sub)) || norm(sub).contains(norm(s.sub))) return true;
    }
    return false;
  }

  /** The schemes for a screen (nfo false) or the open and upcoming offers that pass the filters; an unknown option code filters nothing. */
  private List<Scheme> pick(BrokerServer.Req req, boolean nfo, String cat, List<String> subs, List<String> amcs, double minInv) {
    String option = req.p("optionCode").replace("Z", "G").replace("N", "D"); // the app's growth / dividend codes
    boolean known = false;
    for (Scheme x : byId.values()) known |= x.optionCode.equalsIgnoreCase(option);
    List<Scheme> hits = new ArrayList<>();
    for (Scheme s : byId.values()) {
      if (nfo != inOffer(s) || !inCategory(s, cat, subs) || (!amcs.isEmpty() && !amcs.contains(s.amc))) continue;
      if (s.minPur >= minInv && (!known || s.optionCode.equalsIgnoreCase(option))) hits.add(s);
    }
    return hits;
  }

  private Object screen(BrokerServer.Req req) {
    String duration = req.p("timeDuration").toUpperCase(Locale.ROOT);
    int periodIdx = java.util.Arrays.asList(PERIODS).indexOf(duration.equals("INC") ? "MAX" : duration);
    String sortKey = RETURN_KEYS[periodIdx < 0 ? 5 : periodIdx];
    List<Map<String, Object>> rows = new ArrayList<>();
    for (Scheme s : pick(req, false, req.p("category"), req.list("subCategory"), req.list("amcCode"), req.num("minimuInvestment", 0))) {
      rows.add(cmotsRow(s));
    }
    String by = req.p("sortedby").replace("minimumInvestment", "MININVT").replace("fundSize", "SIZE");
    for (String k : rows.isEmpty() ? List.<String>of() : rows.get(0).keySet()) if (k.equalsIgnoreCase(by)) sortKey = k;
    String key = sortKey;
    Comparator<Map<String, Object>> cmp = Comparator.comparing(r -> String.valueOf(r.get(key)));
    if (rows.isEmpty() || rows.get(0).get(key) instanceof Number) cmp = Comparator.comparingDouble(r -> ((Number) r.get(key)).doubleValue());
    String order = req.p("order").toLowerCase(Locale.ROOT);
    rows.sort(order.startsWith("asc") || order.equals("1") ? cmp : cmp.reversed());
    return page(rows, req, 10);
  }

  static Map<String, Object> page(List<?> rows, BrokerServer.Req req, int limit) {
    return page(rows, (int) req.num("limit", limit), (int) req.num("skip", 1));
  }

  static Map<String, Object> page(List<?> rows, int limit, int pageNo) {
    if (limit <= 0) limit = Math.max(rows.size(), 1);
    int from = Math.min(rows.size(), (Math.max(pageNo, 1) - 1) * limit);
    List<Object> data = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    return m("data", data, "status", !data.isEmpty(), "msg", data.isEmpty() ? BrokerServer.NO_RECORD : "Success", "count", rows.size());
  }

  private Object nfoList(BrokerServer.Req req) {
    String cat = req.p("schemeCat"); // a group that is no fund category (smart search's "New Fund Offers") means all offers
    boolean known = cat.matches("(?i)TAX|ELSS") || byId.values().stream().anyMatch(x -> x.cat.equalsIgnoreCase(cat));
    List<Scheme> hits = pick(req, true, known ? cat : "", List.of(), req.list("amcCodes"), req.num("minimumInvestment", 0));
    String sort = req.p("sortby").toLowerCase(Locale.ROOT);
    Comparator<Scheme> cmp = sort.startsWith("opendate") ? Comparator.comparing((Scheme s) -> s.nfoFrom)
        : sort.startsWith("closedate") ? Comparator.comparing((Scheme s) -> s.nfoTo) : Comparator.comparingInt((Scheme s) -> s.minPur);
    hits.sort(sort.endsWith("hightolow") ? cmp.reversed() : cmp);
    List<Object> rows = new ArrayList<>();
    for (Scheme s : hits) {
      rows.add(m("_id", s.id, "amcSchemeCode", s.schco, "amcCode", s.amc, "schemeCat", s.cat, "schemeName", s.name,
          "optionCode", s.optionCode, "isActive", !today().isBefore(s.nfoFrom), "fromDate", iso(s.nfoFrom),
          "toDate", iso(s.nfoTo), "amcName", s.amcName, "minPurAmount", s.minPur, "isRecommended", s.risk <= 4));
    }
    Map<String, Object> out = page(rows, req, 0);
    out.put("status", true);
    return out;
  }

  Map<String, Object> nfoDetail(Scheme s) {
    boolean open = allows(s, "purchase");
    return m("_id", s.id, "schemeName", s.name, "SEBI_CATG_NAME", s.cat, "SEBISUB_CATG_NAME", s.sub, "amcCode", s.amc,
        "schemeType", "Open Ended", "lockInPeriod", s.lockIn == null ? "" : s.lockIn, "MININVT", s.minPur, "SC_NAME", s.name,
        "SchemeManager", s.managers, "EXITLOAD", s.exitLoad, "RISKOMETER", s.risk, "objective", s.objective,
        "openDate", s.nfoFrom == null ? null : iso(s.nfoFrom), "closeDate", s.nfoTo == null ? null : iso(s.nfoTo),
        "planName", "Direct", "optionCode", s.optionCode, "AMCSCHEMECODE", s.schco, "ISIN", s.isin,
        "Net_Asset_Value", nav(s), "tranMo", "D,P", "isLumpsumAllowed", open, "isSipAllowed", allows(s, "sip"),
        "isStpAllowed", allows(s, "stp"), "isSwpAllowed", allows(s, "swp"), "isOnetimeAllowed", open, "isSwitchAllowed", allows(s, "switch"), "TransMO", "D,P", "Exch", "BSE", "schemeID", s.id,
        "is_recommended", s.risk <= 4);
  }

  private Object dates(BrokerServer.Req req) {
    Scheme s = find(req.p("schemeID"), "");
    if (s == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
    String freq = req.p("frequency");
    Map<String, Object> rule = req.p("TransType").equalsIgnoreCase("swp") ? swpRule(s, freq) : sipRule(s, freq);
    if (rule == null) return m("data", null, "status", false, "msg", "Frequency not allowed for this scheme");
    @SuppressWarnings("unchecked")
    List<String> allowed = (List<String>) rule.getOrDefault("Sipdates", rule.get("Swpdates"));
    List<Object> data = new ArrayList<>();
    for (LocalDate d = today().plusDays(7); data.size() < 12; d = d.plusDays(1)) {
      if (!allowed.contains(String.valueOf(d.getDayOfMonth()))) continue;
      data.add(m("date", d.atTime(LocalTime.of(9, 0)).atZone(Accounts.IST).toInstant().toEpochMilli(), "dateString", d.format(SHOWN)));
    }
    return m("data", data, "status", true, "msg", "Success");
  }

  private Object cms(String alias) {
    JsonObject docs = seed.getAsJsonObject("cms");
    String found = null;
    for (String k : docs.keySet()) if (norm(k).equals(norm(alias))) found = k;
    if (found == null) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
    List<Object> fieldsets = new ArrayList<>();
    int n = 0;
    for (JsonElement set : docs.get(found).isJsonArray() ? docs.getAsJsonArray(found) : new JsonArray()) {
      List<Object> props = new ArrayList<>();
      for (JsonElement p : set.getAsJsonArray()) {
        props.add(m("alias", p.getAsJsonArray().get(0).getAsString(), "value", p.getAsJsonArray().get(1).getAsString()));
      }
      fieldsets.add(m("alias", found, "allowedMemberGroups", "", "disabled", false, "expireDate", null,
          "id", found + "-" + (++n), "properties", props, "releaseDate", null));
    }
    String value = BrokerServer.GSON.toJson(m("fieldsets", fieldsets));
    List<Object> properties = new ArrayList<>(List.of(m("Alias", found, "Value", value, "Version", "1")));
    if (docs.get(found).isJsonObject()) { // named values (smart search: a category, its comma-separated sub-categories): a property each
      properties.clear();
      for (Map.Entry<String, JsonElement> e : docs.getAsJsonObject(found).entrySet()) {
        properties.add(m("Alias", e.getKey(), "Value", e.getValue().getAsString(), "Version", "1"));
      }
    }
    return m("data", m("BodyText", null, "Children", List.of(), "HostName", "", "Id", Math.abs(found.hashCode() % 100000),
        "Level", 1, "Media", null, "Name", found, "NiceUrl", "/" + found + "/",
        "Properties", properties,
        "StatusMessage", m("Message", "Success", "Success", true), "TemplateId", 1), "status", true, "msg", "Success");
  }
}
