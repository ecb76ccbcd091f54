/*
 * Keeps two switches on a follow-message settings screen in step with two LiveData<Boolean> values
 * read from a FollowMessageSettingViewModel. Setting the view model, or a change in either
 * LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes a copy of
 * those bits and clears them. It then re-reads only the affected LiveData, registers it again
 * under local field 0 or 1 so later changes arrive through onFieldChange, and passes each unboxed
 * value with its switch to CompoundButtonBindingAdapter.setChecked. Every read and write of mDirtyFlags happens under the
 * binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import to.valreza.android.R;
import to.valreza.android.ui.setting.followMessageSetting.FollowMessageSettingViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

public class FollowMessageSettingBinding extends FragmentSettingFollowMessageBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ScrollView scrollView;

    static {
        // Maps layout ids to slots in the bindings array built by mapBindings. Slots 3 to 8 hold
        // the layouts, titles and barriers. Slots 0 to 2 are taken by the scroll view and the two
        // switches in the constructor below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.autoFollowOnChatEnterLayout, 3);
        sViewsWithIds.put(R.id.autoFollowOnChatEnterTitle, 4);
        sViewsWithIds.put(R.id.autoFollowOnChatEnterBarrier, 5);
        sViewsWithIds.put(R.id.enableUnfolloweeMessageLayout, 6);
        sViewsWithIds.put(R.id.enableUnfolloweeMessageTitle, 7);
        sViewsWithIds.put(R.id.enableUnfolloweeMessageBarrier, 8);
    }

    public FollowMessageSettingBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 is the array size, one slot for each index from 0 through 8 that the constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FollowMessageSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two LiveData registrations (ids 0 and 1)
        // made in executeBindings. bindings[1] is the auto-follow switch and bindings[2] is the
        // unfollowee switch.
        super(bindingComponent, root, 2, (Barrier) bindings[5], (ConstraintLayout) bindings[3], (SwitchCompat) bindings[1], (TextView) bindings[4], (Barrier) bindings[8], (ConstraintLayout) bindings[6], (SwitchCompat) bindings[2], (TextView) bindings[7]);
        this.autoFollowOnChatEnterSwitch.setTag(null);
        this.enableUnfolloweeMessageSwitch.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, so the first executeBindings reads both
        // LiveData values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any partial bits. 0x8 alone is enough because
            // both masks tested later, 0xd and 0xe, include it.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x8 from construction, until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 50 is accepted. Any other id leaves state untouched and returns false.
        if (50 == variableId) {
            setViewModel((FollowMessageSettingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable FollowMessageSettingViewModel ViewModel) {
        // Bit 0x4 makes both branches of executeBindings run, so both LiveData are re-read and
        // registered again from the new view model. If the view model is null, false is passed on
        // for both.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners under the same id 50 that setVariable accepts.
        notifyPropertyChanged(50);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for unfolloweeMessage
        // and 1 for autoFollow. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onUnfolloweeMessageChanged((LiveData<Boolean>) object, fieldId);
            case 1:
                return onAutoFollowOnChatEnterChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onUnfolloweeMessageChanged(LiveData<Boolean> unfolloweeMessageEnabled, int fieldId) {
        // Only fieldId 0 marks the binding dirty and returns true. Other field ids are ignored and
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAutoFollowOnChatEnterChanged(LiveData<Boolean> autoFollowOnChatEnterEnabled, int fieldId) {
        // Mirrors onUnfolloweeMessageChanged but sets bit 0x2, which only the 0xe mask in
        // executeBindings tests.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change that lands mid-bind sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelUnfolloweeMessageGetValue = false;
        androidx.lifecycle.LiveData<Boolean> viewModelUnfolloweeMessage = null;
        boolean viewmodelAutoFollowGetValue = false;
        FollowMessageSettingViewModel viewModel = mViewModel;
        java.lang.Boolean viewmodelUnfolloweeMessageGetValueJavaLangBoolean = null;
        androidx.lifecycle.LiveData<Boolean> viewModelAutoFollow = null;
        java.lang.Boolean viewmodelAutoFollowGetValueJavaLangBoolean = null;

        // 0xf covers all four flag bits. With nothing dirty, no LiveData is touched, and both
        // switch updates below are skipped.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is bits 0x1, 0x4 and 0x8, so unfolloweeMessage is re-read when it changed, when
            // the view model was replaced, or when everything was invalidated. A lone autoFollow
            // change (0x2) skips this branch, since 0x2 & 0xd is 0.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.unfolloweeMessage
                    viewModelUnfolloweeMessage = viewModel.getUnfolloweeMessage();
                }
                // Registration runs on every pass, even with null, which keeps local field 0 tied
                // to the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelUnfolloweeMessage);


                // A null view model or LiveData leaves the boxed value null, and safeUnbox then
                // yields false.
                if (viewModelUnfolloweeMessage != null) {
                    // read viewModel.unfolloweeMessage.getValue()
                    viewmodelUnfolloweeMessageGetValueJavaLangBoolean = viewModelUnfolloweeMessage.getValue();
                }


                // read ViewDataBinding.safeUnbox(viewModel.unfolloweeMessage.getValue())
                viewmodelUnfolloweeMessageGetValue = ViewDataBinding.safeUnbox(viewmodelUnfolloweeMessageGetValueJavaLangBoolean);
            }

            // 0xe is bits 0x2, 0x4 and 0x8. For example, a change to autoFollow alone sets 0x2,
            // runs this branch and skips the one above.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (viewModel != null) {
                        // read viewModel.autoFollow
                        viewModelAutoFollow = viewModel.getAutoFollow();
                    }
                    // Same as registration 0, but under local field 1, which matches case 1 in
                    // onFieldChange.
                    updateLiveDataRegistration(1, viewModelAutoFollow);


                    if (viewModelAutoFollow != null) {
                        // read viewModel.autoFollow.getValue()
                        viewmodelAutoFollowGetValueJavaLangBoolean = viewModelAutoFollow.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(viewModel.autoFollow.getValue())
                    viewmodelAutoFollowGetValue = ViewDataBinding.safeUnbox(viewmodelAutoFollowGetValueJavaLangBoolean);
            }
        }
        // Uses the same 0xe mask as the read above, so the switch only receives a value computed
        // in this pass.
        if ((dirtyFlags & 0xeL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.autoFollowOnChatEnterSwitch, viewmodelAutoFollowGetValue);
        }
        // Pairs with the 0xd read branch, so a switch whose data did not change is not handed the
        // default false.
        if ((dirtyFlags & 0xdL) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.enableUnfolloweeMessageSwitch, viewmodelUnfolloweeMessageGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.unfolloweeMessage
        flag 1 (0x2L): viewModel.autoFollow
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
