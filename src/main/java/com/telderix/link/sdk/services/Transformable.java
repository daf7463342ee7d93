package com.telderix.link.sdk.services;

/**
 * An item seen as named properties, so that property transforms can read and change it.
 *
 * @param <T> the item's type
 */
public interface Transformable<T> {
    Transformable<T> copy();

    T getInputObject();

    Object getProperty(String propertyName);

    /**
     * A property set without a unit passes null as its unit of measure.
     */
    default void setProperty(String propertyName, Object propertyValue) {
        setProperty(propertyName, propertyValue, null);
    }

    void setProperty(String propertyName, Object propertyValue, String unitOfMeasure);

    void removeProperty(String propertyName);
}
