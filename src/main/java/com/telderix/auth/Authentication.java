package com.telderix.auth;

import com.telderix.Pair;

import java.util.List;
import java.util.Map;

/**
 * Implementations receive both collections and add to them in place; nothing is returned, so the
 * caller's lists and maps carry the result.
 */
public interface Authentication {
    /**
     * Apply authentication settings to header and query params.
     */
    void applyToParams(List<Pair> queryParams, Map<String, String> headerParams);
}
