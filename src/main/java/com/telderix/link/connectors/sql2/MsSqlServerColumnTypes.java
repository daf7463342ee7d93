/*
 * Holds one integer type-code constant named for a SQL Server column type.
 */
package com.telderix.link.connectors.sql2;

import lombok.experimental.UtilityClass;

@UtilityClass
public class MsSqlServerColumnTypes {

    public static final int DATETIMEOFFSET = -155;
}
