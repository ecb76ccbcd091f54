/*
 * Declares the data-binding holder for the text-input confirmation dialog. It holds the title,
 * body, input field with its wrapping layout, and cancel and OK buttons, plus a bindable
 * confirmHandler of type EditTextConfirmViewModel. The implementing class provides
 * setConfirmHandler, while getConfirmHandler just returns the field. Inflation and binding to an
 * existing view both go through ViewDataBinding with this dialog's layout id, using the default
 * binding component unless one is passed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.dialog.EditTextConfirmViewModel;

public abstract class DialogEditTextConfirmBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonCancel;

  @NonNull
  public final AppCompatButton buttonOk;

  @NonNull
  public final ConstraintLayout dialogBody;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ThreeStatesConstraintLayout inputFieldLayout;

  @NonNull
  public final TextView textBody;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the last value given to setConfirmHandler, or null before the first call.
   */
  @Bindable
  @Nullable
  public EditTextConfirmViewModel confirmHandler;

  /**
   * Views must be passed in this fixed order. The parameter buttonOK is stored in the field
   * buttonOk.
   */
  public DialogEditTextConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonCancel, AppCompatButton buttonOK, ConstraintLayout dialogBody,
      EditText inputField, ThreeStatesConstraintLayout inputFieldLayout, TextView textBody,
      TextView textTitle) {
    // The base constructor keeps the root and component and sizes its observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOK;
    this.dialogBody = dialogBody;
    this.inputField = inputField;
    this.inputFieldLayout = inputFieldLayout;
    this.textBody = textBody;
    this.textTitle = textTitle;
  }

  public abstract void setConfirmHandler(@Nullable EditTextConfirmViewModel confirmHandler);

  @Nullable
  public EditTextConfirmViewModel getConfirmHandler() {
    return confirmHandler;
  }

  @NonNull
  public static DialogEditTextConfirmBinding inflateView(@NonNull LayoutInflater inflater) {
    // Falls back to whatever default component DataBindingUtil holds at call time.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditTextConfirmBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditTextConfirmBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the dialog root is added to root. With false, root only supplies
    // layout params and may be null.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_edit_text_confirm, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditTextConfirmBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and no attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_edit_text_confirm, null, false, component);
  }

  public static DialogEditTextConfirmBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEditTextConfirmBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // bind expects view to be a root inflated from this layout; the cast assumes the binding made
    // for that layout id is this class.
    return (DialogEditTextConfirmBinding)ViewDataBinding.bind(component, view, R.layout.dialog_fragment_edit_text_confirm);
  }
}
