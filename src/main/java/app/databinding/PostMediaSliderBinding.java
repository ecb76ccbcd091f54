/*
 * Binds one media slider page. A slider view model and a per-item view model supply LiveData flags
 * that decide which of the audio, image, video, loading, thumbnail and control layouts are shown,
 * plus the post text. Setters and LiveData callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots those bits, re-reads just the LiveData whose bits are
 * set, re-registers observers under local slots 0 to 7, and applies visibility. Bit 0x400 forces a
 * full pass; the item model drives bits 0x2, 0x4, 0x10, 0x20, 0x40 and 0x100, and the slider model
 * drives 0x1, 0x8, 0x80 and 0x200.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import to.valreza.android.R;

/**
 * The view fields used below, such as audioLayout and textContent, live in
 * FragmentItemPostMediaSliderBinding and are filled through the super constructor; only mainLayout
 * is declared here.
 */
public class PostMediaSliderBinding extends FragmentItemPostMediaSliderBinding {

  /**
   * Null because the layout includes no other bound layouts, so mapBindings has nothing extra to
   * resolve for includes.
   */
  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view that has an id but no binding expression to its slot in the bindings array.
   * Slots 8 to 16 come from here, while slots 0 to 7 hold the views mapBindings finds by their
   * binding tags.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
  static {
    sViewsWithIds.put(R.id.videoView, 8);
    sViewsWithIds.put(R.id.videoWatermark, 9);
    sViewsWithIds.put(R.id.imageView, 10);
    sViewsWithIds.put(R.id.audioThumbnail, 11);
    sViewsWithIds.put(R.id.pauseButton, 12);
    sViewsWithIds.put(R.id.playButton, 13);
    sViewsWithIds.put(R.id.actionBarLayout, 14);
    sViewsWithIds.put(R.id.closeButton, 15);
    sViewsWithIds.put(R.id.mediaController, 16);
  }
  // views
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;

  @SuppressWarnings("unchecked")
  public PostMediaSliderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 17 sizes the array for indices 0 to 16, the highest being mediaController in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  public PostMediaSliderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 8 is the count of observed LiveData slots, matching local field ids 0 to 7 handled in
    // onFieldChange and registered in executeBindings. The casts must follow the superclass
    // parameter order exactly; bindings[14] comes first and is actionBarLayout from sViewsWithIds,
    // and a wrong index either throws ClassCastException or passes the wrong view.
    super(bindingComponent, root, 8
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (to.valreza.android.ui.common.ValrezaImageView) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (to.valreza.android.ui.media.ValrezaMediaController) bindings[16]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.VideoView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        );
    // Clearing the tags on the bound views removes the markers mapBindings used to locate slots 0
    // to 7, so the tag of each view is left null.
    this.audioLayout.setTag(null);
    this.controlLayoutPost.setTag(null);
    this.imageLayout.setTag(null);
    this.loadingLayout.setTag(null);
    // Slot 0 is the layout root, kept on this class rather than in the superclass.
    this.mainLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mainLayout.setTag(null);
    this.textContent.setTag(null);
    this.videoLayout.setTag(null);
    this.videoThumbnail.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from the view later;
    // invalidateAll then queues the first full pass.
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x400 appears in every mask tested in executeBindings, so it
        // already covers any other pending bit and the next pass recomputes every view.
        mDirtyFlags = 0x400L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means a pass is pending. executeBindings zeroes the field, so this returns
        // false after each pass until a setter or LiveData callback sets a bit again.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Routes by numeric variable id: 50 goes to the item model and 37 to the slider model,
      // matching the ids each setter passes to notifyPropertyChanged. Any other id returns false
      // without storing anything, and an object of the wrong type fails the cast with
      // ClassCastException.
      if (50 == variableId) {
            setMediaSliderItemViewModel((to.valreza.android.ui.feed.PostMediaSliderItemViewModel) variable);
      }
      else if (37 == variableId) {
            setMediaSliderViewModel((to.valreza.android.ui.feed.PostMediaSliderViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setMediaSliderViewModel(@Nullable to.valreza.android.ui.feed.PostMediaSliderViewModel MediaSliderViewModel) {
    // The new model is stored before the bit is set, so the pass triggered by the rebind reads the
    // new reference. Bit 0x200 lies in the 0x608, 0x609 and 0x680 masks, so the control layout,
    // the text and the text visibility are all recomputed, while the item branches are skipped
    // unless their own bits are set.
    this.mediaSliderViewModel = MediaSliderViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(37);
    // requestRebind only schedules executeBindings; the views change on a later pass, not within
    // this call.
    super.requestRebind();
  }
  @Override
  public void setMediaSliderItemViewModel(@Nullable to.valreza.android.ui.feed.PostMediaSliderItemViewModel MediaSliderItemViewModel) {
    // Bit 0x100 is part of every item mask (0x502, 0x504, 0x510, 0x520, 0x540), so replacing the
    // item model re-reads all five item LiveData and re-registers slots 1, 2, 4, 5 and 6. Setting
    // it alone leaves dirtyFlags at 0x100, which fails the 0x689 test and skips every slider model
    // branch.
    this.mediaSliderItemViewModel = MediaSliderItemViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so each
    // case here must stay in step with its registration there; for example slot 2 is isLoading in
    // both places. An unknown slot returns false and marks nothing dirty.
    switch (localFieldId) {
        case 0 :
            return onPostTextContentNotBlankChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onAudioChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 2 :
            return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 3 :
            return onSliderUiVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 4 :
            return onImageChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 5 :
            return onVideoChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 6 :
            return onShowVideoThumbnailChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 7 :
            return onPostTextContentChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets the bit and reports a change; any other fieldId returns false and leaves
   * the views untouched. Each sibling handler below works the same way with its own bit from the
   * flag mapping.
   */
  public final boolean onPostTextContentNotBlankChanged(androidx.lifecycle.LiveData<java.lang.Boolean> PostTextContentNotBlank, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onSliderUiVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SliderUiVisible, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onPostTextContentChanged(androidx.lifecycle.LiveData<java.lang.String> PostTextContent, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onAudioChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Audio, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onImageChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Image, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onShowVideoThumbnailChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ShowVideoThumbnail, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Loading, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                // A change to isLoading sets only 0x4, so the next pass matches just the 0x504
                // test among all masks and updates loadingLayout alone.
                mDirtyFlags |= 0x4L;
            }
        return true;
      }
    }
    return false;
  }
  public final boolean onVideoChanged(androidx.lifecycle.LiveData<java.lang.Boolean> Video, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshotting and zeroing under the lock means a change arriving while the views are updated
    // sets fresh bits for the following pass instead of being lost. The local copy also gathers
    // branch bits such as 0x1000 that are never written back to the field.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Both models are read once into locals, so a setter called mid-pass cannot mix an old and a
    // new model within one pass; a null model leaves every LiveData local below null.
    to.valreza.android.ui.feed.PostMediaSliderItemViewModel mediaSliderItemViewModel = this.mediaSliderItemViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderItemViewModelIsAudio = null;
    boolean mediaSliderItemViewModelIsPostTextContentNotBlankJavaLangBooleanTrue = false;
    java.lang.Boolean mediaSliderViewModelIsVisibleSliderUiComponentsJavaLangBooleanTrue = null;
    boolean mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0 = false;
    to.valreza.android.ui.feed.PostMediaSliderViewModel mediaSliderViewModel = this.mediaSliderViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderItemViewModelIsLoading = null;
    java.lang.String mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue = null;
    int mediaSliderItemViewModelIsLoadingInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = 0;
    java.lang.String mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue1 = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderItemViewModelIsVideo = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderItemViewModelIsImage = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderViewModelIsVisibleSliderUiComponents = null;
    int mediaSliderViewModelIsVisibleSliderUiComponentsInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean01 = 0;
    androidx.lifecycle.LiveData<java.lang.String> mediaSliderViewModelPostTextContent = null;
    int mediaSliderItemViewModelIsImageInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = 0;
    int mediaSliderItemViewModelIsAudioInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderViewModelIsPostTextContentNotBlank = null;
    java.lang.Boolean mediaSliderViewModelIsPostTextContentNotBlankJavaLangBooleanTrue1 = null;
    java.lang.Boolean mediaSliderItemViewModelIsLoadingJavaLangBooleanTrue = null;
    int mediaSliderItemViewModelIsVideoInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = 0;
    int mediaSliderViewModelPostTextContentNotBlankInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean0 = 0;
    java.lang.Boolean mediaSliderItemViewModelIsVideoJavaLangBooleanTrue = null;
    java.lang.Boolean mediaSliderItemViewModelIsImageJavaLangBooleanTrue = null;
    int mediaSliderItemViewModelIsShowVideoThumbnailInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = 0;
    java.lang.Boolean mediaSliderItemViewModelIsAudioJavaLangBooleanTrue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> mediaSliderItemViewModelIsShowVideoThumbnail = null;
    java.lang.Boolean mediaSliderItemViewModelIsShowVideoThumbnailJavaLangBooleanTrue = null;

    // 0x576 joins the item model bit 0x100, the full-pass bit 0x400 and the item LiveData bits
    // 0x2, 0x4, 0x10, 0x20 and 0x40, so this block runs only when something the item model drives
    // has changed.
    if ((dirtyFlags & 0x576L) != 0) {


        if ((dirtyFlags & 0x502L) != 0) {

                // With a null item model the LiveData stays null, the registration below is
                // cleared for slot 1, and safeUnbox turns the missing value into false, so
                // audioLayout becomes GONE.
                if (mediaSliderItemViewModel != null) {
                    // read mediaSliderItemViewModel.isAudio
                    mediaSliderItemViewModelIsAudio = mediaSliderItemViewModel.isAudio();
                }
                // Registering under slot 1 ties this LiveData to onAudioChanged. It runs on every
                // pass through this branch, so a new item model's LiveData takes over the slot
                // from the old one.
                updateLiveDataRegistration(1, mediaSliderItemViewModelIsAudio);


                if (mediaSliderItemViewModelIsAudio != null) {
                    // read mediaSliderItemViewModel.isAudio.getValue()
                    mediaSliderItemViewModelIsAudioJavaLangBooleanTrue = mediaSliderItemViewModelIsAudio.getValue();
                }
                // read safeUnbox(mediaSliderItemViewModel.isAudio.getValue())
                boolean mediaSliderItemViewModelIsAudioGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderItemViewModelIsAudioJavaLangBooleanTrue);
                // safeUnbox maps a null Boolean to false, so an unset value hides the view rather
                // than throwing. The bits 0x1000 and 0x800 only record which branch was taken in
                // the local copy.
                if((dirtyFlags & 0x502L) != 0) {
                    if(mediaSliderItemViewModelIsAudioGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // read safeUnbox(mediaSliderItemViewModel.isAudio.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderItemViewModelIsAudioInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = ((mediaSliderItemViewModelIsAudioGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same pattern for isLoading on slot 2. For example, a pass with dirtyFlags 0x4 enters
            // only this item branch, and a true value gives View.VISIBLE for loadingLayout.
            if ((dirtyFlags & 0x504L) != 0) {

                    if (mediaSliderItemViewModel != null) {
                        // read mediaSliderItemViewModel.isLoading
                        mediaSliderItemViewModelIsLoading = mediaSliderItemViewModel.isLoading();
                }
                updateLiveDataRegistration(2, mediaSliderItemViewModelIsLoading);


                if (mediaSliderItemViewModelIsLoading != null) {
                    // read mediaSliderItemViewModel.isLoading.getValue()
                    mediaSliderItemViewModelIsLoadingJavaLangBooleanTrue = mediaSliderItemViewModelIsLoading.getValue();
                }
                // read safeUnbox(mediaSliderItemViewModel.isLoading.getValue())
                boolean mediaSliderItemViewModelIsLoadingGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderItemViewModelIsLoadingJavaLangBooleanTrue);
                if((dirtyFlags & 0x504L) != 0) {
                    if(mediaSliderItemViewModelIsLoadingGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                    // read safeUnbox(mediaSliderItemViewModel.isLoading.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderItemViewModelIsLoadingInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = ((mediaSliderItemViewModelIsLoadingGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x510L) != 0) {

                    if (mediaSliderItemViewModel != null) {
                        // read mediaSliderItemViewModel.isImage
                        mediaSliderItemViewModelIsImage = mediaSliderItemViewModel.isImage();
                }
                updateLiveDataRegistration(4, mediaSliderItemViewModelIsImage);


                if (mediaSliderItemViewModelIsImage != null) {
                    // read mediaSliderItemViewModel.isImage.getValue()
                    mediaSliderItemViewModelIsImageJavaLangBooleanTrue = mediaSliderItemViewModelIsImage.getValue();
                }
                // read safeUnbox(mediaSliderItemViewModel.isImage.getValue())
                boolean mediaSliderItemViewModelIsImageGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderItemViewModelIsImageJavaLangBooleanTrue);
                if((dirtyFlags & 0x510L) != 0) {
                    if(mediaSliderItemViewModelIsImageGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                    // read safeUnbox(mediaSliderItemViewModel.isImage.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderItemViewModelIsImageInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = ((mediaSliderItemViewModelIsImageGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x520L) != 0) {

                    if (mediaSliderItemViewModel != null) {
                        // read mediaSliderItemViewModel.isVideo
                        mediaSliderItemViewModelIsVideo = mediaSliderItemViewModel.isVideo();
                }
                updateLiveDataRegistration(5, mediaSliderItemViewModelIsVideo);


                if (mediaSliderItemViewModelIsVideo != null) {
                    // read mediaSliderItemViewModel.isVideo.getValue()
                    mediaSliderItemViewModelIsVideoJavaLangBooleanTrue = mediaSliderItemViewModelIsVideo.getValue();
                }
                // read safeUnbox(mediaSliderItemViewModel.isVideo.getValue())
                boolean mediaSliderItemViewModelIsVideoGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderItemViewModelIsVideoJavaLangBooleanTrue);
                if((dirtyFlags & 0x520L) != 0) {
                    if(mediaSliderItemViewModelIsVideoGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                    // read safeUnbox(mediaSliderItemViewModel.isVideo.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderItemViewModelIsVideoInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = ((mediaSliderItemViewModelIsVideoGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x540L) != 0) {

                    if (mediaSliderItemViewModel != null) {
                        // read mediaSliderItemViewModel.isShowVideoThumbnail
                        mediaSliderItemViewModelIsShowVideoThumbnail = mediaSliderItemViewModel.isShowVideoThumbnail();
                }
                updateLiveDataRegistration(6, mediaSliderItemViewModelIsShowVideoThumbnail);


                if (mediaSliderItemViewModelIsShowVideoThumbnail != null) {
                    // read mediaSliderItemViewModel.isShowVideoThumbnail.getValue()
                    mediaSliderItemViewModelIsShowVideoThumbnailJavaLangBooleanTrue = mediaSliderItemViewModelIsShowVideoThumbnail.getValue();
                }
                // read safeUnbox(mediaSliderItemViewModel.isShowVideoThumbnail.getValue())
                boolean mediaSliderItemViewModelIsShowVideoThumbnailGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderItemViewModelIsShowVideoThumbnailJavaLangBooleanTrue);
                if((dirtyFlags & 0x540L) != 0) {
                    if(mediaSliderItemViewModelIsShowVideoThumbnailGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                    // read safeUnbox(mediaSliderItemViewModel.isShowVideoThumbnail.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderItemViewModelIsShowVideoThumbnailInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue = ((mediaSliderItemViewModelIsShowVideoThumbnailGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
    }
    // 0x689 covers the slider model bit 0x200, the full-pass bit 0x400 and its LiveData bits 0x1,
    // 0x8 and 0x80. A change to the text alone (0x80) skips the visibility branch below and
    // re-reads only postTextContent.
    if ((dirtyFlags & 0x689L) != 0) {


        // isVisibleSliderUiComponents is read whenever either the control layout or the text
        // visibility needs it, since 0x609 adds the not-blank bit 0x1 to the control layout's
        // 0x608.
        if ((dirtyFlags & 0x609L) != 0) {

                if (mediaSliderViewModel != null) {
                    // read mediaSliderViewModel.isVisibleSliderUiComponents
                    mediaSliderViewModelIsVisibleSliderUiComponents = mediaSliderViewModel.getCaptionExpanded();
                }
                updateLiveDataRegistration(3, mediaSliderViewModelIsVisibleSliderUiComponents);


                if (mediaSliderViewModelIsVisibleSliderUiComponents != null) {
                    // read mediaSliderViewModel.isVisibleSliderUiComponents.getValue()
                    mediaSliderViewModelIsVisibleSliderUiComponentsJavaLangBooleanTrue = mediaSliderViewModelIsVisibleSliderUiComponents.getValue();
                }
                // read safeUnbox(mediaSliderViewModel.isVisibleSliderUiComponents.getValue())
                mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderViewModelIsVisibleSliderUiComponentsJavaLangBooleanTrue);
                // The two masks differ only in bit 0x1. 0x608 records the plain visibility branch,
                // while 0x609 sets 0x100000 when the value is true, and that bit gates the
                // not-blank read below.
                if((dirtyFlags & 0x608L) != 0) {
                    if(mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x609L) != 0) {
                    if(mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Computed only when the control layout will be updated; otherwise the value stays
                // 0, and it is never applied because controlLayoutPost uses the same 0x608 test.
                if((dirtyFlags & 0x608L) != 0) {
                    // read safeUnbox(mediaSliderViewModel.isVisibleSliderUiComponents.getValue()) ? View.VISIBLE : View.GONE
                    mediaSliderViewModelIsVisibleSliderUiComponentsInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean01 = ((mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x680L) != 0) {

                    if (mediaSliderViewModel != null) {
                        // read mediaSliderViewModel.postTextContent
                        mediaSliderViewModelPostTextContent = mediaSliderViewModel.getPostTextContent();
                }
                updateLiveDataRegistration(7, mediaSliderViewModelPostTextContent);


                if (mediaSliderViewModelPostTextContent != null) {
                    // read mediaSliderViewModel.postTextContent.getValue()
                    mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue1 = mediaSliderViewModelPostTextContent.getValue();
                }
                // The text value is copied to the local that bindText receives; a null model,
                // LiveData or value leaves it null.
                mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue = mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue1;
            }
    }
    // only set when isVisibleSliderUiComponents is true
    if ((dirtyFlags & 0x100000L) != 0) {

            // Reached only when 0x100000 was set, meaning the UI components are visible. So
            // isPostTextContentNotBlank is read and registered on slot 0 only in that case, the
            // way a short-circuit AND would skip it.
            if (mediaSliderViewModel != null) {
                // read mediaSliderViewModel.isPostTextContentNotBlank
                mediaSliderViewModelIsPostTextContentNotBlank = mediaSliderViewModel.isPostTextContentNotBlank();
            }
            updateLiveDataRegistration(0, mediaSliderViewModelIsPostTextContentNotBlank);


            if (mediaSliderViewModelIsPostTextContentNotBlank != null) {
                // read mediaSliderViewModel.isPostTextContentNotBlank.getValue()
                mediaSliderViewModelIsPostTextContentNotBlankJavaLangBooleanTrue1 = mediaSliderViewModelIsPostTextContentNotBlank.getValue();
            }
            // read safeUnbox(mediaSliderViewModel.isPostTextContentNotBlank.getValue())
            mediaSliderItemViewModelIsPostTextContentNotBlankJavaLangBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(mediaSliderViewModelIsPostTextContentNotBlankJavaLangBooleanTrue1);
    }
    if ((dirtyFlags & 0x609L) != 0) {

            // When the components are hidden the result is forced to false without reading the
            // not-blank value. Visible true and not-blank true give VISIBLE for textContent;
            // visible false gives GONE whatever the text holds; visible true with a null not-blank
            // value unboxes to false and also gives GONE.
            if (!mediaSliderViewModelIsVisibleSliderUiComponentsGetValueJavaLangBooleanTrueInt0) {
                    mediaSliderItemViewModelIsPostTextContentNotBlankJavaLangBooleanTrue = false;
            }
        if((dirtyFlags & 0x609L) != 0) {
            if(mediaSliderItemViewModelIsPostTextContentNotBlankJavaLangBooleanTrue) {
                    dirtyFlags |= 0x4000000L;
            }
            else {
                    dirtyFlags |= 0x2000000L;
            }
        }
            // read isVisibleSliderUiComponents && isPostTextContentNotBlank ? View.VISIBLE : View.GONE
            mediaSliderViewModelPostTextContentNotBlankInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean0 = ((mediaSliderItemViewModelIsPostTextContentNotBlankJavaLangBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Each view is written only when its own mask matched, so views unrelated to the changed bits
    // keep their current state; the values come from the locals computed above.
    if ((dirtyFlags & 0x502L) != 0) {

        this.audioLayout.setVisibility(mediaSliderItemViewModelIsAudioInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue);
    }
    if ((dirtyFlags & 0x608L) != 0) {

        this.controlLayoutPost.setVisibility(mediaSliderViewModelIsVisibleSliderUiComponentsInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean01);
    }
    if ((dirtyFlags & 0x510L) != 0) {

        this.imageLayout.setVisibility(mediaSliderItemViewModelIsImageInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue);
    }
    if ((dirtyFlags & 0x504L) != 0) {

        this.loadingLayout.setVisibility(mediaSliderItemViewModelIsLoadingInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue);
    }
    if ((dirtyFlags & 0x680L) != 0) {

        // bindText receives the post text, which is null when the slider model, its LiveData or
        // the LiveData value is missing.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, mediaSliderItemViewModelPostTextContentAndroidXLifecycleLiveDataValue);
    }
    if ((dirtyFlags & 0x609L) != 0) {

        // Visibility uses 0x609, separate from the text's 0x680, so the text can be updated while
        // hidden and shown later by a visibility change without the text being bound again.
        this.textContent.setVisibility(mediaSliderViewModelPostTextContentNotBlankInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleBoolean0);
    }
    if ((dirtyFlags & 0x520L) != 0) {

        this.videoLayout.setVisibility(mediaSliderItemViewModelIsVideoInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue);
    }
    if ((dirtyFlags & 0x540L) != 0) {

        this.videoThumbnail.setVisibility(mediaSliderItemViewModelIsShowVideoThumbnailInt8InttoValrezaAndroidUiGoneInt0InttoValrezaAndroidUiVisibleJavaLangBooleanTrue);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): mediaSliderViewModel.isPostTextContentNotBlank
      flag 1 (0x2L): mediaSliderItemViewModel.isAudio
      flag 2 (0x4L): mediaSliderItemViewModel.isLoading
      flag 3 (0x8L): mediaSliderViewModel.isVisibleSliderUiComponents
      flag 4 (0x10L): mediaSliderItemViewModel.isImage
      flag 5 (0x20L): mediaSliderItemViewModel.isVideo
      flag 6 (0x40L): mediaSliderItemViewModel.isShowVideoThumbnail
      flag 7 (0x80L): mediaSliderViewModel.postTextContent
      flag 8 (0x100L): mediaSliderItemViewModel
      flag 9 (0x200L): mediaSliderViewModel
      flag 10 (0x400L): null
      flag 20 (0x100000L): isVisibleSliderUiComponents is true
    flag mapping end*/
}
