/*
 * Wraps the tooltip layout and holds the root, a second reference to that root as rootLayout, the
 * bubble container and its text. Inflation produces the root and passes it to bind. bind resolves
 * the two children by id and, if either is absent, fails with the missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class TooltipViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout tooltipBubbleLayout;

  @NonNull
  public final TextView tooltipText;

  public TooltipViewBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout tooltipBubbleLayout, @NonNull TextView tooltipText) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.tooltipBubbleLayout = tooltipBubbleLayout;
    this.tooltipText = tooltipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TooltipViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tooltip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipViewBinding bind(@NonNull View rootView) {
    // rootLayout is the root itself, cast before any lookup. A root that is not a ConstraintLayout
    // therefore fails with ClassCastException even when both children exist.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Lookups run in declaration order and id is updated before each one, so the exception names
    // the first missing child. For example, when the bubble is absent, tooltipText is never
    // searched.
    missingId: {
      id = R.id.tooltipBubbleLayout;
      ConstraintLayout tooltipBubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipBubbleLayout == null) {
        break missingId;
      }

      id = R.id.tooltipText;
      TextView tooltipText = ViewBindings.findChildViewById(rootView, id);
      if (tooltipText == null) {
        break missingId;
      }

      return new TooltipViewBinding((ConstraintLayout) rootView, rootLayout, tooltipBubbleLayout,
          tooltipText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
