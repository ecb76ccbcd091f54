/*
 * Binds a direct-message album page layout to a DmChatRoomAlbumItemViewModel by turning six
 * Boolean LiveData values from the view model into VISIBLE or GONE on the audio, image, video,
 * video-thumbnail, loading and media-controller views. Setters and LiveData callbacks only set
 * bits in mDirtyFlags and ask for a rebind. executeBindings later takes those bits under the lock
 * and updates only the views whose bits are set. Bit 6 means a new view model and bit 7 a full
 * invalidation, so either one recomputes every visibility, while bits 0 to 5 each refresh one
 * LiveData. The constructor ends with invalidateAll, so the first pass touches every bound view
 * and also sets up the caption once.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumItemViewModel;

/**
 * Adds the dirty-bit bookkeeping and view-model wiring on top of DmChatRoomAlbumViewpagerBinding,
 * whose view fields the constructor fills through its super call and executeBindings later
 * updates.
 */
public class DmChatRoomAlbumItemBinding extends DmChatRoomAlbumViewpagerBinding {

    /**
     * Null here means the layout includes no other layouts, so mapBindings has nothing to expand.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings, filling slots 8 to 35.
     * Slots 0 to 7 have no entry here, and the constructor clears the tags on eight views after
     * storing them.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.itemDmChatRoomAlbumViewpagerVideo, 8);
        sViewsWithIds.put(R.id.videoWatermark, 9);
        sViewsWithIds.put(R.id.albumMediaImage, 10);
        sViewsWithIds.put(R.id.albumMediaAudioThumbnail, 11);
        sViewsWithIds.put(R.id.audioWatermark, 12);
        sViewsWithIds.put(R.id.backgroundCover, 13);
        sViewsWithIds.put(R.id.dm_album_viewpager_purchase_cover, 14);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchasePriceSetTitle, 15);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchasePriceBefore, 16);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchasePriceFinal, 17);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchaseButtonLayout, 18);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchaseExpirationTitle, 19);
        sViewsWithIds.put(R.id.dmAlbumViewpagerPurchaseExpiration, 20);
        sViewsWithIds.put(R.id.controlLayoutAlbum, 21);
        sViewsWithIds.put(R.id.pauseButton, 22);
        sViewsWithIds.put(R.id.playButton, 23);
        sViewsWithIds.put(R.id.actionBarLayoutAlbum, 24);
        sViewsWithIds.put(R.id.closeButtonAlbum, 25);
        sViewsWithIds.put(R.id.itemDmChatRoomAlbumCaptionLayout, 26);
        sViewsWithIds.put(R.id.itemDmChatRoomAlbumCaptionAuthor, 27);
        sViewsWithIds.put(R.id.dm_chat_room_album_bottom_ui_container, 28);
        sViewsWithIds.put(R.id.itemDmChatRoomAlbumInfo, 29);
        sViewsWithIds.put(R.id.dm_chat_room_album_divider, 30);
        sViewsWithIds.put(R.id.dm_chat_room_album_ic_lock_celeb, 31);
        sViewsWithIds.put(R.id.dmChatRoomAlbumPriceBeforeCeleb, 32);
        sViewsWithIds.put(R.id.dm_chat_room_album_price_celeb, 33);
        sViewsWithIds.put(R.id.dm_chat_room_album_ic_trash, 34);
        sViewsWithIds.put(R.id.cv_toast, 35);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The 36 passed to mapBindings is the array length, so indices 0 to 35 are valid. It must stay
     * above the largest index used in sViewsWithIds and in the cast list below.
     */
    public DmChatRoomAlbumItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    public DmChatRoomAlbumItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                       @NonNull View root,
                                       @NonNull Object[] bindings) {
        // The 6 passed to the parent is the number of local fields, matching the LiveData slots 0
        // to 5 that executeBindings registers and onFieldChange dispatches on. Each entry is cast
        // to the type the parent expects, so a view of another class at that index throws
        // ClassCastException here.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (to.valreza.android.ui.common.ValrezaImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.view.View) bindings[13]
            , (com.google.android.material.button.MaterialButton) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.compose.ui.platform.ComposeView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[28]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.VideoView) bindings[8]
            , (to.valreza.android.ui.media.ValrezaMediaController) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            );
        // Once their references are stored, these eight views, including the root, get a null tag.
        // setRootTag then associates this binding with the root view before the first full pass is
        // scheduled.
        this.albumMediaAudioLayout.setTag(null);
        this.albumMediaImageLayout.setTag(null);
        this.albumMediaVideoLayout.setTag(null);
        this.albumMediaVideoThumbnail.setTag(null);
        this.itemDmChatRoomAlbumCaption.setTag(null);
        this.itemDmChatRoomAlbumLoading.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mediaControllerAlbum.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial value of mDirtyFlags with bit 7 alone, so the first
        // executeBindings recomputes all six visibilities and runs setupCaption once.
        invalidateAll();
    }

    /**
     * Assigns 0x80 instead of OR-ing it, so any bits already pending are dropped. Nothing is lost,
     * because bit 7 is part of every mask executeBindings tests (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
     * 0xe0 and 0x80).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. executeBindings zeroes the field, so this stays
     * false until a setter, a LiveData change or invalidateAll sets a bit again.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 50 is routed to setViewModel. Any other id changes nothing and returns
     * false, so the caller can tell the variable does not belong here. A value that is not a
     * DmChatRoomAlbumItemViewModel throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (50 == variableId) {
            setViewModel((DmChatRoomAlbumItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 6 under the lock, so the next pass re-reads all six LiveData
     * from the new model and moves each registration to them. Passing null hides all six views,
     * because every value then unboxes to false. notifyPropertyChanged(50) informs listeners of
     * this binding before the rebind is requested.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable DmChatRoomAlbumItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData changes; localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings. The slots are 0 isAudio, 1 isLoading, 2
     * isShowMediaController, 3 isImage, 4 isVideo and 5 isShowVideoThumbnail. Returning true marks
     * the binding dirty, while an unknown slot returns false and changes nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsAudio((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsShowMediaController((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelIsImage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsVideo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsShowVideoThumbnail((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 only when fieldId is 0, the id a LiveData change arrives with, so the next pass
     * recomputes just the audio layout's visibility. Other field ids return false and leave the
     * flags alone. The five handlers below follow the same pattern for bits 1 to 5.
     */
    public final boolean onChangeViewModelIsAudio(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsAudio, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) reaches only the loading view, through mask 0xc2.
     */
    public final boolean onChangeViewModelIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) reaches only mediaControllerAlbum, through mask 0xc4.
     */
    public final boolean onChangeViewModelIsShowMediaController(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowMediaController, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) reaches only the image layout, through mask 0xc8.
     */
    public final boolean onChangeViewModelIsImage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) reaches only the video layout, through mask 0xd0.
     */
    public final boolean onChangeViewModelIsVideo(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsVideo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) reaches only the video thumbnail, through mask 0xe0.
     */
    public final boolean onChangeViewModelIsShowVideoThumbnail(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsShowVideoThumbnail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags inside the lock, then works only on the local copy. A change
     * that arrives while views are being updated therefore sets a fresh bit for the next pass
     * instead of being lost. Each LiveData block runs when its own bit, bit 6 (new model) or bit 7
     * (invalidateAll) is set.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        int viewModelIsShowMediaControllerViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowVideoThumbnail = null;
        int viewModelIsAudioViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsAudio = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsImage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsVideo = null;
        int viewModelIsImageViewVISIBLEViewGONE = 0;
        // Reads mViewModel once, so every block in this pass uses the same model even if
        // setViewModel runs meanwhile.
        DmChatRoomAlbumItemViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsLoading = null;
        int viewModelIsVideoViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsShowMediaController = null;
        int viewModelIsShowVideoThumbnailViewVISIBLEViewGONE = 0;
        boolean viewModelIsAudioGetValue = false;
        boolean viewModelIsLoadingGetValue = false;
        boolean viewModelIsShowMediaControllerGetValue = false;
        boolean viewModelIsImageGetValue = false;
        boolean viewModelIsVideoGetValue = false;
        boolean viewModelIsShowVideoThumbnailGetValue = false;

        // 0xff covers bits 0 to 7, so any pending input enters the reading block. With no bit set,
        // nothing is read and no view changes.
        if ((dirtyFlags & 0xffL) != 0) {


            // Mask 0xc1 is bit 0 (isAudio) plus bits 6 and 7. For example, after setViewModel the
            // copy is 0x40 and matches all six masks, while a lone isAudio change (0x1) matches
            // only this one.
            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isAudio
                    viewModelIsAudio = viewModel.isAudio();
                }
                // Points slot 0 at the current isAudio LiveData, replacing any previous
                // registration. When the model is null, null is passed and slot 0 is left
                // unobserved.
                updateLiveDataRegistration(0, viewModelIsAudio);

                // read viewModel.isAudio.getValue()
                viewModelIsAudioGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsAudio != null ? viewModelIsAudio.getValue() : null);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelIsAudioGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.isAudio.getValue() ? View.VISIBLE : View.GONE
                viewModelIsAudioViewVISIBLEViewGONE = ((viewModelIsAudioGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isLoading in slot 1. Example: an isLoading change alone gives a copy
            // of 0x2, which matches 0xc2 here and none of the other five masks, so only the
            // loading view is read and updated.
            if ((dirtyFlags & 0xc2L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLoading
                    viewModelIsLoading = viewModel.isLoading();
                }
                updateLiveDataRegistration(1, viewModelIsLoading);

                // read viewModel.isLoading.getValue()
                viewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.getValue() : null);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelIsLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
                viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isShowMediaController in slot 2, selected by mask 0xc4.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowMediaController
                    viewModelIsShowMediaController = viewModel.getShowMediaController();
                }
                updateLiveDataRegistration(2, viewModelIsShowMediaController);

                // read viewModel.isShowMediaController.getValue()
                viewModelIsShowMediaControllerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowMediaController != null ? viewModelIsShowMediaController.getValue() : null);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(viewModelIsShowMediaControllerGetValue) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.isShowMediaController.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowMediaControllerViewVISIBLEViewGONE = ((viewModelIsShowMediaControllerGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isImage in slot 3, selected by mask 0xc8.
            if ((dirtyFlags & 0xc8L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isImage
                    viewModelIsImage = viewModel.isImage();
                }
                updateLiveDataRegistration(3, viewModelIsImage);

                // read viewModel.isImage.getValue()
                viewModelIsImageGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsImage != null ? viewModelIsImage.getValue() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsImageGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                // read viewModel.isImage.getValue() ? View.VISIBLE : View.GONE
                viewModelIsImageViewVISIBLEViewGONE = ((viewModelIsImageGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isVideo in slot 4, selected by mask 0xd0. Example: isVideo becoming
            // true sets 0x10, and only albumMediaVideoLayout turns VISIBLE in the next pass.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelIsVideo = viewModel.isVideo();
                }
                updateLiveDataRegistration(4, viewModelIsVideo);

                // read viewModel.isVideo.getValue()
                viewModelIsVideoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsVideo != null ? viewModelIsVideo.getValue() : null);
                if((dirtyFlags & 0xd0L) != 0) {
                    if(viewModelIsVideoGetValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read viewModel.isVideo.getValue() ? View.VISIBLE : View.GONE
                viewModelIsVideoViewVISIBLEViewGONE = ((viewModelIsVideoGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Same steps for isShowVideoThumbnail in slot 5, selected by mask 0xe0.
            if ((dirtyFlags & 0xe0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowVideoThumbnail
                    viewModelIsShowVideoThumbnail = viewModel.getShowVideoThumbnail();
                }
                updateLiveDataRegistration(5, viewModelIsShowVideoThumbnail);

                // read viewModel.isShowVideoThumbnail.getValue()
                viewModelIsShowVideoThumbnailGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsShowVideoThumbnail != null ? viewModelIsShowVideoThumbnail.getValue() : null);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(viewModelIsShowVideoThumbnailGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read viewModel.isShowVideoThumbnail.getValue() ? View.VISIBLE : View.GONE
                viewModelIsShowVideoThumbnailViewVISIBLEViewGONE = ((viewModelIsShowVideoThumbnailGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The updates reuse the masks of the reads above, so a view is touched only when its value
        // was recomputed in this pass. Views outside the copy keep the visibility they already
        // had.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.albumMediaAudioLayout.setVisibility(viewModelIsAudioViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.albumMediaImageLayout.setVisibility(viewModelIsImageViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.albumMediaVideoLayout.setVisibility(viewModelIsVideoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.albumMediaVideoThumbnail.setVisibility(viewModelIsShowVideoThumbnailViewVISIBLEViewGONE);
        }
        // Runs only when bit 7 is set, that is after invalidateAll, including the call in the
        // constructor. A new view model (bit 6 alone) does not run setupCaption again.
        if ((dirtyFlags & 0x80L) != 0) {

                to.valreza.android.ui.chatroom.item.NoticeChatMentionTagUtilKt.replaceDisplayName(this.itemDmChatRoomAlbumCaption, true);
        }
        // The loading view follows the isLoading value computed under mask 0xc2.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.itemDmChatRoomAlbumLoading.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // mediaControllerAlbum follows the isShowMediaController value computed under mask 0xc4.
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mediaControllerAlbum.setVisibility(viewModelIsShowMediaControllerViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isAudio
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.isShowMediaController
        flag 3 (0x8L): viewModel.isImage
        flag 4 (0x10L): viewModel.isVideo
        flag 5 (0x20L): viewModel.isShowVideoThumbnail
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.isAudio.getValue() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.isAudio.getValue() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewModel.isLoading.getValue() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): viewModel.isImage.getValue() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): viewModel.isImage.getValue() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.isShowVideoThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.isShowVideoThumbnail.getValue() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.isVideo.getValue() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): viewModel.isVideo.getValue() ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): viewModel.isShowMediaController.getValue() ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): viewModel.isShowMediaController.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
