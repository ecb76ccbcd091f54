/*
 * Wraps the item_inconvenience_report_spinner_drop_down layout, a ConstraintLayout root with one
 * dropdownTitle text. The inflate overloads inflate unattached, add the root to the parent only
 * when asked, and pass to bind. bind throws a NullPointerException naming the id if the title is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemInconvenienceReportSpinnerDropDownBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView dropdownTitle;

  public ItemInconvenienceReportSpinnerDropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dropdownTitle) {
    this.root = rootView;
    this.dropdownTitle = dropdownTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemInconvenienceReportSpinnerDropDownBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row's layout parameters are not resolved here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInconvenienceReportSpinnerDropDownBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inconvenience_report_spinner_drop_down, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInconvenienceReportSpinnerDropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one child, id can only hold R.id.dropdownTitle when the block is left.
      id = R.id.dropdownTitle;
      TextView dropdownTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dropdownTitle == null) {
        break missingId;
      }
      return new ItemInconvenienceReportSpinnerDropDownBinding((ConstraintLayout) rootView,
          dropdownTitle);
    }
    // This local String and the block label share the name missingId without clashing, because
    // Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
