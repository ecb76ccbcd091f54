/*
 * Holds direct references to the alarm list item's views, found once by id so callers skip
 * repeated lookups. inflate inflates R.layout.item_alarm_list without attaching it, optionally
 * adds it to the parent, and then calls bind. bind checks each required id in turn and aborts with
 * a NullPointerException naming the first id whose lookup returns null. Otherwise it casts the
 * root to ConstraintLayout and stores every view. Nothing changes after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import to.valreza.android.R;

public final class ItemAlarmListBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView detailedImage;

  @NonNull
  public final FrameLayout detailedLayout;

  @NonNull
  public final FrameLayout externalLinkLayout;

  @NonNull
  public final FrameLayout lockedLayout;

  @NonNull
  public final AppCompatImageView profileImage;

  /**
   * Stores the views exactly as given; all fields are final, so an instance always reflects one
   * inflated view tree.
   */
  public ItemAlarmListBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton button,
      @NonNull LinearLayout contentLayout, @NonNull TextView createdAt,
      @NonNull TextView description, @NonNull AppCompatImageView detailedImage,
      @NonNull FrameLayout detailedLayout, @NonNull FrameLayout externalLinkLayout,
      @NonNull FrameLayout lockedLayout, @NonNull AppCompatImageView profileImage) {
    this.rootView = rootView;
    this.button = button;
    this.contentLayout = contentLayout;
    this.createdAt = createdAt;
    this.description = description;
    this.detailedImage = detailedImage;
    this.detailedLayout = detailedLayout;
    this.externalLinkLayout = externalLinkLayout;
    this.lockedLayout = lockedLayout;
    this.profileImage = profileImage;
  }

  /**
   * Returns the ConstraintLayout that bind cast from the view it received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmListBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate for layout params but attachment is always false; the view
    // is added explicitly afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmListBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Any break leaves this labelled block and falls through to the throw below; only a full set
    // of lookups reaches the return.
    missingId: {
      id = R.id.button;
      MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.createdAt;
      TextView createdAt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detailedImage;
      AppCompatImageView detailedImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailedImage == null) {
        break missingId;
      }

      id = R.id.detailedLayout;
      FrameLayout detailedLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailedLayout == null) {
        break missingId;
      }

      id = R.id.externalLinkLayout;
      FrameLayout externalLinkLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (externalLinkLayout == null) {
        break missingId;
      }

      id = R.id.lockedLayout;
      FrameLayout lockedLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lockedLayout == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ItemAlarmListBinding((ConstraintLayout) rootView, button, contentLayout,
          createdAt, description, detailedImage, detailedLayout, externalLinkLayout,
          lockedLayout, profileImage);
    }
    // Turns the failing id into its resource name, so the exception message says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
