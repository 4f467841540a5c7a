package com.sysator.libmi9.liblicensing.objects;

/**
 * The licensing library's view of this device; built by native code.
 */
public class Device {
    public final String identifier;
    public final String alternativeIdentifier;
    public final long revision;

    public Device(String identifier, String alternativeIdentifier, long revision) {
        this.identifier = identifier;
        this.alternativeIdentifier = alternativeIdentifier;
        this.revision = revision;
    }
}
