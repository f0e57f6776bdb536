/*
 * Abstract data-binding base for a settings screen. A subclass maps the inflated widgets onto the
 * long constructor parameter list and implements setUserProfile, which stores a UserDetails for
 * its own binding step to read. The client name and primary email views are public fields, so
 * callers can reach them directly.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.valnodor.dynamiwrap.data.local.db.UserDetails;

public abstract class BaseSettingsBinding extends ViewDataBinding {

    // Widgets
    @NonNull
    public final TextView clientNameTv;
    @NonNull
    public final TextView prmryEmailTv;
    // variables
    protected UserDetails mUserProfile;

    /**
     * Each widget is passed by position, so this parameter order must match the argument order
     * used in SettingsBinding.
     */
    protected BaseSettingsBinding(@NonNull Object bindingComponent, @NonNull View root, int localFieldCount,
                                  @NonNull RelativeLayout accountRl,
                                  @NonNull TextView accountStatusTv,
                                  @NonNull Button addFundTv,
                                  @NonNull ImageView addPhotoTv,
                                  @NonNull RelativeLayout changePwdRl,
                                  @NonNull TextView clientNameTv,
                                  @NonNull TextView prmryEmailTv,
                                  @NonNull SwitchCompat fingerSwitchBtn,
                                  @NonNull RelativeLayout instaPayRl,
                                  @NonNull ImageView ivBack,
                                  @NonNull TextView lblListItem,
                                  @NonNull ScrollView menuItemSv,
                                  @NonNull RelativeLayout notificationRl,
                                  @NonNull SwitchCompat notificationSwitchBtn,
                                  @NonNull RelativeLayout setFingerPrintRl,
                                  @NonNull LinearLayout topProfileLL,
                                  @NonNull TextView tradetv,
                                  @NonNull TextView tradingBalanceTv,
                                  @NonNull ImageView userPhotoIv) {
        super(bindingComponent, root, localFieldCount);
        this.clientNameTv = clientNameTv;
        this.prmryEmailTv = prmryEmailTv;
    }

    public abstract void setUserProfile(@Nullable UserDetails userProfile);

    /**
     * Alias that forwards straight to setUserProfile, so calling either name stores the profile
     * and schedules the same rebind.
     */
    public void setUser(@Nullable UserDetails user) {
        setUserProfile(user);
    }

}
