/*
 * Activity tied to the activity_video_view layout through BaseActivity, which supplies the binding
 * this class reads in onCreate.
 */
package com.valnodor.dynamiwrap;

import android.os.Bundle;

import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.binding.VideoBinding;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsViewModel;
import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;

public final class VideoViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must set up the binding first, because getBinding is read right after.
        super.onCreate(savedInstanceState);

        // The cast only succeeds when the base binding comes from the video layout; a null binding
        // makes the next check throw.
        VideoBinding videoBinding = (VideoBinding) getBinding();
        Intrinsics.checkExpressionValueIsNotNull(videoBinding, "viewDataBinding");
    }

    @Override
    public int getBindingVariable() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

    @Override
    public int getLayoutId() {
        // BaseActivity inflates this layout, which decides the binding type cast in onCreate.
        return R.layout.activity_video_view;
    }

    @Override
    public BaseViewModel createViewModel() {
        createNfoViewModel();
        throw null;
    }

    public NfoFundsViewModel createNfoViewModel() {
        throw new NotImplementedError("An operation is not implemented: Not yet implemented");
    }

}
