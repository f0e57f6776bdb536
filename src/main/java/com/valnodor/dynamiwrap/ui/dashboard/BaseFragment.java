package com.valnodor.dynamiwrap.ui.dashboard;

import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.base.BaseViewModel;

/**
 * Base of the dashboard's tab fragments (Portfolio, Orders, Favourites): the app's base fragment
 * plus the dashboard hosting the tab and the tab's title (given on attach, or overridden).
 */
public abstract class BaseFragment<T extends ViewDataBinding, V extends BaseViewModel>
        extends com.valnodor.dynamiwrap.base.BaseFragment<T, V> {

    private DashboardHost dashboardHost;
    private String title = "";

    protected void attachDashboardHost(DashboardHost host, String title) {
        this.dashboardHost = host;
        this.title = title;
    }

    protected void setHostAndTitle(DashboardHost host, String title) {
        attachDashboardHost(host, title);
    }

    public DashboardHost getDashboardHost() {
        return dashboardHost;
    }

    public String getTitle() {
        return title;
    }

    public void hideProgressBar() {
        dismissProgressDialog();
    }
}
