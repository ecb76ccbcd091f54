/*
 * Binds the chat status group of a sent message, inflated from the merge_my_chat_item_status_group
 * merge layout straight into a caller-supplied parent. Because a merge layout has no root of its
 * own, the parent becomes this binding's root and the five status views are found among its
 * children. inflate must therefore be given a real parent, and bind must be given that same
 * parent, not one of its children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import to.valreza.android.R;

public final class MyChatStatusGroupBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the merge layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout chatStatusLayout;

  @NonNull
  public final TextView noticeType;

  @NonNull
  public final AppCompatImageButton sendFailedButton;

  @NonNull
  public final ImageView sendProgress;

  @NonNull
  public final TextView timeStamp;

  public MyChatStatusGroupBinding(@NonNull View rootView,
      @NonNull ConstraintLayout chatStatusLayout, @NonNull TextView noticeType,
      @NonNull AppCompatImageButton sendFailedButton, @NonNull ImageView sendProgress,
      @NonNull TextView timeStamp) {
    this.rootView = rootView;
    this.chatStatusLayout = chatStatusLayout;
    this.noticeType = noticeType;
    this.sendFailedButton = sendFailedButton;
    this.sendProgress = sendProgress;
    this.timeStamp = timeStamp;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyChatStatusGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, since a merge layout cannot be inflated without a
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the merged children to parent directly; nothing separate
    // is returned to add.
    inflater.inflate(R.layout.merge_my_chat_item_status_group, parent);
    // Looks the views up under parent, which is also why parent becomes the root.
    return bind(parent);
  }

  @NonNull
  public static MyChatStatusGroupBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A missing child breaks out of this block with id set to that child's id, so the single throw
    // below reports the first view not found.
    missingId: {
      id = R.id.chatStatusLayout;
      ConstraintLayout chatStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatStatusLayout == null) {
        break missingId;
      }

      id = R.id.noticeType;
      TextView noticeType = ViewBindings.findChildViewById(rootView, id);
      if (noticeType == null) {
        break missingId;
      }

      id = R.id.sendFailedButton;
      AppCompatImageButton sendFailedButton = ViewBindings.findChildViewById(rootView, id);
      if (sendFailedButton == null) {
        break missingId;
      }

      id = R.id.sendProgress;
      ImageView sendProgress = ViewBindings.findChildViewById(rootView, id);
      if (sendProgress == null) {
        break missingId;
      }

      id = R.id.timeStamp;
      TextView timeStamp = ViewBindings.findChildViewById(rootView, id);
      if (timeStamp == null) {
        break missingId;
      }

      // No cast on rootView is needed here because any View type is accepted as root.
      return new MyChatStatusGroupBinding(rootView, chatStatusLayout, noticeType, sendFailedButton,
          sendProgress, timeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into a readable name for the exception message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
