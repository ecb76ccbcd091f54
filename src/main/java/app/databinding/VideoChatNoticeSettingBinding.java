/*
 * Holds the views of the video chat notice setting dialog under a ConstraintLayout root: a close
 * button, a loading layer, a title divider, an update button and a frame used as a fragment
 * container. inflate builds the tree, and bind then finds each child in turn. The holder is
 * created only when all five children are present; otherwise bind throws with the resource name of
 * the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class VideoChatNoticeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout loadingLayer;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView updateButton;

  @NonNull
  public final FrameLayout videoChatNoticeSettingFragmentContainer;

  public VideoChatNoticeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ConstraintLayout loadingLayer,
      @NonNull View titleDivider, @NonNull TextView updateButton,
      @NonNull FrameLayout videoChatNoticeSettingFragmentContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loadingLayer = loadingLayer;
    this.titleDivider = titleDivider;
    this.updateButton = updateButton;
    this.videoChatNoticeSettingFragmentContainer = videoChatNoticeSettingFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoChatNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoChatNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false and added by hand, so the result is always
    // the inflated root. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_video_chat_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoChatNoticeSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so the error names only the first
      // absent view, even when several are missing.
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loadingLayer;
      ConstraintLayout loadingLayer = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayer == null) {
        break missingId;
      }

      id = R.id.titleDivider;
      // The divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.updateButton;
      TextView updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      id = R.id.videoChatNoticeSettingFragmentContainer;
      FrameLayout videoChatNoticeSettingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoChatNoticeSettingFragmentContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top view must be of that type or the
      // cast throws.
      return new VideoChatNoticeSettingBinding((ConstraintLayout) rootView, closeButton,
          loadingLayer, titleDivider, updateButton, videoChatNoticeSettingFragmentContainer);
    }
    // getResourceName turns the numeric id into its package:type/name text for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
