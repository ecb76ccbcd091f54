/*
 * Inflates or wraps the additional-info layout of the post list, a LinearLayoutCompat root holding
 * one required button. inflate delegates to bind, which either returns a holder with both
 * references set or throws when the button is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class PostListAdditionalInfoLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton inputButton;

  public PostListAdditionalInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton inputButton) {
    this.rootView = rootView;
    this.inputButton = inputButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PostListAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListAdditionalInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so the root passed to bind is the
    // layout itself and never the parent. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_list_additional_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostListAdditionalInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.inputButton;
      MaterialButton inputButton = ViewBindings.findChildViewById(rootView, id);
      if (inputButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so bind accepts only views whose root has that
      // type.
      return new PostListAdditionalInfoLayoutBinding((LinearLayoutCompat) rootView, inputButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
