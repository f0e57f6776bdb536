/*
 * Binds the settings screen to a UserDetails profile. setUserProfile can be reached directly,
 * through setUser, or through setVariable with id 4; it stores the profile, raises dirty bit 1 and
 * requests a rebind. executeBindings then writes the client name, primary email, primary mobile
 * and pan value into four text views when bit 1 or the invalidateAll bit 2 is set. The other
 * widgets are located and handed to the base class.
 */
package com.valnodor.dynamiwrap.binding;

import android.util.SparseIntArray;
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.data.local.db.UserDetails;

public class SettingsBinding extends BaseSettingsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 21 are located by id. Slots 0 to 4 (root, client name, email, mobile, pan)
        // have no id entry and are filled from the layout's binding tags, which gives the 22 slots
        // passed to mapBindings.
        sViewsWithIds.put(R.id.topProfileLL, 5);
        sViewsWithIds.put(R.id.userPhotoIv, 6);
        sViewsWithIds.put(R.id.addPhotoTv, 7);
        sViewsWithIds.put(R.id.accountStatusTv, 8);
        sViewsWithIds.put(R.id.ivBack, 9);
        sViewsWithIds.put(R.id.menuItemSv, 10);
        sViewsWithIds.put(R.id.instaPayRl, 11);
        sViewsWithIds.put(R.id.lblListItem, 12);
        sViewsWithIds.put(R.id.accountRl, 13);
        sViewsWithIds.put(R.id.tradetv, 14);
        sViewsWithIds.put(R.id.tradingBalanceTv, 15);
        sViewsWithIds.put(R.id.addFundTv, 16);
        sViewsWithIds.put(R.id.changePwdRl, 17);
        sViewsWithIds.put(R.id.setFingerPrintRl, 18);
        sViewsWithIds.put(R.id.fingerSwitchBtn, 19);
        sViewsWithIds.put(R.id.notificationRl, 20);
        sViewsWithIds.put(R.id.notificationSwitchBtn, 21);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView prmryMobTv;
    @NonNull
    private final TextView panTv;

    // General Variables
    private long mDirtyFlags = -1;

    public SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, so the slot numbers jump
        // around; for example, the first argument is slot 13, the account row.
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[13],
                (TextView) bindings[8],
                (Button) bindings[16],
                (ImageView) bindings[7],
                (RelativeLayout) bindings[17],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (SwitchCompat) bindings[19],
                (RelativeLayout) bindings[11],
                (ImageView) bindings[9],
                (TextView) bindings[12],
                (ScrollView) bindings[10],
                (RelativeLayout) bindings[20],
                (SwitchCompat) bindings[21],
                (RelativeLayout) bindings[18],
                (LinearLayout) bindings[5],
                (TextView) bindings[14],
                (TextView) bindings[15],
                (ImageView) bindings[6]
        );
        // The two text views that the base class keeps are cleared through its fields; the mobile
        // and pan views stay private to this class.
        clientNameTv.setTag(null);
        prmryEmailTv.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        prmryMobTv = (TextView) bindings[3];
        prmryMobTv.setTag(null);
        panTv = (TextView) bindings[4];
        panTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @Nullable
        UserDetails userProfile = mUserProfile;
        // These locals reuse the view field names but hold strings; the views themselves are
        // reached through this. below.
        java.lang.Long prmryMob = 0L;
        java.lang.String clientNameTv = "";
        java.lang.String panTv = "";
        java.lang.String prmryEmailTv = "";
        java.lang.String prmryMobTv = "";
        // Mask 3 covers bit 1 (new profile) and bit 2 (full invalidation). For example, right
        // after construction the flags are 2, and 2 & 3 = 2, so the texts are written even before
        // a profile is set.
        long changedFlags = dirtyFlags & 3 ;

        if ( changedFlags != 0 ) {
            prmryEmailTv = userProfile != null ? userProfile.getPrmryEmail() : null ;
            prmryMob = userProfile != null ? userProfile.getPrmryMob() : null ;
            panTv = userProfile != null ? userProfile.getPan() : null ;
            clientNameTv = userProfile != null ? userProfile.getClientName() : null ;

            // String concatenation turns the number into text, so 9876543210 becomes "9876543210".
            // A null profile or a null number becomes the text "null".
            prmryMobTv = "" + prmryMob;
        }

        if ( changedFlags != 0 ) {
            TextViewBindingAdapter.setText(this.clientNameTv, clientNameTv);
            TextViewBindingAdapter.setText(this.prmryEmailTv, prmryEmailTv);
            TextViewBindingAdapter.setText(this.prmryMobTv, prmryMobTv);
            TextViewBindingAdapter.setText(this.panTv, panTv);
        }

    }

    @Override
    public void setUserProfile(@Nullable UserDetails userProfile) {
        this.mUserProfile = userProfile;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        // 4 is the variable id that setVariable checks for the profile.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of another type under id 4 throws ClassCastException; any other id returns
        // false.
        if ( 4 == variableId ) {
            setUserProfile((UserDetails) variable);

            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
