/*
 * Gives typed access to every view of the membership plan detail screen and holds a single
 * bindable MembershipPlanDetailViewModel. Callers obtain an instance through an inflate overload,
 * which inflates fragment_membership_plan_detail, or through bindView, which wraps a view already
 * inflated from it. Every path ends in the ViewDataBinding base class with that layout id, and the
 * default binding component is used when none is passed. The view model is assigned after creation
 * with setViewModel and read back with getViewModel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.common.LayoutedTextView;
import to.valreza.android.ui.common.MinVisibleHeightLayout;
import to.valreza.android.ui.membership.MembershipPlanDetailViewModel;

/**
 * Abstract because setViewModel is left without a body; inflate and bindView return the
 * library-produced subclass for this layout.
 */
public abstract class FragmentMembershipPlanDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final AppCompatTextView benefitAccessDescription;

  @NonNull
  public final AppCompatImageView benefitAccessIcon;

  @NonNull
  public final AppCompatTextView benefitChatDescription;

  @NonNull
  public final ConstraintLayout bottomButtonLayout;

  @NonNull
  public final LayoutedTextView descriptionContent;

  @NonNull
  public final MinVisibleHeightLayout descriptionContentContainer;

  @NonNull
  public final AppCompatTextView descriptionTitle;

  @NonNull
  public final AppCompatImageView disabledMembershipPlanLayoutIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton expandButton;

  @NonNull
  public final LinearLayoutCompat membershipOwnerProfileClickable;

  @NonNull
  public final AppCompatImageView membershipOwnerProfileImage;

  @NonNull
  public final AppCompatTextView membershipOwnerProfileName;

  @NonNull
  public final AppCompatTextView membershipPlanPrice;

  @NonNull
  public final AppCompatTextView membershipPlanPriceChip;

  @NonNull
  public final AppCompatTextView membershipPlanTitle;

  @NonNull
  public final AppCompatImageView notFoundIcon;

  /**
   * Shows nothing until code attaches an adapter, and this binding exposes only the RecyclerView
   * itself.
   */
  @NonNull
  public final RecyclerView otherMembershipPlanList;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final MaterialButton subscribeButton;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final MaterialButton translateButton;

  @NonNull
  public final AppCompatImageView translateButtonIcon;

  @NonNull
  public final ConstraintLayout translateButtonLayout;

  @NonNull
  public final AppCompatTextView translateButtonText;

  @Bindable
  public MembershipPlanDetailViewModel mViewModel;

  /**
   * Many parameters share a type: there are six MaterialButton arguments and several
   * AppCompatTextView and AppCompatImageView arguments. Their order must match exactly, because a
   * swap would compile and bind, for example, shareButton to the subscribe view. The first three
   * arguments belong to ViewDataBinding, and _root is what getRoot() later returns.
   */
  public FragmentMembershipPlanDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton backButton, AppCompatTextView benefitAccessDescription,
      AppCompatImageView benefitAccessIcon, AppCompatTextView benefitChatDescription,
      ConstraintLayout bottomButtonLayout, LayoutedTextView descriptionContent,
      AppCompatTextView descriptionTitle, AppCompatImageView disabledMembershipPlanLayoutIcon,
      View divider, MaterialButton expandButton,
      LinearLayoutCompat membershipOwnerProfileClickable,
      AppCompatImageView membershipOwnerProfileImage,
      AppCompatTextView membershipOwnerProfileName, AppCompatTextView membershipPlanPrice,
      AppCompatTextView membershipPlanPriceChip, AppCompatTextView membershipPlanTitle,
      AppCompatImageView notFoundIcon, RecyclerView otherMembershipPlanList,
      MaterialButton shareButton, MaterialButton subscribeButton, ConstraintLayout toolbar,
      MaterialButton translateButton, AppCompatImageView translateButtonIcon,
      ConstraintLayout translateButtonLayout, AppCompatTextView translateButtonText,
      MinVisibleHeightLayout descriptionContentContainer) {
    // Runs first, as Java requires, so the base class holds the root view and binding component
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    // The arguments are stored by reference with no null check, so each field is the very view
    // living in the inflated hierarchy.
    this.backButton = backButton;
    this.benefitAccessDescription = benefitAccessDescription;
    this.benefitAccessIcon = benefitAccessIcon;
    this.benefitChatDescription = benefitChatDescription;
    this.bottomButtonLayout = bottomButtonLayout;
    this.descriptionContent = descriptionContent;
    this.descriptionTitle = descriptionTitle;
    this.disabledMembershipPlanLayoutIcon = disabledMembershipPlanLayoutIcon;
    this.divider = divider;
    this.expandButton = expandButton;
    this.membershipOwnerProfileClickable = membershipOwnerProfileClickable;
    this.membershipOwnerProfileImage = membershipOwnerProfileImage;
    this.membershipOwnerProfileName = membershipOwnerProfileName;
    this.membershipPlanPrice = membershipPlanPrice;
    this.membershipPlanPriceChip = membershipPlanPriceChip;
    this.membershipPlanTitle = membershipPlanTitle;
    this.notFoundIcon = notFoundIcon;
    this.otherMembershipPlanList = otherMembershipPlanList;
    this.shareButton = shareButton;
    this.subscribeButton = subscribeButton;
    this.toolbar = toolbar;
    this.translateButton = translateButton;
    this.translateButtonIcon = translateButtonIcon;
    this.translateButtonLayout = translateButtonLayout;
    this.translateButtonText = translateButtonText;
    this.descriptionContentContainer = descriptionContentContainer;
  }

  /**
   * Abstract. getViewModel reads mViewModel directly, so an implementation has to store the
   * argument there for the getter to return it.
   */
  public abstract void setViewModel(@Nullable MembershipPlanDetailViewModel viewModel);

  /**
   * No copy and no fallback: this returns null until mViewModel has been assigned.
   */
  @Nullable
  public MembershipPlanDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the process-wide default component, inflating with no parent and without
   * attaching.
   */
  @NonNull
  public static FragmentMembershipPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component explicitly. A null parent means the root's layout_*
   * attributes are not resolved against a container.
   */
  @Deprecated
  @NonNull
  public static FragmentMembershipPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast relies on the library mapping fragment_membership_plan_detail to a subclass of this
    // class.
    return (FragmentMembershipPlanDetailBinding)inflateInternal(inflater, R.layout.fragment_membership_plan_detail, null, false, component);
  }

  /**
   * A non-null root supplies the LayoutParams for the inflated root, and attachToRoot has an
   * effect only when root is non-null.
   */
  @NonNull
  public static FragmentMembershipPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the two-argument form, and both call inflateInternal with
   * the same layout id.
   */
  @Deprecated
  @NonNull
  public static FragmentMembershipPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMembershipPlanDetailBinding)inflateInternal(inflater, R.layout.fragment_membership_plan_detail, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from fragment_membership_plan_detail instead of inflating
   * another copy.
   */
  public static FragmentMembershipPlanDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMembershipPlanDetailBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build, so a view from another layout will
    // not produce this type.
    return (FragmentMembershipPlanDetailBinding)bind(component, view, R.layout.fragment_membership_plan_detail);
  }
}
