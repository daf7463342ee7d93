package com.telderix.appserver.data.series.sample;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Interval;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.interfaces.Cursored;
import com.telderix.appserver.interfaces.Provider;
import com.telderix.appserver.interfaces.Uncertain;
import com.telderix.appserver.metadata.SignalMetadata;
import com.telderix.appserver.simpletypes.InterpolationMethod;
import com.telderix.appserver.simpletypes.QueryParameters;
import com.telderix.appserver.util.SeeqIterators;
import com.telderix.appserver.util.interpolation.BoundaryValueFilters;
import com.telderix.appserver.util.interpolation.OutsideBoundaryValueFilteredIterator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

import javax.annotation.Nonnull;

/**
 * Collects samples, bounds, cursors and options, then assembles them into a SignalSegment; not
 * thread-safe.
 */
public class SignalSegmentBuilder {

  private final SignalMetadata metadata;
  private final List<Cursored> cursoreds = new ArrayList<>();

  private Cursor initialCursor = null;
  private boolean isUncertain = false;
  private Function<Cursor, Cursor> cursorTransform = null;

  private Iterator<Sample> samples;
  private Interval bounds;

  private boolean skipValidatedSampleIterator = false;
  private boolean sloppySamples = false;

  public static SignalSegmentBuilder of(SignalMetadata metadata) {
    return new SignalSegmentBuilder(metadata);
  }

  @VisibleForTesting
  public static SignalSegment build(Iterator<Sample> samples, SignalMetadata metadata, Cursor cursor) {
    return of(metadata).samples(samples).cursor(cursor).segment();
  }

  protected SignalSegmentBuilder(SignalMetadata metadata) {
    this.metadata = metadata;
  }

  public SignalSegment segment() {
    Preconditions.checkNotNull(samples, "samples not configured");

    Iterator<Sample> samples = this.samples;
    // Bounds are applied before validation, so validators only see samples that are kept.
    samples = applyBounds(samples);

    // Validation wraps only when fixSloppySamples was set and skipping was not requested; skipping
    // wins.
    if (!skipValidatedSampleIterator) {
      if (sloppySamples) {
        if (metadata.getInterpolationMethod() == InterpolationMethod.Linear) {
          samples = new ValidatedLinearSampleIterator(samples, metadata);
        } else {
          samples = new ValidatedNonLinearSampleIterator(samples);
        }
      }
    }
    if (isUncertain) {
      // Uncertainty overrides any cursor that was set explicitly.
      initialCursor = Cursor.COMPLETELY_UNCERTAIN;
    }
    return new CursoredSampleIterator(samples, cursoreds, initialCursor, cursorTransform, cursorBoundsClipper(bounds, metadata));
  }

  /**
   * @return a cursor transformer that turns cursors keyed more than `metadata.getMaxInterpolation()` before
   *         bounds.start into the completely uncertain cursor, and cursors keyed at or after
   *         bounds.end + maxInterpolation (or at or after a previous sample at or after bounds.end) into the
   *         beyond-relevance cursor; null if there are no bounds
   */
  public static BiFunction<Cursor, Sample, Cursor> cursorBoundsClipper(Interval bounds, SignalMetadata metadata) {
    if (bounds == null) {
      return null;
    }
    Scalar maxInterp = metadata.getMaxInterpolation();
    return (cursor, previousDatum) -> {
      if (cursor.isRelevant()) {
        Scalar queryStart = bounds.getStart();
        Scalar queryEnd = bounds.getEnd();
        // For example, with a start of 100 and a maxInterp of 10, a cursor keyed before 90 becomes
        // completely uncertain.
        if (cursor.isKeyedBefore(queryStart.subtract(maxInterp))) {
          // Cursors more than one maxInterp before the query start are treated as completely uncertain.
          return Cursor.COMPLETELY_UNCERTAIN;
        }
        // Once a sample at or after the end has been seen, cursors from that sample onward are no
        // longer relevant.
        if ((previousDatum != null && previousDatum.isKeyedAtOrAfter(queryEnd) && cursor.isKeyedAtOrAfter(previousDatum))
            // "Beyond relevance" is 1 maxInterp after the query end, where interpolation has stopped
            || cursor.isKeyedAtOrAfter(queryEnd.add(maxInterp))) {
          return Cursor.BEYOND_RELEVANCE;
        }
      }
      return cursor;
    };
  }

  private Iterator<Sample> applyBounds(Iterator<Sample> samples) {
    if (bounds == null) {
      return samples;
    }
    // Discrete interpolation takes no maxInterpolation margin when filtering.
    if (metadata.getInterpolationMethod().isDiscrete()) {
      return BoundaryValueFilters.filteredNone(
        samples,
        bounds);
    } else {
      return new OutsideBoundaryValueFilteredIterator(
        samples,
        bounds,
        metadata.getMaxInterpolation());
    }
  }

  public SignalSegmentBuilder bounds(QueryParameters queryParameters) {
    return bounds(queryParameters.getInterval());
  }

  /**
   * Sets the bounds used to filter the samples and clip the cursors of the segment.
   */
  public SignalSegmentBuilder bounds(Interval bounds) {
    this.bounds = bounds;
    return this;
  }

  /**
   * Skips wrapping the samples in a validating iterator, even if sloppy samples are to be fixed.
   */
  public SignalSegmentBuilder skipSampleScrubbing(boolean skip) {
    this.skipValidatedSampleIterator = skip;
    return this;
  }

  /**
   * Wraps the samples in a validating iterator when the segment is built.
   */
  public SignalSegmentBuilder fixSloppySamples() {
    this.sloppySamples = true;
    return this;
  }

  public SignalSegmentBuilder samples(Iterator<Sample> samples) {
    this.samples = samples;
    return this;
  }

  public SignalSegmentBuilder sampleSegment(SignalSegment samples) {
    // A segment source also contributes its own cursor.
    this.samples = samples;
    this.cursoreds.add(samples);
    return this;
  }

  public SignalSegmentBuilder samples(Provider<SignalSegment, SignalMetadata> signal, QueryParameters queryParameters) {
    SignalSegment segment = signal.getResult(queryParameters);
    this.samples = segment;
    this.cursoreds.add(segment);
    return this;
  }

  public SignalSegmentBuilder transform(Function<Iterator<Sample>, Iterator<Sample>> transform) {
    // Wraps the current samples, so samples must be set first; a later samples() call discards the
    // transform.
    return samples(transform.apply(samples));
  }

  public SignalSegmentBuilder transformValidValues(@Nonnull Function<Scalar, Scalar> valueTransform) {
    return transform(sampleIterator ->
      SeeqIterators.transform(sampleIterator, sample -> {
        Scalar value = sample.getValue();
        if (!value.isValid()) {
          return sample;
        }
        return sample.withNewValue(valueTransform.apply(value));
      }));
  }

  /**
   * Sets the initial cursor of the segment. It is replaced by the completely uncertain cursor if any input
   * passed to maybeUncertain is uncertain.
   */
  public SignalSegmentBuilder cursor(Cursor cursor) {
    Preconditions.checkNotNull(cursor,"Cannot set cursor to null");
    this.initialCursor = cursor;
    return this;
  }

  public SignalSegmentBuilder cursor(Cursored cursored) {
    this.cursoreds.add(cursored);
    return this;
  }

  /**
   * Adds inputs whose cursors the cursor of the output segment depends on.
   *
   * @param inputs The inputs the output series depends on
   * @return this builder
   */
  public SignalSegmentBuilder minCursor(Collection<? extends Cursored> inputs) {
    this.cursoreds.addAll(inputs);
    return this;
  }

  /**
   * Varargs wrapper for minCursor(Collection).
   */
  public SignalSegmentBuilder minCursor(Cursored ... inputs) {
    this.cursoreds.addAll(Arrays.asList(inputs));
    return this;
  }

  public SignalSegmentBuilder transformingCursor(Function<Cursor, Cursor> transform) {
    // A second transform would replace the first, so it is rejected.
    Preconditions.checkState(cursorTransform == null, "only one cursor transform is supported per builder");
    this.cursorTransform = transform;
    return this;
  }

  public SignalSegmentBuilder maybeUncertain(Uncertain<?>... inputs) {
    if (Arrays.stream(inputs)
      .anyMatch(p -> p.isUncertain())) {
      isUncertain = true;
    }
    return this;
  }
}
