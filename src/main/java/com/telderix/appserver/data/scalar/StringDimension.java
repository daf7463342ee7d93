/*
 * Adds no members to Quantity and serves only as a distinct quantity type.
 */
package com.telderix.appserver.data.scalar;

import javax.measure.quantity.Quantity;

public interface StringDimension extends Quantity {
}
