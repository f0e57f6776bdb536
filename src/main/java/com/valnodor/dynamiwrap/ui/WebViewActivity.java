/*
 * Shows a web page inside a WebView. onCreate sets the layout and calls configureWebView, which
 * sets up the settings, the toolbar back button and a client that swaps a progress bar with the
 * page. onCreate then applies the URL and title from the launching intent's extras. Links followed
 * inside the page open in the same WebView. Views come from findCachedView, which caches lookups
 * by id.
 */
package com.valnodor.dynamiwrap.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valnodor.dynamiwrap.AppConstants;
import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.ViewIds;
import com.valnodor.dynamiwrap.navigation.Logger;

import java.util.HashMap;

public final class WebViewActivity extends AppCompatActivity {
    private final void configureWebView() {
        WebView webView = (WebView) findCachedView(ViewIds.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSaveFormData(false);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(false);
        settings.setDomStorageEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLoadsImagesAutomatically(true);
        View findCachedView = findCachedView(ViewIds.webToolbar);
        ((ImageView) findCachedView.findViewById(ViewIds.backButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        View findCachedView2 = findCachedView(ViewIds.webToolbar);
        ImageView imageView = (ImageView) findCachedView2.findViewById(ViewIds.searchIv);
        // 8 is View.GONE, so the toolbar's search icon is hidden and takes no space on this
        // screen.
        imageView.setVisibility(8);
        WebView webView2 = (WebView) findCachedView(ViewIds.webView);
        webView2.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String str) {
                ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.webProgressBar);
                progressBar.setVisibility(8);
                WebView webView2 = (WebView) findCachedView(ViewIds.webView);
                // 0 is View.VISIBLE. When loading ends, the spinner is hidden and the page is
                // shown, the reverse of onPageStarted.
                webView2.setVisibility(0);
                super.onPageFinished(webView, str);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                ProgressBar progressBar = (ProgressBar) findCachedView(ViewIds.webProgressBar);
                progressBar.setVisibility(0);
                WebView webView2 = (WebView) findCachedView(ViewIds.webView);
                // Each navigation, including those started from shouldOverrideUrlLoading, hides
                // the page behind the progress bar until onPageFinished runs.
                webView2.setVisibility(8);
                super.onPageStarted(webView, str, bitmap);
            }

            @Override
            public void onReceivedError(WebView webView, int i, String str, String str2) {
                // Only the description is logged; the error code and failing URL are not used.
                Logger.logErrorDetail("", "Error: " + str);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                webView.loadUrl(str);
                // Loading the URL here and returning true keeps each link inside this WebView
                // instead of handing it to another app.
                return true;
            }
        });
    }

    private HashMap _$_findViewCache;

    /**
     * Caches views by id in a map created on first use. A failed lookup is stored as null, so the
     * next call with that id searches again.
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

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before configureWebView, because findCachedView resolves ids
        // against it; an earlier lookup would find nothing.
        setContentView(R.layout.activity_web_view);
        configureWebView();
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // With no extras, nothing is loaded and the title stays unset. With extras but a missing
        // key, getString returns null for that value.
        if (extras != null) {
            String string = extras.getString(AppConstants.Companion.getWebUrlKey());
            String string2 = extras.getString(AppConstants.Companion.getWebTitleKey());
            View findCachedView = findCachedView(ViewIds.webToolbar);
            TextView textView = (TextView) findCachedView.findViewById(ViewIds.toolbarTitle);
            textView.setText(string2);
            ((WebView) findCachedView(ViewIds.webView)).loadUrl(string);
        }
    }
}
