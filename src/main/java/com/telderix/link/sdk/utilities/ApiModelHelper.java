/*
 * Copies bean properties between two objects of possibly different classes using JavaBeans
 * introspection. The target's property descriptors are first indexed by name; then each readable
 * property of the source that has a writable counterpart of a compatible type in the target is
 * read from the source and written to the target. Any introspection or invocation failure is
 * rethrown as an unchecked exception.
 */
package com.telderix.link.sdk.utilities;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the server's REST model classes.
 */
public final class ApiModelHelper {
    private ApiModelHelper() {
    }

    /**
     * Copies every property the two objects share (same name, assignable type) from one to the other, e.g. from
     * a ScalarInputV1 to a PutScalarInputV1.
     */
    public static void copySchemaProperties(Object from, Object to) {
        try {
            // Indexing the target's properties by name lets each source property find its
            // counterpart with one lookup.
            Map<String, PropertyDescriptor> targetProperties = new HashMap<>();
            for (PropertyDescriptor property : beanInfo(to).getPropertyDescriptors()) {
                targetProperties.put(property.getName(), property);
            }
            for (PropertyDescriptor property : beanInfo(from).getPropertyDescriptors()) {
                PropertyDescriptor target = targetProperties.get(property.getName());
                Method getter = property.getReadMethod();
                Method setter = target != null ? target.getWriteMethod() : null;
                // The setter's parameter must accept the getter's return type: a getter returning
                // Integer copies into a setter taking Number, but not into one taking Long, and a
                // primitive parameter matches only the same primitive.
                if (getter != null && setter != null && setter.getParameterTypes()[0].isAssignableFrom(getter.getReturnType())) {
                    // A null value is copied too, so it overwrites whatever the target held.
                    setter.invoke(to, getter.invoke(from));
                }
            }
        } catch (IntrospectionException | IllegalAccessException | InvocationTargetException e) {
            // Properties copied before the failing one stay set on the target.
            throw new IllegalStateException("Cannot copy " + from.getClass().getSimpleName() + " to " + to.getClass().getSimpleName(), e);
        }
    }

    private static BeanInfo beanInfo(Object bean) throws IntrospectionException {
        // Stopping introspection at Object leaves out the getClass-based "class" property.
        return Introspector.getBeanInfo(bean.getClass(), Object.class);
    }
}
