/*
 * Abstract data-binding holder for the dialog_fragment_share_invite_link layout. It gives typed
 * access to the card, the close and copy controls, and the title, content and link text views,
 * plus a bindable ShareInviteLinkDialogViewModel. Every bind and inflate overload ends in
 * ViewDataBinding.bind or inflateInternal with that layout id, falls back to DataBindingUtil's
 * default component when none is passed, and casts the result to this type. The model is read
 * through getViewModel and set through setViewModel, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.link.ShareInviteLinkDialogViewModel;

public abstract class ShareInviteLinkDialogBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView linkTextView;

  @Bindable
  protected ShareInviteLinkDialogViewModel viewModel;

  public ShareInviteLinkDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, TextView closeButton, Button copyButton,
      TextView dialogContent, TextView dialogTitle, TextView linkTextView) {
    // The view fields are final and assigned only here, so a binding keeps the same views for its
    // whole lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.closeButton = closeButton;
    this.copyButton = copyButton;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.linkTextView = linkTextView;
  }

  public static ShareInviteLinkDialogBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShareInviteLinkDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding created for this layout id is of this type.
    return (ShareInviteLinkDialogBinding)bind(component, view, R.layout.dialog_fragment_share_invite_link);
  }

  @NonNull
  public static ShareInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShareInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ShareInviteLinkDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_share_invite_link, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShareInviteLinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to add the root view.
    return (ShareInviteLinkDialogBinding)inflateInternal(inflater, R.layout.dialog_fragment_share_invite_link, null, false, component);
  }

  @Nullable
  public ShareInviteLinkDialogViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract, so the way a new model is stored and the views refreshed is left to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable ShareInviteLinkDialogViewModel viewModel);
}
