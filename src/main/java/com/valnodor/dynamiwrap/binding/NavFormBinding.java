/*
 * Abstract base binding for a NAV form screen with OTP, PAN, gender, business-nature and
 * bank-connection fields, plus an included toolbar, error panel and NAV item. The constructor
 * keeps the content layout as headerLayout and stores the three included bindings. It registers
 * each one with setContainedBinding, so this binding becomes their container. Subclasses implement
 * setData for a NAVDataModel.Data, which may be null.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.datamodel.remote.NAVDataModel;

public abstract class NavFormBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ImageFrameBinding toolBarLayout;
    @NonNull
    public final AbstractErrorBinding errorNoInternet;
    @NonNull
    public final AbstractNavBinding navItem;
    @Bindable
    protected NAVDataModel.Data data;

    protected NavFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView navArrowIv, TextView approveOTPText, Button approveOTP, RelativeLayout connectBankLayout, TextView editEmail,
            Spinner natureOfBusinessSpinner, TextView enableDigitalKYC, AbstractErrorBinding errorBinding, RelativeLayout fieldHelpLayout, Spinner genderSpinner, AbstractNavBinding navItem,
            EditText otpEmailET, TextView otpMobTV, TextView editMob, LinearLayout contentLayout, ImageFrameBinding toolBarLayout, Button generateReceiptTv, CheckBox generateReceipt,
            LinearLayout fieldPANLayout, LinearLayout fieldPANOTPLayout, CheckBox connectBank, EditText pannotBtn, TextView panverotpTV, TextView otpTimerTv, TextView otpMobilelabel, EditText otpmobileedit) {
        super(_bindingComponent, _root, _localFieldCount);
        // headerLayout takes the contentLayout argument, so both names refer to one LinearLayout.
        this.headerLayout = contentLayout;
        this.navItem = navItem;
        setContainedBinding(this.navItem);
        // errorNoInternet is filled from the errorBinding argument.
        this.errorNoInternet = errorBinding;
        setContainedBinding(this.errorNoInternet);
        this.toolBarLayout = toolBarLayout;
        setContainedBinding(this.toolBarLayout);
    }

    public abstract void setData(@Nullable NAVDataModel.Data data);

}
