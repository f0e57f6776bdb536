/*
 * Declares the cache operations over the local database: one user record keyed by client code,
 * lookup tables of AMC and bank icons, and a list of recently viewed schemes. The abstract methods
 * do the reading and writing. The default methods add no logic and only forward to them under
 * other names, so an implementation needs to provide just the abstract set.
 */
package com.valnodor.dynamiwrap.data.local.db;

@SuppressWarnings("all")
public abstract interface CacheDao {

    public abstract long insertUser(com.valnodor.dynamiwrap.data.local.db.UserDetails user);

    public abstract com.valnodor.dynamiwrap.data.local.db.UserDetails getUser(java.lang.String code);

    public abstract void deleteUser(java.lang.String clientCode);

    /**
     * Takes boxed Booleans, so passing null is possible at the type level; how a null flag is
     * stored is left to the implementation.
     */
    public abstract void updateUserFlags(java.lang.String clientCode,
                                         java.lang.Boolean isInvestmentReady,
                                         java.lang.Boolean isMFIAllowed,
                                         java.lang.Boolean isMFDAllowed);

    public abstract void insertAmcIcons(java.util.List<com.valnodor.dynamiwrap.data.local.db.AmcIconModel> amcIcons);

    public abstract com.valnodor.dynamiwrap.data.local.db.AmcIconModel getAmcIcon(java.lang.String amcCode);

    public abstract void deleteAmcIcons();

    public abstract void insertBankIcons(java.util.List<com.valnodor.dynamiwrap.data.local.db.BankIconModel> bankIcons);

    public abstract com.valnodor.dynamiwrap.data.local.db.BankIconModel getBankIcon(java.lang.String bankName);

    public abstract void deleteBankIcons();

    public abstract long insertScheme(com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel scheme);

    public abstract void deleteScheme(com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel scheme);

    public abstract java.util.List<com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel> getAllRecentSchemes();

    /**
     * Returns a boxed Integer, so an implementation may report a missing count as null rather than
     * 0.
     */
    public abstract java.lang.Integer countRecentSchemes();

    public abstract com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel getFirstRecentScheme();

    // The same cache operations under the names the view models use
    default java.util.List<com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel> getRecentlyViewList() { return getAllRecentSchemes(); }

    /**
     * These three names all forward to getUser with the same code, so they return the same record.
     */
    default com.valnodor.dynamiwrap.data.local.db.UserDetails findUserDetails(java.lang.String code) { return getUser(code); }

    default com.valnodor.dynamiwrap.data.local.db.UserDetails loadUserById(java.lang.String code) { return getUser(code); }

    default com.valnodor.dynamiwrap.data.local.db.UserDetails getRecord(java.lang.String code) { return getUser(code); }

    default void clearUserData(java.lang.String clientCode) { deleteUser(clientCode); }

    default void saveSessionStatus(java.lang.String clientCode, java.lang.Boolean isInvestmentReady, java.lang.Boolean isMFIAllowed, java.lang.Boolean isMFDAllowed) {
        updateUserFlags(clientCode, isInvestmentReady, isMFIAllowed, isMFDAllowed);
    }

    /**
     * The fieldset names map onto the icon tables: primary means AMC icons and secondary means
     * bank icons, and each clear method empties its whole table.
     */
    default void clearPrimaryFieldsets() { deleteAmcIcons(); }

    default void insertPrimaryFieldsets(java.util.List<com.valnodor.dynamiwrap.data.local.db.AmcIconModel> amcIcons) { insertAmcIcons(amcIcons); }

    default void clearSecondaryFieldsets() { deleteBankIcons(); }

    default void insertSecondaryFieldsets(java.util.List<com.valnodor.dynamiwrap.data.local.db.BankIconModel> bankIcons) { insertBankIcons(bankIcons); }
}
