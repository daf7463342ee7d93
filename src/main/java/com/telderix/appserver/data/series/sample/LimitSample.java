/*
 * A Sample whose isLimit always reports true. Each copy method is overridden to build a
 * LimitSample, so the limit marking survives key, value and uncertainty changes.
 */
package com.telderix.appserver.data.series.sample;

import com.telderix.appserver.data.scalar.Scalar;

public class LimitSample extends Sample {

  public LimitSample(Scalar key, Scalar value) {
    super(key, value);
  }

  @Override
  public boolean isLimit() {
    return true;
  }

  @Override
  public LimitSample withNewKey(Scalar newKey) {
    if (getKey() != newKey) {
      return new LimitSample(newKey, getValue());
    } else {
      return this;
    }
  }

  @Override
  public LimitSample withNewValue(Scalar newValue) {
    if (getValue() != newValue) {
      return new LimitSample(getKey(), newValue);
    } else {
      return this;
    }
  }

  @Override
  public LimitSample withNewKeyAndValue(Scalar newKey, Scalar newValue) {
    // Compares by reference, so an equal but distinct Scalar still produces a new instance.
    if (getKey() == newKey && getValue() == newValue) {
      return this;
    } else {
      return new LimitSample(newKey, newValue);
    }
  }

  @Override
  public LimitSample withUncertainty(boolean isUncertain) {
    // Returns this only when key and value both already carry the requested flag. Otherwise both
    // are rebuilt: a sample with only an uncertain key, asked for false, gets both flags cleared.
    if (isUncertain == getKey().isUncertain() && isUncertain == getValue().isUncertain()) {
      return this;
    } else {
      return new LimitSample(
        getKey().withUncertainty(isUncertain),
        getValue().withUncertainty(isUncertain));
    }
  }

  @Override
  public String toString() {
    return "(" + getKey() + ", " + getValue() + (isUncertain() ? "?" : "") + ", Limit)";
  }
}
