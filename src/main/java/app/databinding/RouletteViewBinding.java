/*
 * Binds a roulette layout made of a RouletteWheelLayout and a background image inside a
 * ConstraintLayout root. inflate builds the tree, and bind finds the wheel and then the background
 * by id. The result either holds both views, or an exception names the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;
import to.valreza.android.ui.roulette.RouletteWheelLayout;

public final class RouletteViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RouletteWheelLayout wheel;

  @NonNull
  public final AppCompatImageView wheelBackground;

  public RouletteViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RouletteWheelLayout wheel, @NonNull AppCompatImageView wheelBackground) {
    this.rootView = rootView;
    this.wheel = wheel;
    this.wheelBackground = wheelBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouletteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouletteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. Attachment follows below when requested and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.roulette_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouletteViewBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found.
    int id;
    missingId: {
      id = R.id.wheel;
      RouletteWheelLayout wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The background view is looked up by the id wheelBg but stored as wheelBackground, so a
      // missing background is reported under the wheelBg resource name.
      id = R.id.wheelBg;
      AppCompatImageView wheelBackground = ViewBindings.findChildViewById(rootView, id);
      if (wheelBackground == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new RouletteViewBinding((ConstraintLayout) rootView, wheel, wheelBackground);
    }
    // Reached only after one of the two lookups returned null; id still holds that lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
