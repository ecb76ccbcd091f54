/*
 * Binds a list screen to a PostLikeListViewModel, showing or hiding the progress bar from its
 * loading LiveData and the empty text from its isListEmpty LiveData. Setting the view model, or a
 * change in either LiveData, sets a bit in mDirtyFlags and leads to a rebind. executeBindings
 * takes and clears the bits under the lock, re-reads only the values those bits affect,
 * re-registers the observers and applies the visibilities. The toolbar and list are exposed but no
 * expression drives them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import to.valreza.android.R;
import to.valreza.android.ui.feed.PostLikeListViewModel;

public class PostLikeListFragmentBindingImpl extends PostLikeListBinding  {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The toolbar and list have ids but no expressions, so they are placed by id into array
        // slots 3 and 4. Slots 0 to 2 hold the tagged root, empty text and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 3);
        sViewsWithIds.put(R.id.likeList, 4);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Bit meanings below: 0x1 loading changed, 0x2 isListEmpty changed, 0x4 view model replaced,
     * 0x8 full invalidation. 0x10/0x20 and 0x40/0x80 record the false/true outcome of each read
     * within a pass.
     */
    public long mDirtyFlags = -1L;

    public PostLikeListFragmentBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public PostLikeListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots: slot 0 for loading and slot 1 for isListEmpty,
        // matching onFieldChange and the registration calls.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (RecyclerView) bindings[4]
                , (ProgressBar) bindings[2]
                , (Toolbar) bindings[3]
                );
        this.emptyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 50 is accepted; any other id returns false and leaves the view model unchanged.
        if (50 == variableId) {
            setViewModel((PostLikeListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable PostLikeListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls inside both the 0xd and 0xe masks, so a new view model re-reads both
            // LiveData values and updates both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onListEmptyChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> Loading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true tells the caller that
        // a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onListEmptyChanged(LiveData<Boolean> IsListEmpty, int fieldId) {
        // Sets only 0x2, which is inside 0xe but not 0xd, so an isListEmpty change touches the
        // empty text and never the progress bar.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ProgressBarIsListEmptyInt = 0;
        LiveData<Boolean> Loading = null;
        int EmptyTextVisibilityViewModelIsListEmptyGetValueInt = 0;
        LiveData<Boolean> IsListEmpty = null;
        boolean EmptyTextVisibilityViewModelIsListEmptyGetValueViewModelIsListEmptyGetValueBoolean = false;
        PostLikeListViewModel viewModel = this.viewModel;
        boolean ProgressBarIsListEmptyViewModelLoadingGetValueViewModelLoadingGetValueBoolean = false;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8: a loading change, a new view model, or full invalidation.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    Loading = viewModel.getLoading();
                }

                // Observes the current loading LiveData in slot 0; a null value clears the slot,
                // so an old view model's LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, Loading);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                ProgressBarIsListEmptyViewModelLoadingGetValueViewModelLoadingGetValueBoolean = ViewDataBinding.safeUnbox((viewModel != null) ? (Loading != null) ? Loading.getValue() : null : null);
                // safeUnbox has turned a null view model, LiveData or value into false, so the
                // progress bar becomes GONE. For example, loading holding true yields VISIBLE.
                if((dirtyFlags & 0xdL) != 0) {
                    if(ProgressBarIsListEmptyViewModelLoadingGetValueViewModelLoadingGetValueBoolean) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                ProgressBarIsListEmptyInt = ((ProgressBarIsListEmptyViewModelLoadingGetValueViewModelLoadingGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }

            // 0xe is 0x2|0x4|0x8; a dirty value of 0x1 alone skips this block, so only the
            // progress bar is updated.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.isListEmpty
                    IsListEmpty = viewModel.isListEmpty();
                }

                // Same registration as above, for isListEmpty in slot 1.
                updateLiveDataRegistration(1, IsListEmpty);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isListEmpty.getValue())
                EmptyTextVisibilityViewModelIsListEmptyGetValueViewModelIsListEmptyGetValueBoolean = ViewDataBinding.safeUnbox((viewModel != null) ? (IsListEmpty != null) ? IsListEmpty.getValue() : null : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(EmptyTextVisibilityViewModelIsListEmptyGetValueViewModelIsListEmptyGetValueBoolean) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isListEmpty.getValue()) ? View.VISIBLE : View.GONE
                EmptyTextVisibilityViewModelIsListEmptyGetValueInt = ((EmptyTextVisibilityViewModelIsListEmptyGetValueViewModelIsListEmptyGetValueBoolean) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // The writes use the same masks as the reads, so a view is touched only when its value was
        // recomputed in this pass.
        if ((dirtyFlags & 0xeL) != 0) {
            this.emptyText.setVisibility(EmptyTextVisibilityViewModelIsListEmptyGetValueInt);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.progressBar.setVisibility(ProgressBarIsListEmptyInt);
        }
    }
}
