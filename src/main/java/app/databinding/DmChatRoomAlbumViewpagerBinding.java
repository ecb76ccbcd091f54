/*
 * Gives typed access to the views of one page in the DM chat-room album pager, built from the
 * item_dm_chat_room_album_viewpager layout, and links that page to a DmChatRoomAlbumItemViewModel
 * through the data binding library. Callers get an instance from one of the static inflate
 * methods, or wrap a view that is already inflated with bind, and then pass a model to
 * setViewModel; getViewModel reads it back from mViewModel. The overloads without a component add
 * DataBindingUtil's default component and call the Deprecated overloads. So every path ends in
 * inflateInternal or ViewDataBinding.bind with the same layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemViewModel;
import to.valreza.android.ui.common.ValrezaImageView;
import to.valreza.android.ui.media.ValrezaMediaController;

/**
 * The class is abstract because setViewModel has no body here, so only a concrete subclass can be
 * instantiated; code that uses it reaches the page's views through the final fields below instead
 * of calling findViewById.
 */
public abstract class DmChatRoomAlbumViewpagerBinding extends ViewDataBinding {
  /**
   * Every view field is annotated NonNull and is assigned exactly once, in the constructor, so a
   * binding never switches to another view during its lifetime.
   */
  @NonNull
  public final ConstraintLayout actionBarLayoutAlbum;

  /**
   * The two views below are looked up in the root by id in the constructor, so the constructor
   * keeps the argument list its callers pass.
   */
  @NonNull
  public final LinearLayout dmChatRoomAlbumTopUiContainer;

  @NonNull
  public final TextView dmAlbumViewpagerPurchaseMediaSetCount;

  @NonNull
  public final ConstraintLayout albumMediaAudioLayout;

  @NonNull
  public final ImageView albumMediaAudioThumbnail;

  @NonNull
  public final ValrezaImageView albumMediaImage;

  @NonNull
  public final ConstraintLayout albumMediaImageLayout;

  @NonNull
  public final ConstraintLayout albumMediaVideoLayout;

  @NonNull
  public final ImageView albumMediaVideoThumbnail;

  @NonNull
  public final AppCompatImageView audioWatermark;

  @NonNull
  public final View backgroundCover;

  @NonNull
  public final MaterialButton closeButtonAlbum;

  @NonNull
  public final ConstraintLayout controlLayoutAlbum;

  @NonNull
  public final ComposeView cvToast;

  @NonNull
  public final ConstraintLayout dmAlbumViewpagerPurchaseButtonLayout;

  @NonNull
  public final ConstraintLayout dmAlbumViewpagerPurchaseCover;

  @NonNull
  public final TextView dmAlbumViewpagerPurchaseExpiration;

  @NonNull
  public final TextView dmAlbumViewpagerPurchaseExpirationTitle;

  @NonNull
  public final TextView dmAlbumViewpagerPurchasePriceBefore;

  @NonNull
  public final TextView dmAlbumViewpagerPurchasePriceFinal;

  @NonNull
  public final TextView dmAlbumViewpagerPurchasePriceSetTitle;

  @NonNull
  public final LinearLayout dmChatRoomAlbumBottomUiContainer;

  @NonNull
  public final View dmChatRoomAlbumDivider;

  @NonNull
  public final ImageView dmChatRoomAlbumIcLockCeleb;

  @NonNull
  public final ImageView dmChatRoomAlbumIcTrash;

  @NonNull
  public final TextView dmChatRoomAlbumPriceBeforeCeleb;

  @NonNull
  public final TextView dmChatRoomAlbumPriceCeleb;

  @NonNull
  public final TextView itemDmChatRoomAlbumCaption;

  @NonNull
  public final ComposeView itemDmChatRoomAlbumCaptionAuthor;

  @NonNull
  public final ConstraintLayout itemDmChatRoomAlbumCaptionLayout;

  @NonNull
  public final ConstraintLayout itemDmChatRoomAlbumInfo;

  @NonNull
  public final ConstraintLayout itemDmChatRoomAlbumLoading;

  @NonNull
  public final VideoView itemDmChatRoomAlbumViewpagerVideo;

  @NonNull
  public final ValrezaMediaController mediaControllerAlbum;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final AppCompatImageView videoWatermark;

  @Bindable
  public DmChatRoomAlbumItemViewModel mViewModel;

  /**
   * Arguments are matched by position, so the caller must pass the views in exactly this order;
   * swapping two views of the same type, such as the two ConstraintLayout holders, would compile
   * but wire the wrong view to a field.
   */
  public DmChatRoomAlbumViewpagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout actionBarLayoutAlbum,
      ConstraintLayout albumMediaAudioLayout, ImageView albumMediaAudioThumbnail,
      ValrezaImageView albumMediaImage, ConstraintLayout albumMediaImageLayout,
      ConstraintLayout albumMediaVideoLayout, ImageView albumMediaVideoThumbnail,
      AppCompatImageView audioWatermark, View backgroundCover, MaterialButton closeButtonAlbum,
      ConstraintLayout controlLayoutAlbum, ComposeView cvToast,
      ConstraintLayout dmAlbumViewpagerPurchaseButtonLayout,
      ConstraintLayout dmAlbumViewpagerPurchaseCover, TextView dmAlbumViewpagerPurchaseExpiration,
      TextView dmAlbumViewpagerPurchaseExpirationTitle,
      TextView dmAlbumViewpagerPurchasePriceBefore, TextView dmAlbumViewpagerPurchasePriceFinal,
      TextView dmAlbumViewpagerPurchasePriceSetTitle,
      LinearLayout dmChatRoomAlbumBottomUiContainer, View dmChatRoomAlbumDivider,
      ImageView dmChatRoomAlbumIcLockCeleb, ImageView dmChatRoomAlbumIcTrash,
      TextView dmChatRoomAlbumPriceBeforeCeleb, TextView dmChatRoomAlbumPriceCeleb,
      TextView itemDmChatRoomAlbumCaption, ComposeView itemDmChatRoomAlbumCaptionAuthor,
      ConstraintLayout itemDmChatRoomAlbumCaptionLayout, ConstraintLayout itemDmChatRoomAlbumInfo,
      ConstraintLayout itemDmChatRoomAlbumLoading, VideoView itemDmChatRoomAlbumViewpagerVideo,
      ValrezaMediaController mediaControllerAlbum, ImageView pauseButton, ImageView playButton,
      AppCompatImageView videoWatermark) {
    // Java requires the superclass constructor to run first, and ViewDataBinding uses
    // _localFieldCount to size the slots it keeps for observed fields before any view reference is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarLayoutAlbum = actionBarLayoutAlbum;
    this.albumMediaAudioLayout = albumMediaAudioLayout;
    this.albumMediaAudioThumbnail = albumMediaAudioThumbnail;
    this.albumMediaImage = albumMediaImage;
    this.albumMediaImageLayout = albumMediaImageLayout;
    this.albumMediaVideoLayout = albumMediaVideoLayout;
    this.albumMediaVideoThumbnail = albumMediaVideoThumbnail;
    this.audioWatermark = audioWatermark;
    this.backgroundCover = backgroundCover;
    this.closeButtonAlbum = closeButtonAlbum;
    this.controlLayoutAlbum = controlLayoutAlbum;
    this.cvToast = cvToast;
    this.dmAlbumViewpagerPurchaseButtonLayout = dmAlbumViewpagerPurchaseButtonLayout;
    this.dmAlbumViewpagerPurchaseCover = dmAlbumViewpagerPurchaseCover;
    this.dmAlbumViewpagerPurchaseExpiration = dmAlbumViewpagerPurchaseExpiration;
    this.dmAlbumViewpagerPurchaseExpirationTitle = dmAlbumViewpagerPurchaseExpirationTitle;
    this.dmAlbumViewpagerPurchasePriceBefore = dmAlbumViewpagerPurchasePriceBefore;
    this.dmAlbumViewpagerPurchasePriceFinal = dmAlbumViewpagerPurchasePriceFinal;
    this.dmAlbumViewpagerPurchasePriceSetTitle = dmAlbumViewpagerPurchasePriceSetTitle;
    this.dmChatRoomAlbumBottomUiContainer = dmChatRoomAlbumBottomUiContainer;
    this.dmChatRoomAlbumDivider = dmChatRoomAlbumDivider;
    this.dmChatRoomAlbumIcLockCeleb = dmChatRoomAlbumIcLockCeleb;
    this.dmChatRoomAlbumIcTrash = dmChatRoomAlbumIcTrash;
    this.dmChatRoomAlbumPriceBeforeCeleb = dmChatRoomAlbumPriceBeforeCeleb;
    this.dmChatRoomAlbumPriceCeleb = dmChatRoomAlbumPriceCeleb;
    this.itemDmChatRoomAlbumCaption = itemDmChatRoomAlbumCaption;
    this.itemDmChatRoomAlbumCaptionAuthor = itemDmChatRoomAlbumCaptionAuthor;
    this.itemDmChatRoomAlbumCaptionLayout = itemDmChatRoomAlbumCaptionLayout;
    this.itemDmChatRoomAlbumInfo = itemDmChatRoomAlbumInfo;
    this.itemDmChatRoomAlbumLoading = itemDmChatRoomAlbumLoading;
    this.itemDmChatRoomAlbumViewpagerVideo = itemDmChatRoomAlbumViewpagerVideo;
    this.mediaControllerAlbum = mediaControllerAlbum;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.videoWatermark = videoWatermark;
    this.dmChatRoomAlbumTopUiContainer = _root.findViewById(R.id.dmChatRoomAlbumTopUiContainer);
    this.dmAlbumViewpagerPurchaseMediaSetCount = _root.findViewById(R.id.dmAlbumViewpagerPurchaseMediaSetCount);
  }

  /**
   * The method is abstract, so how a model reaches the views is decided by the concrete binding
   * type; null is an accepted value.
   */
  public abstract void setViewModel(@Nullable DmChatRoomAlbumItemViewModel viewModel);

  /**
   * Returns mViewModel as it is, with no copy and no fallback, so callers must handle null.
   */
  @Nullable
  public DmChatRoomAlbumItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes through the two-argument overload with the default component, which inflates with no
   * parent and no attachment, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static DmChatRoomAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use this overload when the page goes into a container such as the pager, so that the parent
   * can produce layout params; attachToRoot decides whether the root is added to it right away.
   */
  @NonNull
  public static DmChatRoomAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is the DataBindingComponent that provides instance binding adapters;
   * inflateInternal inflates the layout and builds the binding for it in a single step.
   */
  @NonNull
  @Deprecated
  public static DmChatRoomAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DmChatRoomAlbumViewpagerBinding>inflateInternal(inflater, R.layout.item_dm_chat_room_album_viewpager, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root fixed to null and attachToRoot fixed to false, so
   * the returned root has no parent.
   */
  @NonNull
  @Deprecated
  public static DmChatRoomAlbumViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DmChatRoomAlbumViewpagerBinding>inflateInternal(inflater, R.layout.item_dm_chat_room_album_viewpager, null, false, component);
  }

  /**
   * Wraps a view that already exists instead of inflating one, using the default component.
   */
  public static DmChatRoomAlbumViewpagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DmChatRoomAlbumViewpagerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view was inflated from item_dm_chat_room_album_viewpager, because that
    // layout id is what picks the binding class.
    return (DmChatRoomAlbumViewpagerBinding)bind(component, view, R.layout.item_dm_chat_room_album_viewpager);
  }
}
