/*
 * Mirrors one item's "Export - ..." properties on the server. read fetches the item with all its
 * properties and fills the matching public fields; write sends the fields back in one
 * setProperties call. On read, properties with null values or other names are skipped, so those
 * fields keep their defaults. Toll links timing to range length: calculateAndSetToll stores
 * request nanoseconds per unit of range, and calculateExpectedDuration multiplies it by a range to
 * estimate seconds.
 */
package com.telderix.link.sdk.export;

import com.telderix.api.ItemsApi;
import com.telderix.link.sdk.utilities.RequestTimings;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.ItemOutputV1;
import com.telderix.model.PropertyOutputV1;
import com.telderix.model.ScalarPropertyV1;

import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The export state of one item, kept in the item's "Export - ..." properties. The field names are those of
 * the properties.
 */
public class ExportStatus {
    static final String STATUS = "Export - Status";
    static final String MESSAGE = "Export - Message";
    static final String LAST_WRITE_TIME = "Export - Last Write Time";
    static final String CURSOR = "Export - Cursor";
    static final String TOLL = "Export - Toll";

    public String Status;
    public String Message;
    public ZonedDateTime Last_Write_Time;
    /** The key of the last sample written. */
    public TimeInstant Cursor;
    /** Server time spent per unit of exported time range, from the last read. */
    public double Toll;

    public static ExportStatus read(ItemsApi itemsApi, String itemId) {
        ExportStatus status = new ExportStatus();
        ItemOutputV1 item = itemsApi.getItemAndAllProperties(itemId);
        for (PropertyOutputV1 property : item.getProperties()) {
            Object value = property.getValue();
            if (value == null) {
                continue;
            }
            switch (property.getName()) {
                case STATUS:
                    status.Status = value.toString();
                    break;
                case MESSAGE:
                    status.Message = value.toString();
                    break;
                case LAST_WRITE_TIME:
                    // A malformed value throws here (DateTimeParseException, or
                    // NumberFormatException for Toll below) and aborts the whole read.
                    status.Last_Write_Time = ZonedDateTime.parse(value.toString());
                    break;
                case CURSOR:
                    status.Cursor = TimeInstant.parseIso(value.toString());
                    break;
                case TOLL:
                    status.Toll = Double.parseDouble(value.toString());
                    break;
                default:
                    break;
            }
        }
        return status;
    }

    public void write(ItemsApi itemsApi, String itemId) {
        List<ScalarPropertyV1> properties = new ArrayList<>();
        // Status and Message are always sent, even when null, while Last Write Time and Cursor are
        // sent only when set.
        properties.add(new ScalarPropertyV1().name(STATUS).value(Status));
        properties.add(new ScalarPropertyV1().name(MESSAGE).value(Message));
        if (Last_Write_Time != null) {
            properties.add(new ScalarPropertyV1().name(LAST_WRITE_TIME).value(Last_Write_Time.toString()));
        }
        if (Cursor != null) {
            properties.add(new ScalarPropertyV1().name(CURSOR).value(Cursor.toString()));
        }
        // Toll is always sent; it is 0 when it was never measured or read.
        properties.add(new ScalarPropertyV1().name(TOLL).value(Toll));
        itemsApi.setProperties(itemId, properties);
    }

    /**
     * @return the seconds the server is expected to take to read the range, by the toll of the last read
     */
    public double calculateExpectedDuration(TimeInstant startTime, TimeInstant endTime) {
        // For example, a Toll of 2.0 over a range of 3e9 units gives 2.0 * 3e9 / 1e9 = 6 seconds.
        return Toll * (endTime.getTimestamp() - startTime.getTimestamp()) / 1e9;
    }

    public void calculateAndSetToll(RequestTimings requestTimings, TimeInstant startTime, TimeInstant endTime) {
        long range = endTime.getTimestamp() - startTime.getTimestamp();
        // A zero or reversed range leaves the previous Toll, which also avoids dividing by zero.
        // For example, 5e8 ns of request time over a range of 1e9 gives a Toll of 0.5.
        if (range > 0) {
            Toll = (double) requestTimings.getTotal().toNanos() / range;
        }
    }
}
