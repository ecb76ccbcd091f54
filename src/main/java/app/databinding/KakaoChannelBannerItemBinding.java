/*
 * Exposes the channel banner item's views: the banner container, its inquiry button, its icon and
 * its title. inflate inflates detached and then calls bind. bind resolves the three children in
 * order and throws an exception naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;

public final class KakaoChannelBannerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * banner and rootView are the same object, because bind casts the root for both instead of
   * looking banner up by id.
   */
  @NonNull
  public final ConstraintLayout banner;

  @NonNull
  public final TextView inquiryButton;

  @NonNull
  public final ImageView kakaoIcon;

  @NonNull
  public final TextView title;

  public KakaoChannelBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout banner, @NonNull TextView inquiryButton,
      @NonNull ImageView kakaoIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.inquiryButton = inquiryButton;
    this.kakaoIcon = kakaoIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KakaoChannelBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KakaoChannelBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_kakao_channel_banner, parent, false);
    // parent has to be non-null here when attachToParent is true, since the inflater call above
    // never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KakaoChannelBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no lookup and no null check for the banner, so this step can fail only with a
      // ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout banner = (ConstraintLayout) rootView;

      id = R.id.inquiryButton;
      TextView inquiryButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.kakaoIcon;
      ImageView kakaoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (kakaoIcon == null) {
        break missingId;
      }

      id = com.appsflyer.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new KakaoChannelBannerItemBinding((ConstraintLayout) rootView, banner, inquiryButton,
          kakaoIcon, title);
    }
    // Reached only through a break, with id holding the first child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
