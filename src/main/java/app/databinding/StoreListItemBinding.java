/*
 * Declares the data-binding base for a store list item. It holds twenty-one view references, and a
 * store item and an intent listener serve as bindable variables. All public inflate overloads end
 * in ViewDataBinding.inflateInternal with the item_store_list layout. The bind overloads cast the
 * result of the library's bind for that same layout. The setters are abstract, so an implementing
 * subclass decides how setting a variable stores it and triggers rebinding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.model.StoreListItem;
import to.valreza.android.ui.model.post.wall.PostListStoreAdapterIntentListener;

/**
 * The class is abstract, so instances come only from the library's inflate or bind calls, which
 * return a concrete subclass for this layout.
 */
public abstract class StoreListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView certifyIcon;

  @NonNull
  public final TextView certifyText;

  @NonNull
  public final ConstraintLayout cover;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final AppCompatTextView coverText;

  @NonNull
  public final ConstraintLayout needCertificationLayout;

  @NonNull
  public final AppCompatImageView previewImage;

  @NonNull
  public final ConstraintLayout previewLayout;

  @NonNull
  public final CardView productCoverLayout;

  /**
   * The limited-period, limited-stock and membership-only badges each come as an icon, a label and
   * a containing layout.
   */
  @NonNull
  public final ImageView productLimitedPeriodIcon;

  @NonNull
  public final TextView productLimitedPeriodLabel;

  @NonNull
  public final ConstraintLayout productLimitedPeriodLayout;

  @NonNull
  public final ImageView productLimitedStockIcon;

  @NonNull
  public final TextView productLimitedStockLabel;

  @NonNull
  public final ConstraintLayout productLimitedStockLayout;

  @NonNull
  public final ImageView productMembershipOnlyBadgeIcon;

  @NonNull
  public final TextView productMembershipOnlyBadgeLabel;

  @NonNull
  public final ConstraintLayout productMembershipOnlyBadgeLayout;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout productTypeBadge;

  /**
   * Set through the abstract setStoreItem and returned as-is by getStoreItem. It may be null.
   */
  @Bindable
  public StoreListItem.AuthenticStoreItem mStoreItem;

  /**
   * Set through setListener and returned as-is by getListener. Null is allowed.
   */
  @Bindable
  public PostListStoreAdapterIntentListener mListener;

  public StoreListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView certifyIcon, TextView certifyText, ConstraintLayout cover,
      ConstraintLayout coverLayout, AppCompatTextView coverText,
      ConstraintLayout needCertificationLayout, AppCompatImageView previewImage,
      ConstraintLayout previewLayout, CardView productCoverLayout,
      ImageView productLimitedPeriodIcon, TextView productLimitedPeriodLabel,
      ConstraintLayout productLimitedPeriodLayout, ImageView productLimitedStockIcon,
      TextView productLimitedStockLabel, ConstraintLayout productLimitedStockLayout,
      ImageView productMembershipOnlyBadgeIcon, TextView productMembershipOnlyBadgeLabel,
      ConstraintLayout productMembershipOnlyBadgeLayout, TextView productPrice,
      TextView productTitle, ConstraintLayout productTypeBadge) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track. The view
    // arguments are stored in the order given.
    super(_bindingComponent, _root, _localFieldCount);
    this.certifyIcon = certifyIcon;
    this.certifyText = certifyText;
    this.cover = cover;
    this.coverLayout = coverLayout;
    this.coverText = coverText;
    this.needCertificationLayout = needCertificationLayout;
    this.previewImage = previewImage;
    this.previewLayout = previewLayout;
    this.productCoverLayout = productCoverLayout;
    this.productLimitedPeriodIcon = productLimitedPeriodIcon;
    this.productLimitedPeriodLabel = productLimitedPeriodLabel;
    this.productLimitedPeriodLayout = productLimitedPeriodLayout;
    this.productLimitedStockIcon = productLimitedStockIcon;
    this.productLimitedStockLabel = productLimitedStockLabel;
    this.productLimitedStockLayout = productLimitedStockLayout;
    this.productMembershipOnlyBadgeIcon = productMembershipOnlyBadgeIcon;
    this.productMembershipOnlyBadgeLabel = productMembershipOnlyBadgeLabel;
    this.productMembershipOnlyBadgeLayout = productMembershipOnlyBadgeLayout;
    this.productPrice = productPrice;
    this.productTitle = productTitle;
    this.productTypeBadge = productTypeBadge;
  }

  /**
   * Left to the subclass, which is expected to record the value in mStoreItem so that getStoreItem
   * reflects it.
   */
  public abstract void setStoreItem(@Nullable StoreListItem.AuthenticStoreItem storeItem);

  /**
   * Reads the field directly, so it returns null until a setter has assigned a value.
   */
  @Nullable
  public StoreListItem.AuthenticStoreItem getStoreItem() {
    return mStoreItem;
  }

  public abstract void setListener(
      @Nullable PostListStoreAdapterIntentListener listener);

  @Nullable
  public PostListStoreAdapterIntentListener getListener() {
    return mListener;
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component from DataBindingUtil, which may be null, and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated because it takes an explicit component. With attachToRoot true, root must be the
   * parent to attach to.
   */
  @NonNull
  @Deprecated
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.item_store_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and attachToRoot false.
    return ViewDataBinding.<StoreListItemBinding>inflateInternal(inflater, R.layout.item_store_list, null, false, component);
  }

  public static StoreListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The unqualified bind call resolves to ViewDataBinding's static bind for item_store_list. The
    // result is cast to this class.
    return (StoreListItemBinding)bind(component, view, R.layout.item_store_list);
  }
}
