/*
 * Inflates or wraps the live chat list row and keeps typed references to its guideline, name,
 * owner label, profile image and text views. Each inflate overload delegates to bind. bind looks
 * the children up one by one and either returns a fully populated holder or throws, so no instance
 * ever has a null field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class LiveChatListChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView ownerLabel;

  @NonNull
  public final AppCompatImageView profileImage;

  @NonNull
  public final AppCompatTextView text;

  public LiveChatListChatBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView ownerLabel,
      @NonNull AppCompatImageView profileImage, @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.name = name;
    this.ownerLabel = ownerLabel;
    this.profileImage = profileImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveChatListChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveChatListChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the returned view as the row root,
    // which bind requires. The parent is used only to build layout params until addView runs.
    View root = inflater.inflate(R.layout.item_live_chat_list_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveChatListChatBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked in a fixed order, and the first null ends the scan. So the exception names
    // only the first absent view even if later ones are also missing.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.ownerLabel;
      AppCompatTextView ownerLabel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLabel == null) {
        break missingId;
      }

      id = R.id.profileImage;
      AppCompatImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new LiveChatListChatBinding((ConstraintLayout) rootView, guideline, name, ownerLabel,
          profileImage, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
