/*
 * Gives typed access to the dialog_fragment_notice_channel_target_option layout: a LinearLayout
 * container and three TextView options for all, subscribers and VIP. Every static bind and inflate
 * overload ends in the library's ViewDataBinding.bind or inflateInternal with that layout id. The
 * shorter forms fill in DataBindingUtil's default component, so callers normally need only the
 * one- or three-argument inflate or the one-argument bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;

public abstract class NoticeChannelTargetOptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noticeChannelContainer;

  @NonNull
  public final TextView noticeChannelAllButton;

  @NonNull
  public final TextView noticeChannelSubscriberButton;

  @NonNull
  public final TextView noticeChannelVipButton;

  /**
   * The base class records the root and the count of observed fields, and this constructor stores
   * the four views already resolved from the layout.
   */
  public NoticeChannelTargetOptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noticeChannelContainer, TextView noticeChannelAllButton,
      TextView noticeChannelSubscriberButton, TextView noticeChannelVipButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeChannelContainer = noticeChannelContainer;
    this.noticeChannelAllButton = noticeChannelAllButton;
    this.noticeChannelSubscriberButton = noticeChannelSubscriberButton;
    this.noticeChannelVipButton = noticeChannelVipButton;
  }

  public static NoticeChannelTargetOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NoticeChannelTargetOptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for the view, and the cast holds only
    // when that view was inflated from this layout.
    return (NoticeChannelTargetOptionBinding)bind(component, view, R.layout.dialog_fragment_notice_channel_target_option);
  }

  @NonNull
  public static NoticeChannelTargetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NoticeChannelTargetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NoticeChannelTargetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (NoticeChannelTargetOptionBinding)inflateInternal(inflater, R.layout.dialog_fragment_notice_channel_target_option, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static NoticeChannelTargetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the returned root belongs to no ViewGroup until
    // the caller adds it.
    return (NoticeChannelTargetOptionBinding)inflateInternal(inflater, R.layout.dialog_fragment_notice_channel_target_option, null, false, component);
  }
}
