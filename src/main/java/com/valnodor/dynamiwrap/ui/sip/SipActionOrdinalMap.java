/*
 * Indexed by SipAction.ordinal(): CANCEL_SIP maps to 1, RESTART_SIP to 2, and any other action
 * keeps the array's default 0.
 */
package com.valnodor.dynamiwrap.ui.sip;

import com.valnodor.dynamiwrap.SipAction;

// Maps SipAction ordinals to switch case indices
public final class SipActionOrdinalMap {
    public static final int[] $SwitchMap$com$valnodor$dynamiwrap$constants$SipAction = new int[SipAction.values().length];

    static {
        $SwitchMap$com$valnodor$dynamiwrap$constants$SipAction[SipAction.CANCEL_SIP.ordinal()] = 1;
        $SwitchMap$com$valnodor$dynamiwrap$constants$SipAction[SipAction.RESTART_SIP.ordinal()] = 2;
    }
}
