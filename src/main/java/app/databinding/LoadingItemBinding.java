/*
 * Binds the loading_item layout: inflate creates the view tree, optionally adds it to a parent,
 * and hands the root to bind. bind looks up the progress bar by ID and wraps the views in an
 * immutable holder. The root view is stored twice, as rootView and as itemProgressBarContainer.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class LoadingItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar itemProgressBar;

  @NonNull
  public final ConstraintLayout itemProgressBarContainer;

  public LoadingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar itemProgressBar, @NonNull ConstraintLayout itemProgressBarContainer) {
    this.rootView = rootView;
    this.itemProgressBar = itemProgressBar;
    this.itemProgressBarContainer = itemProgressBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false always returns the layout's own root, which bind needs;
    // attaching is done by hand afterwards, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.loading_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the required view that is missing.
    int id;
    missingId: {
      id = R.id.itemProgressBar;
      ProgressBar itemProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemProgressBar == null) {
        break missingId;
      }

      // The container is the root itself, cast once more, so both fields point at the same object;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemProgressBarContainer = (ConstraintLayout) rootView;

      return new LoadingItemBinding((ConstraintLayout) rootView, itemProgressBar,
          itemProgressBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
