/*
 * Immutable bundle describing one scheme order that can travel between Android components as a
 * Parcelable: identifiers, mode, option, free units, amount, folio number and a new-folio flag.
 * The main constructor null-checks every string and stores the values. The second constructor
 * picks a default for the new-folio flag and delegates to the main one. writeToParcel and the
 * nested creator must agree on the order and type of all ten values for a parcelled instance to be
 * rebuilt unchanged.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SchemeOrderModel implements Parcelable {
   private final String schemeId;
   private final String schemeName;
   private final String amcCode;
   private final String transMode;
   private final String optionCode;
   private final String amcSchemeCode;
   private final String freeUnits;
   /**
    * amount is a primitive double, so it is never null and is written with writeDouble rather than
    * as a string.
    */
   private final double amount;
   private final String folioNo;
   private final boolean isNewFolio;

   /**
    * Android finds this field by its exact name when unparcelling, so it must stay public, static
    * and named CREATOR.
    */
   public static final Creator CREATOR = new SchemeOrderModel.SchemeOrderCreator();

   public final String getAmcCode() {
      return this.amcCode;
   }

   public final String getAmcSchemeCode() {
      return this.amcSchemeCode;
   }

   public final String getFolioNo() {
      return this.folioNo;
   }

   public final String getFreeUnits() {
      return this.freeUnits;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   public final double getAmount() {
      return this.amount;
   }

   public final String getOptionCode() {
      return this.optionCode;
   }

   public final String getSchemeId() {
      return this.schemeId;
   }

   public final String getSchemeName() {
      return this.schemeName;
   }

   public final String getTransMode() {
      return this.transMode;
   }

   public final boolean isNewFolio() {
      return this.isNewFolio;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      // Write order is seven strings, the double, the folio string, then the flag.
      // createFromParcel reads in exactly this sequence, so adding a field means changing both
      // sides.
      parcel.writeString(this.schemeId);
      parcel.writeString(this.schemeName);
      parcel.writeString(this.amcCode);
      parcel.writeString(this.transMode);
      parcel.writeString(this.optionCode);
      parcel.writeString(this.amcSchemeCode);
      parcel.writeString(this.freeUnits);
      parcel.writeDouble(this.amount);
      parcel.writeString(this.folioNo);
      // The flag is stored as int 1 or 0, and the reader treats any non-zero value as true.
      parcel.writeInt(this.isNewFolio ? 1 : 0);
   }

   /**
    * The parameter is named transMo but stored as transMode. amount and isNewFolio are primitives
    * and need no null check.
    */
   public SchemeOrderModel(String schemeID, String schemeName, String amcCode, String transMo, String optionCode, String amcSchemeCode, String freeUnits, double amount, String folioNo, boolean isNewFolio) {
      super();
      Intrinsics.checkParameterIsNotNull(schemeID, "schemeID");
      Intrinsics.checkParameterIsNotNull(schemeName, "schemeName");
      Intrinsics.checkParameterIsNotNull(amcCode, "amcCode");
      Intrinsics.checkParameterIsNotNull(transMo, "transMo");
      Intrinsics.checkParameterIsNotNull(optionCode, "optionCode");
      Intrinsics.checkParameterIsNotNull(amcSchemeCode, "amcSchemeCode");
      Intrinsics.checkParameterIsNotNull(freeUnits, "freeUnits");
      Intrinsics.checkParameterIsNotNull(folioNo, "folioNo");
      this.schemeId = schemeID;
      this.schemeName = schemeName;
      this.amcCode = amcCode;
      this.transMode = transMo;
      this.optionCode = optionCode;
      this.amcSchemeCode = amcSchemeCode;
      this.freeUnits = freeUnits;
      this.amount = amount;
      this.folioNo = folioNo;
      this.isNewFolio = isNewFolio;
   }

   // Default-argument constructor: bit 0x200 of the mask means isNewFolio was omitted and defaults to false.
   public SchemeOrderModel(String schemeID, String schemeName, String amcCode, String transMo, String optionCode, String amcSchemeCode, String freeUnits, double amount, String folioNo, boolean isNewFolio, int mask, DefaultConstructorMarker marker) {
      // Only bit 512 is tested: mask 512 with isNewFolio true still gives false, while mask 0
      // keeps the passed value; other mask bits change no argument.
      this(schemeID, schemeName, amcCode, transMo, optionCode, amcSchemeCode, freeUnits, amount, folioNo, (mask & 512) != 0 ? false : isNewFolio);
   }

   public static final class SchemeOrderCreator implements Creator {
      @Override
      public SchemeOrderModel createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // A null string read here makes the main constructor throw, so the parcel must have been
         // written by writeToParcel in the same field order.
         return new SchemeOrderModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readDouble(), in.readString(), in.readInt() != 0);
      }

      @Override
      public SchemeOrderModel[] newArray(int size) {
         return new SchemeOrderModel[size];
      }
   }
}
