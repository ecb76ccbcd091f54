/*
 * Holds the four views of the gift item layout and offers ways to inflate or bind it through data
 * binding. Every inflate overload ends in inflateInternal with R.layout.item_dm_send_gift_gift.
 * DataBindingUtil's default component is used when none is given. bind casts the binding returned
 * for an existing view of that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

public abstract class ItemDmSendGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView giftImage;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final AppCompatTextView giftPrice;

  @NonNull
  public final AppCompatTextView giftTitle;

  /**
   * Subclasses pass in the views they found. The local field count goes straight to
   * ViewDataBinding.
   */
  public ItemDmSendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView giftImage, ConstraintLayout giftLayout, AppCompatTextView giftPrice,
      AppCompatTextView giftTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImage = giftImage;
    this.giftLayout = giftLayout;
    this.giftPrice = giftPrice;
    this.giftTitle = giftTitle;
  }

  @NonNull
  public static ItemDmSendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, the same as passing a null root and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDmSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDmSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDmSendGiftBinding>inflateInternal(inflater, R.layout.item_dm_send_gift_gift, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemDmSendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same as the four-argument overload with no root and no attaching.
    return ViewDataBinding.<ItemDmSendGiftBinding>inflateInternal(inflater, R.layout.item_dm_send_gift_gift, null, false, component);
  }

  public static ItemDmSendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDmSendGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns what ViewDataBinding.bind produces for this layout id, cast to this type.
    return (ItemDmSendGiftBinding)bind(component, view, R.layout.item_dm_send_gift_gift);
  }
}
