/*
 * Shows a user's payment mandates or a list of banks on one screen, reusing the same RecyclerView
 * and switching the surrounding views on and off. onCreate builds both adapters and the button and
 * spinner listeners, subscribes to four view-model streams (mandate list, bank list, update
 * result, delete result), then fetches the first list according to the page type in the intent. A
 * loaded mandate list is stored in mandateList and re-filtered whenever the spinner label changes.
 * Showing banks sets bankListShown, which makes back return to the mandates instead of leaving. A
 * row action calls update or delete, and each successful one triggers a fresh mandate fetch.
 */
package com.valnodor.dynamiwrap.ui.instapay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.valnodor.dynamiwrap.AnalyticsTracker;
import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.base.ToolbarActivity;
import com.valnodor.dynamiwrap.binding.MandateBaseBinding;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;
import com.valnodor.dynamiwrap.datamodel.remote.ClientMandateModel;
import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.network.Resource;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InstaPayActivity extends ToolbarActivity<MandateBaseBinding, InstapayViewModel> implements MandateActionListener {

    /**
     * Passed to ViewModelProviders in createViewModel to build the InstapayViewModel.
     */
    private ViewModelFactory<?> viewModelFactory;
    /**
     * Assigned in createViewModel. Each reader below throws Kotlin's
     * UninitializedPropertyAccessException if it is still null, so createViewModel must have run
     * before setupViews and the observers.
     */
    public InstapayViewModel mandateViewModel;

    /**
     * Starts as MANDATE and is replaced by the intent extra in refreshForPageType. onBackPressed
     * reads it to decide whether back returns to the mandate list.
     */
    private AppConstants.PageType pageType = AppConstants.PageType.MANDATE;

    /**
     * Both adapters are built in setupViews with empty lists. The observers swap them in and out
     * of the single mandateRv RecyclerView.
     */
    public MandateListAdapter mandateAdapter;
    public com.valnodor.dynamiwrap.ui.instapay.BankListAdapter bankAdapter;

    /**
     * Holds the full, unfiltered list from the last successful non-empty mandate response.
     * filterMandates does nothing while it is null or empty.
     */
    public List<ClientMandateModel.Data> mandateList;
    /**
     * The order is relied on: getFilteredMandates and filterMandates compare labels by index 0 to
     * 3, and the spinner passes the chosen label back. For example, choosing "Biller" (index 2)
     * returns the biller bucket.
     */
    private final String[] filterOptions = new String[]{"All", "e-NACH", "Biller", "Email"};
    /**
     * Set true once a non-empty bank list is displayed, and cleared when onBackPressed returns to
     * the mandates.
     */
    private boolean bankListShown;

    /**
     * Reads the page type from the launching intent. A missing extra keeps the current pageType,
     * which is MANDATE on first run. It runs last in onCreate, after every observer is registered.
     */
    private final void refreshForPageType() {
        AppConstants.PageType pt;
        Intent intent = getIntent();
        pt = (AppConstants.PageType) intent.getSerializableExtra(AppConstants.INSTANCE.getPageTypeExtraKey());
        if (pt == null) {
            pt = pageType;
        }

        pageType = pt;
        // The spinner is hidden again by whichever list observer receives the result.
        showProgressBar();
        // BANK_LIST fetches banks and hides the filter spinner and add-mandate button (8 is
        // View.GONE). Any other type fetches mandates and shows the add button (0 is
        // View.VISIBLE).
        if (AppConstants.PageType.BANK_LIST == pageType) {
            mandateViewModel.fetchBanks();
            Spinner spinner = (Spinner) getViewById(ViewIds.filterSpinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
            spinner.setVisibility(8);
            Button addMandateButton = (Button) getViewById(ViewIds.setAddMandateBtn);
            Intrinsics.checkExpressionValueIsNotNull(addMandateButton, "setAddMandateBtn");
            addMandateButton.setVisibility(8);
        } else {
            InstapayViewModel viewModel = mandateViewModel;
            if (viewModel != null) {
                viewModel.fetchMandates();
                Button addMandateButton = (Button) getViewById(ViewIds.setAddMandateBtn);
                Intrinsics.checkExpressionValueIsNotNull(addMandateButton, "setAddMandateBtn");
                addMandateButton.setVisibility(0);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                throw null;
            }
        }
    }

    /**
     * Creates both adapters and wires the buttons, the toolbar back button and the filter spinner.
     * This must run before the observers call bindViews or setupBinding, because those throw while
     * the adapters are null.
     */
    private final void setupViews() {
        ArrayList<ClientMandateModel.Data> listData = new ArrayList<>();
        InstapayViewModel viewModel = mandateViewModel;
        if (viewModel != null) {

            // The first argument is this activity, which implements MandateActionListener; its
            // onMandateAction handles update and delete requests for mandate rows.
            mandateAdapter = new MandateListAdapter(this, listData, viewModel);
            ArrayList<ClientBankModel.Data> bankData = new ArrayList<>();
            // The bank origin value from AppConstants is handed to the bank adapter together with
            // the shared view model.
            String origin = AppConstants.INSTANCE.getBankOrigin();
            InstapayViewModel bankViewModel = mandateViewModel;
            if (bankViewModel != null) {

                bankAdapter = new BankListAdapter(bankData, origin, bankViewModel);
                ((Button) getViewById(ViewIds.setInstaBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        showProgressBar();
                        getMandateViewModel().fetchBanks();
                    }
                });

                ((Button) getViewById(ViewIds.setAddMandateBtn)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                        Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                        errorText.setVisibility(8);
                        showProgressBar();
                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                        recyclerView.setVisibility(8);
                        if (getMandateViewModel() != null) {
                            getMandateViewModel().fetchBanks();
                        }

                    }
                });

                // backButton comes from the base toolbar activity and is wired only when present.
                // Routing it through onBackPressed makes the toolbar arrow follow the same
                // bank-to-mandates rule as the system back key.
                if (this.backButton != null) {
                    this.backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            onBackPressed();
                        }
                    });
                }

                Spinner spinner = (Spinner) getViewById(ViewIds.filterSpinner);
                Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
                // Labels come straight from filterOptions, so the selected item's text is one of
                // the four strings that filterMandates compares against.
                spinner.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_item, filterOptions));
                spinner = (Spinner) getViewById(ViewIds.filterSpinner);
                Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
                // Each selection re-filters the stored list by its label text. Before any mandates
                // are loaded, filterMandates returns without doing anything.
                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");

                        Object item = adapterView.getItemAtPosition(position);
                        // A null item at the selected position is ignored, leaving the current
                        // list unchanged.
                        if (item != null) {
                            filterMandates(item.toString());

                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {
                        Intrinsics.checkParameterIsNotNull(adapterView, "adapterView");
                    }
                });

            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
            throw null;
        }
    }

    /**
     * Hides the whole main container and shows the error layout in its place.
     */
    private final void showErrorView() {
        RelativeLayout container = (RelativeLayout) getViewById(ViewIds.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        container.setVisibility(8);
        View errorLayout = getViewById(ViewIds.errorLayout);
        Intrinsics.checkExpressionValueIsNotNull(errorLayout, "errorLayout");
        errorLayout.setVisibility(0);
    }

    /**
     * Hides the main container and shows the no-record layout with the no_bank message. It is
     * reached only from the bank-list observer, when the response message equals the
     * no_record_found string.
     */
    private final void showNoRecordView() {
        RelativeLayout container = (RelativeLayout) getViewById(ViewIds.container);
        Intrinsics.checkExpressionValueIsNotNull(container, "container");
        container.setVisibility(8);
        View noRecordLayout = getViewById(ViewIds.errorNoRecordLayout);
        Intrinsics.checkExpressionValueIsNotNull(noRecordLayout, "errorNoRecordLayout");
        TextView tagText = (TextView) noRecordLayout.findViewById(ViewIds.tagTv);
        Intrinsics.checkExpressionValueIsNotNull(tagText, "errorNoRecordLayout.tagTv");
        String message = this.getString(R.string.no_bank);
        tagText.setText(message);
        // getViewById returns the cached view, so this fetches the same layout object again before
        // making it visible.
        noRecordLayout = getViewById(ViewIds.errorNoRecordLayout);
        Intrinsics.checkExpressionValueIsNotNull(noRecordLayout, "errorNoRecordLayout");
        noRecordLayout.setVisibility(0);
    }

    /**
     * Shows the pay layout and the insta button, and hides the list and the add-mandate button. It
     * is used when a mandate response is empty or reports no record.
     */
    private final void showPayLayout() {
        LinearLayout payLayout = (LinearLayout) getViewById(ViewIds.setPayLL);
        Intrinsics.checkExpressionValueIsNotNull(payLayout, "setPayLL");
        payLayout.setVisibility(0);
        Button button = (Button) getViewById(ViewIds.setInstaBtn);
        Intrinsics.checkExpressionValueIsNotNull(button, "setInstaBtn");
        button.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
        recyclerView.setVisibility(8);
        button = (Button) getViewById(ViewIds.setAddMandateBtn);
        Intrinsics.checkExpressionValueIsNotNull(button, "setAddMandateBtn");
        button.setVisibility(8);
    }

    /**
     * These static helpers let the anonymous observers reach the private view switches through
     * InstaPayActivity.this.
     */
    public static final void handleErrorState(InstaPayActivity activity) {
        activity.showErrorView();
    }

    public static final void handleNoRecordState(InstaPayActivity activity) {
        activity.showNoRecordView();
    }

    public static final void handleEmptyMandates(InstaPayActivity activity) {
        activity.showPayLayout();
    }

    /**
     * Sorts every stored mandate in one pass into biller, email and e-NACH buckets, and also adds
     * every item to the "All" list whatever its type. It then returns the list whose label equals
     * type. An unknown label, or any exception, returns null; an exception is printed first. For
     * example, three mandates whose types match the biller value, the email value in a different
     * letter case, and nothing known give All 3, Biller 1, Email 1 and e-NACH 0.
     */
    private final List<ClientMandateModel.Data> getFilteredMandates(String type) {
        try {
            ArrayList<ClientMandateModel.Data> filteredList = new ArrayList<>();
            ArrayList<ClientMandateModel.Data> listBiller = new ArrayList<>();
            ArrayList<ClientMandateModel.Data> listEmail = new ArrayList<>();
            ArrayList<ClientMandateModel.Data> listEnach = new ArrayList<>();
            List<ClientMandateModel.Data> mandates = mandateList;
            // The throw happens inside the try block, so a null mandateList is caught below and
            // ends in a null result rather than a crash.
            if (mandates == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mandateList");
                throw null;
            }

            for (ClientMandateModel.Data data : mandates) {
                // StringsKt.equals with true ignores letter case. A type matching none of the
                // three values lands only in the "All" list.
                if (StringsKt.equals(AppConstants.MandateType.BILLER.getValue(), data.getMandateType(), true)) {
                    listBiller.add(data);
                } else if (StringsKt.equals(AppConstants.MandateType.EMAIL.getValue(), data.getMandateType(), true)) {
                    listEmail.add(data);
                } else if (StringsKt.equals(AppConstants.MandateType.E_NACH.getValue(), data.getMandateType(), true)) {
                    listEnach.add(data);
                }

                filteredList.add(data);
            }

            // Labels are compared with equals, so the text must match a filterOptions entry
            // exactly, including case.
            if (Intrinsics.areEqual(type, filterOptions[0])) {
                return filteredList;
            } else if (Intrinsics.areEqual(type, filterOptions[1])) {
                return listEnach;
            } else if (Intrinsics.areEqual(type, filterOptions[2])) {
                return listBiller;
            } else if (Intrinsics.areEqual(type, filterOptions[3])) {
                return listEmail;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns the bank adapter built in setupViews, or throws UninitializedPropertyAccessException
     * if setupViews has not run.
     */
    public final com.valnodor.dynamiwrap.ui.instapay.BankListAdapter setupBinding() {
        com.valnodor.dynamiwrap.ui.instapay.BankListAdapter adapter = this.bankAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bankAdapter");
            throw null;
        }
    }

    /**
     * Returns the mandate adapter built in setupViews, or throws
     * UninitializedPropertyAccessException if setupViews has not run.
     */
    public final MandateListAdapter bindViews() {
        MandateListAdapter adapter = this.mandateAdapter;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mandateAdapter");
            throw null;
        }
    }

    /**
     * Never returns null: a missing view model throws instead.
     */
    public final InstapayViewModel getMandateViewModel() {
        InstapayViewModel viewModel = mandateViewModel;
        if (viewModel != null) {
            return viewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
            throw null;
        }
    }

    @Override
    public void onMandateAction(AppConstants.MandateAction type, Object model, int position) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(model, "model");
        InstapayViewModel viewModel;
        ClientMandateModel.Data data = (ClientMandateModel.Data) model;
        switch (type) {
            // Sends the mandate id and order type to updateMandate. A null in either throws before
            // the call. No progress bar is shown here; the update observer shows one when it
            // starts the reload.
            case DEFAULT:
                viewModel = mandateViewModel;
                if (viewModel != null) {
                    String mandateId = data.getMandateId();
                    if (mandateId == null) {
                        Intrinsics.throwNpe();
                    }

                    String orderType = data.getOrderType();
                    if (orderType == null) {
                        Intrinsics.throwNpe();
                    }

                    viewModel.updateMandate(mandateId, orderType);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                    throw null;
                }
                break;
            // Shows the progress bar, then deletes by mandate id together with the row position.
            // The delete observer keeps the bar up through the reload that follows.
            case DELETE:
                this.showProgressBar();
                viewModel = mandateViewModel;
                if (viewModel != null) {
                    String mandateId = data.getMandateId();
                    if (mandateId == null) {
                        Intrinsics.throwNpe();
                    }

                    viewModel.deleteMandate(mandateId, position);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                    throw null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rejects null, since Kotlin's checkParameterIsNotNull throws. The list is stored as given,
     * and every later filter reads from it.
     */
    public final void setMandateList(List<ClientMandateModel.Data> aList) {
        Intrinsics.checkParameterIsNotNull(aList, "<set-?>");
        this.mandateList = aList;
    }

    public final void setBankListShown(boolean visible) {
        this.bankListShown = visible;
    }

    /**
     * Re-renders the list for one filter label. For each of the four labels, an empty or null
     * result shows that label's "No … Registered Yet!" text and hides the list. Otherwise the
     * result goes into the mandate adapter, the list is shown and the text hidden. For example,
     * "Email" with no email mandates shows "No Email Mandate Registered Yet!". Nothing happens
     * while mandateList is null or empty.
     */
    public final void filterMandates(String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        List<ClientMandateModel.Data> mandates = mandateList;
        if (mandates != null && !mandates.isEmpty()) {
            List<ClientMandateModel.Data> filteredList = getFilteredMandates(type);
            boolean isEmpty;
            MandateListAdapter adapter;
            if (Intrinsics.areEqual(type, filterOptions[0])) {
                if (filteredList != null && !filteredList.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (isEmpty) {
                    TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setVisibility(0);
                    errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setText("No Mandate Registered Yet!");
                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                    recyclerView.setVisibility(8);
                } else {
                    adapter = this.mandateAdapter;
                    if (adapter != null) {
                        adapter.setMandates(filteredList);
                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                        recyclerView.setVisibility(0);
                        TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                        Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                        errorText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mandateAdapter");
                        throw null;
                    }
                }
            } else if (Intrinsics.areEqual(type, filterOptions[1])) {
                if (filteredList != null && !filteredList.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (isEmpty) {
                    TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setVisibility(0);
                    errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setText("No e-NACH Mandate Registered Yet!");
                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                    recyclerView.setVisibility(8);
                } else {
                    adapter = this.mandateAdapter;
                    if (adapter != null) {
                        adapter.setMandates(filteredList);
                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                        recyclerView.setVisibility(0);
                        TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                        Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                        errorText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mandateAdapter");
                        throw null;
                    }
                }
            } else if (Intrinsics.areEqual(type, filterOptions[2])) {
                if (filteredList != null && !filteredList.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (isEmpty) {
                    TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setVisibility(0);
                    errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setText("No Biller Mandate Registered Yet!");
                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                    recyclerView.setVisibility(8);
                } else {
                    adapter = this.mandateAdapter;
                    if (adapter != null) {
                        adapter.setMandates(filteredList);
                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                        recyclerView.setVisibility(0);
                        TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                        Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                        errorText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mandateAdapter");
                        throw null;
                    }
                }
            } else if (Intrinsics.areEqual(type, filterOptions[3])) {
                if (filteredList != null && !filteredList.isEmpty()) {
                    isEmpty = false;
                } else {
                    isEmpty = true;
                }

                if (isEmpty) {
                    TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setVisibility(0);
                    errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                    Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                    errorText.setText("No Email Mandate Registered Yet!");
                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                    recyclerView.setVisibility(8);
                } else {
                    adapter = this.mandateAdapter;
                    if (adapter != null) {
                        adapter.setMandates(filteredList);
                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                        recyclerView.setVisibility(0);
                        TextView errorText = (TextView) getViewById(ViewIds.mandateErrorTv);
                        Intrinsics.checkExpressionValueIsNotNull(errorText, "mandateErrorTv");
                        errorText.setVisibility(8);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mandateAdapter");
                        throw null;
                    }
                }
            }

            // Runs after any label, including one that matches no branch, so the add-mandate
            // button ends up visible whenever there are stored mandates.
            Button addMandateButton = (Button) getViewById(ViewIds.setAddMandateBtn);
            Intrinsics.checkExpressionValueIsNotNull(addMandateButton, "setAddMandateBtn");
            addMandateButton.setVisibility(0);

            // Reports the raw label to analytics on each filter run, including the run made after
            // every mandate reload.
            AnalyticsTracker.instance.trackInstaPayFilter(type);
        }

    }

    /**
     * Cache from view id to view, filled lazily and never cleared in this class.
     */
    private HashMap viewCache;
    /**
     * Returns the cached view for the id, calling findViewById on a miss. A null result is stored
     * as null, so an id with no matching view is looked up again on every call.
     */
    public View getViewById(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }

        return view;
    }

    /**
     * When a bank list is showing on a screen opened for mandates, back reloads the mandates
     * instead of leaving. It shows the spinner, hides the list, pay layout and insta button, and
     * clears the flag. In every other case, including pages opened as BANK_LIST, the default back
     * behaviour runs.
     */
    @Override
    public void onBackPressed() {
        if (bankListShown && AppConstants.PageType.MANDATE == pageType) {
            showProgressBar();
            Spinner spinner = (Spinner) getViewById(ViewIds.filterSpinner);
            Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
            spinner.setVisibility(0);
            RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
            Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
            recyclerView.setVisibility(8);
            InstapayViewModel viewModel = mandateViewModel;
            if (viewModel != null) {
                viewModel.fetchMandates();
                LinearLayout payLayout = (LinearLayout) getViewById(ViewIds.setPayLL);
                Intrinsics.checkExpressionValueIsNotNull(payLayout, "setPayLL");
                payLayout.setVisibility(8);
                Button instaButton = (Button) getViewById(ViewIds.setInstaBtn);
                Intrinsics.checkExpressionValueIsNotNull(instaButton, "setInstaBtn");
                instaButton.setVisibility(8);
                bankListShown = false;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                throw null;
            }
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public String getToolbarTitle() {
        String title = this.getString(R.string.auto_pay);
        Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.auto_pay)");
        return title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setupViews();
        InstapayViewModel viewModel = mandateViewModel;
        if (viewModel != null) {
            // A successful response with status true and a non-empty list is shown through the
            // current filter. Status true with an empty list falls through to the pay layout. Any
            // other result shows the pay layout when its message equals no_record_found, and the
            // error view otherwise.
            viewModel.getMandateList().observe(this, new Observer<Resource<ClientMandateModel>>() {
                @Override
                public final void onChanged(Resource<ClientMandateModel> it) {
                    // Hides the bar shown by whichever fetch produced this result, whatever the
                    // outcome.
                    hideProgressBar();
                    if (it != null) {
                        // An empty mandate list leaves this block and shows the pay layout.
                        showPay: {
                            if (it.status == Status.SUCCESS) {
                                if (it.data == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (it.data.getStatus()) {
                                    if (!it.data.getData().isEmpty()) {
                                        RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                                        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                                        // Puts the mandate adapter back into the shared
                                        // RecyclerView, replacing the bank adapter if banks were
                                        // showing.
                                        recyclerView.setAdapter(bindViews());
                                        setMandateList(it.data.getData());
                                        Spinner spinner = (Spinner) getViewById(ViewIds.filterSpinner);
                                        Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
                                        // Re-applies the label currently selected in the spinner,
                                        // so reloads after an update or delete keep the user's
                                        // chosen filter.
                                        filterMandates(spinner.getSelectedItem().toString());
                                        LinearLayout payLayout = (LinearLayout) getViewById(ViewIds.setPayLL);
                                        Intrinsics.checkExpressionValueIsNotNull(payLayout, "setPayLL");
                                        payLayout.setVisibility(8);
                                        Button instaButton = (Button) getViewById(ViewIds.setInstaBtn);
                                        Intrinsics.checkExpressionValueIsNotNull(instaButton, "setInstaBtn");
                                        instaButton.setVisibility(8);
                                        return;
                                    }
                                    // Leaves the labelled block and jumps straight to
                                    // handleEmptyMandates below, which skips the message check.
                                    break showPay;
                                }
                            }

                            if (it.data == null) {
                                Intrinsics.throwNpe();
                            }

                            // Only a message equal to the no_record_found string is treated as "no
                            // mandates yet". Any other failure shows the error view.
                            if (!Intrinsics.areEqual(it.data.getMsg(), getString(R.string.no_record_found))) {
                                InstaPayActivity.handleErrorState(InstaPayActivity.this);
                                return;
                            }
                        }

                        InstaPayActivity.handleEmptyMandates(InstaPayActivity.this);
                    }

                }
            });
            viewModel = mandateViewModel;
            if (viewModel != null) {
                // Each bank response first hides the add-mandate button and the filter spinner,
                // whichever screen asked for it.
                viewModel.getBankList().observe(this, new Observer<Resource<ClientBankModel>>() {
                    @Override
                    public final void onChanged(Resource<ClientBankModel> it) {
                        Button addMandateButton = (Button) getViewById(ViewIds.setAddMandateBtn);
                        Intrinsics.checkExpressionValueIsNotNull(addMandateButton, "setAddMandateBtn");
                        addMandateButton.setVisibility(8);
                        Spinner spinner = (Spinner) getViewById(ViewIds.filterSpinner);
                        Intrinsics.checkExpressionValueIsNotNull(spinner, "filterSpinner");
                        spinner.setVisibility(8);
                        hideProgressBar();
                        // Status true with a non-empty list swaps the bank adapter into the shared
                        // RecyclerView and shows it. Status true with an empty list shows the pay
                        // layout. Any other result shows the no-record view when the message
                        // equals no_record_found, and the error view otherwise.
                        if (it != null && it.status == Status.SUCCESS) {
                            if (it.data == null) {
                                Intrinsics.throwNpe();
                            }

                            if (it.data.getStatus()) {
                                if (!it.data.getData().isEmpty()) {
                                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                                    recyclerView.setAdapter(setupBinding());
                                    // setupBinding returns the same adapter that was just
                                    // attached, so the banks land in the list on screen.
                                    setupBinding().setBanks(it.data.getData());
                                    LinearLayout payLayout = (LinearLayout) getViewById(ViewIds.setPayLL);
                                    Intrinsics.checkExpressionValueIsNotNull(payLayout, "setPayLL");
                                    payLayout.setVisibility(8);
                                    Button instaButton = (Button) getViewById(ViewIds.setInstaBtn);
                                    Intrinsics.checkExpressionValueIsNotNull(instaButton, "setInstaBtn");
                                    instaButton.setVisibility(8);

                                    RecyclerView bankList = (RecyclerView) getViewById(ViewIds.mandateRv);
                                    Intrinsics.checkExpressionValueIsNotNull(bankList, "mandateRv");
                                    bankList.setVisibility(0);
                                    // Marks banks as showing, so back reloads the mandates rather
                                    // than leaving when the page type is MANDATE.
                                    setBankListShown(true);
                                } else {
                                    LinearLayout payLayout = (LinearLayout) getViewById(ViewIds.setPayLL);
                                    Intrinsics.checkExpressionValueIsNotNull(payLayout, "setPayLL");
                                    payLayout.setVisibility(0);
                                    Button instaButton = (Button) getViewById(ViewIds.setInstaBtn);
                                    Intrinsics.checkExpressionValueIsNotNull(instaButton, "setInstaBtn");
                                    instaButton.setVisibility(0);
                                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                                    recyclerView.setVisibility(8);
                                }
                                return;
                            }
                        }

                        if (it.data == null) {
                            Intrinsics.throwNpe();
                        }

                        if (Intrinsics.areEqual(it.data.getMsg(), getString(R.string.no_record_found))) {
                            InstaPayActivity.handleNoRecordState(InstaPayActivity.this);
                        } else {
                            InstaPayActivity.handleErrorState(InstaPayActivity.this);
                        }

                    }
                });
                viewModel = mandateViewModel;
                if (viewModel != null) {
                    // On success with status true, hides the list and reloads mandates, leaving
                    // the progress bar for the mandate observer to hide. Any other result,
                    // including any status other than SUCCESS, hides the bar and shows the error
                    // view.
                    viewModel.getUpdateResult().observe(this, new Observer<Resource<DefaultResponseModel>>() {
                        @Override
                        public final void onChanged(Resource<DefaultResponseModel> res) {
                            if (res != null && res.status == Status.SUCCESS) {
                                if (res.data == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (res.data.getStatus()) {
                                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                                    recyclerView.setVisibility(8);
                                    showProgressBar();
                                    getMandateViewModel().fetchMandates();
                                    return;
                                }
                            }
                            hideProgressBar();
                            InstaPayActivity.handleErrorState(InstaPayActivity.this);

                        }
                    });
                    // Works the same way as the update observer, except that it does not show the
                    // progress bar again: the DELETE action already showed it before the request.
                    mandateViewModel.getDeleteResult().observe(this, new Observer<Resource<DefaultResponseModel>>() {
                        @Override
                        public final void onChanged(Resource<DefaultResponseModel> res) {
                            if (res != null && res.status == Status.SUCCESS) {
                                if (res.data == null) {
                                    Intrinsics.throwNpe();
                                }
                                if (res.data.getStatus()) {
                                    RecyclerView recyclerView = (RecyclerView) getViewById(ViewIds.mandateRv);
                                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "mandateRv");
                                    recyclerView.setVisibility(8);
                                    getMandateViewModel().fetchMandates();
                                    return;
                                }
                            }
                            hideProgressBar();
                            InstaPayActivity.handleErrorState(InstaPayActivity.this);
                        }
                    });
                    // Chooses between mandates and banks for the first fetch, now that every
                    // result stream has an observer.
                    this.refreshForPageType();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
            throw null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_insta_pay;
    }

    @Override
    public int getBindingVariable() {
        return 0;
    }

    @Override
    public InstapayViewModel createViewModel() {
        ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(InstapayViewModel.class);
        Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…PayViewModel::class.java)");

        mandateViewModel = (InstapayViewModel) viewModel;
        InstapayViewModel result = mandateViewModel;
        if (result != null) {
            return result;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mandateViewModel");
            throw null;
        }
    }
}
