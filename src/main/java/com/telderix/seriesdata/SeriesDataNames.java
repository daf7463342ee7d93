/*
 * Gathers shared string constants and a string-valued unit into nested interfaces, so property
 * names, logger names, test values and datasource class names are all defined in one place.
 */
package com.telderix.seriesdata;

import com.telderix.appserver.data.scalar.StringDimension;

import javax.measure.unit.BaseUnit;

public interface SeriesDataNames
{
    /**
     * A base unit over StringDimension lets string-valued data carry a unit the way numeric data
     * does.
     */
    BaseUnit<StringDimension> STRING = new BaseUnit<>("string");

    String INTERNAL_CAPSULE_PROPERTY_PREFIX = "_SeeqInternal_";
    /**
     * Built by joining the prefix directly to startClipped, with no separator between them.
     */
    String START_CLIPPED_PROPERTY_NAME = INTERNAL_CAPSULE_PROPERTY_PREFIX + "startClipped";

    interface Logging
    {
        interface Appserver
        {
            String Units = "appserver-units";
        }
    }

    interface UnitTest
    {
        /**
         * Fixed UTC instants with microsecond fractions; the second is later than the first.
         */
        String Timestamp1 = "1990-03-07T09:58:20.888888Z";
        String Timestamp2 = "1990-04-08T10:59:21.999999Z";
        
        String NonExistentGuid = "1CB64296-FC3E-4221-9A7F-947A0AB99807";
    }

    interface Properties
    {
        /**
         * These names contain spaces and capitals, so code that matches on them must use the exact
         * text.
         */
        String Uom = "Unit Of Measure";
        String MaximumInterpolation = "Maximum Interpolation";
        String MaximumDuration = "Maximum Duration";
        String KeyUom = "Key Unit Of Measure";
        String ValueUom = "Value Unit Of Measure";
        String InterpolationMethod = "Interpolation Method";

        interface Capsule
        {
            String Start = "Start";
            String End = "End";
            String Duration = "Duration";
            String Middle = "Middle";
            String Value = "Value";
            String Unit = "Unit";
        }
    }

    interface LocalDatasources
    {
        interface PostgresDatums
        {
            String DatasourceClass = "Postgres Datums";
        }
    }
}
