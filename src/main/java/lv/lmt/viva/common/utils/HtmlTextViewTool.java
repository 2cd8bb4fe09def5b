/*
 * Parses an HTML string into styled text and replaces every link span with a clickable span that
 * calls one listener. It then gives the result to a TextView together with LinkMovementMethod,
 * which is what makes any span react to a tap at all.
 */
package lv.lmt.viva.common.utils;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Shows HTML in a TextView and hands a click on any of its links to a listener instead of opening
 * the link's address.
 */
public final class HtmlTextViewTool {

    /**
     * Takes no arguments, so the listener hears that some link was tapped but not which one.
     */
    public interface OnClickListener {
        void onClick();
    }

    private HtmlTextViewTool() {
    }

    public static void setTextViewHTML(TextView textView, String html, final OnClickListener listener) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder builder = new SpannableStringBuilder(sequence);

        // Each new span takes the old one's start, end and flags before the old one is removed, so
        // the tappable range stays the same and no span is left that would open the address.
        for (URLSpan span : builder.getSpans(0, sequence.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick();
                }
            }, start, end, flags);
            builder.removeSpan(span);
        }

        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
