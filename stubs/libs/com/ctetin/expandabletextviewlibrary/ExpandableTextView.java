package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the ExpandableTextView library: only the members this app calls. setContent shows
 * the text collapsed to a few lines (the layout's android:maxLines, else 3) ending in "… 展开";
 * tapping 展开 shows it all followed by 收起. With setNeedExpend(false) the whole text is shown
 * with no toggle. A plain setText leaves content mode and shows the text as given.
 */
public class ExpandableTextView extends TextView {

    private static final int DEFAULT_COLLAPSED_LINES = 3;
    private static final String ELLIPSIS = "…";
    private static final String EXPAND = "展开";
    private static final String COLLAPSE = "收起";

    private int collapsedLines;
    private String content;
    private boolean needExpend = true;
    private boolean expanded;
    private boolean rendering;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int xmlMax = getMaxLines();
        collapsedLines = xmlMax > 0 && xmlMax != Integer.MAX_VALUE ? xmlMax : DEFAULT_COLLAPSED_LINES;
        // The collapsing is done here; the view itself may grow to any height.
        setMaxLines(Integer.MAX_VALUE);
        setEllipsize(null);
    }

    /** Shows the text collapsed. */
    public void setContent(String content) {
        this.content = content != null ? content : "";
        this.expanded = false;
        render();
    }

    /** false: always show the whole text, without the 展开/收起 toggle. */
    public void setNeedExpend(boolean needExpend) {
        this.needExpend = needExpend;
        if (content != null) {
            render();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!rendering) {
            content = null;
        }
        super.setText(text, type);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Line breaks depend on the width: redo them after the layout pass.
        if (w != oldw && content != null) {
            post(() -> {
                if (content != null) {
                    render();
                }
            });
        }
    }

    private void render() {
        CharSequence shown = content;
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (needExpend && width > 0) {
            StaticLayout layout = new StaticLayout(content, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                    getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
            if (layout.getLineCount() > collapsedLines) {
                shown = expanded ? expandedText() : collapsedText(layout, width);
            }
        }
        // setMovementMethod sets the text again, so it is inside the guard too.
        rendering = true;
        try {
            setText(shown);
            if (shown instanceof Spanned) {
                setMovementMethod(LinkMovementMethod.getInstance());
                // Only the toggle takes taps; the rest still reaches a parent's click listener.
                setFocusable(false);
                setClickable(false);
                setLongClickable(false);
            }
        } finally {
            rendering = false;
        }
    }

    private CharSequence collapsedText(StaticLayout layout, int width) {
        int lastStart = layout.getLineStart(collapsedLines - 1);
        int end = layout.getLineEnd(collapsedLines - 1);
        while (end > lastStart && Character.isWhitespace(content.charAt(end - 1))) {
            end--;
        }
        String tail = ELLIPSIS + " " + EXPAND;
        // Shorten the last line until the tail fits on it.
        while (end > lastStart && getPaint().measureText(content, lastStart, end) + getPaint().measureText(tail) > width) {
            end--;
        }
        SpannableStringBuilder sb = new SpannableStringBuilder(content, 0, end);
        sb.append(ELLIPSIS).append(' ');
        appendToggle(sb, EXPAND);
        return sb;
    }

    private CharSequence expandedText() {
        SpannableStringBuilder sb = new SpannableStringBuilder(content);
        sb.append(' ');
        appendToggle(sb, COLLAPSE);
        return sb;
    }

    private void appendToggle(SpannableStringBuilder sb, String label) {
        int start = sb.length();
        sb.append(label);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ds.linkColor != 0 ? ds.linkColor : Color.BLUE);
                ds.setUnderlineText(false);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHighlightColor(Color.TRANSPARENT);
    }
}
