/*
 * Binds a group chat room list screen to a ui-state holder and an intent listener. Five count
 * texts, the expiring-subscriber badge and the expiring-subscriber row's visibility follow the ui
 * state, and five row layouts turn clicks into notice channel targets. Setters store a variable,
 * raise a bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose bits were set. The ui state is observed in local field
 * slot 0, so its emissions come back through onFieldChange and onChangeUiState, which raise the
 * same bit as setUiState.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import to.valreza.android.R;

/**
 * Implements the click-handler interface so that this binding itself can be handed to the five
 * ClickListener instances built in the constructor.
 */
public class GroupChatRoomListBinding extends FragmentChatGroupListBinding implements callback.ClickListener.ClickHandler {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to fixed slots 12 to 27 of the bindings
     * array. Slots 0 to 11 are filled by mapBindings for the views the constructor binds.
     */
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 12);
        sViewsWithIds.put(R.id.allFansButtonTitle, 13);
        sViewsWithIds.put(R.id.allFansButtonArrow, 14);
        sViewsWithIds.put(R.id.allFansButtonDesc, 15);
        sViewsWithIds.put(R.id.freeButtonTitle, 16);
        sViewsWithIds.put(R.id.freeButtonArrow, 17);
        sViewsWithIds.put(R.id.freeButtonDesc, 18);
        sViewsWithIds.put(R.id.subsButtonTitle, 19);
        sViewsWithIds.put(R.id.subsButtonArrow, 20);
        sViewsWithIds.put(R.id.subsButtonDesc, 21);
        sViewsWithIds.put(R.id.subsExpireButtonTitle, 22);
        sViewsWithIds.put(R.id.subsExpireButtonArrow, 23);
        sViewsWithIds.put(R.id.subsExpireButtonDesc, 24);
        sViewsWithIds.put(R.id.vipButtonTitle, 25);
        sViewsWithIds.put(R.id.vipButtonArrow, 26);
        sViewsWithIds.put(R.id.vipButtonDesc, 27);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback1;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback5;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback2;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback3;
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener mCallback4;

    public GroupChatRoomListBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 28 slots, one more than the highest index 27 used by the table,
        // then passes the filled array to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public GroupChatRoomListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, and only the ui state, in slot 0, uses
        // it. Each cast must keep an index on the view type of its parameter position. For
        // example, slot 12, which the table gives to the toolbar id, is passed as the Toolbar.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[22]
            , (androidx.appcompat.widget.Toolbar) bindings[12]
            , (android.widget.ImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[25]
            );
        // Clears the tags mapBindings used to find these views, so the views carry no binding tag
        // once they are mapped.
        this.allFansButtonCount.setTag(null);
        this.allFansButtonLayout.setTag(null);
        this.freeButtonCount.setTag(null);
        this.freeButtonLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subsButtonCount.setTag(null);
        this.subsButtonLayout.setTag(null);
        this.subsExpireButtonBadge.setTag(null);
        this.subsExpireButtonCount.setTag(null);
        this.subsExpireButtonLayout.setTag(null);
        this.vipButtonCount.setTag(null);
        this.vipButtonLayout.setTag(null);
        // Links the root view to this binding so the library can look the binding up from the
        // root.
        setRootTag(root);
        // listeners
        mCallback4 = new callback.ClickListener(this, 4);
        // Each listener is built with the number that _internalCallbackOnClick switches on. The
        // listeners must exist before invalidateAll so that the first pass can attach them.
        mCallback2 = new callback.ClickListener(this, 2);
        mCallback3 = new callback.ClickListener(this, 3);
        mCallback5 = new callback.ClickListener(this, 5);
        mCallback1 = new callback.ClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4 and requests the first
        // rebind. That first pass runs both the ui-state block and the listener block once.
        invalidateAll();
    }

    /**
     * Maps the clicked row's number to a NoticeChannelTarget: 1 ALL, 2 FREE, 3 SUBSCRIBER, 4
     * SUBSCRIBER_WILL_BE_EXPIRED and 5 VIP. A number outside 1 to 5 matches no case and does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads this.intentListener once at click time, so a listener set after binding takes effect
        // without a rebind. While the listener is null, every click is a no-op.
        to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListIntentListener intentListener = this.intentListener;
        // intentListener != null
        boolean intentListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // intentListener.onGroupChatRoomClick(NoticeChannelTarget.ALL)
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onGroupChatRoomClick(to.valreza.android.model.NoticeChannelTarget.ALL);
                }
                break;
            }
            case 2: {
                // intentListener.onGroupChatRoomClick(NoticeChannelTarget.FREE)
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onGroupChatRoomClick(to.valreza.android.model.NoticeChannelTarget.FREE);
                }
                break;
            }
            case 3: {
                // intentListener.onGroupChatRoomClick(NoticeChannelTarget.SUBSCRIBER)
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onGroupChatRoomClick(to.valreza.android.model.NoticeChannelTarget.SUBSCRIBER);
                }
                break;
            }
            case 4: {
                // intentListener.onGroupChatRoomClick(NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED)
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onGroupChatRoomClick(to.valreza.android.model.NoticeChannelTarget.SUBSCRIBER_WILL_BE_EXPIRED);
                }
                break;
            }
            case 5: {
                // intentListener.onGroupChatRoomClick(NoticeChannelTarget.VIP)
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                if (intentListenerJavaLangObjectNull) {


                    intentListener.onGroupChatRoomClick(to.valreza.android.model.NoticeChannelTarget.VIP);
                }
                break;
            }
        }
    }

    /**
     * Mask 0x5 (ui state changed, or full invalidation) refreshes the texts and visibilities, and
     * bit 0x4, raised only by invalidateAll, attaches the listeners. Example: an emission leaves
     * 0x1, where 0x1 & 0x5 is nonzero and 0x1 & 0x4 is zero, so only the views update. Bit 0x2
     * from setIntentListener opens neither block.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits under the lock, so a setter that runs during this pass raises
        // fresh bits for another pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String allFansButtonCountUiStateAllFansCountText = null;
        boolean subsExpireButtonBadgeUiStateSubscriberWillBeExpiredGroupNewBadgeVisible = false;
        boolean subsExpireButtonLayoutUiStateSubscriberWillBeExpiredGroupChatRoomVisible = false;
        java.lang.String subsExpireButtonCountUiStateSubsExpireCountText = null;
        java.lang.String vipButtonCountUiStateVipCountText = null;
        java.lang.String freeButtonCountUiStateFreeFansCountText = null;
        java.lang.String subsButtonCountUiStateSubsCountText = null;
        kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState> uiState = this.uiState;
        java.lang.String uiStateAllFansCountText = null;
        to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState uiStateValue = null;
        java.lang.String uiStateFreeFansCountText = null;
        java.lang.String uiStateSubsCountText = null;
        boolean uiStateSubscriberWillBeExpiredGroupChatRoomVisible = false;
        java.lang.String uiStateVipCountText = null;

        java.lang.String uiStateSubsExpireCountText = null;
        boolean uiStateSubscriberWillBeExpiredGroupNewBadgeVisible = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null holder or a null value leaves every text null and both booleans false,
                // and those defaults are still pushed to the views below.
                if (uiState != null) {
                    // read uiState.getValue()
                    uiStateValue = uiState.getValue();
                }


                if (uiStateValue != null) {
                    // read uiState.getValue().getAllFansCountText()
                    uiStateAllFansCountText = uiStateValue.getAllFansCountText();
                    // read uiState.getValue().getFreeFansCountText()
                    uiStateFreeFansCountText = uiStateValue.getFreeFansCountText();
                    // read uiState.getValue().getSubsCountText()
                    uiStateSubsCountText = uiStateValue.getSubsCountText();
                    // read uiState.getValue().getVipCountText()
                    uiStateVipCountText = uiStateValue.getVipCountText();
                    // read uiState.getValue().getSubsExpireCountText()
                    uiStateSubsExpireCountText = uiStateValue.getSubsExpireCountText();
                    // read uiState.getValue().isSubscriberWillBeExpiredGroupNewBadgeVisible()
                    uiStateSubscriberWillBeExpiredGroupNewBadgeVisible = uiStateValue.isSubscriberWillBeExpiredGroupNewBadgeVisible();
                    // read uiState.getValue().isSubscriberWillBeExpiredGroupChatRoomVisible()
                    uiStateSubscriberWillBeExpiredGroupChatRoomVisible = uiStateValue.isSubscriberWillBeExpiredGroupChatRoomVisible();
                }
            allFansButtonCountUiStateAllFansCountText = uiStateAllFansCountText;
            freeButtonCountUiStateFreeFansCountText = uiStateFreeFansCountText;
            subsButtonCountUiStateSubsCountText = uiStateSubsCountText;
            subsExpireButtonBadgeUiStateSubscriberWillBeExpiredGroupNewBadgeVisible = uiStateSubscriberWillBeExpiredGroupNewBadgeVisible;
            subsExpireButtonCountUiStateSubsExpireCountText = uiStateSubsExpireCountText;
            subsExpireButtonLayoutUiStateSubscriberWillBeExpiredGroupChatRoomVisible = uiStateSubscriberWillBeExpiredGroupChatRoomVisible;
            vipButtonCountUiStateVipCountText = uiStateVipCountText;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.allFansButtonCount, allFansButtonCountUiStateAllFansCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.freeButtonCount, freeButtonCountUiStateFreeFansCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subsButtonCount, subsButtonCountUiStateSubsCountText);
            // The badge and the whole expiring-subscriber row are driven by two separate booleans
            // from the state, so the badge can change without the row changing.
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.subsExpireButtonBadge, subsExpireButtonBadgeUiStateSubscriberWillBeExpiredGroupNewBadgeVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subsExpireButtonCount, subsExpireButtonCountUiStateSubsExpireCountText);
            to.valreza.android.utils.BindingAdaptersKt.setVisibleFlag(this.subsExpireButtonLayout, subsExpireButtonLayoutUiStateSubscriberWillBeExpiredGroupChatRoomVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.vipButtonCount, vipButtonCountUiStateVipCountText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are attached only on full invalidation because the mCallback fields are
            // final and never change afterwards.
            this.allFansButtonLayout.setOnClickListener(mCallback1);
            this.freeButtonLayout.setOnClickListener(mCallback2);
            this.subsButtonLayout.setOnClickListener(mCallback3);
            this.subsExpireButtonLayout.setOnClickListener(mCallback4);
            this.vipButtonLayout.setOnClickListener(mCallback5);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): uiState
        flag 1 (0x2L): intentListener
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x4 alone already opens every block in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including 0x2. Setting an intent listener therefore reports
        // pending work even though executeBindings binds nothing for it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 45 to setUiState and id 13 to setIntentListener, the same ids those setters
        // pass to notifyPropertyChanged. Any other id returns false, telling the caller this
        // layout has no such variable. A value of the wrong type throws ClassCastException at the
        // cast.
        if (45 == variableId) {
            setUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState>) variable);
        }
        else if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListIntentListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntentListener(@androidx.annotation.Nullable to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListIntentListener IntentListener) {
        // Only stores the listener and raises 0x2. Clicks read the field directly, so no view work
        // depends on this bit.
        this.intentListener = IntentListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUiState(@androidx.annotation.Nullable kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState> UiState) {
        // Runs before the field is stored and moves the observation in local field slot 0 from the
        // previous holder to this one. Later emissions then reach onFieldChange with localFieldId
        // 0.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, UiState);
        this.uiState = UiState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, matching the count 1 given to the super
        // constructor. Any other slot returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeUiState((kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUiState(kotlinx.coroutines.flow.StateFlow<to.valreza.android.ui.model.chatRoomList.group.GroupChatRoomListUiState> UiState, int fieldId) {
        // Only fieldId 0 raises 0x1, the same bit setUiState raises. Returning true tells the base
        // class that a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
