/*
 * Immutable carrier of six strings, named for order types (SIP, purchase, redeem, STP, switch,
 * SWP), that can be passed between Android components as a Parcelable. The constructor rejects
 * null for every field. writeToParcel writes the six strings in a fixed order, and the nested
 * creator reads them back in that same order to rebuild an equal instance. equals, hashCode and
 * toString all use the six fields, so two models holding the same strings are interchangeable.
 */
package com.valnodor.dynamiwrap.ui.placeorder;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class OrderAllowedModel implements Parcelable {
   private final String sipAllowed;
   private final String purchaseAllowed;
   private final String redeemAllowed;
   private final String stpAllowed;
   private final String switchAllowed;
   private final String swpAllowed;

   /**
    * Android finds this field by its exact name when unparcelling, so it must stay public, static
    * and named CREATOR.
    */
   public static final Creator CREATOR = new OrderAllowedModel.OrderAllowedCreator();

   public final String getPurchaseAllowed() {
      return this.purchaseAllowed;
   }

   public final String getRedeemAllowed() {
      return this.redeemAllowed;
   }

   public final String getSipAllowed() {
      return this.sipAllowed;
   }

   public final String getStpAllowed() {
      return this.stpAllowed;
   }

   @Override
   public int describeContents() {
      // Zero tells Android the parcel holds no file descriptors; only strings are written.
      return 0;
   }

   public final String getSwitchAllowed() {
      return this.switchAllowed;
   }

   public final String getSwpAllowed() {
      return this.swpAllowed;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // The six writes below must keep the same order as the reads in
      // OrderAllowedCreator.createFromParcel, because a Parcel is read positionally; reordering
      // one side silently swaps field values.
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      parcel.writeString(this.sipAllowed);
      parcel.writeString(this.purchaseAllowed);
      parcel.writeString(this.redeemAllowed);
      parcel.writeString(this.stpAllowed);
      parcel.writeString(this.switchAllowed);
      parcel.writeString(this.swpAllowed);
   }

   public OrderAllowedModel(String sipAllowed, String purchaseAllowed, String redeemAllowed, String stpAllowed, String switchAllowed, String swpAllowed) {
      super();
      // Each check throws at once, with the parameter name in the message, when a null is passed,
      // so every stored field is non-null for the object's whole life.
      Intrinsics.checkParameterIsNotNull(sipAllowed, "sipAllowed");
      Intrinsics.checkParameterIsNotNull(purchaseAllowed, "purchaseAllowed");
      Intrinsics.checkParameterIsNotNull(redeemAllowed, "redeemAllowed");
      Intrinsics.checkParameterIsNotNull(stpAllowed, "stpAllowed");
      Intrinsics.checkParameterIsNotNull(switchAllowed, "switchAllowed");
      Intrinsics.checkParameterIsNotNull(swpAllowed, "swpAllowed");
      this.sipAllowed = sipAllowed;
      this.purchaseAllowed = purchaseAllowed;
      this.redeemAllowed = redeemAllowed;
      this.stpAllowed = stpAllowed;
      this.switchAllowed = switchAllowed;
      this.swpAllowed = swpAllowed;
   }

   @Override
   public String toString() {
      return "OrderAllowedModel(sipAllowed=" + this.sipAllowed + ", purchaseAllowed=" + this.purchaseAllowed + ", redeemAllowed=" + this.redeemAllowed + ", stpAllowed=" + this.stpAllowed + ", switchAllowed=" + this.switchAllowed + ", swpAllowed=" + this.swpAllowed + ")";
   }

   @Override
   public int hashCode() {
      String value = this.sipAllowed;
      // Fields are folded with multiplier 31 in declaration order: with field hashes a to f the
      // result is ((((a*31+b)*31+c)*31+d)*31+e)*31+f. The same strings placed in different fields
      // therefore usually hash differently, and int overflow simply wraps.
      int sipHash = value != null ? value.hashCode() : 0;
      value = this.purchaseAllowed;
      int purchaseHash = value != null ? value.hashCode() : 0;
      value = this.redeemAllowed;
      int redeemHash = value != null ? value.hashCode() : 0;
      value = this.stpAllowed;
      int stpHash = value != null ? value.hashCode() : 0;
      value = this.switchAllowed;
      int switchHash = value != null ? value.hashCode() : 0;
      value = this.swpAllowed;
      int swpHash = value != null ? value.hashCode() : 0;
      return (((((sipHash * 31 + purchaseHash) * 31 + redeemHash) * 31 + stpHash) * 31 + switchHash) * 31 + swpHash);
   }

   @Override
   public boolean equals(Object other) {
      // The identity shortcut returns true first. Otherwise the other object must be an
      // OrderAllowedModel whose six strings all match under null-safe equality.
      if (this != other) {
         if (other instanceof OrderAllowedModel) {
            OrderAllowedModel model = (OrderAllowedModel)other;
            if (Intrinsics.areEqual(this.sipAllowed, model.sipAllowed) && Intrinsics.areEqual(this.purchaseAllowed, model.purchaseAllowed) && Intrinsics.areEqual(this.redeemAllowed, model.redeemAllowed) && Intrinsics.areEqual(this.stpAllowed, model.stpAllowed) && Intrinsics.areEqual(this.switchAllowed, model.switchAllowed) && Intrinsics.areEqual(this.swpAllowed, model.swpAllowed)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public static final class OrderAllowedCreator implements Creator {
      @Override
      public OrderAllowedModel createFromParcel(Parcel in) {
         Intrinsics.checkParameterIsNotNull(in, "in");
         // Strings are read in the same sequence writeToParcel wrote them; a null string read from
         // the parcel makes the constructor throw.
         return new OrderAllowedModel(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
      }

      @Override
      public OrderAllowedModel[] newArray(int size) {
         // Returns an array of nulls of the requested size for the framework to fill.
         return new OrderAllowedModel[size];
      }
   }
}
