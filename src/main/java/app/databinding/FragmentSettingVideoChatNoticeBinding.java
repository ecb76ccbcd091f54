/*
 * Binds the fragment_setting_video_chat_notice layout to a VideoChatNoticeSettingViewModel. It
 * exposes a text input, a title view, a settings container and the root ConstraintLayout as final
 * fields. The static factories resolve the layout id through ViewDataBinding. The component-free
 * overloads delegate to the deprecated ones with DataBindingUtil's default component. Reading the
 * model goes through getViewModel, while changing it goes through the abstract setter that a
 * concrete subclass supplies.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.setting.videochat.VideoChatNoticeSettingViewModel;

public abstract class FragmentSettingVideoChatNoticeBinding extends ViewDataBinding {

  /**
   * The field is public, but writing it directly skips setViewModel, so any view updates the
   * subclass performs on a change do not happen.
   */
  @Bindable
  protected VideoChatNoticeSettingViewModel viewModel;
  @NonNull
  public final EditText inputNotice;
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  public final TextView titleToggle;
  @NonNull
  public final LinearLayout videoChatNoticeSetting;

  /**
   * The views arrive already found, and each is kept as passed. ViewDataBinding receives the
   * component, the root and the count of observed local fields.
   */
  public FragmentSettingVideoChatNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText inputNotice, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
      TextView titleToggle, LinearLayout videoChatNoticeSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputNotice = inputNotice;
    this.rootLayout = rootLayout;
    this.titleToggle = titleToggle;
    this.videoChatNoticeSetting = videoChatNoticeSetting;
  }

  public static FragmentSettingVideoChatNoticeBinding bind(@NonNull View view) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called earlier.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSettingVideoChatNoticeBinding#bind(View)}
   */
  @Deprecated
  public static FragmentSettingVideoChatNoticeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The data-binding library builds the binding that matches this layout id. A view inflated
    // from a different layout does not yield this class.
    return (FragmentSettingVideoChatNoticeBinding) bind(component, view, R.layout.fragment_setting_video_chat_notice);
  }

  @NonNull
  public static FragmentSettingVideoChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingVideoChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the caller's parent and attach flag, so both cases behave exactly as in the
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link FragmentSettingVideoChatNoticeBinding#inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentSettingVideoChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated layout as a child. When it is false,
    // root only shapes the layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_video_chat_notice, root, attachToRoot, component);
  }

  /**
   * @deprecated use {@link FragmentSettingVideoChatNoticeBinding#inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentSettingVideoChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view's layout attributes have nothing to resolve
    // against until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_setting_video_chat_notice, null, false, component);
  }

  @Nullable
  public VideoChatNoticeSettingViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Implemented by the concrete binding. It accepts null, which getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable VideoChatNoticeSettingViewModel viewModel);
}
