/*
 * Holds the views of the charge dialog layout plus two data-binding variables: a StateFlow of
 * ChargeDialogUiState and a ChargeDialogIntentListener. The getters return the stored fields as
 * they are, while the setters are abstract, so the concrete subclass decides how a new value
 * reaches the views. All inflate overloads end in inflateInternal with
 * R.layout.dialog_fragment_charge, and those without a component use DataBindingUtil's default.
 * bind wraps a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import to.valreza.android.R;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogIntentListener;
import to.valreza.android.ui.model.payment.chargeDialog.ChargeDialogUiState;

public abstract class DialogFragmentChargeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 bannerPager;

  @NonNull
  public final RecyclerView billingItemList;

  @NonNull
  public final NestedScrollView bodyLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout heartChargeInfo;

  @NonNull
  public final ImageView iconInfo;

  @NonNull
  public final ImageView iconMyHearts;

  @NonNull
  public final TextView labelMyHearts;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView textMyHearts;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titlePurchaseHeart;

  /**
   * Public and non-final, so it starts null and is assigned outside this class; getUiState returns
   * it unchanged.
   */
  @Bindable
  public kotlinx.coroutines.flow.StateFlow<ChargeDialogUiState> mUiState;

  /**
   * Also starts null; getEventHandler returns whatever was last assigned, including null.
   */
  @Bindable
  public ChargeDialogIntentListener mEventHandler;

  /**
   * The close-button listener; the concrete binding reads it at click time.
   */
  @Bindable
  protected ChargeDialogIntentListener listener;

  @androidx.annotation.Nullable
  public ChargeDialogIntentListener getListener() {
    return listener;
  }

  public abstract void setListener(@androidx.annotation.Nullable ChargeDialogIntentListener listener);

  /**
   * The banner pager's page indicator, looked up by its id in the inflated layout.
   */
  @NonNull
  public com.google.android.material.tabs.TabLayout getBannerIndicator() {
    return getRoot().findViewById(R.id.bannerIndicator);
  }

  public DialogFragmentChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 bannerList, RecyclerView billingItemList, NestedScrollView bodyLayout,
      ImageButton closeButton, ConstraintLayout heartChargeInfo, ImageView iconInfo,
      ImageView iconMyHearts, TextView labelMyHearts, ProgressBar loadingProgress,
      ConstraintLayout statusLayout, TextView statusText, TextView textMyHearts,
      ConstraintLayout titleLayout, TextView titlePurchaseHeart) {
    // The runtime's component, root and observable-field count go up unchanged; the fourteen views
    // must arrive in the declared order because each is stored in the field at its position.
    super(_bindingComponent, _root, _localFieldCount);
    // The bannerList argument is stored in bannerPager, so callers pass the ViewPager2 in this
    // first view position.
    this.bannerPager = bannerList;
    this.billingItemList = billingItemList;
    this.bodyLayout = bodyLayout;
    this.closeButton = closeButton;
    this.heartChargeInfo = heartChargeInfo;
    this.iconInfo = iconInfo;
    this.iconMyHearts = iconMyHearts;
    this.labelMyHearts = labelMyHearts;
    this.loadingProgress = loadingProgress;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
    this.textMyHearts = textMyHearts;
    this.titleLayout = titleLayout;
    this.titlePurchaseHeart = titlePurchaseHeart;
  }

  @androidx.annotation.Nullable
  public kotlinx.coroutines.flow.StateFlow<ChargeDialogUiState> getUiState() {
    return mUiState;
  }

  /**
   * Abstract: the concrete subclass built by the runtime implements how a new state is stored and
   * applied.
   */
  public abstract void setUiState(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<ChargeDialogUiState> uiState);

  @androidx.annotation.Nullable
  public ChargeDialogIntentListener getEventHandler() {
    return mEventHandler;
  }

  /**
   * Abstract for the same reason as setUiState; passing null is allowed by the annotation.
   */
  public abstract void setEventHandler(@androidx.annotation.Nullable ChargeDialogIntentListener eventHandler);

  @NonNull
  public static DialogFragmentChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component; the deprecated overloads let a caller pass its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    // A null root with attachToRoot false returns the dialog's view tree detached, for a caller
    // that adds the root itself.
    return ViewDataBinding.<DialogFragmentChargeBinding>inflateInternal(inflater, R.layout.dialog_fragment_charge, null, false, component);
  }

  @NonNull
  public static DialogFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentChargeBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
    // With a non-null root and attachToRoot false, LayoutInflater still uses root to build the
    // inflated view's layout parameters.
    return ViewDataBinding.<DialogFragmentChargeBinding>inflateInternal(inflater, R.layout.dialog_fragment_charge, root, attachToRoot, component);
  }

  public static DialogFragmentChargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentChargeBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    // The layout id tells the runtime which binding to build for a view already inflated from
    // dialog_fragment_charge.
    return (DialogFragmentChargeBinding)bind(component, view, R.layout.dialog_fragment_charge);
  }
}
