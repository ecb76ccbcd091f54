/*
 * Exposes the views of the inconvenience report form and a bindable InconvenienceReportViewModel.
 * The form has a type spinner with arrow icon, a frequency spinner, yes and no radio buttons in a
 * recency radio group, a description EditText, a submit text view, and a toolbar with back button
 * and title. Construction only happens through ViewDataBinding.inflateInternal or bind with the
 * fragment_inconvenience_report layout id. The short overloads supply
 * DataBindingUtil.getDefaultComponent(). setViewModel is abstract, and getViewModel only reads the
 * shared field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.complainReport.InconvenienceReportViewModel;

public abstract class FragmentInconvenienceReportBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout frequencyLayout;

  @NonNull
  public final AppCompatSpinner frequencySpinner;

  @NonNull
  public final AppCompatRadioButton isInconvenienceRecentNoRadioButton;

  @NonNull
  public final AppCompatRadioButton isInconvenienceRecentYesRadioButton;

  @NonNull
  public final AppCompatTextView isRecentDesc;

  @NonNull
  public final ConstraintLayout isRecentLayout;

  @NonNull
  public final RadioGroup isRecentRadioGroup;

  @NonNull
  public final AppCompatTextView isRecentTitle;

  @NonNull
  public final AppCompatEditText reportDescriptionEditText;

  @NonNull
  public final AppCompatTextView reportDescriptionTitle;

  /**
   * The submit control is typed as AppCompatTextView, not as a button, so code using this field
   * gets only TextView methods.
   */
  @NonNull
  public final AppCompatTextView submitButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final AppCompatSpinner typeSpinner;

  @NonNull
  public final AppCompatImageView typeSpinnerArrowIcon;

  /**
   * Null until assigned, because there is no initializer; getViewModel returns whatever is stored
   * here.
   */
  @Bindable
  protected InconvenienceReportViewModel viewModel;

  /**
   * Seventeen view parameters arrive in the same order as the fields and are stored unchanged.
   * Several share a type, such as the two spinners, the two radio buttons and the four
   * ConstraintLayouts. A caller passing them out of order would swap those views without a compile
   * error.
   */
  public FragmentInconvenienceReportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, ConstraintLayout frequencyLayout,
      AppCompatSpinner frequencySpinner, AppCompatRadioButton isInconvenienceRecentNoRadioButton,
      AppCompatRadioButton isInconvenienceRecentYesRadioButton, AppCompatTextView isRecentDesc,
      ConstraintLayout isRecentLayout, RadioGroup isRecentRadioGroup,
      AppCompatTextView isRecentTitle, AppCompatEditText reportDescriptionEditText,
      AppCompatTextView reportDescriptionTitle, AppCompatTextView submitButton,
      ConstraintLayout toolbarLayout, AppCompatTextView toolbarTitle,
      ConstraintLayout typeLayout, AppCompatSpinner typeSpinner,
      AppCompatImageView typeSpinnerArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.frequencyLayout = frequencyLayout;
    this.frequencySpinner = frequencySpinner;
    this.isInconvenienceRecentNoRadioButton = isInconvenienceRecentNoRadioButton;
    this.isInconvenienceRecentYesRadioButton = isInconvenienceRecentYesRadioButton;
    this.isRecentDesc = isRecentDesc;
    this.isRecentLayout = isRecentLayout;
    this.isRecentRadioGroup = isRecentRadioGroup;
    this.isRecentTitle = isRecentTitle;
    this.reportDescriptionEditText = reportDescriptionEditText;
    this.reportDescriptionTitle = reportDescriptionTitle;
    this.submitButton = submitButton;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
    this.typeLayout = typeLayout;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerArrowIcon = typeSpinnerArrowIcon;
  }

  /**
   * Abstract here; the concrete binding for this layout decides how setting the model updates the
   * views.
   */
  public abstract void setViewModel(@Nullable InconvenienceReportViewModel viewModel);

  @Nullable
  public InconvenienceReportViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentInconvenienceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component-only overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentInconvenienceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot only takes effect when a parent is given, and the parent's
    // layout params are used for the new root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInconvenienceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the layout id, so changing the layout resource name affects
    // every overload at once.
    return ViewDataBinding.<FragmentInconvenienceReportBinding>inflateInternal(inflater, R.layout.fragment_inconvenience_report, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentInconvenienceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInconvenienceReportBinding>inflateInternal(inflater, R.layout.fragment_inconvenience_report, null, false, component);
  }

  /**
   * Wraps a tree already inflated from fragment_inconvenience_report using the default component.
   * Another layout's root would fail the cast in the overload below.
   */
  public static FragmentInconvenienceReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInconvenienceReportBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentInconvenienceReportBinding)bind(component, view, R.layout.fragment_inconvenience_report);
  }
}
