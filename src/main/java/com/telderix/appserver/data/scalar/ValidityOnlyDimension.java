package com.telderix.appserver.data.scalar;

import javax.measure.quantity.Quantity;

/**
 * Declares no members beyond Quantity and serves only as a distinct quantity type.
 */
public interface ValidityOnlyDimension extends Quantity {
}
