/*
 * Describes a route layer that accepts settings as typed attribute objects and can move the camera
 * to one of its instructions. Each Attribute subclass wraps one value, and RouteLayerImpl turns an
 * array of them into a keyed JSON object, so the subclasses here must match the branches there.
 * Every subclass is final and equals only an instance of the same class holding the same value.
 */
package com.sysator.camera;

import android.graphics.Rect;

import com.sysator.json.JsonNamedValue;

import java.util.Objects;

public interface RouteLayer extends JsonNamedValue {

    /**
     * The public byte-marker constructor only delegates to the private one, and every subclass
     * calls it with (byte) 0. Because it is public, code elsewhere could subclass Attribute, but
     * the converter in RouteLayerImpl throws for any subclass it does not list.
     */
    public static abstract class Attribute {
        private Attribute() {}

        public Attribute(byte marker) {
            this();
        }

        /**
         * Converted to the key visible; its value is fixed at construction.
         */
        public static final class VisibleAttribute extends Attribute {
            /**
             * Package-private so RouteLayerImpl.AttributeConverter can read it directly; there is
             * no getter.
             */
            final boolean value;
            public VisibleAttribute(boolean value) { super((byte) 0); this.value = value; }

            /**
             * Returns true at once for the same reference. Otherwise the argument must be a
             * VisibleAttribute with an equal flag, and null fails the instanceof test.
             */
            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof VisibleAttribute) {
                        VisibleAttribute other = (VisibleAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // The hash is 1 for true and 0 for false. A Visible and an Active attribute with
                // the same value therefore share a hash but stay unequal, since equals checks the
                // exact class.
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                // The text uses the short name Visible rather than the class name, and the other
                // attributes likewise drop the Attribute suffix.
                return "Visible(value=" + value + ")";
            }
        }

        /**
         * Converted to the key active.
         */
        public static final class ActiveAttribute extends Attribute {
            final boolean value;
            public ActiveAttribute(boolean value) { super((byte) 0); this.value = value; }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof ActiveAttribute) {
                        ActiveAttribute other = (ActiveAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "Active(value=" + value + ")";
            }
        }

        /**
         * Converted to the key flags_visible.
         */
        public static final class FlagsVisibleAttribute extends Attribute {
            final boolean value;
            public FlagsVisibleAttribute(boolean value) { super((byte) 0); this.value = value; }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof FlagsVisibleAttribute) {
                        FlagsVisibleAttribute other = (FlagsVisibleAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "FlagsVisible(value=" + value + ")";
            }
        }

        /**
         * Converted to the key instructions_visible.
         */
        public static final class InstructionsVisibleAttribute extends Attribute {
            final boolean value;
            public InstructionsVisibleAttribute(boolean value) { super((byte) 0); this.value = value; }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof InstructionsVisibleAttribute) {
                        InstructionsVisibleAttribute other = (InstructionsVisibleAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "InstructionsVisible(value=" + value + ")";
            }
        }

        /**
         * Converted to the key instruction_preview.
         */
        public static final class InstructionPreviewAttribute extends Attribute {
            final boolean value;
            public InstructionPreviewAttribute(boolean value) { super((byte) 0); this.value = value; }

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof InstructionPreviewAttribute) {
                        InstructionPreviewAttribute other = (InstructionPreviewAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "InstructionPreview(value=" + value + ")";
            }
        }

        /**
         * Unlike the boolean attributes above, this one and the two colour attributes have no
         * value parameter and a protected constructor. Only code in com.sysator.camera can create
         * them, and it must assign the field afterwards.
         */
        public static final class CustomDestinationFlagAttribute extends Attribute {
            /**
             * Left null by the constructor, in which case the converter sends route_end_flag as
             * the destination_flag value.
             */
            String textureId;

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof CustomDestinationFlagAttribute) {
                        CustomDestinationFlagAttribute other = (CustomDestinationFlagAttribute) o;
                        if (Objects.equals(textureId, other.textureId)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // A null texture hashes to 0, matching Objects.equals, which treats two nulls as
                // equal.
                if (textureId != null) {
                    return textureId.hashCode();
                }
                return 0;
            }

            @Override
            public final String toString() {
                return "CustomDestinationFlag(textureId=" + textureId + ")";
            }

            /**
             * Calls the byte-marker superclass constructor as the boolean attributes do, but takes
             * no textureId argument.
             */
            protected CustomDestinationFlagAttribute() {
                super((byte) 0);
            }
        }

        /**
         * Sent under the key enable_custom_route_color; the field defaults to false until set.
         */
        public static final class EnableCustomRouteColorAttribute extends Attribute {
            boolean value;

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof EnableCustomRouteColorAttribute) {
                        EnableCustomRouteColorAttribute other = (EnableCustomRouteColorAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                return value ? 1 : 0;
            }

            @Override
            public final String toString() {
                return "EnableCustomRouteColor(value=" + value + ")";
            }

            protected EnableCustomRouteColorAttribute() {
                super((byte) 0);
            }
        }

        /**
         * Holds an int colour, which the converter passes through the JsonColor constructor rather
         * than sending as a bare number.
         */
        public static final class CustomRouteColorAttribute extends Attribute {
            /**
             * Defaults to 0 until assigned; it is sent under the key custom_route_color.
             */
            int value;

            @Override
            public final boolean equals(Object o) {
                if (this != o) {
                    if (o instanceof CustomRouteColorAttribute) {
                        CustomRouteColorAttribute other = (CustomRouteColorAttribute) o;
                        if (value == other.value) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // The int itself serves as the hash, so for example value 255 hashes to 255.
                return value;
            }

            @Override
            public final String toString() {
                return "CustomRouteColor(value=" + value + ")";
            }

            protected CustomRouteColorAttribute() {
                super((byte) 0);
            }
        }
    }

    /**
     * Set one or more layer attribute
     */
    void setAttributes(Attribute... attributes);
    /**
     * Animate the camera to the specified instruction.
     * @param instructionId The Id of the instruction.
     */
    void flyToInstruction(String instructionId, Rect box, CameraControl.AnimationType animation);
}
