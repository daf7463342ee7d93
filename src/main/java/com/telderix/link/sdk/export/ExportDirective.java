package com.telderix.link.sdk.export;

import com.google.code.regexp.Matcher;
import com.google.code.regexp.Pattern;
import com.telderix.api.ItemsApi;
import com.telderix.link.sdk.interfaces.DatasourceConnectionServiceV2;
import com.telderix.link.sdk.utilities.TimeInstant;
import com.telderix.link.sdk.utilities.TimeInterval;
import com.telderix.model.ItemOutputV1;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.time.Duration;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.time.temporal.ChronoField;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.experimental.Accessors;

import org.apache.commons.lang3.StringUtils;

/**
 * Class that represents a directive that is found within a Seeq Item Description, telling how to export the data
 * associated with that item.
 *
 * The expected format is:
 *
 *      [... EXPORT TO "[ConnectionName]" AS "[ItemName]" <BACKFILL TO [BackfillStart]> <EVERY [Latency]> <CLEAN> ...]
 *
 * ConnectionName and ItemName are required.
 * EVERY [Latency] is optional - the default latency is supplied by the caller.
 * BACKFILL TO is optional - the default is to write data from 5 hours ago.
 * CLEAN is optional.
 */
@Data
@Accessors(chain = true)
public class ExportDirective {
    private String seeqItemID;
    private String seeqItemName;
    private String seeqItemType;

    /**
     * Value of the item's "Scoped To" property. Null means global scope, and getUsageUrl then
     * returns null.
     */
    private String scopedTo;

    /**
     * The fields below are set by parse through reflection. Renaming one also means renaming its
     * placeholder in TokenDefinitions.
     */
    private String connectionName;
    private String itemName;
    private Duration latency;
    private TimeInstant backfillDate;
    private boolean clean;
    private boolean verbose;

    public Duration getLatencyOrDefault(Duration defaultLatency) {
        return latency != null ? latency : defaultLatency;
    }

    public TimeInstant getBackfillDateOrDefault() {
        // Computed on each call, so the default moves with the clock: a call at 12:00Z yields
        // 07:00Z.
        return backfillDate != null ? backfillDate : new TimeInstant(ZonedDateTime.now(ZoneId.of("UTC")).minusHours(5));
    }

    @AllArgsConstructor
    @Data
    @Accessors(chain = true)
    private static class TokenDefinition {
        private TokenType tokenType;
        private String syntax;
    }

    private enum TokenType {
        To,
        As,
        Every,
        BackfillDate,
        Clean,
        Verbose
    }

    /**
     * Placeholder names must match property names, since parse calls "set"+name and toString calls
     * "get"+name. List order decides which token is tried first and the order toString prints in.
     */
    private static ArrayList<TokenDefinition> TokenDefinitions = new ArrayList<>(Arrays.asList(
            token(TokenType.To, "TO \"<ConnectionName>\""),
            token(TokenType.As, "AS \"<ItemName>\""),
            token(TokenType.Every, "EVERY \"<Latency>\""),
            token(TokenType.BackfillDate, "BACKFILL TO \"<BackfillDate>\""),
            token(TokenType.Clean, "CLEAN"),
            token(TokenType.Verbose, "VERBOSE")));

    private static TokenDefinition token(TokenType t, String r) {
        return new TokenDefinition(t, r);
    }

    private static String getPossibleDirectives() {
        return TokenDefinitions.stream()
                .map(TokenDefinition::getSyntax)
                .collect(Collectors.joining(String.format("%n")));
    }

    /**
     * Prints a string description of the syntax of an export directive.
     * @return a detailed directive string
     */
    public static String getSyntax() {
        return String.format("[EXPORT %s]", getPossibleDirectives());
    }

    /**
     * Parses a string describing an export directive
     * @param input a string (entire text) to be searched for the directive
     * @return an ExportDirective object
     */
    public static ExportDirective parse(String input, Duration minimumLatency) {
        // The whole input must match. `.` does not cross line breaks, so any text before the
        // bracket has to be on the same line, and only whitespace may follow it. The greedy group
        // runs to the last `]`, and exactly one space must follow EXPORT.
        Pattern pattern =
                Pattern.compile("^.*\\[\\s*EXPORT (.*)\\]\\s*$", java.util.regex.Pattern.MULTILINE);
        Matcher wholeDirectiveMatch = pattern.matcher(input);
        if (!wholeDirectiveMatch.matches())
            throw new IllegalArgumentException(String.format("Input '%s' not recognized as a valid export directive%nExport syntax:%n%s",
                    input, getSyntax()));

        // Each token has a regular expression to parse itself, anchored at the beginning of the string (and not the end).
        //
        // These regular expressions will have named group matches corresponding to each of the properties of the Directive
        // that need to be set.  This allows for the parsing to be achieved via reflection, instead of any custom event
        // handlers defined in the token parsing.  The syntax of these parse-able tokens should be very important to
        // tokenize. If you need to have custom handlers for tokens (that aren't based on a verb param -> named group -> setter
        // pattern), that will be more challenging.
        ExportDirective exportDirective = new ExportDirective();
        Method[] methods = exportDirective.getClass().getMethods();
        String remaining = wholeDirectiveMatch.group(1);

        // Tokens may come in any order and may repeat; a repeated valued token overwrites the
        // earlier value. Trailing whitespace ends the loop.
        while (remaining.trim().length() > 0) {

            boolean recognized = false;
            for (TokenDefinition tokenDefinition : TokenDefinitions) {
                // Turns the syntax into an anchored regex with named groups, e.g. AS "<ItemName>"
                // becomes ^AS\s+"(?<ItemName>[^"]+)". Values cannot be empty or contain a double
                // quote.
                String regexString = "^" + tokenDefinition.getSyntax();
                regexString = regexString.replace("\"<", "\"(?<");
                regexString = regexString.replace(">\"", ">[^\"]+)\"");
                regexString = regexString.replace(" ", "\\s+"); // allow tabs, carriage returns, and multiple spaces
                Pattern regex = Pattern.compile(regexString);
                Matcher match = regex.matcher(remaining);
                if (match.find()) {
                    // CLEAN and VERBOSE carry no named groups, so they are set here rather than
                    // through reflection.
                    if (tokenDefinition.getTokenType() == TokenType.Clean)
                        exportDirective.setClean(true);
                    if (tokenDefinition.getTokenType() == TokenType.Verbose)
                        exportDirective.setVerbose(true);
                    try {
                        for (String groupName : regex.groupNames()) {
                            // A group named "0" has no setter and is skipped.
                            if (groupName.equals("0"))
                                continue;

                            String group = match.group(groupName);
                            String methodName = "set" + groupName;
                            // The setter is found by name only. With chained accessors each setter
                            // returns this and takes one argument.
                            Method method = Stream.of(methods)
                                    .filter(m -> m.getName().equals(methodName))
                                    .findFirst()
                                    .orElseThrow(() -> new NoSuchMethodException("No method on ExportDirective found that matches syntax: " + methodName));

                            // Only String, TimeInstant and Duration setters receive a value; a
                            // parameter of any other type leaves its group unused.
                            if (method.getParameterTypes()[0] == String.class) {
                                method.invoke(exportDirective, group);
                            }
                            else if (method.getParameterTypes()[0] == TimeInstant.class) {
                                ZonedDateTime dateTime;

                                try {
                                    try {
                                        // A full ISO zoned value such as 2020-04-21T14:34:52Z is
                                        // tried first; a date-only value then falls back to
                                        // midnight UTC.
                                        dateTime = ZonedDateTime.parse(group);
                                    }
                                    catch (DateTimeParseException e) {
                                        // Allow for a date-only to be input, like 2020-04-22 (which is ISO Local)
                                        // So we need a formatter to convert it into a ZonedDateTime, knowing that it
                                        // should be interpretted as midnight UTC on that date.
                                        dateTime = ZonedDateTime.parse(group, new DateTimeFormatterBuilder()
                                                .append(DateTimeFormatter.ISO_DATE)
                                                .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
                                                .parseDefaulting(ChronoField.HOUR_OF_AMPM, 0)
                                                .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
                                                .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
                                                .toFormatter()
                                                .withZone(ZoneId.of("UTC"))
                                                .withResolverStyle(ResolverStyle.LENIENT));
                                    }
                                }
                                catch (Exception e) {
                                    // Failures from both attempts end up here, and the message
                                    // shows the expected format.
                                    throw new Exception(String.format("Error parsing date/time \"%s\". Format should be " +
                                            "\"2020-04-21T14:34:52Z\"", group));
                                }
                                method.invoke(exportDirective, new TimeInstant(dateTime));
                            }
                            else if (method.getParameterTypes()[0] == Duration.class) {
                                method.invoke(exportDirective, TimeInterval.parseFriendlyDuration(group));
                            }
                        }
                    } catch (Exception e) {
                        throw new IllegalArgumentException(String.format("Error parsing directive fragment '%s': %s", match, e.getMessage()), e);
                    }
                    recognized = true;
                    // One character after each token is consumed as its separator. Tokens must
                    // therefore be split by a single character, or a leading blank is left that no
                    // anchored token matches. Example: "CLEAN VERBOSE" ends the CLEAN match at 5,
                    // leaving "VERBOSE".
                    remaining = match.end() < remaining.length() - 1 ? remaining.substring(match.end() + 1) : "";
                    break;
                }
            }
            // Text at the head of remaining that matches no token rejects the whole directive.
            if (!recognized)
                throw new IllegalArgumentException(String.format("Unrecognized export directive fragment:%n%s%n%nExport syntax:%n%s", remaining, getSyntax()));
        }

        // Go through and validate the final values of the parsed directive
        ArrayList<String> problems = new ArrayList<>();
        // Every problem is collected so that all of them are reported in one exception.
        if (StringUtils.isBlank(exportDirective.getConnectionName()))
            problems.add("Export directive must specify valid ConnectionName");
        if (StringUtils.isBlank(exportDirective.getItemName()))
            problems.add("Export directive must specify valid ItemName");
        // Only an explicit latency is checked, so the caller's default is never compared.
        // minimumLatency must be non-null whenever a latency is given.
        if (exportDirective.getLatency() != null && (exportDirective.getLatency().compareTo(minimumLatency) < 0)) {
            problems.add(String.format("Export directive Latency %s is less than the MinimumLatency %s specified by " +
                            "your Seeq administrator",
                    TimeInterval.toFriendlyStringMatchDotNetTimeSpan(exportDirective.getLatency()),
                    TimeInterval.toFriendlyStringMatchDotNetTimeSpan(minimumLatency)));
        }

        if (problems.size() > 0)
            throw new IllegalArgumentException(String.format("Encountered the following issues:%n%s%nExport syntax:%n%s",
                    String.join("\n", problems), getSyntax()));

        return exportDirective;
    }

    public static String getExtendedDescriptor(String itemID, DatasourceConnectionServiceV2 connectionService) {
        ItemsApi itemsApi = connectionService.getAgentService().getApiProvider().createItemsApi();
        ItemOutputV1 itemOutput = itemsApi.getItemAndAllProperties(itemID);
        // Double quotes are removed from the item name before it is formatted.
        String cleansedItemName = itemOutput.getName().replace("\"", "");

        if (itemOutput.getScopedTo() == null)
            return String.format("Named '%s' at global scope on %s", cleansedItemName, connectionService.getAgentService().getSeeqServerURL());
        else
            return String.format("Named '%s' within %s/workbook/%s/", cleansedItemName, connectionService.getAgentService().getSeeqServerURL(), itemOutput.getScopedTo());
    }

    public String getUsageLabel() {
        return String.format("%s (%s) %s", getSeeqItemName(), getSeeqItemID(), this);
    }

    public String getUsageUrl(DatasourceConnectionServiceV2 connectionService) {
        if (scopedTo == null)
            return null;
        else
            return String.format("%s/workbook/%s/", connectionService.getAgentService().getSeeqServerURL(), scopedTo);
    }

    @Override
    public String toString() {
        StringBuilder str = new StringBuilder("[EXPORT");

        // Output follows TokenDefinitions order, not input order. Null values are left out, and
        // CLEAN or VERBOSE appear only when true.
        for (TokenDefinition definition : TokenDefinitions) {
            String token = definition.getSyntax();

            if (definition.getTokenType() == TokenType.Clean && isClean()) {
                str.append(" ").append(token);
            }
            else if (definition.getTokenType() == TokenType.Verbose && isVerbose()) {
                str.append(" ").append(token);
            }
            else {
                // Region in the Token that denotes the directive name
                Matcher match = Pattern.compile("<([^>]+)>").matcher(token);
                while (match.find()) {
                    try {
                        // The getter is looked up from the placeholder name; if the lookup or the
                        // call fails, that token is left out.
                        Object valObj = getClass().getMethod("get" + match.group(1)).invoke(this);
                        if (valObj != null) {
                            String valString;
                            if (valObj instanceof Duration) {
                                // Durations are written with toFriendlyString, whereas the latency
                                // check message uses the TimeSpan style.
                                valString = TimeInterval.toFriendlyString((Duration) valObj);
                            } else {
                                valString = valObj.toString();
                            }
                            str.append(" ").append(token.replace(match.group(0), valString));
                        }
                    } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                        // Eat this
                    }
                }
            }
        }

        str.append("]");
        return str.toString();
    }
}
