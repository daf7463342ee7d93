/*
 * Marker interface that declares no members; implementing it only tags a type.
 */
package com.telderix.appserver.interfaces

interface Data
