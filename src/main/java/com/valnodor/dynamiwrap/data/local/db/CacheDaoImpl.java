/*
 * Implements MfDao with Room over four SQLite tables: recent_schemes, user, amc_icons and
 * bank_icons. The constructor builds, once, an insertion adapter per entity, a deletion adapter
 * for schemes, and shared statements for the bulk deletes and the flag update; the methods then
 * reuse them. Every write asserts it is not inside a suspending transaction, then runs inside
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception rolls it back.
 * Every read acquires a pooled RoomSQLiteQuery, runs it through DBUtil.query, maps columns by name
 * into model objects, and closes the cursor and releases the query in a finally block.
 */
package com.valnodor.dynamiwrap.data.local.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;

import java.util.ArrayList;
import java.util.List;

public final class CacheDaoImpl implements MfDao  {
    /**
     * The single database that every adapter, shared statement and query in this class is bound
     * to, and which owns the transactions.
     */
    private final RoomDatabase database;

    /**
     * Writes a whole SchemeSavedModel into recent_schemes; its fifteen bind positions must stay in
     * the same order as the column list in its SQL.
     */
    private final EntityInsertionAdapter<SchemeSavedModel> schemeInsertionAdapter;

    /**
     * Writes a UserDetails row, replacing any row it conflicts with on a key.
     */
    private final EntityInsertionAdapter<UserDetails> userInsertionAdapter;

    /**
     * Writes AMC icon rows; insertAmcIcons uses it in batches.
     */
    private final EntityInsertionAdapter<AmcIconModel> amcIconInsertionAdapter;

    /**
     * Writes bank icon rows; insertBankIcons uses it in batches.
     */
    private final EntityInsertionAdapter<BankIconModel> bankIconInsertionAdapter;

    /**
     * Deletes a scheme by matching both index and _id, so the model passed in must carry the index
     * it was stored with.
     */
    private final EntityDeletionOrUpdateAdapter<SchemeSavedModel> schemeDeletionAdapter;

    /**
     * Shared statements compile their SQL on first acquire and are handed out again afterwards.
     * Each method releases its statement in finally so the next call can reuse it.
     */
    private final SharedSQLiteStatement clearRecentSchemesStatement;

    /**
     * Deletes the user row whose clientCode equals the one bound argument.
     */
    private final SharedSQLiteStatement deleteUserStatement;

    /**
     * Has four placeholders: the three flags in order, then clientCode in the WHERE clause.
     */
    private final SharedSQLiteStatement updateUserFlagsStatement;

    /**
     * The two icon-table statements take no arguments and remove every row.
     */
    private final SharedSQLiteStatement deleteAmcIconsStatement;

    private final SharedSQLiteStatement deleteBankIconsStatement;

    /**
     * Creates every adapter and statement here; they only hold their SQL and binding rules, and
     * nothing touches the database until a method runs.
     */
    public CacheDaoImpl(RoomDatabase __db) {
        this.database = __db;
        this.schemeInsertionAdapter = new EntityInsertionAdapter<SchemeSavedModel>(__db) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a conflict on a unique or primary key delete the old row
                // and insert this one, so saving a scheme that is already present replaces it
                // instead of failing.
                return "INSERT OR REPLACE INTO `recent_schemes` (`index`,`_id`,`ISIN1Code`,`schemeName`,`nav`,`navChange`,`navChangePer`,`y3FYEAR`,`y3RMAX`,`y3RMIN`,`MININVT`,`openDate`,`closeDate`,`is_recommended`,`is_Nfo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SchemeSavedModel value) {
                // Index is a primitive and is always bound. Every other field is a nullable object
                // bound as SQL NULL when null; for example, a null nav leaves column 5 NULL rather
                // than 0.
                stmt.bindLong(1, value.getIndex());
                if (value.get_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.get_id());
                }
                if (value.getISIN1Code() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getISIN1Code());
                }
                if (value.getSchemeName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getSchemeName());
                }
                if (value.getNav() == null) {
                    stmt.bindNull(5);
                } else {
                    // Doubles go in through bindDouble and come back with getDouble, so fractional
                    // values such as 12.34 survive the round trip.
                    stmt.bindDouble(5, value.getNav());
                }
                if (value.getNavChange() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindDouble(6, value.getNavChange());
                }
                if (value.getNavChangePer() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindDouble(7, value.getNavChangePer());
                }
                if (value.getY3FYEAR() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindDouble(8, value.getY3FYEAR());
                }
                if (value.getY3RMAX() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindDouble(9, value.getY3RMAX());
                }
                if (value.getY3RMIN() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindDouble(10, value.getY3RMIN());
                }
                if (value.getMININVT() == null) {
                    stmt.bindNull(11);
                } else {
                    // MININVT is an Integer widened to long for binding, and it is read back with
                    // getInt.
                    stmt.bindLong(11, value.getMININVT());
                }
                if (value.getOpenDate() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getOpenDate());
                }
                if (value.getCloseDate() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getCloseDate());
                }
                if (value.is_recommended() == null) {
                    stmt.bindNull(14);
                } else {
                    // The two scheme flags are nullable Integers stored as numbers, unlike the
                    // user flags, which are primitive booleans turned into 1 or 0.
                    stmt.bindLong(14, value.is_recommended());
                }
                if (value.is_Nfo() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindLong(15, value.is_Nfo());
                }
            }
        };
        this.userInsertionAdapter = new EntityInsertionAdapter<UserDetails>(__db) {
            @Override
            public String createQuery() {
                // This column order fixes bind positions 1 to 9 used below.
                return "INSERT OR REPLACE INTO `user` (`clientCode`,`clientName`,`PAN`,`prmryEmail`,`prmryMob`,`isInvestmentReady`,`isMFIAllowed`,`isMFDAllowed`,`client_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserDetails value) {
                // clientCode is what getUser, deleteUser and the flag update all filter on, so it
                // must be set for those methods to find this row.
                if (value.getClientCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getClientCode());
                }
                if (value.getClientName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getClientName());
                }
                if (value.getPan() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getPan());
                }
                if (value.getPrmryEmail() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPrmryEmail());
                }
                if (value.getPrmryMob() == null) {
                    stmt.bindNull(5);
                } else {
                    // prmryMob is a Long bound as an integer, and getUser reads it back with
                    // getLong.
                    stmt.bindLong(5, value.getPrmryMob());
                }
                // SQLite has no boolean type, so each primitive flag is stored as 1 for true and 0
                // for false; getUser turns any nonzero value back into true.
                final int _tmp = value.isInvestmentReady() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                final int _tmp_1 = value.isMFIAllowed() ? 1 : 0;
                stmt.bindLong(7, _tmp_1);
                final int _tmp_2 = value.isMFDAllowed() ? 1 : 0;
                stmt.bindLong(8, _tmp_2);
                if (value.getClientType() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getClientType());
                }
            }
        };
        this.amcIconInsertionAdapter = new EntityInsertionAdapter<AmcIconModel>(__db) {
            @Override
            public String createQuery() {
                // Icon rows hold just a code and an icon string; a row that conflicts on a key is
                // replaced rather than rejected.
                return "INSERT OR REPLACE INTO `amc_icons` (`amcCode`,`icon`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, AmcIconModel value) {
                if (value.getAmcCode() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getAmcCode());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIcon());
                }
            }
        };
        this.bankIconInsertionAdapter = new EntityInsertionAdapter<BankIconModel>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `bank_icons` (`bankName`,`icon`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, BankIconModel value) {
                if (value.getBankName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getBankName());
                }
                if (value.getIcon() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getIcon());
                }
            }
        };
        this.schemeDeletionAdapter = new EntityDeletionOrUpdateAdapter<SchemeSavedModel>(__db) {
            @Override
            public String createQuery() {
                // Both conditions must match. A null _id binds NULL, and = NULL is never true in
                // SQL, so such a model deletes nothing.
                return "DELETE FROM `recent_schemes` WHERE `index` = ? AND `_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SchemeSavedModel value) {
                // Index and _id bind to the two WHERE placeholders in that order.
                stmt.bindLong(1, value.getIndex());
                if (value.get_id() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.get_id());
                }
            }
        };
        this.clearRecentSchemesStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so it empties recent_schemes entirely.
                final String _query = "DELETE FROM recent_schemes";
                return _query;
            }
        };
        this.deleteUserStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM user WHERE clientCode = ?";
                return _query;
            }
        };
        this.updateUserFlagsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Rows with no matching clientCode are left alone, and no error is raised.
                final String _query = "UPDATE user SET isInvestmentReady = ?, isMFIAllowed = ?, isMFDAllowed= ? WHERE clientCode =?";
                return _query;
            }
        };
        this.deleteAmcIconsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM amc_icons";
                return _query;
            }
        };
        this.deleteBankIconsStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM bank_icons";
                return _query;
            }
        };
    }

    /**
     * Returns the row id SQLite gives the inserted row, or -1 if the insert failed without
     * throwing.
     */
    @Override
    public long insertUser(UserDetails user) {
        // Fails early if called inside a suspending Room transaction, before a blocking
        // transaction is opened.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = userInsertionAdapter.insertAndReturnId(user);
            // Marking success before endTransaction is what commits. If the insert throws, this
            // line is skipped and endTransaction rolls the insert back.
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Returns the first row whose amcCode equals the code, or null if there is none; a null code
     * binds NULL and so matches no row.
     */
    @Override
    public AmcIconModel getAmcIcon(String code) {
        final String _sql = "SELECT * FROM amc_icons WHERE amcCode = ?";
        // Borrows a pooled query with room for one argument; it must be released in finally to go
        // back to the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        database.assertNotSuspendingTransaction();
        // The false and null mean the cursor is not copied into memory and the query has no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Columns are found by name, so the column order of SELECT * does not matter, and a
            // missing column throws instead of reading the wrong data.
            final int _cursorIndexOfAmcCode = CursorUtil.getColumnIndexOrThrow(_cursor, "amcCode");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final AmcIconModel _result;
            // Only the first row is read, even if more rows match.
            if(_cursor.moveToFirst()) {
                final String _tmpAmcCode;
                _tmpAmcCode = _cursor.getString(_cursorIndexOfAmcCode);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result = new AmcIconModel(_tmpAmcCode,_tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even when mapping
            // a row throws.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * COUNT(_id) counts only rows whose _id is not NULL: three saved schemes, one of them with a
     * null _id, give 2.
     */
    @Override
    public Integer countSchemes() {
        final String _sql = "SELECT COUNT(_id) FROM recent_schemes";
        // The query takes no arguments, so the pooled query is acquired with zero bind slots.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final Integer _result;
            // An aggregate query returns one row even on an empty table, so an empty
            // recent_schemes gives 0 here.
            if (_cursor.moveToFirst()) {
                if (_cursor.isNull(0)) {
                    _result = null;
                } else {
                    _result = _cursor.getInt(0);
                }
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * The adapter deletes the row whose index and _id match the model; the count of deleted rows
     * it returns is not passed on.
     */
    @Override
    public void deleteScheme(SchemeSavedModel schemeDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            schemeDeletionAdapter.handle(schemeDetails);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Sets the three flags of the user with this client code in one statement, inside a
     * transaction.
     */
    @Override
    public void updateUserFlags(String clientCode, boolean isInvestmentReady, boolean isMFIAllowed, boolean isMFDAllowed) {
        database.assertNotSuspendingTransaction();
        // Arguments are bound before the transaction starts. The statement is released only after
        // endTransaction, in finally, whether or not the update throws.
        final SupportSQLiteStatement _stmt = updateUserFlagsStatement.acquire();
        int _argIndex = 1;
        // Each flag becomes 1 or 0, in the placeholder order of the SQL: positions 1 to 3 hold the
        // flags and position 4 holds clientCode.
        final int _tmp = isInvestmentReady ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        final int _tmp_1 = isMFIAllowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 3;
        final int _tmp_2 = isMFDAllowed ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_2);
        _argIndex = 4;
        // A null clientCode binds NULL, which matches no row, so nothing is updated.
        if (clientCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, clientCode);
        }
        database.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows changed; the method discards it, so
            // callers cannot tell whether the user existed.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            updateUserFlagsStatement.release(_stmt);
        }
    }

    /**
     * Inserts every given icon in one transaction, so if one insert throws, none of the batch is
     * kept; an empty array commits an empty transaction.
     */
    @Override
    public void insertAmcIcons(AmcIconModel... amcIcon) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The adapter binds and executes once per element, reusing one compiled statement for
            // the whole batch.
            amcIconInsertionAdapter.insert(amcIcon);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Applies the same batch rule as insertAmcIcons to bank_icons.
     */
    @Override
    public void insertBankIcons(BankIconModel... bankIcons) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            bankIconInsertionAdapter.insert(bankIcons);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Saves or replaces a recent scheme and returns the row id SQLite reports for it.
     */
    @Override
    public long insertScheme(SchemeSavedModel schemeDetails) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            final long _result = schemeInsertionAdapter.insertAndReturnId(schemeDetails);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Removes every AMC icon row in one statement inside a transaction.
     */
    @Override
    public void deleteAllAmcIcons() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteAmcIconsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteAmcIconsStatement.release(_stmt);
        }
    }

    /**
     * Empties recent_schemes in one statement; the count of deleted rows is not returned.
     */
    @Override
    public void clearRecentSchemes() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = clearRecentSchemesStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            clearRecentSchemesStatement.release(_stmt);
        }
    }

    /**
     * Deletes the user row with this client code. A null code matches nothing, and an unknown code
     * deletes nothing without raising an error.
     */
    @Override
    public void deleteUser(String clientCode) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteUserStatement.acquire();
        int _argIndex = 1;
        if (clientCode == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, clientCode);
        }
        database.beginTransaction();
        try {
            // Runs the bound delete; the statement is released after endTransaction, so a failed
            // delete still returns it.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteUserStatement.release(_stmt);
        }
    }

    /**
     * Reads the user with this client code into a UserDetails, or returns null when no row
     * matches; only the first row is used.
     */
    @Override
    public UserDetails getUser(String code) {
        final String _sql = "SELECT * FROM user WHERE clientCode = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (code == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, code);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfClientCode = CursorUtil.getColumnIndexOrThrow(_cursor, "clientCode");
            final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
            final int _cursorIndexOfPAN = CursorUtil.getColumnIndexOrThrow(_cursor, "PAN");
            final int _cursorIndexOfPrmryEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "prmryEmail");
            final int _cursorIndexOfPrmryMob = CursorUtil.getColumnIndexOrThrow(_cursor, "prmryMob");
            final int _cursorIndexOfIsInvestmentReady = CursorUtil.getColumnIndexOrThrow(_cursor, "isInvestmentReady");
            final int _cursorIndexOfIsMFIAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMFIAllowed");
            final int _cursorIndexOfIsMFDAllowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isMFDAllowed");
            final int _cursorIndexOfClientType = CursorUtil.getColumnIndexOrThrow(_cursor, "client_type");
            final UserDetails _result;
            // moveToFirst returns false on an empty result, which leads to the null return.
            if(_cursor.moveToFirst()) {
                final String _tmpClientCode;
                _tmpClientCode = _cursor.getString(_cursorIndexOfClientCode);
                final String _tmpClientName;
                _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
                final String _tmpPAN;
                _tmpPAN = _cursor.getString(_cursorIndexOfPAN);
                final String _tmpPrmryEmail;
                _tmpPrmryEmail = _cursor.getString(_cursorIndexOfPrmryEmail);
                // prmryMob is checked for NULL first because getLong returns a primitive and
                // cannot express a missing value; a NULL column gives a null Long.
                final Long _tmpPrmryMob;
                if (_cursor.isNull(_cursorIndexOfPrmryMob)) {
                    _tmpPrmryMob = null;
                } else {
                    _tmpPrmryMob = _cursor.getLong(_cursorIndexOfPrmryMob);
                }
                final boolean _tmpIsInvestmentReady;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfIsInvestmentReady);
                // Reverses the 1-or-0 encoding used on insert: any nonzero stored value reads as
                // true.
                _tmpIsInvestmentReady = _tmp != 0;
                final boolean _tmpIsMFIAllowed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsMFIAllowed);
                _tmpIsMFIAllowed = _tmp_1 != 0;
                final boolean _tmpIsMFDAllowed;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsMFDAllowed);
                _tmpIsMFDAllowed = _tmp_2 != 0;
                final String _tmpClientType;
                _tmpClientType = _cursor.getString(_cursorIndexOfClientType);
                // The nine values are passed in the same order as the insert's column list.
                _result = new UserDetails(_tmpClientCode,_tmpClientName,_tmpPAN,_tmpPrmryEmail,_tmpPrmryMob,_tmpIsInvestmentReady,_tmpIsMFIAllowed,_tmpIsMFDAllowed,_tmpClientType);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Empties bank_icons, in the same way deleteAllAmcIcons empties the AMC table.
     */
    @Override
    public void deleteBankIcons() {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteBankIconsStatement.acquire();
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBankIconsStatement.release(_stmt);
        }
    }

    /**
     * Looks up one bank icon by exact bankName, returning null when none matches.
     */
    @Override
    public BankIconModel getBankIcon(String bankName) {
        final String _sql = "SELECT * FROM bank_icons WHERE bankName = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null bankName binds NULL and can match no row, since = NULL is never true in SQL.
        if (bankName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, bankName);
        }
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfBankName = CursorUtil.getColumnIndexOrThrow(_cursor, "bankName");
            final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
            final BankIconModel _result;
            // If several rows share the name, only the first one returned is used.
            if(_cursor.moveToFirst()) {
                final String _tmpBankName;
                _tmpBankName = _cursor.getString(_cursorIndexOfBankName);
                final String _tmpIcon;
                _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
                _result = new BankIconModel(_tmpBankName,_tmpIcon);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns one row from recent_schemes, or null when the table is empty; with no ORDER BY,
     * SQLite chooses which row comes first.
     */
    @Override
    public SchemeSavedModel getRecentScheme() {
        final String _sql = "SELECT * FROM recent_schemes LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // All fifteen column positions are resolved before the cursor moves, so a schema
            // mismatch fails even on an empty table.
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfISIN1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "ISIN1Code");
            final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
            final int _cursorIndexOfNav = CursorUtil.getColumnIndexOrThrow(_cursor, "nav");
            final int _cursorIndexOfNavChange = CursorUtil.getColumnIndexOrThrow(_cursor, "navChange");
            final int _cursorIndexOfNavChangePer = CursorUtil.getColumnIndexOrThrow(_cursor, "navChangePer");
            final int _cursorIndexOfY3FYEAR = CursorUtil.getColumnIndexOrThrow(_cursor, "y3FYEAR");
            final int _cursorIndexOfY3RMAX = CursorUtil.getColumnIndexOrThrow(_cursor, "y3RMAX");
            final int _cursorIndexOfY3RMIN = CursorUtil.getColumnIndexOrThrow(_cursor, "y3RMIN");
            final int _cursorIndexOfMININVT = CursorUtil.getColumnIndexOrThrow(_cursor, "MININVT");
            final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
            final int _cursorIndexOfIsNfo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Nfo");
            final SchemeSavedModel _result;
            if(_cursor.moveToFirst()) {
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpISIN1Code;
                _tmpISIN1Code = _cursor.getString(_cursorIndexOfISIN1Code);
                final String _tmpSchemeName;
                _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
                final Double _tmpNav;
                // Each nullable numeric column is tested with isNull first, since getDouble and
                // getInt return primitives and cannot give null; strings are read directly.
                if (_cursor.isNull(_cursorIndexOfNav)) {
                    _tmpNav = null;
                } else {
                    _tmpNav = _cursor.getDouble(_cursorIndexOfNav);
                }
                final Double _tmpNavChange;
                if (_cursor.isNull(_cursorIndexOfNavChange)) {
                    _tmpNavChange = null;
                } else {
                    _tmpNavChange = _cursor.getDouble(_cursorIndexOfNavChange);
                }
                final Double _tmpNavChangePer;
                if (_cursor.isNull(_cursorIndexOfNavChangePer)) {
                    _tmpNavChangePer = null;
                } else {
                    _tmpNavChangePer = _cursor.getDouble(_cursorIndexOfNavChangePer);
                }
                final Double _tmpY3FYEAR;
                if (_cursor.isNull(_cursorIndexOfY3FYEAR)) {
                    _tmpY3FYEAR = null;
                } else {
                    _tmpY3FYEAR = _cursor.getDouble(_cursorIndexOfY3FYEAR);
                }
                final Double _tmpY3RMAX;
                if (_cursor.isNull(_cursorIndexOfY3RMAX)) {
                    _tmpY3RMAX = null;
                } else {
                    _tmpY3RMAX = _cursor.getDouble(_cursorIndexOfY3RMAX);
                }
                final Double _tmpY3RMIN;
                if (_cursor.isNull(_cursorIndexOfY3RMIN)) {
                    _tmpY3RMIN = null;
                } else {
                    _tmpY3RMIN = _cursor.getDouble(_cursorIndexOfY3RMIN);
                }
                final Integer _tmpMININVT;
                if (_cursor.isNull(_cursorIndexOfMININVT)) {
                    _tmpMININVT = null;
                } else {
                    _tmpMININVT = _cursor.getInt(_cursorIndexOfMININVT);
                }
                final String _tmpOpenDate;
                // The open and close dates stay as whatever strings were stored; no parsing
                // happens here.
                _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
                final String _tmpCloseDate;
                _tmpCloseDate = _cursor.getString(_cursorIndexOfCloseDate);
                final Integer _tmpIs_recommended;
                if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
                    _tmpIs_recommended = null;
                } else {
                    _tmpIs_recommended = _cursor.getInt(_cursorIndexOfIsRecommended);
                }
                final Integer _tmpIs_Nfo;
                if (_cursor.isNull(_cursorIndexOfIsNfo)) {
                    _tmpIs_Nfo = null;
                } else {
                    _tmpIs_Nfo = _cursor.getInt(_cursorIndexOfIsNfo);
                }
                _result = new SchemeSavedModel(_tmpId,_tmpISIN1Code,_tmpSchemeName,_tmpNav,_tmpNavChange,_tmpNavChangePer,_tmpY3FYEAR,_tmpY3RMAX,_tmpY3RMIN,_tmpMININVT,_tmpOpenDate,_tmpCloseDate,_tmpIs_recommended,_tmpIs_Nfo);
                // Index is not a constructor argument, so it is set afterwards. deleteScheme
                // matches on index and _id, so the returned model must carry the stored index to
                // be deletable.
                _result.setIndex(_cursor.getInt(_cursorIndexOfIndex));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reads every recent scheme into a list, returning an empty list rather than null when the
     * table is empty.
     */
    @Override
    public List<SchemeSavedModel> getAllSchemes() {
        // Has no WHERE or ORDER BY, so every row comes back in the order SQLite chooses.
        final String _sql = "SELECT * FROM recent_schemes";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
            final int _cursorIndexOfISIN1Code = CursorUtil.getColumnIndexOrThrow(_cursor, "ISIN1Code");
            final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
            final int _cursorIndexOfNav = CursorUtil.getColumnIndexOrThrow(_cursor, "nav");
            final int _cursorIndexOfNavChange = CursorUtil.getColumnIndexOrThrow(_cursor, "navChange");
            final int _cursorIndexOfNavChangePer = CursorUtil.getColumnIndexOrThrow(_cursor, "navChangePer");
            final int _cursorIndexOfY3FYEAR = CursorUtil.getColumnIndexOrThrow(_cursor, "y3FYEAR");
            final int _cursorIndexOfY3RMAX = CursorUtil.getColumnIndexOrThrow(_cursor, "y3RMAX");
            final int _cursorIndexOfY3RMIN = CursorUtil.getColumnIndexOrThrow(_cursor, "y3RMIN");
            final int _cursorIndexOfMININVT = CursorUtil.getColumnIndexOrThrow(_cursor, "MININVT");
            final int _cursorIndexOfOpenDate = CursorUtil.getColumnIndexOrThrow(_cursor, "openDate");
            final int _cursorIndexOfCloseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "closeDate");
            final int _cursorIndexOfIsRecommended = CursorUtil.getColumnIndexOrThrow(_cursor, "is_recommended");
            final int _cursorIndexOfIsNfo = CursorUtil.getColumnIndexOrThrow(_cursor, "is_Nfo");
            // The list is sized to the row count up front: five rows give a capacity of 5.
            final List<SchemeSavedModel> _result = new ArrayList<SchemeSavedModel>(_cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the loop ends after the last row.
            while(_cursor.moveToNext()) {
                final SchemeSavedModel _item;
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpISIN1Code;
                _tmpISIN1Code = _cursor.getString(_cursorIndexOfISIN1Code);
                final String _tmpSchemeName;
                _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
                final Double _tmpNav;
                if (_cursor.isNull(_cursorIndexOfNav)) {
                    _tmpNav = null;
                } else {
                    _tmpNav = _cursor.getDouble(_cursorIndexOfNav);
                }
                final Double _tmpNavChange;
                if (_cursor.isNull(_cursorIndexOfNavChange)) {
                    _tmpNavChange = null;
                } else {
                    _tmpNavChange = _cursor.getDouble(_cursorIndexOfNavChange);
                }
                final Double _tmpNavChangePer;
                if (_cursor.isNull(_cursorIndexOfNavChangePer)) {
                    _tmpNavChangePer = null;
                } else {
                    _tmpNavChangePer = _cursor.getDouble(_cursorIndexOfNavChangePer);
                }
                final Double _tmpY3FYEAR;
                if (_cursor.isNull(_cursorIndexOfY3FYEAR)) {
                    _tmpY3FYEAR = null;
                } else {
                    _tmpY3FYEAR = _cursor.getDouble(_cursorIndexOfY3FYEAR);
                }
                final Double _tmpY3RMAX;
                if (_cursor.isNull(_cursorIndexOfY3RMAX)) {
                    _tmpY3RMAX = null;
                } else {
                    _tmpY3RMAX = _cursor.getDouble(_cursorIndexOfY3RMAX);
                }
                final Double _tmpY3RMIN;
                if (_cursor.isNull(_cursorIndexOfY3RMIN)) {
                    _tmpY3RMIN = null;
                } else {
                    _tmpY3RMIN = _cursor.getDouble(_cursorIndexOfY3RMIN);
                }
                final Integer _tmpMININVT;
                if (_cursor.isNull(_cursorIndexOfMININVT)) {
                    _tmpMININVT = null;
                } else {
                    _tmpMININVT = _cursor.getInt(_cursorIndexOfMININVT);
                }
                final String _tmpOpenDate;
                _tmpOpenDate = _cursor.getString(_cursorIndexOfOpenDate);
                final String _tmpCloseDate;
                _tmpCloseDate = _cursor.getString(_cursorIndexOfCloseDate);
                final Integer _tmpIs_recommended;
                if (_cursor.isNull(_cursorIndexOfIsRecommended)) {
                    _tmpIs_recommended = null;
                } else {
                    _tmpIs_recommended = _cursor.getInt(_cursorIndexOfIsRecommended);
                }
                final Integer _tmpIs_Nfo;
                if (_cursor.isNull(_cursorIndexOfIsNfo)) {
                    _tmpIs_Nfo = null;
                } else {
                    _tmpIs_Nfo = _cursor.getInt(_cursorIndexOfIsNfo);
                }
                _item = new SchemeSavedModel(_tmpId,_tmpISIN1Code,_tmpSchemeName,_tmpNav,_tmpNavChange,_tmpNavChangePer,_tmpY3FYEAR,_tmpY3RMAX,_tmpY3RMIN,_tmpMININVT,_tmpOpenDate,_tmpCloseDate,_tmpIs_recommended,_tmpIs_Nfo);
                // As in getRecentScheme, the index is restored separately so each item can later
                // be matched by deleteScheme.
                _item.setIndex(_cursor.getInt(_cursorIndexOfIndex));
                // Each row becomes a fresh model, so changing an item in the list does not touch
                // the database.
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing and releasing happen after the list is built, so the returned list does not
            // depend on the cursor.
            _cursor.close();
            _statement.release();
        }
    }
}
