/*
 * Abstract binding for the web view screen. It keeps the included tool bar binding as a public
 * field and registers it with setContainedBinding so the base class treats it as a child of this
 * binding; the progress bar and web view arguments are not stored.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;

public abstract class WebViewBinding extends androidx.databinding.ViewDataBinding {
    public final ImageFrameBinding toolBarLayout;
    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar webProgressBar
        , ImageFrameBinding toolBarLayout
        , android.webkit.WebView webView
    ) {

        super(_bindingComponent, _root, _localFieldCount);
        this.toolBarLayout = toolBarLayout;
        setContainedBinding(toolBarLayout);
    }

}
