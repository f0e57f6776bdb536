/*
 * Toolbar screen that shows the activity_financial_advisor layout and wires up two contact actions
 * through ToastUtils. The call button dials the support_call number, and the email text opens an
 * email to support_mail. Views are fetched through findCachedView, a small cache kept per
 * activity.
 */
package com.valnodor.dynamiwrap.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.ContactBaseBinding;
import com.valnodor.dynamiwrap.navigation.ToastUtils;

import java.util.HashMap;

public final class FinancialAdvisorActivity extends ToolbarActivity<ContactBaseBinding, AdvisorViewModel> {
    public AdvisorViewModel viewModel;
    private ViewModelFactory<?> viewModelFactory;

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_financial_advisor;
    }

    @Override
    public AdvisorViewModel createViewModel() {
        // ViewModelProviders keeps one AdvisorViewModel for this activity across configuration
        // changes. The result is also stored in the public viewModel field.
        ViewModel model = ViewModelProviders.of(this, viewModelFactory).get(AdvisorViewModel.class);
        viewModel = (AdvisorViewModel) model;
        return viewModel;
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.fin_advisor);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ((Button) findCachedView(ViewIds.callBtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The number is read from resources at click time, not when the listener is
                // created.
                ToastUtils.dialNumber(FinancialAdvisorActivity.this, FinancialAdvisorActivity.this.getString(R.string.support_call));
            }
        });
        ((TextView) findCachedView(ViewIds.emailTv)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ToastUtils.sendEmail(FinancialAdvisorActivity.this, FinancialAdvisorActivity.this.getString(R.string.support_mail));
            }
        });
    }

    private HashMap _$_findViewCache;

    /**
     * Looks an id up once and keeps the view in a map created on first use. A failed lookup is
     * stored as null, so a later call with that id searches again instead of reusing the miss.
     */
    public View findCachedView(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
