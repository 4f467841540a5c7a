/*
 * A loading panel: a spinner above two optional lines of text. The constructor inflates the
 * layout, binds the views and applies XML attributes for the spinner tint, the texts and their
 * colour attributes. As in the empty-state view, a line is hidden when its text is null or empty,
 * and 0 in the int setters means no text. Theme colour lookups are skipped in the layout editor.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.NSpinner;
import com.sysator.util.ViewUtils;

public class AutomotiveLoadingStateView extends FrameLayout {
    @BindView(R.id.empty_state_primary_text)
    TextView emptyStatePrimaryTextView;
    @BindView(R.id.empty_state_secondary_text)
    TextView emptyStateSecondaryTextView;
    @BindView(R.id.spinner)
    NSpinner spinner;
    @BindView(R.id.text_container)
    View textContainer;

    public AutomotiveLoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.automotive_loading_state_layout, this);
        // Must follow inflation, since the bound views exist only after the layout is added.
        ButterKnife.bind(this);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutomotiveLoadingStateView, 0, 0);
            // Index 4 holds a theme attribute id for the spinner tint, defaulting to the primary
            // colour attribute. It is only resolved outside the editor.
            int tint = a.getResourceId(4, R.attr.automotive_primary_color);
            // Index 0 is the primary text, 2 the secondary text, and 1 and 3 their colour
            // attributes.
            String text = a.getString(0);
            String description = a.getString(2);
            int textColor = a.getResourceId(1, R.attr.automotive_primary_line_text_color);
            int descColor = a.getResourceId(3, R.attr.automotive_secondary_line_text_color);
            a.recycle();
            if (!isInEditMode()) {
                this.spinner.setTint(ViewUtils.getThemeColor(getContext(), tint));
            }
            // Unlike the empty-state view, text is applied in the editor too, because the setters
            // guard only the colour lookup.
            setPrimaryText(text, textColor);
            setSecondaryText(description, descColor);
        }
    }

    public void setFirstLine(int textId) {
        // 0 means no text and hides the primary line.
        if (textId != 0) {
            setFirstLine(getContext().getResources().getString(textId));
        } else {
            setFirstLine((String) null);
        }
    }

    public void setFirstLine(String text) {
        setPrimaryText(text, R.attr.automotive_primary_line_text_color);
    }

    private void setPrimaryText(String text, int attr_color) {
        boolean visible = true;
        TextView textView = this.emptyStatePrimaryTextView;
        // null and "" both hide the line.
        if (TextUtils.isEmpty(text)) {
            visible = false;
        }
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.emptyStatePrimaryTextView.setText(text);
        // Outside the editor the colour attribute is resolved on each call. In the editor the line
        // keeps its layout colour.
        if (!isInEditMode()) {
            this.emptyStatePrimaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), attr_color));
        }
    }

    public void setSecondLine(int textId) {
        // 0 means no text and hides the secondary line.
        if (textId != 0) {
            setSecondLine(getContext().getResources().getString(textId));
        } else {
            setSecondLine((String) null);
        }
    }

    public void setSecondLine(String text) {
        // The public setters always use the default secondary colour attribute.
        setSecondaryText(text, R.attr.automotive_secondary_line_text_color);
    }

    private void setSecondaryText(String text, int attr_color) {
        boolean visible = true;
        TextView textView = this.emptyStateSecondaryTextView;
        if (TextUtils.isEmpty(text)) {
            visible = false;
        }
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.emptyStateSecondaryTextView.setText(text);
        if (!isInEditMode()) {
            this.emptyStateSecondaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), attr_color));
        }
    }
}
