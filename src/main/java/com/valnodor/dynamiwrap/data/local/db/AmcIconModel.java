/*
 * Holds an AMC code paired with an icon string; both values are set once in the constructor and
 * read through getters, while equals and hashCode compare both fields so that matching pairs count
 * as equal.
 */
package com.valnodor.dynamiwrap.data.local.db;

import kotlin.jvm.internal.Intrinsics;

public final class AmcIconModel {

    private String amcCode;

    private String icon;

    public AmcIconModel(String amcCode, String icon) {
        // Each check throws on a null argument, so a constructed instance always holds non-null
        // values.
        Intrinsics.checkNotNullParameter(amcCode, "amcCode");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.amcCode = amcCode;
        this.icon = icon;
    }

    public final String getAmcCode() {
        return this.amcCode;
    }

    public final String getIcon() {
        return this.icon;
    }

    @Override
    public String toString() {
        return "AMCIconModel(amcCode=" + this.amcCode + ", icon=" + this.icon + ")";
    }

    @Override
    public int hashCode() {
        String code = this.amcCode;
        // Multiplying the code's hash by 31 before adding the icon's hash gives, for hashes 2 and
        // 5, 2*31+5 = 67.
        int result = (code != null ? code.hashCode() : 0) * 31;
        String iconValue = this.icon;
        return result + (iconValue != null ? iconValue.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once; any other object must be an AmcIconModel whose
        // code and icon both match.
        if (this != other) {
            if (other instanceof AmcIconModel) {
                AmcIconModel model = (AmcIconModel)other;
                if (Intrinsics.areEqual(this.amcCode, model.amcCode) && Intrinsics.areEqual(this.icon, model.icon)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }
}
