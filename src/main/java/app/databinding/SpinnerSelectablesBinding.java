/*
 * Binds one selectable spinner item row: an icon and a title inside a ConstraintLayout root.
 * inflate creates the row and passes it to bind, which locates both children and either builds the
 * binding or throws, naming the absent one.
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

import androidx.annotation.Nullable;

import to.valreza.android.R;

public final class SpinnerSelectablesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectableItemIcon;

  @NonNull
  public final AppCompatTextView selectableItemTitle;

  public SpinnerSelectablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectableItemIcon,
      @NonNull AppCompatTextView selectableItemTitle) {
    this.rootView = rootView;
    this.selectableItemIcon = selectableItemIcon;
    this.selectableItemTitle = selectableItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerSelectablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerSelectablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but defers attaching. When attachToParent is
    // true, bind below can still throw after addView has already run.
    View root = inflater.inflate(R.layout.item_spinner_selectables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerSelectablesBinding bind(@NonNull View rootView) {
    int id;
    // The icon is checked before the title, so if both are absent, the exception names
    // selectableItemIcon.
    missingId: {
      id = R.id.selectableItemIcon;
      AppCompatImageView selectableItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemIcon == null) {
        break missingId;
      }

      id = R.id.selectableItemTitle;
      AppCompatTextView selectableItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectableItemTitle == null) {
        break missingId;
      }

      // The root is cast only after both children are found. A wrong root type therefore surfaces
      // as ClassCastException, not as the missing-view message.
      return new SpinnerSelectablesBinding((ConstraintLayout) rootView, selectableItemIcon, selectableItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
