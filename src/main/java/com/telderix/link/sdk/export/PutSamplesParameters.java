package com.telderix.link.sdk.export;

import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.TimeInstant;

import java.util.List;

import lombok.Value;

/**
 * One page of samples for an export item, with the whole time range of the job it belongs to.
 */
@Value
public class PutSamplesParameters {
    String itemName;
    String seeqItemId;
    String unitOfMeasure;
    boolean stepInterpolation;
    /**
     * The whole job's range, shared by all its pages, not the range of this page's samples.
     */
    TimeInstant startTime;
    TimeInstant endTime;
    List<Sample> samples;
    /** The item's data in the range is to be replaced, not added to. */
    boolean clean;
    boolean verbose;
}
