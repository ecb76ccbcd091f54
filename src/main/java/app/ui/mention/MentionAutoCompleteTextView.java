/*
 * An '@'-mention input field. performFiltering finds the query that runs from the last '@' before
 * the cursor, skipping existing MentionSpan spans, and keeps its inclusive bounds in mentionStart
 * and mentionEnd. It then filters suggestions by that query, and replaceText overwrites exactly
 * that range with the picked suggestion. After each edit, afterTextChanged highlights and counts
 * the configured tags and notifies the listeners, which bindMentionButton uses to dim a button.
 * While a query is active, a watcher thread waits for the dropdown to show, then restyles it on
 * the main thread.
 */
package app.ui.mention;

import android.content.Context;
import android.graphics.Outline;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.ViewTreeObserver;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import util.DimensionUtils;
import util.MentionSpan;
import util.TagCountListener;
import util.TagHighlighter;
import util.TextChangeListener;

import tag.TagItem;
import range.TagRange;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import to.valreza.android.R;

public class MentionAutoCompleteTextView
        extends AppCompatAutoCompleteTextView
        implements TextWatcher {

    /**
     * Replaced only through setTags; afterTextChanged highlights and counts these.
     */
    public List<TagItem> tags = new ArrayList<>();
    /**
     * Inclusive bounds of the current '@' query, or -1 when there is none; performFiltering sets
     * them and replaceText uses them.
     */
    public int mentionStart = -1;
    public int mentionEnd = -1;
    /**
     * When false, performFiltering returns early and leaves the old bounds in place.
     */
    public boolean filteringEnabled = true;
    public int insertedTagCounts = 0;
    public TagCountListener onTagCountChangeListener;
    public TextChangeListener onTextChangeListener;
    /**
     * When false, afterTextChanged skips highlighting, counting and both listeners.
     */
    public boolean tagsEnabled = true;

    public MentionAutoCompleteTextView(Context context) {
        super(context);
        setupView();
    }

    public MentionAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public MentionAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    // ── TextWatcher ──────────────────────────────────────────────

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!tagsEnabled) return;

        if (tags.size() > 0) {
            TagHighlighter.highlightTags(getContext(), s, tags, TagHighlighter.DEFAULT_TAG_COLOR);
        }

        int count = 0;
        for (TagItem item : tags) {
            // Pattern.quote matches the tag literally, and matches never overlap, so "@a" in "@a
            // @a@a" counts 3.
            Matcher m = Pattern.compile(Pattern.quote(item.getTag())).matcher(s.toString());
            while (m.find()) count++;
            // count is not reset per tag, so it ends as the sum over all tags.
            setInsertedTagCounts(count);
        }

        if (onTagCountChangeListener != null) {
            onTagCountChangeListener.onTagCountChanged(count);
        }
        if (onTextChangeListener != null) {
            onTextChangeListener.onTextChanged(s);
        }
    }

    // ── Public API ───────────────────────────────────────────────

    public void setTags(List<? extends TagItem> tagList) {
        // The list is copied, so later edits to the caller's list have no effect.
        this.tags = new ArrayList<>(tagList);
    }

    public void setTagsEnable(boolean enabled) {
        this.tagsEnabled = enabled;
    }

    public void setOnTagCountChangeListener(TagCountListener listener) {
        this.onTagCountChangeListener = listener;
    }

    public void setOnTextChangeListener(TextChangeListener listener) {
        this.onTextChangeListener = listener;
    }

    public void setInsertedTagCounts(int insertedTagCounts) {
        this.insertedTagCounts = insertedTagCounts;
    }

    public int getInsertedTagCounts() {
        return insertedTagCounts;
    }

    /**
     * Returns each MentionSpan id once, in getSpans order; repeated mentions of one id collapse to
     * a single entry.
     */
    public List<Integer> getIds() {
        List<Integer> ids = new ArrayList<>();
        Editable editable = getEditableText();
        int length = editable.length();
        MentionSpan[] spans = editable.getSpans(0, length, MentionSpan.class);
        for (MentionSpan span : spans) {
            if (!ids.contains(span.getId())) {
                ids.add(span.getId());
            }
        }
        return ids;
    }

    public void bindMentionButton(String tag, View mentionBtn) {
        mentionBtn.setVisibility(View.VISIBLE);
        mentionBtn.setAlpha(getInsertedTagCounts() != 0 ? 1.0f : 0.4f);
        // Replaces any earlier listener, so only the most recently bound button tracks the count.
        setOnTagCountChangeListener(count -> applyCountAlpha(mentionBtn, count));
        mentionBtn.setOnClickListener(v -> insertTagIfRoom(tag, v));
    }

    public static void applyCountAlpha(View mentionBtn, int count) {
        mentionBtn.setAlpha(count != 0 ? 1.0f : 0.4f);
    }

    public void insertTag(String tag) {
        // The first LengthFilter's maximum applies; with no LengthFilter there is no limit.
        int maxLength = Integer.MAX_VALUE;

        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
                break;
            }
        }

        // The tag goes in whole or not at all: at a maximum of 10 with 8 characters present, a
        // 2-character tag is inserted and a 3-character tag is dropped.
        if (getText().length() + tag.length() <= maxLength) {
            getText().insert(getSelectionEnd(), tag);
        }
    }

    private void insertTagIfRoom(String tag, View v) {
        int maxLength = Integer.MAX_VALUE;

        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                maxLength = ((InputFilter.LengthFilter) filter).getMax();
                break;
            }
        }

        if (getText().length() + tag.length() <= maxLength) {
            getText().insert(getSelectionEnd(), tag);
        }
    }

    // ── Popup styling ────────────────────────────────────────────

    private void stylePopup(ListPopupWindow lpw) {
        try {
            // Reads private framework fields; any reflection failure lands in the empty catch and
            // leaves the popup unstyled.
            Field popupField = ListPopupWindow.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            PopupWindow popupWindow = (PopupWindow) popupField.get(lpw);

            if (lpw.getListView() != null) {
                // Each new query starts with the list scrolled to its top.
                lpw.getListView().smoothScrollToPosition(0);
            }
            if (popupWindow == null) return;

            popupWindow.setElevation(DimensionUtils.dpToPx(24.0F, getContext()));

            Field bgViewField = PopupWindow.class.getDeclaredField("mBackgroundView");
            bgViewField.setAccessible(true);
            View backgroundView = (View) bgViewField.get(popupWindow);

            if (backgroundView == null) return;

            backgroundView.setOutlineProvider(outlineProvider);
            backgroundView.setClipToOutline(true);

            // Runs once, after layout gives the popup its height, then unregisters itself.
            backgroundView.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            int[] locationOnScreen = new int[2];
                            MentionAutoCompleteTextView.this.getLocationInWindow(locationOnScreen);

                            FrameLayout.LayoutParams params =
                                    (FrameLayout.LayoutParams) backgroundView.getLayoutParams();

                            int topMargin = DimensionUtils.dpToPxInt(16.0F, getContext());
                            int minimumTopMargin = DimensionUtils.getStatusBarHeight(getContext()) + topMargin;
                            int extraOffset = DimensionUtils.dpToPxInt(8.0F, getContext());
                            int popupHeight = backgroundView.getHeight();
                            int availableHeight =
                                    locationOnScreen[1] - popupHeight - extraOffset - params.topMargin;

                            // If the room above falls under the status bar height plus 16dp, the
                            // popup moves down by the shortfall, at most 16dp. At 1px per dp with
                            // a 24px bar, a view top of 300, a popup of 260 and a margin of 0
                            // leave room of 32 against 40, so topMargin becomes 8.
                            if (availableHeight < minimumTopMargin) {
                                int diff = minimumTopMargin - availableHeight;
                                params.topMargin = Math.min(diff, topMargin);
                            } else {
                                params.topMargin = 0;
                            }

                            backgroundView.requestLayout();
                            backgroundView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    private void waitAndStylePopup(ListPopupWindow lpw) {
        // Polls every 50 ms off the UI thread until the popup shows; an interrupt ends the wait.
        while (!lpw.isShowing()) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
        // Styling touches views, so it is posted to the main thread.
        new Handler(Looper.getMainLooper()).post(() -> stylePopup(lpw));
    }

    public final ViewOutlineProvider outlineProvider = new ViewOutlineProvider() {
        @Override
        public void getOutline(View view, Outline outline) {
            // Gives 8dp corners, always fitted to the view's current size.
            float radius = DimensionUtils.dpToPx(8.0F, getContext());
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    };

    private Thread watcherThread;

    public final void startPopupWatcher() {
        try {
            Field popupField = AutoCompleteTextView.class.getDeclaredField("mPopup");
            popupField.setAccessible(true);
            ListPopupWindow mPopup = (ListPopupWindow) popupField.get(this);
            if (mPopup == null) return;

            // Each filtering pass that finds a query replaces the previous watcher thread.
            if (watcherThread != null) watcherThread.interrupt();
            watcherThread = new Thread(() -> waitAndStylePopup(mPopup));
            watcherThread.start();
        } catch (Exception ignored) {
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (watcherThread != null) watcherThread.interrupt();
        super.onDetachedFromWindow();
    }

    // ── Filtering support ────────────────────────────────────────

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Re-detects the query on every cursor move, so the popup follows the caret.
        performFiltering(getText(), 0);
    }

    @Override
    public void replaceText(CharSequence text) {
        // With no active query, a picked suggestion changes nothing.
        if (mentionStart != -1 && mentionEnd != -1) {
            Editable editable = getText();
            if (editable != null) {
                // mentionEnd is inclusive, hence the +1, and a space follows the choice: "hi @jo"
                // with range 3..5 and the pick "@john" becomes "hi @john ".
                editable.replace(mentionStart, mentionEnd + 1, text + " ");
            }
        }
    }

    @Override
    public void performFiltering(CharSequence text, int keyCode) {
        if (!filteringEnabled) return;

        SparseArray<TagRange> ranges = new SparseArray<>();
        Editable editable = getEditableText();
        // Spans are keyed by start offset so the scan can jump over each one in a single step.
        MentionSpan[] mentions = editable.getSpans(0, editable.length(), MentionSpan.class);

        for (MentionSpan mention : mentions) {
            int start = editable.getSpanStart(mention);
            ranges.put(start, new TagRange(start, mention.getLength()));
        }

        mentionEnd = -1;
        mentionStart = -1;

        // An '@' starts a query, later characters extend it (spaces included), and a span resets
        // it. "hi @jo" with the cursor at 6 gives bounds 3..5; in "@bob x" where "@bob" is a span,
        // i jumps to 4 and no query remains.
        for (int i = 0; i < getSelectionEnd(); i++) {
            if (ranges.indexOfKey(i) > -1) {
                i += ranges.get(i).getLength() - 1;
                mentionEnd = -1;
                mentionStart = -1;
            } else {
                char at = editable.charAt(i);
                if (at == '@') mentionStart = i;
                if (mentionStart > -1) mentionEnd = i;
            }
        }

        Filter filter = getFilter();
        if (filter != null && mentionStart != -1 && mentionEnd != -1) {
            // The indices come from getEditableText(), so text must be that same content, as it is
            // when onSelectionChanged calls this.
            filter.filter(text.subSequence(mentionStart, mentionEnd + 1));
            startPopupWatcher();
        } else if (filter != null) {
            if (watcherThread != null) watcherThread.interrupt();
            filter.filter(null);
        }
    }

    public final void setupView() {
        // Removing first prevents a double registration if setupView runs again.
        removeTextChangedListener(this);
        addTextChangedListener(this);
        setThreshold(1);
        setDropDownVerticalOffset(DimensionUtils.dpToPxInt(-8.0F, getContext()));
        setDropDownBackgroundResource(R.drawable.bg_popup);
    }
}
