package com.telderix.appserver.data

import com.google.common.collect.PeekingIterator

/** A peeking iterator over a group of items that also emits uncertainty */
interface Group<T> : PeekingIterator<T>, UncertaintyEmitter
