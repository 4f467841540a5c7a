/*
 * Drives a navigation card view from the stream of route states, and the mode given at
 * construction decides which subscriptions onCreate starts. In text mode it pushes the formatted
 * distance to the next instruction and the current maneuver. In signpost mode it combines three
 * streams derived from the same states: plain texts and ids, signpost contents loaded through the
 * image loader, and a route shield bitmap. Each combination becomes one CardRawInfo. buildCardData
 * then drops combinations whose loads have not caught up and turns the rest into a CardData, while
 * the value classes' equals methods let distinctUntilChanged suppress repeats.
 */
package com.sysator.ui.navigation.presenters;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.sysator.common.base.optional.Optional;
import com.sysator.common.services.address.NumberFormatter;
import com.sysator.common.services.routing.AlertRepository;
import com.sysator.common.services.routing.RouteImageLoader;
import com.sysator.common.services.routing.RoutingView;
import com.sysator.common.services.roadbook.Maneuver;
import com.sysator.common.services.roadbook.RouteObserverState;
import com.sysator.common.services.roadbook.SignpostContents;
import com.sysator.common.services.roadbook.StreetInfo;
import com.sysator.b.c.traffic.ManeuverType;
import com.sysator.ui.common.fragments.RxFragment;
import com.sysator.ui.common.icons.PlaceListItemsKt;
import com.sysator.rx.util.RxConverters;
import com.sysator.rx.util.RxUtils;
import com.sysator.text.NonEmptyStringsKt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public final class CardPresenter extends RxFragment<CardPresenter.CardView> {
    @Inject AlertRepository routeService;
    @Inject RoutingView cardService;
    @Inject RouteImageLoader shieldService;
    @Inject NumberFormatter distanceFormatter;

    /**
     * Size handed to every loadDirections and loadImage call, taken from the constructor's
     * cardIconSize.
     */
    private final int shieldSize;

    /**
     * Holds one of the CardMode values. onCreate compares it with ==, so any other value starts no
     * subscription at all.
     */
    private final int mode;

    /**
     * Both values are final and read once in onCreate, so the mode cannot be switched after the
     * subscriptions are set up.
     */
    public CardPresenter(final int mode, final int cardIconSize) {

        this.shieldSize = cardIconSize;
        this.mode = mode;
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // MODE_BOTH is listed in both tests because the mode is compared by equality, not by bit.
        if (CardMode.MODE_TEXT == mode || CardMode.MODE_BOTH == mode) {

            // distinctUntilChanged runs before formatting, so an unchanged distance is not
            // formatted again. onBackpressureLatest keeps only the newest text if delivery to the
            // view falls behind.
            RxConverters.toV1Observable2(routeService.observeRouteStates())
                    .map(RouteObserverState::getDistanceToInstruction)
                    .distinctUntilChanged()
                    .map(this::formatDistance)
                    .onBackpressureLatest()
                    .compose(guardedTransformer())
                    .compose(viewDeliveryTransformer())
                    .subscribe(onNextConsumer(CardView::showDestination));

            // bindSignpost unwraps the Optional, so the view receives the Maneuver itself, or
            // null when there is none.
            RxConverters.toV1Observable2(routeService.observeRouteStates())
                    .map(CardPresenter::loadSignpostBitmap)
                    .distinctUntilChanged()
                    .onBackpressureLatest()
                    .compose(guardedTransformer())
                    .compose(viewDeliveryTransformer())
                    .subscribe(onNextConsumer(CardPresenter::bindSignpost));
        }

        if (CardMode.MODE_SIGNPOST == mode || CardMode.MODE_BOTH == mode) {
            // combineLatest emits nothing until all three sources have produced a value. After
            // that it re-emits with the newest value of each source whenever any one changes. A
            // fresh CardRawInfo can therefore meet a SignpostInfo or RouteShieldInfo left over
            // from an earlier state; mergeCardInfo and buildCardData sort that out.
            Observable.combineLatest(
                    // 1. Transform RouteInfo to the CardRawInfo
                    RxConverters.toV1Observable2(routeService.observeRouteStates()).map(this::toCardRawInfo).distinctUntilChanged(),

                    // 2. Process destination to the following operations:
                    // a. extract signpost Id
                    // b. load signpost data
                    // c. do additional processing on loaded data by converting SignpostContents to the SignpostInfo
                    RxConverters.toV1Observable2(routeService.observeRouteStates()).distinctUntilChanged(CardPresenter::getDestination)
                        .switchMap(this::loadShields)
                        .map(contents -> toSignpostInfo((SignpostContents) contents)),

                    // 1. Transform RouteInfo to the RouteShieldId
                    // 2. Load bitmap data by RouteShieldId
                    RxConverters.toV1Observable2(routeService.observeRouteStates())
                        .map(RouteShieldId::findRouteShieldId).distinctUntilChanged()
                        .switchMap(this::toCompletable),

                    CardPresenter::mergeCardInfo)
                    // If for some reason data is not fully merged, skip it.
                    .map(info -> buildCardData((CardRawInfo) info))
                    .compose(RxUtils.filterNotNullOperator())
                    .compose(RxUtils.emptyOnError())
                    .compose(guardedTransformer())
                    .compose(viewDeliveryTransformer())
                    .subscribe(onNextConsumer(CardView::onProgress));
        }
    }

    /**
     * Unwraps the Optional built by loadSignpostBitmap; an absent maneuver reaches the view as null.
     */
    private static void bindSignpost(final CardView card, final Optional maneuver) {
        card.showSignpost((Maneuver) maneuver.orNull());
    }

    /**
     * Runs on every combineLatest emission. It fills a copy, not cardInfo itself, because
     * combineLatest may pair the same upstream instance again, and distinctUntilChanged keeps that
     * instance to compare against. A loaded part is attached only when its id equals the one in
     * cardInfo. For example, a SignpostInfo for "A" still held while cardInfo now names "B" is
     * left out, and the card waits for the contents of B.
     */
    private static CardRawInfo mergeCardInfo(CardRawInfo cardInfo, SignpostInfo signpostInfo, RouteShieldInfo shieldInfo) {
        cardInfo = new CardRawInfo(cardInfo);
        if (cardInfo.signpostId != null && signpostInfo != null
                && cardInfo.signpostId.equals(signpostInfo.signpostId)) {
            cardInfo.signpostInfo = signpostInfo;
        }
        if (cardInfo.routeShieldId != null && shieldInfo != null
                && cardInfo.routeShieldId.equals(shieldInfo.routeShieldId)) {
            cardInfo.routeShieldInfo = shieldInfo;
        }
        return cardInfo;
    }

    /**
     * Returns null while an id is set but its matching loaded part is still missing, so a
     * half-merged card never reaches the view. Otherwise the branch is chosen by what is present:
     * signpost contents first, then a loaded route shield bitmap, then text alone.
     */
    private CardData buildCardData(final CardRawInfo cardInfo) {
        // Skip card events which has SignpostId, but no SignpostInfo yet.
        if (cardInfo.signpostId != null && cardInfo.signpostInfo == null) {
            return null;
        }

        // Skip card events which has RouteShieldId, but no RouteShieldInfo yet
        if (cardInfo.routeShieldId != null && cardInfo.routeShieldInfo == null) {
            return null;
        }

        String text;
        List<Bitmap> shields;
        String exitNumberName = null;
        ManeuverType.Side exitNumberDirection = null;

        if (cardInfo.signpostInfo != null) {
            shields = cardInfo.signpostInfo.shields;
            // Signpost text takes priority. When it is empty, firstNonEmpty falls back in order to
            // the destination title, the next street name and the translated maneuver.
            text = NonEmptyStringsKt.firstNonEmpty(cardInfo.signpostInfo.text, cardInfo.textDestination, cardInfo.textNextStreet, cardInfo.textNextManeuver);
            exitNumberName = cardInfo.signpostInfo.exitNumberName;
            exitNumberDirection = cardInfo.signpostInfo.exitNumberDirection;
            // A signpost whose shields all lacked bitmaps borrows the route shield bitmap, if one
            // was loaded, so the card still shows an icon.
            if (shields.isEmpty() && cardInfo.routeShieldInfo != null
                    && cardInfo.routeShieldInfo.routeShieldBitmap != null) {
                shields = Collections.singletonList(cardInfo.routeShieldInfo.routeShieldBitmap);
            }
        } else if (cardInfo.routeShieldInfo != null && cardInfo.routeShieldInfo.routeShieldBitmap != null) {
            shields = Collections.singletonList(cardInfo.routeShieldInfo.routeShieldBitmap);
            // Without signpost contents, the next street name is not among the text candidates
            // here; only the destination title and the maneuver text are.
            text = NonEmptyStringsKt.firstNonEmpty(cardInfo.textDestination, cardInfo.textNextManeuver);
        } else {
            // Also reached when a route shield load failed: onShieldError returns the info with a
            // null bitmap, which passes the wait above but fails the test in the previous branch.
            text = NonEmptyStringsKt.firstNonEmpty(cardInfo.textDestination, cardInfo.textNextStreet, cardInfo.textNextManeuver);
            // The CardData constructor turns this null into an empty list.
            shields = null;
        }

        return new CardData(text, exitNumberName, exitNumberDirection, shields);
    }

    /**
     * A null distance stays null and is passed to showDestination unchanged.
     */
    private String formatDistance(final Float distance) {
        return distance == null ? null : distanceFormatter.format(distance);
    }

    /**
     * Wraps the state's maneuver, which may be null, in an Optional so that a missing maneuver
     * still travels down the chain as a value; bindSignpost unwraps it again.
     */
    private static Optional loadSignpostBitmap(final RouteObserverState routeInfo) {
        return Optional.ofNullable(routeInfo.maneuver);
    }

    /**
     * Builds the plain part of a card from one state: the first active signpost id, the shield id
     * from findRouteShieldId, and three candidate texts. An id left null here means mergeCardInfo
     * and buildCardData will not wait for the matching load.
     */
    private CardRawInfo toCardRawInfo(final RouteObserverState route) {
        CardRawInfo res = new CardRawInfo();
        if (!route.activeSignposts.isEmpty()) {
            res.signpostId = route.activeSignposts.get(0);
        }

        res.routeShieldId = RouteShieldId.findRouteShieldId(route);
        // The destination title is filled in only when the current maneuver's instruction is
        // flagged as the destination. It is read from cardService.getOrigin() at mapping time, not
        // from the state.
        if (route.maneuver != null && route.maneuver.instruction.destination) {
            res.textDestination = PlaceListItemsKt.formattedTitle(cardService.getOrigin());
        }
        if (!route.destinationStreetInfo.isEmpty()) {
            res.textNextStreet = route.destinationStreetInfo.get(0).name;
        }
        res.textNextManeuver = route.translatedManeuver;

        return res;
    }

    /**
     * Key for distinctUntilChanged on the signpost stream, so contents are reloaded only when the
     * first active signpost id changes. With no signposts the key is a constant, so consecutive
     * states without a signpost count as unchanged.
     */
    private static String getDestination(final RouteObserverState route) {
        if (route.activeSignposts.isEmpty()) {
            return "";
        }
        return route.activeSignposts.get(0);
    }

    /**
     * Loads contents for the first active signpost on the io scheduler. Because it is called
     * through switchMap, a load still running when the signpost id changes is unsubscribed, and
     * its late result is discarded. With no signposts it emits a single null, which toSignpostInfo
     * turns into a null SignpostInfo, so combineLatest still gets a value from this source.
     */
    private Observable loadShields(final RouteObserverState routeInfo) {
        final List<String> signposts = routeInfo.activeSignposts;

        if (signposts.isEmpty()) {
            return rx.Observable.just((Object) null);
        }

        // towardsInfo is dereferenced here, so it must be non-null whenever activeSignposts is
        // non-empty.
        return RxConverters.toV1Single2(shieldService.loadDirections(signposts.get(0), routeInfo.maneuver, routeInfo.towardsInfo.name, shieldSize)).toObservable()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .compose(RxUtils.logAndCompleteOnError("Error on loading Signpost Data"));
    }

    /**
     * Flattens loaded contents into the fields the card needs. Multi-line signpost text keeps only
     * its first two lines: "A\nB\nC" becomes "A / B", and "A" stays "A". Text made only of
     * newlines splits into zero items, so the raw text is kept. Null shields and shields without a
     * bitmap are skipped, so the list may be empty but never holds null.
     */
    private static SignpostInfo toSignpostInfo(final SignpostContents contents) {

        // Null arrives when loadShields found no active signpost.
        if (contents == null) {
            return null;
        }

        String text = null;
        if (!TextUtils.isEmpty(contents.signpostText)) {
            final String[] items = contents.signpostText.split("\n");
            text = items.length == 1
                    ? items[0]
                    : items.length > 1 ? String.format("%s / %s", items[0], items[1]) : contents.signpostText;
        }

        SignpostInfo signpost = new SignpostInfo();
        signpost.signpostId = contents.id;
        signpost.text = text;
        signpost.exitNumberName = contents.exitNumber;
        signpost.exitNumberDirection = contents.direction;
        List<Bitmap> shields = new ArrayList<>(contents.shields.size());
        for (SignpostContents.Shield shield : contents.shields) {
            if (shield == null || shield.bitmap == null) {
                continue;
            }
            shields.add(shield.bitmap);
        }

        signpost.shields = shields;

        return signpost;
    }

    /**
     * Loads the bitmap for a shield id on the io scheduler and pairs it with that id, so
     * mergeCardInfo can check that it belongs to the current card. A null id emits a single null
     * to keep combineLatest supplied. A failed load still yields the info, with a null bitmap, so
     * buildCardData stops waiting and shows a card without the shield.
     */
    private Observable toCompletable(final RouteShieldId routeShieldId) {
        if (routeShieldId == null) {
            return rx.Observable.just((Object) null);
        }

        final RouteShieldInfo info = new RouteShieldInfo();
        info.routeShieldId = routeShieldId;

        return RxConverters.toV1Single2(shieldService.loadImage(routeShieldId.routeType, routeShieldId.destinationStreet, routeShieldId.shieldNumber, shieldSize)).toObservable()
                .map(bitmap -> attachBitmap(info, bitmap))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .onErrorReturn(throwable -> onShieldError(info, throwable));
    }

    /**
     * Mutates the info created in the same toCompletable call. Each call creates its own info, so
     * one load never writes into another load's result.
     */
    private static RouteShieldInfo attachBitmap(final RouteShieldInfo info, final Bitmap bitmap) {
        info.routeShieldBitmap = bitmap;
        return info;
    }

    private static RouteShieldInfo onShieldError(final RouteShieldInfo info, final Throwable e) {
        // Ignore any errors on loading route shields
        return info;
    }

    /**
     * Plain card texts and the ids of the parts still to be loaded, plus the loaded parts once
     * merged. equals and hashCode cover all seven fields; distinctUntilChanged in onCreate relies
     * on them to skip repeated states.
     */
    static final class CardRawInfo {
        String textDestination;
        String textNextStreet;
        String textNextManeuver;

        String signpostId;
        SignpostInfo signpostInfo;

        RouteShieldId routeShieldId;
        RouteShieldInfo routeShieldInfo;

        CardRawInfo() {
        }

        /**
         * Copy constructor.
         * @param info Info to copy
         */
        CardRawInfo(final CardRawInfo info) {

            this.textDestination = info.textDestination;
            this.textNextStreet = info.textNextStreet;
            this.textNextManeuver = info.textNextManeuver;

            this.signpostId = info.signpostId;
            this.signpostInfo = info.signpostInfo;

            this.routeShieldId = info.routeShieldId;
            this.textDestination = info.textDestination;
            this.routeShieldInfo = info.routeShieldInfo;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            CardRawInfo that = (CardRawInfo) o;

            if (this.textDestination != null
                    ? !this.textDestination.equals(that.textDestination)
                    : that.textDestination != null) {
                return false;
            }
            if (this.textNextStreet != null
                    ? !this.textNextStreet.equals(that.textNextStreet)
                    : that.textNextStreet != null) {
                return false;
            }
            if (this.textNextManeuver != null
                    ? !this.textNextManeuver.equals(that.textNextManeuver)
                    : that.textNextManeuver != null) {
                return false;
            }
            if (this.signpostId != null
                    ? !this.signpostId.equals(that.signpostId)
                    : that.signpostId != null) {
                return false;
            }
            if (this.signpostInfo != null
                    ? !this.signpostInfo.equals(that.signpostInfo)
                    : that.signpostInfo != null) {
                return false;
            }
            if (this.routeShieldId != null
                    ? !this.routeShieldId.equals(that.routeShieldId)
                    : that.routeShieldId != null) {
                return false;
            }
            return this.routeShieldInfo != null
                    ? this.routeShieldInfo.equals(that.routeShieldInfo)
                    : that.routeShieldInfo == null;

        }

        @Override
        public final int hashCode() {
            // Combines the same fields that equals compares, using the usual 31 multiplier with
            // null counted as 0, so equal instances hash alike.
            int result = this.textDestination != null ? this.textDestination.hashCode() : 0;
            result = 31 * result + (this.textNextStreet != null ? this.textNextStreet.hashCode() : 0);
            result = 31 * result + (this.textNextManeuver != null ? this.textNextManeuver.hashCode() : 0);
            result = 31 * result + (this.signpostId != null ? this.signpostId.hashCode() : 0);
            result = 31 * result + (this.signpostInfo != null ? this.signpostInfo.hashCode() : 0);
            result = 31 * result + (this.routeShieldId != null ? this.routeShieldId.hashCode() : 0);
            result = 31 * result + (this.routeShieldInfo != null ? this.routeShieldInfo.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "CardRawInfo{" +
                    "textDestination='" + this.textDestination + '\'' +
                    ", textNextStreet='" + this.textNextStreet + '\'' +
                    ", textNextManeuver='" + this.textNextManeuver + '\'' +
                    ", signpostId='" + this.signpostId + '\'' +
                    ", signpostInfo=" + this.signpostInfo +
                    ", routeShieldId=" + this.routeShieldId +
                    ", routeShieldInfo=" + this.routeShieldInfo +
                    '}';
        }
    }

    /**
     * A shield id together with its loaded bitmap. The bitmap stays null when the load failed.
     */
    static final class RouteShieldInfo {

        RouteShieldId routeShieldId;
        Bitmap routeShieldBitmap;

        private RouteShieldInfo() {
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RouteShieldInfo that = (RouteShieldInfo) o;

            if (this.routeShieldId != null
                    ? !this.routeShieldId.equals(that.routeShieldId)
                    : that.routeShieldId != null) {
                return false;
            }
            return this.routeShieldBitmap != null
                    ? this.routeShieldBitmap.equals(that.routeShieldBitmap)
                    : that.routeShieldBitmap == null;

        }

        @Override
        public final int hashCode() {
            int result = this.routeShieldId != null ? this.routeShieldId.hashCode() : 0;
            result = 31 * result + (this.routeShieldBitmap != null ? this.routeShieldBitmap.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "RouteShieldInfo{" +
                    "routeShieldId=" + this.routeShieldId +
                    ", routeShieldBitmap=" + this.routeShieldBitmap +
                    '}';
        }
    }

    /**
     * Card-ready form of loaded signpost contents. In this code it is built only by
     * toSignpostInfo.
     */
    static final class SignpostInfo {
        String signpostId;
        String text;
        String exitNumberName;
        ManeuverType.Side exitNumberDirection;

        List<Bitmap> shields;

        private SignpostInfo() {
        }

        @Override
        public final String toString() {
            return "SignpostInfo{" +
                "signpostId='" + this.signpostId + '\'' +
                ", text='" + this.text + '\'' +
                ", exitNumberName='" + this.exitNumberName + '\'' +
                ", exitNumberDirection=" + this.exitNumberDirection +
                ", shields=" + this.shields +
                '}';
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            SignpostInfo that = (SignpostInfo) o;

            if (this.signpostId != null ? !this.signpostId.equals(that.signpostId) : that.signpostId != null) {
                return false;
            }
            if (this.text != null ? !this.text.equals(that.text) : that.text != null) {
                return false;
            }
            if (this.exitNumberName != null
                    ? !this.exitNumberName.equals(that.exitNumberName)
                    : that.exitNumberName != null) {
                return false;
            }
            if (this.exitNumberDirection != that.exitNumberDirection) {
                return false;
            }
            // List equality compares the bitmaps element by element, in order.
            return this.shields != null
                    ? this.shields.equals(that.shields)
                    : that.shields == null;

        }

        @Override
        public final int hashCode() {
            int result = this.signpostId != null ? this.signpostId.hashCode() : 0;
            result = 31 * result + (this.text != null ? this.text.hashCode() : 0);
            result = 31 * result + (this.exitNumberName != null ? this.exitNumberName.hashCode() : 0);
            result = 31 * result + (this.exitNumberDirection != null ? this.exitNumberDirection.hashCode() : 0);
            result = 31 * result + (this.shields != null ? this.shields.hashCode() : 0);
            return result;
        }
    }

    /**
     * Identifies one route shield image by route type, street name and shield number. It serves as
     * the key passed to loadImage and as the distinctUntilChanged key on the shield stream.
     */
    static final class RouteShieldId {
        Integer routeType;
        String destinationStreet;
        String shieldNumber;

        private RouteShieldId() {
        }

        /**
         * Picks the first destination street that has a route type, a non-empty name and a
         * non-empty shield number. For example, streets [missing shield number, complete] yield
         * the id of the second. If no street qualifies it returns null, and no shield is loaded or
         * waited for.
         */
        static RouteShieldId findRouteShieldId(final RouteObserverState routeInfo) {
            StreetInfo routeShield = null;
            for (StreetInfo street : routeInfo.destinationStreetInfo) {
                if (street.routeType != null
                        && !TextUtils.isEmpty(street.name)
                        && !TextUtils.isEmpty(street.shieldNumber)) {
                    routeShield = street;
                    break;
                }
            }

            if (routeShield == null) {
                return null;
            }

            final RouteShieldId routeShieldId = new RouteShieldId();
            routeShieldId.routeType = routeShield.routeType;
            routeShieldId.destinationStreet = routeShield.name;
            routeShieldId.shieldNumber = routeShield.shieldNumber;

            return routeShieldId;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            RouteShieldId that = (RouteShieldId) o;

            if (this.routeType != null ? !this.routeType.equals(that.routeType) : that.routeType != null) {
                return false;
            }
            if (this.destinationStreet != null
                    ? !this.destinationStreet.equals(that.destinationStreet)
                    : that.destinationStreet != null) {
                return false;
            }
            return this.shieldNumber != null
                    ? this.shieldNumber.equals(that.shieldNumber)
                    : that.shieldNumber == null;

        }

        @Override
        public final int hashCode() {
            int result = this.routeType != null ? this.routeType.hashCode() : 0;
            result = 31 * result + (this.destinationStreet != null ? this.destinationStreet.hashCode() : 0);
            result = 31 * result + (this.shieldNumber != null ? this.shieldNumber.hashCode() : 0);
            return result;
        }

        @Override
        public final String toString() {
            return "RouteShieldId{" +
                    "routeType=" + this.routeType +
                    ", destinationStreet='" + this.destinationStreet + '\'' +
                    ", shieldNumber='" + this.shieldNumber + '\'' +
                    '}';
        }
    }

    /**
     * showDestination gets the formatted distance to the next instruction, possibly null.
     * onProgress gets the merged card data, and showSignpost gets the maneuver or null.
     */
    public interface CardView {
        void showDestination(String text);
        void onProgress(CardData cardData);
        void showSignpost(Maneuver maneuver);
    }

    /**
     * What the card view renders. shields is never null, because the constructor replaces null
     * with an empty list.
     */
    public final class CardData {
        public final String text;
        public final String exitNumberName;
        public final ManeuverType.Side exitNumberDirection;
        public final List<Bitmap> shields;

        private CardData(final String text,
                         final String exitNumberName,
                         final ManeuverType.Side exitNumberDirection,
                         final List<Bitmap> shields) {
            this.text = text;
            this.exitNumberName = exitNumberName;
            this.exitNumberDirection = exitNumberDirection;
            this.shields = shields == null ? new ArrayList<Bitmap>() : shields;
        }

        @Override
        public final String toString() {
            return "CardData{" +
                "text='" + this.text + '\'' +
                ", exitNumberName='" + this.exitNumberName + '\'' +
                ", exitNumberDirection=" + this.exitNumberDirection +
                ", shields=" + this.shields +
                '}';
        }
    }

    /**
     * MODE_BOTH has both bits of the other two values set, but onCreate tests each value by
     * equality.
     */
    public @interface CardMode {
        int MODE_TEXT = 0b01;
        int MODE_SIGNPOST = 0b10;
        int MODE_BOTH = 0b11;
    }
}
