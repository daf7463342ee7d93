/*
 * Iterator over keyed items that also accepts cursor-update handlers.
 */
package com.telderix.appserver.interfaces

interface Segmented<T : Keyed> : Iterator<T>, Cursored
