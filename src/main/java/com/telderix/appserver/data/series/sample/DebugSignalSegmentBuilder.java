package com.telderix.appserver.data.series.sample;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.metadata.SignalMetadata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * To help diagnose problems during testing or development, this class can be substituted as a drop-in replacement
 * for SignalSegmentBuilder. It will capture the sample stream and cursor used during segment() construction.
 */
public class DebugSignalSegmentBuilder extends SignalSegmentBuilder {

  /**
   * One entry is recorded per samples() call, in call order.
   */
  @VisibleForTesting
  final List<List<Sample>> capturedSamples = new ArrayList<>();

  @VisibleForTesting
  final List<Cursor> capturedCursors = new ArrayList<>();

  public static DebugSignalSegmentBuilder of(SignalMetadata metadata) {
    return new DebugSignalSegmentBuilder(metadata);
  }

  private DebugSignalSegmentBuilder(SignalMetadata metadata) {
    super(metadata);
  }

  @Override
  public DebugSignalSegmentBuilder samples(Iterator<Sample> samples) {
    // Drains the input iterator fully, so an infinite source would never return; the copy then
    // feeds the real builder.
    ImmutableList<Sample> capture = ImmutableList.copyOf(samples);
    capturedSamples.add(capture);

    super.samples(capture.iterator());
    return this;
  }

  @Override
  public DebugSignalSegmentBuilder cursor(Cursor cursor) {
    // Cursors are recorded in the order they are set, including any later replacements.
    capturedCursors.add(cursor);

    super.cursor(cursor);
    return this;
  }
}
