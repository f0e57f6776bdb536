/*
 * Callback taking a mandate action, an untyped data object and a list position.
 */
package com.valnodor.dynamiwrap.ui.instapay;

import com.valnodor.dynamiwrap.AppConstants;

public interface MandateActionListener {
    void onMandateAction(AppConstants.MandateAction action, Object data, int position);
}
