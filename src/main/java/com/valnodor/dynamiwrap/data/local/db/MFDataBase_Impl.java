/*
 * Implements the database declared by MFDataBase. It creates the four app tables at schema version
 * 3, checks an existing file's layout against that schema, wipes rows on request and hands out a
 * single MfDao. createOpenHelper wires a RoomOpenHelper delegate into the SQLite open helper. A
 * new file goes through createAllTables. An older one goes through the migrations, or through
 * dropAllTables then createAllTables, and onValidateSchema checks the result. onOpen runs on every
 * open. The table names used in createAllTables, dropAllTables, onValidateSchema, clearAllTables
 * and createInvalidationTracker must stay in step, or opens fail validation or changes go
 * untracked.
 */
package com.valnodor.dynamiwrap.data.local.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class MFDataBase_Impl extends MFDataBase {
  /**
   * Set lazily by getMfDao. It is volatile so that the unlocked first read in getMfDao sees a
   * fully constructed DAO.
   */
  private volatile MfDao _mfDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 must equal the highest migration target in MFDataBase. The two strings passed
    // after the delegate are the identity hashes RoomOpenHelper compares with room_master_table on
    // open. The first equals the value createAllTables writes, so a freshly created file passes,
    // and a file holding a different hash makes the open fail.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Composite primary key (index, _id): two rows may share an _id when their index differs.
        // The nullable openDate, closeDate, is_recommended and is_Nfo columns are the ones
        // MIGRATION_1_2 adds, so new and upgraded files end up with the same columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_schemes` (`index` INTEGER NOT NULL, `_id` TEXT NOT NULL, `ISIN1Code` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `nav` REAL, `navChange` REAL, `navChangePer` REAL, `y3FYEAR` REAL, `y3RMAX` REAL, `y3RMIN` REAL, `MININVT` INTEGER, `openDate` TEXT, `closeDate` TEXT, `is_recommended` INTEGER, `is_Nfo` INTEGER, PRIMARY KEY(`index`, `_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`clientCode` TEXT NOT NULL, `clientName` TEXT, `PAN` TEXT, `prmryEmail` TEXT, `prmryMob` INTEGER, `isInvestmentReady` INTEGER NOT NULL, `isMFIAllowed` INTEGER NOT NULL, `isMFDAllowed` INTEGER NOT NULL, `client_type` TEXT, PRIMARY KEY(`clientCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `amc_icons` (`amcCode` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`amcCode`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bank_icons` (`bankName` TEXT NOT NULL, `icon` TEXT, PRIMARY KEY(`bankName`))");
        // Room's bookkeeping table. The single row written next stores the schema hash, which is
        // read back on later opens.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '14324915b472c45d352d20759e2434b3')");
      }

      // On the destructive fallback this runs before createAllTables recreates the tables. It
      // drops only the four app tables, and each registered callback is told so it can react to
      // the lost data.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `recent_schemes`");
        _db.execSQL("DROP TABLE IF EXISTS `user`");
        _db.execSQL("DROP TABLE IF EXISTS `amc_icons`");
        _db.execSQL("DROP TABLE IF EXISTS `bank_icons`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Both the handle and the invalidation tracker are set before the user callbacks run, so a
        // callback that queries or observes tables finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Called before the migrations declared in MFDataBase run. It clears any full-text-search
        // sync triggers in the file.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each expected column is (name, type, notNull, primary-key position, default, origin),
        // where position 0 means the column is not part of the key. Example: index at 1 and _id at
        // 2 encode PRIMARY KEY(index, _id) in that order.
        final HashMap<String, TableInfo.Column> _columnsRecentSchemes = new HashMap<String, TableInfo.Column>(15);
        _columnsRecentSchemes.put("index", new TableInfo.Column("index", "INTEGER", true, 1, null, 1));
        _columnsRecentSchemes.put("_id", new TableInfo.Column("_id", "TEXT", true, 2, null, 1));
        _columnsRecentSchemes.put("ISIN1Code", new TableInfo.Column("ISIN1Code", "TEXT", true, 0, null, 1));
        _columnsRecentSchemes.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, 1));
        _columnsRecentSchemes.put("nav", new TableInfo.Column("nav", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("navChange", new TableInfo.Column("navChange", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("navChangePer", new TableInfo.Column("navChangePer", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("y3FYEAR", new TableInfo.Column("y3FYEAR", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("y3RMAX", new TableInfo.Column("y3RMAX", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("y3RMIN", new TableInfo.Column("y3RMIN", "REAL", false, 0, null, 1));
        _columnsRecentSchemes.put("MININVT", new TableInfo.Column("MININVT", "INTEGER", false, 0, null, 1));
        _columnsRecentSchemes.put("openDate", new TableInfo.Column("openDate", "TEXT", false, 0, null, 1));
        _columnsRecentSchemes.put("closeDate", new TableInfo.Column("closeDate", "TEXT", false, 0, null, 1));
        _columnsRecentSchemes.put("is_recommended", new TableInfo.Column("is_recommended", "INTEGER", false, 0, null, 1));
        _columnsRecentSchemes.put("is_Nfo", new TableInfo.Column("is_Nfo", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSchemes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSchemes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecentSchemes = new TableInfo("recent_schemes", _columnsRecentSchemes, _foreignKeysRecentSchemes, _indicesRecentSchemes);
        // Reads the live layout from the file. A missing table yields an info with no columns,
        // which never equals the 15-column expectation.
        final TableInfo _existingRecentSchemes = TableInfo.read(_db, "recent_schemes");
        // The first mismatch ends validation, so later tables go unchecked. The message names the
        // table, the entity class and both layouts.
        if (! _infoRecentSchemes.equals(_existingRecentSchemes)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_schemes(com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel).\n"
                  + " Expected:\n" + _infoRecentSchemes + "\n"
                  + " Found:\n" + _existingRecentSchemes);
        }
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(9);
        _columnsUser.put("clientCode", new TableInfo.Column("clientCode", "TEXT", true, 1, null, 1));
        _columnsUser.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, 1));
        _columnsUser.put("PAN", new TableInfo.Column("PAN", "TEXT", false, 0, null, 1));
        _columnsUser.put("prmryEmail", new TableInfo.Column("prmryEmail", "TEXT", false, 0, null, 1));
        _columnsUser.put("prmryMob", new TableInfo.Column("prmryMob", "INTEGER", false, 0, null, 1));
        _columnsUser.put("isInvestmentReady", new TableInfo.Column("isInvestmentReady", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isMFIAllowed", new TableInfo.Column("isMFIAllowed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("isMFDAllowed", new TableInfo.Column("isMFDAllowed", "INTEGER", true, 0, null, 1));
        _columnsUser.put("client_type", new TableInfo.Column("client_type", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "user");
        // Example: if a migration left out user.client_type, this check would fail and show the
        // expected and found columns.
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(com.valnodor.dynamiwrap.data.local.db.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsAmcIcons = new HashMap<String, TableInfo.Column>(2);
        _columnsAmcIcons.put("amcCode", new TableInfo.Column("amcCode", "TEXT", true, 1, null, 1));
        _columnsAmcIcons.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmcIcons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAmcIcons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAmcIcons = new TableInfo("amc_icons", _columnsAmcIcons, _foreignKeysAmcIcons, _indicesAmcIcons);
        final TableInfo _existingAmcIcons = TableInfo.read(_db, "amc_icons");
        if (! _infoAmcIcons.equals(_existingAmcIcons)) {
          return new RoomOpenHelper.ValidationResult(false, "amc_icons(com.valnodor.dynamiwrap.data.local.db.AMCIconModel).\n"
                  + " Expected:\n" + _infoAmcIcons + "\n"
                  + " Found:\n" + _existingAmcIcons);
        }
        final HashMap<String, TableInfo.Column> _columnsBankIcons = new HashMap<String, TableInfo.Column>(2);
        _columnsBankIcons.put("bankName", new TableInfo.Column("bankName", "TEXT", true, 1, null, 1));
        _columnsBankIcons.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBankIcons = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBankIcons = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBankIcons = new TableInfo("bank_icons", _columnsBankIcons, _foreignKeysBankIcons, _indicesBankIcons);
        final TableInfo _existingBankIcons = TableInfo.read(_db, "bank_icons");
        if (! _infoBankIcons.equals(_existingBankIcons)) {
          return new RoomOpenHelper.ValidationResult(false, "bank_icons(com.valnodor.dynamiwrap.data.local.db.BankIconModel).\n"
                  + " Expected:\n" + _infoBankIcons + "\n"
                  + " Found:\n" + _existingBankIcons);
        }
        // Reached only when all four tables match. A false result from any check above makes Room
        // refuse the open instead of using the mismatched file.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "14324915b472c45d352d20759e2434b3", "412311b874d1170779f1132b43fd316d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The open-helper factory from the builder configuration creates the real helper, and the
    // callback above drives create, upgrade and open.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries are allowed. MFDataBase.getInstance
    // allows them, so the check passes for that instance on any thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together or not at all. Only rows go; the tables and the stored
      // hash remain.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `recent_schemes`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `amc_icons`");
      _db.execSQL("DELETE FROM `bank_icons`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction ends, whether or not it committed. A full WAL checkpoint writes
      // the log back into the main file, and the returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open. Otherwise it shrinks the file after the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the tables on which writes are tracked for observers. It must match the tables created
    // in createAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "recent_schemes","user","amc_icons","bank_icons");
  }

  @Override
  public MfDao getMfDao() {
    // Fast path without locking once the DAO exists. The synchronized block rechecks, so
    // concurrent first calls still create only one CacheDaoImpl per database instance.
    if (_mfDao != null) {
      return _mfDao;
    } else {
      synchronized(this) {
        if(_mfDao == null) {
          _mfDao = new CacheDaoImpl(this);
        }
        return _mfDao;
      }
    }
  }
}
