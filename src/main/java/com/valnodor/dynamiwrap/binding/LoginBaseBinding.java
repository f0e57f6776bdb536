/*
 * Abstract base for the login form binding. Its constructor takes every view the form maps,
 * including the input rows, OTP fields, the login, next and resend buttons, the social login
 * buttons and the included notify-view binding. Of these it keeps only the included binding,
 * exposed as notifyView and registered as a child so the subclass can invalidate and execute it
 * along with its own work.
 */
package com.valnodor.dynamiwrap.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;

public abstract class LoginBaseBinding extends ViewDataBinding {
  @NonNull
  public final SelectedItemBinding notifyView;

  protected LoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button bottomLogin,
      Button bottomNext, Button centerNext, RelativeLayout emailRl, Button fbLogin, Button gLogin, TextView headerText,
      AppCompatEditText inputEt, Button mBottomLogin, Button mBottomNextE, Button mBottomNextO, AppCompatEditText mEmailEtv,
      AppCompatEditText mOtpEtv, Button mResendOtp, AppCompatEditText mobileEtv, RelativeLayout mobileRl,
      SelectedItemBinding notifyView, AppCompatEditText otpEtv, Button resendOtp, LinearLayout socialLogins,
      TextView verifiedTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifyView = notifyView;
    setContainedBinding(this.notifyView);
  }
}
