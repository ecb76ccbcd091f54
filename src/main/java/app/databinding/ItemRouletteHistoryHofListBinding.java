/*
 * View binding for item_roulette_history_hof_list: a ConstraintLayout row with an indicatorMe
 * label, a name, a plain View named profileBackground and a profile image. inflateLayout passes no
 * parent, while inflateLayoutWithParent inflates against the parent but adds the view only when
 * asked. Both pass the root to bindView, which requires all four ids and throws a
 * NullPointerException with the first missing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemRouletteHistoryHofListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView indicatorMe;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Typed as a plain View, so this field exposes only View methods whatever class the layout uses
   * for it.
   */
  @NonNull
  public final View profileBackground;

  @NonNull
  public final AppCompatImageView profileImage;

  public ItemRouletteHistoryHofListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView indicatorMe, @NonNull AppCompatTextView name,
      @NonNull View profileBackground, @NonNull AppCompatImageView profileImage) {
    this.rootView = rootView;
    this.indicatorMe = indicatorMe;
    this.name = name;
    this.profileBackground = profileBackground;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRouletteHistoryHofListBinding inflateLayout(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRouletteHistoryHofListBinding inflate(
      @NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_roulette_history_hof_list, parent, false);
    if (attachToParent) {
      // addView runs after inflation, so bindView still receives the row root rather than the
      // parent.
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemRouletteHistoryHofListBinding bindView(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.indicatorMe;
      AppCompatTextView indicatorMe = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMe == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profileBackground;
      // The local is typed View, so any view class under this id passes this check.
      View profileBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileBackground == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Reached only once all four lookups are non-null; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new ItemRouletteHistoryHofListBinding((ConstraintLayout) rootView, indicatorMe, name,
          profileBackground, profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception reports only the first missing id, even if later ids are missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
