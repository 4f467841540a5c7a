/*
 * Implements RouteLayer as a remote service object. setAttributes converts attributes into one
 * JSON object through the nested converter and sends a single Set call. flyToInstruction sends a
 * FlyTo call with positional arguments, and both go through callAsync without using a result.
 */
package com.sysator.camera;

import android.graphics.Rect;

import com.sysator.json.JsonArray;
import com.sysator.json.JsonColor;
import com.sysator.json.JsonNamedValue;
import com.sysator.json.JsonObject;
import com.sysator.json.JsonString;
import com.sysator.cor3.mux.Multiplexer;
import com.sysator.transport.service.ServiceBase;
import com.sysator.util.MapUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class RouteLayerImpl extends ServiceBase implements RouteLayer {
    /**
     * The converter holds no state and toMap is static, so this instance is not needed to call it.
     */
    public static final AttributeConverter CONVERTER = new AttributeConverter((byte) 0);

    public RouteLayerImpl(JsonNamedValue parent, String name, Multiplexer cor3Mux) {
        super(parent, name, cor3Mux);
    }

    @Override
    public final void setAttributes(RouteLayer.Attribute... attributes) {
        callAsync("Set", AttributeConverter.toMap(attributes));
    }

    @Override
    public final void flyToInstruction(String instructionId, Rect box, CameraControl.AnimationType animation) {
        // The arguments are the instruction id as a JsonString, the box as a four-element array in
        // left, top, right, bottom order, and the animation's label. A fixed 0.5 and three TRUE
        // flags follow. box must be non-null, since its fields are read directly.
        callAsync("FlyTo",
            new JsonString(instructionId),
            JsonArray.of(box.left, box.top, box.right, box.bottom),
            animation.label,
            0.5F,
            Boolean.TRUE, Boolean.TRUE, Boolean.TRUE
        );
    }

    public static final class AttributeConverter {
        private AttributeConverter() {}

        public AttributeConverter(byte marker) {
            this();
        }

        /**
         * A LinkedHashMap keeps keys in first-insertion order, and a repeated attribute type
         * overwrites the earlier value in place. For example, Visible(true), Active(false),
         * Visible(false) yields visible false and then active false. An empty array gives an empty
         * object, and a null element matches no instanceof test and so raises
         * NoWhenBranchMatchedException.
         */
        public static JsonObject toMap(RouteLayer.Attribute... attributes) {
            Map<String, Object> values = new LinkedHashMap<>();
            for (RouteLayer.Attribute attribute : attributes) {
                if (attribute instanceof RouteLayer.Attribute.ActiveAttribute) {
                    values.put("active", ((RouteLayer.Attribute.ActiveAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.VisibleAttribute) {
                    values.put("visible", ((RouteLayer.Attribute.VisibleAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.FlagsVisibleAttribute) {
                    values.put("flags_visible", ((RouteLayer.Attribute.FlagsVisibleAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.InstructionsVisibleAttribute) {
                    values.put("instructions_visible", ((RouteLayer.Attribute.InstructionsVisibleAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.InstructionPreviewAttribute) {
                    values.put("instruction_preview", ((RouteLayer.Attribute.InstructionPreviewAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.EnableCustomRouteColorAttribute) {
                    values.put("enable_custom_route_color", ((RouteLayer.Attribute.EnableCustomRouteColorAttribute) attribute).value);
                } else if (attribute instanceof RouteLayer.Attribute.CustomRouteColorAttribute) {
                    values.put("custom_route_color", new JsonColor(((RouteLayer.Attribute.CustomRouteColorAttribute) attribute).value));
                } else {
                    // Any Attribute subclass not listed above lands in this branch and throws.
                    if (!(attribute instanceof RouteLayer.Attribute.CustomDestinationFlagAttribute)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String textureId = ((RouteLayer.Attribute.CustomDestinationFlagAttribute) attribute).textureId;
                    // Default texture used when the attribute's field was never set.
                    if (textureId == null) {
                        textureId = "route_end_flag";
                    }
                    values.put("destination_flag", textureId);
                }
            }
            return new JsonObject(MapUtils.removeNullValues(values));
        }
    }
}
