/*
 * Wraps the membership-plan tooltip dialog layout with its root, a body container, an OK button
 * and a title. The inflate overloads produce the root and pass it to bind. bind resolves the three
 * children by id in a fixed order and throws with the resource name of the first missing id. The
 * fields are final and set only by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class MembershipPlanTooltipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat body;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView title;

  public MembershipPlanTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat body, @NonNull AppCompatButton okButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipPlanTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembershipPlanTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding by hand still applies parent's layout params. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_membership_plan_design_tooltip_dm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipPlanTooltipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id always holds the id being searched, so a break leaves it naming the view that was not
    // found. For example, if okButton is absent, title is never looked up and the message names
    // okButton.
    missingId: {
      id = R.id.body;
      LinearLayoutCompat body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new MembershipPlanTooltipBinding((ConstraintLayout) rootView, body, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
