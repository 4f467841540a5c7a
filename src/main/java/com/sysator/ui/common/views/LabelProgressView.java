/*
 * Pairs a rounded progress bar with optional left and right labels. The constructor inflates and
 * binds the layout, takes the bar colours from the theme, lets XML colours override them, and
 * shows a label only when its XML text is non-empty. After construction, the setters change the
 * labels and forward progress to the bar.
 */
package com.sysator.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.util.ViewUtils;

public class LabelProgressView extends FrameLayout {

    @BindView(R.id.left_label_text)
    TextView leftLabelText;
    @BindView(R.id.right_label_text)
    TextView rightLabelText;
    @BindView(R.id.progressbar)
    RoundedProgressView progressBar;

    public LabelProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.label_progress_layout, this);
        ButterKnife.bind(this);

        // The theme colours are the defaults, used as they are when no attributes are given or an
        // XML colour is absent.
        int barForegroundColor = ViewUtils.getThemeColor(context, R.attr.primary_color);
        int barBackgroundColor = ViewUtils.getThemeColor(context, R.attr.details_price_text_disabled_color);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, com.sysator.resources.AppResources.Styleable.LabelProgressView, 0, 0);
            barForegroundColor = a.getColor(2, barForegroundColor);
            barBackgroundColor = a.getColor(1, barBackgroundColor);

            final String leftLabel = a.getString(0);
            final String rightLabel = a.getString(3);

            // A label with no XML text keeps whatever visibility the inflated layout gives it.
            if (!TextUtils.isEmpty(leftLabel)) {
                leftLabelText.setVisibility(VISIBLE);
                leftLabelText.setText(leftLabel);
            }
            if (!TextUtils.isEmpty(rightLabel)) {
                rightLabelText.setVisibility(VISIBLE);
                rightLabelText.setText(rightLabel);
            }

            a.recycle();
        }
        // The colours are applied outside the attribute branch, so the bar always receives the
        // theme defaults at least.
        progressBar.setBarBackgroundColor(barBackgroundColor);
        progressBar.setBarForegroundColor(barForegroundColor);
    }

    /**
     * Null or empty text makes the label INVISIBLE, which keeps its space in the layout and leaves
     * its old text in place; any other text shows it.
     */
    public void setLeftLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            leftLabelText.setVisibility(VISIBLE);
            leftLabelText.setText(label);
        } else {
            leftLabelText.setVisibility(INVISIBLE);
        }
    }

    public void setRightLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            rightLabelText.setVisibility(VISIBLE);
            rightLabelText.setText(label);
        } else {
            rightLabelText.setVisibility(INVISIBLE);
        }
    }

    /**
     * The value is passed to the bar unchanged, with no clamping here.
     */
    public void setProgress(float progress) {
        progressBar.setProgress(progress);
    }
}
