/*
 * Connects the item_post_list_membership_plan_list_for_owner layout to a
 * PostListMembershipPlanListOwnerItem through the data binding library. The layout's views are
 * exposed as final fields, and the item goes in through setItem. Instances come from the static
 * inflate overloads or from bind on a view that is already inflated. The overloads without a
 * component supply DataBindingUtil's default component and call the Deprecated variants. Every
 * path then reaches inflateInternal or ViewDataBinding.bind with the same layout id, so all of
 * them yield the same binding type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.model.PostListMembershipPlanListOwnerItem;
import to.valreza.android.ui.common.LayoutedTextView;

/**
 * Abstract because setItem has no body here; a concrete subclass must supply it before an instance
 * can exist.
 */
public abstract class MembershipPlanListOwnerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat benefitList;

  @NonNull
  public final LinearLayoutCompat chatBenefitLayout;

  @NonNull
  public final AppCompatTextView chatBenefitText;

  @NonNull
  public final LayoutedTextView description;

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
  public final AppCompatTextView postPlanOnlyBenefitText;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final AppCompatTextView status;

  @NonNull
  public final AppCompatTextView subscribersCount;

  @Bindable
  public PostListMembershipPlanListOwnerItem mItem;

  /**
   * The views bind to the parameters by position, and many of them share the type
   * AppCompatTextView, so a change in order would still compile but would put the wrong text view
   * into a field.
   */
  public MembershipPlanListOwnerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat benefitList,
      LinearLayoutCompat chatBenefitLayout, AppCompatTextView chatBenefitText,
      LayoutedTextView description, View disabledLayout, AppCompatTextView moreButton,
      MaterialButton optionsButton, AppCompatTextView planPriceText, AppCompatTextView planTitle,
      AppCompatTextView popularBadge, AppCompatTextView postAccessBenefitText,
      AppCompatTextView postPlanOnlyBenefitText, LinearLayoutCompat priceLayout,
      AppCompatTextView status, AppCompatTextView subscribersCount) {
    // This call must come first; the superclass keeps the component and root and sizes its
    // observer slots from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefitList = benefitList;
    this.chatBenefitLayout = chatBenefitLayout;
    this.chatBenefitText = chatBenefitText;
    this.description = description;
    this.disabledLayout = disabledLayout;
    this.moreButton = moreButton;
    this.optionsButton = optionsButton;
    this.planPriceText = planPriceText;
    this.planTitle = planTitle;
    this.popularBadge = popularBadge;
    this.postAccessBenefitText = postAccessBenefitText;
    this.postPlanOnlyBenefitText = postPlanOnlyBenefitText;
    this.priceLayout = priceLayout;
    this.status = status;
    this.subscribersCount = subscribersCount;
  }

  /**
   * Takes a nullable item; how the item's values reach the views is left to the concrete binding.
   */
  public abstract void setItem(@Nullable PostListMembershipPlanListOwnerItem item);

  @Nullable
  public PostListMembershipPlanListOwnerItem getItem() {
    return mItem;
  }

  @NonNull
  public static MembershipPlanListOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes through the component overload with the default component, so the view is inflated
    // with no parent and its root layout params are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MembershipPlanListOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass root so the inflated view gets layout params from its container; attachToRoot decides
    // whether it is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MembershipPlanListOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is the DataBindingComponent that provides instance binding adapters to this
    // binding; inflateInternal inflates and binds in one call.
    return ViewDataBinding.<MembershipPlanListOwnerBinding>inflateInternal(inflater, R.layout.item_post_list_membership_plan_list_for_owner, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MembershipPlanListOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with root set to null and attachToRoot set to
    // false.
    return ViewDataBinding.<MembershipPlanListOwnerBinding>inflateInternal(inflater, R.layout.item_post_list_membership_plan_list_for_owner, null, false, component);
  }

  public static MembershipPlanListOwnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MembershipPlanListOwnerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from item_post_list_membership_plan_list_for_owner,
    // because that layout id selects which binding class is built.
    return (MembershipPlanListOwnerBinding)bind(component, view, R.layout.item_post_list_membership_plan_list_for_owner);
  }
}
