/*
 * Gives typed access to the header text view of a search results header item. The inflate
 * overloads build the view tree from the header layout and hand its root to bind. bind looks up
 * the single required TextView by ID and wraps it together with the root. If that view is missing,
 * bind throws a NullPointerException naming the ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView recommendTextHeader;

  public SearchHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView recommendTextHeader) {
    this.rootView = rootView;
    this.recommendTextHeader = recommendTextHeader;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the header itself; the parent is only
    // added to when attachToParent is true, and it must then be non-null.
    View root = inflater.inflate(R.layout.search_header_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID uses underscores while the field is camel case; a renamed ID in the layout
      // makes this lookup fail.
      id = R.id.recommend_text_header;
      TextView recommendTextHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendTextHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayoutCompat, otherwise
      // ClassCastException is thrown.
      return new SearchHeaderBinding((LinearLayoutCompat) rootView, recommendTextHeader);
    }
    // Only reached when the lookup above returned null; the numeric ID is turned into its resource
    // name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
