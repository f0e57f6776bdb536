// Local stand-in for the broker's auth backend and client records (accounts, OTPs, sessions,
// verification, banks, trading balance, push settings); not the real service.
package com.valnodor.dynamiwrap.stubserver;

import static com.valnodor.dynamiwrap.stubserver.BrokerServer.m;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the seeded clients in memory and serves two request groups: auth() handles login, OTP,
 * password and logout paths, and funds() handles per-client records. Sessions created by the login
 * paths are checked later through sessionUser. Both dispatchers return null for a path they do not
 * know.
 */
final class Accounts {

  static final ZoneId IST = ZoneId.of("Asia/Kolkata");
  /**
   * 8 × 3,600,000 ms, so a session lasts 28,800,000 ms from creation.
   */
  static final long SESSION_MILLIS = 8 * 3600_000L;
  /**
   * An OTP stays valid for 300,000 ms after sendotp issues it.
   */
  static final long OTP_MILLIS = 5 * 60_000L;
  /**
   * Once five wrong codes have been counted, validateotp rejects even the right code.
   */
  static final int OTP_TRIES = 5;

  /** Plain text for strings.xml change_password_error_message (the app opens the change-password sheet on it). */
  static final String PASSWORD_EXPIRED = "Your password has expired, please change your password";

  /** A client of the seed (Gson fills the seed's fields; the transient ones are kept while running). */
  static final class Account {
    /**
     * The code field becomes the map key. Since get() upper-cases its lookup, seed codes must
     * already be upper case to be found. The mobile must be all digits, because clientData parses
     * it as a long and drops its first two characters.
     */
    String code, name, email, mobile, password, pan, dob, city, state;
    boolean mfd, mfi, pwdExpired;
    double balance;
    List<Map<String, Object>> banks;
    /**
     * Gson skips transient fields. These come from the field initialisers, so pushAll starts true
     * and the lists start empty on every start-up.
     */
    transient boolean verified, pushAll = true;
    transient List<Object> verifications = new ArrayList<>();
    transient Map<String, Object> pushToken = new LinkedHashMap<>();
    /**
     * Set when the seed is loaded, not read from it. It is reported as usrCreatnTime.
     */
    transient long created = System.currentTimeMillis();

    /**
     * LocalDate.parse needs ISO yyyy-MM-dd, so any other seed format throws here. The login,
     * forget-user-id and client-data paths all call this.
     */
    LocalDate birth() {
      return LocalDate.parse(dob);
    }
  }

  /**
   * One pending OTP for one account. tries counts wrong entries made against this code only.
   */
  private static final class Code {
    final String value;
    final long expires;
    int tries;

    Code(String value, long expires) {
      this.value = value;
      this.expires = expires;
    }
  }

  /**
   * Seed order is kept, so find() and the forget-user-id scan go through accounts in seed order. A
   * duplicate code in the seed replaces the earlier account.
   */
  final Map<String, Account> byCode = new LinkedHashMap<>();
  /**
   * The expiry is stored as a decimal string of epoch millis and parsed on every check.
   */
  private final Map<String, String[]> sessions = new ConcurrentHashMap<>(); // token -> {uid, expiry}
  /**
   * At most one pending code per account. A new sendotp replaces the old one and resets its tries.
   */
  private final Map<String, Code> otps = new ConcurrentHashMap<>();
  /**
   * The latest OTP or temporary password per account, kept so lastCode can return it.
   */
  private final Map<String, String> lastCodes = new ConcurrentHashMap<>();
  private volatile String lastSent; // the last code sent to anyone
  private final SecureRandom random = new SecureRandom();

  Accounts(JsonObject seed) {
    for (JsonElement e : seed.getAsJsonArray("accounts")) {
      Account a = BrokerServer.GSON.fromJson(e, Account.class);
      // The seed must give every account a banks array, even an empty one. A missing array is null
      // here and the loop throws.
      for (Map<String, Object> bank : a.banks) {
        // These fixed fields overwrite any seed value under the same key. clientCode and the
        // customer id always equal the account code.
        bank.putAll(m("prmEquityBnkAssetClass", "MF", "BnkAssetClass", "MF", "prmEquityBranchCity", a.city,
            "prmEquityBranchName", a.city + " Main", "prmEquitycustId", a.code, "clientCode", a.code, "amcCode", "",
            "biller_mandate_allowed", "Y", "ekyc_mandate_allowed", "Y", "email_mandate_allowed", "Y", "debit_card_mandate_allowed", "Y"));
      }
      byCode.put(a.code, a);
    }
  }

  Account get(String code) {
    // Input is trimmed and upper-cased, so " ab12 " looks up "AB12". A null code gives null.
    return code == null ? null : byCode.get(code.trim().toUpperCase(Locale.ROOT));
  }

  String lastCode(String userId) {
    // A null userId returns the last code sent to anyone. Otherwise it returns that account's last
    // code, or null if none was sent.
    return userId == null ? lastSent : lastCodes.get(userId.trim().toUpperCase(Locale.ROOT));
  }

  /** The user a live session token belongs to, if the header user id matches it; else null. */
  String sessionUser(String token, String userId) {
    if (token == null || token.isEmpty()) return null;
    String[] s = sessions.get(token);
    if (s == null) return null;
    // An expired token is removed as soon as it is seen, so later calls get null at once.
    if (Long.parseLong(s[1]) < System.currentTimeMillis()) {
      sessions.remove(token);
      return null;
    }
    // The comparison ignores case. A null userId is compared as "", which matches no stored code,
    // so the caller gets null.
    return s[0].equalsIgnoreCase(userId == null ? "" : userId.trim()) ? s[0] : null;
  }

  private String newSession(Account a) {
    // 16 random bytes are printed as two lowercase hex digits each, giving a 32-character token.
    byte[] b = new byte[16];
    random.nextBytes(b);
    StringBuilder token = new StringBuilder();
    for (byte x : b) token.append(String.format("%02x", x));
    sessions.put(token.toString(), new String[]{a.code, String.valueOf(System.currentTimeMillis() + SESSION_MILLIS)});
    return token.toString();
  }

  /** Accounts matching whichever of user id, e-mail or mobile the request carries. */
  private List<Account> find(BrokerServer.Req req) {
    String uid = req.p("UserId", "userID", "ClientId");
    String email = req.p("EmailId", "emailID");
    String mobile = req.p("MobileNo");
    List<Account> out = new ArrayList<>();
    // A non-empty user id wins. E-mail and mobile are then ignored, and an unknown id gives an
    // empty list rather than a search by the other fields.
    if (!uid.isEmpty()) {
      Account a = get(uid);
      if (a != null) out.add(a);
      return out;
    }
    for (Account a : byCode.values()) {
      // E-mail is matched ignoring case and mobile exactly. Several accounts can match, so callers
      // check the count.
      if ((!email.isEmpty() && a.email.equalsIgnoreCase(email)) || (!mobile.isEmpty() && a.mobile.equals(mobile))) out.add(a);
    }
    return out;
  }

  private String sixDigits() {
    // Zero-padded, so 4217 becomes "004217".
    return String.format("%06d", random.nextInt(1_000_000));
  }

  private static Map<String, Object> login(boolean ok, String token, String name, String msg) {
    return m("Resp", ok ? "Success" : "Failure", "status", ok, "AuthToken", token, "ClientName", name, "msg", msg);
  }

  // ---- auth server ----

  Object auth(BrokerServer.Req req) {
    switch (req.path) {
      case "mflogin": {
        List<Map<String, Object>> data = new ArrayList<>();
        for (Account a : find(req)) {
          data.add(m("EmailId", a.email, "MobileNo", a.mobile, "UserId", a.code, "ClientName", a.name));
        }
        if (data.isEmpty()) return m("data", null, "status", false, "msg", "No account found for the details entered");
        // With several matches the app gets every account and is asked to pick one.
        return m("data", data, "status", true, "msg", data.size() > 1 ? "Select an account" : "Account found");
      }
      case "sendotp": {
        List<Account> found = find(req);
        // An e-mail or mobile that several accounts share fails here. The request must then carry
        // the user id.
        if (found.size() != 1) return login(false, null, null, "No account found for the details entered");
        Account a = found.get(0);
        String otp = sixDigits();
        otps.put(a.code, new Code(otp, System.currentTimeMillis() + OTP_MILLIS));
        // Sets both the per-account code and the global last code in one step.
        lastCodes.put(a.code, lastSent = otp);
        System.out.println("[stub broker] OTP for " + a.code + " (" + a.mobile + "): " + otp);
        return login(true, null, a.name, "OTP sent to your registered mobile number and e-mail");
      }
      case "validateotp": {
        List<Account> found = find(req);
        if (found.size() != 1) return login(false, null, null, "No account found for the details entered");
        Account a = found.get(0);
        Code code = otps.get(a.code);
        String typed = req.p("OTP", "otpValue", "Otp");
        // Expiry and exhausted tries are checked before comparing, so after five wrong tries a
        // sixth try with the correct code still fails and the code is discarded.
        if (code == null || code.expires < System.currentTimeMillis() || code.tries >= OTP_TRIES) {
          otps.remove(a.code);
          return login(false, null, null, "OTP expired, please request a new one");
        }
        if (!code.value.equals(typed)) {
          code.tries++;
          return login(false, null, null, "Invalid OTP");
        }
        // Removing the code on success makes each OTP single-use.
        otps.remove(a.code);
        return login(true, newSession(a), a.name, "Login successful");
      }
      case "dynamilogin": {
        Account a = get(req.p("UserId"));
        String twoFa = req.p("TwoFA").toUpperCase(Locale.ROOT);
        if (a == null || !a.password.equals(req.p("Password"))) return login(false, null, null, "Invalid user id or password");
        // TwoFA is accepted as the PAN in upper case, or as the date of birth in ddMMyyyy form.
        // For example, 1990-03-07 must be sent as "07031990". The seed PAN must be upper case to
        // match.
        if (!twoFa.equals(a.pan) && !twoFa.equals(a.birth().format(DateTimeFormatter.ofPattern("ddMMyyyy")))) {
          return login(false, null, null, "Invalid PAN or date of birth");
        }
        String newPassword = req.p("NewPassword");
        // A new password is handled before the expiry check. This is how an account with an
        // expired password gets a session: it logs in with the old password plus NewPassword.
        if (!newPassword.isEmpty()) {
          if (newPassword.length() < 6 || newPassword.equals(a.password)) {
            return login(false, null, null, "The new password must have at least 6 characters and differ from the old one");
          }
          a.password = newPassword;
          a.pwdExpired = false;
          return login(true, newSession(a), a.name, "Password changed successfully");
        }
        // Returns the name with the failure so the app can show it along with the expired-password
        // text.
        if (a.pwdExpired) return login(false, null, a.name, PASSWORD_EXPIRED);
        return login(true, newSession(a), a.name, "Login successful");
      }
      case "dynamiForgetPassword": {
        Account a = get(req.p("userID", "UserId"));
        String email = req.p("emailID", "EmailId");
        String mobile = req.p("mobileNo");
        // At least one of e-mail or mobile must be given, and each one given must match the
        // account.
        if (a == null || (email.isEmpty() && mobile.isEmpty()) || (!email.isEmpty() && !a.email.equalsIgnoreCase(email))
            || (!mobile.isEmpty() && !a.mobile.equals(mobile))) {
          return m("msg", "The details entered do not match our records", "status", false, "UserID", null);
        }
        a.password = "Tmp" + sixDigits();
        // The temporary password is marked expired, so the next dynamilogin has to supply
        // NewPassword.
        a.pwdExpired = true;
        lastCodes.put(a.code, lastSent = a.password);
        System.out.println("[stub broker] temporary password for " + a.code + ": " + a.password);
        return m("msg", "A temporary password has been sent to your registered e-mail and mobile", "status", true, "UserID", a.code);
      }
      case "dynamiForgetUserID": {
        String pan = req.p("pan_no", "PAN").toUpperCase(Locale.ROOT);
        String dob = req.p("dob");
        // Returns the first account in seed order whose PAN and birth date both match.
        for (Account a : byCode.values()) {
          if (a.pan.equals(pan) && sameDay(a.birth(), dob)) {
            return m("msg", "Your user id is " + a.code, "status", true, "UserID", a.code);
          }
        }
        return m("msg", "The details entered do not match our records", "status", false, "UserID", null);
      }
      case "logoutMF": {
        String token = req.p("OauthToken");
        String[] s = sessions.get(token);
        // No expiry check is made here, so a stored token is accepted and removed even after its
        // session time has passed.
        if (s == null || !s[0].equalsIgnoreCase(req.p("UserId"))) return login(false, null, null, BrokerServer.INVALID_SESSION);
        sessions.remove(token);
        return login(true, null, null, "Logged out successfully");
      }
      default:
        return null;
    }
  }

  /** Accepts a date of birth as yyyy-MM-dd, dd-MM-yyyy, dd/MM/yyyy or ddMMyyyy. */
  static boolean sameDay(LocalDate day, String text) {
    // Only digits are compared. "1990-03-07" gives "19900307", which matches yyyyMMdd, and
    // "07/03/1990" gives "07031990", which matches ddMMyyyy.
    String digits = text.replaceAll("[^0-9]", "");
    return digits.equals(day.format(DateTimeFormatter.ofPattern("ddMMyyyy")))
        || digits.equals(day.format(DateTimeFormatter.ofPattern("yyyyMMdd")));
  }

  // ---- client records on the funds server ----

  Object funds(BrokerServer.Req req) {
    // Every branch reads fields of a, so req.uid must name a loaded account or the call throws.
    Account a = get(req.uid);
    switch (req.path) {
      case "NewSession": {
        // Mutual funds count as enabled when either flag is set. Both the MF and status fields
        // carry that result.
        boolean ok = a.mfd || a.mfi;
        return m("UTS", LocalDateTime.now(IST).toString(), "result", m("mfd", a.mfd, "mfi", a.mfi, "modesAllowed", modes(a)),
            "msg", ok ? "Session started" : "Mutual funds are not enabled for this account", "MF", ok, "status", ok);
      }
      case "customer_otp/get_verified_status":
        return m("status", true, "verified", a.verified, "msg", a.verified ? "Verified" : "Not verified");
      case "customer_otp/update_new_verifiedusers": {
        // the app sends Gson's view of an org.json.JSONArray: {"values":[{"nameValuePairs":{...}}]}
        JsonElement body = req.body;
        // Unwraps the values list first, then each element's nameValuePairs. This handles both
        // that wrapped form and a plain array of objects.
        if (body != null && body.isJsonObject() && body.getAsJsonObject().has("values")) body = body.getAsJsonObject().get("values");
        if (body != null && body.isJsonArray()) {
          for (JsonElement e : body.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("nameValuePairs")) o = o.getAsJsonObject("nameValuePairs");
            Map<String, String> entry = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> kv : o.entrySet()) {
              // getAsString throws if a value is a nested object or array.
              entry.put(BrokerServer.Req.key(kv.getKey()), kv.getValue().getAsString());
            }
            // Entries with no clientcode key are kept. Entries naming another client are dropped.
            if (a.code.equalsIgnoreCase(entry.getOrDefault("clientcode", a.code))) a.verifications.add(entry);
          }
        }
        // Entries pile up across calls. After one accepted entry, later calls succeed even with an
        // empty body.
        if (a.verifications.isEmpty()) return m("status", false, "verified", false, "msg", "No verification details received");
        a.verified = true;
        return m("status", true, "verified", true, "msg", "Verified");
      }
      case "client/get_client_data":
        return m("data", clientData(a), "status", true, "msg", "Success");
      case "client/getTradingAmount":
        // Locale.US keeps a decimal point, so 1234.5 is sent as "1234.50".
        return m("status", true, "data", m("status", "1", "MSG",
            m("FundsViewSummary", List.of(m("ForAllocationWithdrawal", String.format(Locale.US, "%.2f", a.balance))))));
      case "client/getBanksList":
        if (a.banks.isEmpty()) return m("data", null, "status", false, "msg", BrokerServer.NO_RECORD);
        return m("data", a.banks, "status", true, "msg", "Success");
      case "notification/get_pushStatus":
        return m("success", true, "message", "Success", "all", a.pushAll, "code", 200);
      case "notification/capturetoken":
        // Boolean.parseBoolean gives true only for "true" in any case. A missing or other value
        // becomes false.
        a.pushToken.putAll(m("token", req.p("token"), "all", Boolean.parseBoolean(req.p("all")),
            "is_logged_in", Boolean.parseBoolean(req.p("is_logged_in")), "platform", req.p("platform"), "login_type", req.p("login_type")));
        // get_pushStatus reports this value from then on.
        a.pushAll = Boolean.parseBoolean(req.p("all"));
        return m("success", true, "status", true, "code", 200);
      default:
        return null;
    }
  }

  private static List<String> modes(Account a) {
    List<String> modes = new ArrayList<>();
    // D is listed before P. An account with neither flag gets an empty list.
    if (a.mfd) modes.add("D");
    if (a.mfi) modes.add("P");
    return modes;
  }

  private static Map<String, Object> clientData(Account a) {
    // Splits at the first space only, so "A B C" gives first name "A" and last name "B C". A
    // single word gives an empty last name.
    String[] names = a.name.split(" ", 2);
    // The birth date becomes epoch millis at midnight in IST.
    long dob = a.birth().atStartOfDay(IST).toInstant().toEpochMilli();
    // The DP account number is "1208" followed by the mobile without its first two digits.
    Map<String, Object> d = m("DOBOrInc", dob, "DPAccNo", "1208" + a.mobile.substring(2), "PAN", a.pan,
        "banks", a.banks, "city", a.city, "clSts", "Active", "clType", "Individual", "clientCode", a.code,
        "corrCity", a.city, "corrState", a.state, "frstHldrDOBOrInc", dob,
        "frstName", names[0], "lstName", names.length > 1 ? names[1] : "",
        "mf", m("holdingMode", "SI", "modesAllowed", modes(a)), "prmryEmail", a.email, "prmryMob", Long.parseLong(a.mobile),
        "productsAllowed", List.of("MF"), "pwdSts", a.pwdExpired ? "Expired" : "Active", "state", a.state,
        "taxSts", "Individual", "usrCreatnTime", a.created);
    d.put("clientName", a.name);
    return d;
  }
}
