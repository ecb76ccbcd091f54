/*
 * Holds typed references to the free plan design screen's widgets: two radio buttons, a fee field,
 * a count field with their units and icon, a submit button and a toolbar. It also has a bindable
 * slot for the plan design view model. The static factories all go through the data-binding
 * library with the same layout id, and each casts the result to this type. The concrete subclass
 * implements setViewModel; getViewModel returns the stored model, or null before one is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.membership.management.MembershipFreePlanDesignViewModel;

public abstract class FragmentMembershipFreePlanDesignBinding
  extends ViewDataBinding
{
  /**
   * Null until a subclass's setViewModel assigns it, and getViewModel returns it as is.
   */
  @Bindable
  protected MembershipFreePlanDesignViewModel viewModel;
  @NonNull
  public final AppCompatRadioButton freeMessageRadio;
  @NonNull
  public final LinearLayoutCompat messageSettingTitle;
  @NonNull
  public final EditText paidMessageFee;
  @NonNull
  public final AppCompatImageView paidMessageFeeIcon;
  @NonNull
  public final TextView paidMessageFeeUnit;
  @NonNull
  public final AppCompatRadioButton paidMessageRadio;
  @NonNull
  public final EditText serviceMessageCount;
  @NonNull
  public final TextView serviceMessageCountUnit;
  @NonNull
  public final MaterialButton submitButton;
  @NonNull
  public final Toolbar toolbar;
  
  /**
   * Widgets are assigned by position, so callers must keep the order freeMessageRadio,
   * messageSettingTitle, paidMessageFee, paidMessageFeeIcon, paidMessageFeeUnit, paidMessageRadio,
   * serviceMessageCount, serviceMessageCountUnit, submitButton, toolbar. The two radio buttons,
   * the two EditTexts and the two TextViews share types, so swapping either pair still compiles
   * but binds the wrong widget.
   */
  public FragmentMembershipFreePlanDesignBinding(Object paramObject, View paramView, int paramInt, AppCompatRadioButton paramAppCompatRadioButton1, LinearLayoutCompat paramLinearLayoutCompat, EditText paramEditText1, AppCompatImageView paramAppCompatImageView, TextView paramTextView1, AppCompatRadioButton paramAppCompatRadioButton2, EditText paramEditText2, TextView paramTextView2, MaterialButton paramMaterialButton, Toolbar paramToolbar)
  {
    super(paramObject, paramView, paramInt);
    this.freeMessageRadio = paramAppCompatRadioButton1;
    this.messageSettingTitle = paramLinearLayoutCompat;
    this.paidMessageFee = paramEditText1;
    this.paidMessageFeeIcon = paramAppCompatImageView;
    this.paidMessageFeeUnit = paramTextView1;
    this.paidMessageRadio = paramAppCompatRadioButton2;
    this.serviceMessageCount = paramEditText2;
    this.serviceMessageCountUnit = paramTextView2;
    this.submitButton = paramMaterialButton;
    this.toolbar = paramToolbar;
  }
  
  /**
   * Binds an already inflated view with the default component; the view must be this layout's root
   * for the cast to hold.
   */
  public static FragmentMembershipFreePlanDesignBinding bindView(@NonNull View paramView)
  {
    return bindViewWithComponent(paramView, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FragmentMembershipFreePlanDesignBinding bindViewWithComponent(@NonNull View paramView, @Nullable Object paramObject)
  {
    // The component may be null; the cast relies on the library mapping this layout id to this
    // class.
    return (FragmentMembershipFreePlanDesignBinding)bind(paramObject, paramView, R.layout.fragment_membership_free_plan_design);
  }
  
  @NonNull
  public static FragmentMembershipFreePlanDesignBinding inflate(@NonNull LayoutInflater paramLayoutInflater)
  {
    // Routes through the component overload, which inflates with a null parent and no attach.
    return inflate(paramLayoutInflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FragmentMembershipFreePlanDesignBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean)
  {
    // The parent provides layout parameters, and the boolean controls whether the root is added to
    // it.
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FragmentMembershipFreePlanDesignBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable ViewGroup paramViewGroup, boolean paramBoolean, @Nullable Object paramObject)
  {
    return (FragmentMembershipFreePlanDesignBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_membership_free_plan_design, paramViewGroup, paramBoolean, paramObject);
  }
  
  @Deprecated
  @NonNull
  public static FragmentMembershipFreePlanDesignBinding inflate(@NonNull LayoutInflater paramLayoutInflater, @Nullable Object paramObject)
  {
    // A null parent and false mean the root is returned detached, without container layout
    // parameters.
    return (FragmentMembershipFreePlanDesignBinding)inflateInternal(paramLayoutInflater, R.layout.fragment_membership_free_plan_design, null, false, paramObject);
  }
  
  @Nullable
  public MembershipFreePlanDesignViewModel getViewModel()
  {
    return this.viewModel;
  }
  
  /**
   * Left abstract so the concrete binding decides how a new model updates these widgets.
   */
  public abstract void setViewModel(@Nullable MembershipFreePlanDesignViewModel paramMembershipFreePlanDesignViewModel);
}
