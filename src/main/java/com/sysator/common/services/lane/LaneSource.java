package com.sysator.common.services.lane;

import io.a.f_2;

import java.util.List;

/**
 * Each emitted value is a complete list of Lane and Divider entries that replaces the previous
 * one.
 */
public interface LaneSource {
    f_2<List<LaneData>> getLanes();
}
