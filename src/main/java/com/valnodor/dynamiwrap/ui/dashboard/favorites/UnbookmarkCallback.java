/*
 * Handles the result of an unbookmark request by only logging it. It starts no UI or data change.
 */
package com.valnodor.dynamiwrap.ui.dashboard.favorites;

import com.valnodor.dynamiwrap.datamodel.remote.DefaultResponseModel;
import com.valnodor.dynamiwrap.navigation.Logger;
import com.valnodor.dynamiwrap.network.ApiCallback;

import kotlin.jvm.internal.Intrinsics;

public final class UnbookmarkCallback extends ApiCallback<DefaultResponseModel> {
   /**
    * Package-private, so only classes in this package can create it.
    */
   UnbookmarkCallback() {
   }

   @Override
   public void onSuccess(DefaultResponseModel model) {
      Intrinsics.checkParameterIsNotNull(model, "model");
      Logger.logWarning("Unbookmarked!");
   }

   @Override
   public void showError(String msg) {
      Intrinsics.checkParameterIsNotNull(msg, "msg");
      Logger.logWarningDetail("onFailure!", msg);
   }

   @Override
   public void onComplete() {
   }
}
