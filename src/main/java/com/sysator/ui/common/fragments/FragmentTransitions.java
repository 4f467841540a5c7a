/*
 * Defines the Parcelable command objects that FragmentNavigator2 runs or queues. Each concrete
 * Transition's accept calls one handler on a FragmentEventListener, so the navigator picks its
 * behaviour by the object's type without casts. The base class holds the needsCheck flag and
 * writes it first. Every subclass's writeToParcel calls super and then appends its own fields, and
 * its Parcel constructor reads them back in the same order, so each pair must change together.
 */
package com.sysator.ui.common.fragments;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.sysator.ui.common.fragments.FragmentNavigator.AnimationSet;
import com.sysator.ui.common.fragments.FragmentNavigator.BackStackPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves only as a container for the nested transition types.
 */
public final class FragmentTransitions {

    /**
     * All the supported transitions for the fragment container
     */
    public abstract static class Transition implements Parcelable {

        /**
         * true if the affected fragments are asked to accept the transition before it is run
         */
        protected boolean needsCheck;

        /**
         * needsCheck is the only shared state; each subclass chooses its default.
         */
        public Transition(final boolean needsCheck) {
            this.needsCheck = needsCheck;
        }

        /**
         * Mutable so that a combined set can impose its own flag on each transition it queues.
         */
        public final void setNeedsCheck(boolean needsCheck) {
            this.needsCheck = needsCheck;
        }

        /**
         * Defines how the transition is dispatched to the appropriate handler
         *
         * @param listener listener
         */
        public abstract void accept(FragmentNavigator.FragmentEventListener listener);

        /**
         * Any non-zero byte reads as true. This must be the first read, matching the first write
         * in writeToParcel.
         */
        public Transition(Parcel in) {
            needsCheck = in.readByte() != 0;
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte)(needsCheck ? 1 : 0));
        }
    }

    /**
     * Asks for a fragment class to be created and placed according to showMode; handleShow does
     * the work.
     */
    public static final class ShowTransition extends Transition {
        /**
         * Fragment class
         */
        public final Class<? extends NFragment> fragmentClass;

        /**
         * Params
         */
        public final Bundle args;

        /**
         * where the fragment is placed in the back stack
         */
        public final BackStackPolicy showMode;

        /**
         * Optional; null keeps the transaction's default animations. Unlike the other fields it is
         * not final, and the three-argument constructor leaves it null.
         */
        public AnimationSet customAnimation = null;

        protected ShowTransition(Parcel in) {
            super(in);
            // Reads must follow writeToParcel's order: class, bundle, policy, then animation. The
            // class and enum values go through Parcel's general value encoding.
            this.fragmentClass = (Class)in.readValue(Class.class.getClassLoader());
            this.args = in.readBundle();
            this.showMode = (BackStackPolicy)in.readValue(BackStackPolicy.class.getClassLoader());
            this.customAnimation = (AnimationSet)in.readValue(AnimationSet.class.getClassLoader());
        }


        public ShowTransition(final Class<? extends NFragment> fragmentClass, final Bundle args, final BackStackPolicy showMode) {
            super(true); // by default, a show will always check for acceptance
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.showMode = showMode;
        }

        public ShowTransition(final Class<? extends NFragment> fragmentClass, final Bundle args, final BackStackPolicy showMode, final AnimationSet customAnimation) {
            super(true); // by default, a show will always check for acceptance
            this.fragmentClass = fragmentClass;
            this.args = args;
            this.showMode = showMode;
            this.customAnimation = customAnimation;
        }

        @Override
        public final void accept(FragmentNavigator.FragmentEventListener listener) {
            listener.handleShow(this);
        }

        @Override
        public final String toString() {
            // Only the pop-exit and exit animations of customAnimation are printed.
            return "ShowTransition: frag:" + fragmentClass.getName() + ", args:" + (this.args == null ? "null" : this.args) + " showMode:" + this.showMode.name() + " ck:" + this.needsCheck + ", customAnimation:" + (this.customAnimation != null ? (this.customAnimation.popExitAnim + ";" + this.customAnimation.exitAnim) : "null");
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeValue(this.fragmentClass);
            dest.writeBundle(this.args);
            dest.writeValue(showMode);
            dest.writeValue(this.customAnimation);
        }

        /**
         * Required by the Parcelable contract; it rebuilds the object through the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<ShowTransition> CREATOR = new Parcelable.Creator<ShowTransition>() {
            @Override
            public final ShowTransition createFromParcel(Parcel in) {
                return new ShowTransition(in);
            }

            @Override
            public final ShowTransition[] newArray(int size) {
                return new ShowTransition[size];
            }
        };
    }

    /**
     * Dismisses the top fragment only if it still carries tag when handled; handleNavigator drops
     * it otherwise.
     */
    public static final class DismissTopTransition extends Transition {

        /**
         * Tag of the fragment that will be dismissed
         */
        public final String tag;

        /**
         * Unlike ShowTransition, the caller chooses needsCheck here.
         */
        public DismissTopTransition(final String tag, final boolean needsCheck) {
            super(needsCheck);
            this.tag = tag;
        }

        @Override
        public final void accept(FragmentNavigator.FragmentEventListener listener) {
            listener.handleNavigator(this);
        }

        @Override
        public final String toString() {
            return "DismissTopTransition: tag:" + this.tag + " ck:" + this.needsCheck;
        }

        protected DismissTopTransition(Parcel in) {
            super(in);
            // readString returns null when null was written, so a null tag survives the round
            // trip.
            this.tag = in.readString();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(this.tag);
        }

        public static final Parcelable.Creator<DismissTopTransition> CREATOR = new Parcelable.Creator<DismissTopTransition>() {
            @Override
            public final DismissTopTransition createFromParcel(Parcel in) {
                return new DismissTopTransition(in);
            }

            @Override
            public final DismissTopTransition[] newArray(int size) {
                return new DismissTopTransition[size];
            }
        };
    }

    /**
     * Pops every level above level, which stays on top. handlePolicy drops it when level is not
     * positive or the stack is no deeper than level.
     */
    public static final class DismissToLevelTransition extends Transition {
        /**
         * Level which will become the new top level
         */
        public final int level;

        public DismissToLevelTransition(final int level, final boolean needsCheck) {
            super(needsCheck);
            this.level = level;
        }

        @Override
        public final void accept(FragmentNavigator.FragmentEventListener listener) {
            listener.handlePolicy(this);
        }

        @Override
        public final String toString() {
            return "DismissToLevelTransition: level:" + this.level + " ck:" + this.needsCheck;
        }

        protected DismissToLevelTransition(Parcel in) {
            super(in);
            this.level = in.readInt();
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.level);
        }

        public static final Parcelable.Creator<DismissToLevelTransition> CREATOR = new Parcelable.Creator<DismissToLevelTransition>() {
            @Override
            public final DismissToLevelTransition createFromParcel(Parcel in) {
                return new DismissToLevelTransition(in);
            }

            @Override
            public final DismissToLevelTransition[] newArray(int size) {
                return new DismissToLevelTransition[size];
            }
        };
    }

    /**
     * Carries a list of transitions that handleAnimationSet queues after checking every fragment
     * above dismissToLevel; the set itself pops nothing.
     */
    public static final class DismissAndMoreTransition extends Transition {
        /**
         * Level down to which the fragments above are checked
         */
        public final int dismissToLevel;

        /**
         * list of transitions to get executed
         */
        public final List<Transition> transitions;

        public DismissAndMoreTransition(final List<Transition> transitions, final int dismissToLevel) {
            // Always starts with needsCheck true. setNeedsCheck can change it later, and
            // handleAnimationSet copies it into each inner transition.
            super(true);

            this.dismissToLevel = dismissToLevel;
            this.transitions = transitions;

        }

        @Override
        public final void accept(FragmentNavigator.FragmentEventListener listener) {
            listener.handleAnimationSet(this);
        }

        @Override
        public final String toString() {
            // Each inner transition's toString goes on its own indented line.
            final StringBuilder builder = new StringBuilder("DismissAndMoreTransition: dismissToLevel:" + this.dismissToLevel + " ck:" + this.needsCheck + "\n");

            for (final Transition transition : transitions) {
                builder.append("  ").append(transition).append("\n");
            }
            return builder.toString();
        }

        protected DismissAndMoreTransition(Parcel in) {
            super(in);
            this.dismissToLevel = in.readInt();
            // A leading byte marks whether a list follows: 1 means present, anything else means
            // null.
            boolean non_null = in.readByte() == 1;
            if (non_null) {

                transitions = new ArrayList<>();
                // writeList stores each Parcelable with its class name, so readList rebuilds each
                // element through that subclass's CREATOR, loaded with the Transition class
                // loader.
                in.readList(transitions, Transition.class.getClassLoader());
            } else {
                transitions = null;
            }
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeInt(this.dismissToLevel);
            if (this.transitions == null) {
                dest.writeByte((byte)0);
            } else {
                dest.writeByte((byte)1);
                dest.writeList(this.transitions);
            }
        }

        public static final Parcelable.Creator<DismissAndMoreTransition> CREATOR = new Parcelable.Creator<DismissAndMoreTransition>() {
            @Override
            public final DismissAndMoreTransition createFromParcel(Parcel in) {
                return new DismissAndMoreTransition(in);
            }

            @Override
            public final DismissAndMoreTransition[] newArray(int size) {
                return new DismissAndMoreTransition[size];
            }
        };
    }
}
