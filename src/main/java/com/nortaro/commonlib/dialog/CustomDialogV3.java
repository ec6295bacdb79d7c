/*
 * Non-cancelable disclaimer dialog whose message carries two clickable links. links strips every %
 * and $ from the string and puts ClickableSpans over the text that stood between each % and the
 * next $. The first span calls OnSpanClickFir and the second OnSpanClickSec.
 */
package com.nortaro.commonlib.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.nortaro.commonlib.R;

/**
 * The disclaimer: its text links the agreement and the privacy policy (the parts between % and $
 * in disclaimer_content); left agrees, right declines.
 */
public class CustomDialogV3 extends CustomDialog {

    public interface SpanClickable {
        void OnSpanClickFir();

        void OnSpanClickSec();
    }

    public CustomDialogV3(Context context, SpanClickable spanClickable) {
        super(context, context.getString(R.string.disclaimer_title), links(context.getString(R.string.disclaimer_content), spanClickable),
                context.getString(R.string.agree), context.getString(R.string.disagree));
        // Without a LinkMovementMethod the TextView ignores taps on the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // Back and outside taps no longer close it, so only the buttons can answer it.
        setCancelable(false);
    }

    private static SpannableString links(String text, SpanClickable l) {
        String shown = text.replace("%", "").replace("$", "");
        SpannableString s = new SpannableString(shown);
        // At most two links are made; any further %...$ pairs are left as plain text.
        for (int i = 0, from = 0; i < 2; i++) {
            int start = text.indexOf('%', from), end = text.indexOf('$', start);
            // A missing marker stops the search, so a string without markers gets no links.
            if (start < 0 || end < 0) {
                break;
            }
            final boolean first = i == 0;
            s.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (first) {
                        l.OnSpanClickFir();
                    } else {
                        l.OnSpanClickSec();
                    }
                }
            }, start - 2 * i, end - 1 - 2 * i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next % is searched after this $, so the pairs are taken in order.
            from = end;
        }
        return s;
    }
}
