/*
 * Holds typed references to every view of the dialog_fragment_post_purchase_method_select layout,
 * plus two bindable variables: an intent listener and a uiState held as StateFlow of
 * PurchaseMethodSelectDialogUiState. The class is abstract. The static inflate and bind methods
 * resolve it through ViewDataBinding using the layout id, and a concrete subclass passes the
 * mapped views into the constructor. Callers supply the listener and the state through the
 * abstract setters, which the subclass implements, while the getters only read the stored fields.
 * Every overload that takes no component passes DataBindingUtil.getDefaultComponent() and
 * otherwise behaves the same.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;

import to.valreza.android.R;
import to.valreza.android.ui.common.ThreeStatesConstraintLayout;
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiIntentListener;
import to.valreza.android.ui.model.post.purchaseMethodSelectDialog.PurchaseMethodSelectDialogUiState;

/**
 * dialog_fragment_post_purchase_method_select 레이아웃의 databinding 이다.
 */
public abstract class DialogFragmentPostPurchaseMethodSelectBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;
  @NonNull
  public final MaterialButton confirmButton;
  @NonNull
  public final AppCompatTextView membershipBenefitChatAvailable;
  @NonNull
  public final AppCompatImageView membershipBenefitChatIcon;
  @NonNull
  public final AppCompatTextView membershipBenefitChatLabel;
  @NonNull
  public final ConstraintLayout membershipBenefitChatLayout;
  @NonNull
  public final LinearLayoutCompat membershipBenefitList;
  @NonNull
  public final AppCompatTextView membershipBenefitMediaAvailable;
  @NonNull
  public final AppCompatTextView membershipBenefitMediaCount;
  @NonNull
  public final AppCompatImageView membershipBenefitMediaIcon;
  @NonNull
  public final AppCompatTextView membershipBenefitMediaLabel;
  @NonNull
  public final ConstraintLayout membershipBenefitMediaLayout;
  @NonNull
  public final AppCompatTextView membershipBenefitStoreAvailable;
  @NonNull
  public final AppCompatTextView membershipBenefitStoreCount;
  @NonNull
  public final AppCompatImageView membershipBenefitStoreIcon;
  @NonNull
  public final AppCompatTextView membershipBenefitStoreLabel;
  @NonNull
  public final ConstraintLayout membershipBenefitStoreLayout;
  @NonNull
  public final AppCompatImageView membershipIcon;
  @NonNull
  public final ConstraintLayout membershipInfoLayout;
  @NonNull
  public final AppCompatTextView membershipLabel;
  @NonNull
  public final AppCompatImageView membershipLogo;
  /**
   * The two method layouts, membership and payment, are ThreeStatesConstraintLayout rather than
   * plain ConstraintLayout. Code that swaps either one for another view type must also change the
   * constructor parameter type.
   */
  @NonNull
  public final ThreeStatesConstraintLayout membershipMethodLayout;
  @NonNull
  public final AppCompatTextView membershipPlanPrice;
  @NonNull
  public final AppCompatTextView membershipPlanTitle;
  @NonNull
  public final AppCompatTextView paymentDesc;
  @NonNull
  public final LinearLayoutCompat paymentLayout;
  @NonNull
  public final ThreeStatesConstraintLayout paymentMethodLayout;
  @NonNull
  public final AppCompatTextView paymentPrice;
  @NonNull
  public final AppCompatTextView paymentPriceInCurrency;
  /**
   * This field is not final and stays null until set. Writes should go through setIntentListener,
   * which the subclass implements, so that the binding can react to the change. A direct field
   * write only changes what getIntentListener returns.
   */
  @Bindable
  protected PurchaseMethodSelectDialogUiIntentListener intentListener;
  /**
   * The state is kept wrapped in StateFlow rather than as a bare PurchaseMethodSelectDialogUiState.
   * getUiState hands back this same reference.
   */
  @Bindable
  protected StateFlow<PurchaseMethodSelectDialogUiState> uiState;

  /**
   * The first three arguments are for ViewDataBinding. The rest supply one view per field, in the
   * same alphabetical order as the fields, so a subclass must pass them in exactly this order or
   * views will land in the wrong fields.
   */
  public DialogFragmentPostPurchaseMethodSelectBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      MaterialButton cancelButton,
      MaterialButton confirmButton,
      AppCompatTextView membershipBenefitChatAvailable,
      AppCompatImageView membershipBenefitChatIcon,
      AppCompatTextView membershipBenefitChatLabel,
      ConstraintLayout membershipBenefitChatLayout,
      LinearLayoutCompat membershipBenefitList,
      AppCompatTextView membershipBenefitMediaAvailable,
      AppCompatTextView membershipBenefitMediaCount,
      AppCompatImageView membershipBenefitMediaIcon,
      AppCompatTextView membershipBenefitMediaLabel,
      ConstraintLayout membershipBenefitMediaLayout,
      AppCompatTextView membershipBenefitStoreAvailable,
      AppCompatTextView membershipBenefitStoreCount,
      AppCompatImageView membershipBenefitStoreIcon,
      AppCompatTextView membershipBenefitStoreLabel,
      ConstraintLayout membershipBenefitStoreLayout,
      AppCompatImageView membershipIcon,
      ConstraintLayout membershipInfoLayout,
      AppCompatTextView membershipLabel,
      AppCompatImageView membershipLogo,
      ThreeStatesConstraintLayout membershipMethodLayout,
      AppCompatTextView membershipPlanPrice,
      AppCompatTextView membershipPlanTitle,
      AppCompatTextView paymentDesc,
      LinearLayoutCompat paymentLayout,
      ThreeStatesConstraintLayout paymentMethodLayout,
      AppCompatTextView paymentPrice,
      AppCompatTextView paymentPriceInCurrency
  ) {
    // The component, the root view and the local field count go to ViewDataBinding unchanged,
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.membershipBenefitChatAvailable = membershipBenefitChatAvailable;
    this.membershipBenefitChatIcon = membershipBenefitChatIcon;
    this.membershipBenefitChatLabel = membershipBenefitChatLabel;
    this.membershipBenefitChatLayout = membershipBenefitChatLayout;
    this.membershipBenefitList = membershipBenefitList;
    this.membershipBenefitMediaAvailable = membershipBenefitMediaAvailable;
    this.membershipBenefitMediaCount = membershipBenefitMediaCount;
    this.membershipBenefitMediaIcon = membershipBenefitMediaIcon;
    this.membershipBenefitMediaLabel = membershipBenefitMediaLabel;
    this.membershipBenefitMediaLayout = membershipBenefitMediaLayout;
    this.membershipBenefitStoreAvailable = membershipBenefitStoreAvailable;
    this.membershipBenefitStoreCount = membershipBenefitStoreCount;
    this.membershipBenefitStoreIcon = membershipBenefitStoreIcon;
    this.membershipBenefitStoreLabel = membershipBenefitStoreLabel;
    this.membershipBenefitStoreLayout = membershipBenefitStoreLayout;
    this.membershipIcon = membershipIcon;
    this.membershipInfoLayout = membershipInfoLayout;
    this.membershipLabel = membershipLabel;
    this.membershipLogo = membershipLogo;
    this.membershipMethodLayout = membershipMethodLayout;
    this.membershipPlanPrice = membershipPlanPrice;
    this.membershipPlanTitle = membershipPlanTitle;
    this.paymentDesc = paymentDesc;
    this.paymentLayout = paymentLayout;
    this.paymentMethodLayout = paymentMethodLayout;
    this.paymentPrice = paymentPrice;
    this.paymentPriceInCurrency = paymentPriceInCurrency;
  }

  /**
   * Abstract so that the concrete binding decides how a new listener is stored and rebound. Null
   * is allowed by the annotation.
   */
  public abstract void setIntentListener(
      @Nullable PurchaseMethodSelectDialogUiIntentListener intentListener);

  /**
   * Returns the last listener stored in the field, or null if none has been set.
   */
  @Nullable
  public PurchaseMethodSelectDialogUiIntentListener getIntentListener() {
    return intentListener;
  }

  /**
   * Abstract for the same reason as setIntentListener. The subclass stores the wrapped state and
   * schedules whatever rebind it needs.
   */
  public abstract void setUiState(@Nullable StateFlow<PurchaseMethodSelectDialogUiState> uiState);

  @Nullable
  public StateFlow<PurchaseMethodSelectDialogUiState> getUiState() {
    return uiState;
  }

  /**
   * Inflates with no parent by delegating to the two-argument overload with the default component.
   */
  @NonNull
  public static DialogFragmentPostPurchaseMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentPostPurchaseMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new root is detached and gets no layout
    // params from a parent.
    return ViewDataBinding.<DialogFragmentPostPurchaseMethodSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_purchase_method_select, null, false, component);
  }

  /**
   * Use this form when the future parent is known, so the root can take its layout params.
   * attachToRoot decides whether the view is also added to that parent.
   */
  @NonNull
  public static DialogFragmentPostPurchaseMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFragmentPostPurchaseMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding class that
    // ViewDataBinding builds for it.
    return ViewDataBinding.<DialogFragmentPostPurchaseMethodSelectBinding>inflateInternal(inflater, R.layout.dialog_fragment_post_purchase_method_select, root, attachToRoot, component);
  }

  /**
   * Binds a view that is already inflated, delegating with the default component.
   */
  public static DialogFragmentPostPurchaseMethodSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFragmentPostPurchaseMethodSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_fragment_post_purchase_method_select. The
    // base bind looks up the binding by that layout id.
    return (DialogFragmentPostPurchaseMethodSelectBinding)bind(component, view, R.layout.dialog_fragment_post_purchase_method_select);
  }
}
