/*
 * Implements CacheDao by forwarding each call unchanged to the DAO returned by
 * MFDataBase.getInstance, so callers reach the local database through this one object. No method
 * adds logic of its own: results, nulls and exceptions come straight from the DAO.
 */
package com.valnodor.dynamiwrap.data.local.db

import android.content.Context
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel

class AppLocalDataSource(context: Context) : CacheDao {

    /**
     * Fetched once at construction, so every method below shares this one DAO instance.
     */
    private val appDao = MFDataBase.getInstance(context).getMfDao()

    // insert user
    override fun insertUser(users: UserDetails) =
        appDao.insertUser(users)

    // count recently viewed schemes

    override fun countRecentSchemes() = appDao.countSchemes()


    // fetch a recently viewed scheme
    override fun getFirstRecentScheme() = appDao.getRecentScheme()

    /**
     * The three flags are passed by position, so their order must match the DAO's updateUserFlags
     * parameters.
     */
    override fun updateUserFlags(
        clientId: String,
        MinimumProfile: Boolean,
        Demat: Boolean,
        IsUpdated: Boolean
    ) = appDao.updateUserFlags(clientId, MinimumProfile, Demat, IsUpdated)

    override fun deleteAmcIcons() = appDao.deleteAllAmcIcons()

    /**
     * The list is copied to an array and spread because the DAO method takes varargs; an empty
     * list passes zero items.
     */
    override fun insertAmcIcons(amcs: List<AmcIconModel>) =
        appDao.insertAmcIcons(*amcs.toTypedArray())

    override fun getAmcIcon(code: String) = appDao.getAmcIcon(code)

    override fun insertBankIcons(banks: List<BankIconModel>) =
        appDao.insertBankIcons(*banks.toTypedArray())

    override fun deleteBankIcons() = appDao.deleteBankIcons()

    override fun getBankIcon(name: String) = appDao.getBankIcon(name)

    override fun insertScheme(detail: SchemeSavedModel) = appDao.insertScheme(detail)

    override fun deleteScheme(model: SchemeSavedModel) = appDao.deleteScheme(model)

    override fun getAllRecentSchemes() = appDao.getAllSchemes()

    override fun getUser(clientId: String) = appDao.getUser(clientId)

    override fun deleteUser(clientId: String) = appDao.deleteUser(clientId)
}
