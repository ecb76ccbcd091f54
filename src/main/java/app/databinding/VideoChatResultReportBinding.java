/*
 * Holds the close, report and skip buttons and the title of the video chat result report dialog,
 * with static factories that inflate or bind that one layout through the data binding library. It
 * declares no bindable variables, and its fields are assigned once in the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class VideoChatResultReportBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView videoChatResultReportTitle;

  public VideoChatResultReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Button reportButton, Button skipButton,
      TextView videoChatResultReportTitle) {
    // Stores the views passed in without any null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.reportButton = reportButton;
    this.skipButton = skipButton;
    this.videoChatResultReportTitle = videoChatResultReportTitle;
  }

  @NonNull
  public static VideoChatResultReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent, without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoChatResultReportBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null parent with attach false returns the root detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_video_chat_result_report, null, false, component);
  }

  @NonNull
  public static VideoChatResultReportBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoChatResultReportBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_video_chat_result_report, root, attachToRoot, component);
  }

  public static VideoChatResultReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoChatResultReportBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // Casts the result of the inherited bind for this layout id back to this binding type.
    return (VideoChatResultReportBinding)bind(component, view, R.layout.dialog_fragment_video_chat_result_report);
  }
}
