/*
 * Declares the views a mandate-registration screen exposes and the bank record it binds, and
 * leaves the binding logic to a subclass through the abstract setBankData. The constructor keeps
 * five of the passed views as public fields and links the toolbar include to this binding. setData
 * is a second entry point that forwards to setBankData.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

public abstract class EnachRegisterMandateBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardll;

    @NonNull
    public final ProgressBar progressbar;

    /**
     * Written by the subclass's setBankData and read when bindings run.
     */
    protected ClientBankModel.Data mBankData;

    @NonNull
    public final ImageFrameBinding toolBarBinding;

    @NonNull
    public final TextView tvMendateMessage;

    @NonNull
    public final WebView webView;


    protected EnachRegisterMandateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          ImageView imageView, CardView cardView, LinearLayout linearLayout, ProgressBar progressBar, RelativeLayout relativeLayout, ImageFrameBinding imageFrameBinding,
                                          RelativeLayout topLL, TextView tvMendateMessage, View viewBar, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardll = cardView;
        this.progressbar = progressBar;
        this.toolBarBinding = imageFrameBinding;
        // Makes this binding the container of the include, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolBarBinding);
        this.tvMendateMessage = tvMendateMessage;
        this.webView = webView;
    }

    public abstract void setBankData(@Nullable ClientBankModel.Data bankData);

    /**
     * Forwards to the subclass's setBankData, which handles storing the record, setting the dirty
     * bit and scheduling the rebind.
     */
    public void setData(@Nullable ClientBankModel.Data bankData) {
        setBankData(bankData);
    }
}
