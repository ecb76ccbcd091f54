/*
 * Holds typed references to the views of the item_membership_plan_list_for_user layout, plus one
 * bindable plan item that drives them. Every inflate and bind overload ends in the ViewDataBinding
 * helpers with that same layout id, so the returned object is the concrete subclass that
 * implements setItem. Callers inflate or bind first, then hand over a
 * PostListMembershipPlanListUserItem through setItem. The view fields are set once in the
 * constructor and never reassigned, while item changes with each setItem call.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import to.valreza.android.model.PostListMembershipPlanListUserItem;
import to.valreza.android.ui.common.LayoutedTextView;

/**
 * Abstract because the code that copies item values into the views sits in the subclass that the
 * ViewDataBinding helpers create for this layout.
 */
public abstract class PostMembershipPlanItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat benefitList;

  @NonNull
  public final LinearLayoutCompat buttonsLayout;

  @NonNull
  public final LinearLayoutCompat chatBenefitLayout;

  @NonNull
  public final AppCompatTextView chatBenefitText;

  @NonNull
  public final LayoutedTextView description;

  @NonNull
  public final AppCompatTextView descriptionTranslated;

  @NonNull
  public final View disabledLayout;

  @NonNull
  public final AppCompatTextView moreButton;

  @NonNull
  public final MaterialButton optionsButton;

  @NonNull
  public final AppCompatTextView planPriceText;

  @NonNull
  public final AppCompatTextView planTitle;

  @NonNull
  public final AppCompatTextView popularBadge;

  @NonNull
  public final AppCompatTextView postAccessBenefitText;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final AppCompatTextView scheduledRenewalDate;

  @NonNull
  public final MaterialButton subscribeAgainButton;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final MaterialButton subscribedButton;

  @NonNull
  public final AppCompatTextView translateButton;

  @NonNull
  public final AppCompatTextView translated;

  @NonNull
  public final AppCompatTextView translating;

  /**
   * Last item handed to setItem, read back by getItem; it stays null until setItem is called.
   */
  @Bindable
  protected PostListMembershipPlanListUserItem item;

  /**
   * The views arrive already located in the layout and are stored as they are, in this parameter
   * order; nothing here checks them for null.
   */
  public PostMembershipPlanItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat benefitList, LinearLayoutCompat buttonsLayout,
      LinearLayoutCompat chatBenefitLayout, AppCompatTextView chatBenefitText,
      LayoutedTextView description, AppCompatTextView descriptionTranslated, View disabledLayout,
      AppCompatTextView moreButton, MaterialButton optionsButton, AppCompatTextView planPriceText,
      AppCompatTextView planTitle, AppCompatTextView popularBadge,
      AppCompatTextView postAccessBenefitText, LinearLayoutCompat priceLayout,
      AppCompatTextView scheduledRenewalDate, MaterialButton subscribeAgainButton,
      MaterialButton subscribeButton, MaterialButton subscribedButton,
      AppCompatTextView translateButton, AppCompatTextView translated,
      AppCompatTextView translating) {
    // Passes the binding component, the root view and the count of observed fields to
    // ViewDataBinding, which owns rebinding and observer bookkeeping.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitList = benefitList;
    this.buttonsLayout = buttonsLayout;
    this.chatBenefitLayout = chatBenefitLayout;
    this.chatBenefitText = chatBenefitText;
    this.description = description;
    this.descriptionTranslated = descriptionTranslated;
    this.disabledLayout = disabledLayout;
    this.moreButton = moreButton;
    this.optionsButton = optionsButton;
    this.planPriceText = planPriceText;
    this.planTitle = planTitle;
    this.popularBadge = popularBadge;
    this.postAccessBenefitText = postAccessBenefitText;
    this.priceLayout = priceLayout;
    this.scheduledRenewalDate = scheduledRenewalDate;
    this.subscribeAgainButton = subscribeAgainButton;
    this.subscribeButton = subscribeButton;
    this.subscribedButton = subscribedButton;
    this.translateButton = translateButton;
    this.translated = translated;
    this.translating = translating;
  }

  /**
   * Shortcut that uses the process-wide default binding component and no parent.
   */
  @NonNull
  public static PostMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with a null root and attachToRoot false,
    // so the caller must add the root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PostMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<PostMembershipPlanItemBinding>inflateInternal(inflater, R.layout.item_membership_plan_list_for_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PostMembershipPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, so layout params from a parent are not applied.
    return ViewDataBinding.<PostMembershipPlanItemBinding>inflateInternal(inflater, R.layout.item_membership_plan_list_for_user, null, false, component);
  }

  public static PostMembershipPlanItemBinding bind(@NonNull View view) {
    // Wraps an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostMembershipPlanItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_membership_plan_list_for_user; a view
    // from another layout does not yield this type.
    return (PostMembershipPlanItemBinding)bind(component, view, R.layout.item_membership_plan_list_for_user);
  }

  /**
   * Returns whatever setItem stored, null before the first call.
   */
  @Nullable
  public PostListMembershipPlanListUserItem getItem() {
    return item;
  }

  /**
   * The subclass stores the item, marks its bindings dirty and schedules the views to be
   * refreshed.
   */
  public abstract void setItem(@Nullable PostListMembershipPlanListUserItem item);
}
