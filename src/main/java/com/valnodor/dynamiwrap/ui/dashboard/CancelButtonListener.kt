/*
 * Dialog button listener that cancels its dialog, whichever button was pressed.
 */
package com.valnodor.dynamiwrap.ui.dashboard

import android.content.DialogInterface

internal object CancelButtonListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.cancel()
    }

}
