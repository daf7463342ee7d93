/*
 * Builds, compares and merges discriminators, which are ordered lists of layers serialized as
 * layer strings joined by "|": a literal layer is written id(value), a capsule layer c(start,end)
 * and an unreadable one null. The static factories return capsule transforms that prepend one
 * layer to a capsule's discriminator, so the last layer is the one added first. A discriminator
 * built from text parses its layers only on first use and keeps the text for toString, while one
 * built from a list has no text. matches scores two discriminators layer by layer, and combine
 * merges two with equal layer counts.
 */
package com.telderix.appserver.data.series.capsule;

import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.base.Suppliers;
import com.telderix.appserver.data.scalar.Scalar;
import com.telderix.appserver.data.series.Cursor;
import com.telderix.appserver.interfaces.ProviderInfo;

import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import javax.annotation.Nonnull;
import javax.measure.unit.Unit;

import org.apache.commons.lang.StringUtils;

public class CapsuleDiscriminator {

	public static final CapsuleDiscriminator EMPTY = new CapsuleDiscriminator(Collections.emptyList());

	private final static String LAYER_SEPARATOR = "|";
	/**
	 * Non-null only when parsed from a string; it then decides toString and takes part in equals.
	 */
	private final String text;
	private final Supplier<List<Layer>> layers;

	////////////////////////////////////////////////////////////////////////////////
	//
	// Factories
	//
	////////////////////////////////////////////////////////////////////////////////

	/**
	 * Parses a serialized discriminator; null or empty text gives {@link #EMPTY}. The layers are parsed lazily.
	 */
	public static CapsuleDiscriminator fromString(String serializedDiscriminator) {
		if (Strings.isNullOrEmpty(serializedDiscriminator)) {
			return EMPTY;
		}
		return new CapsuleDiscriminator(serializedDiscriminator);
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// Discriminate a Capsule
	//
	/**
	 * Given a fingerprint describing a formula, prepend a layer to the discriminator that identifies this formula instance (as opposed to another
	 * formula with the same structure discriminated by another fingerprint).
	 */
	////////////////////////////////////////////////////////////////////////////////

	public static Function<Capsule, Capsule> discriminatorForFormula(ProviderInfo providerInfo) {
		if(providerInfo.getFingerprint() == null) {
			throw new IllegalArgumentException("required fingerprint is missing from providerInfo");
		}
		final String unique = providerInfo.getFingerprint().toString();
		// The fingerprint text is stored unencoded, so it must not contain the layer separator if
		// it is to parse back as one layer.
		final Layer layer = LayerLiteral.forSafeId(unique);
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(layer) );
	}

	public static Function<Capsule, Capsule> discriminatorForProperty(String propertyName) {
		// A missing property still gets a layer, built from the text "null", so capsules lacking
		// the property share that layer.
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(LayerLiteral.forString(
				Optional.ofNullable(capsule.getProperty(propertyName)).map(Scalar::toString).orElse("null"))) );
	}

	public static Function<Capsule, Capsule> discriminatorForCapsule(Supplier<Cursor> cursorSupplier, boolean isBounded) {
		// The cursor supplier is consulted only for unbounded layers, once per capsule, and a null
		// cursor leaves every key unmarked.
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(
				isBounded ? LayerCapsule.forBounded(capsule) : LayerCapsule.forUnbounded(capsule, Optional.ofNullable(cursorSupplier.get())))
		);
	}

	public static Function<Capsule, Capsule> discriminatorForDatum() {
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(LayerLiteral.forString(capsule.getId())));
	}

	public static Function<Capsule, Capsule> discriminatorForRandom(Supplier<String> valueSupplier) {
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(LayerLiteral.forString(valueSupplier.get())));
	}

	public static Function<Capsule, Capsule> discriminatorForRandom(long seed) {
		// One Random is shared by every application of the returned function, so each capsule
		// draws the next value and the layers depend on call order; the same seed and order
		// reproduce them.
		final Random random = new Random(seed);
		return (Capsule capsule) -> capsule.withDiscriminator(f -> f.addLayer(LayerLiteral.forString(Double.toString(random.nextDouble()))));
	}

	////////////////////////////////////////////////////////////////////////////////
	//
	// Lifecycle
	//
	////////////////////////////////////////////////////////////////////////////////

	private CapsuleDiscriminator(List<Layer> layers) {
		// The list is kept as given, not copied; addLayer passes a list built only for the new
		// instance.
		this.layers = () -> layers;
		this.text = null;
	}

	private CapsuleDiscriminator(String text) {
		this.text = text;
		// Memoized so the text is split and parsed at most once, on the first getLayers call,
		// which equals and hashCode also trigger.
		this.layers = Suppliers.memoize(() -> {
			// StringUtils.split treats adjacent separators as one and drops empty tokens, so
			// "a||b" yields two layers and leading or trailing separators add none.
			final String[] layerStrings = StringUtils.split(this.text, LAYER_SEPARATOR);
			final List<Layer> l = new ArrayList<>(layerStrings.length);
			for (String layerString : layerStrings) {
				l.add(deserializeLayer(layerString));
			}
			return Collections.unmodifiableList(l);
		});
	}


	////////////////////////////////////////////////////////////////////////////////
	//
	// Discriminator methods
	//
	////////////////////////////////////////////////////////////////////////////////

	CapsuleDiscriminator addLayer(Layer layer) {
		// Prepends, so the newest layer comes first and toString writes it leftmost; the receiver
		// is left unchanged.
		final List<Layer> orig = getLayers();
		final List<Layer> layers = new ArrayList<>(orig.size() + 1);
		layers.add(layer);
		layers.addAll(orig);
		return new CapsuleDiscriminator(layers);
	}

	/**
	 * Returns 0 if the layer counts differ or any pair of layers doesn't match, 1 if both have no layers,
	 * and otherwise the match score of the last pair of layers.
	 */
	public int matches(CapsuleDiscriminator other) {
		final List<Layer> aLayers = getLayers();
		final List<Layer> bLayers = other.getLayers();
		if(aLayers.size() != bLayers.size()) {
			return 0;
		}
		if(aLayers.size() == 0) {
			return 1;
		}

		// Every pair must score non-zero, but only the last pair's score is returned: for pairs
		// scoring 1 and 3 the result is 3, taken from the layer added earliest.
		for (int i = 0; i < aLayers.size(); i++) {
			if(aLayers.get(i).matches(bLayers.get(i)) == 0) {
				return 0;
			}
		}
		return aLayers.get(aLayers.size() - 1).matches(bLayers.get(aLayers.size() - 1));
	}

	/**
	 * Combines layer by layer. Literal layers keep this discriminator's value; capsule layers take the other's keys
	 * only where this one has a wildcard.
	 */
	public CapsuleDiscriminator combine(CapsuleDiscriminator other) {
		final List<Layer> myLayers = getLayers();
		final List<Layer> otherLayers = other.getLayers();
		Preconditions.checkArgument(myLayers.size() == otherLayers.size(), "combining discriminators have different layer counts %s %s", myLayers.size(), otherLayers.size());
		CapsuleDiscriminator result = EMPTY;
		// Walks backwards because addLayer prepends: for layers [A, B] it builds [B'] then [A',
		// B'], keeping the original order.
		for (int i = myLayers.size() - 1; i >= 0; i--) {
			result = result.addLayer(myLayers.get(i).combine(otherLayers.get(i)));
		}
		return result;
	}

	@Override
	public String toString() {
		// Text-built discriminators return the text verbatim, so unreadable layers keep their
		// original spelling instead of becoming null.
		if(this.text != null) {
			return this.text;
		}
		final List<Layer> layers = getLayers();
		if(layers.size() == 0) {
			return "";
		}
		return layers.stream()
				.map(Object::toString)
				.collect(Collectors.joining(LAYER_SEPARATOR));
	}

	private List<Layer> getLayers() {
		return this.layers.get();
	}

	interface Layer {
		int matches(Layer other);
		Layer combine(Layer other);
	}

	/**
	 * Shared layer for any string deserializeLayer can't read; it matches nothing, so a
	 * discriminator holding it scores 0 against every other.
	 */
	final static Layer LAYER_NONE = new LayerNone();

	static Layer deserializeLayer(@Nonnull String s) {
		// Prefixes are stripped by length ("id(" is 3 characters, "c(" is 2) and the final
		// character is dropped as the closing parenthesis; for example "c(5,10)" gives start "5"
		// and end "10".
		if(s.startsWith(LayerLiteral.PREFIX) && s.endsWith(")")) {
			s = s.substring(3);
			s = s.substring(0, s.length() - 1);
			return new LayerLiteral(s);
		} else if(s.startsWith(LayerCapsule.PREFIX)) {
			s = s.substring(2);
			s = s.substring(0, s.length() - 1);
			// Splits at the first comma; a comma at index 0 or no comma at all falls through to
			// LAYER_NONE.
			final int commaIndex = s.indexOf(",");
			if (commaIndex > 0) {
				return new LayerCapsule(s.substring(0, commaIndex), s.substring(commaIndex + 1));
			}
		}
		return LAYER_NONE;
	}

	static class LayerLiteral implements Layer {
		final static String PREFIX = "id(";
		private final String id;
		static Layer forString(String id) {
			// Base64 output never contains the separator, a comma or a parenthesis, so any text
			// survives serialization.
			return new LayerLiteral(Base64.getEncoder().encodeToString(id.getBytes()));
		}
		static Layer forSafeId(String id) {
			return new LayerLiteral(id);
		}
		private LayerLiteral(String id) {
			this.id = id;
		}

		@Override
		public int matches(Layer other) {
			return this.equals(other) ? 1 : 0;
		}

		@Override
		public Layer combine(Layer other) {
			// Keeps this literal without inspecting the other layer.
			return this;
		}

		@Override
		public String toString() {
			return PREFIX + id + ")";
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			LayerLiteral that = (LayerLiteral) o;
			return Objects.equal(id, that.id);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(id);
		}
	}

	static class LayerCapsule implements Layer {
		final static String PREFIX = "c(";
		final static String WILDCARD = "*";
		final static String UNCERTAIN = "?";
		private final String start;
		private final String end;

		private LayerCapsule(@Nonnull String start, @Nonnull String end) {
			this.start = start;
			this.end = end;
		}

		/**
		 * Appends the uncertain mark only when a cursor is present, is not beyond relevance and is
		 * not keyed at or after the key; with no cursor the key is written plainly.
		 */
		private static String maybeUncertainScalarString(Scalar key, Optional<Cursor> maybeCursor) {
			return key + maybeCursor
					.map(it -> it.isBeyondRelevance() || it.isKeyedAtOrAfter(key) ? "" : UNCERTAIN)
					.orElse("");
		}

		/**
		 * An unbounded start or end key becomes a wildcard; a bounded key is marked uncertain when a present cursor
		 * is not beyond relevance and not keyed at or after that key.
		 * @param id   may be unbounded or bounded
		 * @param maybeCursor the cursor of the data, if any
		 */
		static Layer forUnbounded(Capsule id, Optional<Cursor> maybeCursor) {
			final String start = id.getStartSafe()
					.map(s -> s.assignUom(Unit.ONE))
					.map(s -> maybeUncertainScalarString(s, maybeCursor))
					.orElse(WILDCARD);
			final String end = id.getEndSafe()
					.map(s -> s.assignUom(Unit.ONE))
					.map(s -> maybeUncertainScalarString(s, maybeCursor))
					.orElse(WILDCARD);
			return new LayerCapsule(start, end);
		}

		static Layer forBounded(Capsule id) {
			// Reads both ends directly, so it expects a capsule bounded at both ends and never
			// writes a wildcard or uncertain mark.
			final String start = id.getStart().assignUom(Unit.ONE).toString();
			final String end = id.getEnd().assignUom(Unit.ONE).toString();
			return new LayerCapsule(start, end);
		}

		/**
		 * The expectation is that this is called from the perspective of the discriminator of the left hand side (other parameter is right-hand-side)
		 * This matches each key if:
		 * (1) they are equal; (2) one is a wildcard; (3) one is uncertain
		 */
		@Override
		public int matches(Layer other) {
			if(!(other instanceof LayerCapsule)) {
				return 0;
			}
			final LayerCapsule actual = (LayerCapsule) other;
			final int start = keyMatch(this.start, actual.start);
			final int end = keyMatch(this.end, actual.end);
			// Each key scores 1 or 2, so a match scores 2 to 4: "c(5,*)" against "c(5,10)" gives 2
			// for the start plus 1 for the end, total 3.
			return start == 0 || end == 0 ? 0 : start + end; //More exact is better for score
		}

		private static int keyMatch(String left, String right) {
			// Wildcard is checked before equality, so two wildcards score 1, and equality before
			// uncertainty, so "5?" against "5?" scores 2.
			if(WILDCARD.equals(left) || WILDCARD.equals(right)) {
				return 1;
			}
			if (left.equals(right)) {
				return 2;
			}
			if (isUncertain(left) || isUncertain(right)) {
				return 1;
			}
			return 0;
		}

		private static boolean isUncertain(String key) {
			return key.endsWith(UNCERTAIN);
		}

		@Override
		public Layer combine(Layer other) {
			// matches returns 0 for any non-capsule layer, so passing this check also makes the
			// cast below succeed.
			Preconditions.checkArgument(matches(other) != 0, "can't combine layers that don't match %s %s", this, other);
			final LayerCapsule otherLayer = (LayerCapsule) other;
			// Only wildcard keys are filled from the other layer; an uncertain key such as "5?" is
			// kept as it is.
			return new LayerCapsule(WILDCARD.equals(start) ? otherLayer.start : start, WILDCARD.equals(end) ? otherLayer.end : end);
		}

		@Override
		public String toString() {
			return PREFIX + start + "," + end + ")";
		}

		@Override
		public boolean equals(Object o) {
			if (this == o) {
				return true;
			}
			if (o == null || getClass() != o.getClass()) {
				return false;
			}
			LayerCapsule that = (LayerCapsule) o;
			return Objects.equal(start, that.start) &&
					Objects.equal(end, that.end);
		}

		@Override
		public int hashCode() {
			return Objects.hashCode(start, end);
		}
	}

	private static class LayerNone implements Layer {
		@Override
		public int matches(Layer other) {
			return 0;
		}

		@Override
		public Layer combine(Layer other) {
			return this;
		}
		@Override
		public String toString() {
			// deserializeLayer reads "null" back as this same layer, since it has neither known
			// prefix.
			return "null";
		}
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		CapsuleDiscriminator that = (CapsuleDiscriminator) o;
		// Text takes part in equality, so a discriminator parsed from a string never equals one
		// built from layers, and "a||b" never equals "a|b".
		return Objects.equal(text, that.text) &&
				Objects.equal(getLayers(), that.getLayers());
	}

	@Override
	public int hashCode() {
		// Hashes the same fields as equals; getLayers forces a text-built discriminator to parse.
		return Objects.hashCode(text, getLayers());
	}

}
