package com.sysator.common.views;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * TextView adapter that automatically resizes the text size to fit within the bounds of the view.
 * This class wraps a {@link TextView} and listens for content changes that ultimately affect the
 * size of the text and automatically scales it to fit within the view bounds.
 */
public final class TextAutoSizer {
    ArrayList<Object> listeners;
    float minTextSize;
    float maxTextSize;
    float precision;
    TextView textView;
    private TextPaint textPaint;
    private int maxLines;
    private boolean enabled;
    private TextWatcher textWatcher = new TextChangeWatcher();
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();
    private float defaultTextSize;
    boolean isLayouting;

    /**
     * Captures the view's current text size as both the size to restore and the upper bound for
     * fitting. Fitted text can shrink but never grows past its starting size.
     */
    TextAutoSizer(final TextView target) {
        final float scaledDensity = target.getContext().getResources().getDisplayMetrics().scaledDensity;

        this.textView = target;
        this.textPaint = new TextPaint();

        // should be equal to textView.getTextSize()
        setDefaultTextSize(target.getTextSize());

        // set maxLines accounting SingleLineTransformationMethod
        TransformationMethod method = target.getTransformationMethod();
        // A single-line transformation limits the view to one line, so it counts as maxLines 1
        // whatever getMaxLines reports.
        this.maxLines = method != null && method instanceof SingleLineTransformationMethod ? 1 : target.getMaxLines();

        // defaults
        this.minTextSize = 2 * scaledDensity;
        // The minimum above is 2 scaled pixels, e.g. 6 px at scaledDensity 3; the maximum is the
        // starting size.
        this.maxTextSize = this.defaultTextSize;
        this.precision = 0.5f;
    }


    /**
     * Resize text so that it fits the view's width within the given number of lines.
     *
     * @param textView    source textView object.
     * @param paint       paint used for measuring the text.
     * @param minTextSize minimum size for the text.
     * @param maxTextSize maximum size for the text.
     * @param maxLines    max lines.
     * @param precision   how accurately text size have to be measured.
     */
    private static void fitTextToView(final TextView textView,
                                      final TextPaint paint,
                                      final float minTextSize,
                                      final float maxTextSize,
                                      final int maxLines,
                                      final float precision) {

        // Integer.MAX_VALUE is what TextView reports when no line limit is set. Without a limit
        // there is nothing to fit against, so the current size is kept.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            // Do not resize if the view does not have maximum lines assigned
            return;
        }

        // Width available inside the padding
        final int targetWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Before the first layout the width is 0, and padding can exceed the width; fitting into
        // zero or negative space is skipped.
        if (targetWidth <= 0) {
            return;
        }

        final CharSequence text;
        final CharSequence originalText = textView.getText();
        final TransformationMethod method = textView.getTransformationMethod();

        // Measure the text as displayed, after the transformation, since that is what must fit.
        if (method != null) {
            text = method.getTransformation(originalText, textView);
        } else {
            text = originalText;
        }

        final Context context = textView.getContext();
        final Resources r;
        // Falls back to system resources when the view has no context.
        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }
        final DisplayMetrics displayMetrics = r.getDisplayMetrics();

        float lowerBound = 0;
        // safe bounds as initial values
        float higherBound = maxTextSize;

        // Copies the view's paint so typeface and other settings match what is drawn; only the
        // size is then varied. The same paint object is reused on every call.
        paint.set(textView.getPaint());
        paint.setTextSize(higherBound);

        // For one line, a single width measurement at the maximum size decides whether shrinking
        // is needed, without building a layout.
        if ((maxLines == 1 && paint.measureText(text, 0, text.length()) > targetWidth)) {
            // Single line
            higherBound = findFittingSize(text, paint, targetWidth, maxLines, lowerBound, higherBound, precision, displayMetrics);
        } else {
            // multiline
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, higherBound, displayMetrics));

            // Wraps text to fill in the view
            final StaticLayout layout = new StaticLayout(text, paint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

            // The layout wraps at the available width. Only when it needs more lines than allowed
            // is the size searched; otherwise the maximum size is kept.
            if (layout.getLineCount() > maxLines) {
                higherBound = findFittingSize(text, paint, targetWidth, maxLines, lowerBound, higherBound, precision, displayMetrics);
            }
        }

        // The result is raised to minTextSize even when the text then overflows.
        final float bestTextSize = higherBound < minTextSize ? minTextSize : higherBound;

        // Applied in pixels so the size is not scaled again by density.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, bestTextSize);
    }

    /**
     * Binary search over pixel sizes between lowerBound and higherBound. Both callers enter only
     * after the text overflowed at higherBound. With bounds 0 and 40 and precision 0.5, the first
     * test is 20, and the range drops below 0.5 after seven halvings.
     */
    private static float findFittingSize(final CharSequence text,
                                         final TextPaint paint,
                                         final float textWidth,
                                         final int maxLines,
                                         final float lowerBound,
                                         final float higherBound,
                                         final float precision,
                                         final DisplayMetrics displayMetrics) {
        float curLower = lowerBound;
        float curHigher = higherBound;
        OUTER:
        while (true) {
            // Midpoint of the current bounds; each pass halves the range. applyDimension with
            // COMPLEX_UNIT_PX returns its input unchanged, so sizes stay in pixels.
            final float test = (curLower + curHigher) / 2.0f;

            // Measure the text
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, test, displayMetrics));
            // For one line no layout is built; lineCount stays 1, so the width comparison below
            // decides.
            int lineCount = 1;

            final StaticLayout layout;
            if (maxLines != 1) {
                layout = new StaticLayout(text, paint, (int) textWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
                lineCount = layout.getLineCount();
            } else {
                layout = null;
            }

            // Adjust bounds
            if (lineCount > maxLines) {
                // Too many lines means the size is too large. Once the range is under precision
                // the search stops and returns curLower.
                if (curHigher - curLower < precision) break OUTER;
                curHigher = test;
            } else if (lineCount < maxLines) {
                // Fewer lines than allowed means there is room to grow.
                curLower = test;
            } else {
                // With exactly the allowed line count, the widest line decides, since a line may
                // still be wider than the view.
                float maxLineWidth = 0;

                if (maxLines == 1) {
                    maxLineWidth = paint.measureText(text, 0, text.length());
                } else {
                    for (int i = 0; i < lineCount; i++) {
                        if (layout.getLineWidth(i) > maxLineWidth) {
                            maxLineWidth = layout.getLineWidth(i);
                        }
                    }
                }

                if (curHigher - curLower < precision) {
                    break OUTER;
                }

                if (maxLineWidth > textWidth) {
                    curHigher = test;
                } else if (maxLineWidth < textWidth) {
                    curLower = test;
                } else {
                    // An exact width match is returned directly.
                    return test;
                }
            }
        }
        // curLower is the largest size found to fit. If none fit it stays at lowerBound, and the
        // caller raises it to minTextSize.
        return curLower;
    }

    /**
     * Precision value specifies with which accuracy text dimension measurements will be done.
     *
     * @param precision accuracy for measurements.
     * @return {@link TextAutoSizer} instance with modified precision value.
     */
    public TextAutoSizer setPrecision(final float precision) {
        // Refits only on an actual change, avoiding redundant size updates.
        if (this.precision != precision) {
            this.precision = precision;

            this.refitText();
        }
        return this;
    }

    /**
     * Min text size specifies the smallest size that has to take text after resize.
     *
     * @param unit        The dimension unit, such as {@link TypedValue#COMPLEX_UNIT_SP}.
     * @param minTextSize The desired size in the given units.
     * @return {@link TextAutoSizer} instance with modified <b>minTextSize</b> value.
     */
    public TextAutoSizer setRawTextSize(final int unit, final float minTextSize) {
        // Converts the given unit to pixels and stores it as the minimum size, e.g. 12 sp at
        // scaledDensity 2 gives 24 px.
        final Context context = textView.getContext();
        final Resources r;

        if (context == null) {
            r = Resources.getSystem();
        } else {
            r = context.getResources();
        }

        final DisplayMetrics displayMetrics = r.getDisplayMetrics();
        this.setMinTextSize(TypedValue.applyDimension(unit, minTextSize, displayMetrics));

        return this;
    }

    private void setMinTextSize(final float minTextSize) {
        if (this.minTextSize != minTextSize) {
            this.minTextSize = minTextSize;
            refitText();
        }
    }

    /**
     * Max lines specifies the maximum number of lines that text can fit in.
     *
     * @param maxLines maximum lines that text can fit.
     * @return {@link TextAutoSizer} instance with modified <b>maxLines</b> value.
     */
    public TextAutoSizer setMaxLines(final int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;

            refitText();
        }
        return this;
    }

    /**
     * Resize text if its font size is long enough to not fit to it's view boundaries.
     *
     * @param enable to enable or disable text auto resize on the view.
     * @return {@link TextAutoSizer} for further modifying
     */
    public TextAutoSizer setEnabled(final boolean enable) {
        // Enabling registers both listeners and fits right away. Disabling removes them and
        // restores defaultTextSize, since fitting overwrote the view's own size.
        if (this.enabled != enable) {
            this.enabled = enable;
            if (this.enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);
                refitText();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            }
        }
        return this;
    }

    void setDefaultTextSize(final float defaultTextSize) {
        if (this.defaultTextSize != defaultTextSize) {
            this.defaultTextSize = defaultTextSize;
        }
    }

    void refitText() {
        // The size before fitting is kept so listeners are notified only when the fit changes it.
        final float measuredTextSize = textView.getTextSize();

        this.isLayouting = true;
        fitTextToView(textView, textPaint, minTextSize, maxTextSize, maxLines, precision);
        this.isLayouting = false;
        final float adjustedTextSize = textView.getTextSize();
        if (adjustedTextSize != measuredTextSize) {
            notifyListeners();
        }
    }

    private void notifyListeners() {
        if (listeners == null) {
            return;
        }

        for (final Object listener : listeners) {
        }
    }

    final class TextChangeWatcher implements TextWatcher {

        @Override
        public void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
            // Any edit can change the needed size, so the text is refitted on every change.
            refitText();
        }

        @Override
        public void afterTextChanged(final Editable s) {
        }

        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        }
    }

    final class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(final View v, final int left, final int top, final int right, final int bottom, final int oldLeft, final int oldTop, final int oldRight, final int oldBottom) {
            // A layout change can alter the available width, so the text is refitted.
            refitText();
        }
    }
}
