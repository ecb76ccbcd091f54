/*
 * Holds typed references to the views of the direct-message chat room layout, plus four bindable
 * inputs, and builds itself either by inflating that layout or by binding a view that is already
 * inflated. Every static inflate and bindView overload ends in the data binding base class with
 * the same layout id, and the default binding component is filled in when the caller gives none.
 * The constructor takes each view from the caller and stores it once in a final field. The view
 * model, UI state, intent listener and presenter arrive afterwards through the abstract setters,
 * and the getters read them back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

import app.chat.ChatRoomMainViewModel;
import androidx.annotation.Nullable;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.R;
import to.valreza.android.ui.chatroom.DmChatRoomViewModel;
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiIntentListener;
import to.valreza.android.ui.model.chat.chatRoom.dm.DmChatRoomUiState;
import to.valreza.android.ui.setting.SettingMenuView;

/**
 * Abstract because the four setters have no body here, so the object returned by inflate or
 * bindView is a concrete subclass that the data binding library produces for
 * fragment_dm_chat_room.
 */
public abstract class FragmentDmChatRoomBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout aiChatBotBadge;

  @NonNull
  public final ComposeView misaToReRollMenu;

  @NonNull
  public final ComposeView misaToToggleBtn;

  @NonNull
  public final ComposeView misaToToggleTooltip;

  @NonNull
  public final AppCompatImageView birthdayWallsticker;

  @NonNull
  public final TextView blockButton;

  /**
   * Like the other ComposeView fields, this hosts Jetpack Compose content inside the classic view
   * hierarchy and draws nothing until code gives it content with setContent.
   */
  @NonNull
  public final ComposeView chatRoomBanner;

  /**
   * The side drawer is opened and closed through DrawerLayout methods called on this reference.
   */
  @NonNull
  public final DrawerLayout chatRoomDrawerLayout;

  @NonNull
  public final ProgressBar chatRoomLoading;

  @NonNull
  public final NavigationView chatRoomNavView;

  @NonNull
  public final AppCompatImageView chatRoomProfile;

  @NonNull
  public final ConstraintLayout chatRoomProfileContainer;

  @NonNull
  public final ConstraintLayout chatRoomRoot;

  @NonNull
  public final ComposeView chatRoomSelectedEmoticonComponent;

  @NonNull
  public final TextView chatRoomTitle;

  @NonNull
  public final ConstraintLayout chatRoomToolbar;

  @NonNull
  public final ComposeView chatUiList;

  @NonNull
  public final ComposeView composeScreen;

  @NonNull
  public final ComposeView composeScreenToast;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerFooter;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerInconvenienceReportLayout;

  /**
   * Shows no items until code gives it an adapter. This binding exposes only the RecyclerView
   * itself, not an adapter.
   */
  @NonNull
  public final RecyclerView dmChatRoomDrawerMediaGrid;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerMediaGridLayout;

  @NonNull
  public final TextView dmChatRoomDrawerMediaGridNoMedia;

  @NonNull
  public final TextView dmChatRoomDrawerMediaGridTitle;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerMediaGridTitleLayout;

  @NonNull
  public final AppCompatImageView dmChatRoomDrawerMemoArrow;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerMemoLayout;

  @NonNull
  public final AppCompatTextView dmChatRoomDrawerMemoText;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerMemoTextLayout;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerMemoTitleLayout;

  @NonNull
  public final View dmChatRoomDrawerMenuBottomPadding;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerSettingsLayout;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerTargetProfileBadgeAi;

  @NonNull
  public final AppCompatImageView dmChatRoomDrawerTargetProfileBadgeCreator;

  @NonNull
  public final AppCompatImageView dmChatRoomDrawerTargetProfileBadgeMembership;

  @NonNull
  public final AppCompatImageButton dmChatRoomDrawerTargetProfileBookmark;

  @NonNull
  public final AppCompatTextView dmChatRoomDrawerTargetProfileDisplayName;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerTargetProfileDisplayNameLayout;

  @NonNull
  public final AppCompatImageView dmChatRoomDrawerTargetProfileImage;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerTargetProfileLayout;

  @NonNull
  public final AppCompatTextView dmChatRoomDrawerTargetProfileUsername;

  @NonNull
  public final ConstraintLayout dmChatRoomDrawerTitleLayout;

  @NonNull
  public final MaterialButton goToBottomButton;

  @NonNull
  public final SettingMenuView inconvenienceReportLayout;

  @NonNull
  public final ConstraintLayout inputFieldTopper;

  @NonNull
  public final AppCompatTextView inputFieldTopperBody;

  @NonNull
  public final MaterialButton inputFieldTopperCloseButton;

  @NonNull
  public final AppCompatTextView inputFieldTopperHeader;

  @NonNull
  public final MaterialButton leaveButton;

  @NonNull
  public final View muteMisaToNoticeSwitchClickable;

  @NonNull
  public final Switch muteSwitch;

  @NonNull
  public final Switch muteSwitchMisaToNotice;

  @NonNull
  public final View muteSwitchClickable;

  @NonNull
  public final MaterialButton newMessageButton;

  /**
   * Guidelines are invisible ConstraintLayout anchors. Because this pair is exposed, code can move
   * their positions at runtime and shift any views constrained to them.
   */
  @NonNull
  public final Guideline newMessageButtonEndGuideline;

  @NonNull
  public final Guideline newMessageButtonStartGuideline;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final ComposeView sendInputGroup;

  @NonNull
  public final AppCompatTextView subscribedFromInDays;

  @NonNull
  public final LinearLayoutCompat subscriptionInfoLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleMisaToMenuNotice;

  @NonNull
  public final MaterialButton toolbarBackButton;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final ComposeView toolbarHamburgerButton;

  @NonNull
  public final ComposeView composeToolbar;

  @NonNull
  public final ComposeView composeMediaSelector;

  @NonNull
  public final FrameLayout scrollBottomLayout;

  @NonNull
  public final MaterialButton toolbarPhoneButton;

  @Bindable
  public DmChatRoomViewModel mViewModel;

  /**
   * Holds a StateFlow parameterized by DmChatRoomUiState, not a DmChatRoomUiState itself. getUiState
   * hands back that same object, and nothing in this class unwraps it.
   */
  @Bindable
  public StateFlow<DmChatRoomUiState> mUiState;

  @Bindable
  public DmChatRoomUiIntentListener mUiIntentListener;

  /**
   * Named presenter but typed as ChatRoomMainViewModel, which is a different class from the
   * DmChatRoomViewModel in mViewModel, so the binding can carry two view models side by side.
   */
  @Bindable
  public ChatRoomMainViewModel mPresenter;

  /**
   * Several parameters share a type, for example many ConstraintLayout and ComposeView arguments,
   * so swapping two of them would still compile and would silently wire the wrong view to a field.
   * The caller must pass them in exactly this order. _bindingComponent, _root and _localFieldCount
   * go straight to ViewDataBinding, and _root becomes what getRoot() returns.
   */
  public FragmentDmChatRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout aiChatBotBadge, ComposeView misaToReRollMenu, ComposeView misaToToggleBtn,
      ComposeView misaToToggleTooltip, AppCompatImageView birthdayWallsticker, TextView blockButton,
      ComposeView chatRoomBanner, DrawerLayout chatRoomDrawerLayout, ProgressBar chatRoomLoading,
      NavigationView chatRoomNavView, AppCompatImageView chatRoomProfile,
      ConstraintLayout chatRoomProfileContainer, ConstraintLayout chatRoomRoot,
      ComposeView chatRoomSelectedEmoticonComponent, TextView chatRoomTitle,
      ConstraintLayout chatRoomToolbar, ComposeView chatUiList, ComposeView composeScreen,
      ComposeView composeScreenToast, ConstraintLayout contentView,
      ConstraintLayout dmChatRoomDrawerFooter,
      ConstraintLayout dmChatRoomDrawerInconvenienceReportLayout,
      RecyclerView dmChatRoomDrawerMediaGrid,
      ConstraintLayout dmChatRoomDrawerMediaGridLayout, TextView dmChatRoomDrawerMediaGridNoMedia,
      TextView dmChatRoomDrawerMediaGridTitle,
      ConstraintLayout dmChatRoomDrawerMediaGridTitleLayout,
      AppCompatImageView dmChatRoomDrawerMemoArrow, ConstraintLayout dmChatRoomDrawerMemoLayout,
      AppCompatTextView dmChatRoomDrawerMemoText,
      ConstraintLayout dmChatRoomDrawerMemoTextLayout,
      ConstraintLayout dmChatRoomDrawerMemoTitleLayout, View dmChatRoomDrawerMenuBottomPadding,
      ConstraintLayout dmChatRoomDrawerSettingsLayout,
      ConstraintLayout dmChatRoomDrawerTargetProfileBadgeAi,
      AppCompatImageView dmChatRoomDrawerTargetProfileBadgeCreator,
      AppCompatImageView dmChatRoomDrawerTargetProfileBadgeMembership,
      AppCompatImageButton dmChatRoomDrawerTargetProfileBookmark,
      AppCompatTextView dmChatRoomDrawerTargetProfileDisplayName,
      ConstraintLayout dmChatRoomDrawerTargetProfileDisplayNameLayout,
      AppCompatImageView dmChatRoomDrawerTargetProfileImage,
      ConstraintLayout dmChatRoomDrawerTargetProfileLayout,
      AppCompatTextView dmChatRoomDrawerTargetProfileUsername,
      ConstraintLayout dmChatRoomDrawerTitleLayout, MaterialButton goToBottomButton,
      SettingMenuView inconvenienceReportLayout, ConstraintLayout inputFieldTopper,
      AppCompatTextView inputFieldTopperBody, MaterialButton inputFieldTopperCloseButton,
      AppCompatTextView inputFieldTopperHeader, MaterialButton leaveButton,
      View muteMisaToNoticeSwitchClickable, Switch muteSwitch, Switch muteSwitchMisaToNotice,
      View muteSwitchClickable, MaterialButton newMessageButton,
      Guideline newMessageButtonEndGuideline, Guideline newMessageButtonStartGuideline,
      TextView reportButton, ComposeView sendInputGroup, AppCompatTextView subscribedFromInDays,
      LinearLayoutCompat subscriptionInfoLayout, TextView title, TextView titleMisaToMenuNotice,
      MaterialButton toolbarBackButton, ConstraintLayout toolbarContainer,
      ComposeView toolbarHamburgerButton, MaterialButton toolbarPhoneButton,
      ComposeView composeToolbar, ComposeView composeMediaSelector, FrameLayout scrollBottomLayout) {
    // Must come first, as Java requires. The base class keeps the root view and binding component,
    // and it uses _localFieldCount to size its table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    // Each argument is stored as given: the fields point at the same view objects that sit in the
    // inflated hierarchy, so changes made through a field show on screen.
    this.aiChatBotBadge = aiChatBotBadge;
    this.misaToReRollMenu = misaToReRollMenu;
    this.misaToToggleBtn = misaToToggleBtn;
    this.misaToToggleTooltip = misaToToggleTooltip;
    this.birthdayWallsticker = birthdayWallsticker;
    this.blockButton = blockButton;
    this.chatRoomBanner = chatRoomBanner;
    this.chatRoomDrawerLayout = chatRoomDrawerLayout;
    this.chatRoomLoading = chatRoomLoading;
    this.chatRoomNavView = chatRoomNavView;
    this.chatRoomProfile = chatRoomProfile;
    this.chatRoomProfileContainer = chatRoomProfileContainer;
    this.chatRoomRoot = chatRoomRoot;
    this.chatRoomSelectedEmoticonComponent = chatRoomSelectedEmoticonComponent;
    this.chatRoomTitle = chatRoomTitle;
    this.chatRoomToolbar = chatRoomToolbar;
    this.chatUiList = chatUiList;
    this.composeScreen = composeScreen;
    this.composeScreenToast = composeScreenToast;
    this.contentView = contentView;
    this.dmChatRoomDrawerFooter = dmChatRoomDrawerFooter;
    this.dmChatRoomDrawerInconvenienceReportLayout = dmChatRoomDrawerInconvenienceReportLayout;
    this.dmChatRoomDrawerMediaGrid = dmChatRoomDrawerMediaGrid;
    this.dmChatRoomDrawerMediaGridLayout = dmChatRoomDrawerMediaGridLayout;
    this.dmChatRoomDrawerMediaGridNoMedia = dmChatRoomDrawerMediaGridNoMedia;
    this.dmChatRoomDrawerMediaGridTitle = dmChatRoomDrawerMediaGridTitle;
    this.dmChatRoomDrawerMediaGridTitleLayout = dmChatRoomDrawerMediaGridTitleLayout;
    this.dmChatRoomDrawerMemoArrow = dmChatRoomDrawerMemoArrow;
    this.dmChatRoomDrawerMemoLayout = dmChatRoomDrawerMemoLayout;
    this.dmChatRoomDrawerMemoText = dmChatRoomDrawerMemoText;
    this.dmChatRoomDrawerMemoTextLayout = dmChatRoomDrawerMemoTextLayout;
    this.dmChatRoomDrawerMemoTitleLayout = dmChatRoomDrawerMemoTitleLayout;
    this.dmChatRoomDrawerMenuBottomPadding = dmChatRoomDrawerMenuBottomPadding;
    this.dmChatRoomDrawerSettingsLayout = dmChatRoomDrawerSettingsLayout;
    this.dmChatRoomDrawerTargetProfileBadgeAi = dmChatRoomDrawerTargetProfileBadgeAi;
    this.dmChatRoomDrawerTargetProfileBadgeCreator = dmChatRoomDrawerTargetProfileBadgeCreator;
    this.dmChatRoomDrawerTargetProfileBadgeMembership = dmChatRoomDrawerTargetProfileBadgeMembership;
    this.dmChatRoomDrawerTargetProfileBookmark = dmChatRoomDrawerTargetProfileBookmark;
    this.dmChatRoomDrawerTargetProfileDisplayName = dmChatRoomDrawerTargetProfileDisplayName;
    this.dmChatRoomDrawerTargetProfileDisplayNameLayout = dmChatRoomDrawerTargetProfileDisplayNameLayout;
    this.dmChatRoomDrawerTargetProfileImage = dmChatRoomDrawerTargetProfileImage;
    this.dmChatRoomDrawerTargetProfileLayout = dmChatRoomDrawerTargetProfileLayout;
    this.dmChatRoomDrawerTargetProfileUsername = dmChatRoomDrawerTargetProfileUsername;
    this.dmChatRoomDrawerTitleLayout = dmChatRoomDrawerTitleLayout;
    this.goToBottomButton = goToBottomButton;
    this.inconvenienceReportLayout = inconvenienceReportLayout;
    this.inputFieldTopper = inputFieldTopper;
    this.inputFieldTopperBody = inputFieldTopperBody;
    this.inputFieldTopperCloseButton = inputFieldTopperCloseButton;
    this.inputFieldTopperHeader = inputFieldTopperHeader;
    this.leaveButton = leaveButton;
    this.muteMisaToNoticeSwitchClickable = muteMisaToNoticeSwitchClickable;
    this.muteSwitch = muteSwitch;
    this.muteSwitchMisaToNotice = muteSwitchMisaToNotice;
    this.muteSwitchClickable = muteSwitchClickable;
    this.newMessageButton = newMessageButton;
    this.newMessageButtonEndGuideline = newMessageButtonEndGuideline;
    this.newMessageButtonStartGuideline = newMessageButtonStartGuideline;
    this.reportButton = reportButton;
    this.sendInputGroup = sendInputGroup;
    this.subscribedFromInDays = subscribedFromInDays;
    this.subscriptionInfoLayout = subscriptionInfoLayout;
    this.title = title;
    this.titleMisaToMenuNotice = titleMisaToMenuNotice;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarContainer = toolbarContainer;
    this.toolbarHamburgerButton = toolbarHamburgerButton;
    this.toolbarPhoneButton = toolbarPhoneButton;
    this.composeToolbar = composeToolbar;
    this.composeMediaSelector = composeMediaSelector;
    this.scrollBottomLayout = scrollBottomLayout;
  }

  /**
   * Abstract, and getViewModel returns the mViewModel field, so an implementation has to assign
   * that field for the getter to see the new value.
   */
  public abstract void setViewModel(@Nullable DmChatRoomViewModel viewModel);

  /**
   * Takes the StateFlow wrapper itself. mUiState ends up holding the object the caller passed, not a
   * copy of its current contents.
   */
  public abstract void setUiState(@Nullable StateFlow<DmChatRoomUiState> uiState);

  /**
   * The listener stored here is only handed back by getUiIntentListener; no code in this class
   * calls it.
   */
  public abstract void setUiIntentListener(@Nullable DmChatRoomUiIntentListener uiIntentListener);

  /**
   * The argument is a ChatRoomMainViewModel even though the method is named for a presenter, and
   * getPresenter returns it as that same type.
   */
  public abstract void setPresenter(@Nullable ChatRoomMainViewModel presenter);

  /**
   * Returns the field directly, with no copy and no default. Java leaves the field null until
   * something assigns it.
   */
  @Nullable
  public DmChatRoomUiIntentListener getUiIntentListener() {
    return mUiIntentListener;
  }

  /**
   * Reads mPresenter as is, so it returns null before a presenter has been assigned.
   */
  @Nullable
  public ChatRoomMainViewModel getPresenter() {
    return mPresenter;
  }

  /**
   * Returns the StateFlow object held in mUiState, or null if none has been assigned yet.
   */
  @Nullable
  public StateFlow<DmChatRoomUiState> getUiState() {
    return mUiState;
  }

  /**
   * Reads mViewModel directly. This is the same field the abstract setViewModel is expected to
   * fill.
   */
  @Nullable
  public DmChatRoomViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with no parent and without attaching by delegating to the component overload, passing
   * the process-wide default component from DataBindingUtil.
   */
  @NonNull
  public static FragmentDmChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload for callers that pass a binding component explicitly. The parent is null,
   * so the root's layout_* attributes from the XML are not resolved against any container.
   */
  @Deprecated
  @NonNull
  public static FragmentDmChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast only holds while the library maps fragment_dm_chat_room to a subclass of this
    // class, so the layout id and the class name must stay in step.
    return (FragmentDmChatRoomBinding)inflateInternal(inflater, R.layout.fragment_dm_chat_room, null, false, component);
  }

  /**
   * A non-null root lets the inflater build LayoutParams from the root element's XML attributes.
   * attachToRoot only takes effect when root is non-null.
   */
  @NonNull
  public static FragmentDmChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, so this path and the deprecated overload below end in the same
    // inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDmChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentDmChatRoomBinding)inflateInternal(inflater, R.layout.fragment_dm_chat_room, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from fragment_dm_chat_room without inflating it again, using the
   * default binding component.
   */
  public static FragmentDmChatRoomBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDmChatRoomBinding bindView(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for this view, so the view must
    // have come from fragment_dm_chat_room for the cast to succeed.
    return (FragmentDmChatRoomBinding)bind(component, view, R.layout.fragment_dm_chat_room);
  }
}
