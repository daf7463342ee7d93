/*
 * Three preference levels; declaration order gives LOW, MIDDLE, HIGH ordinals 0, 1, 2.
 */
package com.telderix.link.connectors.weather.noaa

enum class ForecastPreference {
    LOW, MIDDLE, HIGH;
}
