/*
 * Holds one bank_icons row, a bank name and an icon string, with getters but no setters. Equality
 * compares both fields with null-safe checks. The hash is 31 times the bank name's hash plus the
 * icon's hash, and a null field counts as 0.
 */
package com.valnodor.dynamiwrap.data.local.db;

import java.util.Objects;

@SuppressWarnings("all")
public final class BankIconModel {
    private java.lang.String bankName;
    private java.lang.String icon;

    public BankIconModel(java.lang.String bankName, java.lang.String icon) {
        super();
        this.bankName = bankName;
        this.icon = icon;
    }

    public final java.lang.String getBankName() {
        return bankName;
    }

    public final java.lang.String getIcon() {
        return icon;
    }

    @java.lang.Override()
    public boolean equals(java.lang.Object p1) {
        if (this != p1) {
            if (p1 instanceof BankIconModel) {
                BankIconModel other = (BankIconModel) p1;
                if (Objects.equals(bankName, other.bankName) && Objects.equals(icon, other.icon)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @java.lang.Override()
    public int hashCode() {
        // A null bank name contributes 0 here, so the result is then just the icon's hash.
        int result = (bankName != null ? bankName.hashCode() : 0) * 31;
        return result + (icon != null ? icon.hashCode() : 0);
    }

    @java.lang.Override()
    public java.lang.String toString() {
        return "BankIconModel(bankName=" + bankName + ", icon=" + icon + ")";
    }
}
