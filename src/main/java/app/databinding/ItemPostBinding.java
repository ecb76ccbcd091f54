/*
 * Wraps one inflated post-item layout in an object that holds a typed reference to each of its 64
 * child views plus the root ConstraintLayout, so callers reach views through fields instead of
 * repeated ID lookups. The flow is inflate, then bind, then the constructor: inflate builds the
 * view tree from R.layout.item_post, bind looks up every required child by ID, and the constructor
 * stores the results in final fields. bind checks the views in a fixed order and stops at the
 * first one it cannot find, throwing an exception that names that ID. After construction, getRoot
 * returns the same root instance that was bound.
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
 * Each field is final and is set once, only in the constructor. When an instance comes from bind,
 * every child was checked for null first, so no field holds null. The binding holds references
 * only: it never shows, hides or fills any view.
 */
public final class ItemPostBinding implements ViewBinding {
  /**
   * This is the inflated layout's outermost view, and getRoot returns it. bind casts the view it
   * is given to ConstraintLayout, so the layout's root element must be a ConstraintLayout or
   * binding fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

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

  @NonNull
  public final ConstraintLayout disabledMembershipInfoLayout;

  @NonNull
  public final AppCompatImageView dotSeparator;

  @NonNull
  public final ConstraintLayout emptyLayout;

  /**
   * A ComposeView hosts Jetpack Compose content inside this classic view tree. It shows nothing
   * until some caller sets its content; this class never does.
   */
  @NonNull
  public final ComposeView followButton;

  @NonNull
  public final Button goToPostButton;

  @NonNull
  public final MaterialButton heartPriceLabel;

  @NonNull
  public final MaterialButton imageIcon;

  @NonNull
  public final ConstraintLayout invalidLinkLayout;

  @NonNull
  public final ConstraintLayout itemLayout;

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

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final ConstraintLayout mediaIconLayout;

  @NonNull
  public final LinearLayoutCompat mediaLayout;

  @NonNull
  public final ConstraintLayout mediaListLayout;

  /**
   * A RecyclerView lays out no items until an adapter and a layout manager are attached. This
   * binding attaches neither, so whoever uses mediaListRecyclerView must supply both.
   */
  @NonNull
  public final RecyclerView mediaListRecyclerView;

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
   * This is the same kind of required child as the others: bind fails if the layout has no view
   * with the pagerIndicator ID. Nothing in this class links the indicator to mediaListRecyclerView
   * or to anything else.
   */
  @NonNull
  public final IndefinitePagerIndicator pagerIndicator;

  @NonNull
  public final LinearLayoutCompat pinnedPostLayout;

  /**
   * UrlFilterTextView is an app type. It is found and stored here exactly like the plain TextView
   * fields, and translatedPostText has the same type.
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
   * A ConstraintLayout Guideline is an invisible positioning helper, but it is still a View with
   * an ID. bind therefore requires it like any visible child.
   */
  @NonNull
  public final Guideline profileGuideLine;

  @NonNull
  public final ComposeView profileImage;

  @NonNull
  public final ConstraintLayout profileLayout;

  @NonNull
  public final TextView replyCount;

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

  @NonNull
  public final LinearLayoutCompat createdAtLayout;

  @NonNull
  public final ComposeView postComposeView;

  @NonNull
  public final ConstraintLayout unlockMembershipButton;

  /**
   * Stores the 65 views exactly as given and does no checks of its own. The constructor is public,
   * so a caller could pass views from different trees; bind is the path that guarantees they all
   * come from one inflated layout.
   */
  public ItemPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton adultCertButton, @NonNull LinearLayout adultCertLayout,
      @NonNull MaterialButton audioIcon, @NonNull TextView authorName,
      @NonNull TextView authorUsername, @NonNull TextView clickToPlayLabel,
      @NonNull TextView contentHideDesc, @NonNull TextView createdTime,
      @NonNull ConstraintLayout disabledMembershipInfoLayout,
      @NonNull AppCompatImageView dotSeparator, @NonNull ConstraintLayout emptyLayout,
      @NonNull ComposeView followButton, @NonNull Button goToPostButton,
      @NonNull MaterialButton heartPriceLabel, @NonNull MaterialButton imageIcon,
      @NonNull ConstraintLayout invalidLinkLayout, @NonNull ConstraintLayout itemLayout,
      @NonNull AppCompatCheckBox likeCheckBox, @NonNull TextView likeCount,
      @NonNull LinearLayoutCompat likeReplyLayout, @NonNull TextView linkAddress,
      @NonNull MaterialButton linkIcon, @NonNull MaterialButton linkPlayButton,
      @NonNull LinearLayoutCompat linkPlayLayout, @NonNull ConstraintLayout linkPreviewLayout,
      @NonNull LinearLayoutCompat linkSummary, @NonNull AppCompatImageView linkThumbnail,
      @NonNull TextView linkTitle, @NonNull ProgressBar loading,
      @NonNull ConstraintLayout loadingLayout, @NonNull ConstraintLayout mediaIconLayout,
      @NonNull LinearLayoutCompat mediaLayout, @NonNull ConstraintLayout mediaListLayout,
      @NonNull RecyclerView mediaListRecyclerView, @NonNull Button moreButton,
      @NonNull ConstraintLayout notAccessibleLayout, @NonNull ConstraintLayout notAuthenticLayout,
      @NonNull ConstraintLayout notAuthenticMembership,
      @NonNull TextView notAuthenticMembershipDesc,
      @NonNull AppCompatImageView notAuthenticMembershipIcon,
      @NonNull IndefinitePagerIndicator pagerIndicator, @NonNull LinearLayoutCompat pinnedPostLayout,
      @NonNull UrlFilterTextView postText, @NonNull TextView postTranslatedButton,
      @NonNull TextView postTranslating, @NonNull TextView postTranslationButton,
      @NonNull LinearLayout postTranslationLayout, @NonNull LinearLayoutCompat priceLayout,
      @NonNull Guideline profileGuideLine, @NonNull ComposeView profileImage,
      @NonNull ConstraintLayout profileLayout, @NonNull TextView replyCount,
      @NonNull TextView reservedAt, @NonNull LinearLayoutCompat reservedAtLayout,
      @NonNull MaterialButton subscriptionPriceLabel,
      @NonNull UrlFilterTextView translatedPostText, @NonNull ConstraintLayout unlockAuthentic,
      @NonNull ConstraintLayout unlockAuthenticButton,
      @NonNull ProgressBar unlockAuthenticButtonLoading,
      @NonNull TextView unlockAuthenticButtonText, @NonNull TextView unlockAuthenticDesc,
      @NonNull ConstraintLayout unlockLayout, @NonNull AppCompatImageView verifiedIcon,
      @NonNull MaterialButton videoIcon, @NonNull LinearLayoutCompat createdAtLayout, @NonNull ComposeView postComposeView, @NonNull ConstraintLayout unlockMembershipButton) {
    // Many parameters share a type, such as the many TextView and ConstraintLayout views. Because
    // of that, the parameter order here must match the argument order in bind's constructor call
    // exactly. Swapping two same-typed arguments would still compile, but it would silently wire a
    // field to the wrong view.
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
    this.emptyLayout = emptyLayout;
    this.followButton = followButton;
    this.goToPostButton = goToPostButton;
    this.heartPriceLabel = heartPriceLabel;
    this.imageIcon = imageIcon;
    this.invalidLinkLayout = invalidLinkLayout;
    this.itemLayout = itemLayout;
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
    this.loading = loading;
    this.loadingLayout = loadingLayout;
    this.mediaIconLayout = mediaIconLayout;
    this.mediaLayout = mediaLayout;
    this.mediaListLayout = mediaListLayout;
    this.mediaListRecyclerView = mediaListRecyclerView;
    this.moreButton = moreButton;
    this.notAccessibleLayout = notAccessibleLayout;
    this.notAuthenticLayout = notAuthenticLayout;
    this.notAuthenticMembership = notAuthenticMembership;
    this.notAuthenticMembershipDesc = notAuthenticMembershipDesc;
    this.notAuthenticMembershipIcon = notAuthenticMembershipIcon;
    this.pagerIndicator = pagerIndicator;
    this.pinnedPostLayout = pinnedPostLayout;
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
    this.createdAtLayout = createdAtLayout;
    this.postComposeView = postComposeView;
    this.unlockMembershipButton = unlockMembershipButton;
  }

  /**
   * Returns the stored root rather than looking it up again, so repeated calls yield the same
   * instance. This is the view a caller adds to a hierarchy or hands to a list holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not build
   * layout params from the root element's layout attributes, so the caller must supply params when
   * adding the view somewhere.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent is used only during inflation and may be null, as the one-argument overload
   * passes.
   */
  @NonNull
  public static ItemPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to that parent type.
    // Attachment is forced off here because, with attachToRoot true, LayoutInflater returns the
    // parent instead of the inflated root. That would make bind search and cast the wrong view.
    // Passing false here and attaching separately means bind always receives the layout's own
    // root.
    View root = inflater.inflate(R.layout.item_post, parent, false);
    if (attachToParent) {
      // This adds the root as the parent's last child, using the layout params built during
      // inflation. A RecyclerView attaches item views itself, so inside an adapter attachToParent
      // must stay false, or the view would gain a parent twice.
      parent.addView(root);
    }
    // Binding happens after any attachment. A missing child therefore throws while the root may
    // already sit inside parent.
    return bind(root);
  }

  /**
   * Resolves each required child of rootView by ID and then calls the constructor. It works the
   * same whether the view came from inflate or from elsewhere, but the view must be this layout's
   * root. For example, a view missing linkTitle and videoIcon fails at linkTitle, because lookups
   * run in the fixed order below and the first null ends the search.
   */
  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing ends in an exception naming its ID.
    int id;
    // The labeled block gives every null check a single shared exit. A break skips all remaining
    // lookups and lands on the error code after the block. The success path returns from inside
    // the block, so code after it runs only on failure.
    missingId: {
      // id is written before each lookup, not after. When a break happens, id therefore still
      // holds the ID of the view that was just not found, and the error message uses that ID.
      id = R.id.adultCertButton;
      // A null result is treated as a missing required view. No child is optional in this binding,
      // so a layout variant that lacks any one of these IDs cannot be bound at all.
      MaterialButton adultCertButton = ViewBindings.findChildViewById(rootView, id);
      if (adultCertButton == null) {
        break missingId;
      }

      id = R.id.adultCertLayout;
      LinearLayout adultCertLayout = ViewBindings.findChildViewById(rootView, id);
      if (adultCertLayout == null) {
        break missingId;
      }

      id = R.id.audioIcon;
      MaterialButton audioIcon = ViewBindings.findChildViewById(rootView, id);
      if (audioIcon == null) {
        break missingId;
      }

      id = R.id.authorName;
      TextView authorName = ViewBindings.findChildViewById(rootView, id);
      if (authorName == null) {
        break missingId;
      }

      id = R.id.authorUsername;
      TextView authorUsername = ViewBindings.findChildViewById(rootView, id);
      if (authorUsername == null) {
        break missingId;
      }

      id = R.id.clickToPlayLabel;
      TextView clickToPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (clickToPlayLabel == null) {
        break missingId;
      }

      id = R.id.contentHideDesc;
      TextView contentHideDesc = ViewBindings.findChildViewById(rootView, id);
      if (contentHideDesc == null) {
        break missingId;
      }

      id = R.id.createdTime;
      TextView createdTime = ViewBindings.findChildViewById(rootView, id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.disabledMembershipInfoLayout;
      ConstraintLayout disabledMembershipInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (disabledMembershipInfoLayout == null) {
        break missingId;
      }

      id = R.id.dotSeparator;
      AppCompatImageView dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.followButton;
      ComposeView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.goToPostButton;
      Button goToPostButton = ViewBindings.findChildViewById(rootView, id);
      if (goToPostButton == null) {
        break missingId;
      }

      id = R.id.heartPriceLabel;
      MaterialButton heartPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (heartPriceLabel == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      MaterialButton imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.invalidLinkLayout;
      ConstraintLayout invalidLinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (invalidLinkLayout == null) {
        break missingId;
      }

      // itemLayout is looked up below rootView like the other children. bind requires a descendant
      // with this ID and stores it separately from the root.
      id = R.id.itemLayout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.likeCheckBox;
      AppCompatCheckBox likeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (likeCheckBox == null) {
        break missingId;
      }

      id = R.id.likeCount;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.id.likeReplyLayout;
      LinearLayoutCompat likeReplyLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeReplyLayout == null) {
        break missingId;
      }

      id = R.id.linkAddress;
      TextView linkAddress = ViewBindings.findChildViewById(rootView, id);
      if (linkAddress == null) {
        break missingId;
      }

      id = R.id.linkIcon;
      MaterialButton linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.linkPlayButton;
      MaterialButton linkPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (linkPlayButton == null) {
        break missingId;
      }

      id = R.id.linkPlayLayout;
      LinearLayoutCompat linkPlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPlayLayout == null) {
        break missingId;
      }

      id = R.id.linkPreviewLayout;
      ConstraintLayout linkPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkPreviewLayout == null) {
        break missingId;
      }

      id = R.id.linkSummary;
      LinearLayoutCompat linkSummary = ViewBindings.findChildViewById(rootView, id);
      if (linkSummary == null) {
        break missingId;
      }

      id = R.id.linkThumbnail;
      AppCompatImageView linkThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (linkThumbnail == null) {
        break missingId;
      }

      id = R.id.linkTitle;
      TextView linkTitle = ViewBindings.findChildViewById(rootView, id);
      if (linkTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.mediaIconLayout;
      ConstraintLayout mediaIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaIconLayout == null) {
        break missingId;
      }

      id = R.id.mediaLayout;
      LinearLayoutCompat mediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaLayout == null) {
        break missingId;
      }

      id = R.id.mediaListLayout;
      ConstraintLayout mediaListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mediaListLayout == null) {
        break missingId;
      }

      id = R.id.mediaListRecyclerView;
      RecyclerView mediaListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaListRecyclerView == null) {
        break missingId;
      }

      id = R.id.moreButton;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.notAccessibleLayout;
      ConstraintLayout notAccessibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAccessibleLayout == null) {
        break missingId;
      }

      id = R.id.notAuthenticLayout;
      ConstraintLayout notAuthenticLayout = ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticLayout == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembership;
      ConstraintLayout notAuthenticMembership = ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembership == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembershipDesc;
      TextView notAuthenticMembershipDesc = ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembershipDesc == null) {
        break missingId;
      }

      id = R.id.notAuthenticMembershipIcon;
      AppCompatImageView notAuthenticMembershipIcon = ViewBindings.findChildViewById(rootView, id);
      if (notAuthenticMembershipIcon == null) {
        break missingId;
      }

      // The checks follow the constructor's parameter order. Inserting a new view means adding a
      // lookup step here, a field, a parameter and an argument, all in matching positions.
      id = R.id.pagerIndicator;
      IndefinitePagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.pinnedPostLayout;
      LinearLayoutCompat pinnedPostLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinnedPostLayout == null) {
        break missingId;
      }

      id = R.id.postText;
      UrlFilterTextView postText = ViewBindings.findChildViewById(rootView, id);
      if (postText == null) {
        break missingId;
      }

      id = R.id.postTranslatedButton;
      TextView postTranslatedButton = ViewBindings.findChildViewById(rootView, id);
      if (postTranslatedButton == null) {
        break missingId;
      }

      id = R.id.postTranslating;
      TextView postTranslating = ViewBindings.findChildViewById(rootView, id);
      if (postTranslating == null) {
        break missingId;
      }

      id = R.id.postTranslationButton;
      TextView postTranslationButton = ViewBindings.findChildViewById(rootView, id);
      if (postTranslationButton == null) {
        break missingId;
      }

      id = R.id.postTranslationLayout;
      LinearLayout postTranslationLayout = ViewBindings.findChildViewById(rootView, id);
      if (postTranslationLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayoutCompat priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Even a Guideline, which draws nothing, fails the whole bind if its ID is absent. Removing
      // it from the layout therefore requires removing this step too.
      id = R.id.profileGuideLine;
      Guideline profileGuideLine = ViewBindings.findChildViewById(rootView, id);
      if (profileGuideLine == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ComposeView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.replyCount;
      TextView replyCount = ViewBindings.findChildViewById(rootView, id);
      if (replyCount == null) {
        break missingId;
      }

      id = R.id.reservedAt;
      TextView reservedAt = ViewBindings.findChildViewById(rootView, id);
      if (reservedAt == null) {
        break missingId;
      }

      id = R.id.reservedAtLayout;
      LinearLayoutCompat reservedAtLayout = ViewBindings.findChildViewById(rootView, id);
      if (reservedAtLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionPriceLabel;
      MaterialButton subscriptionPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPriceLabel == null) {
        break missingId;
      }

      id = R.id.translatedPostText;
      UrlFilterTextView translatedPostText = ViewBindings.findChildViewById(rootView, id);
      if (translatedPostText == null) {
        break missingId;
      }

      id = R.id.unlockAuthentic;
      ConstraintLayout unlockAuthentic = ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthentic == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButton;
      ConstraintLayout unlockAuthenticButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButton == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButtonLoading;
      ProgressBar unlockAuthenticButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButtonLoading == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticButtonText;
      TextView unlockAuthenticButtonText = ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticButtonText == null) {
        break missingId;
      }

      id = R.id.unlockAuthenticDesc;
      TextView unlockAuthenticDesc = ViewBindings.findChildViewById(rootView, id);
      if (unlockAuthenticDesc == null) {
        break missingId;
      }

      id = R.id.unlockLayout;
      ConstraintLayout unlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (unlockLayout == null) {
        break missingId;
      }

      id = R.id.verifiedIcon;
      AppCompatImageView verifiedIcon = ViewBindings.findChildViewById(rootView, id);
      if (verifiedIcon == null) {
        break missingId;
      }

      // The last three of the 67 lookups follow this one. Passing them means every child was
      // found, and only then is the root cast and the binding built.
      id = R.id.videoIcon;
      MaterialButton videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.createdAtLayout;
      LinearLayoutCompat createdAtLayout = ViewBindings.findChildViewById(rootView, id);
      if (createdAtLayout == null) {
        break missingId;
      }

      id = R.id.postComposeView;
      ComposeView postComposeView = ViewBindings.findChildViewById(rootView, id);
      if (postComposeView == null) {
        break missingId;
      }

      id = R.id.unlockMembershipButton;
      ConstraintLayout unlockMembershipButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockMembershipButton == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. If the root is not a ConstraintLayout,
      // the failure is a ClassCastException rather than the missing-ID exception below. The
      // arguments must stay in the same order as the constructor's parameters.
      return new ItemPostBinding((ConstraintLayout) rootView, adultCertButton, adultCertLayout,
          audioIcon, authorName, authorUsername, clickToPlayLabel, contentHideDesc, createdTime,
          disabledMembershipInfoLayout, dotSeparator, emptyLayout, followButton, goToPostButton,
          heartPriceLabel, imageIcon, invalidLinkLayout, itemLayout, likeCheckBox, likeCount,
          likeReplyLayout, linkAddress, linkIcon, linkPlayButton, linkPlayLayout, linkPreviewLayout,
          linkSummary, linkThumbnail, linkTitle, loading, loadingLayout, mediaIconLayout,
          mediaLayout, mediaListLayout, mediaListRecyclerView, moreButton, notAccessibleLayout,
          notAuthenticLayout, notAuthenticMembership, notAuthenticMembershipDesc,
          notAuthenticMembershipIcon, pagerIndicator, pinnedPostLayout, postText,
          postTranslatedButton, postTranslating, postTranslationButton, postTranslationLayout,
          priceLayout, profileGuideLine, profileImage, profileLayout, replyCount, reservedAt,
          reservedAtLayout, subscriptionPriceLabel, translatedPostText, unlockAuthentic,
          unlockAuthenticButton, unlockAuthenticButtonLoading, unlockAuthenticButtonText,
          unlockAuthenticDesc, unlockLayout, verifiedIcon, videoIcon, createdAtLayout, postComposeView,
          unlockMembershipButton);
    }
    // This is reached only through a break, with id holding the first missing ID. getResourceName
    // returns the full name in package:type/entry form, so a missing videoIcon yields a name
    // ending in ":id/videoIcon". This makes the failing view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. A
    // mismatch between the layout and this binding surfaces as a crash at bind time unless a
    // caller catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
