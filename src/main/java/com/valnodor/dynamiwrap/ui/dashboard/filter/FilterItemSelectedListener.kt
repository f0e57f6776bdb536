/*
 * Republishes each spinner selection on the default EventBus as an IndexHolder carrying the
 * selected index; clearing the selection posts nothing.
 */
package com.valnodor.dynamiwrap.ui.dashboard.filter

import android.view.View
import android.widget.AdapterView
import com.valnodor.dynamiwrap.ui.IndexHolder
import org.greenrobot.eventbus.EventBus

class FilterItemSelectedListener internal constructor() : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>, view: View?, index: Int, l: Long) {
        EventBus.getDefault().post(IndexHolder(index))
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {}
}
