/*
 * Gives typed access to the views of the post-editor confirmation bottom sheet: access, price,
 * schedule and plan sections, their labels, and cancel and confirm buttons. inflate always
 * inflates without attaching, adds the root to the parent only when asked, and then calls bind.
 * bind can also be used alone on a view inflated elsewhere. It looks up every child by id and
 * either returns a binding holding the root and all fourteen children or throws naming the first
 * absent id, so no field of a returned binding is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PostEditorConfirmBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView access;

  @NonNull
  public final LinearLayoutCompat accessConfigLayout;

  @NonNull
  public final LinearLayoutCompat buttonLayout;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final LinearLayoutCompat planLayout;

  @NonNull
  public final RecyclerView plans;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  @NonNull
  public final LinearLayoutCompat reserveLayout;

  @NonNull
  public final TextView scheduled;

  @NonNull
  public final TextView textAccess;

  @NonNull
  public final LinearLayoutCompat textAccessLayout;

  @NonNull
  public final TextView title;

  public PostEditorConfirmBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView access, @NonNull LinearLayoutCompat accessConfigLayout,
      @NonNull LinearLayoutCompat buttonLayout, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton confirmButton, @NonNull LinearLayoutCompat planLayout,
      @NonNull RecyclerView plans, @NonNull TextView price,
      @NonNull LinearLayoutCompat priceLayout, @NonNull LinearLayoutCompat reserveLayout,
      @NonNull TextView scheduled, @NonNull TextView textAccess,
      @NonNull LinearLayoutCompat textAccessLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.access = access;
    this.accessConfigLayout = accessConfigLayout;
    this.buttonLayout = buttonLayout;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.planLayout = planLayout;
    this.plans = plans;
    this.price = price;
    this.priceLayout = priceLayout;
    this.reserveLayout = reserveLayout;
    this.scheduled = scheduled;
    this.textAccess = textAccess;
    this.textAccessLayout = textAccessLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast, so callers get the narrower type without a
    // cast of their own.
    return rootView;
  }

  @NonNull
  public static PostEditorConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: returns a detached tree that the caller places itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostEditorConfirmBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true it would return the
    // parent, and bind would then search and cast the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_post_editor_confirm_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException after the layout has already been inflated.
      parent.addView(root);
    }
    // The root is bound after any attach, so a missing child still throws even though the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static PostEditorConfirmBottomSheetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in constructor-argument order, so an incomplete layout always reports the
      // earliest missing view in that order; for example, with both price and title absent the
      // message names price.
      id = R.id.access;
      TextView access = ViewBindings.findChildViewById(rootView, id);
      if (access == null) {
        break missingId;
      }

      id = R.id.accessConfigLayout;
      LinearLayoutCompat accessConfigLayout = ViewBindings.findChildViewById(rootView, id);
      if (accessConfigLayout == null) {
        break missingId;
      }

      id = R.id.buttonLayout;
      LinearLayoutCompat buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayoutCompat planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.plans;
      RecyclerView plans = ViewBindings.findChildViewById(rootView, id);
      if (plans == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.reserveLayout;
      LinearLayoutCompat reserveLayout = ViewBindings.findChildViewById(rootView, id);
      if (reserveLayout == null) {
        break missingId;
      }

      id = R.id.scheduled;
      TextView scheduled = ViewBindings.findChildViewById(rootView, id);
      if (scheduled == null) {
        break missingId;
      }

      id = R.id.textAccess;
      TextView textAccess = ViewBindings.findChildViewById(rootView, id);
      if (textAccess == null) {
        break missingId;
      }

      id = R.id.textAccessLayout;
      LinearLayoutCompat textAccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (textAccessLayout == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a missing child is reported before
      // a wrong root type.
      return new PostEditorConfirmBottomSheetBinding((ConstraintLayout) rootView, access,
          accessConfigLayout, buttonLayout, cancelButton, confirmButton, planLayout, plans, price,
          priceLayout, reserveLayout, scheduled, textAccess, textAccessLayout, title);
    }
    // getResourceName turns the failing id back into its package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
