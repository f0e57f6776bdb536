package com.valnodor.dynamiwrap;

import android.os.Bundle;

import com.valnodor.dynamiwrap.base.BaseActivity;
import com.valnodor.dynamiwrap.base.BaseViewModel;
import com.valnodor.dynamiwrap.binding.VideoBinding;
import com.valnodor.dynamiwrap.ui.nfo.NfoFundsViewModel;
import h.n.b.f_2;

public final class VideoViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        VideoBinding videoBinding = (VideoBinding) getBinding();
        f_2.a(videoBinding, "viewDataBinding");
    }

    @Override
    public int getBindingVariable() {
        throw new h.c_2("An operation is not implemented: Not yet implemented");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_view;
    }

    @Override
    public BaseViewModel createViewModel() {
        createNfoViewModel();
        throw null;
    }

    public NfoFundsViewModel createNfoViewModel() {
        throw new h.c_2("An operation is not implemented: Not yet implemented");
    }

}
