/*
 * Holds the views of a live stream info panel. These are the liveInfoCelebName and liveInfoTitle
 * texts, a profile image, and the follow button parts: a MaterialButton, a ConstraintLayout, two
 * image views and a label. inflate creates the layout and passes its root to bind. bind looks up
 * all eight children by id in a fixed order and builds the binding only when every one is found;
 * otherwise it throws a NullPointerException naming the missing resource. Callers can therefore
 * use every field without null checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class LiveStreamInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView liveInfoCelebName;

  @NonNull
  public final MaterialButton liveInfoFollowButton;

  @NonNull
  public final AppCompatImageView liveInfoFollowButtonCheck;

  @NonNull
  public final AppCompatImageView liveInfoFollowButtonIcon;

  @NonNull
  public final AppCompatTextView liveInfoFollowButtonLabel;

  @NonNull
  public final ConstraintLayout liveInfoFollowButtonLayout;

  @NonNull
  public final AppCompatImageView liveInfoProfileImage;

  @NonNull
  public final AppCompatTextView liveInfoTitle;

  /**
   * Stores the views as given; only bind guarantees none are null, so calling this constructor
   * directly leaves that duty to the caller.
   */
  public LiveStreamInfoBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView liveInfoCelebName, @NonNull MaterialButton liveInfoFollowButton,
      @NonNull AppCompatImageView liveInfoFollowButtonCheck,
      @NonNull AppCompatImageView liveInfoFollowButtonIcon,
      @NonNull AppCompatTextView liveInfoFollowButtonLabel,
      @NonNull ConstraintLayout liveInfoFollowButtonLayout,
      @NonNull AppCompatImageView liveInfoProfileImage, @NonNull AppCompatTextView liveInfoTitle) {
    this.root = root;
    this.liveInfoCelebName = liveInfoCelebName;
    this.liveInfoFollowButton = liveInfoFollowButton;
    this.liveInfoFollowButtonCheck = liveInfoFollowButtonCheck;
    this.liveInfoFollowButtonIcon = liveInfoFollowButtonIcon;
    this.liveInfoFollowButtonLabel = liveInfoFollowButtonLabel;
    this.liveInfoFollowButtonLayout = liveInfoFollowButtonLayout;
    this.liveInfoProfileImage = liveInfoProfileImage;
    this.liveInfoTitle = liveInfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStreamInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent only supplies layout params; addView attaches
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_live_stream_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamInfoBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup id is set to the view about to be searched, so a break leaves the failing
    // id behind for the message after the block.
    missingId: {
      id = R.id.liveInfoCelebName;
      AppCompatTextView liveInfoCelebName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoCelebName == null) {
        break missingId;
      }

      // Each cast assumes the layout declares this id with the matching class; a view of another
      // type fails with ClassCastException rather than the missing-view error.
      id = R.id.liveInfoFollowButton;
      MaterialButton liveInfoFollowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoFollowButton == null) {
        break missingId;
      }

      id = R.id.liveInfoFollowButtonCheck;
      AppCompatImageView liveInfoFollowButtonCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoFollowButtonCheck == null) {
        break missingId;
      }

      id = R.id.liveInfoFollowButtonIcon;
      AppCompatImageView liveInfoFollowButtonIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoFollowButtonIcon == null) {
        break missingId;
      }

      id = R.id.liveInfoFollowButtonLabel;
      AppCompatTextView liveInfoFollowButtonLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoFollowButtonLabel == null) {
        break missingId;
      }

      // The follow button's ConstraintLayout is required like every other child; its absence stops
      // binding just as a missing button would.
      id = R.id.liveInfoFollowButtonLayout;
      ConstraintLayout liveInfoFollowButtonLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoFollowButtonLayout == null) {
        break missingId;
      }

      id = R.id.liveInfoProfileImage;
      AppCompatImageView liveInfoProfileImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoProfileImage == null) {
        break missingId;
      }

      id = R.id.liveInfoTitle;
      AppCompatTextView liveInfoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (liveInfoTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to ConstraintLayout here.
      return new LiveStreamInfoBinding((ConstraintLayout) rootView, liveInfoCelebName,
          liveInfoFollowButton, liveInfoFollowButtonCheck, liveInfoFollowButtonIcon,
          liveInfoFollowButtonLabel, liveInfoFollowButtonLayout, liveInfoProfileImage,
          liveInfoTitle);
    }
    // Example: if liveInfoProfileImage is absent, id still holds R.id.liveInfoProfileImage and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
