package com.telderix.appserver.data.series.sample;

import com.google.common.base.Preconditions;
import com.google.common.collect.PeekingIterator;
import com.telderix.appserver.data.scalar.PrimitiveType;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.scalar.ScalarUnits;
import com.telderix.appserver.exception.SeriesOutOfOrderException;
import com.telderix.appserver.metadata.SignalMetadata;
import com.telderix.appserver.simpletypes.InterpolationMethod;
import com.telderix.appserver.util.MaxInterpolationLogic;
import com.telderix.appserver.util.SeeqIterator;
import com.telderix.appserver.util.SeeqIterators;

import java.util.Iterator;

import javax.measure.unit.Unit;

/**
 * Scrubs an ordered sample stream: coerces units, clears uncertainty, drops or collapses samples
 * sharing a key, and throws on invalid or out-of-order keys.
 */
public class CorrectingSampleIterator extends SeeqIterator<Sample> {

  private final PeekingIterator<Sample> sampleIterator;
  private final Unit<?> keyUom;
  private final Unit<?> valueUom;

  private final boolean expectsAbsoluteTimeKeys;
  private final boolean expectsAbsoluteTimeValues;
  private final boolean expectsStrings;
  private final MaxInterpolationLogic maxInterpolation;
  private final InterpolationMethod interpolationMethod;

  /**
   * Holds the second sample of a same-key pair so the next call returns it before reading more
   * input.
   */
  private Sample savedSample = null;
  /**
   * The last sample returned; used for order checks and gap tests, and null until the first
   * return.
   */
  private Sample previousSample = null;

  /**
   * Instantiate a CorrectingSampleIterator with specific target uoms for keys and values. The system will try to
   * convert the input keys and values to match the target uoms. It will fail if the conversion is impossible.
   *
   * @param appserverSignalSupplier
   * @param keyUom
   * @param valueUom
   * @param maxInterpolation
   * @param interpolationMethod
   */
  public CorrectingSampleIterator(
    Iterator<Sample> appserverSignalSupplier,
    Unit<?> keyUom,
    Unit<?> valueUom,
    Scalar maxInterpolation,
    InterpolationMethod interpolationMethod
  ) {
    this.sampleIterator = SeeqIterators.peeking(appserverSignalSupplier);
    this.keyUom = keyUom;
    // Nanosecond keys are absolute times and must end up as LONG scalars.
    this.expectsAbsoluteTimeKeys = this.keyUom.equals(Scalar.NANOSECONDS);
    this.valueUom = valueUom;
    this.expectsAbsoluteTimeValues = this.valueUom.equals(Scalar.NANOSECONDS);
    // String-valued signals accept only string samples, and numeric signals accept none.
    this.expectsStrings = this.valueUom.equals(ScalarUnits.STRING);
    this.maxInterpolation = new MaxInterpolationLogic(maxInterpolation);
    this.interpolationMethod = interpolationMethod;
  }

  public CorrectingSampleIterator(
    Iterator<Sample> appserverSignalSupplier,
    SignalMetadata signalMetadata
  ) {
    this(
      appserverSignalSupplier,
      SignalMetadata.KEY_UOM,
      signalMetadata.getValueUom(),
      signalMetadata.getMaxInterpolation(),
      signalMetadata.getInterpolationMethod()
    );
  }

  @Override
  protected Sample computeNext() {
    Sample sampleToReturn;

    // Emits the deferred real sample before any new input is read, so that limit/real pairs stay
    // adjacent.
    if (savedSample != null) {
      sampleToReturn = savedSample;
      previousSample = sampleToReturn;
      savedSample = null;
      return sampleToReturn;
    }

    while (sampleIterator.hasNext()) {
      // The order check runs against the previous returned sample; duplicates that are consumed by
      // peeking skip it, which is harmless because they carry the same key.
      Sample sample = enforceMatchingUnits(checkKeyOrder(sampleIterator.next()));

      Sample sampleWithSameKey = null;
      if (interpolationMethod != InterpolationMethod.Linear) {
        // With non-linear interpolations, limit samples are dropped and only the first remaining sample with a
        // given key is kept; later samples with the same key are skipped.
        if (sample.isLimit()) {
          continue;
        }

        // The peeked duplicates are discarded without unit coercion, since they are never
        // returned.
        while (sampleIterator.hasNext() && sampleIterator.peek().getKey().compareTo(sample.getKey()) == 0) {
          sampleIterator.next();
        }
      } else {
        // With linear interpolation, we look for a later copy of the sample with the same key and keep the first
        // one found. If there is one, the earlier sample may have to become a limit sample.
        while (sampleIterator.hasNext() && sampleIterator.peek().getKey().compareTo(sample.getKey()) == 0) {
          Sample next = sampleIterator.next();
          if (sampleWithSameKey == null) {
            // Only the first later copy is kept; for example keys 5,5,5 yield the original plus
            // the second sample.
            sampleWithSameKey = enforceMatchingUnits(next);
          }
        }
      }

      // A previousSample of null means this is the first output, which is treated like a gap, so
      // no limit sample is emitted.
      if (sampleWithSameKey == null) {
        // If we didn't find a later copy of the sample, the sample itself is a good representative...
        sampleToReturn = ensureNonLimitSample(sample);
      } else if (previousSample == null || maxInterpolation.isGap(previousSample, sampleWithSameKey)) {
        // If this is a gap sample, the later copy is a good representative...
        sampleToReturn = ensureNonLimitSample(sampleWithSameKey);
      } else {
        // If this is not a gap sample, we interpolate up to the first sample with this key as a limit sample,
        // and then return the later copy as a real sample
        savedSample = ensureNonLimitSample(sampleWithSameKey);
        // The limit sample is returned first; this matches COMPARATOR, which orders a limit sample
        // before a real sample with the same key.
        sampleToReturn = ensureLimitSample(sample);
      }

      previousSample = sampleToReturn;
      return sampleToReturn;
    }
    return endOfData();
  }

  private Sample checkKeyOrder(Sample sample) {
    if (!sample.getKey().isValid()) {
      throw new SeriesOutOfOrderException("A signal must not have invalid keys");
    }

    // Equal keys pass this check; only a strictly decreasing key fails.
    if (previousSample != null && previousSample.getKey().isGreaterThan(sample.getKey())) {
      throw new SeriesOutOfOrderException("Samples must be ordered by their keys! Sample " + previousSample + " is followed by " + sample);
    }
    return sample;
  }

  private Sample enforceMatchingUnits(Sample sample) {
    Scalar key = sample.getKey();
    // The identity test skips the costlier equals when the same unit instance is used.
    if (key.getUom() != keyUom && !key.getUom().equals(keyUom)) {
      key = key.coerceUom(keyUom);
    }
    if (expectsAbsoluteTimeKeys && key.getType() != PrimitiveType.LONG) {
      // Coerced nanosecond keys may come back as non-LONG scalars; this rebuilds them as LONG.
      key = Scalar.ofNanoseconds(key.getAsLong());
    }

    Scalar value = sample.getValue();
    // Invalid values skip type checks and conversion and pass through unchanged.
    if (value.isValid()) {
      if (value.getType() == PrimitiveType.STRING) {
        Preconditions.checkArgument(expectsStrings, "String-valued samples are prohibited in numeric-valued signals");
      } else {
        Preconditions.checkArgument(!expectsStrings, "Non-string-valued samples are prohibited in string-valued signals");
      }

      if (value.getUom() != valueUom && !value.getUom().equals(valueUom)) {
        value = value.coerceUom(valueUom);
      }

      if (expectsAbsoluteTimeValues && value.getType() != PrimitiveType.LONG) {
        value = Scalar.ofNanoseconds(value.getAsLong());
      }
    }

    // Uncertainty is always cleared on output.
    return sample.withNewKeyAndValue(key, value).withUncertainty(false);
  }

  private static Sample ensureLimitSample(Sample sample) {
    // The uncertainty of the source sample is carried over to the new LimitSample.
    return sample.isLimit() ? sample : new LimitSample(sample.getKey(), sample.getValue()).withUncertainty(sample.isUncertain());
  }

  private static Sample ensureNonLimitSample(Sample sample) {
    // Converts a limit sample back into a plain Sample, keeping its key, value and uncertainty.
    return sample.isLimit() ? new Sample(sample.getKey(), sample.getValue()).withUncertainty(sample.isUncertain()) : sample;
  }

}
