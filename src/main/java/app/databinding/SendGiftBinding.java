/*
 * Gives typed access to the views of the activity_dm_send_gift layout and to two bindable
 * variables, a DmSendGiftViewModel and a StateFlow of SendGiftUiState. The static inflate and bind
 * factories pass that layout id to the ViewDataBinding runtime, which builds the concrete subclass
 * and supplies each resolved view to the constructor. The views are fixed from then on; the two
 * variables start null and change through the abstract setters the subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import to.valreza.android.R;
import to.valreza.android.ui.chatroom.DmSendGiftViewModel;
import to.valreza.android.ui.model.chat.sendGift.SendGiftUiState;

public abstract class SendGiftBinding extends ViewDataBinding {
  /**
   * composeView is a Compose host, so its content is set through Compose rather than through child
   * views of this layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final MaterialButton sendGiftCloseButton;

  @NonNull
  public final ConstraintLayout sendGiftCountLayout;

  @NonNull
  public final AppCompatImageButton sendGiftCountMinusButton;

  @NonNull
  public final AppCompatImageButton sendGiftCountPlusButton;

  @NonNull
  public final TextView sendGiftCountText;

  @NonNull
  public final LinearLayout sendGiftCountTotalPriceLayout;

  @NonNull
  public final FrameLayout sendGiftFrame;

  @NonNull
  public final TextView sendGiftHeart;

  @NonNull
  public final ConstraintLayout sendGiftPayLayout;

  @NonNull
  public final AppCompatButton sendGiftSendButton;

  @NonNull
  public final TabLayout sendGiftTabLayout;

  @NonNull
  public final TextView sendGiftTotalPriceHeart;

  /**
   * sendGiftViewPager and sendGiftTabLayout are held as separate fields; nothing in this class
   * links them, so any pairing has to be set up by the caller.
   */
  @NonNull
  public final ViewPager sendGiftViewPager;

  /**
   * Both variables are public; writing them directly skips the concrete setters and whatever those
   * do on a change.
   */
  @Bindable
  protected DmSendGiftViewModel viewModel;

  @Bindable
  protected kotlinx.coroutines.flow.StateFlow<SendGiftUiState> uiState;

  /**
   * The first three arguments go unchanged to ViewDataBinding; the rest fill the view fields one
   * to one in the same order.
   */
  public SendGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, MaterialButton sendGiftCloseButton,
      ConstraintLayout sendGiftCountLayout, AppCompatImageButton sendGiftCountMinusButton,
      AppCompatImageButton sendGiftCountPlusButton, TextView sendGiftCountText,
      LinearLayout sendGiftCountTotalPriceLayout, FrameLayout sendGiftFrame, TextView sendGiftHeart,
      ConstraintLayout sendGiftPayLayout, AppCompatButton sendGiftSendButton,
      TabLayout sendGiftTabLayout, TextView sendGiftTotalPriceHeart, ViewPager sendGiftViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.sendGiftCloseButton = sendGiftCloseButton;
    this.sendGiftCountLayout = sendGiftCountLayout;
    this.sendGiftCountMinusButton = sendGiftCountMinusButton;
    this.sendGiftCountPlusButton = sendGiftCountPlusButton;
    this.sendGiftCountText = sendGiftCountText;
    this.sendGiftCountTotalPriceLayout = sendGiftCountTotalPriceLayout;
    this.sendGiftFrame = sendGiftFrame;
    this.sendGiftHeart = sendGiftHeart;
    this.sendGiftPayLayout = sendGiftPayLayout;
    this.sendGiftSendButton = sendGiftSendButton;
    this.sendGiftTabLayout = sendGiftTabLayout;
    this.sendGiftTotalPriceHeart = sendGiftTotalPriceHeart;
    this.sendGiftViewPager = sendGiftViewPager;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable DmSendGiftViewModel viewModel);

  /**
   * Returns the stored field as is, null until a value has been set; getUiState behaves the same.
   */
  @androidx.annotation.Nullable
  public DmSendGiftViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setUiState(
      @androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<SendGiftUiState> uiState);

  @androidx.annotation.Nullable
  public kotlinx.coroutines.flow.StateFlow<SendGiftUiState> getUiState() {
    return uiState;
  }

  /**
   * Uses the default component and a null, unattached root, so the inflated root gets no parent
   * layout params.
   */
  @NonNull
  public static SendGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root the inflater derives layout params from it; attachToRoot controls whether
   * the view is also added to root.
   */
  @NonNull
  public static SendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SendGiftBinding>inflateInternal(inflater, R.layout.activity_dm_send_gift, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument overload with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static SendGiftBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<SendGiftBinding>inflateInternal(inflater, R.layout.activity_dm_send_gift, null, false, component);
  }

  public static SendGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SendGiftBinding bind(@NonNull View view, @androidx.annotation.Nullable Object component) {
    // The cast relies on the view being the root of activity_dm_send_gift, since the base bind
    // picks the binding type from that layout id.
    return (SendGiftBinding)bind(component, view, R.layout.activity_dm_send_gift);
  }
}
