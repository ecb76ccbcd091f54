/*
 * Holds the views of a report dialog, a body pane, close image, two reason items and a report
 * button, plus the bindable VideoChatReportViewModel. A concrete subclass implements setViewModel
 * and applies it. The static inflate and bind overloads all reach the library with layout
 * dialog_fragment_video_chat_report, fill in the default component when none is given, and cast
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.videochat.VideoChatReportViewModel;

public abstract class DialogFragmentVideoChatReportBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bodyPane;

  @NonNull
  public final ImageView buttonClose;

  @NonNull
  public final TextView buttonItemSexual;

  @NonNull
  public final TextView buttonItemViolent;

  @NonNull
  public final TextView buttonReport;

  /**
   * Holds what the subclass's setViewModel stores; null until a view model is set.
   */
  @Bindable
  protected VideoChatReportViewModel viewModel;

  public DialogFragmentVideoChatReportBinding(final Object _bindingComponent,
      final View _root, final int _localFieldCount, final LinearLayout bodyPane,
      final ImageView buttonClose, final TextView buttonItemSexual,
      final TextView buttonItemViolent, final TextView buttonReport) {
    // The views are stored after super, in parameter order; none is checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyPane = bodyPane;
    this.buttonClose = buttonClose;
    this.buttonItemSexual = buttonItemSexual;
    this.buttonItemViolent = buttonItemViolent;
    this.buttonReport = buttonReport;
  }

  @androidx.annotation.Nullable
  public VideoChatReportViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(
      @androidx.annotation.Nullable final VideoChatReportViewModel viewModel);

  @NonNull
  public static DialogFragmentVideoChatReportBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Shortest path: no parent, no attach, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFragmentVideoChatReportBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentVideoChatReportBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root,
      final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
    return (DialogFragmentVideoChatReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_video_chat_report, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogFragmentVideoChatReportBinding inflate(
      @NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final Object component) {
    // Same as passing a null root and attachToRoot false to the overload above.
    return (DialogFragmentVideoChatReportBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_video_chat_report, null, false, component);
  }

  public static DialogFragmentVideoChatReportBinding bind(@NonNull final View view) {
    // Uses the default component; the view must be the root of the report layout or the cast
    // fails.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentVideoChatReportBinding bind(@NonNull final View view,
      @androidx.annotation.Nullable final Object component) {
    // The library looks up the binding for this layout id, and the cast narrows it to this type.
    return (DialogFragmentVideoChatReportBinding) ViewDataBinding.bind(component, view, R.layout.dialog_fragment_video_chat_report);
  }
}
