/*
 * Holds typed references to the phone number login screen's widgets and a bindable slot for its
 * view model. The widgets are a country code spinner, phone and password text areas with error
 * texts, a password visibility button, a find password link, a submit button, a scroll view and a
 * toolbar. Every static factory passes the same layout id to the data-binding library and casts
 * the result to this type. The concrete subclass implements setViewModel; getViewModel returns the
 * last stored model, or null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.PhoneNumbLoginViewModel;
import to.valreza.android.component.TextArea;

public abstract class FragmentPhoneNumbLoginBinding
  extends ViewDataBinding
{
  /**
   * Null until setViewModel in a subclass stores a model; read directly by getViewModel.
   */
  @Bindable
  protected PhoneNumbLoginViewModel viewModel;
  @NonNull
  public final Spinner countryCodeSpinner;
  @NonNull
  public final TextView errorTextForPasswordField;
  @NonNull
  public final TextView errorTextForPhoneNumbField;
  @NonNull
  public final TextView findPasswordButton;
  @NonNull
  public final TextArea passwordField;
  @NonNull
  public final MaterialButton passwordVisibilityButton;
  @NonNull
  public final TextArea phoneNumbField;
  @NonNull
  public final ScrollView scroll;
  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Widgets are assigned in argument order, and several arguments share a type: three TextViews,
   * two TextAreas and two MaterialButtons. Passing, say, the two TextAreas swapped would compile
   * yet make passwordField refer to the phone number field.
   */
  public FragmentPhoneNumbLoginBinding(Object paramObject, View paramView, int paramInt, Spinner paramSpinner, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextArea paramTextArea1, MaterialButton paramMaterialButton1, TextArea paramTextArea2, ScrollView paramScrollView, MaterialButton paramMaterialButton2, Toolbar paramToolbar)
  {
    super(paramObject, paramView, paramInt);
    this.countryCodeSpinner = paramSpinner;
    this.errorTextForPasswordField = paramTextView1;
    this.errorTextForPhoneNumbField = paramTextView2;
    this.findPasswordButton = paramTextView3;
    this.passwordField = paramTextArea1;
    this.passwordVisibilityButton = paramMaterialButton1;
    this.phoneNumbField = paramTextArea2;
    this.scroll = paramScrollView;
    this.submitButton = paramMaterialButton2;
    this.toolbar = paramToolbar;
  }
  
  /**
   * Uses the default component; the view must be the root of the login layout for the cast to
   * succeed.
   */
  public static FragmentPhoneNumbLoginBinding bindView(@NonNull View paramView)
  {
    return bindViewWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentPhoneNumbLoginBinding bindViewWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The component may be null, and the cast holds only when the library maps this layout id to
    // this class.
    return (FragmentPhoneNumbLoginBinding)bind(paramObject, paramView, R.layout.fragment_phone_numb_login);
  }
  
  @NonNull
  public static FragmentPhoneNumbLoginBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Delegates with the default component, inflating with no parent and no attach.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentPhoneNumbLoginBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // The parent is used for layout parameters, and the boolean decides whether the new root is
    // added to it.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentPhoneNumbLoginBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (FragmentPhoneNumbLoginBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_phone_numb_login, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static FragmentPhoneNumbLoginBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // Null parent and false: the returned root is detached and has no container layout parameters.
    return (FragmentPhoneNumbLoginBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_phone_numb_login, null, false, paramObject);
  }
  
  @Nullable
  public PhoneNumbLoginViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * Abstract, so the concrete binding controls how a new model reaches the fields and buttons.
   */
  public abstract void setViewModel(@Nullable PhoneNumbLoginViewModel paramPhoneNumbLoginViewModel);
}
