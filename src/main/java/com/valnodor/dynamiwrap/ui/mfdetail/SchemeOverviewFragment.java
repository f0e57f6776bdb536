/*
 * Shows a scheme overview by binding SchemeDetailModel data into the fragment_scheme_overview
 * layout. onViewCreated stores the base class binding, and the public bindDetail pushes
 * detail.getData() into it; a call made before the view exists does nothing. createViewModel gets
 * a SchemeDetailViewModel through ViewModelProviders.
 */
package com.valnodor.dynamiwrap.ui.mfdetail;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.valnodor.dynamiwrap.R;
import com.valnodor.dynamiwrap.base.BaseFragment;
import com.valnodor.dynamiwrap.binding.AbstractSchemeDetailBinding;
import com.valnodor.dynamiwrap.datamodel.remote.SchemeDetailModel;
import com.valnodor.dynamiwrap.ui.ViewModelFactory;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SchemeOverviewFragment extends BaseFragment<AbstractSchemeDetailBinding, SchemeDetailViewModel> {
  private ViewModelFactory<?> viewModelFactory;
  private SchemeDetailViewModel detailViewModel;
  private AbstractSchemeDetailBinding binding;
  /**
   * Cleared in onDestroyView together with the view.
   */
  private HashMap viewCache;
  
  public void clearViewCache() {
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    binding = getBinding();
  }
  /**
   * Binds only when onViewCreated has already stored the binding. Each later call replaces the
   * bound data with the new model.
   */
  public final void bindDetail(SchemeDetailModel detail) {
    Intrinsics.checkParameterIsNotNull(detail, "detail");
    if(binding != null){
      if(binding == null){
        Intrinsics.throwNpe();
      }
      binding.setData(detail.getData());
    }
  }

  @Override
  public int getBindingVariable() {
    return 0;
  }
  

  @Override
  public int getLayoutId() {
    return R.layout.fragment_scheme_overview;
  }

  @Override
  public SchemeDetailViewModel createViewModel() {
    // Using this fragment as the owner ties the ViewModel to the fragment's lifetime, so it
    // survives configuration changes and is separate from any instance owned by the activity.
    ViewModel viewModel = ViewModelProviders.of(this, viewModelFactory).get(SchemeDetailViewModel.class);
    Intrinsics.checkExpressionValueIsNotNull(viewModel, "ViewModelProviders.of(th…ailViewModel::class.java)");
    detailViewModel = (SchemeDetailViewModel) viewModel;
    return detailViewModel;
  }
}
