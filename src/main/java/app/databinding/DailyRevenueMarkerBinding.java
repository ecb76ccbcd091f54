/*
 * Wraps the view_daily_revenue_marker layout, a ConstraintLayout root holding one text view.
 * inflate builds it and calls bind, which requires the markerContent child and throws with its
 * resource name if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class DailyRevenueMarkerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView markerContent;

  public DailyRevenueMarkerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView markerContent) {
    this.rootView = rootView;
    this.markerContent = markerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyRevenueMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyRevenueMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the marker view itself; attachment, when requested, is
    // done by the next statement.
    View root = inflater.inflate(R.layout.view_daily_revenue_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyRevenueMarkerBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to reach the throw is a missing markerContent.
    missingId: {
      id = R.id.markerContent;
      AppCompatTextView markerContent = ViewBindings.findChildViewById(rootView, id);
      if (markerContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different top element fails here rather than at
      // lookup.
      return new DailyRevenueMarkerBinding((ConstraintLayout) rootView, markerContent);
    }
    // id still holds R.id.markerContent, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
