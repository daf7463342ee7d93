package com.telderix.auth;

import com.telderix.Pair;

import java.util.List;
import java.util.Map;

/**
 * Sends an API key (the session token) as a header or a query parameter. ApiClient uses it for the
 * "api_key" auth name with the x-sq-auth header; nothing is sent while no key is set.
 */
public class ApiKeyAuth implements Authentication {
    private final String location;
    private final String paramName;

    private String apiKey;

    public ApiKeyAuth(String location, String paramName) {
        this.location = location;
        this.paramName = paramName;
    }

    public String getApiKey() {
        return apiKey;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public void applyToParams(List<Pair> queryParams, Map<String, String> headerParams) {
        // With no key nothing is added, so calls made before login or after logout go out without
        // the header.
        if (apiKey == null) {
            return;
        }
        // A location other than "query" or "header" adds nothing.
        if ("query".equals(location)) {
            queryParams.add(new Pair(paramName, apiKey));
        } else if ("header".equals(location)) {
            // put replaces a header of the same name set earlier.
            headerParams.put(paramName, apiKey);
        }
    }
}
