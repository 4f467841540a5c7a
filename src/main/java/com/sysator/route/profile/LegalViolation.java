package com.sysator.route.profile;

/**
 * A legal limit the route breaks for the vehicle; LegalViolationParser maps the engine's ids.
 */
public enum LegalViolation {
    LEGAL_VIOLATION_HEIGHT,
    LEGAL_VIOLATION_WEIGHT
}
