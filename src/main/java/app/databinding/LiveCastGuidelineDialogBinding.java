/*
 * Abstract data-binding holder for the dialog_fragment_live_cast_guideline layout, exposing its
 * button layout, confirm button and content list. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id and casts the result to this type.
 * When the caller gives no component, DataBindingUtil's default component is passed. It declares
 * no bindable variables, so instances carry only view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class LiveCastGuidelineDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayoutCompat contentList;

  public LiveCastGuidelineDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, MaterialButton confirmButton,
      LinearLayoutCompat contentList) {
    // _localFieldCount is passed through unchanged and sets how many observed fields the base
    // class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.confirmButton = confirmButton;
    this.contentList = contentList;
  }

  public static LiveCastGuidelineDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveCastGuidelineDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (LiveCastGuidelineDialogBinding)bind(component, view, R.layout.dialog_fragment_live_cast_guideline);
  }

  @NonNull
  public static LiveCastGuidelineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the overload that inflates with a null parent and no attach, leaving the
    // caller to add the root view.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveCastGuidelineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveCastGuidelineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated tree is added to root, and the
    // returned binding still wraps the inflated layout.
    return (LiveCastGuidelineDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_live_cast_guideline, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveCastGuidelineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LiveCastGuidelineDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_live_cast_guideline, null, false, component);
  }
}
