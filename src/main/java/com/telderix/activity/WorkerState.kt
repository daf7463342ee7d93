package com.telderix.activity

/**
 * Reports what a worker is currently doing or waiting on.
 */
enum class WorkerState {

  /**
   * Currently processing some data
   */
  PROCESSING,

  /**
   * Blocked waiting on data to be read from the datasource
   */
  READING_FROM_DATASOURCE,

  /**
   * Blocked waiting on data to be read from the cache
   */
  READING_FROM_CACHE,

  /**
   * Restarted
   */
  RESTARTED,

}
