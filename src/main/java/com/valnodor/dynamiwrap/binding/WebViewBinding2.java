/*
 * Abstract binding base for a page layout with a loading LinearLayout, a ProgressBar and a
 * WebView, extended by PaymentWebViewBinding.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding2 extends ViewDataBinding {

    protected WebViewBinding2(Object bindingComponent, View root, int localFieldCount, LinearLayout loadingLL, ProgressBar payProgressBar, WebView webView) {
        super(bindingComponent, root, localFieldCount);
    }
}
