/*
 * Gives typed access to the views of the send-media preview item, which is a merge layout. Its
 * children are inflated directly into a parent supplied by the caller instead of under a root of
 * their own. inflate therefore requires a parent and binds against that parent. getRoot then
 * returns the parent, and all five child views must be found beneath it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class SendMediaPreviewItemBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent the merge layout was inflated into.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final Group priceGroup;

  @NonNull
  public final ImageView priceHeart;

  @NonNull
  public final TextView priceText;

  public SendMediaPreviewItemBinding(@NonNull View rootView, @NonNull View cover,
      @NonNull ImageView previewImage, @NonNull Group priceGroup, @NonNull ImageView priceHeart,
      @NonNull TextView priceText) {
    this.rootView = rootView;
    this.cover = cover;
    this.previewImage = previewImage;
    this.priceGroup = priceGroup;
    this.priceHeart = priceHeart;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SendMediaPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check despite the annotation, so a null parent fails with a clear message before
    // anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, which a merge layout needs so its children have
    // somewhere to go; there is no detached variant.
    inflater.inflate(R.layout.merge_send_media_preview_item, parent);
    // Binding the parent rather than an inflated root is what makes rootView the parent.
    return bind(parent);
  }

  @NonNull
  public static SendMediaPreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.previewImage;
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.priceGroup;
      Group priceGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (priceGroup == null) {
        break missingId;
      }

      id = R.id.priceHeart;
      ImageView priceHeart = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (priceHeart == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // No cast is applied to the root, so any parent type is accepted once all five children are
      // found.
      return new SendMediaPreviewItemBinding(rootView, cover, previewImage, priceGroup, priceHeart,
          priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
