/*
 * An immutable pair of non-null key and value Scalars forming one point of a signal. Its copy
 * methods return this when the given Scalars are the same references, and otherwise build a new
 * instance, which LimitSample overrides so that it keeps its own type. Equality uses
 * Scalar.isEqual on key and value and also compares the limit flag. Ordering goes by key and then
 * places limit samples first.
 */
package com.telderix.appserver.data.series.sample;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.interfaces.Keyed;
import com.telderix.appserver.interfaces.Uncertain;

import java.util.Comparator;
import java.util.Objects;

public class Sample implements Comparable<Sample>, Keyed, Uncertain<Sample> {

  private final Scalar key;
  private final Scalar value;

  public Sample(Scalar key, Scalar value) {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(value);
    this.key = key;
    this.value = value;
  }

  @Override
  public boolean isLimit() {
    return false;
  }

  @Override
  public Scalar getKey() {
    return key;
  }

  public Scalar getValue() {
    return value;
  }

  @Override
  public boolean isUncertain() {
    // A sample counts as uncertain if either its key or its value is uncertain.
    return key.isUncertain() || value.isUncertain();
  }

  public Sample withNewKey(Scalar newKey) {
    if (key != newKey) {
      return new Sample(newKey, getValue());
    } else {
      return this;
    }
  }

  public Sample withNewValue(Scalar newValue) {
    if (value != newValue) {
      return new Sample(getKey(), newValue);
    } else {
      return this;
    }
  }

  public Sample withNewKeyAndValue(Scalar newKey, Scalar newValue) {
    if (key == newKey && value == newValue) {
      return this;
    } else {
      return new Sample(newKey, newValue);
    }
  }

  @Override
  public Sample withUncertainty(boolean isUncertain) {
    // The shortcut applies only when both parts already match, so one flag that differs is enough
    // to rebuild both.
    if (isUncertain == getKey().isUncertain() && isUncertain == getValue().isUncertain()) {
      return this;
    } else {
      // The same flag is applied to key and value alike, so afterwards both carry the same
      // uncertainty.
      return new Sample(
        getKey().withUncertainty(isUncertain),
        getValue().withUncertainty(isUncertain));
    }
  }

  @Override
  public int hashCode() {
    return Objects.hash(key, value);
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof Sample)) {
      return false;
    }
    if (this == object) {
      return true;
    }
    Sample that = (Sample) object;

    if (!key.isEqual(that.key)) {
      return false;
    }
    if (!value.isEqual(that.value)) {
      return false;
    }
    // With equal key and value, a limit sample and a regular sample still differ, in line with the
    // comparator's tie-break.
    if (isLimit() != that.isLimit()) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    return "(" + key + ", " + value + ")" + (isUncertain() ? "?" : "");
  }

  @Override
  public int compareTo(Sample otherSample) {
    // With equal keys, Boolean's natural order puts false before true, and reversing it puts
    // limits first: a limit at key 5 sorts ahead of a regular sample at 5.
    return COMPARATOR.compare(this, otherSample);
  }

  // This sorts first by key, and then sorts limit samples before non-limit samples
  public static final Comparator<Sample> COMPARATOR = Comparator.comparing(Sample::getKey)
    .thenComparing(Comparator.comparing(Sample::isLimit).reversed()
  );
}
