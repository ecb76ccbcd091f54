/*
 * Keeps a chat-room album screen in step with a DmChatRoomAlbumViewModel. It shows a title and the
 * owner's name, switches between two lists and two tab highlights, and shows or hides the add
 * buttons. Each observable read from the view model sits in a numbered slot. A change in a slot
 * sets one bit in mDirtyFlags, and setViewModel and invalidateAll set bits of their own.
 * executeBindings then takes and clears those bits under the lock, re-reads only the affected
 * values, re-registers observers and writes to the views. The two tab rows call onClick, which
 * tells the view model which tab to select.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;
import callback.ClickListener;
import to.valreza.android.R;
import to.valreza.android.model.User;
import to.valreza.android.ui.chatroom.DmChatRoomAlbumViewModel;
import to.valreza.android.ui.chatroom.DmSelectedTab;

/**
 * Implements ClickListener.ClickHandler so that the two listeners built in the constructor are
 * served by onClick below.
 */
public class DmChatRoomAlbumBindingImpl extends ActivityDmChatRoomAlbumBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by tag. Each entry maps a view id to its slot in the
        // 21-entry array that mapBindings fills, here slots 17 to 20, and the constructor passes
        // all four to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dm_chat_room_album_toolbar, 17);
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.emptyLayout, 19);
        sViewsWithIds.put(R.id.dm_chat_room_album_loading, 20);
    }
    // views
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    /**
     * Null when slot 16 of the bindings array is empty, otherwise a DmChatRoomAlbumSliderBinding
     * bound over that view, so any use must check for null.
     */
    @Nullable
    public final DmChatRoomAlbumSliderBinding mboundView16;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.view.View mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.TextView mboundView8;
    @NonNull
    public final android.view.View mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Entry from a root view: mapBindings walks the tree into a 21-slot array using sViewsWithIds,
     * and the second constructor takes the array from there.
     */
    public DmChatRoomAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    public DmChatRoomAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, matching ids 0 to 4 in onFieldChange and in the
        // registrations in executeBindings. The array indexes picked here must match the slots
        // mapBindings filled.
        super(bindingComponent, root, 5
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        this.albumMediaAddButton.setTag(null);
        this.albumMediaAddButtonOnEmptyLayout.setTag(null);
        this.albumSliderLayout.setTag(null);
        this.dmChatRoomAlbumRecyclerview.setTag(null);
        this.dmChatRoomAlbumRecyclerviewMisaTo.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView16 = (bindings[16] != null) ? DmChatRoomAlbumSliderBinding.bind((android.view.View) bindings[16]) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Only the views taken by tag have their tags cleared; the id-mapped views from slots 17
        // to 19 keep theirs.
        this.rootLayout.setTag(null);
        // Links this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Ids 1 and 2 are the two cases in onClick: 1 selects the User tab and 2 the MisaTo tab.
        mCallback2 = new ClickListener(this, 2);
        // Runs last so the first pass finds every field and both listeners set. It replaces the
        // all-ones starting value of mDirtyFlags with the single full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x40 alone is enough because every group mask in
                // executeBindings includes it (for example 0x40 & 0x61 = 0x40), so every view is
                // rewritten and the click listeners attached.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings clears them all at its start.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the variable id for viewModel, the same id setViewModel reports through
        // notifyPropertyChanged. Any other id is refused by returning false.
        if (50 == variableId) {
            setViewModel((DmChatRoomAlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DmChatRoomAlbumViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 marks a new view model. Every group mask in executeBindings (0x61 through
            // 0x70) includes it, so all five observables are read again from the new object and
            // their registrations move to it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(50);
        // Views are not written here; they change when executeBindings runs. Bits from several
        // setter calls made before that are ORed together into one pass.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration or
        // updateStateFlowRegistration in executeBindings: 0 selectedTab, 1 isAddButtonVisible, 2
        // ownerProfile, 3 titleText, 4 hasMisaTo. Returning true asks for a rebind, and unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmSelectedTab((kotlinx.coroutines.flow.StateFlow<DmSelectedTab>) object, fieldId);
            case 1 :
                return onChangeVmIsAddButtonVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmOwnerProfile((androidx.lifecycle.MutableLiveData<User>) object, fieldId);
            case 3 :
                return onChangeVmTitleText((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmHasMisaTo((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmSelectedTab(kotlinx.coroutines.flow.StateFlow<DmSelectedTab> VmSelectedTab, int fieldId) {
        // Only fieldId 0 marks the slot dirty. The other four handlers follow the same rule with
        // bits 0x2, 0x4, 0x8 and 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmIsAddButtonVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsAddButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmOwnerProfile(androidx.lifecycle.MutableLiveData<User> VmOwnerProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmTitleText(kotlinx.coroutines.flow.StateFlow<java.lang.String> VmTitleTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmHasMisaTo(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> VmHasMisaTo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A change that arrives while the views
        // are being written then sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local. A null view model leaves every value at its default (null, false
        // or 0) and registers null observables in the slots.
        DmChatRoomAlbumViewModel viewModel = this.viewModel;
        java.lang.String vmOwnerProfileName = null;
        int vmSelectedTabGetValueViewVisibility = 0;
        int vmSelectedTabGetValueViewVisibility1 = 0;
        java.lang.Boolean vmIsAddButtonVisibleValue = null;
        DmSelectedTab vmSelectedTabGetValue = null;
        java.lang.Boolean vmHasMisaToValue = null;
        java.lang.String vmTitleTextValue = null;
        kotlinx.coroutines.flow.StateFlow<DmSelectedTab> vmSelectedTab = null;
        int vmSelectedTabGetValueViewVisibility2 = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> vmTitleText = null;
        LiveData<User> vmOwnerProfile = null;
        int vmSelectedTabGetValueViewMisaToTextColor = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> vmHasMisaTo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmHasMisaToValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue = false;
        LiveData<java.lang.Boolean> vmIsAddButtonVisible = null;
        int vmIsAddButtonVisibleViewVisibleViewGone = 0;
        int vmIsAddButtonVisibleViewGoneViewVisible = 0;
        int vmIsAddButtonVisibleViewVisibleViewInvisible = 0;
        int vmHasMisaToViewVisibleViewGone = 0;
        User vmOwnerProfileValue = null;
        int vmSelectedTabGetValueViewUserTextColor = 0;

        // 0x7f covers bits 0 to 6, so nothing is read unless an observable, the view model or the
        // full-rebind bit is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is selectedTab (0x1) plus view model (0x20) plus full rebind (0x40).
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read vm.selectedTab
                        vmSelectedTab = viewModel.getSelectedTab();
                    }
                // Registering in slot 0 makes later emissions arrive in onFieldChange as
                // localFieldId 0. It is redone on every pass, so swapping the view model moves the
                // subscription.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, vmSelectedTab);


                // A null flow or a null value makes both tab tests false. Both lists then become
                // GONE and both tab labels gray50.
                if (vmSelectedTab != null) {
                    // read vm.selectedTab.getValue()
                    vmSelectedTabGetValue = vmSelectedTab.getValue();
                }


                // read vm.selectedTab.getValue() == DmSelectedTab.MisaTo
                boolean vmSelectedTabGetValueViewMisaTo = (vmSelectedTabGetValue) == (DmSelectedTab.MisaTo);
                // read vm.selectedTab.getValue() == DmSelectedTab.User
                boolean vmSelectedTabGetValueViewUser = (vmSelectedTabGetValue) == (DmSelectedTab.User);
            if((dirtyFlags & 0x61L) != 0) {
                if(vmSelectedTabGetValueViewMisaTo) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x61L) != 0) {
                if(vmSelectedTabGetValueViewUser) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x20000L;
                }
            }


                // read vm.selectedTab.getValue() == DmSelectedTab.MisaTo ? View.VISIBLE : View.GONE
                vmSelectedTabGetValueViewVisibility = ((vmSelectedTabGetValueViewMisaTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.selectedTab.getValue() == DmSelectedTab.MisaTo ? @color/primaryBlue : @color/gray50
                vmSelectedTabGetValueViewMisaToTextColor = ((vmSelectedTabGetValueViewMisaTo) ? (getColorFromResource(mboundView8, R.color.primaryBlue)) : (getColorFromResource(mboundView8, R.color.gray50)));
                // read vm.selectedTab.getValue() == DmSelectedTab.User ? @color/primaryBlue : @color/gray50
                vmSelectedTabGetValueViewUserTextColor = ((vmSelectedTabGetValueViewUser) ? (getColorFromResource(mboundView5, R.color.primaryBlue)) : (getColorFromResource(mboundView5, R.color.gray50)));
                // read vm.selectedTab.getValue() == DmSelectedTab.User ? View.VISIBLE : View.GONE
                vmSelectedTabGetValueViewVisibility1 = ((vmSelectedTabGetValueViewUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read vm.selectedTab.getValue() == DmSelectedTab.MisaTo ? View.VISIBLE : View.GONE
                vmSelectedTabGetValueViewVisibility2 = ((vmSelectedTabGetValueViewMisaTo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


        // 0x62 is isAddButtonVisible (0x2) plus view model and full rebind.
        if ((dirtyFlags & 0x62L) != 0) {


                if (viewModel != null) {
                    // read vm.isAddButtonVisible
                    vmIsAddButtonVisible = viewModel.isNoticeCid();
                }
                // Slot 1 matches onChangeVmIsAddButtonVisible. Below, safeUnbox turns a missing
                // LiveData or a null value into false.
                updateLiveDataRegistration(1, vmIsAddButtonVisible);


                // read vm.isAddButtonVisible.value
                vmIsAddButtonVisibleValue = (vmIsAddButtonVisible != null) ? vmIsAddButtonVisible.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAddButtonVisible.value)
                androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsAddButtonVisibleValue);
            if((dirtyFlags & 0x62L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAddButtonVisible.value) ? View.GONE : View.VISIBLE
                vmIsAddButtonVisibleViewGoneViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAddButtonVisible.value) ? View.VISIBLE : View.INVISIBLE
                vmIsAddButtonVisibleViewVisibleViewInvisible = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isAddButtonVisible.value) ? View.VISIBLE : View.GONE
                vmIsAddButtonVisibleViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxVmIsAddButtonVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


        // 0x64 is ownerProfile (0x4) plus view model and full rebind.
        if ((dirtyFlags & 0x64L) != 0) {


                if (viewModel != null) {
                    // read vm.ownerProfile
                    vmOwnerProfile = viewModel.getOwnerProfile();
                }
                updateLiveDataRegistration(2, vmOwnerProfile);


                // read vm.ownerProfile.value
                vmOwnerProfileValue = (vmOwnerProfile != null) ? vmOwnerProfile.getValue() : null;


                // A null LiveData, value or profile leaves the name null, and null is still passed
                // to the owner-name view.
                if (vmOwnerProfileValue != null) {
                    // read vm.ownerProfile.value.name
                    vmOwnerProfileName = vmOwnerProfileValue.getName();
                }
        }


        // 0x68 is titleText (0x8) plus view model and full rebind. A null flow leaves the title
        // text null.
        if ((dirtyFlags & 0x68L) != 0) {


                if (viewModel != null) {
                    // read vm.titleText
                    vmTitleText = viewModel.getTitleTextBinding();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, vmTitleText);


                if (vmTitleText != null) {
                    // read vm.titleText.getValue()
                    vmTitleTextValue = vmTitleText.getValue();
                }
        }


        // 0x70 is hasMisaTo (0x10) plus view model and full rebind. A null flow or value unboxes
        // to false, which makes the tab row mboundView3 GONE.
        if ((dirtyFlags & 0x70L) != 0) {


                if (viewModel != null) {
                    // read vm.hasMisaTo
                    vmHasMisaTo = viewModel.getHasMisaTo();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, vmHasMisaTo);


                // read vm.hasMisaTo.getValue()
                vmHasMisaToValue = (vmHasMisaTo != null) ? vmHasMisaTo.getValue() : null;


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasMisaTo.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmHasMisaToValue = androidx.databinding.ViewDataBinding.safeUnbox(vmHasMisaToValue);
            if((dirtyFlags & 0x70L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmHasMisaToValue) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.hasMisaTo.getValue()) ? View.VISIBLE : View.GONE
                vmHasMisaToViewVisibleViewGone = ((androidxDatabindingViewDataBindingSafeUnboxVmHasMisaToValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Views are written in groups under the same masks used for reading, so a view is touched
        // only when a value it depends on was read again in this pass.
        if ((dirtyFlags & 0x62L) != 0) {

            // For true and false in turn: albumMediaAddButton is VISIBLE or INVISIBLE (keeping its
            // space), albumMediaAddButtonOnEmptyLayout VISIBLE or GONE, mboundView10 GONE or
            // VISIBLE, and mboundView11 VISIBLE or GONE.
            this.albumMediaAddButton.setVisibility(vmIsAddButtonVisibleViewVisibleViewInvisible);
            this.albumMediaAddButtonOnEmptyLayout.setVisibility(vmIsAddButtonVisibleViewVisibleViewGone);
            this.mboundView10.setVisibility(vmIsAddButtonVisibleViewGoneViewVisible);
            this.mboundView11.setVisibility(vmIsAddButtonVisibleViewVisibleViewGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // With MisaTo selected, dmChatRoomAlbumRecyclerview and mboundView6 are GONE, the
            // AI-twin list and mboundView9 are VISIBLE, mboundView8 is primaryBlue and mboundView5
            // is gray50. With User selected it is the reverse.
            this.dmChatRoomAlbumRecyclerview.setVisibility(vmSelectedTabGetValueViewVisibility1);
            this.dmChatRoomAlbumRecyclerviewMisaTo.setVisibility(vmSelectedTabGetValueViewVisibility);
            this.mboundView5.setTextColor(vmSelectedTabGetValueViewUserTextColor);
            this.mboundView6.setVisibility(vmSelectedTabGetValueViewVisibility1);
            this.mboundView8.setTextColor(vmSelectedTabGetValueViewMisaToTextColor);
            this.mboundView9.setVisibility(vmSelectedTabGetValueViewVisibility2);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, vmTitleTextValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView3.setVisibility(vmHasMisaToViewVisibleViewGone);
        }
        // Only 0x40 gets here, so the listeners are attached on the first pass after invalidateAll
        // and not on each value change. onClick reads this.viewModel at click time, so a newer
        // view model is used without attaching them again.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView4.setOnClickListener(mCallback1);
            this.mboundView7.setOnClickListener(mCallback2);
        }
        // The owner name goes to mboundView5, the same view whose text color follows the User tab.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, vmOwnerProfileName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Each case reads this.viewModel at click time and does nothing when it is null. A
        // sourceId other than 1 or 2 is ignored.
        switch(sourceId) {
            case 1: {
                DmChatRoomAlbumViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectTab(DmSelectedTab.User);
                }
                break;
            }
            case 2: {
                boolean viewModelJavaLangObjectNull = false;
                DmChatRoomAlbumViewModel viewModel = this.viewModel;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.selectTab(DmSelectedTab.MisaTo);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.selectedTab
        flag 1 (0x2L): vm.isAddButtonVisible
        flag 2 (0x4L): vm.ownerProfile
        flag 3 (0x8L): vm.titleText
        flag 4 (0x10L): vm.hasMisaTo
        flag 5 (0x20L): vm
        flag 6 (0x40L): all bindings, set by invalidateAll
    flag mapping end*/
}
