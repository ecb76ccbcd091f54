/*
 * Holds typed references to the root, body, okButton and title views of a tooltip dialog layout.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id and
 * throws as soon as one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;

public final class DialogFragmentMembershipPlanDesignTooltipPostAccessBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat body;

  @NonNull
  public final AppCompatButton okButton;

  @NonNull
  public final TextView title;

  public DialogFragmentMembershipPlanDesignTooltipPostAccessBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogFragmentMembershipPlanDesignTooltipPostAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params that a parent would supply are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentMembershipPlanDesignTooltipPostAccessBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. When attachToParent is true it is added explicitly
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_membership_plan_design_tooltip_post_access, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentMembershipPlanDesignTooltipPostAccessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first. When a view is missing, the break leaves id naming that
    // view for the exception message below.
    missingId: {
      id = R.id.body;
      LinearLayoutCompat body = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        break missingId;
      }

      id = R.id.okButton;
      AppCompatButton okButton = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.okButton);
      if (okButton == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, com.appsflyer.R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root itself is cast, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogFragmentMembershipPlanDesignTooltipPostAccessBinding((ConstraintLayout) rootView, body, okButton, title);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
