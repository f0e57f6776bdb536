/*
 * Declares the operations on the local cache tables: saved schemes in recent_schemes, the user
 * record keyed by clientCode, and icon lookups keyed by AMC code or bank name.
 * MFDataBase_Impl.getMfDao returns a CacheDaoImpl as its implementation.
 */
package com.valnodor.dynamiwrap.data.local.db;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;

import java.util.List;

public interface MfDao {

    long insertScheme(SchemeSavedModel schemeSavedModel);

    void deleteScheme(SchemeSavedModel schemeSavedModel);

    void deleteUser(String schemeSavedModel);

    List<SchemeSavedModel> getAllSchemes();

    SchemeSavedModel getRecentScheme();

    void clearRecentSchemes();

    Integer countSchemes();

    UserDetails getUser(String clientCode);

    long insertUser(UserDetails user);

    /**
     * The flags arrive as booleans, while the user table stores them in NOT NULL INTEGER columns,
     * so every call supplies all three.
     */
    void updateUserFlags(String clientCode, boolean isInvestmentReady, boolean isMFIAllowed, boolean isMFDAllowed);

    void insertAmcIcons(AmcIconModel... amcIcons);

    AmcIconModel getAmcIcon(String amcCode);

    void deleteAllAmcIcons();

    BankIconModel getBankIcon(String bankName);

    void insertBankIcons(BankIconModel... bankIcons);

    void deleteBankIcons();

}
