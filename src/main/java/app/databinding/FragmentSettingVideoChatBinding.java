/*
 * Binds the video chat settings layout to a view model and exposes the layout's single
 * ComposeView. The static factories either bind a view that is already inflated or inflate the
 * layout themselves. All of them end in the base class's bind or inflateInternal with the same
 * layout resource, and the variants without a component pass the default one. setViewModel is
 * abstract, so a concrete subclass decides how the view model reaches the layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.videochat.VideoChatSettingViewModel;

public abstract class FragmentSettingVideoChatBinding extends ViewDataBinding {

  /**
   * Writing this field directly skips whatever rebinding setViewModel performs; getViewModel only
   * reads it back.
   */
  @Bindable
  protected VideoChatSettingViewModel viewModel;

  
    /**
     * Assigned once in the constructor and final, so it stays the same view for the life of the
     * binding.
     */
    @NonNull
    public final ComposeView composeView;

  @Nullable
  public VideoChatSettingViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setViewModel(@Nullable VideoChatSettingViewModel viewModel);

  public FragmentSettingVideoChatBinding(Object dataBinderComponentRef, View root,
      int localFieldCount, ComposeView composeView) {
    super(dataBinderComponentRef, root, localFieldCount);
    this.composeView = composeView;
  }

  /**
   * The view must come from fragment_setting_video_chat, because bind is given that layout id.
   */
  public static FragmentSettingVideoChatBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingVideoChatBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object dataBinderComponentRef) {
    return (FragmentSettingVideoChatBinding) bind(dataBinderComponentRef, view, R.layout.fragment_setting_video_chat);
  }

  @NonNull
  public static FragmentSettingVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must attach the
   * returned root view itself.
   */
  @NonNull
  public static FragmentSettingVideoChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingVideoChatBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object dataBinderComponentRef) {
    return inflateInternal(inflater, R.layout.fragment_setting_video_chat, root, attachToRoot, dataBinderComponentRef);
  }

  /**
   * Same as inflateWithParentAndComponent with no parent and no attaching.
   */
  @Deprecated
  @NonNull
  public static FragmentSettingVideoChatBinding inflateWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object dataBinderComponentRef) {
    return inflateInternal(inflater, R.layout.fragment_setting_video_chat, null, false, dataBinderComponentRef);
  }
}
