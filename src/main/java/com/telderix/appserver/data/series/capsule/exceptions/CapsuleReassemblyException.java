/*
 * Unchecked exception whose only content is the reason string passed in as its message.
 */
package com.telderix.appserver.data.series.capsule.exceptions;

public class CapsuleReassemblyException extends RuntimeException {
  public CapsuleReassemblyException(String reason) {
    super(reason);
  }
}
