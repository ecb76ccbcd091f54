/*
 * Holds typed references to every view of the store product-info screen and to the view model
 * bound to it. It also offers static factories that either inflate that layout or wrap a view that
 * is already inflated. The overloads without a component argument fill in DataBindingUtil's
 * default component, then delegate to the deprecated overloads or to ViewDataBinding's shared
 * helpers, so every path ends in the same layout resource. The constructor only stores the views
 * handed to it. Locating those views and applying the view model are left to a concrete subclass,
 * which must implement setViewModel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;
import com.whinc.widget.ratingbar.RatingBar;

import to.valreza.android.ui.store.StoreProductInfoViewModel;

/**
 * Abstract, so a concrete subclass must supply setViewModel and the binding logic. The inflate and
 * bind factories below return instances of this type.
 */
public abstract class StoreProductInfoBinding extends ViewDataBinding {
  /**
   * Every view field is final and annotated non-null. Each is assigned once in the constructor and
   * never replaced, so a caller can keep a reference for the binding's whole lifetime.
   */
  @NonNull
  public final TextView authorName;

  @NonNull
  public final ImageView certifyIcon;

  @NonNull
  public final TextView certifyText;

  @NonNull
  public final ConstraintLayout coverImageCertification;

  @NonNull
  public final ConstraintLayout coverImageLayout;

  @NonNull
  public final IndefinitePagerIndicator coverImagePagerIndicator;

  @NonNull
  public final ViewPager2 coverImageViewPager;

  @NonNull
  public final View dividerButton;

  @NonNull
  public final View dividerDescription;

  @NonNull
  public final View dividerInfo;

  @NonNull
  public final View dividerRating;

  @NonNull
  public final MaterialButton goProductButton;

  @NonNull
  public final RatingBar myRatingBar;

  @NonNull
  public final TextView myRatingLabel;

  @NonNull
  public final LinearLayoutCompat productBadgeLayout;

  @NonNull
  public final ConstraintLayout productButtonLayout;

  @NonNull
  public final TextView productCreatorName;

  @NonNull
  public final ConstraintLayout productCreatorNameLayout;

  @NonNull
  public final ImageView productCreatorProfileImage;

  @NonNull
  public final ConstraintLayout productDescriptionLayout;

  @NonNull
  public final TextView productDescriptionText;

  @NonNull
  public final TextView productDescriptionTitle;

  @NonNull
  public final TextView productInfoAccessMemLabel;

  @NonNull
  public final TextView productInfoCompo;

  @NonNull
  public final TextView productInfoCompoLabel;

  @NonNull
  public final ConstraintLayout productInfoLayout;

  @NonNull
  public final TextView productInfoMembershipFreeText;

  @NonNull
  public final RecyclerView productInfoMembershipList;

  @NonNull
  public final TextView productInfoModelLabel;

  @NonNull
  public final RecyclerView productInfoModelList;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final ConstraintLayout productRatingLayout;

  @NonNull
  public final ImageView productShareLink;

  @NonNull
  public final TextView productTitle;

  @NonNull
  public final ConstraintLayout productTitleLayout;

  @NonNull
  public final MaterialButton purchaseButton;

  @NonNull
  public final ConstraintLayout ratedBadgeLayout;

  @NonNull
  public final ImageView ratedStarIcon;

  @NonNull
  public final ConstraintLayout ratedStarLayout;

  @NonNull
  public final TextView ratedStarText;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  public StoreProductInfoViewModel mViewModel;

  /**
   * Receives the views already located in the inflated layout, in the same order as the fields.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its tracking of observable
   * fields.
   */
  public StoreProductInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView authorName, ImageView certifyIcon, TextView certifyText,
      ConstraintLayout coverImageCertification, ConstraintLayout coverImageLayout,
      IndefinitePagerIndicator coverImagePagerIndicator, ViewPager2 coverImageViewPager,
      View dividerButton, View dividerDescription, View dividerInfo, View dividerRating,
      MaterialButton goProductButton, RatingBar myRatingBar, TextView myRatingLabel,
      LinearLayoutCompat productBadgeLayout, ConstraintLayout productButtonLayout,
      TextView productCreatorName, ConstraintLayout productCreatorNameLayout,
      ImageView productCreatorProfileImage, ConstraintLayout productDescriptionLayout,
      TextView productDescriptionText, TextView productDescriptionTitle,
      TextView productInfoAccessMemLabel, TextView productInfoCompo, TextView productInfoCompoLabel,
      ConstraintLayout productInfoLayout, TextView productInfoMembershipFreeText,
      RecyclerView productInfoMembershipList, TextView productInfoModelLabel,
      RecyclerView productInfoModelList, TextView productPrice,
      ConstraintLayout productRatingLayout, ImageView productShareLink, TextView productTitle,
      ConstraintLayout productTitleLayout, MaterialButton purchaseButton,
      ConstraintLayout ratedBadgeLayout, ImageView ratedStarIcon, ConstraintLayout ratedStarLayout,
      TextView ratedStarText, SwipeRefreshLayout refreshLayout, ScrollView scrollView,
      Toolbar toolbar, TextView toolbarTitle) {
    // Records the binding component and root view in the superclass before any view field is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.authorName = authorName;
    this.certifyIcon = certifyIcon;
    this.certifyText = certifyText;
    this.coverImageCertification = coverImageCertification;
    this.coverImageLayout = coverImageLayout;
    this.coverImagePagerIndicator = coverImagePagerIndicator;
    this.coverImageViewPager = coverImageViewPager;
    this.dividerButton = dividerButton;
    this.dividerDescription = dividerDescription;
    this.dividerInfo = dividerInfo;
    this.dividerRating = dividerRating;
    this.goProductButton = goProductButton;
    this.myRatingBar = myRatingBar;
    this.myRatingLabel = myRatingLabel;
    this.productBadgeLayout = productBadgeLayout;
    this.productButtonLayout = productButtonLayout;
    this.productCreatorName = productCreatorName;
    this.productCreatorNameLayout = productCreatorNameLayout;
    this.productCreatorProfileImage = productCreatorProfileImage;
    this.productDescriptionLayout = productDescriptionLayout;
    this.productDescriptionText = productDescriptionText;
    this.productDescriptionTitle = productDescriptionTitle;
    this.productInfoAccessMemLabel = productInfoAccessMemLabel;
    this.productInfoCompo = productInfoCompo;
    this.productInfoCompoLabel = productInfoCompoLabel;
    this.productInfoLayout = productInfoLayout;
    this.productInfoMembershipFreeText = productInfoMembershipFreeText;
    this.productInfoMembershipList = productInfoMembershipList;
    this.productInfoModelLabel = productInfoModelLabel;
    this.productInfoModelList = productInfoModelList;
    this.productPrice = productPrice;
    this.productRatingLayout = productRatingLayout;
    this.productShareLink = productShareLink;
    this.productTitle = productTitle;
    this.productTitleLayout = productTitleLayout;
    this.purchaseButton = purchaseButton;
    this.ratedBadgeLayout = ratedBadgeLayout;
    this.ratedStarIcon = ratedStarIcon;
    this.ratedStarLayout = ratedStarLayout;
    this.ratedStarText = ratedStarText;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Declared without a body, so the subclass decides how the model reaches mViewModel and the
   * views. Null is accepted, as the annotation states.
   */
  public abstract void setViewModel(@Nullable StoreProductInfoViewModel viewModel);

  /**
   * Returns whatever mViewModel currently holds, which is null before any model has been set.
   */
  @Nullable
  public StoreProductInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Behaves like LayoutInflater. With attachToRoot true, the inflated tree is added to root.
   * Otherwise root only supplies layout parameters for the layout's top view.
   */
  @NonNull
  public static StoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_store_product_info and returns the binding created for its
    // root. The type argument casts that binding to this class.
    return ViewDataBinding.<StoreProductInfoBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_store_product_info, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. As with LayoutInflater, the layout_ attributes on the root element
   * are therefore not turned into layout parameters until the view is added somewhere.
   */
  @NonNull
  public static StoreProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StoreProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same resource as the parent-taking overload, but with a null parent and
    // attachToRoot false.
    return ViewDataBinding.<StoreProductInfoBinding>inflateInternal(inflater, to.valreza.android.R.layout.fragment_store_product_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_store_product_info, using the default component.
   * The view should be that layout's root.
   */
  public static StoreProductInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StoreProductInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create. The result is then cast to this
    // abstract type.
    return (StoreProductInfoBinding)bind(component, view, to.valreza.android.R.layout.fragment_store_product_info);
  }
}
