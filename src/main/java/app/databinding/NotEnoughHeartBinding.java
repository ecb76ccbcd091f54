/*
 * Holds the three views of the not-enough-heart dialog layout under its LinearLayoutCompat root.
 * inflate creates the layout, and bind finds bodyText, cancelButton and chargeButton by id,
 * throwing with the resource name of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotEnoughHeartBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton chargeButton;

  public NotEnoughHeartBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView bodyText,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton chargeButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.cancelButton = cancelButton;
    this.chargeButton = chargeButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static NotEnoughHeartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotEnoughHeartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added, so the parent only supplies layout
    // parameters unless attachToParent is true, in which case a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_not_enough_heart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotEnoughHeartBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break out of this block it names the view that was
    // not found. Example: a missing cancelButton stops the search before chargeButton is tried.
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.chargeButton;
      MaterialButton chargeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (chargeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat; any other type fails this cast.
      return new NotEnoughHeartBinding((LinearLayoutCompat) rootView, bodyText, cancelButton,
          chargeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
