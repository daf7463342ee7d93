/*
 * Plain data shape that Gson fills by field name: properties.periods, each period with start and
 * end times, temperature and unit, and wind speed and direction as text.
 */
package com.telderix.link.connectors.weather.noaa

data class NOAAForecast(val properties: Properties) {
    data class Properties(val periods: List<ForecastPeriod>)
    data class ForecastPeriod(val startTime: String,
                              val endTime: String,
                              val temperature: Double,
                              val temperatureUnit: String,
                              val windSpeed: String,
                              val windDirection: String)
}
