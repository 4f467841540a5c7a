/*
 * An empty-state panel with an image and two lines of text. Its layout comes from getLayout, and
 * init applies the XML attributes. Each text line is hidden when its text is null or empty, and is
 * coloured from a theme attribute resolved against the view's context. The int overloads treat 0
 * as no text, and the string overloads always use the default colour attributes.
 */
package com.sysator.automotive.ui.common.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.views.BaseFrameLayout;
import com.sysator.util.ViewUtils;

public class AutomotiveEmptyStateView extends BaseFrameLayout {
    @BindView(R.id.empty_state_image)
    ImageView emptyStateImage;
    @BindView(R.id.empty_state_primary_text)
    TextView emptyStatePrimaryTextView;
    @BindView(R.id.empty_state_secondary_text)
    TextView emptyStateSecondaryTextView;

    public AutomotiveEmptyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void init(AttributeSet attrs, int defStyleAttr, int defStyle) {
        // The base init runs before the bound image and text views are touched below.
        super.init(attrs, defStyleAttr, defStyle);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AutomotiveEmptyStateView, defStyleAttr, 0);
            // Styleable indices: 2 is the image, 0 the primary text, 3 the secondary text, 1 and 4
            // their colours. A missing image gives 0, which hides the image.
            int imageId = a.getResourceId(2, 0);
            String text = a.getString(0);
            String description = a.getString(3);
            // These hold theme attribute ids, not colours. They are resolved later through
            // ViewUtils.getThemeColor and default to the standard primary and secondary line
            // attributes.
            int textColor = a.getResourceId(1, R.attr.automotive_primary_line_text_color);
            int descColor = a.getResourceId(4, R.attr.automotive_secondary_line_text_color);
            // Every value has been copied out, so the array can be recycled before the setters
            // run.
            a.recycle();
            setImage(imageId);
            // In the layout editor only the image is applied; both text lines keep what the layout
            // gives them.
            if (!isInEditMode()) {
                setPrimaryText(text, textColor);
                setSecondaryText(description, descColor);
            }
        }
    }

    public void setImage(int imageId) {
        // An id of 0 hides the image but is still passed on to setImageResource.
        this.emptyStateImage.setVisibility(imageId == 0 ? View.GONE : View.VISIBLE);
        this.emptyStateImage.setImageResource(imageId);
    }

    /**
     * A textId of 0 counts as no text, which hides the primary line instead of looking up a
     * string.
     */
    public void setFirstLine(int textId) {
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
        // TextUtils.isEmpty is true for both null and "", so either one hides the line.
        if (TextUtils.isEmpty(text)) {
            visible = false;
        }
        textView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // The text and colour are set even when the line is hidden, so a later visibility change
        // shows current values.
        this.emptyStatePrimaryTextView.setText(text);
        // The attribute is resolved against the current theme on every call. The public setters
        // always pass the default attribute, so only XML can choose another colour attribute.
        this.emptyStatePrimaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), attr_color));
    }

    public void setSecondLine(int textId) {
        // As with the first line, 0 means no text and hides the secondary line.
        if (textId != 0) {
            setSecondLine(getContext().getResources().getString(textId));
        } else {
            setSecondLine((String) null);
        }
    }

    public void setSecondLine(String text) {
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
        this.emptyStateSecondaryTextView.setTextColor(ViewUtils.getThemeColor(getContext(), attr_color));
    }

    @Override
    public int getLayout() {
        // The base class uses this layout for the view's content.
        return R.layout.automotive_empty_state_layout;
    }
}
