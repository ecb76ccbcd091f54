/*
 * Concrete binding for one row of a bookmark management list. It fills a title, a description, a
 * verified icon and a check box from a BookmarkManagementHomeListItem. setItem marks a dirty bit
 * and requests a rebind. executeBindings then reads all four values from the item in one pass and
 * pushes them to the views. The listener setter only stores the listener, and the row observes no
 * LiveData, so onFieldChange always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import to.valreza.android.R;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeListItem;
import to.valreza.android.ui.model.bookmarkManagement.BookmarkManagementHomeUiIntentListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class BookmarkManagementHomeItemBinding extends ItemBookmarkManagementHomeListBinding {

    @androidx.annotation.Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 5 to 9 are filled by looking up these ids. Slots 0 to 4 hold the root and the four
        // views whose values come from the item.
        sViewsWithIds.put(R.id.profileImageLayout, 5);
        sViewsWithIds.put(R.id.profileImage, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.badges, 8);
        sViewsWithIds.put(R.id.checkBoxClickable, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty bits: 0x2L item, 0x4L rebind all
    public long mDirtyFlags = -1;
    public BookmarkManagementHomeItemBinding(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 10 covers slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BookmarkManagementHomeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so updates arrive only through setItem or
        // invalidateAll.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clearing the tags on the bound views removes the binding markers that mapBindings used
        // to find them.
        this.chatListIcVerified.setTag(null);
        this.checkBox.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.username.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 13 and 20 are the ids these setters answer to, and setItem notifies with 20. Any other
        // id returns false, so the caller knows the value was not applied.
        if (13 == variableId) {
            setListener((BookmarkManagementHomeUiIntentListener) variable);
        }
        else if (20 == variableId) {
            setItem((BookmarkManagementHomeListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@androidx.annotation.Nullable BookmarkManagementHomeUiIntentListener IntentListener) {
        // No dirty bit is set, so replacing only the listener does not rebind the row.
        this.listener = IntentListener;
    }
    @Override
    public void setItem(@androidx.annotation.Nullable BookmarkManagementHomeListItem Item) {
        this.item = Item;
        synchronized(this) {
            // 0x2 lies inside the 0x6 mask, so the next executeBindings rereads every item value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemIsVerifiedIconVisible = false;
        java.lang.String itemBuildDescriptionTextString = null;
        java.lang.String itemBuildTitleTextString = null;
        boolean itemIsChecked = false;
        BookmarkManagementHomeListItem item = this.item;

        // 0x6 combines 0x2 (item) and 0x4 (rebind all). Example: invalidateAll leaves the flags at
        // 0x4, 0x4 & 0x6 is 0x4, and all four views update.
        if ((dirtyFlags & 0x6L) != 0) {


                // With a null item the defaults stay: null title and description strings, false
                // for checked, and a GONE verified icon. The texts are built with the root view's
                // context, so resources resolve for that context.
                if (item != null) {
                    // read item.buildDescriptionText(getRoot().getContext())
                    itemBuildDescriptionTextString = item.buildDescriptionText(getRoot().getContext());
                    // read item.buildTitleText(getRoot().getContext())
                    itemBuildTitleTextString = item.buildTitleText(getRoot().getContext());
                    // read item.isChecked()
                    itemIsChecked = item.isChecked();
                    // read item.isVerifiedIconVisible()
                    itemIsVerifiedIconVisible = item.isVerifiedIconVisible();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(itemIsVerifiedIconVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Views are updated only when a relevant bit was set, and all four are updated together.
        if ((dirtyFlags & 0x6L) != 0) {
            this.chatListIcVerified.setVisibility(itemIsVerifiedIconVisible ? android.view.View.VISIBLE : android.view.View.GONE);
            CompoundButtonBindingAdapter.setChecked(this.checkBox, itemIsChecked);
            TextViewBindingAdapter.setText(this.name, itemBuildTitleTextString);
            TextViewBindingAdapter.setText(this.username, itemBuildDescriptionTextString);
        }
    }
}
