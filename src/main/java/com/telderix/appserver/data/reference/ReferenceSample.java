package com.telderix.appserver.data.reference;

import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.sample.Sample;

/**
 * Describes an archetypal Sample within a series, with some keys such as average value already included.
 */
public abstract class ReferenceSample {
    /**
     * The key is stored as given, with no null check, and every Sample built by getSample shares
     * it.
     */
    private final Scalar key;

    public ReferenceSample(Scalar key) {
        this.key = key;
    }

    public Scalar getKey() {
        return key;
    }

    /**
     * Pairs a computed statistic with this reference's key, so subclasses return all their
     * statistics at the same key.
     */
    protected Sample getSample(Scalar value) {
        return new Sample(getKey(), value);
    }

    /**
     * @return {@link Sample} containing the average of values near this key.
     */
    public abstract Sample getAverage();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the average of values near this key.
     */
    public abstract Sample getAverageOffset(double epsilon);

    /**
     * @return {@link Sample} containing the minimum of values near this key.
     */
    public abstract Sample getMin();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the minimum of values near this key.
     */
    public abstract Sample getMinOffset(double epsilon);

    /**
     * @return {@link Sample} containing the maximum of values near this key.
     */
    public abstract Sample getMax();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the maximum of values near this key.
     */
    public abstract Sample getMaxOffset(double epsilon);

    /**
     * @return {@link Sample} containing the range of values near this key.
     */
    public abstract Sample getRange();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the range of values near this key.
     */
    public abstract Sample getRangeOffset(double epsilon);

    /**
     * @return {@link Sample} containing the average deviation from the average near this key.
     */
    public abstract Sample getAverageDeviation();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the average deviation from the average near this key.
     */
    public abstract Sample getAverageDeviationOffset(double epsilon);

    /**
     * @return {@link Sample} containing the maximum deviation from the average near this key.
     */
    public abstract Sample getMaxDeviation();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the maximum deviation from the average near this key.
     */
    public abstract Sample getMaxDeviationOffset(double epsilon);

    /**
     * @return {@link Sample} containing the standard deviation from the average near this key.
     */
    public abstract Sample getStandardDeviation();

    /**
     * @param epsilon Time offset
     * @return {@link Sample} containing the standard deviation from the average near this key.
     */
    public abstract Sample getStandardDeviationOffset(double epsilon);
}
