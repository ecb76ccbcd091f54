/*
 * Declares the views and view-model slot of the follow-message settings layout, plus static entry
 * points that inflate or attach it. Each overload without a component uses
 * DataBindingUtil.getDefaultComponent() and delegates to a variant that hands
 * R.layout.fragment_setting_follow_message to ViewDataBinding. Views form two parallel groups,
 * autoFollowOnChatEnter and enableUnfolloweeMessage, each a barrier, container, switch and title.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.setting.followMessageSetting.FollowMessageSettingViewModel;

/**
 * Abstract: setViewModel and the binding logic live in a subclass, and ViewDataBinding returns
 * that subclass from inflate and bind.
 */
public abstract class FragmentSettingFollowMessageBinding extends ViewDataBinding {
  @NonNull
  public final Barrier autoFollowOnChatEnterBarrier;

  @NonNull
  public final ConstraintLayout autoFollowOnChatEnterLayout;

  @NonNull
  public final SwitchCompat autoFollowOnChatEnterSwitch;

  @NonNull
  public final TextView autoFollowOnChatEnterTitle;

  @NonNull
  public final Barrier enableUnfolloweeMessageBarrier;

  @NonNull
  public final ConstraintLayout enableUnfolloweeMessageLayout;

  @NonNull
  public final SwitchCompat enableUnfolloweeMessageSwitch;

  @NonNull
  public final TextView enableUnfolloweeMessageTitle;

  /**
   * getViewModel returns this field as is, so it stays null until something assigns it.
   */
  @Bindable
  public FollowMessageSettingViewModel mViewModel;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding as the number of observable slots the
   * subclass tracks.
   */
  public FragmentSettingFollowMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier autoFollowOnChatEnterBarrier,
      ConstraintLayout autoFollowOnChatEnterLayout, SwitchCompat autoFollowOnChatEnterSwitch,
      TextView autoFollowOnChatEnterTitle, Barrier enableUnfolloweeMessageBarrier,
      ConstraintLayout enableUnfolloweeMessageLayout, SwitchCompat enableUnfolloweeMessageSwitch,
      TextView enableUnfolloweeMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoFollowOnChatEnterBarrier = autoFollowOnChatEnterBarrier;
    this.autoFollowOnChatEnterLayout = autoFollowOnChatEnterLayout;
    this.autoFollowOnChatEnterSwitch = autoFollowOnChatEnterSwitch;
    this.autoFollowOnChatEnterTitle = autoFollowOnChatEnterTitle;
    this.enableUnfolloweeMessageBarrier = enableUnfolloweeMessageBarrier;
    this.enableUnfolloweeMessageLayout = enableUnfolloweeMessageLayout;
    this.enableUnfolloweeMessageSwitch = enableUnfolloweeMessageSwitch;
    this.enableUnfolloweeMessageTitle = enableUnfolloweeMessageTitle;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable FollowMessageSettingViewModel viewModel);

  @androidx.annotation.Nullable
  public FollowMessageSettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies the layout params; the view is added to root only when attachToRoot is true.
   */
  @NonNull
  public static FragmentSettingFollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingFollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // Every inflate overload ends here, or in the variant below; the layout id fixes which XML is
    // inflated.
    return ViewDataBinding.<FragmentSettingFollowMessageBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_message, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentSettingFollowMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingFollowMessageBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<FragmentSettingFollowMessageBinding>inflateInternal(inflater, R.layout.fragment_setting_follow_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static FragmentSettingFollowMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingFollowMessageBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The cast holds only if view was inflated from fragment_setting_follow_message.
    return (FragmentSettingFollowMessageBinding)bind(component, view, R.layout.fragment_setting_follow_message);
  }
}
