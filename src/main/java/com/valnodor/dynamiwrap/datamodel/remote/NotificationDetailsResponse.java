/*
 * Mutable holder for one order and its installment schedule: status, order identifiers, schedule
 * dates, mandate, scheme, amount and transaction details. The constructor and every String setter
 * reject null, so all 18 String fields stay non-null as long as they are written only through
 * these members. The int fields and the status flag are never checked, and nothing here ties the
 * installment counters to each other. There is no equals or hashCode override, so two instances
 * compare by identity even when every field matches.
 */
package com.valnodor.dynamiwrap.datamodel.remote;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationDetailsResponse {

   private boolean status;
   private String order_status;
   private String frequency;
   private String next_date;
   private String start_date;
   private String end_date;
   /**
    * total_installments, installment_number and pending_installments are three independent
    * counters; nothing here derives one from the others or keeps them consistent.
    */
   private int total_installments;
   private int installment_number;
   private String mandate_used;
   private String mandate_status;
   private String mode;
   private String order_id;
   private String amcco;
   private String name;
   /**
    * An int, so the amount holds whole numbers only, with no fractional part.
    */
   private int investment;
   /**
    * Units and NAV are kept as text exactly as given; any arithmetic needs the caller to parse
    * them first, and that parse can fail.
    */
   private String units;
   /**
    * Stored with no format check, so any text, including an empty string, is accepted.
    */
   private String current_NAV;
   private String folio_number;
   private String order_number;
   private String remarks;
   private String code;
   private String transaction_status;
   private int pending_installments;

   /**
    * Arguments are positional and mostly adjacent Strings, so swapping two of them still compiles
    * and silently stores values in the wrong fields.
    */
   public NotificationDetailsResponse(boolean status, String order_status, String frequency, String next_date, String start_date, String end_date, int total_installments, int installment_number, String mandate_used, String mandate_status, String mode, String order_id, String amcco, String name, int investment, String units, String current_NAV, String folio_number, String order_number, String remarks, String code, String transaction_status, int pending_installments) {
      // Every String argument is checked before any field is assigned, so a null anywhere throws
      // and no instance is returned; the int and boolean arguments are not validated.
      Intrinsics.checkParameterIsNotNull(order_status, "order_status");
      Intrinsics.checkParameterIsNotNull(frequency, "frequency");
      Intrinsics.checkParameterIsNotNull(next_date, "next_date");
      Intrinsics.checkParameterIsNotNull(start_date, "start_date");
      Intrinsics.checkParameterIsNotNull(end_date, "end_date");
      Intrinsics.checkParameterIsNotNull(mandate_used, "mandate_used");
      Intrinsics.checkParameterIsNotNull(mandate_status, "mandate_status");
      Intrinsics.checkParameterIsNotNull(mode, "mode");
      Intrinsics.checkParameterIsNotNull(order_id, "order_id");
      Intrinsics.checkParameterIsNotNull(amcco, "amcco");
      Intrinsics.checkParameterIsNotNull(name, "name");
      Intrinsics.checkParameterIsNotNull(units, "units");
      Intrinsics.checkParameterIsNotNull(current_NAV, "current_NAV");
      Intrinsics.checkParameterIsNotNull(folio_number, "folio_number");
      Intrinsics.checkParameterIsNotNull(order_number, "order_number");
      Intrinsics.checkParameterIsNotNull(remarks, "remarks");
      Intrinsics.checkParameterIsNotNull(code, "code");
      Intrinsics.checkParameterIsNotNull(transaction_status, "transaction_status");
      // Assignment follows the parameter order one-to-one, with no conversion or defaulting of any
      // value.
      this.status = status;
      this.order_status = order_status;
      this.frequency = frequency;
      this.next_date = next_date;
      this.start_date = start_date;
      this.end_date = end_date;
      this.total_installments = total_installments;
      this.installment_number = installment_number;
      this.mandate_used = mandate_used;
      this.mandate_status = mandate_status;
      this.mode = mode;
      this.order_id = order_id;
      this.amcco = amcco;
      this.name = name;
      this.investment = investment;
      this.units = units;
      this.current_NAV = current_NAV;
      this.folio_number = folio_number;
      this.order_number = order_number;
      this.remarks = remarks;
      this.code = code;
      this.transaction_status = transaction_status;
      this.pending_installments = pending_installments;
   }

   public final String getAmcco() {
      return this.amcco;
   }

   public final String getCode() {
      return this.code;
   }

   public final String getCurrent_NAV() {
      return this.current_NAV;
   }

   public final String getEnd_date() {
      return this.end_date;
   }

   public final String getFolio_number() {
      return this.folio_number;
   }

   public final String getFrequency() {
      return this.frequency;
   }

   public final int getInstallment_number() {
      return this.installment_number;
   }

   public final int getInvestment() {
      return this.investment;
   }

   public final String getMandate_status() {
      return this.mandate_status;
   }

   public final String getMandate_used() {
      return this.mandate_used;
   }

   public final String getMode() {
      return this.mode;
   }

   public final String getName() {
      return this.name;
   }

   public final String getNext_date() {
      return this.next_date;
   }

   public final String getOrder_id() {
      return this.order_id;
   }

   public final String getOrder_number() {
      return this.order_number;
   }

   public final String getOrder_status() {
      return this.order_status;
   }

   public final int getPending_installments() {
      return this.pending_installments;
   }

   public final String getRemarks() {
      return this.remarks;
   }

   public final String getStart_date() {
      return this.start_date;
   }

   public final boolean getStatus() {
      return this.status;
   }

   public final int getTotal_installments() {
      return this.total_installments;
   }

   public final String getTransaction_status() {
      return this.transaction_status;
   }

   public final String getUnits() {
      return this.units;
   }

   public final void setAmcco(String amcco) {
      // "<set-?>" is the parameter name the exception message reports; a null argument throws and
      // leaves the old value in place.
      Intrinsics.checkParameterIsNotNull(amcco, "<set-?>");
      this.amcco = amcco;
   }

   public final void setCode(String code) {
      Intrinsics.checkParameterIsNotNull(code, "<set-?>");
      this.code = code;
   }

   public final void setCurrent_NAV(String current_NAV) {
      Intrinsics.checkParameterIsNotNull(current_NAV, "<set-?>");
      this.current_NAV = current_NAV;
   }

   public final void setEnd_date(String end_date) {
      Intrinsics.checkParameterIsNotNull(end_date, "<set-?>");
      this.end_date = end_date;
   }

   public final void setFolio_number(String folio_number) {
      Intrinsics.checkParameterIsNotNull(folio_number, "<set-?>");
      this.folio_number = folio_number;
   }

   public final void setFrequency(String frequency) {
      Intrinsics.checkParameterIsNotNull(frequency, "<set-?>");
      this.frequency = frequency;
   }

   /**
    * The int setters do no range checks; for example, setting installment_number to 5 while
    * total_installments is 3 is accepted unchanged.
    */
   public final void setInstallment_number(int installment_number) {
      this.installment_number = installment_number;
   }

   public final void setInvestment(int investment) {
      this.investment = investment;
   }

   public final void setMandate_status(String mandate_status) {
      Intrinsics.checkParameterIsNotNull(mandate_status, "<set-?>");
      this.mandate_status = mandate_status;
   }

   public final void setMandate_used(String mandate_used) {
      Intrinsics.checkParameterIsNotNull(mandate_used, "<set-?>");
      this.mandate_used = mandate_used;
   }

   public final void setMode(String mode) {
      Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
      this.mode = mode;
   }

   public final void setName(String name) {
      Intrinsics.checkParameterIsNotNull(name, "<set-?>");
      this.name = name;
   }

   public final void setNext_date(String next_date) {
      Intrinsics.checkParameterIsNotNull(next_date, "<set-?>");
      this.next_date = next_date;
   }

   public final void setOrder_id(String order_id) {
      Intrinsics.checkParameterIsNotNull(order_id, "<set-?>");
      this.order_id = order_id;
   }

   public final void setOrder_number(String order_number) {
      Intrinsics.checkParameterIsNotNull(order_number, "<set-?>");
      this.order_number = order_number;
   }

   public final void setOrder_status(String order_status) {
      Intrinsics.checkParameterIsNotNull(order_status, "<set-?>");
      this.order_status = order_status;
   }

   /**
    * Negative or zero counts are stored as given; nothing recomputes this from the total or the
    * current installment number.
    */
   public final void setPending_installments(int pending_installments) {
      this.pending_installments = pending_installments;
   }

   public final void setRemarks(String remarks) {
      Intrinsics.checkParameterIsNotNull(remarks, "<set-?>");
      this.remarks = remarks;
   }

   public final void setStart_date(String start_date) {
      Intrinsics.checkParameterIsNotNull(start_date, "<set-?>");
      this.start_date = start_date;
   }

   /**
    * The status flag can be changed on its own without touching order_status or
    * transaction_status, so those can disagree.
    */
   public final void setStatus(boolean status) {
      this.status = status;
   }

   public final void setTotal_installments(int total_installments) {
      this.total_installments = total_installments;
   }

   public final void setTransaction_status(String transaction_status) {
      Intrinsics.checkParameterIsNotNull(transaction_status, "<set-?>");
      this.transaction_status = transaction_status;
   }

   /**
    * Like the other String setters, this keeps the field non-null but does not check that the text
    * is numeric.
    */
   public final void setUnits(String units) {
      Intrinsics.checkParameterIsNotNull(units, "<set-?>");
      this.units = units;
   }
}
