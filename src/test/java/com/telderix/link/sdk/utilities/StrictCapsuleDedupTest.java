/*
 * Passes StrictCapsuleDedup an iterator of capsules grouped by start, and checks which capsules
 * come out and in what order. Exact repeats within a start group are dropped. Capsules that differ
 * in end or properties are kept. The output within a group is ordered by end.
 */
package com.telderix.link.sdk.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class StrictCapsuleDedupTest {

    /**
     * Builds a capsule with a single Color property, or with none when color is null.
     */
    private static ParsedCapsule capsule(long start, long end, String color) {
        return new ParsedCapsule(start, end, color == null ? ImmutableMap.of()
                : ImmutableMap.of("Color", ParsedCapsule.ParsedPropertyValue.of(color)));
    }

    @Test
    void repeatsAmongCapsulesWithTheSameStartAreDropped() {
        List<ParsedCapsule> input = List.of(
                capsule(1, 5, "red"), capsule(1, 3, null), capsule(1, 5, "red"), capsule(1, 5, "blue"),
                capsule(2, 4, null), capsule(2, 4, null),
                capsule(3, 4, null));

        List<String> output = Lists.newArrayList(new StrictCapsuleDedup(input.iterator())).stream()
                .map(c -> c.getStartNanos() + "-" + c.getEndNanos() + c.getProperties().keySet())
                .collect(Collectors.toList());

        assertEquals(5, output.size());
        // Trace: start 1 has 1-5 red, 1-3, 1-5 red and 1-5 blue. The repeated red is dropped, and
        // 1-3 moves ahead of the 1-5 pair. Start 2 keeps one of its two identical capsules, and
        // 3-4 passes through. Seven capsules in gives five out.
        assertEquals(List.of("1-3[]", "1-5[Color]", "1-5[Color]", "2-4[]", "3-4[]"), output);
    }
}
