/*
 * Maps a UICallState onto a call item's card, icons, three texts and three containers whose
 * visibility depends on the state. setCallState stores the state, sets bit 0x1 and requests a
 * rebind, while invalidateAll replaces the flags with 0x2. executeBindings takes and clears the
 * flags under the lock, derives booleans from the state's callingState and closedReason, and
 * pushes the results into the views. Bits 0x4 to 0x20 are only set on the local copy during
 * executeBindings to record which branch was taken.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.annotation.Nullable;
import to.valreza.android.R;
import to.valreza.android.ui.chatroom.item.CallUiStateKtKt;
import gun0912.tedimagepicker.binding.DataBindingconversionKt;

public class CallStateItemBinding extends VideoCallBinding  {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only iv_gold is located by id, in slot 8; the other slots come from binding tags, and
        // mapBindings fills 9 slots, 0 through 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_gold, 8);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;

    public CallStateItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CallStateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super arguments in order are slot 0 card, 8 gold icon, 1 leading icon, 7 gold text,
        // 5 subtitle and 2 title. A local field count of 0 matches onFieldChange never reacting.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers so they don't remain as view
        // tags.
        this.cardItem.setTag(null);
        this.leadingIcon.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[3];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[4];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[6];
        this.mboundView7.setTag(null);
        this.goldText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Runs last so the first executeBindings is a full pass, which is the only kind that sets
        // the title font weight.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so a pending 0x1 bit is dropped. This loses nothing, because
                // the 0x3 mask used in executeBindings also matches 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 44 is the callState variable id; any other id returns false so the caller knows this
        // layout lacks that variable.
        if (44 == variableId) {
            setCallState((to.valreza.android.ui.model.videoCalling.UICallState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCallState(@Nullable to.valreza.android.ui.model.videoCalling.UICallState uiCallingState) {
        // The field is written before the flag is set so the next executeBindings reads the new
        // value.
        this.mCallState = uiCallingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 44 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(44);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a setCallState that arrives
        // during the pass sets a fresh bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String callStateTitle = null;
        java.lang.String callStateSubTitle = null;
        boolean callStateIsCalling = false;
        boolean callStateIsCallingOrFinished = false;
        android.graphics.drawable.Drawable callStateLeadingIcon = null;
        to.valreza.android.ui.model.videoCalling.UICallState callState = this.mCallState;
        java.lang.String callStateGold = null;
        to.valreza.android.ui.model.videoCalling.CallingState callStateCallingState = null;
        boolean callStateClosedReasonIsFinished = false;
        boolean callStateIsCeleb = false;
        boolean callStateFinishedAndCeleb = false;
        to.valreza.android.ui.model.videoCalling.ClosedReason callStateClosedReason = null;

        // 0x3 means either the state changed or a full rebind is pending.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state every string, icon and enum stays null, so both comparisons
                // are false. The card is then not clickable, all three containers are hidden and
                // the texts are set to null.
                if (callState != null) {
                    // read callState.title
                    callStateTitle = callState.getTitle();
                    // read callState.subTitle
                    callStateSubTitle = callState.getSubTitle();
                    // read callState.callingState
                    callStateCallingState = callState.getCallingState();
                    // read callState.closedReason
                    callStateClosedReason = callState.getClosedReason();
                    // read callState.leadingIcon
                    callStateLeadingIcon = callState.getLeadingIcon();
                    // read callState.gold
                    callStateGold = callState.getGold();
                }


                // read callState.callingState == CallingState.CALLING
                callStateIsCalling = (callStateCallingState) == (to.valreza.android.ui.model.videoCalling.CallingState.CALLING);
                // read callState.closedReason == ClosedReason.FINISHED
                callStateClosedReasonIsFinished = (callStateClosedReason) == (to.valreza.android.ui.model.videoCalling.ClosedReason.FINISHED);
            // 0x8 or 0x4 records the calling branch and 0x20 or 0x10 the finished branch; only
            // 0x20 is read later, to decide whether isCeleb is needed.
            if((dirtyFlags & 0x3L) != 0) {
                if(callStateIsCalling) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(callStateClosedReasonIsFinished) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }




                // read (callState.callingState == CallingState.CALLING) ? true : (callState.closedReason == ClosedReason.FINISHED)
                callStateIsCallingOrFinished = (callStateIsCalling) ? (true) : (callStateClosedReasonIsFinished);
        }
        // isCeleb is read only when the closed reason is FINISHED, the only case in which it is
        // used.
        if ((dirtyFlags & 0x20L) != 0) {
                if (callState != null) {
                    // read callState.isCeleb
                    callStateIsCeleb = callState.isCeleb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // read (callState.closedReason == ClosedReason.FINISHED) ? callState.isCeleb : false
                callStateFinishedAndCeleb = (callStateClosedReasonIsFinished) ? (callStateIsCeleb) : (false);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The card accepts clicks only while callingState is CALLING.
            this.cardItem.setClickable(callStateIsCalling);
            ImageViewBindingAdapter.setImageDrawable(this.leadingIcon, callStateLeadingIcon);
            // mboundView4 shows while calling or finished, and mboundView6 only while calling.
            this.mboundView4.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(callStateIsCallingOrFinished));
            this.mboundView6.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(callStateIsCalling));
            this.mboundView7.setVisibility(DataBindingconversionKt.convertBooleanToVisibility(callStateFinishedAndCeleb));
            TextViewBindingAdapter.setText(this.goldText, callStateGold);
            TextViewBindingAdapter.setText(this.subtitleText, callStateSubTitle);
            TextViewBindingAdapter.setText(this.titleText, callStateTitle);
        }
        // Only invalidateAll sets 0x2, so the weight of 600 is applied on full passes and not on
        // each state change.
        if ((dirtyFlags & 0x2L) != 0) {

            CallUiStateKtKt.setTextFontWeight(this.titleText, 600);
        }
    }
    // bit 0x1: callState changed, bit 0x2: full rebind pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
