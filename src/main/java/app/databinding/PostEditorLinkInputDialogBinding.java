/*
 * Gives typed access to the post editor link input dialog layout. It exposes the title, the link
 * field, the body and two buttons, and holds a PostEditorLinkInputDialogViewModel for a concrete
 * subclass to bind. The inflate and bind overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the ones that take one. Those pass
 * dialog_fragment_post_editor_link_input to the base ViewDataBinding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.feed.editor.PostEditorLinkInputDialogViewModel;

public abstract class PostEditorLinkInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final LinearLayoutCompat dialogBody;

  @NonNull
  public final EditText linkInput;

  @NonNull
  public final TextView title;

  /**
   * Read by getViewModel. Nothing in this class assigns it, so it stays null until a setViewModel
   * implementation does.
   */
  @Bindable
  protected PostEditorLinkInputDialogViewModel viewModel;

  public PostEditorLinkInputDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton cancelButton, AppCompatButton confirmButton,
      LinearLayoutCompat dialogBody, EditText linkInput, TextView title) {
    // _localFieldCount sizes the base's observer slots for whatever fields the concrete subclass
    // observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.dialogBody = dialogBody;
    this.linkInput = linkInput;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable PostEditorLinkInputDialogViewModel viewModel);

  @Nullable
  public PostEditorLinkInputDialogViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static PostEditorLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters, so the caller must place the returned
    // root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostEditorLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostEditorLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PostEditorLinkInputDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_editor_link_input, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PostEditorLinkInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PostEditorLinkInputDialogBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_editor_link_input, null, false, component);
  }

  public static PostEditorLinkInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostEditorLinkInputDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from this dialog's layout, since the result is cast to this type.
    return (PostEditorLinkInputDialogBinding)bind(component, view, R.layout.dialog_fragment_post_editor_link_input);
  }
}
