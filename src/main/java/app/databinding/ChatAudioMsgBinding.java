/*
 * Keeps the views of an audio chat message in step with four bound values: the message itself, a
 * caption, an upload state and a playback state. Each setter stores its value, sets its own bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the view groups whose bits are set. Bit 0x10, set by invalidateAll, marks
 * every group dirty at once; this is how the constructor forces the first full pass. dirtyFlags is
 * only touched inside synchronized(this) blocks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.tistory.zladnrms.roundablelayout.RoundableLayout;

import to.valreza.android.R;
import to.valreza.android.ui.model.chat.ChatUi;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgCommon;
import to.valreza.android.ui.model.chat.message.audio.ChatUiAudioMsgPlayUiState;
import to.valreza.android.ui.model.chat.message.upload.ChatUiUploadUiState;

public class ChatAudioMsgBinding extends ChatContentAudioBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        includedLayouts = null;
        // Maps view ids to the slot in the bindings array where mapBindings stores each view. The
        // constructor reads the same slots, so the view with R.id.audioLayout, for example, lands
        // in bindings[15] and is passed on as a ConstraintLayout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.audioLayout, 15);
        viewsWithIds.put(R.id.audioLayoutFrame, 16);
        viewsWithIds.put(R.id.thumbnailImage, 17);
        viewsWithIds.put(R.id.controlLayout, 18);
        viewsWithIds.put(R.id.buttonLayout, 19);
        viewsWithIds.put(R.id.purchaseLayoutHeartIcon, 20);
    }
    /**
     * The root view, held here rather than in the superclass and read from slot 0 of the bindings
     * array.
     */
    @NonNull
    public final RoundableLayout rootLayout;

    /**
     * 21 is the bindings array length: one slot for each index from 0 to 20 used by the
     * constructor and viewsWithIds.
     */
    public ChatAudioMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds));
    }
    /**
     * Each cast must match the view type at that slot, or construction fails with
     * ClassCastException. The 0 passed to super is the count of observed fields, which matches
     * onFieldChange never reacting to one.
     */
    public ChatAudioMsgBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[14]
            , (ConstraintLayout) bindings[15]
            , (View) bindings[16]
            , (ProgressBar) bindings[3]
            , (ConstraintLayout) bindings[19]
            , (ConstraintLayout) bindings[18]
            , (AppCompatTextView) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ProgressBar) bindings[6]
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[7]
            , (ConstraintLayout) bindings[2]
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[20]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[12]
            , (ConstraintLayout) bindings[11]
            , (ComposeView) bindings[13]
            , (AppCompatImageView) bindings[17]
            , (ProgressBar) bindings[1]
            );
        // Clears the tags that mapBindings read to locate views. Apart from the root, every view
        // listed here is one that executeBindings writes.
        this.actionButton.setTag(null);
        this.audioWave.setTag(null);
        this.duration.setTag(null);
        this.durationLayout.setTag(null);
        this.loadingButton.setTag(null);
        this.rootLayout = (RoundableLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pauseButton.setTag(null);
        this.playButton.setTag(null);
        this.playerLayout.setTag(null);
        this.purchaseLayout.setTag(null);
        this.purchaseLayoutPriceText.setTag(null);
        this.purchaseTimeLeft.setTag(null);
        this.purchaseTimeLeftLayout.setTag(null);
        this.textComposeView.setTag(null);
        this.uploadingProgressBar.setTag(null);
        // Tags the root with this binding; invalidateAll then schedules the first pass that fills
        // every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs. 0x10 alone satisfies every mask checked in
                // executeBindings (0x11, 0x12, 0x14 and 0x18), so all view groups are rewritten.
                dirtyFlags = 0x10L;
        }
        // requestRebind schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x10 from invalidateAll, means a pass is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a numeric variable id to its setter: 20 to setAudioMsg, 28 to setCaption, 47 to
     * setUploadUiState and 26 to setPlayUiState. Any other id returns false and changes nothing. A
     * value of the wrong type for a known id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (20 == variableId) {
                setAudioMsg((ChatUi.AudioMsg) variable);
            }
            else if (28 == variableId) {
                setCaption((CharSequence) variable);
            }
            else if (47 == variableId) {
                setUploadUiState((ChatUiUploadUiState) variable);
            }
            else if (26 == variableId) {
                setPlayUiState((ChatUiAudioMsgPlayUiState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the value, mark its bit (0x1 here) under the
     * lock, notify listeners of the property id, then request a rebind. Several setter calls made
     * before the pass runs fold into a single pass.
     */
    @Override
    public void setAudioMsg(@Nullable ChatUi.AudioMsg Item) {
        this.mAudioMsg = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested only by the mask 0x12, so a caption change rewrites purchaseTimeLeft and
     * nothing else.
     */
    @Override
    public void setCaption(@Nullable CharSequence PurchaseTimeLeftTextBinding) {
        this.mCaption = PurchaseTimeLeftTextBinding;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x4 feeds the mask 0x14, which controls only the visibility of uploadingProgressBar.
     */
    @Override
    public void setUploadUiState(@Nullable ChatUiUploadUiState UploadUiState) {
        this.mUploadUiState = UploadUiState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Bit 0x8 feeds the mask 0x18, the playback group: wave progress, duration, and the play,
     * pause and loading controls.
     */
    @Override
    public void setPlayUiState(@Nullable ChatUiAudioMsgPlayUiState PlayUiState) {
        this.mPlayUiState = PlayUiState;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields are registered. Changes must come through the
     * setters to trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step. A setter that runs during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound values are read once into locals. Every view update below uses these snapshots,
        // even if a setter replaces a field mid-pass.
        ChatUi.AudioMsg audioMsg = this.mAudioMsg;
        CharSequence caption = this.mCaption;
        ChatUiUploadUiState uploadUiState = this.mUploadUiState;
        ChatUiAudioMsgPlayUiState playUiState = this.mPlayUiState;
        // Each derived value starts at a default: 0 for ints (which equals View.VISIBLE), false
        // for booleans and null for text. It is overwritten only inside a group whose mask
        // matches.
        int androidxDatabindingViewDataBindingSafeUnboxUploadUiStateIsProgressLayoutVisibleViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible1JavaLangObjectNullViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsTextViewVisible1JavaLangObjectNullViewGONEViewVISIBLE = 0;
        boolean audioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible0 = false;
        boolean audioMsgAudioMsgCommonIsPriceLayoutVisible0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPauseButtonVisibleViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsLoadingLayoutVisibleViewGONEViewVISIBLE = 0;
        boolean durationBoolean = false;
        int durationVisibility = 0;
        boolean playUiStateIsLoadingLayoutVisible0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsActionButtonVisibleViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxPlayUiStateToDurationTextTextViewAndroidStringNull = null;
        java.lang.String priceText = null;
        ChatUiAudioMsgCommon audioMsgAudioMsgCommon = null;
        boolean audioMsgAudioMsgCommonIsTextViewVisible0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxPlayUiStateProgressInPercent = 0;
        int androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayButtonVisibleViewGONEViewVISIBLE = 0;
        boolean playUiStateIsPauseButtonVisible0 = false;
        boolean playUiStateIsPlayButtonVisible0 = false;
        boolean uploadUiStateIsProgressLayoutVisible0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPriceLayoutVisibleViewGONEViewVISIBLE = 0;
        boolean playUiStateIsPlayLayoutVisible0 = false;
        int androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayLayoutVisibleViewGONEViewVISIBLE = 0;
        boolean audioMsgAudioMsgCommonIsActionButtonVisible0 = false;

        // Message group: runs when the message was set or on a full invalidate. A null message or
        // a null audioMsgCommon leaves every flag false and priceText null, so all four views
        // below become GONE and the price text is cleared.
        if ((dirtyFlags & 0x11L) != 0) {


            // audioMsgCommon is reached only through a non-null message, and every visibility test
            // in this group reads from it.
            if (audioMsg != null) {
                // read audioMsg.audioMsgCommon
                audioMsgAudioMsgCommon = audioMsg.getAudioMsgCommon();
            }


            if (audioMsgAudioMsgCommon != null) {
                // read audioMsg.audioMsgCommon.isPriceLayoutVisible
                audioMsgAudioMsgCommonIsPriceLayoutVisible0 = audioMsgAudioMsgCommon.isPriceLayoutVisible();
                // read audioMsg.audioMsgCommon.isTextViewVisible
                audioMsgAudioMsgCommonIsTextViewVisible0 = audioMsgAudioMsgCommon.isTextViewVisible();
                // read audioMsg.audioMsgCommon.priceText
                priceText = audioMsgAudioMsgCommon.getPriceText();
                // read audioMsg.audioMsgCommon.isPurchaseTimeLeftLayoutVisible
                audioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible0 = audioMsgAudioMsgCommon.isPurchaseTimeLeftLayoutVisible();
                // read audioMsg.audioMsgCommon.isActionButtonVisible
                audioMsgAudioMsgCommonIsActionButtonVisible0 = audioMsgAudioMsgCommon.isActionButtonVisible();
            }
        // These branches OR in extra bits recording the outcome of each visibility test. The masks
        // used further down test only the low bits 0x1 to 0x10.
        if((dirtyFlags & 0x11L) != 0) {
            if(audioMsgAudioMsgCommonIsPriceLayoutVisible0) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(audioMsgAudioMsgCommonIsTextViewVisible0) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(audioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible0) {
                    dirtyFlags |= 0x400000L;
            }
            else {
                    dirtyFlags |= 0x200000L;
            }
        }
        if((dirtyFlags & 0x11L) != 0) {
            if(audioMsgAudioMsgCommonIsActionButtonVisible0) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }


            // Maps each boolean to a visibility: true gives View.VISIBLE and false gives
            // View.GONE, so hidden views take no layout space.
            androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPriceLayoutVisibleViewGONEViewVISIBLE = ((audioMsgAudioMsgCommonIsPriceLayoutVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsTextViewVisible1JavaLangObjectNullViewGONEViewVISIBLE = ((audioMsgAudioMsgCommonIsTextViewVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible1JavaLangObjectNullViewGONEViewVISIBLE = ((audioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsActionButtonVisibleViewGONEViewVISIBLE = ((audioMsgAudioMsgCommonIsActionButtonVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Upload group: a null uploadUiState keeps the progress flag false, which hides
        // uploadingProgressBar.
        if ((dirtyFlags & 0x14L) != 0) {


            if (uploadUiState != null) {
                // read uploadUiState.isProgressLayoutVisible
                uploadUiStateIsProgressLayoutVisible0 = uploadUiState.isProgressLayoutVisible();
            }
        if((dirtyFlags & 0x14L) != 0) {
            if(uploadUiStateIsProgressLayoutVisible0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }


            androidxDatabindingViewDataBindingSafeUnboxUploadUiStateIsProgressLayoutVisibleViewGONEViewVISIBLE = ((uploadUiStateIsProgressLayoutVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Playback group: with a null playUiState every flag stays false, progress stays 0 and the
        // duration text stays null.
        if ((dirtyFlags & 0x18L) != 0) {


            // toDurationText and getProgressInPercent are read here together with the four
            // visibility flags, all from the same playUiState snapshot.
            if (playUiState != null) {
                // read playUiState.isPauseButtonVisible
                playUiStateIsPauseButtonVisible0 = playUiState.isPauseButtonVisible();
                // read playUiState.isLoadingLayoutVisible
                playUiStateIsLoadingLayoutVisible0 = playUiState.isLoadingLayoutVisible();
                // read playUiState.toDurationText()
                androidxDatabindingViewDataBindingSafeUnboxPlayUiStateToDurationTextTextViewAndroidStringNull = playUiState.toDurationText();
                // read playUiState.progressInPercent
                androidxDatabindingViewDataBindingSafeUnboxPlayUiStateProgressInPercent = playUiState.getProgressInPercent();
                // read playUiState.isPlayButtonVisible
                playUiStateIsPlayButtonVisible0 = playUiState.isPlayButtonVisible();
                // read playUiState.isPlayLayoutVisible
                playUiStateIsPlayLayoutVisible0 = playUiState.isPlayLayoutVisible();
            }
        if((dirtyFlags & 0x18L) != 0) {
            if(playUiStateIsPauseButtonVisible0) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            if(playUiStateIsLoadingLayoutVisible0) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            if(playUiStateIsPlayLayoutVisible0) {
                    dirtyFlags |= 0x1000000L;
            }
            else {
                    dirtyFlags |= 0x800000L;
            }
        }
        if((dirtyFlags & 0x18L) != 0) {
            if(playUiStateIsPlayButtonVisible0) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }




            androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPauseButtonVisibleViewGONEViewVISIBLE = ((playUiStateIsPauseButtonVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsLoadingLayoutVisibleViewGONEViewVISIBLE = ((playUiStateIsLoadingLayoutVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // A null duration text, whether from a null playUiState or from toDurationText itself,
            // sets durationBoolean to false.
            durationBoolean = (androidxDatabindingViewDataBindingSafeUnboxPlayUiStateToDurationTextTextViewAndroidStringNull) != (null);
        if((dirtyFlags & 0x18L) != 0) {
            if(durationBoolean) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }

            androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayButtonVisibleViewGONEViewVISIBLE = ((playUiStateIsPlayButtonVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayLayoutVisibleViewGONEViewVISIBLE = ((playUiStateIsPlayLayoutVisible0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // duration text and its layout are shown only when a duration text exists
            durationVisibility = ((durationBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Writes run only after all values are derived. Each group is guarded by the same mask
        // that computed its values, so groups that did not change keep their current view state.
        if ((dirtyFlags & 0x11L) != 0) {

            this.actionButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsActionButtonVisibleViewGONEViewVISIBLE);
            this.purchaseLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPriceLayoutVisibleViewGONEViewVISIBLE);
            // A null priceText from a missing message is passed through, which clears the price
            // text.
            TextViewBindingAdapter.setText(this.purchaseLayoutPriceText, priceText);
            this.purchaseTimeLeftLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsPurchaseTimeLeftLayoutVisible1JavaLangObjectNullViewGONEViewVISIBLE);
            this.textComposeView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAudioMsgAudioMsgCommonIsTextViewVisible1JavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Worked example: a playUiState reporting 45 percent moves audioWave to 45. If
            // toDurationText returns null, duration and durationLayout both turn GONE together,
            // because they share durationVisibility.
            this.audioWave.setProgress(androidxDatabindingViewDataBindingSafeUnboxPlayUiStateProgressInPercent);
            TextViewBindingAdapter.setText(this.duration, androidxDatabindingViewDataBindingSafeUnboxPlayUiStateToDurationTextTextViewAndroidStringNull);
            this.duration.setVisibility(durationVisibility);
            this.durationLayout.setVisibility(durationVisibility);
            this.loadingButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsLoadingLayoutVisibleViewGONEViewVISIBLE);
            this.pauseButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPauseButtonVisibleViewGONEViewVISIBLE);
            this.playButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayButtonVisibleViewGONEViewVISIBLE);
            this.playerLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxPlayUiStateIsPlayLayoutVisibleViewGONEViewVISIBLE);
        }
        // The caption is applied unchanged to purchaseTimeLeft. It is not derived from the
        // message, so this text and the visibility of purchaseTimeLeftLayout are set
        // independently.
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.purchaseTimeLeft, caption);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.uploadingProgressBar.setVisibility(androidxDatabindingViewDataBindingSafeUnboxUploadUiStateIsProgressLayoutVisibleViewGONEViewVISIBLE);
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this with 0x10
     * before any pass runs.
     */
    public  long dirtyFlags = 0xffffffffffffffffL;
}
