/*
 * Declares the typed view references of the bookmark management home list row, its two bound
 * variables (item and listener) and the factories that create it. The setters are abstract, so a
 * subclass decides how a new item or listener reaches the views; the getters only return the
 * fields. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_bookmark_management_home_list, using the default
 * component unless one is passed in.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeListItem;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener;

/**
 * Binding for the item_bookmark_management_home_list layout.
 */
public abstract class ItemBookmarkManagementHomeListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat badges;

  @NonNull
  public final AppCompatImageView chatListIcVerified;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final View checkBoxClickable;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final FrameLayout profileImageLayout;

  @NonNull
  public final AppCompatTextView username;

  @Bindable
  protected BookmarkManagementHomeListItem item;

  @Bindable
  protected BookmarkManagementHomeUiIntentListener listener;

  /**
   * Takes views already found in the inflated layout and stores them as they are; _localFieldCount
   * is passed on to ViewDataBinding unchanged.
   */
  public ItemBookmarkManagementHomeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat badges, AppCompatImageView chatListIcVerified,
      AppCompatCheckBox checkBox, View checkBoxClickable, Guideline guideline,
      AppCompatTextView name, AppCompatImageView profileImage, FrameLayout profileImageLayout,
      AppCompatTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badges = badges;
    this.chatListIcVerified = chatListIcVerified;
    this.checkBox = checkBox;
    this.checkBoxClickable = checkBoxClickable;
    this.guideline = guideline;
    this.name = name;
    this.profileImage = profileImage;
    this.profileImageLayout = profileImageLayout;
    this.username = username;
  }

  public abstract void setListener(
      @Nullable BookmarkManagementHomeUiIntentListener listener);

  @Nullable
  public BookmarkManagementHomeUiIntentListener getListener() {
    return listener;
  }

  public abstract void setItem(@Nullable BookmarkManagementHomeListItem item);

  @Nullable
  public BookmarkManagementHomeListItem getItem() {
    return item;
  }

  @NonNull
  public static ItemBookmarkManagementHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: no parent, not attached, default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBookmarkManagementHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The deprecated overloads take the component explicitly; the others forward to them with
   * DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemBookmarkManagementHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return (ItemBookmarkManagementHomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_management_home_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBookmarkManagementHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemBookmarkManagementHomeListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_bookmark_management_home_list, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemBookmarkManagementHomeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBookmarkManagementHomeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ItemBookmarkManagementHomeListBinding)ViewDataBinding.bind(component, view, R.layout.item_bookmark_management_home_list);
  }
}
