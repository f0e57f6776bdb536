package com.valnodor.dynamiwrap.ui.payment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.navigation.AppUtils;
import com.valnodor.dynamiwrap.navigation.Navigator;
import com.valnodor.dynamiwrap.network.Status;
import com.valnodor.dynamiwrap.ui.placeorder.PlaceOrderViewModel;
import com.valnodor.dynamiwrap.ui.transactions.TransactionActivity;

/**
 * The payment gateway for a placed order: the broker's billing page for the feed order id, shown in a
 * web view; its return page carries the order on to the order book, and leaving it hands the result (101)
 * back to the bank list.
 */
public final class PayWebActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web_activity);
        final WebView webView = findViewById(R.id.webView);
        final ProgressBar progressBar = findViewById(R.id.payProgressBar);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
                if (url != null && url.contains("result=")) { // the gateway's return page: the order goes on to the order book
                    Navigator.startActivityWithBundle(PayWebActivity.this, TransactionActivity.class, new Bundle());
                    finish();
                }
            }
        });
        PlaceOrderViewModel viewModel = ViewModelProviders.of(this).get(PlaceOrderViewModel.class);
        viewModel.getBillingResult().observe(this, resource -> {
            if (resource.status == Status.SUCCESS && resource.data != null && resource.data.getStatus()) {
                webView.loadDataWithBaseURL(null, resource.data.getHtmlPage(), "text/html", "UTF-8", null);
            } else {
                progressBar.setVisibility(View.GONE);
                AppUtils.showMessage(this, resource.data != null && resource.data.getMsg() != null ? resource.data.getMsg() : resource.message);
            }
        });
        viewModel.fetchBillingDetails(getIntent().getStringExtra(AppConstants.INSTANCE.getFeedOrderIdKey()));
    }

    @Override
    public void onBackPressed() {
        setResult(101);
        super.onBackPressed();
    }
}
