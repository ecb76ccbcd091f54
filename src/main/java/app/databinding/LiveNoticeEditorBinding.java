/*
 * Gives typed access to the live notice editor dialog layout. It exposes the editor's views as
 * final fields and holds a LiveNoticeEditorViewModel that a concrete subclass binds through
 * setViewModel. Construction only stores the views the subclass passes in. Every inflate and bind
 * path goes through the base ViewDataBinding with the dialog_fragment_live_notice_editor layout
 * id, and uses DataBindingUtil.getDefaultComponent() when no component is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.live.LiveNoticeEditorViewModel;

public abstract class LiveNoticeEditorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatTextView liveNoticeErrorMessage;

  @NonNull
  public final AppCompatEditText noticeEditText;

  @NonNull
  public final ThreeStatesConstraintLayout noticeInputLayout;

  @NonNull
  public final AppCompatTextView noticeInputLength;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @Bindable
  protected LiveNoticeEditorViewModel viewModel;

  public LiveNoticeEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonLayout, MaterialButton cancelButton, AppCompatTextView liveNoticeErrorMessage,
      AppCompatEditText noticeEditText, ThreeStatesConstraintLayout noticeInputLayout,
      AppCompatTextView noticeInputLength, MaterialButton saveButton, ConstraintLayout toolbar) {
    // _localFieldCount is passed through so the base can size its observer slots for the fields
    // the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.liveNoticeErrorMessage = liveNoticeErrorMessage;
    this.noticeEditText = noticeEditText;
    this.noticeInputLayout = noticeInputLayout;
    this.noticeInputLength = noticeInputLength;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable LiveNoticeEditorViewModel viewModel);

  @Nullable
  public LiveNoticeEditorViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static LiveNoticeEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveNoticeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveNoticeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters. With attachToRoot true, the inflated view is also added to
    // root.
    return ViewDataBinding.<LiveNoticeEditorBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_notice_editor, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LiveNoticeEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveNoticeEditorBinding>inflateInternal(inflater, R.layout.dialog_fragment_live_notice_editor, null, false, component);
  }

  public static LiveNoticeEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveNoticeEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for a view already inflated from this layout, and the cast assumes that
    // layout.
    return (LiveNoticeEditorBinding)bind(component, view, R.layout.dialog_fragment_live_notice_editor);
  }
}
