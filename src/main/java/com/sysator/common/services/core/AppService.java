package com.sysator.common.services.core;

import com.sysator.common.services.details.DetailsSource;

/**
 * An app service that also serves place details, so it can stand among the details sources.
 */
public interface AppService extends DetailsSource {
}
