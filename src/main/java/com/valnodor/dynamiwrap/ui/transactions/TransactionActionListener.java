package com.valnodor.dynamiwrap.ui.transactions;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.datamodel.remote.SIPOrderBookModel;

/** An action on an order-book row (cancel or restart a SIP). */
public interface TransactionActionListener {

    void onItemAction(AppConstants.SipAction type, SIPOrderBookModel.Data model, int position);
}
