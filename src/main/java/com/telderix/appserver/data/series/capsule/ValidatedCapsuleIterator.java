package com.telderix.appserver.data.series.capsule;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.exception.SeriesOutOfOrderException;
import com.telderix.appserver.logger.FormulaLogType;
import com.telderix.appserver.logger.FormulaLogger;
import com.telderix.appserver.metadata.PropertyMetadata;
import com.telderix.appserver.simpletypes.FormulaToken;
import com.telderix.appserver.util.DurationUtils;
import com.telderix.appserver.util.SeeqIterator;

import java.util.Iterator;
import java.util.Optional;

import javax.annotation.Nullable;
import javax.measure.unit.Unit;

/**
 * Epoxy for SeriesTrimmer, CapsuleProvider, and ExpiringDataProvider.
 * @see ProviderUtils.CapsuleValidator
 *
 */
public class ValidatedCapsuleIterator extends SeeqIterator<Capsule> {
    private final Iterator<Capsule> capsuleIterator;

    private final Scalar maximumDuration;

    @Nullable
    private final FormulaLogger logger;

    @Nullable
    private final FormulaToken token;

    private final boolean checkMaxDuration;

    private final Scalar maxDurationForLogger;

    private final Unit<?> uom;

    private final PropertyMetadata propertyMetadata;

    private Capsule previous;

    /**
     * Creates a ValidatedCapsuleIterator which asserts that the capsules in capsuleIterator are logically valid according to the parameters
     * passed in. Specifically it asserts:
     *  The capsules will be in order by start time.
     *  The capsules are bounded if a maximumDuration is provided.
     *  The capsules are within an allowed duration threshold if provided (capsules exceeding it are dropped, with a
     *  warning if logging is provided)
     * Any capsule which is out of order or unbounded when a maximumDuration is provided causes an exception to be thrown
     * when encountered
     *
     * @param capsuleIterator the iterator of capsules to validate
     * @param maximumDuration the maximum duration to permit on any capsule
     * @param logger allows logging a warning if a capsule exceeds the maximum duration allowed
     * @param token used in case warnings are logged with the logger
     */
    public ValidatedCapsuleIterator(Iterator<Capsule> capsuleIterator,
                                    Optional<Scalar> maximumDuration,
                                    @Nullable FormulaLogger logger,
                                    @Nullable FormulaToken token,
                                    Unit<?> uom,
                                    PropertyMetadata propertyMetadata) {
        this.capsuleIterator = capsuleIterator;
        this.logger = logger;
        this.token = token;
        this.maximumDuration = maximumDuration.orElse(Scalar.INVALID);
        // A maximum duration of zero, or none at all, turns off both the boundedness check and the
        // duration filter.
        this.checkMaxDuration = maximumDuration.map(s -> !s.equals(Scalar.ZERO)).orElse(false);
        if (checkMaxDuration && logger != null) {
            if (this.maximumDuration.isAbsoluteTime()) {
                this.maxDurationForLogger = DurationUtils.friendlyDuration(this.maximumDuration);
            } else {
                this.maxDurationForLogger = this.maximumDuration;
            }
        } else {
            this.maxDurationForLogger = null;
        }
        this.uom = uom;
        this.propertyMetadata = propertyMetadata;
    }

    @Override
    protected Capsule computeNext() {
        while (capsuleIterator.hasNext()) {
            // Key units and property metadata are applied before validation, so the ordering check
            // and duration check see the normalized capsule.
            Capsule current = capsuleIterator.next().normalizeKeyUnits().enforceCapsulePropertyMetadata(propertyMetadata, logger);
            if (checkMaxDuration) {
                Preconditions.checkArgument(current.isBounded(), "Only bounded capsules allowed when maximum duration is specified");
            }
            // Equal starts are allowed; only a later capsule starting before the previous one is
            // rejected.
            if (previous != null && !previous.startsAtOrBefore(current)) {
                // out of order capsules can't currently be passed to the calculation framework
                // this throws a UI friendly exception to display a message to the user asking them to sort their capsules
                throw new SeriesOutOfOrderException("Capsules are out of order: " + current + " is not allowed after " + previous);
            }

            // A capsule is kept when start plus maximum is at or after its end; for a maximum of
            // 10, a capsule from 0 to 10 is kept and one from 0 to 11 is dropped.
            if (!checkMaxDuration || !current.getStart().add(maximumDuration).isLessThan(current.getEnd())) {
                // Dropped capsules never become previous, so ordering is only checked against kept
                // ones.
                previous = current;
                return current;
            } else {
                // if we have a formula logger, log that we're dropping this capsule
                if (logger != null) {
                    logger.logFormulaWarning(token,
                            FormulaLogType.EXCEEDS_MAXIMUM_DURATION,
                            "Capsule has a duration of " +
                                    DurationUtils.alignDuration(current.getDuration(), maxDurationForLogger)
                                    + " which exceeds the maximum duration of " + maxDurationForLogger,
                            current.getStart().toString()
                    );
                }
            }
        }
        return endOfData();
    }
}
