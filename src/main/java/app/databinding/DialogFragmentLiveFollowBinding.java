/*
 * Gives typed access to the live follow dialog's title, body text, icon and single action button.
 * Construction always goes through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the dialog_fragment_live_follow layout id. The short overloads supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones that take a component.
 * No variables or observed fields are declared here, so the binding only holds view references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class DialogFragmentLiveFollowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView liveFollowDialogBody;

  @NonNull
  public final MaterialButton liveFollowDialogButton;

  @NonNull
  public final AppCompatImageView liveFollowDialogIcon;

  @NonNull
  public final AppCompatTextView liveFollowDialogTitle;

  /**
   * Arguments arrive in alphabetical field order (body, button, icon, title) and are stored
   * unchanged. The two AppCompatTextView parameters share a type, so swapping them compiles but
   * exchanges title and body.
   */
  public DialogFragmentLiveFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView liveFollowDialogBody,
      MaterialButton liveFollowDialogButton, AppCompatImageView liveFollowDialogIcon,
      AppCompatTextView liveFollowDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveFollowDialogBody = liveFollowDialogBody;
    this.liveFollowDialogButton = liveFollowDialogButton;
    this.liveFollowDialogIcon = liveFollowDialogIcon;
    this.liveFollowDialogTitle = liveFollowDialogTitle;
  }

  @NonNull
  public static DialogFragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root has no layout params from a container until
    // the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; the deprecated overload then inflates a detached tree whatever
    // attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLiveFollowBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_follow, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogFragmentLiveFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentLiveFollowBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_follow, null, false, component);
  }

  public static DialogFragmentLiveFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentLiveFollowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for the given root by layout id and casts it. A view from another
    // layout would give a different binding type and fail the cast.
    return (DialogFragmentLiveFollowBinding)bind(component, view, R.layout.dialog_fragment_live_follow);
  }
}
