/*
 * Lists the accounts carried in the launching intent as single-choice rows and returns the one
 * picked. onCreate reads the LoginVerifyResponseModel extra and shows its data list through
 * AccountAdapter. The proceed button refuses to go on until a row is chosen, then finishes with
 * code 102 and that account's Data under the login data key. The choice lives in selectedPosition,
 * which the adapter reads when binding and writes on a tap.
 */
package com.valnodor.dynamiwrap.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.BR;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.binding.AccountListBinding;
import com.valnodor.dynamiwrap.binding.LinkAccountItemBinding;
import com.valnodor.dynamiwrap.datamodel.remote.LoginVerifyResponseModel;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import java.util.List;

/**
 * The accounts linked to one e-mail id or mobile number: the user picks one, and the sign-in screen
 * goes on with it (result code 102, the picked account under {@code AppConstants.loginDataKey()}).
 */
public class LinkAccountActivity extends BaseActivity<AccountListBinding, LoginViewModel> {

    /**
     * The result code the caller checks to know that an account was picked.
     */
    private static final int LINK_ACCOUNT_RESULT = 102;

    ViewModelFactory viewModelFactory;
    private List<LoginVerifyResponseModel.Data> accounts;
    /**
     * Index into accounts of the chosen row; -1 means nothing is chosen yet, which the proceed
     * button refuses.
     */
    private int selectedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginVerifyResponseModel loginData = getIntent().getParcelableExtra(AppConstants.Companion.loginDataKey());
        // The adapter reads this list directly, so it must be set before the adapter is attached
        // below.
        accounts = loginData.getData();

        ((TextView) findViewById(R.id.toolbarTitle)).setText("Select Account");
        RecyclerView recyclerView = findViewById(R.id.accountRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AccountAdapter());

        Button linkBtn = findViewById(R.id.linkBtn);
        linkBtn.setText("Proceed");
        linkBtn.setOnClickListener(view -> {
            if (selectedPosition < 0) {
                AppUtils.showInfoSnackbar(this, "Please select an account");
                return;
            }
            Intent intent = new Intent();
            // Only the single chosen account goes back, not the whole list.
            intent.putExtra(AppConstants.Companion.loginDataKey(), accounts.get(selectedPosition));
            setResult(LINK_ACCOUNT_RESULT, intent);
            finish();
        });
    }

    @Override
    public int getBindingVariable() {
        // the account list has no variable
        return BR._all;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activit_link_accnt;
    }

    @Override
    public LoginViewModel createViewModel() {
        return ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel.class);
    }

    private class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountHolder> {

        @NonNull
        @Override
        public AccountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AccountHolder(LinkAccountItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AccountHolder holder, int position) {
            holder.binding.setLoginData(accounts.get(position));
            holder.binding.executePendingBindings();
            // Every bind sets the radio from selectedPosition, so a recycled row never keeps
            // another row's check mark.
            holder.binding.radioButton.setChecked(position == selectedPosition);
            // The holder's position is read when the click happens, not captured at bind time, so
            // a shifted row still reports where it is now.
            holder.binding.radioButton.setOnClickListener(view -> select(holder.getAdapterPosition()));
            holder.binding.getRoot().setOnClickListener(view -> select(holder.getAdapterPosition()));
        }

        private void select(int position) {
            selectedPosition = position;
            // Rebinding every row clears the old check: picking row 2 after row 0 sets
            // selectedPosition to 2, and row 0 redraws unchecked.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list shows no rows instead of failing.
            return accounts == null ? 0 : accounts.size();
        }

        class AccountHolder extends RecyclerView.ViewHolder {
            final LinkAccountItemBinding binding;

            AccountHolder(LinkAccountItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
