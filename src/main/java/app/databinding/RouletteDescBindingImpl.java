/*
 * Binds a RouletteDesc item to a reward-list row. The item's title and content strings go into two
 * text views, and each view is shown or set to GONE from the item's isTitleVisible and
 * isContentVisible flags. setItem and invalidateAll only record dirty bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and writes the
 * views. Bit 0x1 marks a new item and 0x2 marks a full refresh, and either one makes the next pass
 * reread every value from the item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.Nullable;

public class RouletteDescBindingImpl extends RouletteDescBinding  {



@Nullable
public static final  ViewDataBinding.IncludedLayouts sIncludes = null;
@Nullable
public static final  SparseIntArray sViewsWithIds = null;
// views
@NonNull
public final ConstraintLayout rootLayout;
/**
 * Starts at -1 so every bit reads as set until the constructor's invalidateAll replaces it with
 * 0x2; every read and write below holds this object's lock.
 */
public long mDirtyFlags = -1;
public RouletteDescBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
// Sizes the bindings array at 3: index 0 is the root ConstraintLayout and indexes 1 and 2 are the
// two text views handed to the parent constructor; no included layouts or id-only views are looked
// up.
this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
}
public RouletteDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
super(bindingComponent, root, 0
, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
, (androidx.appcompat.widget.AppCompatTextView) bindings[1]
);
// The bound views' tags are cleared, then setRootTag ties this binding to the root, and
// invalidateAll schedules the first full bind so the views reflect the item (or are hidden) from
// the start.
this.content.setTag(null);
this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
this.rootLayout.setTag(null);
this.title.setTag(null);
setRootTag(root);
invalidateAll();
}

@Override
public boolean hasPendingBindings() {
// Reports pending work while any dirty bit is set; the lock keeps the read consistent with setters
// running on other threads.
synchronized(this) {
if (mDirtyFlags != 0) {
return true;
}
}
return false;
}

@Override
public void invalidateAll() {
synchronized(this) {
    // Overwrites rather than ORs, which is enough because 0x2 alone satisfies the 0x3 mask that
    // every branch of executeBindings tests.
    mDirtyFlags = 0x2L;
}
requestRebind();
}

@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
}

@Override
public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 20 is accepted and routed to setItem; any other id returns false so the
    // caller knows the variable does not belong here. A value of the wrong type fails with
    // ClassCastException.
    if (20 == variableId) {
        setItem((to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RouletteDesc) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

@Override
public void setItem(@Nullable to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RouletteDesc Item) {
    // The field is written before the dirty bit, so executeBindings, which reads mItem after
    // taking the flags, sees the new item.
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies listeners of property id 20 and schedules a rebind; the views themselves are only
    // touched in executeBindings.
    notifyPropertyChanged(20);
    super.requestRebind();
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshots and clears the flags under the lock, so a change arriving during this pass sets
    // fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String rouletteDescContent = null;
    int roulettedescContentVcontentVisible = 0;
    java.lang.String roulettedescTitle = null;
    int roulettedescTitleVtitleVisible = 0;
    boolean rouletteDescContentVisible = false;
    to.valreza.android.ui.model.roulette.rewardList.RouletteRewardListItem.RouletteDesc roulettedesc = mItem;
    boolean rouletteDescTitleVisible = false;

    if ((dirtyFlags & 0x3L) != 0)
    {
        // With a null item every local keeps its default: both strings stay null and both visible
        // flags stay false. Example: setItem(null) gives flags 0x1, this block runs, and both
        // title and content become GONE.
        if (roulettedesc != null)
        {
            // read roulettedesc.isContentVisible()
            rouletteDescContentVisible = roulettedesc.isContentVisible();
            // read roulettedesc.title
            roulettedescTitle = roulettedesc.getTitle();
            // read roulettedesc.isTitleVisible()
            rouletteDescTitleVisible = roulettedesc.isTitleVisible();
            // read roulettedesc.content
            rouletteDescContent = roulettedesc.getContent();
        }

        if((dirtyFlags & 0x3L) != 0)
        {
            if(rouletteDescContentVisible)
            {
                dirtyFlags |= 0x8L;
            }
            else
            {
                dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0)
        {
            if(rouletteDescTitleVisible)
            {
                dirtyFlags |= 0x20L;
            }
            else
            {
                dirtyFlags |= 0x10L;
            }
        }


        // read roulettedesc.isContentVisible() ? View.VISIBLE : View.GONE
        roulettedescContentVcontentVisible = ((rouletteDescContentVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        // read roulettedesc.isTitleVisible() ? View.VISIBLE : View.GONE
        roulettedescTitleVtitleVisible = ((rouletteDescTitleVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // Text and visibility are written together for each view, and only when bit 0x1 or 0x2 was
    // set.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.content, rouletteDescContent);
        this.content.setVisibility(roulettedescContentVcontentVisible);
        TextViewBindingAdapter.setText(this.title, roulettedescTitle);
        this.title.setVisibility(roulettedescTitleVtitleVisible);
    }
}
}
