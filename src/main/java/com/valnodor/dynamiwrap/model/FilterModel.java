/*
 * Value holder for a fund filter made of an amcList string, a category, an option code, a minimum
 * investment and a set of selected AMCResponseModel.Data items, with equality over all five fields
 * and Parcelable support. writeToParcel and Creator.createFromParcel must stay in step: three
 * strings, the minimum investment, an item count, then each item, written by its own writeToParcel
 * and read back through AMCResponseModel.Data.CREATOR.
 */
package com.valnodor.dynamiwrap.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valnodor.dynamiwrap.datamodel.remote.AMCResponseModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashSet;

@SuppressWarnings("unused")
public final class FilterModel implements Parcelable {
	private String amcList;
	private String category;
	private String optionCode;

	private int minInvestment;

	/**
	 * The constructor keeps the given set itself and getSelectedAmcItems returns that same set, so
	 * changes made through either reference alter equals and hashCode.
	 */
	private final HashSet<AMCResponseModel.Data> selectedAmcItems;

	public final String getOptionCode() {
		return this.optionCode;
	}

	public final int getMinInvestment() {
		return this.minInvestment;
	}

	public final String getCategory() {
		return this.category;
	}

	public final HashSet<AMCResponseModel.Data> getSelectedAmcItems() {
		return this.selectedAmcItems;
	}

	public FilterModel(String amcList, String category, String optionCode, int minInvestment, HashSet<AMCResponseModel.Data> selectedAmcItems) {
		// The four reference arguments are rejected when null; minInvestment is a primitive and
		// needs no check.
		Intrinsics.checkParameterIsNotNull(amcList, "amcList");
		Intrinsics.checkParameterIsNotNull(category, "category");
		Intrinsics.checkParameterIsNotNull(optionCode, "optionCode");
		Intrinsics.checkParameterIsNotNull(selectedAmcItems, "selectedAmcItems");
		this.amcList = amcList;
		this.category = category;
		this.optionCode = optionCode;
		this.minInvestment = minInvestment;
		this.selectedAmcItems = selectedAmcItems;
	}

	@Override
	public String toString() {
		return "FilterModel(amcList=" + this.amcList + ", category=" + this.category + ", optionCode=" + this.optionCode + ", minInv=" + this.minInvestment + ", selectedAmcItems=" + this.selectedAmcItems + ")";
	}

	@Override
	public int hashCode() {
		String text = this.amcList;
		// Each field is folded in by multiplying by 31, giving (((h(amcList)*31 + h(category))*31
		// + h(optionCode))*31 + minInvestment)*31 + h(set); int overflow wraps, and a null field
		// counts as 0.
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.category;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.optionCode;
		result = ((result + (text != null ? text.hashCode() : 0)) * 31 + this.minInvestment) * 31;
		HashSet<AMCResponseModel.Data> items = this.selectedAmcItems;
		return result + (items != null ? items.hashCode() : 0);
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof FilterModel) {
				FilterModel model = (FilterModel)other;
				// Intrinsics.areEqual is a null-safe equals, and the sets compare by content,
				// which depends on AMCResponseModel.Data's own equals.
				if(Intrinsics.areEqual(this.amcList, model.amcList) && Intrinsics.areEqual(this.category, model.category) && Intrinsics.areEqual(this.optionCode, model.optionCode) && this.minInvestment == model.minInvestment && Intrinsics.areEqual(this.selectedAmcItems, model.selectedAmcItems)) {
					return true;
				}
			}

			return false;
		} else {
			return true;
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(this.amcList);
		parcel.writeString(this.category);
		parcel.writeString(this.optionCode);
		parcel.writeInt(this.minInvestment);
		HashSet<AMCResponseModel.Data> items = this.selectedAmcItems;
		// The size goes first so the reader knows how many items follow; each item then writes its
		// own fields in place, with flags 0.
		parcel.writeInt(items.size());

		for (AMCResponseModel.Data item : items) {
			item.writeToParcel(parcel, 0);
		}

	}

	public static final Parcelable.Creator CREATOR = new Creator();

	public static final class Creator implements Parcelable.Creator {
		@Override
		public FilterModel createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			String amcList = in.readString();
			String category = in.readString();
			String optionCode = in.readString();
			int minInvestment = in.readInt();
			int count = in.readInt();
			// The count serves as the initial capacity and then counts down to zero, so a count of
			// 0 yields an empty set.
			HashSet<AMCResponseModel.Data> selectedAmcItems = new HashSet<>(count);

			for(; count != 0; count--) {
				// Items from the parcel that compare equal collapse into one entry, since the
				// target is a set.
				selectedAmcItems.add((AMCResponseModel.Data) AMCResponseModel.Data.CREATOR.createFromParcel(in));
			}

			// The strings read back pass through the same null checks as any other construction.
			return new FilterModel(amcList, category, optionCode, minInvestment, selectedAmcItems);
		}

		@Override
		public FilterModel[] newArray(int size) {
			return new FilterModel[size];
		}
	}
}
