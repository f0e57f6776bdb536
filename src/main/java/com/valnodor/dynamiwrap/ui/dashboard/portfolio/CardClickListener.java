package com.valnodor.dynamiwrap.ui.dashboard.portfolio;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel;

/**
 * A tap on a holding card: the action, the card's holding and its position. The unit-holding cards
 * call onOrderAction, the portfolio cards onCardClick; each screen overrides the one its cards call.
 */
public interface CardClickListener {

    default void onOrderAction(AppConstants.CardAction action, UnitHoldingModel.Data holding, int position) {
        onCardClick(action, holding, position);
    }

    default void onCardClick(AppConstants.CardAction action, Object holding, int position) {
    }
}
