/*
 * Binds the children of a chat single-media item whose layout merges into a parent the caller
 * supplies. The children are a dimming background, a lock icon, an image, a lock text and a view
 * stub for upload info. inflate adds the merged views straight into the parent and then binds the
 * parent itself, so rootView is that parent and not a new view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import to.valreza.android.R;

public final class ChatItemSingleMediaBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView dimmedBg;

  @NonNull
  public final ImageView iconLocked;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textLocked;

  @NonNull
  public final ViewStub uploadInfoStub;

  public ChatItemSingleMediaBinding(@NonNull View rootView, @NonNull ImageView dimmedBg,
      @NonNull ImageView iconLocked, @NonNull ImageView image, @NonNull TextView textLocked,
      @NonNull ViewStub uploadInfoStub) {
    this.rootView = rootView;
    this.dimmedBg = dimmedBg;
    this.iconLocked = iconLocked;
    this.image = image;
    this.textLocked = textLocked;
    this.uploadInfoStub = uploadInfoStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemSingleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout has no root of its own, so a null parent is rejected before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.merge_chat_item_single_media, parent);
    return bind(parent);
  }

  @NonNull
  public static ChatItemSingleMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. On the first missing view the labeled block
    // exits, and the error names that id's resource, so all five views must be present.
    missingId: {
      id = R.id.dimmedBg;
      ImageView dimmedBg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dimmedBg == null) {
        break missingId;
      }

      id = R.id.iconLocked;
      ImageView iconLocked = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconLocked == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.image;
      ImageView image = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.textLocked;
      TextView textLocked = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textLocked == null) {
        break missingId;
      }

      id = R.id.uploadInfoStub;
      ViewStub uploadInfoStub = (ViewStub) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (uploadInfoStub == null) {
        break missingId;
      }

      return new ChatItemSingleMediaBinding(rootView, dimmedBg, iconLocked, image, textLocked,
          uploadInfoStub);
    }
    // getResourceName itself throws if the id is not known to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
