/*
 * Converts capsule lists to and from the columnar form that GenericCapsuleSerializer writes as
 * bytes. toColumn builds presence-tracked columns for starts, ends and discriminators, plus one
 * column per property name. toList decodes these columns into iterators and steps all of them
 * together, one capsule per step. Missing starts, ends, discriminators and properties travel as
 * absent entries. Property units are not stored, so the reader must supply a unit for each
 * property name.
 */
package com.telderix.serialization.seriesdata.condition

import com.telderix.appserver.data.scalar.Scalar
import com.telderix.appserver.data.scalar.ScalarUnits
import com.telderix.appserver.data.series.capsule.Capsule
import com.telderix.appserver.data.series.capsule.CapsuleDiscriminator
import com.telderix.serialization.ScalarsWithPresence
import com.telderix.serialization.condition.ColumnarCapsules
import com.telderix.serialization.condition.ColumnarProperties
import com.telderix.serialization.condition.GenericCapsuleSerializer
import com.telderix.serialization.proto.columns.ValueColumn
import com.telderix.serialization.seriesdata.createScalars
import com.telderix.serialization.seriesdata.toScalarValuesWithPresence
import com.telderix.serialization.seriesdata.valueType
import java.nio.ByteBuffer
import javax.measure.unit.Unit

@Suppress("unused")
object CapsuleSerializer {

    /** @see [GenericCapsuleSerializer.serializeCapsules] **/
    @JvmStatic
    fun serializeCapsules(capsules: List<Capsule>): ByteBuffer =
        capsules.toColumn().let(GenericCapsuleSerializer::serializeCapsules)

    /** @see [GenericCapsuleSerializer.deserializeCapsules] **/
    @JvmStatic
    fun deserializeCapsules(buffer: ByteBuffer, propertyUoms: Map<String, Unit<*>>): List<Capsule> =
        buffer.let(GenericCapsuleSerializer::deserializeCapsules)?.toList(propertyUoms) ?: listOf()
}

/**
 * Absolute times pass through as they are. Any other scalar is rebuilt from its nanosecond count,
 * so durations in other units are written as nanoseconds.
 */
fun Scalar.toNanoseconds(): Scalar =
        if (isAbsoluteTime) {
            this
        } else {
            Scalar.ofNanoseconds(nanoseconds)
        }

internal fun List<Capsule>.toColumn(): ColumnarCapsules? {
    if (this.isEmpty()) return null

    // A capsule with no start contributes null, which is recorded as absent in the presence data.
    // Present starts are written as LONG nanoseconds and read back with Scalar.NANOSECONDS.
    val starts = map { capsule -> capsule.startSafe.orElse(null)?.toNanoseconds() }.toScalarValuesWithPresence(ValueColumn.ValueType.LONG)

    val ends = map { capsule -> capsule.endSafe.orElse(null)?.toNanoseconds() }.toScalarValuesWithPresence(ValueColumn.ValueType.LONG)

    val properties = this.encodeProperties()

    val discriminators = this.asSequence()
            .map { it.discriminator }
            .map { if (it == CapsuleDiscriminator.EMPTY) null else it }
            .map { it?.toString()?.let { d -> Scalar.of(d) } }
            .toList()
            .toScalarValuesWithPresence(ValueColumn.ValueType.STRING)

    return ColumnarCapsules(starts, ends, properties, discriminators)
}

internal fun ColumnarCapsules.toList(propertyUoms: Map<String, Unit<*>>): List<Capsule> {
    // Each column is paired with its count so the lengths can be compared before any capsule is
    // built. The iterators yield null at absent positions.
    val (decodedStarts, numStarts) = ScalarsWithPresence(starts.scalarValues.createScalars(Scalar.NANOSECONDS), starts.presence)
            .let { it.presenceAwareIterator() to it.scalarCount() }

    val (decodedEnds, numEnds) = ScalarsWithPresence(ends.scalarValues.createScalars(Scalar.NANOSECONDS), ends.presence)
            .let { it.presenceAwareIterator() to it.scalarCount() }

    val decodedProperties = properties.decodeProperties(propertyUoms)

    val (decodedDiscriminators, numDiscriminators) = ScalarsWithPresence(discriminators.scalarValues.createScalars(ScalarUnits.STRING), discriminators.presence)
            .let { it.presenceAwareIterator() to it.scalarCount() }

    require(numStarts == numEnds && numStarts == numDiscriminators) {
        "Start, end, and discriminator presence must be the same length for conditions"
    }

    return (0 until numStarts).map {
        val start = decodedStarts.next()
        val end = decodedEnds.next()
        // With no property columns, decodedProperties is null and every capsule gets an empty map.
        val props = decodedProperties?.next() ?: emptyMap()
        val discriminatorString = decodedDiscriminators.next()?.toString()
        val discriminator = if (discriminatorString != null) CapsuleDiscriminator.fromString(discriminatorString) ?: CapsuleDiscriminator.EMPTY else CapsuleDiscriminator.EMPTY
        Capsule.maybeUnbounded(start, end, props, discriminator)
    }
}

private fun List<Capsule>.encodeProperties(): List<ColumnarProperties> {
    // Property names are gathered in first-seen order without duplicates. Each name becomes a
    // column with one entry per capsule, null where a capsule lacks it, so every column has the
    // list's length.
    return asSequence()
            .flatMap { capsule -> capsule.propertyNames }
            .distinct()
            .mapNotNull { propertyName ->
                val properties: List<Scalar?> = asSequence()
                        .map { it.getProperty(propertyName) }
                        .onEach { scalar -> check(scalar == null || scalar.isValid) { "Capsules may not have invalid property values (property: $propertyName)" } }
                        .toList()
                // A property whose column yields no value type is dropped from the output
                // entirely.
                val scalarValues = properties.valueType()?.let { properties.toScalarValuesWithPresence(it) } ?: return@mapNotNull null
                ColumnarProperties(propertyName, scalarValues)
            }
            .toList()
}

private fun List<ColumnarProperties>.decodeProperties(propertyUoms: Map<String, Unit<*>>): Iterator<Map<String, Scalar>>? {
    if (isEmpty()) {
        return null
    }

    val columns = associate { properties ->
        val scalars = properties.propertyValues.scalarValues.createScalars(
                propertyUoms[properties.propertyName] ?: throw IllegalArgumentException("UoM not found for property '${properties.propertyName}'")
        )

        properties.propertyName to ScalarsWithPresence(scalars, properties.propertyValues.presence)
    }

    val propertyIterators = columns.mapValues { (_, scalarsWithPresence) ->
        scalarsWithPresence.presenceAwareIterator()
    }

    val numCapsules = columns.values.first().scalarCount()
    require(columns.values.all { it.scalarCount() == numCapsules }) {
        "All property columns must be the same size"
    }

    // Each next() advances every property iterator once and keeps only present values, so a
    // capsule's map holds just the properties it had.
    return (0..numCapsules).asSequence().map {
        propertyIterators.entries.asSequence()
                .map { (propertyName, iterator) -> propertyName to iterator.next() }
                .filter { (_, property) -> property != null }
                .associate { pair -> pair as Pair<String, Scalar> }
    }.iterator()
}
