/*
 * Checks the add-on calculation rules by calling them directly, with no running agent.
 * PythonInterfacing.processResponse either refuses a script's reply or yields its function
 * definition, and AddOnCalculationSync expands that definition into formula functions. The keywise
 * and window validators judge scripts written as Java lambdas, and PythonAdapter runs one real
 * script through PythonExecutor. The tests share no state: each builds its own input, and only the
 * last one writes a script to disk.
 */
package com.telderix.link.connectors.extcalcpython;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.link.connectors.extcalcpython.python.AddOnCalcUdfDefinition;
import com.telderix.link.connectors.extcalcpython.python.PythonAdapter;
import com.telderix.link.connectors.extcalcpython.python.PythonExecutor;
import com.telderix.link.connectors.extcalcpython.python.PythonInterfacing;
import com.telderix.link.connectors.extcalcpython.util.AddOnScriptsFolderUtils;
import com.telderix.link.connectors.extcalcpython.util.KeywiseValidator;
import com.telderix.link.connectors.extcalcpython.util.Validator;
import com.telderix.link.connectors.extcalcpython.util.WindowValidator;
import com.telderix.link.sdk.interfaces.AddOnCalcSignalDataType;
import com.telderix.link.sdk.utilities.Sample;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.model.FormulaParameterInputV1;
import com.telderix.model.FunctionInputV1;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiFunction;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import kotlin.Pair;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the add-on calculations rest on: what a script's reply and function definition must hold, how a
 * function becomes formula functions, how a script is checked before it is trusted, and the marked, line-split
 * exchange with the python runner.
 */
class AddOnCalculationRulesTest {

    private static AddOnCalcUdfDefinition udf(String parameters) {
        return PythonInterfacing.INSTANCE.processResponse("{\"outputType\":\"numeric\",\"inputMode\":\"keywise\","
                + "\"signalKeys\":[],\"doubleSignal\":[],\"udfDefinition\":{\"name\":\"f\","
                + "\"formula\":\"addOnCalculation(@@scriptId@@, $a, $b, $c)\",\"parameters\":[" + parameters + "]}}")
                .getUdfDefinition();
    }

    /**
     * Passes only when processResponse throws IllegalArgumentException with the given text in its
     * message, so each case pins the rule that refused the reply rather than any failure at all.
     */
    private static void assertRefused(String message, String reply) {
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> PythonInterfacing.INSTANCE.processResponse(reply));
        assertTrue(e.getMessage().contains(message), e.getMessage());
    }

    @Test
    void repliesAndFunctionDefinitionsBreakingTheRulesAreRefused() {
        // Two keys against one double value: the key and value arrays must be the same length.
        assertRefused("Number of values must match number of keys",
                "{\"outputType\":\"NUMERIC\",\"inputMode\":\"KEYWISE\",\"signalKeys\":[1,2],\"doubleSignal\":[1.0]}");
        // A STRING output without a string signal array is refused even with no keys, so the array
        // must be present and not just long enough.
        assertRefused("String signal data cannot be null",
                "{\"outputType\":\"STRING\",\"inputMode\":\"KEYWISE\",\"signalKeys\":[],\"doubleSignal\":[]}");
        // Truncated JSON is also reported as an IllegalArgumentException, with an invalid JSON
        // message.
        assertRefused("Invalid JSON", "{\"outputType\":");
        // A reply prefix that passes on its own, completed below by each broken function
        // definition, so only the definition can cause the refusal.
        String function = "{\"outputType\":\"NUMERIC\",\"inputMode\":\"KEYWISE\",\"signalKeys\":[],\"doubleSignal\":[],\"udfDefinition\":";
        // The function's formula must call addOnCalculation.
        assertRefused("must contain the addOnCalculation", function + "{\"name\":\"f\",\"formula\":\"sinusoid()\"}}");
        // Once an optional parameter appears, a required one after it (here b) is refused.
        assertRefused("Required parameters (b) cannot follow optional ones", function
                + "{\"name\":\"f\",\"formula\":\"addOnCalculation(1)\",\"parameters\":[{\"name\":\"a\",\"optional\":true,\"defaultValue\":\"1\"},{\"name\":\"b\",\"type\":\"SIGNAL\"}]}}");
        // Among optional parameters, those with a default value must come before those without
        // one; a has none, so b with its default is refused.
        assertRefused("Optional parameters with default value (b) cannot follow ones without", function
                + "{\"name\":\"f\",\"formula\":\"addOnCalculation(1)\",\"parameters\":[{\"name\":\"a\",\"optional\":true,\"type\":\"SCALAR\"},{\"name\":\"b\",\"optional\":true,\"defaultValue\":\"1\"}]}}");
        // A parameter that has its own formula must not also declare a type.
        assertRefused("if formula is set, the type must be omitted", function
                + "{\"name\":\"f\",\"formula\":\"addOnCalculation(1)\",\"parameters\":[{\"name\":\"a\",\"type\":\"SIGNAL\",\"formula\":\"days()\"}]}}");
    }

    @Test
    void aFunctionBecomesOneFormulaFunctionPerNumberOfOptionalParametersGiven() {
        // a is required, b is optional with default 2, and c is optional, of type SCALAR and
        // without a default.
        AddOnCalcUdfDefinition f = udf("{\"name\":\"a\",\"type\":\"SIGNAL\"},"
                + "{\"name\":\"b\",\"optional\":true,\"defaultValue\":\"2\"},{\"name\":\"c\",\"optional\":true,\"type\":\"SCALAR\"}");
        // Each pair holds a definition and the datasource ID that replaces @@scriptId@@ in its
        // formula; the package name prefixes every data ID.
        List<FunctionInputV1> functions = AddOnCalculationSync.Companion.createFormulaFunctions("pkg",
                List.of(new Pair<>(f, "pkg:f.py:NUMERIC:abc")));

        // The suffix counts the optional parameters given: _0 gives none, _1 gives b, _2 gives b
        // and c. $b stays in all three formulas because b can fall back to its default, while $c
        // appears only when c is given. Unbound SIGNAL parameters carry sinusoid() as their
        // formula and unbound SCALAR ones 42.
        assertEquals(List.of("pkg_f_0", "pkg_f_1", "pkg_f_2"), functions.stream().map(FunctionInputV1::getDataId).collect(Collectors.toList()));
        assertEquals(List.of("addOnCalculation('pkg:f.py:NUMERIC:abc', $a, $b)", "addOnCalculation('pkg:f.py:NUMERIC:abc', $a, $b)",
                        "addOnCalculation('pkg:f.py:NUMERIC:abc', $a, $b, $c)"),
                functions.stream().map(FunctionInputV1::getFormula).collect(Collectors.toList()));
        // without the optional ones, b is bound to its default value
        assertEquals(List.of("a:true:sinusoid()", "b:false:2"), describe(functions.get(0)));
        // With both optional parameters given, b is unbound but still shows its default 2, and c,
        // a SCALAR with no default, carries 42.
        assertEquals(List.of("a:true:sinusoid()", "b:true:2", "c:true:42"), describe(functions.get(2)));

        // one function name twice in a package refuses the package
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AddOnCalculationSync.Companion
                .createFormulaFunctions("pkg", List.of(new Pair<>(f, "pkg:f.py:NUMERIC:abc"), new Pair<>(f, "pkg:g.py:NUMERIC:def"))));
        // Two scripts in one package with the same function name refuse the whole package; the
        // message names both scripts as package/file paths matching their datasource IDs.
        assertTrue(e.getMessage().contains("same function name (f) in two scripts: pkg/f.py and pkg/g.py"), e.getMessage());
    }

    @Test
    void aParameterLeftOutOfTheFormulaLeavesTheOnesWhoseNamesStartWithItsName() {
        // The optional a's name is a prefix of ab, and the formula names both as $ab and $a.
        AddOnCalcUdfDefinition f = PythonInterfacing.INSTANCE.processResponse("{\"outputType\":\"numeric\",\"inputMode\":\"keywise\","
                + "\"signalKeys\":[],\"doubleSignal\":[],\"udfDefinition\":{\"name\":\"f\",\"formula\":\"addOnCalculation(@@scriptId@@, $ab, $a)\","
                + "\"parameters\":[{\"name\":\"ab\",\"type\":\"SIGNAL\"},{\"name\":\"a\",\"optional\":true,\"type\":\"SCALAR\"}]}}")
                .getUdfDefinition();

        // With a not given, only $a and its separator are dropped and $ab stays whole, so removal
        // matches the full parameter name, not any text starting with $a.
        assertEquals("addOnCalculation('pkg:f.py:NUMERIC:abc', $ab)", AddOnCalculationSync.Companion.createFormulaFunctions("pkg",
                List.of(new Pair<>(f, "pkg:f.py:NUMERIC:abc"))).get(0).getFormula());
    }

    /**
     * Renders each parameter as name:unbound:formula, so one assertion covers binding, formula and
     * order.
     */
    private static List<String> describe(FunctionInputV1 function) {
        return function.getParameters().stream()
                .map((FormulaParameterInputV1 p) -> p.getName() + ":" + p.getUnbound() + ":" + p.getFormula())
                .collect(Collectors.toList());
    }

    /**
     * Builds count rows with one signal each; row i has key 1000·i and value i as a double, e.g.
     * row 3 is key 3000 with 3.0.
     */
    private static List<List<Sample>> rows(int count) {
        return IntStream.range(0, count)
                .mapToObj(i -> List.of(new Sample(new TimeInstant(1000L * i), (double) i)))
                .collect(Collectors.toList());
    }

    /**
     * Feeds the validator 20 rows, the window size (null for keywise), the lambda playing the
     * script and the name s.py, then runs it. A refusal may surface as a RuntimeException whose
     * message must name s.py and the broken requirement. Either way the result comes from isValid,
     * so a refused script must also report false there.
     */
    private static boolean validate(Validator validator, Long windowSize, BiFunction<Integer, Stream<List<Sample>>, Stream<Sample>> script) {
        validator.setWindowSize(windowSize)
                .setAlignedSignalsStreamComplete(rows(20).stream())
                .setSignalFragmentScriptCaller(script)
                .setScriptName("s.py");
        try {
            validator.doValidate();
        } catch (RuntimeException e) {
            assertTrue(e.getMessage().contains("Script s.py is not respecting the requirement"), e.getMessage());
        }
        return validator.isValid();
    }

    @Test
    void aScriptIsTrustedOnlyWhenShuffledOrSplitInputGivesTheSameResults() {
        // keywise: a value per key passes, a value that counts the keys seen before does not
        assertTrue(validate(new KeywiseValidator(3), null, (n, rows) -> rows.map(r -> new Sample(r.get(0).getKey(), (Double) r.get(0).getValue() * 2))));
        // The value counts the rows seen so far, so a shuffled or split input gives a different
        // value for the same key, and the script must be judged invalid.
        assertEquals(false, validate(new KeywiseValidator(3), null, (n, rows) -> {
            AtomicInteger seen = new AtomicInteger();
            return rows.map(r -> new Sample(r.get(0).getKey(), (double) seen.getAndIncrement()));
        }));

        // window of 3: a rolling sum at each window's last key passes, a running total from the first row does not
        assertTrue(validate(new WindowValidator(3), 3L, (n, stream) -> {
            // Skips the first two rows and sums rows i-2 to i; with values 0, 1, 2, … this gives 3
            // at key 2000 and 6 at key 3000. Each result depends only on its own window of three.
            List<List<Sample>> rows = stream.collect(Collectors.toList());
            return IntStream.range(2, rows.size()).mapToObj(i -> new Sample(rows.get(i).get(0).getKey(),
                    IntStream.rangeClosed(i - 2, i).mapToDouble(j -> (Double) rows.get(j).get(0).getValue()).sum()));
        }));
        assertEquals(false, validate(new WindowValidator(3), 3L, (n, stream) -> {
            // Sums from row 0, so key 3000 gets 0+1+2+3 = 6 over the full input, while a piece of
            // the input that starts later gives a smaller total for the same key.
            List<List<Sample>> rows = stream.collect(Collectors.toList());
            return IntStream.range(2, rows.size()).mapToObj(i -> new Sample(rows.get(i).get(0).getKey(),
                    IntStream.rangeClosed(0, i).mapToDouble(j -> (Double) rows.get(j).get(0).getValue()).sum()));
        }));
    }

    @Test
    void requestsAndRepliesLongerThanOneLineReachTheScriptAndComeBackWhole(@TempDir Path root) throws Exception {
        // Copies the python-scripts folder into the temporary root. That copy must contain a user
        // folder, because the script is written into it without creating it.
        AddOnScriptsFolderUtils.prepareMyDataFolder(Path.of("src/main/python-scripts"), root);
        Files.writeString(root.resolve("user").resolve("label.py"), "OUTPUT_TYPE = 'STRING'\nINPUT_MODE = 'KEYWISE'\n\n"
                + "def calculate(key, values):\n    return 'sample %d of %s' % (key, values[0])\n");
        // The adapter names the script by its file name and runs it through an executor rooted at
        // the same folder.
        PythonAdapter adapter = new PythonAdapter("label.py", new PythonExecutor("", "label", root, 60));

        // 3000 rows make a request and a reply of more than 20000 characters each
        List<Sample> results = adapter.runExternalCalculation(rows(3000).stream(),
                new AddOnCalcSignalDataType[]{AddOnCalcSignalDataType.NUMERIC}, null).collect(Collectors.toList());

        // All 3000 results arrive, so nothing is lost where the long request and reply are split
        // into lines.
        assertEquals(3000, results.size());
        // Last row: key 1000·2999 = 2,999,000 and value 2999.0. The script formats these with %d
        // and %s, so the key reaches it as a whole number.
        assertEquals(new Sample(new TimeInstant(2_999_000L), "sample 2999000 of 2999.0"), results.get(2999));
    }
}
