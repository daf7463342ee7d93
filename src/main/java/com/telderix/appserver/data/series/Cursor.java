package com.telderix.appserver.data.series;

import com.google.common.base.Preconditions;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.capsule.Capsule;
import com.telderix.appserver.interfaces.Keyed;
import com.telderix.appserver.interfaces.Uncertain;

import java.util.Comparator;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Stream;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class Cursor implements Comparable<Cursor>, Keyed {

	public static final Scalar COMPLETELY_UNCERTAIN_KEY = Scalar.INVALID;
	/**
	 * Built with an invalid key, so isCompletelyUncertain holds and getKey throws.
	 */
	public static final Cursor COMPLETELY_UNCERTAIN  = new Cursor(COMPLETELY_UNCERTAIN_KEY, false);
	/**
	 * All beyond-relevance cursors compare and hash equal, so the zero key here is never read.
	 */
	public static final Cursor BEYOND_RELEVANCE      = new Cursor(Scalar.ZERO, true);

	public static final Cursor COMPLETELY_CERTAIN = BEYOND_RELEVANCE;

	@Nonnull
	private final Scalar key;

	private final boolean beyondRelevance;

	public Cursor(@Nonnull Scalar key) {
		this(key, false);
	}

	public Cursor(@Nonnull Scalar key, boolean beyondRelevance) {
		Preconditions.checkNotNull(key);
		// An invalid key with beyondRelevance set would be both uncertain and beyond relevance,
		// which compareTo and equals cannot order consistently.
		Preconditions.checkArgument(key.isValid() || !beyondRelevance); // a beyond-relevance cursor needs a valid key
		this.key = key;
		this.beyondRelevance = beyondRelevance;
	}

	public static Cursor certainIffAllTheseAre(Uncertain<?>... uncertains) {
		for (Uncertain<?> scalar : uncertains) {
			if (scalar.isUncertain()) {
				return COMPLETELY_UNCERTAIN;
			}
		}
		return COMPLETELY_CERTAIN;
	}

	@SafeVarargs
	public static Cursor certainIffAllTheseAre(Optional<Scalar>... scalarOptions) {
		for (Optional<Scalar> scalarOption : scalarOptions) {
			if (scalarOption.isPresent() && scalarOption.get().isUncertain()) {
				return COMPLETELY_UNCERTAIN;
			}
		}
		return COMPLETELY_CERTAIN;
	}

	public boolean isCompletelyUncertain() {
		return !key.isValid();
	}

	public boolean isIrrelevant() {
		return isCompletelyUncertain() || isBeyondRelevance();
	}

	public boolean isRelevant() {
		return !isIrrelevant();
	}

	@Nonnull
	@Override
	public Scalar getKey() {
		// Irrelevant cursors carry no meaningful key; use getKeyOrNull or getSafeCursorKey when
		// the cursor may be irrelevant.
		if (isIrrelevant()) {
			throw new IllegalStateException("A cursor key is being accessed when the cursor is irrelevant!");
		}
		return key;
	}

	@Nullable
	public Scalar getKeyOrNull() {
		return isIrrelevant() ? null : key;
	}

	@Override
	public int compareKey(Keyed other) {
		if (other instanceof Cursor) {
			return compareTo((Cursor) other);
		}
		// Beyond relevance sorts after every key and complete uncertainty before every key, so
		// neither key is ever compared.
		if (beyondRelevance) {
			return 1;
		}
		if (isCompletelyUncertain()) {
			return -1;
		}

		return this.getKey().compareTo(other.getKey());
	}

	@Override
	public int compareKey(Scalar other) {
		if (beyondRelevance) {
			return 1;
		}
		if (isCompletelyUncertain()) {
			return -1;
		}
		return getKey().compareTo(other);
	}

	public Scalar getSafeCursorKey(Scalar queryEnd) {
		// Beyond relevance means everything up to the query end is settled, so the query end
		// stands in as the key.
		if (isBeyondRelevance()) {
			return queryEnd;
		} else if (isCompletelyUncertain()) {
			return COMPLETELY_UNCERTAIN_KEY;
		}
		return getKey();
	}

	public Cursor withKey(Scalar newKey) {
		return withKey((key) -> newKey);
	}

	/**
	 * Changes this cursor's key; the resulting cursor is never "beyond relevance".
	 * @param keyModification called with this cursor's key; may return a new key. Should throw ArithmeticException if the
	 *                        new key would be irrepresentable, which yields {@link #COMPLETELY_UNCERTAIN}
	 * @return this or a new cursor
	 */
	public Cursor withKey(Function<Scalar, Scalar> keyModification) {
		return withKey(keyModification, null);
	}

	/**
	 * Changes this cursor's key and maybe sets it "beyond relevance" when the new key is greater-than-or-equal-to the given beyondRelevanceKey.
	 * @param keyModification called with this cursor's key; may return a new key. Should throw ArithmeticException if the
	 *                        new key would be irrepresentable, which yields {@link #COMPLETELY_UNCERTAIN}
	 * @param beyondRelevanceKey the key below which the track will be relevant; null -> never beyond relevance
	 * @return this or a new cursor, possibly "beyond relevance"
	 */
	public Cursor withKey(Function<Scalar, Scalar> keyModification, Scalar beyondRelevanceKey) {
		if (isIrrelevant()) {
			return this;
		}
		try {
			final Scalar newKey = keyModification.apply(key);
			// Returning this keeps an unchanged cursor identical; it also keeps its relevance
			// state, which a new cursor would rebuild from beyondRelevanceKey.
			if (newKey.equals(key)) {
				return this;
			} else {
				// Example: with beyondRelevanceKey 10, a new key of 10 gives a beyond-relevance
				// cursor and 9 does not.
				final boolean beyondRelevance = Optional.ofNullable(beyondRelevanceKey).map(newKey::isGreaterOrEqual).orElse(false);
				return new Cursor(newKey, beyondRelevance);
			}
		} catch (ArithmeticException e) {
			//Can't represent the new key. Downsample to uncertainty
			return COMPLETELY_UNCERTAIN;
		}
	}

	public Cursor modify(Function<Scalar, Cursor> keyModification) {
		if (isIrrelevant()) {
			return this;
		}
		try {
			// The function decides the whole cursor, so unlike withKey it may return an irrelevant
			// one.
			return keyModification.apply(key);
		} catch (ArithmeticException e) {
			//Can't represent the new key. Downsample to uncertainty
			return COMPLETELY_UNCERTAIN;
		}
	}

	public Cursor maybeDecrement(){
		return withKey(Scalar::decrement);
	}

	public Cursor maybeAddOffset(Scalar offset){
		return withKey(s -> s.add(offset));
	}

	public Cursor maybeSubtractOffset(Scalar offset){
		return withKey(s -> s.subtract(offset));
	}

	public static Scalar moveBeforeOverlap(Scalar key, Stream<Capsule> capsules) {
		return capsules
				.filter(c -> c.contains(key))
				.filter(Capsule::isStartBounded)
				.min(Comparator.naturalOrder())
				.map(c-> c.getStartSafe().map(Scalar::decrement).orElse(Cursor.COMPLETELY_UNCERTAIN_KEY))
				.orElse(key);
	}

	public Cursor min(Cursor other) {
		return this.compareTo(other) <= 0 ? this : other;
	}

	@Override
	public int compareTo(@Nonnull Cursor otherCursor) {
		// Two completely uncertain cursors fall through to comparing their invalid keys, so their
		// order rests on Scalar.compareTo.
		if (isBeyondRelevance() && otherCursor.isBeyondRelevance()) {
			return 0;
		} else if (isBeyondRelevance()) {
			return 1;
		} else if (otherCursor.isBeyondRelevance()) {
			return -1;
		}

		return key.compareTo(otherCursor.key);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}

		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		Cursor cursor = (Cursor) o;
		// Beyond-relevance cursors are equal whatever their key, matching compareTo returning 0.
		if (isBeyondRelevance() && cursor.isBeyondRelevance()) {
			return true;
		}
		if (isBeyondRelevance() != cursor.isBeyondRelevance()) {
			return false;
		}
		return Objects.equals(key, cursor.key);
	}

	@Override
	public int hashCode() {
		// all beyond-relevance cursors are equal, so their key must not affect the hash
		return beyondRelevance ? Boolean.hashCode(true) : Objects.hash(key, beyondRelevance);
	}

	public boolean isBeyondRelevance() {
		return beyondRelevance;
	}

	@Override
	public String toString() {
		if (isBeyondRelevance()) {
			return "Cursor.BEYOND_RELEVANCE";
		} else if (isCompletelyUncertain()) {
			return "Cursor.COMPLETELY_UNCERTAIN";
		}
		return "Cursor(key=" + key +  ")";
	}
}
