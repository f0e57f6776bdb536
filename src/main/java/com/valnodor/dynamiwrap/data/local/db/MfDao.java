package com.valnodor.dynamiwrap.data.local.db;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;

import java.util.List;

public interface MfDao {

    long insertScheme(SchemeSavedModel schemeSavedModel);

    void updateScheme(SchemeSavedModel schemeSavedModel);

    void deleteScheme(String schemeSavedModel);

    List<SchemeSavedModel> getAllSchemes();

    SchemeSavedModel getRecentScheme();

    void clearRecentSchemes();

    Integer countSchemes();

    User getUser(String clientCode);

    long insertUser(User user);

    void updateUserFlags(String clientCode, boolean isInvestmentReady, boolean isMFIAllowed, boolean isMFDAllowed);

    void insertAmcIcons(AMCIconModel... amcIcons);

    AMCIconModel getAmcIcon(String amcCode);

    void deleteAllAmcIcons();

    BankIconModel getBankIcon(String bankName);

    void insertBankIcons(BankIconModel... bankIcons);

}
