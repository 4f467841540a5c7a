/*
 * Declares the speech contract: initialization with a language and callbacks, playback control,
 * locale and voice queries, turning a roadbook entry into a prompt, and speaking prompts. The
 * nested value classes hold announcement settings per unit system and a prompt with its resource
 * id and variables. Their equality compares every field null-safely, and their hashing combines
 * fields with a 31 multiplier. SpeechCallback is the set of playback operations that a backend
 * implements and that CompositeTtsService forwards.
 */
package com.sysator.common.services.tts;

import android.content.Context;

import com.sysator.route.profile.RoadbookEntry;
import com.sysator.libmi9.commoncode.soundplayer.SoundManagerJni;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public interface SpeechService {

    boolean initialize(Context appContext, String language, SpeechCallback ttsCallback);
    void stop();
    void pause();
    void speak(String prompt);
    void setPriority(int priority);
    boolean setLocale(Locale locale);
    String getVoiceName(String id);
    List<Voice> getVoices();
    boolean isSupported(String id);
    String resolvePrompt(RoadbookEntry entry);

    void speakPrompt(Prompt prompt);

    boolean isReady();

    /**
     * Declaration order fixes the ordinals, so reordering changes ordinal() and compareTo results.
     */
    enum AnnouncementMode { MUTE, WARNINGS, ALL }
    enum PromptType {REROUTE, TURN, STT_START, STT_STOP}

    /**
     * Announcement steps for metric and imperial units; either list may be null, and a null list
     * counts as a value in equality and hashing.
     */
    final class AnnouncementsConfig {
        List<AnnouncementsConfigData> metric;
        List<AnnouncementsConfigData> imperial;

        @Override
        public final boolean equals(final Object o) {
            // Identity is checked first; otherwise both lists must match by List.equals, which
            // compares elements in order.
            if (this != o) {
                if (o instanceof AnnouncementsConfig) {
                    final AnnouncementsConfig other = (AnnouncementsConfig) o;
                    if (kotlin.jvm.internal.Intrinsics.areEqual(this.metric, other.metric) && kotlin.jvm.internal.Intrinsics.areEqual(this.imperial, other.imperial)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A null list hashes as 0: a null metric list and an imperial list hashing to 7 give 0
            // * 31 + 7 = 7.
            final List<AnnouncementsConfigData> metric = this.metric;
            int hashCode = 0;
            int hashCode2;
            if (metric != null) {
                hashCode2 = metric.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final List<AnnouncementsConfigData> imperial = this.imperial;
            if (imperial != null) {
                hashCode = imperial.hashCode();
            }
            return hashCode2 * 31 + hashCode;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("AnnouncementsConfig(metric=");
            sb.append(this.metric);
            sb.append(", imperial=");
            sb.append(this.imperial);
            sb.append(")");
            return sb.toString();
        }
    }

    final class Prompt {
        /**
         * Always 0, because the only constructor sets no other value.
         */
        final int priority;
        final String resourceId;
        final Map<String, String> variables;

        public Prompt(String resourceId, Map<String, String> variables) {
            this.priority = 0;
            // A null id or map throws here, so a built Prompt always holds both.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(resourceId, "resourceId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(variables, "variables");
            this.resourceId = resourceId;
            this.variables = variables;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof Prompt) {
                    final Prompt prompt = (Prompt)o;
                    // Equal only when priority, resource id and variables all match; map equality
                    // ignores insertion order.
                    if (priority == prompt.priority && kotlin.jvm.internal.Intrinsics.areEqual((Object)resourceId, (Object)prompt.resourceId) && kotlin.jvm.internal.Intrinsics.areEqual(variables, prompt.variables)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final int priority = this.priority;
            final String resourceId = this.resourceId;
            int n = 0;
            int hashCode;
            if (resourceId != null) {
                hashCode = resourceId.hashCode();
            }
            else {
                hashCode = 0;
            }
            int n2 = hashCode;
            final Map<String, String> variables = this.variables;
            if (variables != null) {
                n = variables.hashCode();
            }
            // Priority 0, an id hash of 5 and a map hash of 2 give (0 * 31 + 5) * 31 + 2 = 157.
            return (priority * 31 + n2) * 31 + n;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Prompt(priority=");
            sb.append(this.priority);
            sb.append(", resourceId=");
            sb.append(this.resourceId);
            sb.append(", variables=");
            sb.append(this.variables);
            sb.append(")");
            return sb.toString();
        }
    }

    final class AnnouncementsConfigData {
        float targetDistance;
        /**
         * Boxed, so it can be null; two nulls count as equal.
         */
        Float maxTti;
        String prompt;
        int level;

        @Override
        public final boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof AnnouncementsConfigData) {
                    final AnnouncementsConfigData announcementsConfigData = (AnnouncementsConfigData)o;
                    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                    // which agrees with floatToIntBits in hashCode.
                    if (Float.compare(this.targetDistance, announcementsConfigData.targetDistance) == 0) {
                        final Float maxTti = this.maxTti;
                        final Float maxTti2 = announcementsConfigData.maxTti;
                        if (kotlin.jvm.internal.Intrinsics.areEqual((Object)maxTti, (Object)maxTti2)) {
                            final String prompt = this.prompt;
                            final String prompt2 = announcementsConfigData.prompt;
                            if (kotlin.jvm.internal.Intrinsics.areEqual((Object)prompt, (Object)prompt2)) {
                                if (this.level == announcementsConfigData.level) {
                                    return true;
                                }
                            }
                        }
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Distance 0.0f (bits 0), a null maxTti, a null prompt and level 2 give ((0 * 31 + 0)
            // * 31 + 0) * 31 + 2 = 2.
            final int floatToIntBits = Float.floatToIntBits(this.targetDistance);
            final Float maxTti = this.maxTti;
            int hashCode = 0;
            int hashCode2;
            if (maxTti != null) {
                hashCode2 = maxTti.hashCode();
            }
            else {
                hashCode2 = 0;
            }
            final String prompt = this.prompt;
            if (prompt != null) {
                hashCode = prompt.hashCode();
            }
            return ((floatToIntBits * 31 + hashCode2) * 31 + hashCode) * 31 + this.level;
        }

        @Override
        public final String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("AnnouncementsConfigData(targetDistance=");
            sb.append(this.targetDistance);
            sb.append(", maxTti=");
            sb.append(this.maxTti);
            sb.append(", prompt=");
            sb.append(this.prompt);
            sb.append(", level=");
            sb.append(this.level);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * Playback operations on one engine; CompositeTtsService's forwarding version returns false
     * from the boolean methods when no backend is current.
     */
    public interface SpeechCallback {
        boolean isAvailable();

        boolean speak(String prompt, SoundManagerJni.SpeechSynthesizerJniCallback.TextType textType);

        void stop();
        
        void pause();

        void resume();

        boolean isPlaying();

        void setVolume(float volume);
    }
}
