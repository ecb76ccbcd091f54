/*
 * Declares the view fields and variables of the form for switching to a celeb account, plus static
 * entry points that inflate or bind R.layout.fragment_switch_to_celeb_data_form. The constructor
 * only stores the views it is handed. Binding expressions, dirty tracking and the setters for
 * formViewModel and formHandler are left to the concrete subclass. The inflate and bind helpers
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their deprecated
 * overloads, which create the binding through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebDataFormViewModel;
import to.valreza.android.ui.myPage.switchToCeleb.SwitchToCelebViewModel;

public abstract class SwitchToCelebDataFormBinding extends ViewDataBinding {

  @NonNull
  public final View agencyDivider;

  @NonNull
  public final EditText agencyEditText;

  @NonNull
  public final TextView agencyTitle;

  @NonNull
  public final TextView agencyValidationText;

  @NonNull
  public final TextView birthdayEditText;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final Button maleButton;

  @NonNull
  public final Button femaleButton;

  @NonNull
  public final TextView genderValidateText;

  /**
   * Filled from the constructor's linearLayout2 parameter.
   */
  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView isSexualContentIncludedTitle;

  @NonNull
  public final AppCompatRadioButton isSexualContentIncludedYesButton;

  @NonNull
  public final AppCompatRadioButton isSexualContentIncludedNoButton;

  @NonNull
  public final View nicknameDivider;

  @NonNull
  public final EditText nicknameEditText;

  @NonNull
  public final TextView nicknameRestrictionText;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView nicknameValidationText;

  /**
   * Filled from the constructor's nextBtn parameter.
   */
  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView redStarText;

  @NonNull
  public final ConstraintLayout genderButtonContainer;

  @NonNull
  public final TextView seeAllText;

  @NonNull
  public final TextView termsAcceptDesc;

  @NonNull
  public final TextView termsAcceptText;

  @NonNull
  public final TextView usernameConditionText;

  @NonNull
  public final View usernameDivider;

  @NonNull
  public final EditText usernameEditText;

  @NonNull
  public final TextView usernameText;

  @NonNull
  public final TextView usernameValidationText;

  // variables

  @Bindable

  protected SwitchToCelebDataFormViewModel formViewModel;

  @Bindable

  protected SwitchToCelebViewModel formHandler;

  /**
   * Parameters arrive in alphabetical order rather than field order, and two are renamed:
   * linearLayout2 becomes optionLayout and nextBtn becomes nextButton. _localFieldCount tells
   * ViewDataBinding how many observable slots the subclass will use.
   */
  public SwitchToCelebDataFormBinding(Object _bindingComponent, View _root, int _localFieldCount

          , View agencyDivider

          , EditText agencyEditText

          , TextView agencyTitle

          , TextView agencyValidationText

          , TextView birthdayEditText

          , TextView birthdayText

          , AppCompatCheckBox checkbox

          , Button femaleButton

          , ConstraintLayout genderButtonContainer

          , TextView genderText

          , TextView genderValidateText

          , AppCompatRadioButton isSexualContentIncludedNoButton

          , TextView isSexualContentIncludedTitle

          , AppCompatRadioButton isSexualContentIncludedYesButton

          , LinearLayout linearLayout2

          , Button maleButton

          , Button nextBtn

          , View nicknameDivider

          , EditText nicknameEditText

          , TextView nicknameRestrictionText

          , TextView nicknameText

          , TextView nicknameValidationText

          , TextView redStarText

          , TextView seeAllText

          , TextView termsAcceptDesc

          , TextView termsAcceptText

          , TextView usernameConditionText

          , View usernameDivider

          , EditText usernameEditText

          , TextView usernameText

          , TextView usernameValidationText

  ) {

    // The view fields are final, so they are set once here and never replaced.
    super(_bindingComponent, _root, _localFieldCount);

    this.agencyDivider = agencyDivider;

    this.agencyEditText = agencyEditText;

    this.agencyTitle = agencyTitle;

    this.agencyValidationText = agencyValidationText;

    this.birthdayEditText = birthdayEditText;

    this.birthdayText = birthdayText;

    this.checkbox = checkbox;

    this.femaleButton = femaleButton;

    this.genderButtonContainer = genderButtonContainer;

    this.genderText = genderText;

    this.genderValidateText = genderValidateText;

    this.isSexualContentIncludedNoButton = isSexualContentIncludedNoButton;

    this.isSexualContentIncludedTitle = isSexualContentIncludedTitle;

    this.isSexualContentIncludedYesButton = isSexualContentIncludedYesButton;

    this.optionLayout = linearLayout2;

    this.maleButton = maleButton;

    this.nextButton = nextBtn;

    this.nicknameDivider = nicknameDivider;

    this.nicknameEditText = nicknameEditText;

    this.nicknameRestrictionText = nicknameRestrictionText;

    this.nicknameText = nicknameText;

    this.nicknameValidationText = nicknameValidationText;

    this.redStarText = redStarText;

    this.seeAllText = seeAllText;

    this.termsAcceptDesc = termsAcceptDesc;

    this.termsAcceptText = termsAcceptText;

    this.usernameConditionText = usernameConditionText;

    this.usernameDivider = usernameDivider;

    this.usernameEditText = usernameEditText;

    this.usernameText = usernameText;

    this.usernameValidationText = usernameValidationText;

  }

  /**
   * Abstract, so how the binding reacts to a new form view model lives in the subclass.
   */
  public abstract void setFormViewModel(@Nullable SwitchToCelebDataFormViewModel FormViewModel);



  @Nullable

  public SwitchToCelebDataFormViewModel getFormViewModel() {

    return formViewModel;

  }

  /**
   * Also abstract; the subclass decides what a new form handler refreshes.
   */
  public abstract void setFormHandler(@Nullable SwitchToCelebViewModel FormHandler);



  @Nullable

  public SwitchToCelebViewModel getFormHandler() {

    return formHandler;

  }

  @NonNull

  public static SwitchToCelebDataFormBinding inflate(@NonNull LayoutInflater inflater) {

    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull

  public static SwitchToCelebDataFormBinding inflateWithComponent(@NonNull LayoutInflater inflater,

          @Nullable Object component) {

    // The cast expects the created binding for this layout to be a subclass of this type.
    return (SwitchToCelebDataFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_switch_to_celeb_data_form, null, false, component);

  }

  @NonNull

  public static SwitchToCelebDataFormBinding inflateWithRoot(@NonNull LayoutInflater inflater,

          @Nullable ViewGroup root, boolean attachToRoot) {

    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  @NonNull

  public static SwitchToCelebDataFormBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,

          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

    return (SwitchToCelebDataFormBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_switch_to_celeb_data_form, root, attachToRoot, component);

  }

  public static SwitchToCelebDataFormBinding bind(@NonNull View view) {

    // The view must be the root of an inflated fragment_switch_to_celeb_data_form layout.
    return bind(view, DataBindingUtil.getDefaultComponent());

  }

  @Deprecated

  public static SwitchToCelebDataFormBinding bind(@NonNull View view,

          @Nullable Object component) {

    // The layout id passed here tells ViewDataBinding which binding class to create for the view.
    return (SwitchToCelebDataFormBinding)bind(component, view, R.layout.fragment_switch_to_celeb_data_form);

  }

}
