/*
 * Ties the block setting screen to a view model so that exactly one of the empty text or the swipe
 * layout is visible. setViewModel stores the model, sets bit 0x2 and requests a rebind.
 * executeBindings then reads the model's isListEmpty LiveData and registers it as local field 0.
 * Later value changes come back through onFieldChange into onChangeViewModelIsListEmpty, which
 * sets bit 0x1 so the next pass reapplies the visibilities. All flag access is guarded by the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.annotation.Nullable;
import to.valreza.android.R;

@SuppressWarnings("unchecked")
public class BlockSettingBindingImpl extends BlockSettingBinding{

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the blocked list needs an id lookup. The root (slot 0), swipe layout (slot 1) and
        // empty text (slot 2) are not listed, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blockedList, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView emptyListText;

    public BlockSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 root, 1 swipe layout, 2 empty text, 3 blocked list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public BlockSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; slot 0 is the observed isListEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyListText = (TextView) bindings[2];
        this.emptyListText.setTag(null);
        this.swipeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. It lies inside the 0x7 mask tested in
                // executeBindings, so the next pass recomputes both visibilities.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id this binding uses for the view model, the same id passed to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false.
        if (50 == variableId) {
            setViewModel((to.valreza.android.ui.setting.block.BlockSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable to.valreza.android.ui.setting.block.BlockSettingViewModel ViewModel) {
        // The field is assigned before the flag is set and the rebind requested, so the next
        // executeBindings reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is only ever the LiveData registered in executeBindings, which is
                // why the unchecked cast holds. Other ids return false and trigger nothing.
                return onChangeViewModelIsListEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelIsListEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsListEmpty, int fieldId) {
        // field id 0 stands for a change of the whole observed value
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            // Returning true reports that this change needs a rebind. Other field ids return false
            // and leave the flags alone.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated therefore sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean viewModelIsListEmpty = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmptyLiveData = null;
        int viewModelIsListEmptyViewVISIBLEViewGONE = 0;
        int viewModelIsListEmptyViewGONEViewVISIBLE = 0;
        // With a null view model the LiveData stays null. safeUnbox of the resulting null Boolean
        // gives false, so the list is treated as not empty.
        to.valreza.android.ui.setting.block.BlockSettingViewModel viewModel = mViewModel;
        boolean viewModelIsListEmptyBoolean = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmptyLiveData = viewModel.isListEmpty();
                }
                // Runs on every pass, even with a null LiveData, so the observer follows the
                // current view model and a replaced model's LiveData stops triggering rebinds.
                updateLiveDataRegistration(0, viewModelIsListEmptyLiveData);


                if (viewModelIsListEmptyLiveData != null) {
                    // read viewModel.isListEmpty.getValue()
                    viewModelIsListEmpty = viewModelIsListEmptyLiveData.getValue();
                }


                // read viewModel.isListEmpty.getValue().booleanValue()
                viewModelIsListEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmpty);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsListEmptyBoolean) {
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }


                // read viewModel.isListEmpty.getValue().booleanValue() ? View.VISIBLE : View.GONE
                viewModelIsListEmptyViewVISIBLEViewGONE = ((viewModelIsListEmptyBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.isListEmpty.getValue().booleanValue() ? View.GONE : View.VISIBLE
                viewModelIsListEmptyViewGONEViewVISIBLE = ((viewModelIsListEmptyBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Any of the three bits means the visibilities computed above are current and must be
        // applied to the views.
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyListText.setVisibility(viewModelIsListEmptyViewVISIBLEViewGONE);
            this.swipeLayout.setVisibility(viewModelIsListEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag: 0x1L viewModel.isListEmpty, 0x2L viewModel, 0x4L invalidate all
    public long dirtyFlags = 0xffffffffffffffffL;
}
