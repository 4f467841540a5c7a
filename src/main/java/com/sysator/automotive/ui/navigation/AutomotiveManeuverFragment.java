/*
 * Drives one navigation card in one of two modes, read from the arguments: the maneuver icon with
 * distance, or signpost text with road shields and an exit badge. The mode picks both the
 * presenter's card mode and the layout, and views may be absent from a layout, so each method
 * checks its views for null. The presenter calls onProgress, which draws shields at once and
 * pushes the CardData into stateSubject. Subscriptions made in onViewCreated read stateSubject to
 * fill the signpost text views. One of them combines the data with the measured width of the exit
 * badge so the text leaves room beside it.
 */
package com.sysator.automotive.ui.navigation;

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

import androidx.core.util.Pair;

import butterknife.BindView;

import com.kartatech.kartaauto.acr.R;
import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.ui.common.fragments.PresenterFragment;
import com.sysator.ui.navigation.ManeuverIconKt;
import com.sysator.ui.navigation.presenters.CardPresenter;
import com.sysator.ui.navigation.presenters.CardPresenter.CardData;
import com.sysator.util.BundleArgs;
import com.sysator.util.DisplayUtils;
import com.sysator.util.ViewUtils;

import java.util.List;

public class AutomotiveManeuverFragment extends PresenterFragment<CardPresenter> implements CardPresenter.CardView {

    public enum Mode {
        MANEUVER,
        SIGNPOST
    }

    /**
     * onCreate reads "argMode" from these arguments, so the fragment must be created with them.
     */
    public static Bundle createArguments(Mode mode) {
        return new BundleArgs.BundleBuilder()
                .putSerializable("argMode", mode)
                .bundle;
    }

    private Mode mode;
    /**
     * Because it is a BehaviorSubject, it replays the latest CardData to the subscriptions made in
     * onViewCreated. Data that arrives before the view exists still appears.
     */
    private final rx.subjects.BehaviorSubject<CardData> stateSubject = rx.subjects.BehaviorSubject.create();

    @BindView(R.id.maneuver_distance)
    TextView maneuverDistance;
    @BindView(R.id.maneuver_icon)
    ImageView maneuverIcon;
    @BindView(R.id.maneuver_turn_number)
    TextView maneuverTurnNumber;
    @BindView(R.id.signpost_text)
    TextView signpostText;
    @BindView(R.id.signpost_text_with_spaces)
    TextView signpostTextWithSpaces;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The mode must be set before the factory lambda runs, since the lambda switches on it.
        // The factory itself is registered before super.onCreate.
        mode = (Mode) getArguments().getSerializable("argMode");
        // The 28dp size is passed unchanged to the presenter in both modes.
        final int size =  DisplayUtils.dpToPxRounded(28, getContext());
        setPresenterFactory(() -> {
            switch (mode) {
                case MANEUVER:
                    return new CardPresenter(CardPresenter.CardMode.MODE_TEXT, size);
                case SIGNPOST:
                    return new CardPresenter(CardPresenter.CardMode.MODE_SIGNPOST, size);
                default:
                    throw new IllegalArgumentException("bad mode");
            }
        });
        super.onCreate(savedInstanceState);
    }

    @Override
    public final int getLayoutResId() {
        // The SIGNPOST layout has the single text line; every other mode uses the
        // icon-and-distance layout.
        if (mode == Mode.SIGNPOST)
            return R.layout.automotive_navigation_maneuvers_single_text_line;
        return R.layout.automotive_navigation_maneuvers_icon_distance;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only layouts that contain signpostText get this subscription.
        if (signpostText != null) {
            stateSubject
                    .observeOn(rx.schedulers.Schedulers.io())
                    .distinctUntilChanged()
                    .asObservable()
                    .compose(applySchedulersWithLifecycle())
                    .subscribe(this::showSignpostText);
        }
        if (signpostTextWithSpaces != null && exitNumberContainer != null) {
            // combineLatest emits only once both inputs have a value. startWith supplies a zero
            // rect so the first card can render before the badge is measured. The rect becomes a
            // width (right - left), and the repeated distinctUntilChanged stops identical widths
            // from redrawing the text.
            rx.Observable.combineLatest(
                    stateSubject
                            .observeOn(rx.schedulers.Schedulers.io())
                            .distinctUntilChanged()
                            .asObservable(),
                    ViewUtils.visibleRects(exitNumberContainer)
                            .startWith(new Rect(0, 0, 0, 0))
                            .distinctUntilChanged()
                            .map(r -> r.right - r.left)
                            .distinctUntilChanged()
                            .observeOn(rx.schedulers.Schedulers.io()),
                    Pair::new)
                    .compose(applySchedulersWithLifecycle())
                    .subscribe(this::showResults);
        }
    }

    private void showSignpostText(CardData r) {
        String text = r.text;
        updateExitNumber(r.exitNumberName, r.exitNumberDirection);
        signpostText.setText(text);
        signpostText.requestLayout();
    }

    /**
     * Exits early when badge presence and the measured width disagree: an exit name with width 0,
     * or no name with a leftover width above 0. updateExitNumber has already changed the badge's
     * visibility, so the next width emission calls this again with matching values.
     */
    private void showResults(Pair<CardData, Integer> rp) {
        CardData r = rp.first;
        int padding = rp.second;
        String text = r.text;
        String exitNumber = r.exitNumberName;
        updateExitNumber(exitNumber, r.exitNumberDirection);
        if (exitNumber != null && padding == 0 || exitNumber == null && padding > 0) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            signpostTextWithSpaces.setText("");
        } else if (padding > 0) {
            // The text starts with a left-to-right mark when isPhone() is true and a right-to-left
            // mark otherwise.
            String RLM_I = isPhone() ? "\u200e" : "\u200f";
            SpannableString spannable = new SpannableString(RLM_I + " " + text);
            final int padding2 =  padding + DisplayUtils.dpToPxRounded(12, getContext());
            // Replaces the single space at index 1 with blank width equal to the badge width plus
            // 12dp. For example, a 60px badge with 12dp at 24px gives an 84px gap.
            spannable.setSpan(new SpaceSpan(padding2), 1, 2, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            signpostTextWithSpaces.setText(spannable);
        } else {
            final String RLM = isPhone() ? "\u200e" : "\u200f";

            signpostTextWithSpaces.setText(RLM + text);
        }
    }

    /**
     * Reports a fixed width and draws nothing, so the text it covers becomes empty horizontal
     * space.
     */
    final class SpaceSpan extends ReplacementSpan {
        private final int width;

        SpaceSpan(int width) {
            this.width = width;
        }

        public final int getSize(Paint paint, CharSequence text,
                                 int start, int end,
                                 Paint.FontMetricsInt fm) {
            return width;
        }

        public final void draw(Canvas canvas, CharSequence text,
                               int start, int end,
                               float x, int top, int y, int bottom, Paint paint) {
            // do nothing
        }
    }

    /**
     * Does nothing unless all four exit views exist, which only happens in layouts that contain
     * them. With a name, RIGHT or LEFT shows the matching arrow and any other side hides both
     * arrows. Without a name, the badge is hidden and its text is cleared.
     */
    private void updateExitNumber(String name, ManeuverType.Side side) {
        if (exitNumberContainer == null || exitNumberText == null || exitRightIcon == null || exitLeftIcon == null)
            return;

        exitNumberContainer.setVisibility(name != null ? View.VISIBLE : View.GONE);
        exitNumberText.setVisibility(name != null ? View.VISIBLE : View.GONE);

        if (name != null) {
            exitNumberText.setText(name);
            if (side == ManeuverType.Side.RIGHT) {
                exitRightIcon.setVisibility(View.VISIBLE);
                exitLeftIcon.setVisibility(View.GONE);
            } else if (side == ManeuverType.Side.LEFT) {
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

    @Override
    public void showDestination(String destination) {
        if (maneuverDistance == null) {
            return;
        }
        maneuverDistance.setText(destination);
    }

    @Override
    public final void showSignpost(Maneuver maneuver) {
        if (maneuverIcon == null || maneuverTurnNumber == null) {
            return;
        }
        if (maneuver == null) {
            maneuverIcon.setImageResource(0);
        } else {
            maneuverIcon.setImageResource(ManeuverIconKt.getManeuverIcon(maneuver.instruction));
            if (maneuver.hasTurnNumber()) {
                maneuverTurnNumber.setText(String.valueOf(maneuver.turnNumber));
                maneuverTurnNumber.setVisibility(View.VISIBLE);
                return;
            }
        }
        maneuverTurnNumber.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the shield row from scratch each time and hides it when no shield was added. The
     * state is pushed to stateSubject even when this layout has no shield container.
     */
    @Override
    public void onProgress(CardData r) {
        List<Bitmap> shields = r.shields;
        if (signpostShieldContainer != null) {
            signpostShieldContainer.removeAllViews();
            final int padding =  DisplayUtils.dpToPxRounded(12, getContext());
            boolean hasShields = false;
            int index = 0;
            for (Bitmap shield : shields) {
                ImageView shieldView = new ImageView(getContext());
                shieldView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                shieldView.setAdjustViewBounds(true);
                shieldView.setImageBitmap(shield);
                // The 12dp padding goes on the left when isPhone() is true and on the right
                // otherwise.
                if (isPhone())  {
                    shieldView.setPadding(padding, 0, 0, 0);
                } else {
                    shieldView.setPadding(0, 0, padding, 0);
                }
                signpostShieldContainer.addView(shieldView);
                hasShields = true;

                // Stops after two shields, so any further bitmaps in the list are never shown.
                if (++index >= 2) {
                    break;
                }
            }
            signpostShieldContainer.setVisibility(hasShields ? View.VISIBLE : View.GONE);
        }

        stateSubject.onNext(r);
    }
}
