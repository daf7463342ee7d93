/*
 * Combines Segmented over Capsule with Data into one interface that adds no members of its own.
 */
package com.telderix.appserver.data.series.capsule;

import com.telderix.appserver.interfaces.Data;
import com.telderix.appserver.interfaces.Segmented;

public interface ConditionSegment extends Segmented<Capsule>, Data {

}
