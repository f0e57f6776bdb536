/*
 * Reuses the holdings sheet's four options and hands the chosen action to a ClickListener. It does
 * this through the inherited onOptionSelected callback, which newInstance points at the listener's
 * method.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio

import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.options.MoreOptionsBottomSheet

/** The portfolio card's "more" sheet: the holdings' MoreOptionsBottomSheet, answering a ClickListener. */
class FundMoreBottomSheet : MoreOptionsBottomSheet() {

    interface ClickListener {
        fun onOptionSelected(type: AppConstants.CardAction)
    }

    companion object {
        fun newInstance(listener: ClickListener): FundMoreBottomSheet {
            val sheet = FundMoreBottomSheet()
            sheet.onOptionSelected = listener::onOptionSelected
            return sheet
        }
    }
}
