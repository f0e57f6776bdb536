/*
 * Value holder for one horizontal list item, made of four strings: a name, an image id, action
 * data and a description. It supplies field-by-field equals, hashCode and toString, plus
 * Parcelable support in which writeToParcel and Creator.createFromParcel move the four strings in
 * the same order.
 */
package com.valnodor.dynamiwrap.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

@SuppressWarnings("unused")
public final class HorizontalItemModel implements Parcelable {
	private String itemName;
	private String imageId;
	private String actionData;
	private String description;

	public final String getActionData() {
		return this.actionData;
	}

	public final String getDescription() {
		return this.description;
	}

	public final String getImageId() {
		return this.imageId;
	}

	public final String getItemName() {
		return this.itemName;
	}

	/**
	 * No argument is null-checked, so any field may be null; equals, hashCode and
	 * Parcel.writeString all accept null.
	 */
	public HorizontalItemModel(String itemName, String imageId, String actionData, String description) {
		this.itemName = itemName;
		this.imageId = imageId;
		this.actionData = actionData;
		this.description = description;
	}

	@Override
	public String toString() {
		return "HorizontalItemModel(itemName=" + this.itemName + ", imageId=" + this.imageId + ", actionData=" + this.actionData + ", description=" + this.description + ")";
	}

	@Override
	public int hashCode() {
		// The hash folds the fields as ((h(itemName)*31 + h(imageId))*31 + h(actionData))*31 +
		// h(description), with null counting as 0.
		String text = this.itemName;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.imageId;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.actionData;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		text = this.description;
		return result + (text != null ? text.hashCode() : 0);
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof HorizontalItemModel) {
				HorizontalItemModel model = (HorizontalItemModel)other;
				// All four strings must match, and two nulls in the same field count as equal.
				if(Intrinsics.areEqual(this.itemName, model.itemName) && Intrinsics.areEqual(this.imageId, model.imageId) && Intrinsics.areEqual(this.actionData, model.actionData) && Intrinsics.areEqual(this.description, model.description)) {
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
		// The write order is itemName, imageId, actionData, description, and createFromParcel must
		// read in exactly this order.
		parcel.writeString(this.itemName);
		parcel.writeString(this.imageId);
		parcel.writeString(this.actionData);
		parcel.writeString(this.description);
	}

	/**
	 * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new Creator();

	public static final class Creator implements Parcelable.Creator {
		@Override
		public HorizontalItemModel createFromParcel(Parcel in) {
			Intrinsics.checkParameterIsNotNull(in, "in");
			// Java evaluates arguments left to right, so the four reads fill itemName, imageId,
			// actionData and description in the order they were written.
			return new HorizontalItemModel(in.readString(), in.readString(), in.readString(), in.readString());
		}

		@Override
		public HorizontalItemModel[] newArray(int size) {
			return new HorizontalItemModel[size];
		}
	}
}
