/*
 * Declares the binding for the creator birthday reminder feed item, holding its close button and
 * image views and two bindable variables: a FeedUiIntentListener and a
 * FeedListCreatorBirthdayReminderItem. The setters are abstract, so a subclass stores and binds
 * the values. The static inflate and bind methods produce that subclass from the
 * item_feed_list_creator_birthday_reminder layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.data.model.feed.FeedListCreatorBirthdayReminderItem;
import to.valreza.android.ui.model.post.feed.FeedUiIntentListener;

public abstract class ItemFeedListCreatorBirthdayReminderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView image;

  @Bindable
  public FeedUiIntentListener mListener;

  @Bindable
  public FeedListCreatorBirthdayReminderItem mItem;

  /**
   * Keeps the two views handed in by a subclass and forwards the local field count to
   * ViewDataBinding unchanged.
   */
  public ItemFeedListCreatorBirthdayReminderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView creatorBirthdayReminderCloseButton,
      AppCompatImageView creatorBirthdayReminderImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = creatorBirthdayReminderCloseButton;
    this.image = creatorBirthdayReminderImage;
  }

  public abstract void setListener(@androidx.annotation.Nullable FeedUiIntentListener listener);

  /**
   * Returns mListener, which stays null until a subclass assigns it.
   */
  @androidx.annotation.Nullable
  public FeedUiIntentListener getListener() {
    return mListener;
  }

  public abstract void setItem(@androidx.annotation.Nullable FeedListCreatorBirthdayReminderItem item);

  /**
   * Returns mItem, which is null until a subclass assigns it.
   */
  @androidx.annotation.Nullable
  public FeedListCreatorBirthdayReminderItem getItem() {
    return mItem;
  }

  /**
   * Uses DataBindingUtil's default component and forwards to the overload that takes a component.
   */
  @NonNull
  public static ItemFeedListCreatorBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedListCreatorBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<ItemFeedListCreatorBirthdayReminderBinding>inflateInternal(inflater, R.layout.item_feed_list_creator_birthday_reminder, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view group itself.
   */
  @NonNull
  public static ItemFeedListCreatorBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFeedListCreatorBirthdayReminderBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<ItemFeedListCreatorBirthdayReminderBinding>inflateInternal(inflater, R.layout.item_feed_list_creator_birthday_reminder, null, false, component);
  }

  /**
   * The result is cast to this type, so the view passed in must come from
   * item_feed_list_creator_birthday_reminder.
   */
  public static ItemFeedListCreatorBirthdayReminderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFeedListCreatorBirthdayReminderBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (ItemFeedListCreatorBirthdayReminderBinding)bind(component, view, R.layout.item_feed_list_creator_birthday_reminder);
  }
}
