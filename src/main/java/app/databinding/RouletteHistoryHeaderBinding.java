/*
 * Wraps the roulette history header layout, whose root is the only view it exposes. bind checks
 * nothing but the root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import androidx.annotation.Nullable;

import to.valreza.android.R;

public final class RouletteHistoryHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public RouletteHistoryHeaderBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, since no parent is given.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roulette_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteHistoryHeaderBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so a null root is the only failure checked. The message
    // names the parameter rather than a resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayoutCompat fails here with ClassCastException.
    return new RouletteHistoryHeaderBinding((LinearLayoutCompat) rootView);
  }
}
