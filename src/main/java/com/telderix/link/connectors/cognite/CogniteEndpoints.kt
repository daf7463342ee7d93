/*
 * Holds the Cognite REST paths as compile-time constants; every path except LoginStatus starts
 * with the Api prefix.
 */
package com.telderix.link.connectors.cognite

/**
 * Encapsulates the API endpoint URIs for the Cognite server.
 */
class CogniteEndpoints {
    companion object {
        const val LoginStatus = "/login/status"
        const val Api = "/api/v1"
        const val TokenInspect = "/api/v1/token/inspect"
        const val Projects = "/api/v1/projects"
        /**
         * The {projectId} segment here and below is a literal placeholder that has to be replaced
         * with a project identifier before the path is requested.
         */
        const val Project = "/api/v1/projects/{projectId}"
        const val Assets = "/api/v1/projects/{projectId}/assets"
        const val AssetsList = "/api/v1/projects/{projectId}/assets/list"
        const val TimeSeries = "/api/v1/projects/{projectId}/timeseries"
        const val TimeSeriesList = "/api/v1/projects/{projectId}/timeseries/list"
        const val Datapoints = "/api/v1/projects/{projectId}/timeseries/data"
        const val DatapointsList = "/api/v1/projects/{projectId}/timeseries/data/list"
    }
}
