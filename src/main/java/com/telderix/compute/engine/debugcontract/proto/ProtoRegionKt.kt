/*
 * A Kotlin builder-style receiver over ProtoRegion.Builder: each property getter and setter
 * forwards straight to the wrapped builder, and each clear method calls the builder's matching
 * clear. Instances are created only through _create, and _build returns whatever the builder holds
 * at that moment.
 */
package com.telderix.compute.engine.debugcontract.proto

object ProtoRegionKt {
    @OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
    @com.google.protobuf.kotlin.ProtoDslMarker
    class Dsl private constructor(
        private val _builder: com.telderix.compute.engine.debugcontract.proto.ProtoRegion.Builder
    ) {
        companion object {
            /**
             * PublishedApi lets the public inline builder functions call this internal factory
             * from the caller's code, and JvmSynthetic hides it from Java callers.
             */
            @kotlin.jvm.JvmSynthetic
            @kotlin.PublishedApi
            internal fun _create(builder: com.telderix.compute.engine.debugcontract.proto.ProtoRegion.Builder): Dsl = Dsl(builder)
        }

        @kotlin.jvm.JvmSynthetic
        @kotlin.PublishedApi
        internal fun _build(): com.telderix.compute.engine.debugcontract.proto.ProtoRegion = _builder.build()

        var inclusiveStart: kotlin.Long
            @JvmName("getInclusiveStart")
            get() = _builder.getInclusiveStart()
            @JvmName("setInclusiveStart")
            set(value) {
                _builder.setInclusiveStart(value)
            }
        fun clearInclusiveStart() {
            _builder.clearInclusiveStart()
        }

        var end: kotlin.Long
            @JvmName("getEnd")
            get() = _builder.getEnd()
            @JvmName("setEnd")
            set(value) {
                _builder.setEnd(value)
            }
        fun clearEnd() {
            _builder.clearEnd()
        }

        /**
         * The JvmName annotations set the accessor names to getIsEndInclusive and
         * setIsEndInclusive, instead of the names Kotlin derives for an is-prefixed property.
         */
        var isEndInclusive: kotlin.Boolean
            @JvmName("getIsEndInclusive")
            get() = _builder.getIsEndInclusive()
            @JvmName("setIsEndInclusive")
            set(value) {
                _builder.setIsEndInclusive(value)
            }
        fun clearIsEndInclusive() {
            _builder.clearIsEndInclusive()
        }
    }
}
