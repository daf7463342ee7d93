/*
 * Read-only view shared by the Signal message and its builder. Each of the three fields has a
 * presence check, a getter and an OrBuilder getter.
 */
package com.telderix.serialization.proto.signal;

import com.google.protobuf.MessageOrBuilder;
import com.telderix.serialization.proto.columns.Column;
import com.telderix.serialization.proto.columns.ColumnOrBuilder;
import com.telderix.serialization.proto.columns.ValueColumn;
import com.telderix.serialization.proto.columns.ValueColumnOrBuilder;

public interface SignalOrBuilder extends
    MessageOrBuilder {

  
  boolean hasKeys();
  
  Column getKeys();
  
  ColumnOrBuilder getKeysOrBuilder();

  
  boolean hasFlags();
  
  Column getFlags();
  
  ColumnOrBuilder getFlagsOrBuilder();

  
  /**
   * Unlike keys and flags, values is typed ValueColumn.
   */
  boolean hasValues();
  
  ValueColumn getValues();
  
  ValueColumnOrBuilder getValuesOrBuilder();
}
