package com.sysator.common.services.update;

import io.a.x;

public interface UpdateSource {
    x<ApkUpdateResult> fetchLatestUpdate();
}
