/*
 * Abstract data-binding base for one scanner list row holding a description, an image and a name.
 * Its static inflate methods build the concrete binding from the adapter_scanner_list_item layout
 * through the data-binding framework.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.R;

public abstract class ScannerListItemBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final TextView scannerDescription;
    @NonNull
    public final ImageView scannerImage;
    @NonNull
    public final TextView scannername;

    protected ScannerListItemBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                     @NonNull TextView scannerDescriptionTv,
                                     @NonNull ImageView scannerIv,
                                     @NonNull TextView scannerNameTv) {
        super(bindingComponent, root, localFieldCount);
        // The argument order is description, image, name, so a subclass must pass the views in
        // that order.
        this.scannerDescription = scannerDescriptionTv;
        this.scannerImage = scannerIv;
        this.scannername = scannerNameTv;
    }

    // Data Binding Methods
    @NonNull
    public static ScannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component from DataBindingUtil, then delegates to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ScannerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The framework picks the binding class mapped to this layout. The cast throws
        // ClassCastException if that class does not extend ScannerListItemBinding.
        return (ScannerListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_scanner_list_item, root, attachToRoot, bindingComponent);
    }

}
