/*
 * Wraps a roulette home history row made of a ConstraintLayout root and one AppCompatTextView. The
 * R imported here is com.appsflyer.R, so the child id in bind comes from that class, while inflate
 * names the app's layout through its fully qualified to.valreza.android.R. bind either returns a
 * binding holding both views or throws.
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

import com.appsflyer.R;

public final class RouletteHomeHistoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView content;

  public RouletteHomeHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteHomeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The fully qualified R is needed because the imported R refers to another package.
    View root = inflater.inflate(to.valreza.android.R.layout.item_roulette_home_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteHomeHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the com.appsflyer.R content id, because of the import at the top of the file.
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new RouletteHomeHistoryBinding((ConstraintLayout) rootView, content);
    }
    // Reached only when the content view is absent. The message carries the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
