/*
 * TextView that handles taps on ClickableSpans itself. On press or release it maps the touch to a
 * character offset, then selects the span's text on press and runs the span's onClick on release.
 * It returns true only when a span lies under the touch and never calls super.onTouchEvent, so
 * other touches get no default TextView handling.
 */
package com.dormevo.widgets;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

public class LinkifiedTextView extends TextView {
    public LinkifiedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean outcome;
        CharSequence value = getText();
        if (value instanceof Spanned) {
            Spanned buffer = (Spanned) value;
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Turns view coordinates into layout coordinates: a touch at x 50 with 16 pixels
                // of total left padding and no scroll lands at layout x 34.
                x -= getTotalPaddingLeft();
                y -= getTotalPaddingTop();
                x += getScrollX();
                y += getScrollY();
                Layout layout = getLayout();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
                if (links.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        links[0].onClick(this);
                    } else if (action == MotionEvent.ACTION_DOWN && buffer instanceof Spannable) {
                        Selection.setSelection((Spannable) buffer, buffer.getSpanStart(links[0]), buffer.getSpanEnd(links[0]));
                    }
                    outcome = true;
                } else {
                    // Returning false on a press with no span under it means the rest of that
                    // gesture is not delivered to this view.
                    outcome = false;
                }
            } else {
                outcome = false;
            }
        } else {
            outcome = false;
        }
        return outcome;
    }
}
