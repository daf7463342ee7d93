/*
 * Tests FingerprintBuilder and BatchResult. Fingerprints must be equal for equal inputs and differ
 * when an input changes. A builder refuses additions once built, and a provider without a
 * fingerprint makes the result null. BatchResult.fromIterator reads up to a limit and reports
 * whether more remained.
 */
package com.telderix.seriesdata

import com.google.common.reflect.TypeToken
import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.series.sample.Sample
import com.telderix.appserver.interfaces.ProviderInfo
import com.telderix.seriesdata.util.FingerprintBuilder
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import java.util.UUID

class SeriesDataTest {
    @Test
    fun `fingerprints are stable, input-sensitive, sealed once read and poisoned by unfingerprinted providers`() {
        // Kept in a variable so the test can add to it after build.
        val first = FingerprintBuilder("fn").add("a").add(UUID(1, 2))
        val uuid = first.build()
        assertEquals(uuid, FingerprintBuilder("fn").add("a").add(UUID(1, 2)).build())
        assertNotEquals(uuid, FingerprintBuilder("fn").add("b").add(UUID(1, 2)).build())
        assertNotEquals(FingerprintBuilder.of("x"), FingerprintBuilder.of("y"))
        // After build, the same builder refuses further input with IllegalArgumentException.
        assertThrows<IllegalArgumentException> { first.add("late") }

        val unknown = ProviderInfo(TypeToken.of(Scalar::class.java))
        // A provider without a fingerprint makes build return null, even when more inputs follow.
        assertNull(FingerprintBuilder("fn").addProvider(unknown).add("a").build())
        // A provider with a fingerprint contributes the same as adding that fingerprint's string.
        assertEquals(FingerprintBuilder("fn").add(uuid.toString()).build(),
            FingerprintBuilder("fn").addProvider(unknown.withFingerprint(uuid)).build())
    }

    @Test
    fun `a batch is partial only when the iterator holds more than the limit`() {
        val samples = (1L..3L).map { Sample(Scalar.ofNanoseconds(it), Scalar.of(it.toDouble())) }
        // An iterator holding exactly the limit is COMPLETE.
        assertEquals(BatchResult.ReadStatus.COMPLETE, BatchResult.fromIterator(samples.iterator(), 3).readStatus)
        // With a limit of 2, three samples give PARTIAL and the first two samples.
        val partial = BatchResult.fromIterator(samples.iterator(), 2)
        assertEquals(BatchResult.ReadStatus.PARTIAL, partial.readStatus)
        assertEquals(samples.take(2), partial.resultData)
        // A limit of 0 is refused.
        assertThrows<IllegalArgumentException> { BatchResult.fromIterator(samples.iterator(), 0) }
    }
}
