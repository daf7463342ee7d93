/*
 * Marker interface joining segmented Sample access with the Data interface.
 */
package com.telderix.appserver.data.series.sample;

import com.telderix.appserver.interfaces.Data;
import com.telderix.appserver.interfaces.Segmented;

public interface SignalSegment extends Segmented<Sample>, Data {}
