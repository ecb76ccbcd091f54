/*
 * Holds the description text view of the item_live_viewer_list_desc layout, whose root must be a
 * LinearLayoutCompat. inflate creates the views and bind checks that the required view is present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import to.valreza.android.R;

public final class ItemLiveViewerListDescBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView description;

  public ItemLiveViewerListDescBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView description) {
    this.rootView = rootView;
    this.description = description;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveViewerListDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, then adds the root to parent itself only when
   * attachToParent is true, and finally delegates to bind.
   */
  @NonNull
  public static ItemLiveViewerListDescBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_viewer_list_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the lookup for R.id.description yields null, control leaves the labelled block and a
   * NullPointerException naming that resource is thrown. Otherwise the root is cast to
   * LinearLayoutCompat, so a different root type throws ClassCastException.
   */
  @NonNull
  public static ItemLiveViewerListDescBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      AppCompatTextView description = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ItemLiveViewerListDescBinding((LinearLayoutCompat) rootView, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
