/*
 * Holds direct references to the nine views of the chat room album item layout, and implements ViewBinding
 * with getRoot returning the root layout. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and either builds the holder or throws, naming the first child it
 * could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class ItemMediaChatRoomAlbumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView albumAudioIcon;

  @NonNull
  public final AppCompatImageView albumVideoIcon;

  @NonNull
  public final View blackCover;

  @NonNull
  public final TextView dmChatRoomAlbumCaption;

  @NonNull
  public final ImageView dmChatRoomAlbumIcLock;

  @NonNull
  public final ImageView dmChatRoomAlbumIcUnlock;

  @NonNull
  public final ImageView dmChatRoomAlbumImage;

  @NonNull
  public final TextView dmChatRoomAlbumPrice;

  public ItemMediaChatRoomAlbumBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView albumAudioIcon, @NonNull AppCompatImageView albumVideoIcon,
      @NonNull View blackCover, @NonNull TextView dmChatRoomAlbumCaption,
      @NonNull ImageView dmChatRoomAlbumIcLock, @NonNull ImageView dmChatRoomAlbumIcUnlock,
      @NonNull ImageView dmChatRoomAlbumImage, @NonNull TextView dmChatRoomAlbumPrice) {
    this.rootView = rootView;
    this.albumAudioIcon = albumAudioIcon;
    this.albumVideoIcon = albumVideoIcon;
    this.blackCover = blackCover;
    this.dmChatRoomAlbumCaption = dmChatRoomAlbumCaption;
    this.dmChatRoomAlbumIcLock = dmChatRoomAlbumIcLock;
    this.dmChatRoomAlbumIcUnlock = dmChatRoomAlbumIcUnlock;
    this.dmChatRoomAlbumImage = dmChatRoomAlbumImage;
    this.dmChatRoomAlbumPrice = dmChatRoomAlbumPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaChatRoomAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, and attached separately below, so bind always gets the layout's
    // own root.
    View root = inflater.inflate(R.layout.item_media_chat_room_album, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaChatRoomAlbumBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out to the error below.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the view that was
    // missing.
    missingId: {
      id = R.id.albumAudioIcon;
      // Each non-null result is cast to its expected type. A view of another type throws
      // ClassCastException instead of breaking out.
      AppCompatImageView albumAudioIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumAudioIcon == null) {
        break missingId;
      }

      id = R.id.albumVideoIcon;
      AppCompatImageView albumVideoIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (albumVideoIcon == null) {
        break missingId;
      }

      id = R.id.blackCover;
      View blackCover = ViewBindings.findChildViewById(rootView, id);
      if (blackCover == null) {
        break missingId;
      }

      id = R.id.dm_chat_room_album_caption;
      TextView dmChatRoomAlbumCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumCaption == null) {
        break missingId;
      }

      id = R.id.dm_chat_room_album_ic_lock;
      ImageView dmChatRoomAlbumIcLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumIcLock == null) {
        break missingId;
      }

      id = R.id.dm_chat_room_album_ic_unlock;
      ImageView dmChatRoomAlbumIcUnlock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumIcUnlock == null) {
        break missingId;
      }

      id = R.id.dm_chat_room_album_image;
      ImageView dmChatRoomAlbumImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumImage == null) {
        break missingId;
      }

      id = R.id.dm_chat_room_album_price;
      TextView dmChatRoomAlbumPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumPrice == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout for this cast to succeed.
      return new ItemMediaChatRoomAlbumBinding((ConstraintLayout) rootView, albumAudioIcon,
          albumVideoIcon, blackCover, dmChatRoomAlbumCaption, dmChatRoomAlbumIcLock,
          dmChatRoomAlbumIcUnlock, dmChatRoomAlbumImage, dmChatRoomAlbumPrice);
    }
    // Example: if every lookup succeeds except dm_chat_room_album_price, id still holds
    // R.id.dm_chat_room_album_price here, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
