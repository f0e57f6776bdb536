/*
 * Abstract binding for the main activity layout. It exposes the bottom navigation bar, its view
 * pager, the drawer layout, the drawer's expandable list and the navigation view as public final
 * fields. The constructor also receives an app version text view and a sign-out text view, but
 * only the five named views are stored, so callers cannot reach the other two through this
 * binding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class MainActivityBinding extends androidx.databinding.ViewDataBinding {
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNavigation;
    public final com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager containerViewPager;
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;
    public final android.widget.ExpandableListView drawerList;
    public final com.google.android.material.navigation.NavigationView navigationView;
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.aurelhubert.ahbottomnavigation.AHBottomNavigation bottomNav
        , android.widget.TextView appVersTv
        , com.aurelhubert.ahbottomnavigation.AHBottomNavigationViewPager bottomPager
        , androidx.drawerlayout.widget.DrawerLayout drawerLayout
        , android.widget.ExpandableListView drawerList
        , com.google.android.material.navigation.NavigationView navigationView
        , android.widget.TextView signOutTv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is set once from the subclass's argument; the pager argument becomes
        // containerViewPager.
        this.bottomNavigation = bottomNav;
        this.containerViewPager = bottomPager;
        this.drawerLayout = drawerLayout;
        this.drawerList = drawerList;
        this.navigationView = navigationView;
    }

}
