/*
 * Holds typed references to an album slider layout: a LinearLayout root and its ViewPager2.
 * inflate builds the view tree without attaching it and optionally adds it to the parent. bind
 * then looks up the pager by id and wraps both views, and a missing pager stops construction with
 * an exception naming the resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DmChatRoomAlbumSliderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewPager2 dmChatRoomAlbumSliderViewpager2;

  public DmChatRoomAlbumSliderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 dmChatRoomAlbumSliderViewpager2) {
    this.rootView = rootView;
    this.dmChatRoomAlbumSliderViewpager2 = dmChatRoomAlbumSliderViewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DmChatRoomAlbumSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DmChatRoomAlbumSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned view the layout root,
    // which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_dm_chat_room_album_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DmChatRoomAlbumSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets the lookup break out to a single failure path that reports which id
    // was absent.
    missingId: {
      id = R.id.dm_chat_room_album_slider_viewpager2;
      ViewPager2 dmChatRoomAlbumSliderViewpager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (dmChatRoomAlbumSliderViewpager2 == null) {
        break missingId;
      }

      return new DmChatRoomAlbumSliderBinding((LinearLayout) rootView,
          dmChatRoomAlbumSliderViewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
