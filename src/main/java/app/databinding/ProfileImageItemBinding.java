/*
 * Wraps the three child views of the profile image pager item behind typed final fields: the image
 * container, the big image view and the loading overlay. inflate always inflates detached and then
 * adds the root to the parent itself if asked. Both paths finish in bind, which resolves each
 * required child and fails fast when one is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.piasy.biv.view.BigImageView;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ProfileImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout imageLayout;

  @NonNull
  public final BigImageView imageView;

  @NonNull
  public final ConstraintLayout loadingLayout;

  public ProfileImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout imageLayout, @NonNull BigImageView imageView,
      @NonNull ConstraintLayout loadingLayout) {
    this.rootView = rootView;
    this.imageLayout = imageLayout;
    this.imageView = imageView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Adding is done
    // explicitly below, so parent has to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_profile_image_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block past the return, and id still holds the
    // failing id at that point. If imageView is missing, for example, the exception names
    // imageView rather than imageLayout.
    missingId: {
      id = R.id.imageLayout;
      ConstraintLayout imageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      BigImageView imageView = (BigImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // The root itself is cast. A root that is not a ConstraintLayout throws ClassCastException
      // here, not the missing-view exception.
      return new ProfileImageItemBinding((ConstraintLayout) rootView, imageLayout, imageView,
          loadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
