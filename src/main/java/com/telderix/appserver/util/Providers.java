/*
 * Collects the type machinery around Provider: TypeTokens of the form Provider<result, metadata>
 * for the core data kinds, ProviderInfo constants built from them, a constant-valued Provider with
 * factory methods, and reflective checks of a provider's result type. The factories derive the
 * type token from the runtime classes of the value and metadata through createCompilerType. The
 * is* queries read the result type back from getProviderInfo().getResultType() and compare it with
 * raw classes or full generic tokens.
 */
package com.telderix.appserver.util;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.telderix.appserver.data.analysis.dsl.DataFetchSpec;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.capsule.Capsule;
import com.telderix.appserver.data.series.capsule.ConditionSegment;
import com.telderix.appserver.data.series.sample.Sample;
import com.telderix.appserver.data.series.sample.SignalSegment;
import com.telderix.appserver.interfaces.Provider;
import com.telderix.appserver.interfaces.ProviderInfo;
import com.telderix.appserver.metadata.CapsuleMetadata;
import com.telderix.appserver.metadata.ConditionMetadata;
import com.telderix.appserver.metadata.SampleMetadata;
import com.telderix.appserver.metadata.SignalMetadata;
import com.telderix.appserver.simpletypes.QueryParameters;
import com.google.common.reflect.TypeParameter;
import com.google.common.reflect.TypeToken;
import com.telderix.seriesdata.util.Fingerprinted;

import java.lang.reflect.ParameterizedType;
import java.util.Iterator;
import java.util.UUID;

public final class Providers {
    public static final boolean LAMBDAS_ARE_EXTERNAL = false;

    public interface Infos {
        /**
         * Provider<Object, Object> serves when nothing narrower is known.
         */
        ProviderInfo Unspecified = new ProviderInfo(createCompilerType(Object.class, Object.class));
        ProviderInfo Scalar = new ProviderInfo(CompilerTypes.Scalar);
        ProviderInfo Sample = new ProviderInfo(CompilerTypes.Sample);
        ProviderInfo Signal = new ProviderInfo(CompilerTypes.Signal);
        ProviderInfo Capsule = new ProviderInfo(CompilerTypes.Capsule);
        ProviderInfo Condition = new ProviderInfo(CompilerTypes.Condition);
    }

    /**
     * Bare data classes, whereas CompilerTypes wraps each one as Provider<data, metadata>; Scalar
     * is a plain Scalar token in both.
     */
    public interface Types {
        TypeToken<?> Scalar = TypeToken.of(Scalar.class);
        TypeToken<?> Sample = TypeToken.of(Sample.class);
        TypeToken<?> Signal = TypeToken.of(SignalSegment.class);
        TypeToken<?> Capsule = TypeToken.of(Capsule.class);
        TypeToken<?> Condition = TypeToken.of(ConditionSegment.class);
    }

    public interface CompilerTypes {
        TypeToken<?> Scalar = TypeToken.of(Scalar.class);
        TypeToken<?> Sample = createCompilerType(Sample.class, SampleMetadata.class);
        TypeToken<?> Signal = createCompilerType(SignalSegment.class, SignalMetadata.class);
        TypeToken<?> Capsule = createCompilerType(Capsule.class, CapsuleMetadata.class);
        TypeToken<?> Condition = createCompilerType(ConditionSegment.class, ConditionMetadata.class);
    }

    /**
     * Fixes the ProviderInfo at construction and makes getProviderInfo final, so subclasses cannot
     * report a different one.
     */
    public static abstract class RuntimeTypedStub<T, M> implements Provider<T, M> {
        private final ProviderInfo providerInfo;

        public RuntimeTypedStub(ProviderInfo providerInfo) {
            this.providerInfo = providerInfo;
        }

        @Override
        public final ProviderInfo getProviderInfo() {
            return providerInfo;
        }
    }

    @VisibleForTesting
    public static class ConstantProvider<T, M> implements Provider<T, M> {
        private final T value;
        private final M metadata;
        private final ProviderInfo providerInfo;

        public ConstantProvider(T value, M metadata, ProviderInfo providerInfo) {
            // We can't check typesafety here, on account of erasure, but we can hope.
            this.providerInfo = providerInfo;
            this.value = value;
            this.metadata = metadata;
        }

        @Override
        public T getResult(QueryParameters queryParameters) {
            return value;
        }

        @Override
        public DataFetchSpec getDataFetchSpec() {
            return DataFetchSpec.Leaf;
        }

        @Override
        public String toString() {
            // Delegates to the value, so a null value throws NullPointerException here.
            return value.toString();
        }

        @Override
        public M getMetadata() {
            return metadata;
        }

        @Override
        public ProviderInfo getProviderInfo() {
            return providerInfo;
        }
    }

    public static <T, M> Provider<T, M> of(T result, M metadata, ProviderInfo providerInfo) {
        return new ConstantProvider<>(result, metadata, providerInfo);
    }

    public static <T, M> Provider<T, M> of(T value, M metadata) {
        // Only values implementing Fingerprinted contribute a fingerprint; all others get null.
        UUID fingerprint = value instanceof Fingerprinted ? ((Fingerprinted)value).getFingerprint() : null;
        return of(value, metadata, fingerprint);
    }

    public static <T, M> Provider<T, M> of(T value, M metadata, UUID fingerprint) {
        // Uses runtime classes, so neither value nor metadata may be null, and any type arguments
        // of the value are not captured in the token.
        return of(value, metadata, new ProviderInfo(createCompilerType(value.getClass(), metadata.getClass()),
                fingerprint));
    }

    /**
     * Compares raw classes only: a result type of ArrayList<Sample> with clazz List gives true,
     * regardless of type arguments.
     */
    public static boolean isProviderOf(Provider<?, ?> provider, Class<?> clazz) {
        Class<?> rawType = provider.getProviderInfo().getResultType().getRawType();
        return clazz.isAssignableFrom(rawType);
    }

    public static TypeToken<?> getProvidedIteratedType(Provider<?, ?> provider) {
        // Throws IllegalStateException unless the result type is an Iterator; then resolves its
        // Iterator supertype and returns the element type argument, e.g. Iterator<Sample> yields a
        // Sample token.
        Preconditions.checkState(isProviderOf(provider, Iterator.class));
        TypeToken<Iterator<?>> iteratorToken = (TypeToken<Iterator<?>>)((TypeToken)provider.getProviderInfo()
                .getResultType()).getSupertype(Iterator.class);
        ParameterizedType parameterizedType = (ParameterizedType) iteratorToken.getType();
        return TypeToken.of(parameterizedType.getActualTypeArguments()[0]);
    }

    public static boolean isProviderOfIteratorOf(Provider<?, ?> provider, Class<?> clazz) {
        // The && short-circuit means getProvidedIteratedType runs only after its precondition
        // holds.
        return isProviderOf(provider, Iterator.class)
                && clazz.isAssignableFrom(getProvidedIteratedType(provider).getRawType());
    }

    public static boolean isProviderOfType(Provider<?, ?> provider, TypeToken<?> type) {
        // A Provider type is unwrapped to its first type argument, so passing CompilerTypes.Signal
        // compares the result against SignalSegment rather than the whole Provider type.
        if (type.isSubtypeOf(Provider.class)) {
            TypeToken<Provider<?, ?>> iteratorToken =
                    (TypeToken<Provider<?, ?>>)((TypeToken)type).getSupertype(Provider.class);
            ParameterizedType parameterizedType = (ParameterizedType) iteratorToken.getType();
            type = TypeToken.of(parameterizedType.getActualTypeArguments()[0]);
        }
        return provider.getProviderInfo().getResultType().isSubtypeOf(type);
    }

    @SuppressWarnings("unchecked")
    public static <T, M> TypeToken<?> createCompilerType(TypeToken<?> resultType, TypeToken<?> metadataType) {
        // The anonymous subclass keeps the generic signature, and where substitutes T and M, e.g.
        // (Sample, SampleMetadata) gives Provider<Sample, SampleMetadata>.
        return new TypeToken<Provider<T, M>>() {}
                .where(new TypeParameter<T>(){}, (TypeToken<T>) resultType)
                .where(new TypeParameter<M>(){}, (TypeToken<M>) metadataType);
    }

    public static <T, M> TypeToken<?> createCompilerType(Class<T> resultClass, Class<M> metadataClass) {
        return createCompilerType(TypeToken.of(resultClass), TypeToken.of(metadataClass));
    }
}
