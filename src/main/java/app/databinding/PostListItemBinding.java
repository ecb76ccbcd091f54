/*
 * Holds direct references to every child view of the item_post_list layout, so a list item can be
 * filled in without looking its views up again. A caller either uses one of the inflate overloads,
 * which hand the inflated root to bind, or passes an existing view straight to bind. bind resolves
 * each child by its R.id in a fixed order. It builds the holder only when every lookup succeeds,
 * so all fields are non-null once an instance exists. The fields are final and set only in the
 * constructor, so an instance always points at the same views of one hierarchy under rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import to.valreza.android.R;
import to.valreza.android.ui.common.UrlFilterTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. It keeps no state
 * beyond the final view references and does no work of its own after construction.
 */
public final class PostListItemBinding implements ViewBinding {
  /**
   * Top of the bound hierarchy and the object getRoot returns. bind casts the view it receives to
   * ConstraintLayout, so this field never holds a root of another layout type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Each field type must match the class the layout declares at that id, or a subclass of it. bind
   * casts every lookup result to exactly this type.
   */
  @NonNull
  public final MaterialButton adultCertButton;

  @NonNull
  public final LinearLayout adultCertLayout;

  @NonNull
  public final MaterialButton audioIcon;

  @NonNull
  public final TextView authorName;

  @NonNull
  public final TextView authorUsername;

  @NonNull
  public final TextView clickToPlayLabel;

  @NonNull
  public final TextView contentHideDesc;

  @NonNull
  public final TextView createdTime;

  /**
   * Several fields are typed as plain ConstraintLayout or LinearLayoutCompat containers. The
   * holder exposes them only as layouts, so reaching their own children goes either through the
   * other fields here or through further lookups by the caller.
   */
  @NonNull
  public final ConstraintLayout disabledMembershipInfoLayout;

  @NonNull
  public final AppCompatImageView dotSeparator;

  @NonNull
  public final Button goToPostButton;

  @NonNull
  public final MaterialButton heartPriceLabel;

  @NonNull
  public final MaterialButton imageIcon;

  @NonNull
  public final ConstraintLayout invalidLinkLayout;

  /**
   * Typed as AppCompatCheckBox rather than CheckBox, so the element at this id must be that class
   * or a subclass, or the cast in bind throws before the holder is built.
   */
  @NonNull
  public final AppCompatCheckBox likeCheckBox;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final LinearLayoutCompat likeReplyLayout;

  @NonNull
  public final TextView linkAddress;

  @NonNull
  public final MaterialButton linkIcon;

  @NonNull
  public final MaterialButton linkPlayButton;

  @NonNull
  public final LinearLayoutCompat linkPlayLayout;

  @NonNull
  public final ConstraintLayout linkPreviewLayout;

  @NonNull
  public final LinearLayoutCompat linkSummary;

  @NonNull
  public final AppCompatImageView linkThumbnail;

  @NonNull
  public final TextView linkTitle;

  /**
   * Kept as a plain View, the only field with no narrower type. bind reads it without a cast, so
   * any view class placed at this id is accepted.
   */
  @NonNull
  public final View loadingLayout;

  @NonNull
  public final ConstraintLayout mediaIconLayout;

  @NonNull
  public final LinearLayoutCompat mediaLayout;

  @NonNull
  public final ConstraintLayout mediaListLayout;

  /**
   * A nested RecyclerView inside this item. This class sets neither its adapter nor its layout
   * manager, so whatever it shows depends on what callers attach to it.
   */
  @NonNull
  public final RecyclerView mediaListRecyclerView;

  @NonNull
  public final ConstraintLayout mediaListSubscribeButton;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final ConstraintLayout notAccessibleLayout;

  @NonNull
  public final ConstraintLayout notAuthenticLayout;

  @NonNull
  public final ConstraintLayout notAuthenticMembership;

  @NonNull
  public final TextView notAuthenticMembershipDesc;

  @NonNull
  public final AppCompatImageView notAuthenticMembershipIcon;

  /**
   * Holds the library's IndefinitePagerIndicator. Nothing in this class connects it to a list or
   * pager; it is only stored.
   */
  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final LinearLayoutCompat pinnedPostLayout;

  @NonNull
  public final ConstraintLayout postLayout;

  /**
   * postText, translatedPostText and the two reply slots use UrlFilterTextView rather than
   * TextView. bind casts to that class, so a plain TextView at any of those ids fails with
   * ClassCastException.
   */
  @NonNull
  public final UrlFilterTextView postText;

  @NonNull
  public final TextView postTranslatedButton;

  @NonNull
  public final TextView postTranslating;

  @NonNull
  public final TextView postTranslationButton;

  @NonNull
  public final LinearLayout postTranslationLayout;

  @NonNull
  public final LinearLayoutCompat priceLayout;

  /**
   * A ConstraintLayout Guideline, which positions siblings and draws nothing. It is held like any
   * other child, so callers can read or change its position through this field.
   */
  @NonNull
  public final Guideline profileGuideLine;

  /**
   * A ComposeView hosts Jetpack Compose content inside this View hierarchy. This class never sets
   * that content, so until a caller does, the view stays empty.
   */
  @NonNull
  public final ComposeView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView replyCount;

  /**
   * replySlot0 and replySlot1 are two fixed fields rather than a collection. The holder therefore
   * offers exactly two such views, and showing more would need more ids in the layout and here.
   */
  @NonNull
  public final UrlFilterTextView replySlot0;

  @NonNull
  public final UrlFilterTextView replySlot1;

  @NonNull
  public final TextView reservedAt;

  @NonNull
  public final LinearLayoutCompat reservedAtLayout;

  @NonNull
  public final MaterialButton subscriptionPriceLabel;

  @NonNull
  public final UrlFilterTextView translatedPostText;

  @NonNull
  public final ConstraintLayout unlockAuthentic;

  @NonNull
  public final ConstraintLayout unlockAuthenticButton;

  /**
   * Held as a ProgressBar next to the text and container of the same button group. The holder
   * changes none of their visibility or state; it only makes all three reachable together.
   */
  @NonNull
  public final ProgressBar unlockAuthenticButtonLoading;

  @NonNull
  public final TextView unlockAuthenticButtonText;

  @NonNull
  public final TextView unlockAuthenticDesc;

  @NonNull
  public final ConstraintLayout unlockLayout;

  @NonNull
  public final AppCompatImageView verifiedIcon;

  @NonNull
  public final MaterialButton videoIcon;

  public PostListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton adultCertButton, @NonNull LinearLayout adultCertLayout,
      @NonNull MaterialButton audioIcon, @NonNull TextView authorName,
      @NonNull TextView authorUsername, @NonNull TextView clickToPlayLabel,
      @NonNull TextView contentHideDesc, @NonNull TextView createdTime,
      @NonNull ConstraintLayout disabledMembershipInfoLayout, @NonNull AppCompatImageView dotSeparator,
      @NonNull Button goToPostButton, @NonNull MaterialButton heartPriceLabel,
      @NonNull MaterialButton imageIcon, @NonNull ConstraintLayout invalidLinkLayout,
      @NonNull AppCompatCheckBox likeCheckBox, @NonNull TextView likeCount,
      @NonNull LinearLayoutCompat likeReplyLayout, @NonNull TextView linkAddress,
      @NonNull MaterialButton linkIcon, @NonNull MaterialButton linkPlayButton,
      @NonNull LinearLayoutCompat linkPlayLayout, @NonNull ConstraintLayout linkPreviewLayout,
      @NonNull LinearLayoutCompat linkSummary, @NonNull AppCompatImageView linkThumbnail,
      @NonNull TextView linkTitle, @NonNull View loadingLayout,
      @NonNull ConstraintLayout mediaIconLayout, @NonNull LinearLayoutCompat mediaLayout,
      @NonNull ConstraintLayout mediaListLayout, @NonNull RecyclerView mediaListRecyclerView,
      @NonNull ConstraintLayout mediaListSubscribeButton, @NonNull Button moreButton,
      @NonNull ConstraintLayout notAccessibleLayout, @NonNull ConstraintLayout notAuthenticLayout,
      @NonNull ConstraintLayout notAuthenticMembership, @NonNull TextView notAuthenticMembershipDesc,
      @NonNull AppCompatImageView notAuthenticMembershipIcon,
      @NonNull IndefinitePagerIndicator pagerIndicator,
      @NonNull LinearLayoutCompat pinnedPostLayout, @NonNull ConstraintLayout postLayout,
      @NonNull UrlFilterTextView postText, @NonNull TextView postTranslatedButton,
      @NonNull TextView postTranslating, @NonNull TextView postTranslationButton,
      @NonNull LinearLayout postTranslationLayout, @NonNull LinearLayoutCompat priceLayout,
      @NonNull Guideline profileGuideLine, @NonNull ComposeView profileImage,
      @NonNull ConstraintLayout profileLayout, @NonNull TextView replyCount,
      @NonNull UrlFilterTextView replySlot0, @NonNull UrlFilterTextView replySlot1,
      @NonNull TextView reservedAt, @NonNull LinearLayoutCompat reservedAtLayout,
      @NonNull MaterialButton subscriptionPriceLabel, @NonNull UrlFilterTextView translatedPostText,
      @NonNull ConstraintLayout unlockAuthentic, @NonNull ConstraintLayout unlockAuthenticButton,
      @NonNull ProgressBar unlockAuthenticButtonLoading,
      @NonNull TextView unlockAuthenticButtonText, @NonNull TextView unlockAuthenticDesc,
      @NonNull ConstraintLayout unlockLayout, @NonNull AppCompatImageView verifiedIcon,
      @NonNull MaterialButton videoIcon) {
    // Assignments follow the parameter order: rootView first, then the rest alphabetically. bind
    // passes its locals in this same order. Many parameters share a type, so a new view must be
    // added at the matching position in both lists; a swap would still compile and bind the wrong
    // view to a field.
    this.rootView = rootView;
    this.adultCertButton = adultCertButton;
    this.adultCertLayout = adultCertLayout;
    this.audioIcon = audioIcon;
    this.authorName = authorName;
    this.authorUsername = authorUsername;
    this.clickToPlayLabel = clickToPlayLabel;
    this.contentHideDesc = contentHideDesc;
    this.createdTime = createdTime;
    this.disabledMembershipInfoLayout = disabledMembershipInfoLayout;
    this.dotSeparator = dotSeparator;
    this.goToPostButton = goToPostButton;
    this.heartPriceLabel = heartPriceLabel;
    this.imageIcon = imageIcon;
    this.invalidLinkLayout = invalidLinkLayout;
    this.likeCheckBox = likeCheckBox;
    this.likeCount = likeCount;
    this.likeReplyLayout = likeReplyLayout;
    this.linkAddress = linkAddress;
    this.linkIcon = linkIcon;
    this.linkPlayButton = linkPlayButton;
    this.linkPlayLayout = linkPlayLayout;
    this.linkPreviewLayout = linkPreviewLayout;
    this.linkSummary = linkSummary;
    this.linkThumbnail = linkThumbnail;
    this.linkTitle = linkTitle;
    this.loadingLayout = loadingLayout;
    this.mediaIconLayout = mediaIconLayout;
    this.mediaLayout = mediaLayout;
    this.mediaListLayout = mediaListLayout;
    this.mediaListRecyclerView = mediaListRecyclerView;
    this.mediaListSubscribeButton = mediaListSubscribeButton;
    this.moreButton = moreButton;
    this.notAccessibleLayout = notAccessibleLayout;
    this.notAuthenticLayout = notAuthenticLayout;
    this.notAuthenticMembership = notAuthenticMembership;
    this.notAuthenticMembershipDesc = notAuthenticMembershipDesc;
    this.notAuthenticMembershipIcon = notAuthenticMembershipIcon;
    this.pagerIndicator = pagerIndicator;
    this.pinnedPostLayout = pinnedPostLayout;
    this.postLayout = postLayout;
    this.postText = postText;
    this.postTranslatedButton = postTranslatedButton;
    this.postTranslating = postTranslating;
    this.postTranslationButton = postTranslationButton;
    this.postTranslationLayout = postTranslationLayout;
    this.priceLayout = priceLayout;
    this.profileGuideLine = profileGuideLine;
    this.profileImage = profileImage;
    this.profileLayout = profileLayout;
    this.replyCount = replyCount;
    this.replySlot0 = replySlot0;
    this.replySlot1 = replySlot1;
    this.reservedAt = reservedAt;
    this.reservedAtLayout = reservedAtLayout;
    this.subscriptionPriceLabel = subscriptionPriceLabel;
    this.translatedPostText = translatedPostText;
    this.unlockAuthentic = unlockAuthentic;
    this.unlockAuthenticButton = unlockAuthenticButton;
    this.unlockAuthenticButtonLoading = unlockAuthenticButtonLoading;
    this.unlockAuthenticButtonText = unlockAuthenticButtonText;
    this.unlockAuthenticDesc = unlockAuthenticDesc;
    this.unlockLayout = unlockLayout;
    this.verifiedIcon = verifiedIcon;
    this.videoIcon = videoIcon;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root's real type
   * without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and never attaches. With no parent to generate layout params, the root
   * element's layout attributes are not applied until a caller adds the view to a container.
   */
  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because addView is then
   * called on it directly. When attachToParent is false, parent only serves as the source of the
   * root's layout params and may be null.
   */
  @NonNull
  public static PostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the item root itself. With true
    // it would return parent instead, and bind would then search under parent and cast parent to
    // ConstraintLayout. Passing parent still lets the root receive layout params built from it.
    View root = inflater.inflate(R.layout.item_post_list, parent, false);
    // Attaching is done by hand after inflation, so the returned root stays the item view while
    // the layout params made from parent are kept when it is added.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookups happen in bind, so a layout missing any required id surfaces from inflate
    // as the NullPointerException thrown there, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds every listed id, not only one made by inflate. The
   * argument must itself be a ConstraintLayout, or the cast at construction throws
   * ClassCastException.
   */
  @NonNull
  public static PostListItemBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one ends the block and is reported.
    int id;
    // id is declared outside the labeled block and reassigned before each lookup, so after a break
    // it still holds the id that failed. The label and the String declared after the block share
    // the name missingId, which Java allows because labels have their own namespace.
    missingId: {
      // Every step repeats one pattern: set id, look up the child under rootView, cast it to the
      // field type, and break on null. Example: if the layout lacked authorName, the first three
      // lookups succeed, the fourth returns null with id left as R.id.authorName, and the
      // exception message names that resource.
      id = R.id.adultCertButton;
      // The cast is checked only at runtime. A view found under this id but of another class
      // throws ClassCastException right here, not the missing-view error below.
      MaterialButton adultCertButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adultCertButton == null) {
        break missingId;
      }

      id = R.id.adultCertLayout;
      LinearLayout adultCertLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (adultCertLayout == null) {
        break missingId;
      }

      id = R.id.audioIcon;
      MaterialButton audioIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorUsername;
      TextView authorUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (authorUsername == null) {
        break missingId;
      }

      id = R.id.clickToPlayLabel;
      TextView clickToPlayLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clickToPlayLabel == null) {
        break missingId;
      }

      id = R.id.contentHideDesc;
      TextView contentHideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contentHideDesc == null) {
        break missingId;
      }

      id = R.id.createdTime;
      TextView createdTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.disabledMembershipInfoLayout;
      ConstraintLayout disabledMembershipInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (disabledMembershipInfoLayout == null) {
        break missingId;
      }

      id = R.id.dotSeparator;
      AppCompatImageView dotSeparator = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.goToPostButton;
      Button goToPostButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (goToPostButton == null) {
        break missingId;
      }

      id = R.id.heartPriceLabel;
      MaterialButton heartPriceLabel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (heartPriceLabel == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      MaterialButton imageIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.invalidLinkLayout;
      ConstraintLayout invalidLinkLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (invalidLinkLayout == null) {
        break missingId;
      }

      id = R.id.likeCheckBox;
      AppCompatCheckBox likeCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (likeCheckBox == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeReplyLayout;
      LinearLayoutCompat likeReplyLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (likeReplyLayout == null) {
        break missingId;
      }

      id = R.id.linkAddress;
      TextView linkAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      MaterialButton linkIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.linkPlayButton;
      MaterialButton linkPlayButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (linkPlayButton == null) {
        break missingId;
      }

      id = R.id.linkPlayLayout;
      LinearLayoutCompat linkPlayLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linkPlayLayout == null) {
        break missingId;
      }

      id = R.id.linkPreviewLayout;
      ConstraintLayout linkPreviewLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLayout == null) {
        break missingId;
      }

      id = R.id.linkSummary;
      LinearLayoutCompat linkSummary = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.linkThumbnail;
      AppCompatImageView linkThumbnail = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkThumbnail == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // No cast, because the field type is View; only absence can fail this step.
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mediaIconLayout;
      ConstraintLayout mediaIconLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaIconLayout == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayoutCompat mediaLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.mediaListLayout;
      ConstraintLayout mediaListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaListLayout == null) {
        break missingId;
      }

      id = R.id.mediaListRecyclerView;
      RecyclerView mediaListRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mediaListRecyclerView == null) {
        break missingId;
      }

      id = R.id.mediaListSubscribeButton;
      ConstraintLayout mediaListSubscribeButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaListSubscribeButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.notAccessibleLayout;
      ConstraintLayout notAccessibleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notAccessibleLayout == null) {
        break missingId;
      }

      id = R.id.notAuthenticLayout;
      ConstraintLayout notAuthenticLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticLayout == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembership;
      ConstraintLayout notAuthenticMembership = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembership == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembershipDesc;
      TextView notAuthenticMembershipDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembershipDesc == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembershipIcon;
      AppCompatImageView notAuthenticMembershipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembershipIcon == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      // The third-party IndefinitePagerIndicator is looked up and cast like the platform views. A
      // missing one breaks out of the block the same way.
      IndefinitePagerIndicator pagerIndicator = (IndefinitePagerIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pinnedPostLayout;
      LinearLayoutCompat pinnedPostLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (pinnedPostLayout == null) {
        break missingId;
      }

      id = R.id.postLayout;
      ConstraintLayout postLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (postLayout == null) {
        break missingId;
      }

      id = R.id.postText;
      UrlFilterTextView postText = (UrlFilterTextView) ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.postTranslatedButton;
      TextView postTranslatedButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTranslatedButton == null) {
        break missingId;
      }

      id = R.id.postTranslating;
      TextView postTranslating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTranslating == null) {
        break missingId;
      }

      id = R.id.postTranslationButton;
      TextView postTranslationButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTranslationButton == null) {
        break missingId;
      }

      id = R.id.postTranslationLayout;
      LinearLayout postTranslationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (postTranslationLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.profileGuideLine;
      // A Guideline draws nothing, but it is still a child with an id, so it must sit under
      // rootView like the visible views or bind fails on it.
      Guideline profileGuideLine = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (profileGuideLine == null) {
        break missingId;
      }

      id = R.id.profileImage;
      // The ComposeView is only found and cast here; bind does not set any composition on it.
      ComposeView profileImage = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.replySlot0;
      // The two reply slots are separate lookups, so either one missing stops binding, and id then
      // names that specific slot.
      UrlFilterTextView replySlot0 = (UrlFilterTextView) ViewBindings.findChildViewById(rootView, id);
      if (replySlot0 == null) {
        break missingId;
      }

      id = R.id.replySlot1;
      UrlFilterTextView replySlot1 = (UrlFilterTextView) ViewBindings.findChildViewById(rootView, id);
      if (replySlot1 == null) {
        break missingId;
      }

      id = R.id.reservedAt;
      TextView reservedAt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reservedAt == null) {
        break missingId;
      }

      id = R.id.reservedAtLayout;
      LinearLayoutCompat reservedAtLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (reservedAtLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceLabel;
      MaterialButton subscriptionPriceLabel = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceLabel == null) {
        break missingId;
      }

      id = R.id.translatedPostText;
      UrlFilterTextView translatedPostText = (UrlFilterTextView) ViewBindings.findChildViewById(rootView, id);
      if (translatedPostText == null) {
        break missingId;
      }

      id = R.id.unlockAuthentic;
      ConstraintLayout unlockAuthentic = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthentic == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButton;
      ConstraintLayout unlockAuthenticButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButton == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButtonLoading;
      ProgressBar unlockAuthenticButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButtonLoading == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButtonText;
      TextView unlockAuthenticButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButtonText == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticDesc;
      TextView unlockAuthenticDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticDesc == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      ConstraintLayout unlockLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      id = R.id.videoIcon;
      // Last lookup. Reaching the return below means none of the lookups returned null and every
      // cast succeeded.
      MaterialButton videoIcon = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The only exit from the block that returns a value. The root is cast to ConstraintLayout
      // only here, after all children were found, so a root of the wrong type fails after the
      // lookups and never with the missing-view message.
      return new PostListItemBinding((ConstraintLayout) rootView, adultCertButton, adultCertLayout,
          audioIcon, authorName, authorUsername, clickToPlayLabel, contentHideDesc, createdTime,
          disabledMembershipInfoLayout, dotSeparator, goToPostButton, heartPriceLabel, imageIcon,
          invalidLinkLayout, likeCheckBox, likeCount, likeReplyLayout, linkAddress, linkIcon,
          linkPlayButton, linkPlayLayout, linkPreviewLayout, linkSummary, linkThumbnail, linkTitle,
          loadingLayout, mediaIconLayout, mediaLayout, mediaListLayout, mediaListRecyclerView,
          mediaListSubscribeButton, moreButton, notAccessibleLayout, notAuthenticLayout,
          notAuthenticMembership, notAuthenticMembershipDesc, notAuthenticMembershipIcon,
          pagerIndicator, pinnedPostLayout, postLayout, postText, postTranslatedButton,
          postTranslating, postTranslationButton, postTranslationLayout, priceLayout,
          profileGuideLine, profileImage, profileLayout, replyCount, replySlot0, replySlot1,
          reservedAt, reservedAtLayout, subscriptionPriceLabel, translatedPostText, unlockAuthentic,
          unlockAuthenticButton, unlockAuthenticButtonLoading, unlockAuthenticButtonText,
          unlockAuthenticDesc, unlockLayout, verifiedIcon, videoIcon);
    }
    // Reached only through a break, with id naming the lookup that came back null. getResourceName
    // turns it into a readable package:type/entry name for the message, and throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers of bind and inflate never receive a partly
    // filled holder. The message carries the resource name, not the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
