/*
 * Models the lifecycle of a route calculation as a closed set of states: calculating with
 * progress, clearing, empty, error and success. The private constructor limits subclasses to the
 * nested ones. The calculating, error and success states carry the RoutingParameters they belong
 * to and compare by value, while clearing and empty are singletons. The query methods classify a
 * state, and isDone is true for both error and success.
 */
package com.sysator.common.services.routing;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public abstract class RoutingState implements Serializable {
    private RoutingState() {
    }

    public final boolean isCalculating() {
        return this instanceof RoutingState.CalculatingState;
    }

    /**
     * Clearing, empty and calculating states all count as not done; a finished calculation is
     * either an error or a success.
     */
    public final boolean isDone() {
        return this instanceof RoutingState.ErrorState || this.isSuccess();
    }

    /**
     * Checks equality with the singleton, and readResolve in EmptyState keeps this true for a
     * deserialized instance.
     */
    public final boolean isEmpty() {
        return Intrinsics.areEqual(this, EmptyState.INSTANCE);
    }

    public final boolean isSuccess() {
        return this instanceof SuccessState;
    }

    public static final class CalculatingState extends RoutingState {
        private final RoutingParameters routingParameters;
        private final float percentage;
        private final RoutingState.CalculatingState.Phase phase;

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RoutingState.CalculatingState) {
                    RoutingState.CalculatingState that = (RoutingState.CalculatingState)other;
                    // Float.compare makes NaN equal to NaN and makes 0.0 differ from -0.0, which
                    // matches floatToIntBits in hashCode.
                    if (Intrinsics.areEqual(this.routingParameters, that.routingParameters) && Float.compare(this.percentage, that.percentage) == 0 && Intrinsics.areEqual(this.phase, that.phase)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        /**
         * Computes (h(params)*31 + bits(percentage))*31 + h(phase), with null values counting as
         * 0.
         */
        public final int hashCode() {
            RoutingParameters hash = this.routingParameters;
            int result = hash != null?hash.hashCode():0;
            int prime = 31;
            result = (result + 0) * prime + Float.floatToIntBits(this.percentage);
            RoutingState.CalculatingState.Phase phase = this.phase;
            int phaseHash = 0;
            if (phase != null) {
                phaseHash = phase.hashCode();
            }

            return result * prime + phaseHash;
        }

        public final String toString() {
            return "RoutingStateCalculating(routingParameters=" + this.routingParameters + ", percentage=" + this.percentage + ", phase=" + this.phase + ")";
        }

        public CalculatingState(RoutingParameters routingParameters, float percentage, RoutingState.CalculatingState.Phase phase) {
            super();
            this.routingParameters = routingParameters;
            this.percentage = percentage;
            this.phase = phase;
        }

        public static enum Phase {
            CALCULATING_MAIN_ROUTE,
            CALCULATING_ALTERNATIVES,
            GENERATING_INSTRUCTIONS;

            private Phase() {
            }
        }
    }

    public static final class ClearingState extends RoutingState {
        /**
         * The single shared instance; the private constructor prevents any others.
         */
        public static final ClearingState INSTANCE = new ClearingState();

        public final String toString() {
            return "CLEARING";
        }

        private ClearingState() {
        }
    }

    public static final class EmptyState extends RoutingState {
        public static final EmptyState INSTANCE = new EmptyState();

        public final String toString() {
            return "EMPTY";
        }

        private EmptyState() {
        }

        /**
         * Returns the shared instance on deserialization, so identity comparisons and isEmpty
         * still hold.
         */
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public static final class ErrorState extends RoutingState {
        private final RoutingParameters routingParameters;
        /**
         * This field is public, unlike routingParameters, which is read through
         * getRoutingParameters.
         */
        public final RoutingState.ErrorState.ErrorType error;

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RoutingState.ErrorState) {
                    RoutingState.ErrorState that = (RoutingState.ErrorState)other;
                    if (Intrinsics.areEqual(this.routingParameters, that.routingParameters) && Intrinsics.areEqual(this.error, that.error)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            RoutingParameters hash = this.routingParameters;
            int result = hash != null?hash.hashCode():0;
            int prime = 31;
            RoutingState.ErrorState.ErrorType errorType = this.error;
            int errorHash = 0;
            if (errorType != null) {
                errorHash = errorType.hashCode();
            }

            // Computes h(params)*31 + h(error), with null values counting as 0.
            return result * prime + errorHash;
        }

        public final String toString() {
            return "RoutingStateError(routingParameters=" + this.routingParameters + ", error=" + this.error + ")";
        }

        public ErrorState(RoutingParameters routingParameters, RoutingState.ErrorState.ErrorType error) {
            super();
            this.routingParameters = routingParameters;
            this.error = error;
        }

        public final RoutingParameters getRoutingParameters() {
            return this.routingParameters;
        }

        public static enum ErrorType {
            SAME_POINT,
            GENERIC;

            private ErrorType() {
            }
        }
    }

    public static final class SuccessState extends RoutingState {
        final RoutingParameters routingParameters;
        /**
         * numberOfAlternatives takes part in equality, so the same request with a different count
         * of alternatives is a different state.
         */
        private final int numberOfAlternatives;

        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RoutingState.SuccessState) {
                    RoutingState.SuccessState that = (RoutingState.SuccessState)other;
                    if (Intrinsics.areEqual(this.routingParameters, that.routingParameters) && this.numberOfAlternatives == that.numberOfAlternatives) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        public final int hashCode() {
            RoutingParameters hash = this.routingParameters;
            int result = hash != null?hash.hashCode():0;
            // For example, null parameters with 2 alternatives hash to 0*31 + 2 = 2.
            return (result + 0) * 31 + this.numberOfAlternatives;
        }

        public final String toString() {
            return "RoutingStateSuccess(routingParameters=" + this.routingParameters + ", numberOfAlternatives=" + this.numberOfAlternatives + ")";
        }

        public SuccessState(RoutingParameters routingParameters, int numberOfAlternatives) {
            super();
            this.routingParameters = routingParameters;
            this.numberOfAlternatives = numberOfAlternatives;
        }
    }
}
