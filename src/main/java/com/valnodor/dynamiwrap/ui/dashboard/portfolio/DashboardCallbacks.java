package com.valnodor.dynamiwrap.ui.dashboard.portfolio;

import com.valnodor.dynamiwrap.AppConstants;

/** Places the order a holding card (or its "more" sheet) asks for. */
public interface DashboardCallbacks {

    void placeOrder(AppConstants.CardAction type, Object model, int pos);
}
