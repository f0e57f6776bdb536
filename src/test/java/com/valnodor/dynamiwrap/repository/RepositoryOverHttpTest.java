/*
 * Runs the repository over Retrofit against a BrokerServer started before each test and shut down
 * after it. Each test gets a fresh server and a repository built on the app's primary URL. The
 * test pushes a CMS response through ApiCallback's onNext and checks that it starts LoginActivity
 * without reporting success or an error. It then passes an HTTP 404 to onError and checks the
 * generic server-error message.
 */
package com.valnodor.dynamiwrap.repository;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.valnodor.dynamiwrap.datamodel.remote.CMSResponseModel;
import com.valnodor.dynamiwrap.network.ApiCallback;
import com.valnodor.dynamiwrap.ui.login.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.data.local.db.AppLocalDataSource;
import com.valnodor.dynamiwrap.data.manager.PreferenceKeys;
import com.valnodor.dynamiwrap.network.ApiClient;
import com.valnodor.dynamiwrap.stubserver.BrokerServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The repositories BaseViewModel builds, over Retrofit, against the local broker stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryOverHttpTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BrokerServer server = new BrokerServer();
    private DataSource funds;

    @Before
    public void start() throws Exception {
        server.start();
        // The server is started before the repository is built, so the client is created only once
        // the server is running.
        funds = repository(AppConstants.AppConstants.getPrimaryUrl());
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
        // Clearing the dynamiwrap.server system property after shutdown keeps it from carrying
        // into later tests in the same JVM.
        System.clearProperty("dynamiwrap.server");
    }

    private DataSource repository(String url) {
        return new DataManager(app, new ApiClient(app, url), new PreferenceKeys(app), new AppLocalDataSource(app));
    }

    @Test
    public void apiCallbackSendsAnExpiredSessionToLoginAndNamesServerErrors() {
        List<String> shown = new ArrayList<>();
        // The callback records "success" or each error message, so the final list shows exactly
        // which of its hooks fired.
        ApiCallback<CMSResponseModel> callback = new ApiCallback<CMSResponseModel>() {
            @Override public void onSuccess(CMSResponseModel models) { shown.add("success"); }
            @Override public void onComplete() { }
            @Override public void showError(String msg) { shown.add(msg); }
        };
        // blockingFirst waits for the first emitted response and hands it to onNext directly, with
        // no subscription in between.
        callback.onNext(funds.getCmsContent(AppConstants.getPrimaryFieldsetAlias()).blockingFirst());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The error response is built with a null media type and an empty body, so only the 404
        // status is available to onError.
        callback.onError(new HttpException(Response.error(404, ResponseBody.create(null, ""))));
        // A single-element list proves that onNext added nothing and only the 404 produced a
        // message.
        assertEquals(Collections.singletonList("Server exception, please try again later"), shown);
    }
}
