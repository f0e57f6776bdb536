/*
 * Shows four tappable rows in a bottom sheet and passes the chosen card action to a callback that
 * newInstance sets. The callback is held only in memory, so onCreate closes any sheet built
 * without it. A tap dismisses the sheet before the callback runs.
 */
package com.valnodor.dynamiwrap.ui.dashboard.portfolio.options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valnodor.dynamiwrap.AppConstants
import com.valnodor.dynamiwrap.R
import com.valnodor.dynamiwrap.datamodel.remote.UnitHoldingModel
import com.valnodor.dynamiwrap.ui.dashboard.portfolio.DashboardCallbacks

/** A holding card's "more" sheet: Redeem, SWP, Switch or STP; the chosen one is ordered by the card's screen. */
open class MoreOptionsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Null until newInstance sets it, and it is not saved with the fragment's state.
     */
    var onOptionSelected: ((AppConstants.CardAction) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // restored (a rotation, a restored process) without its card: it closes, and the card's "more" opens it again
        if (onOptionSelected == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val options = LinearLayout(context)
        options.orientation = LinearLayout.VERTICAL
        // mapOf keeps insertion order, so the rows read Redeem, SWP, Switch, STP from top to
        // bottom.
        mapOf(R.string.redeem to AppConstants.CardAction.REDEEM, R.string.swp to AppConstants.CardAction.SWP,
            R.string.switch_sip to AppConstants.CardAction.SWITCH, R.string.stp to AppConstants.CardAction.STP)
            .forEach { (title, action) ->
                val option = inflater.inflate(R.layout.spinner_item, options, false) as TextView
                option.setText(title)
                option.setOnClickListener {
                    // The sheet starts closing before the order flow begins, so it is not left
                    // open behind whatever the callback shows.
                    dismiss()
                    onOptionSelected?.invoke(action)
                }
                options.addView(option)
            }
        return options
    }

    companion object {
        fun newInstance(holding: UnitHoldingModel.Data, callbacks: DashboardCallbacks): MoreOptionsBottomSheet {
            val sheet = MoreOptionsBottomSheet()
            // The lambda captures the holding and the callbacks, and neither is put in the
            // arguments, so a sheet the system rebuilds cannot get them back.
            sheet.onOptionSelected = { callbacks.placeOrder(it, holding, 0) }
            return sheet
        }
    }
}
