/*
 * Data binding for a purchased-product list row, holding the author and product thumbnails, two
 * limited-offer badge icons and two bindable variables: the row's item and a listener for its
 * intents. Subclasses implement both setters, while the getters only return the stored fields.
 * Every static helper resolves to the base class's bind or inflateInternal for
 * item_purchased_product_list. Each passes either a supplied binding component or the default one,
 * then casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.model.PurchasedProductListItem;
import to.valreza.android.ui.model.myPage.purchasedProduct.PurchasedProductListAdapterIntentListener;

public abstract class ItemPurchasedProductListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView authorThumbnail;

  @NonNull
  public final AppCompatImageView badgeLimitedPeriodIcon;

  @NonNull
  public final AppCompatImageView badgeLimitedStockIcon;

  @NonNull
  public final AppCompatImageView productThumbnail;

  /**
   * Stored by the subclass's setIntentListener; getIntentListener returns it as is, and it is null
   * until a listener is provided.
   */
  @Bindable
  protected PurchasedProductListAdapterIntentListener intentListener;

  /**
   * Stored row data; getItem returns it as is, and it is null until an item is set.
   */
  @Bindable
  protected PurchasedProductListItem item;

  /**
   * The four views are supplied already found; _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  public ItemPurchasedProductListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView authorThumbnail,
      AppCompatImageView badgeLimitedPeriodIcon, AppCompatImageView badgeLimitedStockIcon,
      AppCompatImageView productThumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorThumbnail = authorThumbnail;
    this.badgeLimitedPeriodIcon = badgeLimitedPeriodIcon;
    this.badgeLimitedStockIcon = badgeLimitedStockIcon;
    this.productThumbnail = productThumbnail;
  }

  public abstract void setIntentListener(
      @Nullable PurchasedProductListAdapterIntentListener intentListener);

  @Nullable
  public PurchasedProductListAdapterIntentListener getIntentListener() {
    return intentListener;
  }

  public abstract void setItem(@Nullable PurchasedProductListItem item);

  @Nullable
  public PurchasedProductListItem getItem() {
    return item;
  }

  public static ItemPurchasedProductListBinding bindView(@NonNull View view) {
    // A convenience form that uses DataBindingUtil's default component; the view must come from
    // item_purchased_product_list for the binding lookup to match.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchasedProductListBinding bindView(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes that bind returns this type for the given layout id.
    return (ItemPurchasedProductListBinding)bind(bindingComponent, view, R.layout.item_purchased_product_list);
  }

  @NonNull
  public static ItemPurchasedProductListBinding inflate(
      @NonNull LayoutInflater layoutInflater) {
    return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPurchasedProductListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the row is added to viewGroup during
    // inflation.
    return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchasedProductListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (ItemPurchasedProductListBinding)inflateInternal(layoutInflater, R.layout.item_purchased_product_list, viewGroup, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ItemPurchasedProductListBinding inflate(
      @NonNull LayoutInflater layoutInflater, @Nullable Object bindingComponent) {
    // No parent and no attach, so the row comes back detached.
    return (ItemPurchasedProductListBinding)inflateInternal(layoutInflater, R.layout.item_purchased_product_list, null, false, bindingComponent);
  }
}
