package com.telderix.appserver.data.series.sample;

import com.telderix.appserver.data.scalar.Scalar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import javax.measure.converter.ConversionException;
import javax.measure.unit.Unit;

/**
 * Static helpers over sample lists.
 */
public final class SampleLists {

  /**
   * Some samples may have an invalid key. Just grab the uom from whichever good sample we can find.
   * @param series Sample series
   * @return The uom of the first sample with a valid key, if any
   */
  public static Optional<Unit<?>> getKeyUom(List<Sample> series) {
    for (Sample sample : series) {
      Scalar key = sample.getKey();
      if (key.isValid()) {
        return Optional.of(key.getUom());
      }
    }
    return Optional.empty();
  }

  /**
   * Some samples may have an invalid value. Just grab the uom from whichever good sample we can find.
   * @param series Sample series
   * @return The uom of the first sample with a valid value, if any
   */
  public static Optional<Unit<?>> getValueUom(List<Sample> series) {
    for (Sample sample : series) {
      Scalar value = sample.getValue();
      if (value.isValid()) {
        return Optional.of(value.getUom());
      }
    }
    return Optional.empty();
  }

  /**
   * Converts series to use target key uom (converting from current keyUom) but keep value uoms unchanged.
   */
  public static List<Sample> convertKeyUom(List<Sample> series, Unit<?> keyUOM) {
    List<Sample> converted = new ArrayList<>();
    for (Sample sample : series) {
      // Uses convertUom for keys, while the other conversions use coerceUom.
      converted.add(sample.withNewKeyAndValue(sample.getKey().convertUom(keyUOM), sample.getValue()));
    }
    return converted;
  }

  /**
   * Converts series to use target value uom (converting from current valueUom) but keep key uoms unchanged.
   */
  public static List<Sample> convertValueUom(List<Sample> series, Unit<?> valueUOM) {
    List<Sample> converted = new ArrayList<>();
    for (Sample sample : series) {
      converted.add(sample.withNewKeyAndValue(sample.getKey(), sample.getValue().coerceUom(valueUOM)));
    }
    return converted;
  }

  /**
   * Converts series to use target key and value uoms
   */
  public static List<Sample> convertUom(List<Sample> series, Unit<?> keyUOM, Unit<?> valueUOM) {
    List<Sample> converted = new ArrayList<>();
    for (Sample sample : series) {
      converted.add(sample.withNewKeyAndValue(sample.getKey().coerceUom(keyUOM), sample.getValue().coerceUom(valueUOM)));
    }
    return converted;
  }

  public static List<Sample> convertUom(List<Sample> series, Optional<Unit<?>> keyUOM, Optional<Unit<?>> valueUOM) {
    if (keyUOM.isPresent() && valueUOM.isPresent()) {
      return convertUom(series, keyUOM.get(), valueUOM.get());
    } else if (keyUOM.isPresent()) {
      return convertKeyUom(series, keyUOM.get());
    } else if (valueUOM.isPresent()) {
      return convertValueUom(series, valueUOM.get());
    } else {
      // Returns the input list itself rather than a copy when neither unit is given.
      return series;
    }
  }

  public static Sample lastSample(List<Sample> series) {
    // Throws IndexOutOfBoundsException on an empty list.
    return series.get(series.size() - 1);
  }

  public static Sample firstSample(List<Sample> series) {
    // Throws IndexOutOfBoundsException on an empty list.
    return series.get(0);
  }

  /**
   * Returns the sample with the maximum valid value (as determined by Scalar.isGreaterThan()). Samples with
   * invalid values are ignored. If there are no valid values, Optional.empty is returned.
   */
  public static Optional<Sample> max(List<Sample> series) {
    return max(series.iterator());
  }

  public static Optional<Sample> max(Iterator<Sample> data) {
    Scalar currentMaxValue = Scalar.INVALID;
    // The sentinel has an invalid key, so an empty result is detected at the end; a valid-valued
    // sample whose key is invalid also reports empty.
    Sample returnValue = new Sample(Scalar.INVALID, Scalar.INVALID);
    while (data.hasNext()) {
      Sample next = data.next();
      Scalar valueToMax = next.getValue();
      if (!valueToMax.isValid()) {
        continue;
      }
      if (currentMaxValue.isValid()) {
        // Strict comparison, so on ties the earliest sample wins.
        if (valueToMax.isGreaterThan(currentMaxValue)) {
          returnValue = next;
          currentMaxValue = valueToMax;
        }
      } else {
        returnValue = next;
        currentMaxValue = valueToMax;
      }
    }
    if (!returnValue.getKey().isValid()) {
      return Optional.empty();
    } else {
      return Optional.of(returnValue);
    }
  }

  /**
   * Returns the sample with the minimum valid value (as determined by Scalar.isLessThan()). Samples with
   * invalid values are ignored. If there are no valid values, Optional.empty is returned.
   */
  public static Optional<Sample> min(List<Sample> series) {
    return min(series.iterator());
  }

  public static Optional<Sample> min(Iterator<Sample> data) {
    Scalar currentMinValue = Scalar.INVALID;
    Sample returnValue = new Sample(Scalar.INVALID, Scalar.INVALID);
    while (data.hasNext()) {
      Sample next = data.next();
      Scalar valueToMin = next.getValue();
      if (!valueToMin.isValid()) {
        continue;
      }
      if (currentMinValue.isValid()) {
        // Strict comparison, so on ties the earliest sample wins.
        if (valueToMin.isLessThan(currentMinValue)) {
          returnValue = next;
          currentMinValue = valueToMin;
        }
      } else {
        returnValue = next;
        currentMinValue = valueToMin;
      }
    }
    if (!returnValue.getKey().isValid()) {
      return Optional.empty();
    } else {
      return Optional.of(returnValue);
    }
  }

  /**
   * Returns the element after the first equal match; throws if there is no match or the match is
   * last.
   */
  public static Sample sampleJustAfter(List<Sample> series, Sample targetSample) {
    boolean targetSampleFound = false;

    for (Sample sample: series) {
      if (targetSampleFound) {
        return sample;
      } else if (sample.equals(targetSample)) {
        targetSampleFound = true;
      }
    }
    throw new NoSuchElementException();
  }

  public static Sample sampleJustBefore(List<Sample> series, Sample targetSample) {
    boolean targetSampleFound = false;
    int index = 0;
    try {
      for (index = 0; index < series.size(); ++index) {
        // equals may throw ConversionException when comparing keys with incompatible units.
        if (series.get(index).equals(targetSample)) {
          targetSampleFound = true;
          break;
        }
      }
    }
    catch(ConversionException ce) {
      //the sample and target sample keys had incompatible units
      index = 0; // no preceding sample can be returned
    }

    // Index 0 has no predecessor, so a match on the first element also throws.
    if (targetSampleFound && index > 0) {
      return series.get(index-1);
    }
    throw new NoSuchElementException();
  }

}
