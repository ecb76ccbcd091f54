/*
 * Holds typed references to every view of the fragment_sign_up_data_form layout, plus a bindable
 * SignUpDataFormViewModel, and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. The views include agreement labels and check box containers,
 * gender buttons, the nickname input and the submit and back buttons. Every inflate and bind
 * overload ends in ViewDataBinding's inflateInternal or bind with this one layout id. When no
 * component is given, DataBindingUtil's default component is used. A concrete subclass implements
 * setViewModel and the actual binding logic.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.auth.SignUpDataFormViewModel;
import to.valreza.android.component.TextArea;

public abstract class SignUpDataFormBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView agreementLabelMarketing;

  @NonNull
  public final AppCompatTextView agreementLabelPrivacy;

  @NonNull
  public final AppCompatTextView agreementLabelSelectAll;

  @NonNull
  public final AppCompatTextView agreementLabelService;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout checkBoxLayoutMarketing;

  @NonNull
  public final FrameLayout checkBoxLayoutPrivacy;

  @NonNull
  public final FrameLayout checkBoxLayoutSelectAll;

  @NonNull
  public final FrameLayout checkBoxLayoutService;

  @NonNull
  public final AppCompatTextView errorTextForGenderLayout;

  @NonNull
  public final MaterialButton femaleButton;

  @NonNull
  public final AppCompatTextView genderLayoutTitle;

  @NonNull
  public final MaterialButton maleButton;

  @NonNull
  public final MaterialButton nicknameClearButton;

  @NonNull
  public final AppCompatTextView nicknameInfoText;

  @NonNull
  public final TextArea nicknameInput;

  @NonNull
  public final AppCompatTextView showDetailMarketing;

  @NonNull
  public final AppCompatTextView showDetailPrivacy;

  @NonNull
  public final AppCompatTextView showDetailService;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final ConstraintLayout toolbar;

  /**
   * Plain field read by getViewModel; assigning it directly schedules no rebind, because nothing
   * in this class reacts to the write.
   */
  @Bindable
  protected SignUpDataFormViewModel viewModel;

  /**
   * Receives views already located by the concrete subclass and stores each one once; the fields
   * are final, so the set of views is fixed for the life of the binding. _localFieldCount goes
   * straight to ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  public SignUpDataFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView agreementLabelMarketing, AppCompatTextView agreementLabelPrivacy,
      AppCompatTextView agreementLabelSelectAll, AppCompatTextView agreementLabelService,
      MaterialButton backButton, FrameLayout checkBoxLayoutMarketing,
      FrameLayout checkBoxLayoutPrivacy, FrameLayout checkBoxLayoutSelectAll,
      FrameLayout checkBoxLayoutService, AppCompatTextView errorTextForGenderLayout,
      MaterialButton femaleButton, AppCompatTextView genderLayoutTitle, MaterialButton maleButton,
      MaterialButton nicknameClearButton, AppCompatTextView nicknameInfoText,
      TextArea nicknameInput, AppCompatTextView showDetailMarketing,
      AppCompatTextView showDetailPrivacy, AppCompatTextView showDetailService,
      MaterialButton submitButton, ConstraintLayout toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementLabelMarketing = agreementLabelMarketing;
    this.agreementLabelPrivacy = agreementLabelPrivacy;
    this.agreementLabelSelectAll = agreementLabelSelectAll;
    this.agreementLabelService = agreementLabelService;
    this.backButton = backButton;
    this.checkBoxLayoutMarketing = checkBoxLayoutMarketing;
    this.checkBoxLayoutPrivacy = checkBoxLayoutPrivacy;
    this.checkBoxLayoutSelectAll = checkBoxLayoutSelectAll;
    this.checkBoxLayoutService = checkBoxLayoutService;
    this.errorTextForGenderLayout = errorTextForGenderLayout;
    this.femaleButton = femaleButton;
    this.genderLayoutTitle = genderLayoutTitle;
    this.maleButton = maleButton;
    this.nicknameClearButton = nicknameClearButton;
    this.nicknameInfoText = nicknameInfoText;
    this.nicknameInput = nicknameInput;
    this.showDetailMarketing = showDetailMarketing;
    this.showDetailPrivacy = showDetailPrivacy;
    this.showDetailService = showDetailService;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so each subclass decides how storing the view model marks bindings dirty and
   * requests a rebind; null is permitted by the annotation.
   */
  public abstract void setViewModel(@androidx.annotation.Nullable SignUpDataFormViewModel viewModel);

  @androidx.annotation.Nullable
  public SignUpDataFormViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Inflates with no parent: it delegates with the default component to the two-argument overload,
   * which passes a null root and attachToRoot false.
   */
  @NonNull
  public static SignUpDataFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static SignUpDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignUpDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // The layout id is fixed here, so every overload yields a binding for
    // fragment_sign_up_data_form whatever component is passed.
    return ViewDataBinding.<SignUpDataFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_data_form, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignUpDataFormBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SignUpDataFormBinding>inflateInternal(inflater, R.layout.fragment_sign_up_data_form, null, false, component);
  }

  /**
   * Creates no views; it wraps a view that was already inflated from this layout.
   */
  public static SignUpDataFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpDataFormBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast trusts the view to be the root of fragment_sign_up_data_form.
    return (SignUpDataFormBinding)bind(component, view, R.layout.fragment_sign_up_data_form);
  }
}
