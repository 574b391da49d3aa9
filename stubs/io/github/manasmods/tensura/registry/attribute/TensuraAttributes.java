// Stand-in for the host mod's TensuraAttributes: player attributes.
package io.github.manasmods.tensura.registry.attribute;

import java.util.List;

public final class TensuraAttributes {
    /**
     * Attributes are plain string keys in this stub; in the game an attribute is a registered
     * Attribute object.
     */
    public static final String PRESENCE_SENSE = "tensura.presence_sense";
    public static final String PRESENCE_SENSE_RADIUS = "tensura.presence_sense_radius";
    public static final String ANALYSIS_LEVEL = "tensura.analysis_level";
    public static final String ANALYSIS_DISTANCE = "tensura.analysis_distance";
    public static final String VIEW_ZOOM = "tensura.view_zoom";
    public static final List<String> ALL = List.of(PRESENCE_SENSE, PRESENCE_SENSE_RADIUS, ANALYSIS_LEVEL, ANALYSIS_DISTANCE, VIEW_ZOOM);
}
