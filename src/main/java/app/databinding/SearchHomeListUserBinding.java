/*
 * Declares the view fields and two bindable variables for the item_search_home_list_user row: a
 * SearchHomeListUserItem and a listener for its intents. The getters read the fields directly,
 * while the setters are abstract, so storing a value and scheduling a rebind are left to the
 * concrete subclass that bind and inflate obtain through ViewDataBinding. The overloads without a
 * component forward to the deprecated ones with DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.search.SearchHomeListUserItem;
import to.valreza.android.ui.model.search.SearchHomeListUserItemIntentListener;

/**
 * 検索ホームのユーザ一覧
 */
public abstract class SearchHomeListUserBinding extends ViewDataBinding {

  @NonNull
  public final TextView description;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @Bindable
  protected SearchHomeListUserItem item;

  /**
   * Also starts null, so getItemIntentListener returns null until a listener has been set.
   */
  @Bindable
  protected SearchHomeListUserItemIntentListener itemIntentListener;

  /**
   * Only stores the views handed in; neither bindable variable is set here.
   */
  public SearchHomeListUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, Guideline guideline, ImageView profileImage, TextView title,
      AppCompatImageView verifiedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.guideline = guideline;
    this.profileImage = profileImage;
    this.title = title;
    this.verifiedIcon = verifiedIcon;
  }

  /** SearchHomeListUserItemIntentListener のリスナ
   *
   * @return SearchHomeListUserItemIntentListener
   */
  @Nullable
  public SearchHomeListUserItemIntentListener getItemIntentListener() {
    return itemIntentListener;
  }

  /** 紐づく SearchHomeListUserItem
   *
   * @return SearchHomeListUserItem
   */
  @Nullable
  public SearchHomeListUserItem getItem() {
    return item;
  }

  /**
   * Abstract, so the implementation decides how the listener is stored and when the views rebind.
   */
  public abstract void setItemIntentListener(
      @Nullable SearchHomeListUserItemIntentListener itemIntentListener);

  public abstract void setItem(@Nullable SearchHomeListUserItem item);

  public static SearchHomeListUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHomeListUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_search_home_list_user.
    return (SearchHomeListUserBinding)ViewDataBinding.bind(component, view, R.layout.item_search_home_list_user);
  }

  @NonNull
  public static SearchHomeListUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchHomeListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root lets the inflater derive layout params from it; attachToRoot alone decides
    // whether the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchHomeListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchHomeListUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchHomeListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller places the returned root view itself.
    return (SearchHomeListUserBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_home_list_user, null, false, component);
  }
}
