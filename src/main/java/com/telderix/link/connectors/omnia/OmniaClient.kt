/*
 * Groups the timeseries and datapoints API clients and checks authentication by requesting a
 * single timeseries.
 */
package com.telderix.link.connectors.omnia

import com.telderix.link.connectors.omnia.apis.OmniaDatapointsApi
import com.telderix.link.connectors.omnia.apis.OmniaTimeseriesApi

class OmniaClient(
        var timeseriesApi: OmniaTimeseriesApi,
        var datapointsApi: OmniaDatapointsApi
) {
    fun validateAuthentication(): Boolean {
        return timeseriesApi.getTimeseries(1) != null
    }
}
