/*
 * Holds the title text and button list of an option bottom sheet layout, with no bindable
 * variables. The inflate and bind overloads route to the library with layout
 * dialog_fragment_option_bottom_sheet, using the default component when none is given. Each casts
 * the result to this type, so the library must return a subclass for that layout or the cast
 * throws ClassCastException.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;

public abstract class DialogFragmentOptionBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView dialogButtons;

  @NonNull
  public final TextView dialogTitle;

  public DialogFragmentOptionBottomSheetBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount,
      final RecyclerView dialogButtons, final TextView dialogTitle) {
    // Both views are fixed at construction; the subclass passes them already resolved from the
    // inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogButtons = dialogButtons;
    this.dialogTitle = dialogTitle;
  }

  @NonNull
  public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentOptionBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot,
      @androidx.annotation.Nullable final Object component) {
    return (DialogFragmentOptionBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_option_bottom_sheet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentOptionBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object component) {
    // Inflates without a parent, so no parent layout parameters are applied to the root.
    return (DialogFragmentOptionBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_option_bottom_sheet, null, false, component);
  }

  public static DialogFragmentOptionBottomSheetBinding bind(@NonNull final View view) {
    // view must be the root of dialog_fragment_option_bottom_sheet for the lookup to return this
    // type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentOptionBottomSheetBinding bind(@NonNull final View view,
      @androidx.annotation.Nullable final Object component) {
    return (DialogFragmentOptionBottomSheetBinding) ViewDataBinding.bind(component, view, R.layout.dialog_fragment_option_bottom_sheet);
  }
}
