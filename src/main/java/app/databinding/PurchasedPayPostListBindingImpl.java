/*
 * Concrete binding for a list screen that shows an empty-list message whenever the view model
 * reports an empty list. setViewModel marks a dirty bit and requests a rebind. executeBindings
 * then reads viewModel.isListEmpty(), registers that LiveData as local field 0 so later value
 * changes come back through onFieldChange, and toggles the visibility of the message. All reads
 * and writes of the dirty flags happen under the binding's own lock, while the view updates happen
 * outside it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.myPage.purchasedItems.PurchasedPayPostListViewModel;

public class PurchasedPayPostListBindingImpl extends PurchasedPayPostListBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 2 to 4 are filled by looking up these ids. Slots 0 and 1, the root and the
        // empty-list text, are not in this table.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.swipeLayout, 3);
        sViewsWithIds.put(R.id.pppList, 4);
    }
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // dirty bits: 0x1L viewModel.isListEmpty, 0x2L viewModel, 0x4L rebind all
    public long mDirtyFlags = -1;
    public PurchasedPayPostListBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 matches slots 0 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PurchasedPayPostListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, used for the isListEmpty LiveData.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.emptyListDescription.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the rebind-all bit. It falls inside the 0x7 mask, so the next pass
                // evaluates everything.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // 50 is the id that setViewModel notifies with. Any other id is rejected by returning
        // false.
        if (50 == variableId) {
            setViewModel((PurchasedPayPostListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PurchasedPayPostListViewModel Vm) {
        this.mViewModel = Vm;
        synchronized(this) {
            // 0x2 lies inside the 0x7 mask used by executeBindings, so the next pass rereads
            // isListEmpty from the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onIsListEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onIsListEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsListEmpty, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Only then is 0x1 set and true
        // returned, which tells ViewDataBinding to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsListEmpty = null;
        java.lang.Boolean viewModelIsListEmptyGetValue = null;
        boolean isListEmpty = false;
        PurchasedPayPostListViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    viewModelIsListEmpty = viewModel.isListEmpty();
                }
                // Registering again on every pass moves the observer to the current LiveData, or
                // drops it when the model or its LiveData is null.
                updateLiveDataRegistration(0, viewModelIsListEmpty);


                if (viewModelIsListEmpty != null) {
                    // read viewModel.isListEmpty.getValue()
                    viewModelIsListEmptyGetValue = viewModelIsListEmpty.getValue();
                }
                // A null model, LiveData or value unboxes to false, which hides the message.
                // Example: after invalidateAll the flags are 0x4, 0x4 & 0x7 is non-zero, and a
                // value of true makes the text VISIBLE.
                isListEmpty = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsListEmptyGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(isListEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.emptyListDescription.setVisibility(isListEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
