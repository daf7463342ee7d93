package com.telderix.model;

/**
 * The status of one datasource.
 */
public class DatasourceStatusOutputV1 {
}
