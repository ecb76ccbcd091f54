/*
 * Binds a chip layout whose only required child is chipsText. inflate produces the view tree and
 * passes its root to bind, which returns a binding or throws if the text view is absent.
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

public final class ExploreBigBannerChipBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView chipsText;

  public ExploreBigBannerChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView chipsText) {
    this.rootView = rootView;
    this.chipsText = chipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExploreBigBannerChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExploreBigBannerChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and is attached below only on request, so a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_explore_big_banner_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExploreBigBannerChipBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      id = R.id.chipsText;
      AppCompatTextView chipsText = ViewBindings.findChildViewById(rootView, id);
      if (chipsText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ExploreBigBannerChipBinding((ConstraintLayout) rootView, chipsText);
    }
    // Reached only when the lookup above returned null. The id is converted to its resource name
    // so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
