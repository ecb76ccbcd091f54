/*
 * Shows one row of a search-home explore grid that holds two posts side by side, a start item and
 * an end item. Each has an image, an author name and a play marker that is visible only for
 * videos. The chunk and intentListener setters store their values, set a dirty bit and request a
 * rebind. executeBindings later reads the bits once, clears them, and copies author names and
 * visibilities from the chunk into the views. Taps on the two images go through ClickListener into
 * _internalCallbackOnClick, which reads the current chunk and listener at tap time and passes the
 * matching item to the listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ClickListener;
import to.valreza.android.R;

public class ItemSearchHomeListExplorePostChunkBinding extends SearchHomeListExplorePostChunkDoubleBinding implements ClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @Nullable
    public final android.view.View.OnClickListener mCallback13;
    @Nullable
    public final android.view.View.OnClickListener mCallback14;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Only the guideline is found by ID; the other bound views are collected by their layout
        // tags into the slots 0 to 6 that the constructor reads.
        sViewsWithIds.put(R.id.guideline, 7);
    }

    public ItemSearchHomeListExplorePostChunkBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the root at 0, the tagged views at 1 to 6 and the guideline at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemSearchHomeListExplorePostChunkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so later
        // code can use the tag freely.
        this.endImage.setTag(null);
        this.endMediaPlayLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.startImage.setTag(null);
        this.startMediaPlayLayout.setTag(null);
        setRootTag(root);
        // The integer is the source ID that _internalCallbackOnClick switches on: 1 for the start
        // image and 2 for the end image, as wired in executeBindings.
        mCallback13 = new ClickListener(this, 1);
        mCallback14 = new ClickListener(this, 2);
        // Starts with bit 0x4 set so that the first executeBindings both attaches the click
        // listeners and fills the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone already selects every
                // block in executeBindings, because the view block checks the mask 0x6, which
                // includes 0x4.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any ID other than 13 or 20, which tells callers the variable does not
        // belong to this layout. A value of the wrong type for 13 or 20 throws a
        // ClassCastException.
        boolean variableSet = true;
        // 13: intentListener, 20: chunk
        if (13 == variableId) {
            setIntentListener((to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener) variable);
        }
        else if (20 == variableId) {
            setChunk((to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk.Double) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIntentListener(@Nullable to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener IntentListener) {
        this.mIntentListener = IntentListener;
        synchronized(this) {
            // Bit 0x1 triggers no block in executeBindings, because the click handler reads
            // intentListener when a tap happens rather than when bindings run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setChunk(@Nullable to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk.Double Item) {
        this.mChunk = Item;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so a new chunk refreshes the names and play
            // markers. It does not reassign the click listeners, which stay set from the first
            // pass.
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
            // Copying and clearing under the lock means a setter that runs after this point sets
            // fresh bits and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String chunkStartItemAuthorName = null;
        boolean chunkStartItemIsVideo = false;
        to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem chunkStartItem = null;
        java.lang.String chunkEndItemAuthorName = null;
        boolean chunkEndItemIsVideo = false;
        to.valreza.android.ui.model.search.SearchHomeListExplorePostChunkItem chunkEndItem = null;
        int chunkStartItemIsVideoViewVISIBLEViewGONE = 0;
        int chunkEndItemIsVideoViewVISIBLEViewGONE = 0;
        to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk.Double chunk = this.mChunk;

        // Example: after only setChunk, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so this block
        // runs, while 0x2 & 0x4 is zero, so the listener block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null chunk leaves both items null, so both names become null and both play
                // markers become GONE.
                if (chunk != null) {
                    // read chunk.startItem
                    chunkStartItem = chunk.getStartItem();
                    // read chunk.endItem
                    chunkEndItem = chunk.getEndItem();
                }


                if (chunkStartItem != null) {
                    // read chunk.startItem.isVideo
                    chunkStartItemIsVideo = chunkStartItem.isVideo();
                    // read chunk.startItem.authorName
                    chunkStartItemAuthorName = chunkStartItem.getAuthorName();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(chunkStartItemIsVideo) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                if (chunkEndItem != null) {
                    // read chunk.endItem.authorName
                    chunkEndItemAuthorName = chunkEndItem.getAuthorName();
                    // read chunk.endItem.isVideo
                    chunkEndItemIsVideo = chunkEndItem.isVideo();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(chunkEndItemIsVideo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read chunkStartItemIsVideo ? View.VISIBLE : View.GONE
                chunkStartItemIsVideoViewVISIBLEViewGONE = chunkStartItemIsVideo ? android.view.View.VISIBLE : android.view.View.GONE;
                // read chunkEndItemIsVideo ? View.VISIBLE : View.GONE
                chunkEndItemIsVideoViewVISIBLEViewGONE = chunkEndItemIsVideo ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Runs only on invalidateAll, so the same callback objects are attached once rather than
        // on every data change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.endImage.setOnClickListener(mCallback14);
            this.startImage.setOnClickListener(mCallback13);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A video item shows its play layout; any other item hides it with GONE so it takes no
            // space. For example, an end item with isVideo true yields VISIBLE here.
            this.endMediaPlayLayout.setVisibility(chunkEndItemIsVideoViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText skips the update when the text is unchanged, which
            // avoids needless relayout.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, chunkStartItemAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, chunkEndItemAuthorName);
            this.startMediaPlayLayout.setVisibility(chunkStartItemIsVideoViewVISIBLEViewGONE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // intentListener != null
        boolean intentListenerJavaLangObjectNull = false;
        // chunk != null
        boolean chunkJavaLangObjectNull = false;
        // intentListener
        to.valreza.android.ui.model.search.SearchHomeListPostItemIntentListener intentListener = this.mIntentListener;
        // chunk
        to.valreza.android.ui.model.search.SearchHomeListExplorePostChunk.Double chunk = this.mChunk;



        // The source IDs match those given to mCallback13 and mCallback14.
        switch(sourceId) {
            case 1: {
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                chunkJavaLangObjectNull = (chunk) != (null);


                // A tap is ignored when either the listener or the chunk is missing, so a row
                // tapped before its data is set does nothing.
                if (intentListenerJavaLangObjectNull && chunkJavaLangObjectNull) {


                    intentListener.onClick(chunk.getStartItem());
                }
                break;
            }
            case 2: {
                intentListenerJavaLangObjectNull = (intentListener) != (null);
                chunkJavaLangObjectNull = (chunk) != (null);


                if (intentListenerJavaLangObjectNull && chunkJavaLangObjectNull) {


                    // Reads endItem from the chunk current at tap time, so a tap after a new chunk
                    // is set reports the new item even before the next rebind.
                    intentListener.onClick(chunk.getEndItem());
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): intentListener
        flag 1 (0x2L): chunk
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): chunkEndItemIsVideo ? View.VISIBLE : View.GONE
        flag 4 (0x10L): chunkEndItemIsVideo ? View.VISIBLE : View.GONE
        flag 5 (0x20L): chunkStartItemIsVideo ? View.VISIBLE : View.GONE
        flag 6 (0x40L): chunkStartItemIsVideo ? View.VISIBLE : View.GONE
    flag mapping end*/
}
