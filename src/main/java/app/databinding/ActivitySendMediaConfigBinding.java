/*
 * Data-binding holder for the send-media configuration layout. It holds a toolbar with back and
 * close buttons and a title, a preview area with a ViewPager2 paired with a TabLayout indicator,
 * image and audio preview buttons, a scroll view and a nav host container. It also carries a
 * SendMediaConfigViewModel: setViewModel is abstract, and getViewModel only reads mViewModel. The
 * static inflate and bind overloads all resolve to ViewDataBinding with
 * R.layout.activity_send_media_config, using DataBindingUtil.getDefaultComponent() as the component when none is given.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.chatroom.sendMedia.SendMediaConfigViewModel;

public abstract class ActivitySendMediaConfigBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton audioPreviewThumbnailButton;

  @NonNull
  public final ConstraintLayout imagePreviewLayout;

  @NonNull
  public final MaterialButton imagePreviewLeftButton;

  @NonNull
  public final MaterialButton imagePreviewRightButton;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TabLayout pageIndicator;

  @NonNull
  public final ConstraintLayout previewContainer;

  @NonNull
  public final ViewPager2 previewViewPager;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton sendMediaConfigBackButton;

  @NonNull
  public final MaterialButton sendMediaConfigCloseButton;

  @NonNull
  public final AppCompatTextView sendMediaConfigTitle;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * Stays null until setViewModel stores a model, so reading getViewModel before that returns
   * null.
   */
  @Bindable
  public SendMediaConfigViewModel mViewModel;

  public ActivitySendMediaConfigBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton audioPreviewThumbnailButton,
      ConstraintLayout imagePreviewLayout, MaterialButton imagePreviewLeftButton,
      MaterialButton imagePreviewRightButton, FragmentContainerView navHostFragment,
      TabLayout pageIndicator, ConstraintLayout previewContainer, ViewPager2 previewViewPager,
      ScrollView scrollView, MaterialButton sendMediaConfigBackButton,
      MaterialButton sendMediaConfigCloseButton, AppCompatTextView sendMediaConfigTitle,
      ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioPreviewThumbnailButton = audioPreviewThumbnailButton;
    this.imagePreviewLayout = imagePreviewLayout;
    this.imagePreviewLeftButton = imagePreviewLeftButton;
    this.imagePreviewRightButton = imagePreviewRightButton;
    this.navHostFragment = navHostFragment;
    this.pageIndicator = pageIndicator;
    this.previewContainer = previewContainer;
    this.previewViewPager = previewViewPager;
    this.scrollView = scrollView;
    this.sendMediaConfigBackButton = sendMediaConfigBackButton;
    this.sendMediaConfigCloseButton = sendMediaConfigCloseButton;
    this.sendMediaConfigTitle = sendMediaConfigTitle;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Implemented outside this class. Because getViewModel returns mViewModel, an implementation
   * must store its argument in that field for the getter to reflect it.
   */
  public abstract void setViewModel(@Nullable SendMediaConfigViewModel viewModel);

  @Nullable
  public SendMediaConfigViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySendMediaConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component and a null parent, so the result is detached and takes the
    // same path as the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendMediaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_send_media_config, null, false, component);
  }

  @NonNull
  public static ActivitySendMediaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and the flag unchanged, adding DataBindingUtil.getDefaultComponent() as the component, so both public paths
    // end at the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySendMediaConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflater itself adds the view to root. A null root makes the
    // flag irrelevant and leaves the view detached.
    return ViewDataBinding.<ActivitySendMediaConfigBinding>inflateInternal(inflater, R.layout.activity_send_media_config, root, attachToRoot, component);
  }

  public static ActivitySendMediaConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySendMediaConfigBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_send_media_config, since that layout
    // ID is what the lookup is keyed on.
    return (ActivitySendMediaConfigBinding) bind(component, view, R.layout.activity_send_media_config);
  }
}
