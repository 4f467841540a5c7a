/*
 * Immutable, serializable holder for the core version string and the pair of file versions read
 * from the versions reply, first and second in reply order.
 */
package com.sysator.transport.service.environment.model;

import com.sysator.util.SerializablePair;

import java.io.Serializable;

public final class EnvironmentVersions implements Serializable {
    public final String core;
    public final SerializablePair<String,String> allFiles;

    public EnvironmentVersions(String core, SerializablePair<String, String> allFiles) {
        this.core = core;
        this.allFiles = allFiles;
    }
}
