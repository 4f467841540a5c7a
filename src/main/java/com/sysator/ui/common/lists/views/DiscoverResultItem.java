/*
 * A list row view showing one search result: a name, an optional category, the distance, a
 * provider-dependent rating area and an image loaded through Glide. The constructors inflate the
 * layout into the row and bind the child views with ButterKnife, and bind then fills them for each
 * result. For the YELP provider the row shows a star rating and review count; for other providers
 * it shows a provider icon and a text rating.
 */
package com.sysator.ui.common.lists.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.kartatech.kartaauto.acr.R;
import com.sysator.app.Application;
import com.sysator.common.services.search2.Attribution;
import com.sysator.common.services.search2.ImageHolder;
import com.sysator.common.services.search2.SearchProvider;
import com.sysator.common.views.CustomYelpRatingView;
import com.sysator.common.views.ResizableTextView;
import com.sysator.ui.common.icons.IconHandlersKt;
import com.sysator.ui.image_loader.ImageLoader;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class DiscoverResultItem extends LinearLayout {

    @BindView(R.id.source_icon)
    ImageView icon;
    @BindView(R.id.result_name)
    TextView name;
    @BindView(R.id.result_foursquare_rating)
    TextView rating;
    @BindView(R.id.result_yelp_rating_tv)
    ResizableTextView yelpRatingText;
    @BindView(R.id.result_yelp_rating_view)
    CustomYelpRatingView yelpRatingStars;
    @BindView(R.id.result_distance)
    TextView distance;
    @BindView(R.id.result_image)
    ImageView image;
    @BindView(R.id.result_category)
    TextView category;

    private RoundedCornersTransformation decoration;
    private CenterCrop imageTransition;

    public DiscoverResultItem(Context context) {
        super(context);
        initViews();
    }

    public DiscoverResultItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void bind(SearchProvider provider, CharSequence title, CharSequence category, Attribution attr,
                           CharSequence distanceText, ImageHolder image, int defaultImage) {

        this.name.setText(title);
        this.category.setText(category);
        // An empty or null category hides the line so it takes no space.
        this.category.setVisibility(TextUtils.isEmpty(category) ? GONE : VISIBLE);

        if (SearchProvider.YELP == provider) {
            icon.setVisibility(View.GONE);
            rating.setVisibility(View.GONE);
            if (attr == null) {
                yelpRatingStars.setVisibility(View.GONE);
                yelpRatingText.setVisibility(View.GONE);
            } else {
                yelpRatingStars.setVisibility(View.VISIBLE);
                // The review count appears in parentheses only when positive, e.g. 12 gives (12);
                // zero hides the text while the stars stay visible.
                if (attr.reviewCount > 0) {
                    yelpRatingText.setVisibility(View.VISIBLE);
                    yelpRatingText.setText("(" + attr.reviewCount + ")");
                } else {
                    yelpRatingText.setVisibility(View.GONE);
                }
                yelpRatingStars.setRating(attr);
            }
        } else {
            yelpRatingStars.setVisibility(View.GONE);
            icon.setVisibility(VISIBLE);

            // The text rating is shown only when attribution exists and has a non-empty rating
            // string.
            if (attr != null && !TextUtils.isEmpty(attr.rating)) {
                rating.setText(attr.rating);
                rating.setVisibility(VISIBLE);
            } else {
                rating.setVisibility(View.GONE);
            }

            // FOURSQUARE uses a fixed drawable; any other provider takes the min resource of its
            // small icon handler.
            int iconRes = (SearchProvider.FOURSQUARE == provider) ? R.drawable.ic_foursquare : IconHandlersKt.mobileSmallIconHandler(provider).min;
            icon.setImageResource(iconRes);
            // A non-zero max from the same handler means the icon is tinted with the theme's photo
            // text color; otherwise any tint left from a previous bind is removed.
            if (IconHandlersKt.mobileSmallIconHandler(provider).max != 0) {
                icon.setColorFilter(ViewUtils.getThemeColor(getContext(), R.attr.detail_screen_view_photo_text_color));
            } else {
                icon.clearColorFilter();
            }
        }

        distance.setText(distanceText);

        // Loads the result's image, or the default drawable when none is given, and also shows the
        // default on error. The image is center-cropped, then its top corners are rounded, and it
        // is cross-faded in.
        ImageLoader.getGlideComponent(Application.getAppContext()).asBitmap()
                .load(image != null ? image.image.getImage() : defaultImage)
                .error(defaultImage)
                .transform(imageTransition, decoration)
                .transition(BitmapTransitionOptions.withCrossFade())
                .into(this.image);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.discover_result_item, this);
        ButterKnife.bind(this);
        if (!isInEditMode()) {
            // The transformations are built only outside the layout editor; the corner radius is
            // 2dp, converted to whole pixels.
            decoration = new RoundedCornersTransformation(DisplayUtils.dpToPxRounded(2.0F, getContext()), 0, RoundedCornersTransformation.CornerType.TOP);
            imageTransition = new CenterCrop();
        }
    }
}
