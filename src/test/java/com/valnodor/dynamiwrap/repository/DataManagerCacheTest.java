/*
 * Exercises the DataManager repository's local paths through the DataSource interface, using a
 * real Room source and session preferences on the Robolectric application. One test stores a user,
 * overlays session flags and checks the row is removed by clearUserData. The other adds a recently
 * viewed scheme, reads it back through the list and count, and removes it again.
 */
package com.valnodor.dynamiwrap.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.data.local.db.AppLocalDataSource;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;
import com.valnodor.dynamiwrap.data.manager.PreferenceKeys;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeSavedModel;
import com.valnodor.dynamiwrap.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The repository the view models build (BaseViewModel), over the Room cache and the session prefs. */
@RunWith(RobolectricTestRunner.class)
public class DataManagerCacheTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DataSource repository = new DataManager(app, new ApiClient(app, AppConstants.AppConstants.getPrimaryUrl()),
            new PreferenceKeys(app), new AppLocalDataSource(app));

    @Test
    public void userRowTakesTheSessionFlagsAndGoesOnLogout() {
        // The three flags start false so the read-back below shows values coming from
        // saveSessionStatus, not from the insert.
        repository.insertUser(new UserDetails("C1", "Asha", "ABCDE1234F", "a@x.in", 9800000000L, false, false, false, "I"));
        // The assertions pin down the effect: the user reads back as investment-ready and
        // MFD-allowed, but not MFI-allowed.
        repository.saveSessionStatus("C1", true, false, true);
        UserDetails user = repository.findUserDetails("C1");
        assertEquals("ABCDE1234F", user.getPan());
        assertTrue(user.isInvestmentReady() && user.isMFDAllowed());
        assertFalse(user.isMFIAllowed());

        repository.clearUserData("C1");
        // loadUserById returns null rather than throwing once the row is gone.
        assertNull(repository.loadUserById("C1"));
    }

    @Test
    public void recentlyViewedSchemesAreKeptUntilDeleted() {
        SchemeSavedModel scheme = new SchemeSavedModel("S1", "INF000A01", "Alpha Equity Fund", 12.5, 0.1, 0.8, 14.0, 20.0, 5.0, 500, null, null, 0, 0);
        repository.insertScheme(scheme);
        // The count is boxed, so the cast selects the numeric assertEquals; a count of 1 relies on
        // the cache starting empty in each test.
        assertEquals(1, (int) repository.countRecentSchemes());
        assertEquals("Alpha Equity Fund", repository.getRecentlyViewList().get(0).getSchemeName());

        // The same instance that was inserted is passed to deleteScheme, which clears the list.
        repository.deleteScheme(scheme);
        assertTrue(repository.getRecentlyViewList().isEmpty());
    }
}
