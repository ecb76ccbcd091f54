/*
 * Exposes the views of the login screen layout and a bindable LoginViewModel. The layout has a
 * logo area, an app description, and a group of sign-in buttons for several providers, an email
 * login and a phone number login, with an "or" text. It also has a developer tools button and a
 * device info block holding a device id text. Instances come from inflate or bind, which all
 * resolve to the same login layout through the data binding library. The subclass's setViewModel
 * writes the view model, and getViewModel reads it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.auth.LoginViewModel;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton appleLoginButton;

  @NonNull
  public final MaterialButton devToolsButton;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ConstraintLayout deviceInfo;

  @NonNull
  public final MaterialButton emailLoginButton;

  @NonNull
  public final MaterialButton facebookLoginButton;

  @NonNull
  public final MaterialButton googleLoginButton;

  @NonNull
  public final LinearLayoutCompat loginButtonGroup;

  @NonNull
  public final TextView loginAppDesc;

  @NonNull
  public final AppCompatImageView loginAppLogo;

  @NonNull
  public final TextView loginOrText;

  @NonNull
  public final ConstraintLayout logoLayout;

  /**
   * Shows the server's login notice message.
   */
  @NonNull
  public final TextView loginNoticeText;

  /**
   * phoneNumbLoginButton and twitterLoginButton are plain Buttons, not MaterialButtons, so code
   * that treats every login button as a MaterialButton must handle these two apart.
   */
  @NonNull
  public final Button phoneNumbLoginButton;

  @NonNull
  public final Button twitterLoginButton;

  /**
   * Null until setViewModel stores a model; in this class only getViewModel reads it.
   */
  @Bindable
  protected LoginViewModel viewModel;

  /**
   * Fourteen views arrive in parameter order. Several share a type: five MaterialButtons, three
   * TextViews, two ConstraintLayouts and two Buttons. The compiler therefore cannot catch two
   * same-typed views passed in swapped positions.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton appleLoginButton, MaterialButton devToolsButton, TextView deviceId,
      ConstraintLayout deviceInfo, MaterialButton emailLoginButton,
      MaterialButton facebookLoginButton, MaterialButton googleLoginButton,
      LinearLayoutCompat loginButtonGroup, TextView loginAppDesc,
      AppCompatImageView loginAppLogo, TextView loginOrText, ConstraintLayout logoLayout,
      Button phoneNumbLoginButton, Button twitterLoginButton, TextView loginNoticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appleLoginButton = appleLoginButton;
    this.devToolsButton = devToolsButton;
    this.deviceId = deviceId;
    this.deviceInfo = deviceInfo;
    this.emailLoginButton = emailLoginButton;
    this.facebookLoginButton = facebookLoginButton;
    this.googleLoginButton = googleLoginButton;
    this.loginButtonGroup = loginButtonGroup;
    this.loginAppDesc = loginAppDesc;
    this.loginAppLogo = loginAppLogo;
    this.loginOrText = loginOrText;
    this.logoLayout = logoLayout;
    this.phoneNumbLoginButton = phoneNumbLoginButton;
    this.twitterLoginButton = twitterLoginButton;
    this.loginNoticeText = loginNoticeText;
  }

  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the two-argument overload with the default component, so the layout is inflated
    // detached and the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a root and attachToRoot false, the container provides layout parameters but does not
    // receive the view; fragments usually call it this way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no layout parameters from a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    // Attaches to a view already built from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library call returns the base binding type.
    return (LoginFragmentBinding)bind(component, view, R.layout.fragment_login);
  }
}
