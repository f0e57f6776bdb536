package com.valnodor.dynamiwrap.ui.transactions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.ui.dashboard.filter.TransactionFragment;

/**
 * Transactions: one holding's transaction history when the portfolio hands over a holding, else the
 * order book (where a placed or failed order lands).
 */
public final class TransactionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        Fragment fragment = extras.containsKey(AppConstants.INSTANCE.getHOLDING_DATA())
                ? TransactionHistoryFragment.factory.newInstance(extras)
                : TransactionFragment.Companion.newInstance(extras.getString(AppConstants.INSTANCE.getBSE_TOKEN_NO(), ""));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
