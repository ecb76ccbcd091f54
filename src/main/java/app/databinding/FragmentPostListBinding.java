/*
 * Binds the post-list screen's views to a UI-state holder and a PostListViewModel, and recomputes
 * only the view properties whose sources changed. setUiState and setViewModel store their input,
 * set a bit in mDirtyFlags and request a rebind. Registered observables call back through
 * onFieldChange, whose per-source handlers each set one bit. executeBindings then takes and clears
 * those bits under the instance lock, re-reads only the sources whose masks match, and pushes
 * visibilities, the live-button image, the toolbar title and its padding to the views. Clicks on
 * the event sticker and its close button return through handleClick, which forwards them to the
 * view model held at click time.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBindingKtx;

import to.valreza.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class FragmentPostListBinding extends PostListBinding implements callback.ClickListener.ClickHandler {

    /**
     * No included layouts are given to mapBindings, so every slot comes from this layout alone.
     */
    @androidx.annotation.Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–16 of the bindings array; the views found this way are only handed
     * to the parent constructor and are never updated by executeBindings.
     */
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBarLayout, 8);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 9);
        sViewsWithIds.put(R.id.collapsingToolbarBg, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.moreButton, 13);
        sViewsWithIds.put(R.id.swipeLayout, 14);
        sViewsWithIds.put(R.id.postList, 15);
        sViewsWithIds.put(R.id.profileImage, 16);
        sViewsWithIds.put(R.id.shareButton, 17);
    }
    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Collects the layout's views into an 18-slot array (indices 0–17) before delegating. Slots
     * 8–17 come through sViewsWithIds; slots 0–7 are the views this class binds directly.
     */
    public FragmentPostListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 6 given to the parent is the number of observed local fields, matching slots 0–5 routed
     * by onFieldChange. The casts must follow the parent's parameter order, or views land in the
     * wrong fields.
     */
    public FragmentPostListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (to.valreza.android.utils.TopCropImageView) bindings[10]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.compose.ui.platform.ComposeView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        // Clears the tags of the directly bound views once they are held in fields; setRootTag
        // then ties the root view to this binding.
        this.coordinatorLayout.setTag(null);
        this.eventSticker.setTag(null);
        this.eventStickerCloseButton.setTag(null);
        this.liveButton.setTag(null);
        this.liveCastButton.setTag(null);
        // Slot 5 is a ConstraintLayout held only here, not in the parent; executeBindings shows or
        // hides it from the legacy state's isEventStickerVisible value.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView0.setTag(null);
        this.subscribeButton.setTag(null);
        this.toolbarTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new callback.ClickListener(this, 1);
        mCallback2 = new callback.ClickListener(this, 2);
        // Must come after every field is set, because the scheduled pass reads them. It leaves
        // only bit 7 set, which every mask in executeBindings includes.
        invalidateAll();
    }

    /**
     * Assigns 0x80 rather than OR-ing it in. Bit 7 alone is enough: every mask tested in
     * executeBindings contains it, so the next pass recomputes every view and also attaches the
     * click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Reports true until executeBindings has consumed every bit, and reads under the same lock the
     * writers use.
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
     * Routes variable id 45 to setUiState and 50 to setViewModel. An object of the wrong class
     * fails the cast. Any other id returns false, so the caller knows this layout has no such
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (45 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiState>) variable);
        }
        else if (50 == variableId) {
            setViewModel((to.valreza.android.ui.feed.PostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the holder under local field 0 before storing it, so later changes reach
     * onFieldChange(0, …) and set bit 0 again. Bit 0 is also set now, so the next pass re-reads
     * the live-button visibility and badge.
     */
    @Override
    public void setUiState(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiState> UiState) {
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    /**
     * Bit 6 (0x40) is in every view-model mask (0xe0, 0xc2, 0xc4, 0xd0, 0xc8) but not in 0x81.
     * Replacing the view model therefore re-reads and re-registers all its observables while
     * skipping the uiState block. A null model leaves the subscribe and live-cast buttons GONE,
     * the title null and the padding 0.
     */
    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.feed.PostListViewModel Vm) {
        this.viewModel = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given at registration: 0 uiState, 1 legacy state, 2 title, 3
     * live-cast visibility, 4 title padding, 5 floating subscribe visibility. Returning true asks
     * the base class for a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiState>) object, fieldId);
            case 1 :
                return onUiStateLegacyChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiStateLegacy>) object, fieldId);
            case 2 :
                return onToolbarTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onLiveCastButtonVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onToolbarTitlePaddingChanged((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onFloatingSubscribeButtonVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to fieldId 0, meaning the observed object as a whole. It sets bit 0 (0x1) under
     * the lock and returns true; any other fieldId leaves the flags untouched and returns false.
     * The handlers below follow the same rule with their own bits.
     */
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiState> UiState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 (0x2) is read only by mask 0xc2, so only the event-sticker container and close button
     * are refreshed.
     */
    public final boolean onUiStateLegacyChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiStateLegacy> VmUiStateLegacy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 (0x4) is read only by mask 0xc4, so only the toolbar title text is rewritten.
     */
    public final boolean onToolbarTitleChanged(androidx.lifecycle.LiveData<java.lang.String> VmToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 (0x8) is read only by mask 0xc8, so only liveCastButton's visibility is recomputed.
     */
    public final boolean onLiveCastButtonVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsLiveCastButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 (0x10) is read only by mask 0xd0, so only the two padding calls on toolbarTitle run.
     */
    public final boolean onToolbarTitlePaddingChanged(androidx.lifecycle.LiveData<java.lang.Integer> VmToolbarTitlePadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 (0x20) is read only by mask 0xe0, so only subscribeButton's visibility is recomputed.
     */
    public final boolean onFloatingSubscribeButtonVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsFloatingSubscribeButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change arriving mid-pass sets a fresh
        // bit that schedules the next pass, instead of being wiped when this one ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiState> uiState = this.uiState;
        // Every local starts at null, false or 0, so a missing holder, view model or value ends as
        // that default. For example, no view model gives GONE for the subscribe and live-cast
        // buttons and a null title.
        androidx.lifecycle.LiveData<java.lang.String> vmToolbarTitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsLiveCastButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsFloatingSubscribeButtonVisible = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmToolbarTitlePadding = null;
        java.lang.Boolean vmIsFloatingSubscribeButtonVisibleGetValue = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.post.wall.PostListUiStateLegacy> vmUiStateLegacy = null;
        java.lang.Integer vmToolbarTitlePaddingGetValue = null;
        java.lang.Boolean vmIsLiveCastButtonVisibleGetValue = null;
        int JavaDataBindingConverterConvertBooleanToVisibility = 0;
        boolean uiStateIsLiveButtonVisible = false;
        int JavaDataBinding2 = 0;
        boolean uiStateLegacyIsEventStickerVisible = false;
        boolean uiStateLegacyHideCloseEventStickerButton = false;
        int javaDataBinding31 = 0;
        java.lang.Integer uiStateLiveButtonBadgeRes = null;
        to.valreza.android.ui.model.post.wall.PostListUiStateLegacy vmUiStateLegacyGetValue = null;
        boolean vmIsFloatingSubscribeButtonVisibleJavaDataBinding = false;
        to.valreza.android.ui.model.post.wall.PostListUiState uiStateGetValue = null;
        boolean vmIsLiveCastButtonVisibleJavaDataBinding = false;
        int uiStateLegacyHideCloseEventStickerButtonJavaDataBinding3JavaDataBinding = 0;
        int uiStateLegacyIsEventStickerVisibleJavaDataBindingConverterConvertBooleanToVisibilityJavaDataBinding2 = 0;
        int vmIsLiveCastButtonVisibleJavaDataBindingConverterConvertBooleanToVisibility = 0;
        int vmIsFloatingSubscribeButtonVisibleJavaDataBinding3JavaDataBinding = 0;
        java.lang.String vmToolbarTitleGetValue = null;
        to.valreza.android.ui.feed.PostListViewModel viewModel = this.viewModel;

        // 0xff covers bits 0–7, the source and full-pass bits. The bits set inside this block
        // (0x100 and above) go only into the local copy.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0x81 means uiState changed (bit 0) or a full pass (bit 7). A null holder or value
            // keeps visibility false, so the button is GONE, and the badge null, which safeUnbox
            // turns into 0.
            if ((dirtyFlags & 0x81L) != 0) {

                    if (uiState != null) {
                        // read UiState.getValue()
                        uiStateGetValue = uiState.getValue();
                    }


                    if (uiStateGetValue != null) {
                        // read UiState.isLiveButtonVisible()
                        uiStateIsLiveButtonVisible = uiStateGetValue.isLiveButtonVisible();
                        // read UiState.getLiveButtonBadgeRes()
                        uiStateLiveButtonBadgeRes = uiStateGetValue.getLiveButtonBadgeRes();
                    }
                // Records the branch taken as bit 11 (0x800) or bit 10 (0x400), in the local copy
                // only.
                if((dirtyFlags & 0x81L) != 0) {
                    if(uiStateIsLiveButtonVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read UiState.isLiveButtonVisible() ? View.VISIBLE : View.GONE
                    JavaDataBindingConverterConvertBooleanToVisibility = uiStateIsLiveButtonVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read androidx.databinding.ViewDataBinding.safeUnbox(UiState.getLiveButtonBadgeRes())
                    JavaDataBinding2 = androidx.databinding.ViewDataBinding.safeUnbox(uiStateLiveButtonBadgeRes);
            }

            // 0xe0 means bit 5, 6 or 7. Slot 5 is re-registered with whatever LiveData the current
            // view model returns, even null, so observation follows a replaced model. A value of
            // true gives VISIBLE; false or null gives GONE.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isFloatingSubscribeButtonVisible
                        vmIsFloatingSubscribeButtonVisible = viewModel.isFloatingSubscribeButtonVisible();
                    }
                    updateLiveDataRegistration(5, vmIsFloatingSubscribeButtonVisible);


                    if (vmIsFloatingSubscribeButtonVisible != null) {
                        // read ViewModel.isFloatingSubscribeButtonVisible.getValue()
                        vmIsFloatingSubscribeButtonVisibleGetValue = vmIsFloatingSubscribeButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isFloatingSubscribeButtonVisible.getValue())
                    vmIsFloatingSubscribeButtonVisibleJavaDataBinding = androidx.databinding.ViewDataBinding.safeUnbox(vmIsFloatingSubscribeButtonVisibleGetValue);
                if((dirtyFlags & 0xe0L) != 0) {
                    if(vmIsFloatingSubscribeButtonVisibleJavaDataBinding) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isFloatingSubscribeButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    vmIsFloatingSubscribeButtonVisibleJavaDataBinding3JavaDataBinding = vmIsFloatingSubscribeButtonVisibleJavaDataBinding ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xc2 covers the legacy state in slot 1. If either the holder or its value is null,
            // both booleans stay false: the container becomes GONE and the close button VISIBLE.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.uiStateLegacy
                        vmUiStateLegacy = viewModel.getUiStateLegacy();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, vmUiStateLegacy);


                    if (vmUiStateLegacy != null) {
                        // read ViewModel.uiStateLegacy.getValue()
                        vmUiStateLegacyGetValue = vmUiStateLegacy.getValue();
                    }


                    if (vmUiStateLegacyGetValue != null) {
                        // read ViewModel.uiStateLegacy.getValue().isEventStickerVisible()
                        uiStateLegacyIsEventStickerVisible = vmUiStateLegacyGetValue.isEventStickerVisible();
                        // read ViewModel.uiStateLegacy.getValue().getHideCloseEventStickerButton()
                        uiStateLegacyHideCloseEventStickerButton = vmUiStateLegacyGetValue.getHideCloseEventStickerButton();
                    }
                // Branch records go to the local copy: 0x8000/0x4000 for sticker visibility and
                // 0x20000/0x10000 for close-button hiding. The close button's mapping is inverted,
                // so true gives GONE.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(uiStateLegacyIsEventStickerVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(uiStateLegacyHideCloseEventStickerButton) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read ViewModel.uiStateLegacy.getValue().isEventStickerVisible() ? View.VISIBLE : View.GONE
                    uiStateLegacyIsEventStickerVisibleJavaDataBindingConverterConvertBooleanToVisibilityJavaDataBinding2 = uiStateLegacyIsEventStickerVisible ? android.view.View.VISIBLE : android.view.View.GONE;

                    // read ViewModel.uiStateLegacy.getValue().getHideCloseEventStickerButton() ? View.GONE : View.VISIBLE
                    uiStateLegacyHideCloseEventStickerButtonJavaDataBinding3JavaDataBinding = uiStateLegacyHideCloseEventStickerButton ? android.view.View.GONE : android.view.View.VISIBLE;
            }
            // 0xc4 covers the title in slot 2. The value is passed on as read, so it may be null.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarTitle
                        vmToolbarTitle = viewModel.getToolbarTitle();
                    }
                    updateLiveDataRegistration(2, vmToolbarTitle);


                    if (vmToolbarTitle != null) {
                        // read ViewModel.toolbarTitle.getValue()
                        vmToolbarTitleGetValue = vmToolbarTitle.getValue();
                    }
            }
            // 0xd0 covers padding in slot 4. A null LiveData or value unboxes to 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.toolbarTitlePadding
                        vmToolbarTitlePadding = viewModel.getToolbarTitlePadding();
                    }
                    updateLiveDataRegistration(4, vmToolbarTitlePadding);


                    if (vmToolbarTitlePadding != null) {
                        // read ViewModel.toolbarTitlePadding.getValue()
                        vmToolbarTitlePaddingGetValue = vmToolbarTitlePadding.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.toolbarTitlePadding.getValue())
                    javaDataBinding31 = androidx.databinding.ViewDataBinding.safeUnbox(vmToolbarTitlePaddingGetValue);
            }
            // 0xc8 covers live-cast visibility in slot 3. A null value unboxes to false, giving
            // GONE.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isLiveCastButtonVisible
                        vmIsLiveCastButtonVisible = viewModel.isLiveCastButtonVisible();
                    }
                    updateLiveDataRegistration(3, vmIsLiveCastButtonVisible);


                    if (vmIsLiveCastButtonVisible != null) {
                        // read ViewModel.isLiveCastButtonVisible.getValue()
                        vmIsLiveCastButtonVisibleGetValue = vmIsLiveCastButtonVisible.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLiveCastButtonVisible.getValue())
                    vmIsLiveCastButtonVisibleJavaDataBinding = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLiveCastButtonVisibleGetValue);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(vmIsLiveCastButtonVisibleJavaDataBinding) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isLiveCastButtonVisible.getValue()) ? View.VISIBLE : View.GONE
                    vmIsLiveCastButtonVisibleJavaDataBindingConverterConvertBooleanToVisibility = vmIsLiveCastButtonVisibleJavaDataBinding ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Only bit 7 attaches the listeners. The listener objects never change and the view model
        // is read at click time, so swapping the model needs no re-attach.
        if ((dirtyFlags & 0x80L) != 0) {

            this.eventSticker.setOnClickListener(mCallback1);
            this.eventStickerCloseButton.setOnClickListener(mCallback2);
        }

        // Uses the same mask as the block that computed these values, so they are always fresh
        // when applied.
        if ((dirtyFlags & 0xc2L) != 0) {

            this.eventStickerCloseButton.setVisibility(uiStateLegacyHideCloseEventStickerButtonJavaDataBinding3JavaDataBinding);
            this.mboundView0.setVisibility(uiStateLegacyIsEventStickerVisibleJavaDataBindingConverterConvertBooleanToVisibilityJavaDataBinding2);
        }
        // liveButton receives the badge resource id, or 0 when absent, through
        // BindingAdaptersKt.setImageResourceWithGlide, along with its visibility.
        if ((dirtyFlags & 0x81L) != 0) {

            to.valreza.android.utils.BindingAdaptersKt.setImageResourceWithGlide(this.liveButton, JavaDataBinding2);
            this.liveButton.setVisibility(JavaDataBindingConverterConvertBooleanToVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.liveCastButton.setVisibility(vmIsLiveCastButtonVisibleJavaDataBindingConverterConvertBooleanToVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.subscribeButton.setVisibility(vmIsFloatingSubscribeButtonVisibleJavaDataBinding3JavaDataBinding);
        }
        // The padding, already 0 when absent, is widened to float and passed to both padding calls
        // on toolbarTitle; a value of 24 becomes 24.0f.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.toolbarTitle, (float) javaDataBinding31);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.toolbarTitle, (float) javaDataBinding31);
        }
        // Passes the title string, possibly null, to TextViewBindingAdapter.setText with toolbarTitle.
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setText(this.toolbarTitle, vmToolbarTitleGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor; any other id does nothing
        // and the clicked View is not used. this.viewModel is read once into a local, and a null model
        // drops the click.
        switch(sourceId) {
            case 1: {
                to.valreza.android.ui.feed.PostListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.handleWallEvent();
                }
                break;
            }
            case 2: {
                to.valreza.android.ui.feed.PostListViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.clearWallStickerEvent();
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): viewModel.uiStateLegacy
        flag 2 (0x4L): viewModel.toolbarTitle
        flag 3 (0x8L): viewModel.isLiveCastButtonVisible
        flag 4 (0x10L): viewModel.toolbarTitlePadding
        flag 5 (0x20L): viewModel.isFloatingSubscribeButtonVisible
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiveCastButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLiveCastButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): uiState.isLiveButtonVisible() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): uiState.isLiveButtonVisible() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFloatingSubscribeButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFloatingSubscribeButtonVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): viewModel.uiStateLegacy.getValue().isEventStickerVisible() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): viewModel.uiStateLegacy.getValue().isEventStickerVisible() ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): viewModel.uiStateLegacy.getValue().getHideCloseEventStickerButton() ? View.GONE : View.VISIBLE
        flag 17 (0x20000L): viewModel.uiStateLegacy.getValue().getHideCloseEventStickerButton() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
