/*
 * Binds a text-area component whose ConstraintLayout root holds an input-length text view. bind
 * finds that one child by ID and reuses the root as rootLayout, so rootView and rootLayout always
 * refer to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ComponentTextAreaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView inputLength;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ComponentTextAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView inputLength, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.inputLength = inputLength;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentTextAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens after inflation, and only when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.component_text_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentTextAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If the inputLength lookup returns null, the break skips construction, and the method throws
    // with R.id.inputLength's resource name.
    missingId: {
      id = R.id.inputLength;
      AppCompatTextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      // No lookup is needed because the root is the layout. This step can only fail with
      // ClassCastException if the root has another type, never with the missing-ID error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new ComponentTextAreaBinding((ConstraintLayout) rootView, inputLength, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
