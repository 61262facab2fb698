/*
 * Abstract binding for the login screen. It exposes the inputs, both form layouts, the code
 * button, the code ImageView, the top bar and the LoginVM variable. The Impl passes each view from
 * its mapped array and implements setVm; this class only stores the views and returns the vm.
 */
package com.ralrovik.playertv.tv.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrovik.playertv.tv.view.TopBarView;
import com.ralrovik.playertv.tv.vm.login.LoginVM;

/**
 * Typed holder for R.layout.activity_login: the password login form, the register form (hidden at
 * first) and the WeChat QR code.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * btnCode is public and also carries the send-code click; it comes from slot 3, the only public
   * view here without an entry in the Impl's id table.
   */
  @NonNull
  public final TextView btnCode;

  @NonNull
  public final EditText etLoginPhone;

  @NonNull
  public final EditText etLoginPwd;

  @NonNull
  public final EditText etRegisterCode;

  @NonNull
  public final EditText etRegisterPhone;

  @NonNull
  public final EditText etRegisterPwd;

  @NonNull
  public final EditText etRegisterRepwd;

  @NonNull
  public final ImageView ivCode;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout registerLayout;

  @NonNull
  public final TopBarView topBar;

  @Bindable
  protected LoginVM mVm;

  /**
   * Parameter order is alphabetical by field, not by slot; for example etRegisterCode receives
   * bindings[11] and etRegisterPhone bindings[10]. Both are EditText, so swapping them here would
   * still compile and would exchange the two inputs.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCode, EditText etLoginPhone, EditText etLoginPwd, EditText etRegisterCode,
      EditText etRegisterPhone, EditText etRegisterPwd, EditText etRegisterRepwd, ImageView ivCode,
      LinearLayout loginLayout, LinearLayout registerLayout, TopBarView topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCode = btnCode;
    this.etLoginPhone = etLoginPhone;
    this.etLoginPwd = etLoginPwd;
    this.etRegisterCode = etRegisterCode;
    this.etRegisterPhone = etRegisterPhone;
    this.etRegisterPwd = etRegisterPwd;
    this.etRegisterRepwd = etRegisterRepwd;
    this.ivCode = ivCode;
    this.loginLayout = loginLayout;
    this.registerLayout = registerLayout;
    this.topBar = topBar;
  }

  public abstract void setVm(@Nullable LoginVM vm);

  @Nullable
  public LoginVM getVm() {
    return mVm;
  }
}
