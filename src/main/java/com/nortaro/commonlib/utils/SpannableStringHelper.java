/*
 * Joins content and unit into one SpannableString. The Builder collects both texts, an optional
 * pixel size for a range of the joined text and the unit's size ratio, then create() applies them.
 * Setters may come in any order, and each create() builds a new string from the current values.
 */
package com.nortaro.commonlib.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;

/**
 * Builds a text of content plus unit, with a pixel size on a part of the content and a relative
 * size on the unit.
 */
public class SpannableStringHelper {

    public static class Builder {
        private String content = "", unit = "";
        private int size = -1, start, end;
        private float unitSize = 1f;

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder unit(String unit) {
            this.unit = unit;
            return this;
        }

        public Builder textSize(int px, int start, int end) {
            this.size = px;
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder unitRelateSize(float proportion) {
            this.unitSize = proportion;
            return this;
        }

        public SpannableString create() {
            SpannableString s = new SpannableString(content + unit);
            // The absolute size is applied only for a positive px, so the default -1 skips it.
            // start and end index the joined text, and setSpan throws when end passes its length.
            if (size > 0) {
                s.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The unit span runs from content.length() to the end. For example, content "12.5" and
            // unit "km" give the range 4..6.
            if (!unit.isEmpty()) {
                s.setSpan(new RelativeSizeSpan(unitSize), content.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            return s;
        }
    }
}
