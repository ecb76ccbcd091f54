/*
 * Holds the views of the live notice dialog layout as final fields: a notice text, its translation
 * text, an options button and a toolbar. Static inflate and bind helpers create or attach those
 * views. Every helper ends in the data binding library's inflateInternal or bind with
 * R.layout.dialog_fragment_live_notice. The overloads without a component pass DataBindingUtil's
 * default component. The class is abstract, so what comes back is an instance of a concrete
 * subclass that the library chooses for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class LiveNoticeDialogFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView noticeText;

  @NonNull
  public final AppCompatTextView noticeTranslationText;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final ConstraintLayout toolbar;

  public LiveNoticeDialogFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView noticeText, AppCompatTextView noticeTranslationText,
      MaterialButton optionsButton, ConstraintLayout toolbar) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields with
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
    this.noticeTranslationText = noticeTranslationText;
    this.optionsButton = optionsButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public static LiveNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through, so when it is true the inflater itself adds the view to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_live_notice, root, attachToRoot, component);
  }

  @NonNull
  public static LiveNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveNoticeDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view comes back detached and the caller must add
    // it.
    return ViewDataBinding.<LiveNoticeDialogFragmentBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_notice, null, false, component);
  }

  public static LiveNoticeDialogFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveNoticeDialogFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the live notice dialog layout.
    return (LiveNoticeDialogFragmentBinding)bind(component, view, R.layout.dialog_fragment_live_notice);
  }
}
