/*
 * Holds direct references to the views of the profile header layout, so callers can reach them
 * without repeated lookups. A caller either calls inflate, which inflates without attaching,
 * optionally adds the root to the parent and then binds, or calls bind on a view that is already
 * inflated. bind looks up the 45 children by id in a fixed order and builds the instance only when
 * all are found. The first one missing stops the process with a NullPointerException that names
 * its resource. Every field is final and set once in the constructor, so a binding never changes
 * after it is created.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import to.valreza.android.ui.feed.wall.PostListDmButton;
import to.valreza.android.ui.feed.wall.PostListLinkContainer;
import to.valreza.android.R;

/**
 * Implements ViewBinding through the getRoot override below, which returns root.
 */
public final class PostListProfileBinding implements ViewBinding {
  /**
   * Outer view of the inflated layout; bind casts the view it receives to ConstraintLayout, so the
   * layout's top-level element must be one.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton albumButton;

  @NonNull
  public final ConstraintLayout buttonGroupLayout;

  /**
   * A ComposeView, so what it draws comes from Compose content set in code, not from the layout
   * XML.
   */
  @NonNull
  public final ComposeView chatButton;

  @NonNull
  public final AppCompatImageView descActionButtonDivider;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView descTranslatedButton;

  @NonNull
  public final TextView descTranslating;

  @NonNull
  public final TextView descTranslationButton;

  @NonNull
  public final MaterialButton followButton;

  /**
   * A Barrier draws nothing itself; ConstraintLayout uses it to align other children against the
   * outermost edge of the views it references.
   */
  @NonNull
  public final Barrier followButtonBarrier;

  @NonNull
  public final TextView followerCountText;

  @NonNull
  public final TextView fullDescText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView membershipPlanTab;

  @NonNull
  public final LinearLayout postCountInfo;

  @NonNull
  public final TextView postCountText;

  @NonNull
  public final LinearLayoutCompat postListLinkLayout;

  @NonNull
  public final TextView postListLinkUrl;

  @NonNull
  public final TextView postTab;

  @NonNull
  public final MaterialButton profileEditButton;

  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * Also a ComposeView, so like chatButton it shows only content that code sets on it.
   */
  @NonNull
  public final ComposeView profileNameLayout;

  @NonNull
  public final MaterialButton rankButton;

  @NonNull
  public final CardView rouletteBanner;

  @NonNull
  public final AppCompatImageView rouletteBannerImage;

  @NonNull
  public final ConstraintLayout rouletteBannerLayout;

  @NonNull
  public final AppCompatTextView rouletteBannerText;

  @NonNull
  public final TextView showFullDescButton;

  @NonNull
  public final TextView storeTab;

  @NonNull
  public final LinearLayout subscriberCountInfo;

  @NonNull
  public final TextView subscriberCountText;

  @NonNull
  public final ConstraintLayout tabLayout;

  @NonNull
  public final TextView translatedDescText;

  @NonNull
  public final MaterialButton unfollowButton;

  @NonNull
  public final ComposeView profileNameComposeView;

  @NonNull
  public final TextView schedule;

  @NonNull
  public final PostListDmButton dmButton;

  @NonNull
  public final MaterialButton dmexButton;

  @NonNull
  public final MaterialButton sensitiveButton;

  @NonNull
  public final ComposeView brinoVikDmComposeView;

  @NonNull
  public final MaterialButton shareButton;

  @NonNull
  public final LottieAnimationView birthdayButton;

  @NonNull
  public final PostListLinkContainer linkContainer;

  @NonNull
  public final ItemPostListPinnedSuggestionBinding pinnedSuggestion;

  public PostListProfileBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton albumButton,
      @NonNull ConstraintLayout buttonGroupLayout, @NonNull ComposeView chatButton,
      @NonNull AppCompatImageView descActionButtonDivider, @NonNull LinearLayout descLayout,
      @NonNull TextView descText, @NonNull TextView descTranslatedButton,
      @NonNull TextView descTranslating, @NonNull TextView descTranslationButton,
      @NonNull MaterialButton followButton, @NonNull Barrier followButtonBarrier,
      @NonNull TextView followerCountText, @NonNull TextView fullDescText,
      @NonNull LinearLayout infoLayout, @NonNull TextView membershipPlanTab,
      @NonNull LinearLayout postCountInfo, @NonNull TextView postCountText,
      @NonNull LinearLayoutCompat postListLinkLayout, @NonNull TextView postListLinkUrl,
      @NonNull TextView postTab, @NonNull MaterialButton profileEditButton,
      @NonNull ConstraintLayout profileLayout, @NonNull ComposeView profileNameLayout,
      @NonNull MaterialButton rankButton, @NonNull CardView rouletteBanner,
      @NonNull AppCompatImageView rouletteBannerImage,
      @NonNull ConstraintLayout rouletteBannerLayout,
      @NonNull AppCompatTextView rouletteBannerText, @NonNull TextView showFullDescButton,
      @NonNull TextView storeTab, @NonNull LinearLayout subscriberCountInfo,
      @NonNull TextView subscriberCountText, @NonNull ConstraintLayout tabLayout,
      @NonNull TextView translatedDescText, @NonNull MaterialButton unfollowButton,
      @NonNull ComposeView profileNameComposeView,
      @NonNull TextView schedule,
      @NonNull PostListDmButton dmButton,
      @NonNull MaterialButton dmexButton,
      @NonNull MaterialButton sensitiveButton,
      @NonNull ComposeView brinoVikDmComposeView,
      @NonNull MaterialButton shareButton,
      @NonNull LottieAnimationView birthdayButton,
      @NonNull PostListLinkContainer linkContainer,
      @NonNull ItemPostListPinnedSuggestionBinding pinnedSuggestion) {
    this.root = root;
    this.albumButton = albumButton;
    this.buttonGroupLayout = buttonGroupLayout;
    this.chatButton = chatButton;
    this.descActionButtonDivider = descActionButtonDivider;
    this.descLayout = descLayout;
    this.descText = descText;
    this.descTranslatedButton = descTranslatedButton;
    this.descTranslating = descTranslating;
    this.descTranslationButton = descTranslationButton;
    this.followButton = followButton;
    this.followButtonBarrier = followButtonBarrier;
    this.followerCountText = followerCountText;
    this.fullDescText = fullDescText;
    this.infoLayout = infoLayout;
    this.membershipPlanTab = membershipPlanTab;
    this.postCountInfo = postCountInfo;
    this.postCountText = postCountText;
    this.postListLinkLayout = postListLinkLayout;
    this.postListLinkUrl = postListLinkUrl;
    this.postTab = postTab;
    this.profileEditButton = profileEditButton;
    this.profileLayout = profileLayout;
    this.profileNameLayout = profileNameLayout;
    this.rankButton = rankButton;
    this.rouletteBanner = rouletteBanner;
    this.rouletteBannerImage = rouletteBannerImage;
    this.rouletteBannerLayout = rouletteBannerLayout;
    this.rouletteBannerText = rouletteBannerText;
    this.showFullDescButton = showFullDescButton;
    this.storeTab = storeTab;
    this.subscriberCountInfo = subscriberCountInfo;
    this.subscriberCountText = subscriberCountText;
    this.tabLayout = tabLayout;
    this.translatedDescText = translatedDescText;
    this.unfollowButton = unfollowButton;
    this.profileNameComposeView = profileNameComposeView;
    this.schedule = schedule;
    this.dmButton = dmButton;
    this.dmexButton = dmexButton;
    this.sensitiveButton = sensitiveButton;
    this.brinoVikDmComposeView = brinoVikDmComposeView;
    this.shareButton = shareButton;
    this.birthdayButton = birthdayButton;
    this.linkContainer = linkContainer;
    this.pinnedSuggestion = pinnedSuggestion;
  }

  /**
   * Returns the same view that bind received, not a copy or a child.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With a null parent, no layout params are generated for the root and nothing is attached.
   */
  @NonNull
  public static PostListProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostListProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true, because
    // inflating with attach returns the parent rather than the layout root; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_post_list_profile, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing view throws after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the final constructor call casts
   * it; otherwise a ClassCastException follows once all lookups pass.
   */
  @NonNull
  public static PostListProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was missing; a full pass returns from inside the block, so the code after it runs only
    // on failure.
    missingId: {
      // The lookup order decides which id gets reported when several are missing: only the first
      // one in this sequence is named.
      id = R.id.albumButton;
      // The code treats a null from ViewBindings.findChildViewById as a missing required view, and the cast assumes the
      // layout declares this id with this widget type, or a ClassCastException is thrown.
      MaterialButton albumButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.buttonGroupLayout;
      ConstraintLayout buttonGroupLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroupLayout == null) {
        break missingId;
      }

      id = R.id.chatButton;
      ComposeView chatButton = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.descActionButtonDivider;
      AppCompatImageView descActionButtonDivider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (descActionButtonDivider == null) {
        break missingId;
      }

      id = R.id.descLayout;
      LinearLayout descLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.descText;
      TextView descText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.descTranslatedButton;
      TextView descTranslatedButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTranslatedButton == null) {
        break missingId;
      }

      id = R.id.descTranslating;
      TextView descTranslating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTranslating == null) {
        break missingId;
      }

      id = R.id.descTranslationButton;
      TextView descTranslationButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descTranslationButton == null) {
        break missingId;
      }

      id = R.id.followButton;
      MaterialButton followButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.followButtonBarrier;
      Barrier followButtonBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (followButtonBarrier == null) {
        break missingId;
      }

      id = R.id.followerCountText;
      TextView followerCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (followerCountText == null) {
        break missingId;
      }

      id = R.id.fullDescText;
      TextView fullDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fullDescText == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      LinearLayout infoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.membershipPlanTab;
      TextView membershipPlanTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (membershipPlanTab == null) {
        break missingId;
      }

      id = R.id.postCountInfo;
      LinearLayout postCountInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (postCountInfo == null) {
        break missingId;
      }

      id = R.id.postCountText;
      TextView postCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postCountText == null) {
        break missingId;
      }

      id = R.id.postListLinkLayout;
      LinearLayoutCompat postListLinkLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (postListLinkLayout == null) {
        break missingId;
      }

      id = R.id.postListLinkUrl;
      TextView postListLinkUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postListLinkUrl == null) {
        break missingId;
      }

      id = R.id.postTab;
      TextView postTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postTab == null) {
        break missingId;
      }

      id = R.id.profileEditButton;
      MaterialButton profileEditButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileEditButton == null) {
        break missingId;
      }

      id = R.id.profileLayout;
      ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = R.id.profileNameLayout;
      ComposeView profileNameLayout = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileNameLayout == null) {
        break missingId;
      }

      id = R.id.rankButton;
      MaterialButton rankButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rankButton == null) {
        break missingId;
      }

      id = R.id.rouletteBanner;
      CardView rouletteBanner = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rouletteBanner == null) {
        break missingId;
      }

      id = R.id.rouletteBannerImage;
      AppCompatImageView rouletteBannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rouletteBannerImage == null) {
        break missingId;
      }

      id = R.id.rouletteBannerLayout;
      ConstraintLayout rouletteBannerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rouletteBannerLayout == null) {
        break missingId;
      }

      id = R.id.rouletteBannerText;
      AppCompatTextView rouletteBannerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rouletteBannerText == null) {
        break missingId;
      }

      id = R.id.showFullDescButton;
      TextView showFullDescButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (showFullDescButton == null) {
        break missingId;
      }

      id = R.id.storeTab;
      TextView storeTab = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (storeTab == null) {
        break missingId;
      }

      id = R.id.subscriberCountInfo;
      LinearLayout subscriberCountInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriberCountInfo == null) {
        break missingId;
      }

      id = R.id.subscriberCountText;
      TextView subscriberCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subscriberCountText == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      ConstraintLayout tabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.translatedDescText;
      TextView translatedDescText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (translatedDescText == null) {
        break missingId;
      }

      id = R.id.unfollowButton;
      MaterialButton unfollowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (unfollowButton == null) {
        break missingId;
      }

      id = R.id.profileNameComposeView;
      ComposeView profileNameComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (profileNameComposeView == null) {
        break missingId;
      }

      id = R.id.schedule;
      TextView schedule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (schedule == null) {
        break missingId;
      }

      id = R.id.dmButton;
      PostListDmButton dmButton = (PostListDmButton) ViewBindings.findChildViewById(rootView, id);
      if (dmButton == null) {
        break missingId;
      }

      id = R.id.dmexButton;
      MaterialButton dmexButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (dmexButton == null) {
        break missingId;
      }

      id = R.id.sensitiveButton;
      MaterialButton sensitiveButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sensitiveButton == null) {
        break missingId;
      }

      id = R.id.brinoVikDmComposeView;
      ComposeView brinoVikDmComposeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (brinoVikDmComposeView == null) {
        break missingId;
      }

      id = R.id.shareButton;
      MaterialButton shareButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.birthdayButton;
      LottieAnimationView birthdayButton = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (birthdayButton == null) {
        break missingId;
      }

      id = R.id.linkContainer;
      PostListLinkContainer linkContainer = (PostListLinkContainer) ViewBindings.findChildViewById(rootView, id);
      if (linkContainer == null) {
        break missingId;
      }

      id = R.id.pinnedSuggestion;
      View pinnedSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (pinnedSuggestion == null) {
        break missingId;
      }
      ItemPostListPinnedSuggestionBinding binding_pinnedSuggestion = ItemPostListPinnedSuggestionBinding.bind(pinnedSuggestion);

      // Arguments must follow the constructor's parameter order exactly; swapping two views of the
      // same type, such as two TextViews, would still compile but bind them to the wrong fields.
      return new PostListProfileBinding((ConstraintLayout) rootView, albumButton, buttonGroupLayout,
          chatButton, descActionButtonDivider, descLayout, descText, descTranslatedButton,
          descTranslating, descTranslationButton, followButton, followButtonBarrier,
          followerCountText, fullDescText, infoLayout, membershipPlanTab, postCountInfo,
          postCountText, postListLinkLayout, postListLinkUrl, postTab, profileEditButton,
          profileLayout, profileNameLayout, rankButton, rouletteBanner, rouletteBannerImage,
          rouletteBannerLayout, rouletteBannerText, showFullDescButton, storeTab,
          subscriberCountInfo, subscriberCountText, tabLayout, translatedDescText, unfollowButton, profileNameComposeView, schedule, dmButton, dmexButton, sensitiveButton, brinoVikDmComposeView, shareButton, birthdayButton, linkContainer, binding_pinnedSuggestion);
    }
    // Example: if descText is absent, id holds R.id.descText, and the message is the fixed prefix
    // followed by the full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so code that catches that type also catches layouts that
    // lack a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
