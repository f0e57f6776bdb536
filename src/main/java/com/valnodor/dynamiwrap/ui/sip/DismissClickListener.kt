/*
 * Dialog button handler that closes the dialog it was clicked in, whichever button was pressed.
 */
package com.valnodor.dynamiwrap.ui.sip

import android.content.DialogInterface

internal object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.dismiss()
    }
}
