/*
 * Data-binding holder for the account deletion survey screen: a RecyclerView of questions and a
 * next button inside a button layout, plus an AccountDeleteSurveyViewModel. The model is set
 * through the abstract setViewModel and read back from mViewModel by getViewModel. Instances come
 * only from the static inflate and bind methods. These all reach ViewDataBinding with
 * R.layout.fragment_account_delete_survey and use DataBindingUtil.getDefaultComponent() as the component when none is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.accountDelete.AccountDeleteSurveyViewModel;

public abstract class FragmentAccountDeleteSurveyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final RecyclerView questionList;

  /**
   * Null until setViewModel stores a model; getViewModel exposes exactly this field.
   */
  @Bindable
  public AccountDeleteSurveyViewModel mViewModel;

  public FragmentAccountDeleteSurveyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout buttonLayout, MaterialButton nextButton,
      RecyclerView questionList) {
    // _localFieldCount is handed to ViewDataBinding unchanged. The views are stored as given, so
    // argument order must match the fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.nextButton = nextButton;
    this.questionList = questionList;
  }

  /**
   * Implemented outside this class. An implementation must assign mViewModel for getViewModel to
   * return the new model.
   */
  public abstract void setViewModel(@Nullable AccountDeleteSurveyViewModel viewModel);

  @Nullable
  public AccountDeleteSurveyViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAccountDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component and no parent, so the binding's root starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so nothing is attached here.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_account_delete_survey, null, false, component);
  }

  @NonNull
  public static FragmentAccountDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountDeleteSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflater adds the view to root. A null root leaves it detached
    // whatever the flag says.
    return ViewDataBinding.<FragmentAccountDeleteSurveyBinding>inflateInternal(inflater, R.layout.fragment_account_delete_survey, root, attachToRoot, component);
  }

  public static FragmentAccountDeleteSurveyBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountDeleteSurveyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID keys the library's lookup of this binding. The cast assumes view was inflated
    // from fragment_account_delete_survey.
    return (FragmentAccountDeleteSurveyBinding) bind(component, view, R.layout.fragment_account_delete_survey);
  }
}
