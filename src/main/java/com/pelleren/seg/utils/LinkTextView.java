package com.pelleren.seg.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * LinkMovementMethod เป็น utility ที่ช่วยจัดการเมื่อ user กด link ใน textview
 *
 * เราจะให้ android จัดการ link ของ textview เองเป็น html ไม่ได้ จึงใช้วิธีดัก link ก่อน
 * 1. Parse html แบบ fromHtml
 * 2. loop ลบ link ของ textview
 * 3. ใส่ link ใหม่ให้ textview
 */


public class LinkTextView {

    /**
     * link must be non-null. Every anchor in html opens this one link, not its own href.
     */
    public static void setTextViewHTML(Activity activity, TextView text, String html, String link) {
        CharSequence sequence = Html.fromHtml(html);

        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinkClickable(activity, strBuilder, span, link);
        }

        text.setText(strBuilder);
        text.setLinksClickable(true);
        // Without this movement method the ClickableSpans get no taps.
        text.setMovementMethod(LinkMovementMethod.getInstance()); //มียังไงเดียวให้ open browser ไม่ได้
    }

    public static void makeLinkClickable(final Activity activity, SpannableStringBuilder strBuilder, final URLSpan span, final String link) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                String url = link;
                if (!link.regionMatches(true, 0, "https://", 0, 8) && !link.regionMatches(true, 0, "http://", 0, 7))
                    url = "http://" + link;
                Intent openURL = new Intent(Intent.ACTION_VIEW);
                // The scheme may be upper case ("HTTPS://"); intent filters match schemes in lower case only.
                openURL.setDataAndNormalize(Uri.parse(url));
                activity.startActivity(openURL);
            }
        };
        // The new span keeps the original range and flags. The URLSpan is then removed so only
        // this handler fires.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
