/*
 * Holds typed references to the views of the item_membership_plan_detail_other_plan_list layout
 * under a ConstraintLayout root: a title, a price text, a benefit list with post-access and chat
 * benefit rows, and a MaterialButton. The inflate overloads create the tree detached, attach it
 * only if asked, and pass the root to bind. bind looks up the seven children in declaration order
 * and builds the binding only if all of them exist. Otherwise it reports the first absent ID in a
 * NullPointerException, so it never returns a partial binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class ItemMembershipPlanDetailOtherPlanListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat benefitList;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayoutCompat chatBenefitLayout;

  @NonNull
  public final AppCompatTextView chatBenefitText;

  @NonNull
  public final AppCompatTextView postAccessBenefitText;

  @NonNull
  public final AppCompatTextView priceLayout;

  @NonNull
  public final AppCompatTextView title;

  public ItemMembershipPlanDetailOtherPlanListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat benefitList, @NonNull MaterialButton button,
      @NonNull LinearLayoutCompat chatBenefitLayout, @NonNull AppCompatTextView chatBenefitText,
      @NonNull AppCompatTextView postAccessBenefitText, @NonNull AppCompatTextView priceLayout,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.benefitList = benefitList;
    this.button = button;
    this.chatBenefitLayout = chatBenefitLayout;
    this.chatBenefitText = chatBenefitText;
    this.postAccessBenefitText = postAccessBenefitText;
    this.priceLayout = priceLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipPlanDetailOtherPlanListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipPlanDetailOtherPlanListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is fixed so that inflate returns the item's root instead of parent. Attaching
    // happens separately below, which keeps bind working on the right view.
    View root = inflater.inflate(R.layout.item_membership_plan_detail_other_plan_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipPlanDetailOtherPlanListBinding bind(@NonNull View rootView) {
    int id;
    // Leaves on the first missing view so that its ID can be reported.
    missingId: {
      // Each step writes the ID before the lookup, so after a break id names the view that was not
      // found. The order here decides which ID is reported when several are missing: with both
      // button and title absent, the message names button.
      id = R.id.benefitList;
      LinearLayoutCompat benefitList = ViewBindings.findChildViewById(rootView, id);
      if (benefitList == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chatBenefitLayout;
      LinearLayoutCompat chatBenefitLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatBenefitLayout == null) {
        break missingId;
      }

      id = R.id.chatBenefitText;
      AppCompatTextView chatBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (chatBenefitText == null) {
        break missingId;
      }

      id = R.id.postAccessBenefitText;
      AppCompatTextView postAccessBenefitText = ViewBindings.findChildViewById(rootView, id);
      if (postAccessBenefitText == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      AppCompatTextView priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All seven lookups succeeded at this point, so every field receives a non-null view,
      // matching the @NonNull declarations.
      return new ItemMembershipPlanDetailOtherPlanListBinding((ConstraintLayout) rootView,
          benefitList, button, chatBenefitLayout, chatBenefitText, postAccessBenefitText,
          priceLayout, title);
    }
    // If the ID has no name in rootView's resources, getResourceName throws
    // Resources.NotFoundException, which replaces the intended NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
