/*
 * Mutable model for one sort option: a left label, a right label, an icon resource, and two flags
 * for whether the option is applied and whether it runs high to low. equals, hashCode and toString
 * cover all five fields, and SortViewHolder changes the two flags when its row is clicked.
 */
package com.valnodor.dynamiwrap.model;

import kotlin.jvm.internal.Intrinsics;

public final class SortItemModel {
	private String leftText;
	private String rightText;

	/**
	 * rightIcon has no getter; in this class only equals, hashCode and toString read it.
	 */
	private int rightIcon;
	private boolean isApplied;
	private boolean isHighToLow;

	public final String getLeftText() {
		return this.leftText;
	}

	public final String getRightText() {
		return this.rightText;
	}

	/**
	 * Both flags are part of equals and hashCode, so an item changed here after being put in a
	 * hash-based collection would sit under its old hash.
	 */
	public final void setApplied(boolean applied) {
		this.isApplied = applied;
	}

	public final void setHighToLow(boolean highToLow) {
		this.isHighToLow = highToLow;
	}

	public final boolean isApplied() {
		return this.isApplied;
	}

	public final boolean isHighToLow() {
		return this.isHighToLow;
	}

	public SortItemModel(String leftText, String rightText, int rightIcon, boolean isApplied, boolean isHighToLow) {
		super();
		// Only the two labels are null-checked; the int and the booleans cannot be null.
		Intrinsics.checkParameterIsNotNull(leftText, "leftText");
		Intrinsics.checkParameterIsNotNull(rightText, "rightText");
		this.leftText = leftText;
		this.rightText = rightText;
		this.rightIcon = rightIcon;
		this.isApplied = isApplied;
		this.isHighToLow = isHighToLow;
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof SortItemModel) {
				SortItemModel model = (SortItemModel)other;
				if(Intrinsics.areEqual(this.leftText, model.leftText) && Intrinsics.areEqual(this.rightText, model.rightText) && this.rightIcon == model.rightIcon && this.isApplied == model.isApplied && this.isHighToLow == model.isHighToLow) {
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
		String text = this.leftText;
		int result = (text != null ? text.hashCode() : 0) * 31;
		text = this.rightText;
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		// The folding order is leftText, rightText, rightIcon, isApplied, isHighToLow, each step
		// times 31, with a true flag counting 1 and false 0. For example, two items that differ
		// only in isHighToLow have hashes exactly 1 apart.
		result = (this.rightIcon + result) * 31;
		result = (result + (this.isApplied ? 1 : 0)) * 31;
		return result + (this.isHighToLow ? 1 : 0);
	}

	@Override
	public String toString() {
		return "SortItemModel(leftText=" + this.leftText + ", rightText=" + this.rightText + ", rightIcon=" + this.rightIcon + ", isApplied=" + this.isApplied + ", isHighToLow=" + this.isHighToLow + ")";
	}
}
