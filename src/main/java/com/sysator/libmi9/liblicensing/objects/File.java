/*
 * Describes a file by path, display name and type category; FileWithSize and LicensedFile extend
 * it with a size or with license data.
 */
package com.sysator.libmi9.liblicensing.objects;

public class File {
    public final String path;
    public final String name;
    public final FileType fileType;

    public File(String path, String name, FileType fileType) {
        this.path = path;
        this.name = name;
        this.fileType = fileType;
    }

    /**
     * Category of a file's content; _3D_BUILDING starts with an underscore because a Java
     * identifier cannot begin with a digit.
     */
    public enum FileType {
        UNKNOWN,
        MAP,
        VOICE,
        ADDON,
        _3D_BUILDING,
        TURN_BY_TURN,
        POI,
        TRAFFIC,
        TRAFFIC_LICENSE,
        TRAFFIC_DATA,
        SPEED_CAM,
        LANDMARK,
        APT,
        LOCATOR,
        RESOURCE_INSTRUCTION,
        RESOURCE_SHIELD_LIBRARY,
        RESOURCE_MAP,
        RESOURCE_TEXTURE,
        RESOURCE_POI,
        RESOURCE_TRAFFIC_INCIDENTS
    }
}
