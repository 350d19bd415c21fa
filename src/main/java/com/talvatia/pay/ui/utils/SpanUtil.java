/*
 * Appends text pieces one after another into one SpannableStringBuilder, giving some pieces a
 * colour span, and hands back that same builder. The chained calls must come before
 * getSpanStrBuilder, because later calls keep changing the returned object.
 */
package com.talvatia.pay.ui.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds a SpannableStringBuilder section by section.
 */
public class SpanUtil {
    public static SpanBuilder create() {
        return new SpanBuilder();
    }

    public static class SpanBuilder {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();

        public SpanBuilder addSection(String text) {
            builder.append(text);
            return this;
        }

        public SpanBuilder addForeColorSection(String text, int color) {
            // The span starts at the old end, so it covers only the text appended here.
            int start = builder.length();
            builder.append(text);
            // Exclusive on both ends, so text appended later next to this piece does not take its
            // colour.
            builder.setSpan(new ForegroundColorSpan(color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder getSpanStrBuilder() {
            return builder;
        }
    }
}
