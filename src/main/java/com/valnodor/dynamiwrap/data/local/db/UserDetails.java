/*
 * Holds one client's identity, contact details and three permission flags as a value object whose
 * fields are set once in the constructor and then only read through getters. equals and hashCode
 * both use all nine fields, so two instances with the same field values are interchangeable as map
 * keys or set members. toString prints every field, including the PAN and contact values.
 */
package com.valnodor.dynamiwrap.data.local.db;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetails {

   private String clientCode;
   private String clientName;
   private String pan;
   private String prmryEmail;
   private Long prmryMob;
   private boolean isInvestmentReady;
   private boolean isMFIAllowed;
   private boolean isMFDAllowed;
   private String clientType;

   public UserDetails(String clientCode, String clientName, String pan, String prmryEmail, Long prmryMob, boolean isInvestmentReady, boolean isMFIAllowed, boolean isMFDAllowed, String clientType) {
      // clientCode is the only argument checked here, and a null one throws before any field is
      // assigned; every other String and the Long mobile number may be null.
      Intrinsics.checkParameterIsNotNull(clientCode, "clientCode");
      this.clientCode = clientCode;
      this.clientName = clientName;
      this.pan = pan;
      this.prmryEmail = prmryEmail;
      this.prmryMob = prmryMob;
      this.isInvestmentReady = isInvestmentReady;
      this.isMFIAllowed = isMFIAllowed;
      this.isMFDAllowed = isMFDAllowed;
      this.clientType = clientType;
   }

   public final String getClientCode() {
      return this.clientCode;
   }

   public final String getClientName() {
      return this.clientName;
   }

   public final String getClientType() {
      return this.clientType;
   }

   public final String getPan() {
      return this.pan;
   }

   public final String getPrmryEmail() {
      return this.prmryEmail;
   }

   public final Long getPrmryMob() {
      return this.prmryMob;
   }

   public final boolean isInvestmentReady() {
      return this.isInvestmentReady;
   }

   public final boolean isMFIAllowed() {
      return this.isMFIAllowed;
   }

   public final boolean isMFDAllowed() {
      return this.isMFDAllowed;
   }

   @Override
   public boolean equals(Object other) {
      // The identity check returns true at once, and any other object must be a UserDetails with
      // all nine fields equal; a null argument fails instanceof and so gives false.
      if (this != other) {
         if (other instanceof UserDetails) {
            UserDetails user = (UserDetails)other;
            // Intrinsics.areEqual treats two nulls as equal, so a pair of users that both lack an
            // email or mobile number still compare equal.
            if (Intrinsics.areEqual(this.clientCode, user.clientCode) && Intrinsics.areEqual(this.clientName, user.clientName) && Intrinsics.areEqual(this.pan, user.pan) && Intrinsics.areEqual(this.prmryEmail, user.prmryEmail) && Intrinsics.areEqual(this.prmryMob, user.prmryMob) && this.isInvestmentReady == user.isInvestmentReady && this.isMFIAllowed == user.isMFIAllowed && this.isMFDAllowed == user.isMFDAllowed && Intrinsics.areEqual(this.clientType, user.clientType)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      String clientCode = this.clientCode;
      // Each step adds the next field's hash and multiplies by 31, except the last field, which is
      // only added; with every object field null and only isMFDAllowed true, the result is (0 + 1)
      // * 31 + 0 = 31.
      int result = (clientCode != null ? clientCode.hashCode() : 0) * 31;
      String clientName = this.clientName;
      result = (result + (clientName != null ? clientName.hashCode() : 0)) * 31;
      String pan = this.pan;
      result = (result + (pan != null ? pan.hashCode() : 0)) * 31;
      String prmryEmail = this.prmryEmail;
      result = (result + (prmryEmail != null ? prmryEmail.hashCode() : 0)) * 31;
      Long prmryMob = this.prmryMob;
      result = (result + (prmryMob != null ? prmryMob.hashCode() : 0)) * 31;
      result = (result + (this.isInvestmentReady ? 1 : 0)) * 31;
      result = (result + (this.isMFIAllowed ? 1 : 0)) * 31;
      result = (result + (this.isMFDAllowed ? 1 : 0)) * 31;
      String clientType = this.clientType;
      return result + (clientType != null ? clientType.hashCode() : 0);
   }

   @Override
   public String toString() {
      // The labels differ from the field names ("User(", "PAN", "client_type"), so anything that
      // searches logged output must use these labels.
      return "User(clientCode=" + this.clientCode + ", clientName=" + this.clientName + ", PAN=" + this.pan + ", prmryEmail=" + this.prmryEmail + ", prmryMob=" + this.prmryMob + ", isInvestmentReady=" + this.isInvestmentReady + ", isMFIAllowed=" + this.isMFIAllowed + ", isMFDAllowed=" + this.isMFDAllowed + ", client_type=" + this.clientType + ")";
   }
}
