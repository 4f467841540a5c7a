/*
 * Shows the current maneuver card: either a turn icon with distance, a signpost line, or both,
 * depending on the mode stored in the fragment arguments. The mode decides both the layout and the
 * CardMode of the CardPresenter built by the factory, so different layouts bind different subsets
 * of views. The presenter calls back through CardView. showSignpost and showDestination fill the
 * icon, turn number and distance. onProgress rebuilds the road shields and pushes the card data
 * into a subject. The subject feeds the plain signpost line, or the spaced line that reserves room
 * for the exit-number badge once its width is known.
 */
package com.sysator.ui.navigation.presenters;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.ui.common.fragments.BasePresenter;
import com.sysator.ui.common.fragments.PresenterFactory;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.ManeuverIconKt;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

public class ManeuverFragment extends PresenterFragment<CardPresenter> implements CardPresenter.CardView {

    /**
     * MANEUVER maps to MODE_TEXT and the icon-and-distance layout, SIGNPOST maps to MODE_SIGNPOST
     * and the single text line, and BOTH maps to MODE_BOTH and the portrait layout.
     */
    public enum ManeuverMode {
        MANEUVER, SIGNPOST, BOTH
    }

    /**
     * Set in onCreate from the arguments. While it is null, getLayoutId falls through to the
     * portrait layout.
     */
    private ManeuverMode mode;
    /**
     * A BehaviorSubject replays the latest card to each new subscriber, so data delivered through
     * onProgress before onViewCreated subscribes is still shown.
     */
    private final rx.subjects.BehaviorSubject<CardPresenter.CardData> signpostSubject = rx.subjects.BehaviorSubject.create();
    /**
     * These views are bound optionally, so a field stays null when the chosen layout lacks that
     * view. Code that touches a view either checks for null or is only subscribed when the view
     * exists.
     */
    @BindView(R.id.maneuver_icon)
    ImageView maneuverIcon;

    @BindView(R.id.maneuver_turn_number)
    TextView maneuverTurnNumber;

    @BindView(R.id.maneuver_distance)
    TextView maneuverDistance;

    @BindView(R.id.signpost_text)
    TextView signpostText;

    @BindView(R.id.signpost_text_with_spaces)
    TextView signpostTextWithSpaces;

    @SuppressWarnings("WeakerAccess")
    @BindView(R.id.signpost_shield_container)
    ViewGroup signpostShieldContainer;

    @BindView(R.id.maneuver_exit_number_container)
    ViewGroup exitNumberContainer;

    @BindView(R.id.maneuver_exit_left_icon)
    ImageView exitLeftIcon;

    @BindView(R.id.maneuver_exit_right_icon)
    ImageView exitRightIcon;

    @BindView(R.id.maneuver_exit_number_text)
    TextView exitNumberText;

    /**
     * Returns only the argument bundle, with the mode under "argMode". The caller must attach it
     * to the fragment, because onCreate reads it back.
     */
    public static Bundle newInstance(ManeuverMode mode) {
        return new BundleArgs.BundleBuilder().putSerializable("argMode", mode).bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A fragment created without the bundle from newInstance has no arguments, and this line
        // then throws.
        mode = (ManeuverMode) getArguments().getSerializable("argMode");
        // The 26dp signpost height is converted to pixels once here and handed to whichever
        // presenter the factory builds.
        final int signpostHeight = DisplayUtils.dpToPxRounded(26, getContext());
        // The factory is installed before super.onCreate runs. Its switch reads the mode field
        // when the presenter is created, so mode must already be assigned at that point.
        setPresenterFactory(new PresenterFactory() {
            @Override
            public final BasePresenter newPresenter() {
                switch (mode) {
                    case MANEUVER:
                        return new CardPresenter(CardPresenter.CardMode.MODE_TEXT, signpostHeight);
                    case SIGNPOST:
                        return new CardPresenter(CardPresenter.CardMode.MODE_SIGNPOST, signpostHeight);
                    case BOTH:
                        return new CardPresenter(CardPresenter.CardMode.MODE_BOTH, signpostHeight);
                    default:
                        throw new IllegalArgumentException("bad mode");
                }
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutId() {
        if (mode == ManeuverMode.SIGNPOST) {
            return R.layout.navigation_maneuvers_single_text_line;
        } else if (mode == ManeuverMode.MANEUVER){
            return R.layout.navigation_maneuvers_icon_distance;
        } else {
            return R.layout.navigation_maneuvers_portrait;
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (signpostText != null) {
            signpostSubject.subscribeOn(rx.schedulers.Schedulers.io()).distinctUntilChanged().onBackpressureLatest()
                    .compose(this.<CardPresenter.CardData>applySchedulersWithLifecycle())
                    .subscribe(cardDetails -> showSignpostText(cardDetails));
        }
        // combineLatest pairs each card with the badge container's current visible width.
        // startWith(Rect(0,0,0,0)) gives a width of 0 before the first layout, so a pair is
        // emitted as soon as the first card arrives. The repeated distinctUntilChanged calls drop
        // unchanged rects and then unchanged widths.
        if (signpostTextWithSpaces != null && exitNumberContainer != null) {
            rx.Observable.combineLatest(
                    signpostSubject.subscribeOn(rx.schedulers.Schedulers.io()).distinctUntilChanged().onBackpressureLatest(),
                    ViewUtils.visibleRects(exitNumberContainer)
                            .startWith(new Rect(0, 0, 0, 0))
                            .distinctUntilChanged()
                            .map(r -> getWidth(r))
                            .distinctUntilChanged()
                            .subscribeOn(rx.schedulers.Schedulers.io()),
                    androidx.core.util.Pair::new)
                    .compose(this.<androidx.core.util.Pair<CardPresenter.CardData, Integer>>applySchedulersWithLifecycle())
                    .subscribe(result -> showResults(result));
        }
    }

    /**
     * Updates the exit badge first and then the signpost text. requestLayout makes the line
     * re-measure for the new text.
     */
    private void showSignpostText(CardPresenter.CardData cardDetails) {
        String displayText = cardDetails.text;
        updateExitNumber(cardDetails.exitNumberName, cardDetails.exitNumberDirection);
        signpostText.setText(displayText);
        signpostText.requestLayout();
    }

    /**
     * Handles each pair of card data and measured badge width. The text is only written once the
     * pair agrees, that is, once a badge is present and has a width, or no badge is present and
     * the width is zero.
     */
    private void showResults(androidx.core.util.Pair<CardPresenter.CardData, Integer> result) {
        CardPresenter.CardData cardDetails = result.first;
        int exitNumberWidth = result.second;
        String displayText = cardDetails.text;
        String exitNumberName = cardDetails.exitNumberName;
        ManeuverType.Side exitNumberDirection = cardDetails.exitNumberDirection;

        updateExitNumber(exitNumberName, exitNumberDirection);

        // the exit number and its measured width do not match yet; wait for the next update
        if (exitNumberName != null && exitNumberWidth == 0) {
            return;
        }
        if (exitNumberName == null && exitNumberWidth > 0) {
            return;
        }

        // Empty or null text clears the line, even when a badge is shown.
        if (TextUtils.isEmpty(displayText)) {
            signpostTextWithSpaces.setText("");
            return;
        }

        // Every non-empty line is prefixed with one of these direction marks. The left-to-right
        // mark is used when isPhone() is true, and the right-to-left mark otherwise.
        final String UNICODE_LEFT_TO_RIGHT_MARK = "\u200E";
        final String UNICODE_RIGHT_TO_LEFT_MARK = "\u200F";
        if (exitNumberWidth > 0) {
            // the span after the direction mark reserves room for the exit number
            final String LTR = isPhone() ? UNICODE_LEFT_TO_RIGHT_MARK : UNICODE_RIGHT_TO_LEFT_MARK;
            SpannableString spannedString = new SpannableString(LTR + " " + displayText);
            // The span covers index 1, the space after the mark, and widens it to the badge width
            // plus 12dp. For example, an 80px badge at a density where 12dp is 24px gives a 104px
            // gap before the text.
            spannedString.setSpan(new FixedWidthSpan(exitNumberWidth + DisplayUtils.dpToPxRounded(12, getContext())), 1, 2,
                                  Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signpostTextWithSpaces.setText(spannedString);
        } else {
            final String RTL = isPhone() ? UNICODE_LEFT_TO_RIGHT_MARK : UNICODE_RIGHT_TO_LEFT_MARK;
            signpostTextWithSpaces.setText(RTL + displayText);
        }
    }

    /**
     * Horizontal extent of the rect. For example, Rect(10, 0, 90, 40) gives 80, and the empty
     * start rect gives 0.
     */
    private static Integer getWidth(Rect r) {
        return r.right - r.left;
    }

    /**
     * Does nothing unless all four badge views are bound. A null name hides the container and text
     * and clears both arrows. Otherwise the side selects one arrow, and any side other than LEFT
     * or RIGHT, including null, shows neither.
     */
    private void updateExitNumber(String exitNumberName, ManeuverType.Side exitNumberDirection) {
        if (exitNumberContainer != null && exitNumberText != null && exitRightIcon != null && exitLeftIcon != null) {
            exitNumberContainer.setVisibility(exitNumberName != null ? View.VISIBLE : View.GONE);
            exitNumberText.setVisibility(exitNumberName != null ? View.VISIBLE : View.GONE);
            if (exitNumberName != null) {
                exitNumberText.setText(exitNumberName);
                if (exitNumberDirection == ManeuverType.Side.RIGHT) {
                    exitRightIcon.setVisibility(View.VISIBLE);
                    exitLeftIcon.setVisibility(View.GONE);
                } else if (exitNumberDirection == ManeuverType.Side.LEFT) {
                    exitLeftIcon.setVisibility(View.VISIBLE);
                    exitRightIcon.setVisibility(View.GONE);
                } else {
                    exitLeftIcon.setVisibility(View.GONE);
                    exitRightIcon.setVisibility(View.GONE);
                }
            } else {
                exitNumberText.setText("");
                exitLeftIcon.setVisibility(View.GONE);
                exitRightIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showDestination(String text) {
        // Writes the text into the distance view, and does nothing in layouts without that view.
        if (maneuverDistance == null) {
            return;
        }
        maneuverDistance.setText(text);
    }

    @Override
    public final void showSignpost(Maneuver signpostDetails) {
        if (maneuverIcon == null || maneuverTurnNumber == null) {
            return;
        }

        // A null maneuver clears the icon with resource 0 and hides the turn number. A maneuver
        // without a turn number keeps its icon but also falls through to hide the number.
        if (signpostDetails == null) {
            maneuverIcon.setImageResource(0);
        } else {
            maneuverIcon.setImageResource(ManeuverIconKt.getManeuverIcon(signpostDetails.instruction));
            if (signpostDetails.hasTurnNumber()) {
                maneuverTurnNumber.setText(String.valueOf(signpostDetails.turnNumber));
                maneuverTurnNumber.setVisibility(View.VISIBLE);
                // Returning here is the only path that leaves the turn number visible.
                return;
            }
        }
        maneuverTurnNumber.setVisibility(View.GONE);
    }

    @Override
    public void onProgress(CardPresenter.CardData cardDetails) {
        // The shield views are rebuilt from scratch on every update, so old bitmaps never linger.
        // The card is pushed to the signpost subject whether or not this layout has a shield
        // container.
        List<Bitmap> shields = cardDetails.shields;
        if (signpostShieldContainer != null) {
            boolean anyOk = false;
            signpostShieldContainer.removeAllViews();
            int margin = DisplayUtils.dpToPxRounded(6, getContext());
            int shieldsCount = 0;
            // at most two shields are shown
            for (Bitmap bitmap : shields) {
                ImageView shieldView = new ImageView(getContext());
                shieldView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                shieldView.setAdjustViewBounds(true);
                shieldView.setImageBitmap(bitmap);
                // With isPhone() true the gap sits on each shield's left, and otherwise on its
                // right.
                if (isPhone()) {
                    shieldView.setPadding(margin, 0, 0, 0);
                } else {
                    shieldView.setPadding(0, 0, margin, 0);
                }
                signpostShieldContainer.addView(shieldView);
                anyOk = true;
                if (++shieldsCount == 2) {
                    break;
                }
            }
            // An empty shield list leaves anyOk false and hides the container.
            signpostShieldContainer.setVisibility(anyOk ? View.VISIBLE : View.GONE);
        }

        signpostSubject.onNext(cardDetails);
    }

    /**
     * Replaces the spanned characters with blank space of a fixed pixel width. Its size ignores
     * the text and paint, and its draw method paints nothing.
     */
    final class FixedWidthSpan extends ReplacementSpan {

        private final int spanWidth;

        FixedWidthSpan(int width) {
            super();
            spanWidth = width;
        }

        /**
         * Returns the fixed width without touching the font metrics, so the line height is left to
         * the surrounding text.
         */
        public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return spanWidth;
        }

        public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                               Paint paint) {
        }
    }
}
