/*
 * Abstract base binding for a client bank-details screen with two vertical stepper items,
 * spinners, an IFSC EditText, a chip cloud of banks and an included toolbar binding. Subclasses
 * call the constructor with the mapped views. It keeps the content layout as rootLayout and the
 * included toolbar binding, and links that toolbar to this binding as its container. Data arrives
 * through the abstract setData, backed by the bindable data field.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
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

import com.valnodor.dynamiwrap.custom.chips.ChipCloud;
import com.valnodor.dynamiwrap.datamodel.remote.ClientBankModel;

import moe.feng.common.stepperview.VerticalStepperItemView;

public abstract class ClientBankBinding extends ViewDataBinding {
   @NonNull
    public final ImageFrameBinding toolBarLayout;

   @Bindable
    protected ClientBankModel.Data data;

    protected ClientBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView accountNumLabel,
            ChipCloud banks_flow,
            LinearLayout bankDetailsLayout,
            ImageView bankIconIV,
            Button bankNextBtn,
            Button bankPrevBtn,
            LinearLayout bankStepLayout,
            RelativeLayout contentLayout,
            TextView editBank,
            TextView editText6,
            ImageView editText7,
            EditText ifscTE,
            Button nextBtn1,
            Spinner spinner,
            Spinner spinner2,
            VerticalStepperItemView stepperView1,
            VerticalStepperItemView stepperView2,
            ImageFrameBinding toolBarLayout,
            RelativeLayout toolbarLayout,
            RelativeLayout toolbarLayout2,
            TextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is filled from the contentLayout argument, not from either of the toolbar
        // layouts.
        this.rootLayout = contentLayout;
        this.toolBarLayout = toolBarLayout;
        // Registers the included toolbar binding with this binding as its containing binding.
        setContainedBinding(this.toolBarLayout);
    }
    /**
     * Subclasses implement this to take a ClientBankModel.Data, which may be null.
     */
    public abstract void setData(@Nullable ClientBankModel.Data data);

    @NonNull
    public final RelativeLayout rootLayout;
}
