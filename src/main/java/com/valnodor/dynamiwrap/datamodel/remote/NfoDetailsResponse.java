/*
 * Models one server reply about a scheme: a status flag, a session-expiry flag, a message and
 * code, and a nested Data record with the scheme's attributes. The constructor rejects null for
 * msg, code and data, and the setters for msg and code keep those two non-null afterwards. The
 * data reference can't be replaced, but Data stays partly mutable through its public fields and
 * setRISKOMETER. Data itself checks none of its arguments, so nearly every field except two
 * primitive booleans may be null.
 */
package com.valnodor.dynamiwrap.datamodel.remote;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NfoDetailsResponse {

   private boolean status;
   private boolean isSessionExpired;
   private String msg;
   private String code;
   /**
    * Being final only pins the reference; setRISKOMETER and the public RISKOMETER field can still
    * change the nested object.
    */
   private final NfoDetailsResponse.Data data;

   public NfoDetailsResponse(boolean status, boolean isSessionExpired, String msg, String code, NfoDetailsResponse.Data data) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      Intrinsics.checkParameterIsNotNull(code, "code");
      // All three checks run before any assignment, so a null msg, code or data throws and no
      // instance is returned.
      Intrinsics.checkParameterIsNotNull(data, "data");
      this.status = status;
      this.isSessionExpired = isSessionExpired;
      this.msg = msg;
      this.code = code;
      this.data = data;
   }

   public final String getCode() {
      return this.code;
   }

   public final NfoDetailsResponse.Data getData() {
      return this.data;
   }

   public final String getMsg() {
      return this.msg;
   }

   public final boolean getStatus() {
      return this.status;
   }

   public final boolean isSessionExpired() {
      return this.isSessionExpired;
   }

   public final void setCode(String code) {
      // "<set-?>" is the parameter name used in the exception message; a null argument throws
      // before the field is changed.
      Intrinsics.checkParameterIsNotNull(code, "<set-?>");
      this.code = code;
   }

   public final void setMsg(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "<set-?>");
      this.msg = msg;
   }

   public final void setSessionExpired(boolean isSessionExpired) {
      this.isSessionExpired = isSessionExpired;
   }

   public final void setStatus(boolean status) {
      this.status = status;
   }

   /**
    * Every field is filled positionally by the one constructor with no null checks, so callers
    * must null-check boxed values before unboxing them.
    */
   public static final class Data {

      private final String _id;
      private final String schemeName;
      /**
       * This field is public, like EXITLOAD, RISKOMETER and AMCSCHEMECODE, so it can be read
       * directly as well as through its getter.
       */
      public final String SEBI_CATG_NAME;
      private final String SEBISUB_CATG_NAME;
      private final String amcCode;
      private final String schemeType;
      private final String lockInPeriod;
      /**
       * Boxed Integer, so a missing minimum investment arrives as null rather than 0.
       */
      private final Integer MININVT;
      private final String SC_NAME;
      /**
       * The list is stored by reference, so changes the caller later makes to it show through
       * getSchemeManager.
       */
      private final List<String> SchemeManager;
      public final Integer EXITLOAD;
      /**
       * The only non-final field; it can change through setRISKOMETER or by direct assignment,
       * since it is public.
       */
      public Integer RISKOMETER;
      private final String objective;
      private final String openDate;
      private final String closeDate;
      private final String planName;
      private final String optionCode;
      public final String AMCSCHEMECODE;
      private final String ISIN;
      private final Double Net_Asset_Value;
      private final String tranMo;
      /**
       * Lumpsum and SIP flags are primitive and always true or false, while the STP, SWP, one-time
       * and switch flags below are boxed and can be null.
       */
      private final boolean isLumpsumAllowed;
      private final boolean isSipAllowed;
      private final Boolean isStpAllowed;
      private final Boolean isSwpAllowed;
      private final Boolean isOnetimeAllowed;
      private final Boolean isSwitchAllowed;
      /**
       * TransMO is a separate field from tranMo above, with its own getter getTransMO; the two are
       * not linked.
       */
      private final String TransMO;
      private final String Exch;
      private final String schemeID;
      private final Boolean is_recommended;
      private final Boolean isBookmarked;

      /**
       * Four parameters are renamed on the way in: minInvt fills MININVT, schemeManager fills
       * SchemeManager, exitLoad fills EXITLOAD and isin fills ISIN.
       */
      public Data(String _id, String schemeName, String SEBI_CATG_NAME, String SEBISUB_CATG_NAME, String amcCode, String schemeType, String lockInPeriod, Integer minInvt, String SC_NAME, List<String> schemeManager, Integer exitLoad, Integer RISKOMETER, String objective, String openDate, String closeDate, String planName, String optionCode, String AMCSCHEMECODE, String isin, Double Net_Asset_Value, String tranMo, boolean isLumpsumAllowed, boolean isSipAllowed, Boolean isStpAllowed, Boolean isSwpAllowed, Boolean isOnetimeAllowed, Boolean isSwitchAllowed, String TransMO, String Exch, String schemeID, Boolean is_recommended, Boolean isBookmarked) {

         this._id = _id;
         this.schemeName = schemeName;
         this.SEBI_CATG_NAME = SEBI_CATG_NAME;
         this.SEBISUB_CATG_NAME = SEBISUB_CATG_NAME;
         this.amcCode = amcCode;
         this.schemeType = schemeType;
         this.lockInPeriod = lockInPeriod;
         this.MININVT = minInvt;
         this.SC_NAME = SC_NAME;
         this.SchemeManager = schemeManager;
         this.EXITLOAD = exitLoad;
         this.RISKOMETER = RISKOMETER;
         this.objective = objective;
         this.openDate = openDate;
         this.closeDate = closeDate;
         this.planName = planName;
         this.optionCode = optionCode;
         this.AMCSCHEMECODE = AMCSCHEMECODE;
         this.ISIN = isin;
         this.Net_Asset_Value = Net_Asset_Value;
         this.tranMo = tranMo;
         this.isLumpsumAllowed = isLumpsumAllowed;
         this.isSipAllowed = isSipAllowed;
         this.isStpAllowed = isStpAllowed;
         this.isSwpAllowed = isSwpAllowed;
         this.isOnetimeAllowed = isOnetimeAllowed;
         this.isSwitchAllowed = isSwitchAllowed;
         this.TransMO = TransMO;
         this.Exch = Exch;
         this.schemeID = schemeID;
         this.is_recommended = is_recommended;
         this.isBookmarked = isBookmarked;
      }

      public final String getAMCSCHEMECODE() {
         return this.AMCSCHEMECODE;
      }

      public final String getAmcCode() {
         return this.amcCode;
      }

      public final String getCloseDate() {
         return this.closeDate;
      }

      public final Integer getEXITLOAD() {
         return this.EXITLOAD;
      }

      public final String getExch() {
         return this.Exch;
      }

      public final String getISIN() {
         return this.ISIN;
      }

      public final String getLockInPeriod() {
         return this.lockInPeriod;
      }

      public final Integer getMININVT() {
         return this.MININVT;
      }

      /**
       * A Double that may be null; unboxing it for arithmetic without a check throws a
       * NullPointerException.
       */
      public final Double getNet_Asset_Value() {
         return this.Net_Asset_Value;
      }

      public final String getObjective() {
         return this.objective;
      }

      public final String getOpenDate() {
         return this.openDate;
      }

      public final String getOptionCode() {
         return this.optionCode;
      }

      public final String getPlanName() {
         return this.planName;
      }

      public final Integer getRISKOMETER() {
         return this.RISKOMETER;
      }

      public final String getSC_NAME() {
         return this.SC_NAME;
      }

      public final String getSEBISUB_CATG_NAME() {
         return this.SEBISUB_CATG_NAME;
      }

      public final String getSEBI_CATG_NAME() {
         return this.SEBI_CATG_NAME;
      }

      public final String getSchemeID() {
         return this.schemeID;
      }

      public final List<String> getSchemeManager() {
         return this.SchemeManager;
      }

      public final String getSchemeName() {
         return this.schemeName;
      }

      public final String getSchemeType() {
         return this.schemeType;
      }

      public final String getTranMo() {
         return this.tranMo;
      }

      public final String getTransMO() {
         return this.TransMO;
      }

      public final String get_id() {
         return this._id;
      }

      /**
       * Like the other Boolean getters below, this returns a boxed value that may be null, so
       * using it directly in a condition can throw on unboxing.
       */
      public final Boolean isBookmarked() {
         return this.isBookmarked;
      }

      public final boolean isLumpsumAllowed() {
         return this.isLumpsumAllowed;
      }

      public final Boolean isOnetimeAllowed() {
         return this.isOnetimeAllowed;
      }

      public final boolean isSipAllowed() {
         return this.isSipAllowed;
      }

      public final Boolean isStpAllowed() {
         return this.isStpAllowed;
      }

      public final Boolean isSwitchAllowed() {
         return this.isSwitchAllowed;
      }

      public final Boolean isSwpAllowed() {
         return this.isSwpAllowed;
      }

      public final Boolean is_recommended() {
         return this.is_recommended;
      }

      /**
       * Accepts null, which clears the risk value; nothing limits the range of the number stored.
       */
      public final void setRISKOMETER(Integer riskometer) {
         this.RISKOMETER = riskometer;
      }
   }
}
