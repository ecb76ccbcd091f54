/*
 * Binds a live-stream screen layout to a LiveAgoraViewModel. Nine view-model observables, some
 * StateFlow and some LiveData, are registered under local field ids 0 to 8, and each change sets
 * one bit in mDirtyFlags through onFieldChange. setViewModel sets bit 0x200 and invalidateAll sets
 * bit 0x400, and every refresh mask in executeBindings contains both, so either one rebinds every
 * view. executeBindings takes and clears the flags under the lock, re-reads only the observables
 * whose bits are set, turns booleans into VISIBLE or GONE and writes them to the views. Chat text
 * goes both ways: the input field is filled from getChatInputText, and messageTextWatcher writes
 * edits back into that flow.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import to.valreza.android.model.LiveStreamBackgroundImageUiState;
import to.valreza.android.model.LiveStreamCameraOffUiState;
import to.valreza.android.model.LiveStreamUiState;
import to.valreza.android.ui.live.LiveAgoraViewModel;

public class LiveStreamBinding extends ActivityLiveAgoraBinding {

    /**
     * Null because mapBindings gets no included layouts for this screen.
     */
    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view found only by id a fixed slot from 11 to 23 in the 24-entry array built by
     * mapBindings; the constructor casts those slots by index, so a slot number here must match
     * the cast there, e.g. backgroundImageView in slot 14 is passed on as an AppCompatImageView.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(to.valreza.android.R.id.stateLayoutContainer, 11);
        sViewsWithIds.put(to.valreza.android.R.id.remoteVideoViewContainer, 12);
        sViewsWithIds.put(to.valreza.android.R.id.blurredRemoteVideoView, 13);
        sViewsWithIds.put(to.valreza.android.R.id.backgroundImageView, 14);
        sViewsWithIds.put(to.valreza.android.R.id.cameraOffProfileImage, 15);
        sViewsWithIds.put(to.valreza.android.R.id.cameraOffLayoutDescription, 16);
        sViewsWithIds.put(to.valreza.android.R.id.inputLayout, 17);
        sViewsWithIds.put(to.valreza.android.R.id.sendMessageButton, 18);
        sViewsWithIds.put(to.valreza.android.R.id.closedLayoutCloseButton, 19);
        sViewsWithIds.put(to.valreza.android.R.id.errorLayoutCloseButton, 20);
        sViewsWithIds.put(to.valreza.android.R.id.keyboardBackground, 21);
        sViewsWithIds.put(to.valreza.android.R.id.composeView_modal, 22);
        sViewsWithIds.put(to.valreza.android.R.id.toastComposeView, 23);
    }

    /**
     * These four views are declared here rather than inherited and are taken from slots 0, 1, 10
     * and 2 of the bindings array; executeBindings drives their visibility or text.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout liveStreamRootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout blurredRemoteLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView cameraOffDescriptionText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout inputContainerLayout;

    /**
     * Pending-refresh bits: 0x1 to 0x100 for the nine observables (local field ids 0 to 8), 0x200
     * for a new view model and 0x400 for a full invalidation. It starts at -1 until the
     * constructor's invalidateAll replaces it with 0x400, and every read or write goes through
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public LiveStreamBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 24-entry view array, its size covering slots 0 to 23, and passes it to the
        // three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public LiveStreamBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed to the superclass is the number of observable local fields, matching ids 0
        // to 8 in onFieldChange; every view is cast from its fixed slot of the bindings array.
        super(bindingComponent, root, 9, (androidx.appcompat.widget.AppCompatImageView) bindings[14], (to.valreza.android.utils.blurview.BlurView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (androidx.appcompat.widget.AppCompatTextView) bindings[16], (androidx.appcompat.widget.AppCompatImageView) bindings[15], (androidx.appcompat.widget.AppCompatEditText) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[8], (com.google.android.material.button.MaterialButton) bindings[19], (androidx.compose.ui.platform.ComposeView) bindings[22], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (com.google.android.material.button.MaterialButton) bindings[20], (androidx.constraintlayout.widget.ConstraintLayout) bindings[17], (android.widget.FrameLayout) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (androidx.compose.ui.platform.ComposeView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (android.widget.FrameLayout) bindings[12], (com.google.android.material.button.MaterialButton) bindings[18], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (androidx.compose.ui.platform.ComposeView) bindings[23]);

        // Clears the tags that located these views in the layout.
        this.cameraOffLayout.setTag(null);
        this.chatInputField.setTag(null);
        this.closedLayout.setTag(null);
        this.errorLayout.setTag(null);
        this.keyboardEnabledView.setTag(null);
        this.liveStreamViewerScreen.setTag(null);
        this.loadingLayout.setTag(null);

        this.liveStreamRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.liveStreamRootLayout.setTag(null);
        this.blurredRemoteLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.blurredRemoteLayout.setTag(null);
        this.cameraOffDescriptionText = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.cameraOffDescriptionText.setTag(null);
        this.inputContainerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.inputContainerLayout.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);

        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing: 0x400 alone is enough because every mask in
            // executeBindings contains it, and it is also the only bit that installs
            // messageTextWatcher.
            mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Two-way binding: pushes the edited chat text back into the view model.
    public InverseBindingListener messageTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when the user edits chatInputField. It reads the field's current text and
            // stores it in the view model's chat flow only if both the view model and that flow
            // exist, so edits made without a view model are dropped. That flow is also observed
            // under local field 6, so a changed value comes back as bit 0x40 and executeBindings
            // passes it to TextViewBindingAdapter.setText again.
            String messageInputBinding = TextViewBindingAdapter.getTextString(chatInputField);
            LiveAgoraViewModel viewModel = LiveStreamBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableStateFlow<String> messageInput = viewModel.getChatInputText();
                boolean messageInputNotNull = messageInput != null;
                if (messageInputNotNull) {
                    messageInput.setValue(messageInputBinding);
                }
            }
        }
    };

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted, the same id setViewModel passes to
        // notifyPropertyChanged; any other id returns false and changes nothing, and a value of
        // another type under id 50 fails the cast.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.live.LiveAgoraViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable to.valreza.android.ui.live.LiveAgoraViewModel ViewModel) {
        // Stores the view model in the inherited field and sets bit 0x200. The new observables are
        // not registered here but on the next executeBindings, where each branch calls its getter
        // again and re-registers, replacing the old model's flows. With a null view model every
        // registration becomes null, every layout goes GONE and both texts are set to null.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches on the local field id the observable was registered under in executeBindings,
        // so these ids must match the registration calls there, e.g. id 5 is the flow from
        // getIsOwnerControlsVisible. Returning true tells the base class to schedule a rebind; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onBlurredVisibilityChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1:
                return onClosedLayoutVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2:
                return onUiStateChanged((kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.LiveStreamUiState>) object, fieldId);
            case 3:
                return onErrorLayoutDescriptionChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4:
                return onKeyboardEnabledChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 5:
                return onLoadingVisibleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 6:
                return onMessageInputChanged((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 7:
                return onErrorLayoutVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8:
                return onPlayingVisibleChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onBlurredVisibilityChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsBlurredRemoteVideoImageViewVisible, int fieldId) {
        // Each handler sets only its own bit (here 0x1 for id 0) and only when fieldId is 0; any
        // other fieldId returns false and no rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onClosedLayoutVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsClosedLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 refreshes both the camera-off layout and the input container, because both are
     * derived from the same ui-state value.
     */
    public final boolean onUiStateChanged(kotlinx.coroutines.flow.StateFlow<to.valreza.android.model.LiveStreamUiState> VmUiStateFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onErrorLayoutDescriptionChanged(androidx.lifecycle.LiveData<java.lang.String> VmErrorLayoutDescBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onKeyboardEnabledChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsKeyboardEnabledLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 5 holds the flow from getIsOwnerControlsVisible, and its value sets loadingLayout's
     * visibility.
     */
    public final boolean onLoadingVisibleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsLoadingLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local id 6 is the same MutableStateFlow that messageTextWatcher writes to.
     */
    public final boolean onMessageInputChanged(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> VmMessageInputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    public final boolean onErrorLayoutVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsErrorLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    public final boolean onPlayingVisibleChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmIsPlayingLayoutVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes that arrive while the views are
        // being written set fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the view model once so every branch of this pass uses the same instance.
        LiveAgoraViewModel viewModel = this.viewModel;
        // Defaults stand when there is no view model or a flow value is null: booleans stay false,
        // which maps to GONE, and strings stay null.
        LiveData<String> VmErrorLayoutDesc = null;
        LiveData<Boolean> VmIsErrorLayoutVisible = null;
        LiveData<Boolean> VmIsClosedLayoutVisible = null;
        StateFlow<Boolean> VmIsPlayingLayoutVisible = null;
        StateFlow<Boolean> VmIsLoadingLayoutVisible = null;
        StateFlow<Boolean> VmIsKeyboardEnabledLayoutVisible = null;
        MutableStateFlow<String> VmMessageInputBinding = null;
        StateFlow<LiveStreamUiState> VmUiState = null;
        LiveStreamUiState vmUiStateValue = null;
        LiveStreamBackgroundImageUiState vmUiStateBackgroundImageUiState = null;
        LiveStreamCameraOffUiState vmUiStateCameraOffUiState = null;
        StateFlow<Boolean> VmIsBlurredRemoteVideoImageViewVisible = null;
        boolean isBlurredRemoteVideoImageViewVisible = false;
        boolean isClosedLayoutVisible = false;
        boolean isKeyboardEnabledLayoutVisible = false;
        boolean isLoadingLayoutVisible = false;
        boolean isErrorLayoutVisible = false;
        boolean isPlayingLayoutVisible = false;
        boolean backgroundImageUiStateNotNull = false;
        boolean cameraOffUiStateNotNull = false;
        int blurredRemoteLayoutVisibility = 0;
        int closedLayoutVisibility = 0;
        int inputContainerLayoutVisibility = 0;
        int cameraOffLayoutVisibility = 0;
        String vmErrorLayoutDesc = null;
        int keyboardEnabledViewVisibility = 0;
        int loadingLayoutVisibility = 0;
        String vmMessageInput = null;
        int errorLayoutVisibility = 0;
        int liveStreamViewerScreenVisibility = 0;

        // 0x7ff covers every bit a handler or setter can set. Worked example: a lone emission from
        // the blurred-visibility flow gives dirtyFlags 0x1, so only the 0x601 branch runs and only
        // blurredRemoteLayout is updated; after setViewModel (0x200) every branch runs because
        // each mask contains 0x600.
        if ((dirtyFlags & 0x7ffL) != 0) {

            if ((dirtyFlags & 0x601L) != 0) {

                if (viewModel != null) {
                    VmIsBlurredRemoteVideoImageViewVisible = viewModel.isBlurredRemoteVideoImageViewVisible();
                }
                // Re-registers local field 0 on the current flow; passing null when there is no
                // view model drops the previous registration.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, VmIsBlurredRemoteVideoImageViewVisible);

                if (VmIsBlurredRemoteVideoImageViewVisible != null) {
                    // safeUnbox turns a null Boolean into false, so an unset value hides the
                    // layout.
                    isBlurredRemoteVideoImageViewVisible = ViewDataBinding.safeUnbox(VmIsBlurredRemoteVideoImageViewVisible.getValue());
                }
                if ((dirtyFlags & 0x601L) != 0) {
                    if (isBlurredRemoteVideoImageViewVisible) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                blurredRemoteLayoutVisibility = isBlurredRemoteVideoImageViewVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x602L) != 0) {

                if (viewModel != null) {
                    VmIsClosedLayoutVisible = viewModel.isClosedLayoutVisible();
                }
                // LiveData observables use updateLiveDataRegistration and StateFlows use the
                // ViewDataBindingKtx variant; both route changes back through onFieldChange with
                // the given id.
                updateLiveDataRegistration(1, VmIsClosedLayoutVisible);

                if (VmIsClosedLayoutVisible != null) {
                    isClosedLayoutVisible = ViewDataBinding.safeUnbox(VmIsClosedLayoutVisible.getValue());
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (isClosedLayoutVisible) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                closedLayoutVisibility = isClosedLayoutVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x604L) != 0) {

                if (viewModel != null) {
                    VmUiState = viewModel.getStreamUiState();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, VmUiState);

                if (VmUiState != null) {
                    vmUiStateValue = VmUiState.getValue();
                }

                // A null ui-state value leaves both sub-states null, which hides the camera-off
                // layout and the input container together.
                if (vmUiStateValue != null) {
                    vmUiStateBackgroundImageUiState = vmUiStateValue.getBackgroundImageUiState();
                    vmUiStateCameraOffUiState = vmUiStateValue.getCameraOffUiState();
                }

                backgroundImageUiStateNotNull = vmUiStateBackgroundImageUiState != null;
                cameraOffUiStateNotNull = vmUiStateCameraOffUiState != null;
                if ((dirtyFlags & 0x604L) != 0) {
                    if (backgroundImageUiStateNotNull) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x604L) != 0) {
                    if (cameraOffUiStateNotNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }

                // The input container shows whenever a background-image sub-state exists, and the
                // camera-off layout whenever a camera-off sub-state exists; the two checks are
                // independent, so both can be visible at once.
                inputContainerLayoutVisibility = backgroundImageUiStateNotNull ? View.VISIBLE : View.GONE;
                cameraOffLayoutVisibility = cameraOffUiStateNotNull ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x608L) != 0) {

                if (viewModel != null) {
                    VmErrorLayoutDesc = viewModel.getErrorLayoutDescBinding();
                }
                // The error description is observed as LiveData under local field 3, and its
                // value, possibly null, is later written to cameraOffDescriptionText.
                updateLiveDataRegistration(3, VmErrorLayoutDesc);

                if (VmErrorLayoutDesc != null) {
                    vmErrorLayoutDesc = VmErrorLayoutDesc.getValue();
                }
            }

            if ((dirtyFlags & 0x610L) != 0) {

                if (viewModel != null) {
                    VmIsKeyboardEnabledLayoutVisible = viewModel.isKeyboardEnabledLayoutVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, VmIsKeyboardEnabledLayoutVisible);

                if (VmIsKeyboardEnabledLayoutVisible != null) {
                    isKeyboardEnabledLayoutVisible = ViewDataBinding.safeUnbox(VmIsKeyboardEnabledLayoutVisible.getValue());
                }
                if ((dirtyFlags & 0x610L) != 0) {
                    if (isKeyboardEnabledLayoutVisible) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }

                keyboardEnabledViewVisibility = isKeyboardEnabledLayoutVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x620L) != 0) {

                if (viewModel != null) {
                    // getIsOwnerControlsVisible feeds the loading layout.
                    VmIsLoadingLayoutVisible = viewModel.isOwnerControlsVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, VmIsLoadingLayoutVisible);

                if (VmIsLoadingLayoutVisible != null) {
                    isLoadingLayoutVisible = ViewDataBinding.safeUnbox(VmIsLoadingLayoutVisible.getValue());
                }
                if ((dirtyFlags & 0x620L) != 0) {
                    if (isLoadingLayoutVisible) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }

                loadingLayoutVisibility = isLoadingLayoutVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x640L) != 0) {

                if (viewModel != null) {
                    VmMessageInputBinding = viewModel.getChatInputText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, VmMessageInputBinding);

                if (VmMessageInputBinding != null) {
                    vmMessageInput = VmMessageInputBinding.getValue();
                }
            }

            if ((dirtyFlags & 0x680L) != 0) {

                if (viewModel != null) {
                    VmIsErrorLayoutVisible = viewModel.isErrorLayoutVisible();
                }
                updateLiveDataRegistration(7, VmIsErrorLayoutVisible);

                if (VmIsErrorLayoutVisible != null) {
                    isErrorLayoutVisible = ViewDataBinding.safeUnbox(VmIsErrorLayoutVisible.getValue());
                }
                if ((dirtyFlags & 0x680L) != 0) {
                    if (isErrorLayoutVisible) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }

                errorLayoutVisibility = isErrorLayoutVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x700L) != 0) {

                if (viewModel != null) {
                    // getIsViewerControlsVisible feeds liveStreamViewerScreen's visibility.
                    VmIsPlayingLayoutVisible = viewModel.isViewerControlsVisible();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, VmIsPlayingLayoutVisible);

                if (VmIsPlayingLayoutVisible != null) {
                    isPlayingLayoutVisible = ViewDataBinding.safeUnbox(VmIsPlayingLayoutVisible.getValue());
                }
                if ((dirtyFlags & 0x700L) != 0) {
                    if (isPlayingLayoutVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }

                liveStreamViewerScreenVisibility = isPlayingLayoutVisible ? View.VISIBLE : View.GONE;
            }
        }

        // View writes come after all reads, and each is guarded by the same mask that computed its
        // value, so a view is only touched when its source bit, a new view model or a full
        // invalidation is pending.
        if ((dirtyFlags & 0x604L) != 0) {
            this.cameraOffLayout.setVisibility(cameraOffLayoutVisibility);
            this.inputContainerLayout.setVisibility(inputContainerLayoutVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.chatInputField, vmMessageInput);
        }
        // Only a full invalidation (0x400) installs the watcher, so it is attached on
        // invalidateAll and not again when the view model changes; the watcher looks up the
        // current view model on every edit.
        if ((dirtyFlags & 0x400L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.chatInputField, null, null, null, messageTextWatcher);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.closedLayout.setVisibility(closedLayoutVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.keyboardEnabledView.setVisibility(keyboardEnabledViewVisibility);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            this.liveStreamViewerScreen.setVisibility(liveStreamViewerScreenVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.loadingLayout.setVisibility(loadingLayoutVisibility);
        }
        // Worked example: setting a view model whose blurred flow holds true gives dirtyFlags
        // 0x200, the 0x601 branch computes VISIBLE, and this write shows blurredRemoteLayout.
        if ((dirtyFlags & 0x601L) != 0) {
            this.blurredRemoteLayout.setVisibility(blurredRemoteLayoutVisibility);
        }
        // This text comes from the error-description LiveData (bit 0x8), not from the ui-state
        // flow.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.cameraOffDescriptionText, vmErrorLayoutDesc);
        }
    }
}
