/*
 * Holds typed references to the views of the channel-list filter selection dialog layout and a
 * bindable view model field, and creates instances by inflating or binding that one layout through
 * the data binding library. The constructor only stores the views it is handed, and setViewModel
 * is left abstract for a subclass. Every factory ends in either inflateInternal or the inherited
 * bind with the same layout resource, so every instance is tied to that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.ui.chat.ChannelListFilterViewModel;

public abstract class ChannelListFilterSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline bottomLayoutGuideline;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayoutCompat filterTypeAllLayout;

  @NonNull
  public final LinearLayoutCompat filterTypeNotRepliedLayout;

  @NonNull
  public final LinearLayoutCompat filterTypeUnreadLayout;

  /**
   * Returned by getViewModel; nothing in this class assigns it, so it stays null until something
   * else writes it.
   */
  @Bindable
  public ChannelListFilterViewModel mViewModel;

  public ChannelListFilterSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout bottomLayout, Guideline bottomLayoutGuideline,
      MaterialButton cancelButton, MaterialButton confirmButton, LinearLayoutCompat filterTypeAllLayout,
      LinearLayoutCompat filterTypeNotRepliedLayout, LinearLayoutCompat filterTypeUnreadLayout) {
    // Passes the component, root and local field count up unchanged; the view fields below are
    // plain assignments with no null checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.bottomLayoutGuideline = bottomLayoutGuideline;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.filterTypeAllLayout = filterTypeAllLayout;
    this.filterTypeNotRepliedLayout = filterTypeNotRepliedLayout;
    this.filterTypeUnreadLayout = filterTypeUnreadLayout;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable ChannelListFilterViewModel viewModel);

  @androidx.annotation.Nullable
  public ChannelListFilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ChannelListFilterSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, then inflates with no parent and without
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelListFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // With a null parent and attach false, the root is returned detached and its layout params are
    // not resolved against any parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_channel_list_filter_selection, null, false, component);
  }

  @NonNull
  public static ChannelListFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ChannelListFilterSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_channel_list_filter_selection, root, attachToRoot, component);
  }

  public static ChannelListFilterSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChannelListFilterSelectionBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // Casts the result of the inherited bind for this layout id back to this binding type.
    return (ChannelListFilterSelectionBinding)bind(component, view, R.layout.dialog_fragment_channel_list_filter_selection);
  }
}
