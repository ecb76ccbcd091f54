/*
 * Holds direct references to the views of the reply-ancestor list item, so callers can reach them
 * without repeated lookups. The inflate overloads create the layout and pass its root to bind.
 * bind looks up every required child by ID, and only when all are found does it build the binding
 * through the constructor. A binding therefore never exists with a missing view, and because every
 * field is final, one instance stays tied to one inflated view tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;

import to.valreza.android.ui.common.UrlFilterTextView;

/**
 * Meets the ViewBinding contract through getRoot alone; every child is exposed as a public final
 * field set once in the constructor.
 */
public final class ReplyAncestorBinding implements androidx.viewbinding.ViewBinding {
   @NonNull
   public final ConstraintLayout root;

   @NonNull
   public final UrlFilterTextView content;

   @NonNull
   public final LinearLayoutCompat contentLayout;

   @NonNull
   public final UrlFilterTextView contentTranslated;

   @NonNull
   public final TextView createdAt;

   @NonNull
   public final LinearLayout deleteButton;

   @NonNull
   public final LinearLayout editButton;

   @NonNull
   public final ImageView profileImage;

   @NonNull
   public final LinearLayout replyButton;

   @NonNull
   public final TextView showOriginalTextButton;

   @NonNull
   public final TextView translateButton;

   @NonNull
   public final TextView translatingStatus;

   @NonNull
   public final LinearLayoutCompat translationLayout;

   /**
    * Only assigns fields and does no lookup or checking, so any caller other than bind must pass
    * views taken from the same inflated tree.
    */
   public ReplyAncestorBinding(@NonNull ConstraintLayout rootView, @NonNull UrlFilterTextView content,
      @NonNull LinearLayoutCompat contentLayout, @NonNull UrlFilterTextView contentTranslated,
      @NonNull TextView createdAt, @NonNull LinearLayout deleteButton, @NonNull LinearLayout editButton,
      @NonNull ImageView profileImage, @NonNull LinearLayout replyButton,
      @NonNull TextView showOriginalTextButton, @NonNull TextView translateButton,
      @NonNull TextView translatingStatus, @NonNull LinearLayoutCompat translationLayout) {
    this.root = rootView;
    this.content = content;
    this.contentLayout = contentLayout;
    this.contentTranslated = contentTranslated;
    this.createdAt = createdAt;
    this.deleteButton = deleteButton;
    this.editButton = editButton;
    this.profileImage = profileImage;
    this.replyButton = replyButton;
    this.showOriginalTextButton = showOriginalTextButton;
    this.translateButton = translateButton;
    this.translatingStatus = translatingStatus;
    this.translationLayout = translationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ReplyAncestorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent and the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReplyAncestorBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters come from it, but attach is always
    // false here. Attaching is done by addView below, so bind still receives the item root rather
    // than the parent. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(to.valreza.android.R.layout.item_reply_ancestor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyAncestorBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup first writes its ID into id, so any break leaves id holding the
    // first missing view, which the code after the block reports. The lookups run in a fixed
    // order, so when several views are absent only the first one checked is named.
    missingId: {
      id = R.id.content;
      UrlFilterTextView content = (UrlFilterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.contentLayout;
      LinearLayoutCompat contentLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.contentTranslated;
      UrlFilterTextView contentTranslated = (UrlFilterTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (contentTranslated == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.createdAt;
      TextView createdAt = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.deleteButton;
      LinearLayout deleteButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.editButton;
      LinearLayout editButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.profileImage;
      ImageView profileImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.replyButton;
      LinearLayout replyButton = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (replyButton == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.showOriginalTextButton;
      TextView showOriginalTextButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (showOriginalTextButton == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.translateButton;
      TextView translateButton = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translateButton == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.translatingStatus;
      TextView translatingStatus = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translatingStatus == null) {
        break missingId;
      }

      id = to.valreza.android.R.id.translationLayout;
      LinearLayoutCompat translationLayout = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (translationLayout == null) {
        break missingId;
      }

      // Reached only when all twelve children were found. The root cast throws ClassCastException
      // if the layout's root is not a ConstraintLayout.
      return new ReplyAncestorBinding((ConstraintLayout) rootView, content, contentLayout,
          contentTranslated, createdAt, deleteButton, editButton, profileImage, replyButton,
          showOriginalTextButton, translateButton, translatingStatus, translationLayout);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message; for
    // example, a missing editButton yields a message ending in id/editButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
