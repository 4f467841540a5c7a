/*
 * Models the state of a load as exactly one of three variants, Loading, Content or Error, each
 * carrying an optional payload of type C. Instances come from the static factories, which delegate
 * to StateFactory; the empty factories pass a null payload. Callers branch with isContent or
 * instanceof and read the payload with getContent, which every variant supports, so a Loading or
 * Error state can still carry data. Equality needs the same variant class and equal payloads.
 */
package com.sysator.common.base;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public abstract class LoadState<C> implements Serializable {

    /**
     * StateFactory's methods are static, so this instance is not needed to call them; it only
     * gives a shared handle.
     */
    public static final StateFactory Companion = new StateFactory();

    /**
     * A private constructor means only the nested classes can extend LoadState, which keeps the
     * set of variants closed at three.
     */
    private LoadState() {
    }

    public abstract C getContent();

    /**
     * Only the Content variant counts, so Loading or Error with a non-null payload still return
     * false.
     */
    public final boolean isContent() {
        return this instanceof Content;
    }

    /**
     * The same as {@link #isContent()}.
     */
    public final boolean isSuccess() {
        return isContent();
    }

    /**
     * The same as {@link #getContent()}.
     */
    public final C getResult() {
        return getContent();
    }

    public static final class Loading<C> extends LoadState<C> {

        private final C value;

        public Loading(C value) {
            super();
            this.value = value;
        }

        public final C getContent() {
            return value;
        }

        public final String toString() {
            return "Loading(content=" + value + ")";
        }

        @Override
        public final int hashCode() {
            C content = value;
            // The hash is the payload's alone, 0 for null, so Loading(x) and Content(x) share a
            // hash; equals tells them apart by class.
            return content != null ? content.hashCode() : 0;
        }

        public final boolean equals(Object other) {
            // Intrinsics.areEqual is a null-safe equals, so Loading(null) equals Loading(null),
            // while Loading("a") never equals Content("a").
            if (this != other) {
                if (other instanceof Loading) {
                    Loading loading = (Loading)other;
                    if (Intrinsics.areEqual(value, loading.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    public static final class Content<C> extends LoadState<C> {

        private final C value;

        public Content(C value) {
            super();
            this.value = value;
        }

        public final C getContent() {
            return value;
        }

        public final String toString() {
            return "Content(content=" + value + ")";
        }

        @Override
        public final int hashCode() {
            C content = value;
            return content != null ? content.hashCode() : 0;
        }

        public final boolean equals(Object other) {
            // Same rule as Loading: other must be a Content with an equal or equally null payload.
            if (this != other) {
                if (other instanceof Content) {
                    Content content = (Content)other;
                    if (Intrinsics.areEqual(value, content.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    public static final class Error<C> extends LoadState<C> {

        private final C value;

        public Error(C value) {
            super();
            this.value = value;
        }

        public final C getContent() {
            return value;
        }

        public final String toString() {
            return "Error(content=" + value + ")";
        }

        @Override
        public final int hashCode() {
            C content = value;
            return content != null ? content.hashCode() : 0;
        }

        public final boolean equals(Object other) {
            // Same rule as the other variants: other must be an Error with an equal or equally
            // null payload.
            if (this != other) {
                if (other instanceof Error) {
                    Error error = (Error)other;
                    if (Intrinsics.areEqual(value, error.value)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }
    }

    public static final class StateFactory {

        /**
         * The private constructor leaves Companion as the only instance.
         */
        private StateFactory() {
        }

        public static <C> LoadState<C> content(C content) {
            return new Content<>(content);
        }

        public static <C> LoadState<C> error(C content) {
            return new Error<>(content);
        }

        public static <C> LoadState<C> loading(C content) {
            return new Loading<>(content);
        }
    }

    /**
     * The result still counts as content (isContent is true), but getContent returns null.
     */
    public static <C> LoadState<C> contentEmpty() {
        return StateFactory.content(null);
    }

    /**
     * Gives a Loading state with no payload, so getContent returns null.
     */
    public static <C> LoadState<C> loadingEmpty() {
        return StateFactory.loading(null);
    }

    /**
     * Gives an Error state with no payload, so getContent returns null.
     */
    public static <C> LoadState<C> errorEmpty() {
        return StateFactory.error(null);
    }

    public static <C> LoadState<C> loading(C content) {
        return StateFactory.loading(content);
    }

    public static <C> LoadState<C> content(C content) {
        return StateFactory.content(content);
    }

    public static <C> LoadState<C> error(C content) {
        return StateFactory.error(content);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        String label;
        if (this instanceof LoadState.Content) {
            label = "Content";
        } else if (this instanceof LoadState.Loading) {
            label = "Loading";
        } else if (this instanceof LoadState.Error) {
            label = "Error";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sb.append(label);
        C content = getContent();
        if (content != null) {
            sb.append(": ");
            sb.append(content);
        }
        String string = sb.toString();
        return string;
    }
}
