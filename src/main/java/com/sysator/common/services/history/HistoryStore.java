/*
 * Declares the recent-history store: index setup through sync, location queries, saving, upkeep of
 * soft-deleted entries and recording a chosen search result. It also declares the RecentType
 * kinds, which are persisted as code strings.
 */
package com.sysator.common.services.history;

import androidx.annotation.CheckResult;

import com.sysator.common.services.details.DetailsSource;
import com.sysator.common.services.search2.GeoPoint;
import com.sysator.common.services.search2.SearchResult;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

import rx.Observable;

public interface HistoryStore extends DetailsSource {
    @CheckResult
    rx.Completable saveAll(@NotNull List<? extends HistoryItem> items);

    @CheckResult
    Observable<HistoryItem> search(@Nullable GeoPoint geoPoint);

    void sync();

    @CheckResult
    rx.Completable purgeOld();

    @CheckResult
    rx.Completable clearDeleted();

    void addResult(@NotNull SearchResult result);

    /**
     * Each constant's code is the string stored under "type"; fromCode maps it back.
     */
    enum RecentType {
        PLACE("PLACE"),
        USER("USER"),
        ADDRESS("ADDRESS");

        final String code;

        RecentType(final String code) {
            this.code = code;
        }

        public static final RecentTypeParser Companion = new RecentTypeParser();

        public static final class RecentTypeParser {
            private RecentTypeParser() {
            }

            /**
             * Compares codes case-sensitively (ignoreCase false) in declaration order. It throws a
             * RuntimeException for any code that no constant has, so a record with an unknown type
             * cannot be parsed.
             */
            @NotNull
            public static RecentType fromCode(@NotNull final String code) {
                for (final RecentType type : RecentType.values()) {
                    if (StringsKt.equals(type.code, code, false)) {
                        return type;
                    }
                }

                throw new RuntimeException("Invalid RecentType: " +
                        code);
            }
        }
    }
}
