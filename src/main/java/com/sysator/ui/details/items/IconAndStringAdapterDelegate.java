/*
 * Fills a single-line or multiline details row holding an optional left icon, a title and an
 * optional tinted right icon. Callers set up a Builder and build an immutable Content, which the
 * delegate binds into a VH made for each inflated details_single_row view. bind resets every
 * visual property on each call. It clears the right icon's filter and resets margins and gravity
 * for single-line rows, so a recycled holder never keeps the previous row's look.
 */
package com.sysator.ui.details.items;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.ui.common.lists.adapter.AdapterDelegate2;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

/**
 *     This builds a row with only one textview (the title) and optionally, an icon.
 *
 *     Can optionally display a right icon, with an optional tint.
 */
public final class IconAndStringAdapterDelegate extends AdapterDelegate2 {

    static class VH extends AdapterDelegate2.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title_text)
        TextView title;
        @BindView(R.id.right_icon)
        ImageView rightIcon;
        VH(View view) {
            super(view);
        }
    }

    static public class Content {
        final int iconRes;
        final int titleRes;
        final CharSequence title;
        final TextView.BufferType titleBufferType;
        final int rightIconRes;
        /**
         * Theme attribute id resolved through ViewUtils.getThemeColor at bind time, not a color
         * value; zero means no tint.
         */
        final int rightIconTint;
        /**
         * True lets the title wrap and aligns all three views to the top with extra margins; false
         * keeps one line centered vertically.
         */
        final boolean multiline;
        final View.OnClickListener clickListener;

        protected Content(int iconRes, int titleRes, CharSequence title, TextView.BufferType titleBufferType, int rightIconRes, int rightIconTint, boolean multiline, View.OnClickListener clickListener) {
            this.iconRes = iconRes;
            this.titleRes = titleRes;
            this.title = title;
            this.titleBufferType = titleBufferType;
            this.rightIconRes = rightIconRes;
            this.rightIconTint = rightIconTint;
            this.multiline = multiline;
            this.clickListener = clickListener;
        }
    }

    @SuppressWarnings("WeakerAccess")
    static public final class Builder {
        public int iconRes = 0;
        /**
         * Package-private with no setter, so outside this package the title is taken from title.
         */
        int titleRes = 0;
        public CharSequence title = null;
        public TextView.BufferType titleBufferType = null;
        public int rightIconRes = 0;
        public int rightIconTint = 0;
        public boolean multiline = false;
        public View.OnClickListener clickListener = null;

        /**
         * Resets titleBufferType so that a buffer type left from an earlier two-argument call is
         * not applied to this title.
         */
        public final Builder setTitle(CharSequence title) {
            this.title = title;
            this.titleBufferType = null;
            return this;
        }

        /** Sets the title with the buffer type it is to be shown with. */
        public final Builder setTitle(CharSequence title, TextView.BufferType titleBufferType) {
            this.title = title;
            this.titleBufferType = titleBufferType;
            return this;
        }

        public final Builder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public final Builder setRightIconRes(int rightIconRes) {
            this.rightIconRes = rightIconRes;
            return this;
        }

        public final Builder setRightIconTint(int rightIconTint) {
            this.rightIconTint = rightIconTint;
            return this;
        }

        public final Builder setMultiline(boolean multiline) {
            this.multiline = multiline;
            return this;
        }

        public final Builder setClickListener(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public final Content build() {
            return new Content(iconRes, titleRes, title, titleBufferType, rightIconRes, rightIconTint, multiline, clickListener);
        }
    }

    public IconAndStringAdapterDelegate() {
        this(Content.class);
    }

    /**
     * Only reached through the public constructor, which passes Content.class.
     */
    private IconAndStringAdapterDelegate(Class<? super Content> contentClass) {
        super(contentClass, R.layout.details_single_row);
    }

    @Override
    public final AdapterDelegate2.ViewHolder createViewHolder(View itemView) {
        return new VH(itemView);
    }

    @Override
    public final void bind(RecyclerView.ViewHolder holder, Object item) {
        VH viewHolder = (VH) holder;
        Content content = (Content) item;
        viewHolder.icon.setVisibility(content.iconRes > 0 ? View.VISIBLE : View.GONE);
        if (content.iconRes > 0) {
            viewHolder.icon.setImageResource(content.iconRes);
        }

        // Precedence: a positive titleRes, then title with its buffer type if one was given, then
        // plain title.
        if (content.titleRes > 0) {
            viewHolder.title.setText(content.titleRes);
        } else if (content.titleBufferType != null) {
            viewHolder.title.setText(content.title, content.titleBufferType);
        } else {
            viewHolder.title.setText(content.title);
        }

        viewHolder.rightIcon.setVisibility(content.rightIconRes > 0 ? View.VISIBLE : View.GONE);
        if (content.rightIconRes > 0) {
            viewHolder.rightIcon.setImageResource(content.rightIconRes);
        }
        // Clearing when the tint is zero stops a recycled holder from keeping the previous row's
        // color filter.
        if (content.rightIconTint == 0) {
            viewHolder.rightIcon.clearColorFilter();
        } else {
            viewHolder.rightIcon.setColorFilter(ViewUtils.getThemeColor(viewHolder.getContext(), content.rightIconTint));
        }


        // setOnClickListener(null) does not make the view unclickable, so setClickable removes
        // clickability for rows built without a listener.
        viewHolder.itemView.setOnClickListener(content.clickListener);
        viewHolder.itemView.setClickable(content.clickListener != null);
        
        // Converted on every bind from density-independent pixels; at a density of 2.0, 16dp gives
        // 32px and 18dp gives 36px.
        int iconpad = DisplayUtils.dpToPxRounded(16.0f, viewHolder.getContext());
        int titlepad = DisplayUtils.dpToPxRounded(18.0f, viewHolder.getContext());
        int bottompad = DisplayUtils.dpToPxRounded(16.0f, viewHolder.getContext());
        
        // Multiline rows align their views to the top and add vertical margins
        ViewUtils.setTopMargin(viewHolder.icon, (content.multiline)?iconpad:0);
        ViewUtils.setLinearGravity(viewHolder.icon, (content.multiline)?Gravity.TOP:Gravity.CENTER_VERTICAL);
        
        ViewUtils.setTopMargin(viewHolder.rightIcon, (content.multiline)?iconpad:0);
        ViewUtils.setLinearGravity(viewHolder.rightIcon, (content.multiline)?Gravity.TOP:Gravity.CENTER_VERTICAL);

        ViewUtils.setTopMargin(viewHolder.title, (content.multiline)?titlepad:0);
        // Both margins are set to zero for single-line rows as well, undoing a multiline row's
        // margins on the recycled view.
        ViewUtils.setBottomMargin(viewHolder.title, (content.multiline)?bottompad:0);
        ViewUtils.setLinearGravity(viewHolder.title, (content.multiline)?Gravity.TOP:Gravity.CENTER_VERTICAL);
        // Set on every bind since the same TextView may have been multiline for an earlier row.
        viewHolder.title.setSingleLine(!content.multiline);
        
    }
}
