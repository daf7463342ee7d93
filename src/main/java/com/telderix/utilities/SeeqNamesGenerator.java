/*
 * Loads the SeeqNames class by name, walks its declared fields and public nested types recursively
 * through reflection, and builds a tree of GroupedStrings nodes holding each String-valued field
 * with its optional SeeqNamesGeneratorOptions. The tree's sub groups are then turned into a JSON
 * array and written as SeeqNames.json into a directory derived from where this class was loaded
 * from. Control runs main, then parseInterface, then toJson, and the whole tree is built before
 * any output is written.
 */
package com.telderix.utilities;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.URI;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;

import org.jetbrains.annotations.Nullable;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * SeeqNamesGenerator
 *
 * Writes the string constants declared in SeeqNames and its nested interfaces to SeeqNames.json, keeping the
 * interface nesting and any per-field SeeqNamesGeneratorOptions.
 */
final class SeeqNamesGenerator {
    private static final String SEEQ_NAMES_CANONICAL = "com.telderix.utilities.SeeqNames";
    private static final String OUTPUT_FILE_NAME = "SeeqNames.json";

    private SeeqNamesGenerator() {
        // hide constructor to prevent instantiation
    }

    /**
     * Lombok generates a constructor taking key, value and options in declaration order; options
     * is null when the field carries no SeeqNamesGeneratorOptions annotation.
     */
    @AllArgsConstructor
    private static class Field<T> {
        private final String key;
        private final T value;
        private final SeeqNamesGeneratorOptions options;
    }

    /**
     * One node per interface. The name is the simple class name, and fields and sub groups keep
     * the order in which parseInterface adds them.
     */
    private static class GroupedStrings {
        private static final String JSON_FIELDS = "fields";
        private static final String JSON_FIELD_KEY = "key";
        private static final String JSON_FIELD_VALUE = "value";
        private static final String JSON_INTERFACE_NAME = "interfaceName";
        private static final String JSON_SUB_INTERFACES = "subInterfaces";
        private static final String JSON_OPTIONS = "options";
        private static final String JSON_OPTION_DEPRECATED = "deprecatedWithMessage";
        private static final String JSON_OPTION_DEPRECATED_MESSAGE = "Deprecated. See SeeqNames.java for more info";
        private static final String JSON_OPTION_SKIP = "skipLanguages";
        private static final String JSON_OPTION_SKIP_CSHARP = "csharp";
        private static final String JSON_OPTION_SKIP_JAVA = "java";
        private static final String JSON_OPTION_SKIP_JAVASCRIPT = "javascript";
        private static final String JSON_OPTION_SKIP_PYTHON = "python";
        private static final String JSON_OPTION_SKIP_TYPESCRIPT = "typescript";


        private final String name;
        private final List<Field<String>> fields = new ArrayList<>();
        private final List<GroupedStrings> subGroups = new ArrayList<>();

        public GroupedStrings(String name) {
            this.name = name;
        }

        public void addField(Field<String> field) {
            fields.add(field);
        }

        public void addGroup(GroupedStrings group) {
            subGroups.add(group);
        }

        /**
         * Converts the sub groups of this group to JSON objects, each holding its interface name, its fields and,
         * recursively, its sub interfaces.
         *
         * @return one JSON object per sub group
         */
        public JSONArray toJson() {
            JSONArray jsonGroups = new JSONArray();
            for (GroupedStrings group : subGroups) {
                jsonGroups.add(toJson(group, new JSONObject()));
            }
            return jsonGroups;
        }

        /**
         * Fills the passed object for one group and recurses into each sub group with a fresh
         * object. The fields array is always written, even when it is empty, while subInterfaces
         * is written only when there is at least one.
         */
        private JSONObject toJson(GroupedStrings group, JSONObject jsonGroup) {
            jsonGroup.put(JSON_INTERFACE_NAME, group.name);
            JSONArray jsonFields = new JSONArray();
            for (Field<String> field : group.fields) {
                JSONObject jsonField = new JSONObject();
                jsonField.put(JSON_FIELD_KEY, field.key);
                jsonField.put(JSON_FIELD_VALUE, field.value);

                // Skip languages are added in a fixed order: java, csharp, javascript, python,
                // typescript. For noPython=true and deprecated=true this gives
                // {"skipLanguages":["python"],"deprecatedWithMessage":"Deprecated. See
                // SeeqNames.java for more info"}.
                JSONObject jsonOptions = new JSONObject();
                if (field.options != null) {
                    JSONArray jsonSkipLanguages = new JSONArray();
                    if (field.options.noJava()) {
                        jsonSkipLanguages.add(JSON_OPTION_SKIP_JAVA);
                    }
                    if (field.options.noCSharp()) {
                        jsonSkipLanguages.add(JSON_OPTION_SKIP_CSHARP);
                    }
                    if (field.options.noJavascript()) {
                        jsonSkipLanguages.add(JSON_OPTION_SKIP_JAVASCRIPT);
                    }
                    if (field.options.noPython()) {
                        jsonSkipLanguages.add(JSON_OPTION_SKIP_PYTHON);
                    }
                    if (field.options.noTypescript()) {
                        jsonSkipLanguages.add(JSON_OPTION_SKIP_TYPESCRIPT);
                    }

                    if (!jsonSkipLanguages.isEmpty()) {
                        jsonOptions.put(JSON_OPTION_SKIP, jsonSkipLanguages);
                    }

                    if (field.options.deprecated()) {
                        jsonOptions.put(JSON_OPTION_DEPRECATED, JSON_OPTION_DEPRECATED_MESSAGE);
                    }
                }
                // An annotation left entirely at its defaults leaves jsonOptions empty, so no
                // options key appears, exactly as if the field had no annotation.
                if (!jsonOptions.isEmpty()) {
                    jsonField.put(JSON_OPTIONS, jsonOptions);
                }
                jsonFields.add(jsonField);

            }
            jsonGroup.put(JSON_FIELDS, jsonFields);

            JSONArray jsonSubInterfaces = new JSONArray();
            for (GroupedStrings subGroup : group.subGroups) {
                JSONObject jsonSubGroup = new JSONObject();
                jsonSubInterfaces.add(toJson(subGroup, jsonSubGroup));
            }
            if (!jsonSubInterfaces.isEmpty()) {
                jsonGroup.put(JSON_SUB_INTERFACES, jsonSubInterfaces);
            }
            return jsonGroup;
        }
    }

    /**
     * Adds the String-valued fields of rootClass to parentInterface, then builds a child group for
     * each public member type and recurses into it, so the tree mirrors the nesting.
     */
    private static void parseInterface(Class<?> rootClass, GroupedStrings parentInterface) {
        java.lang.reflect.Field[] fields = rootClass.getDeclaredFields();
        for (java.lang.reflect.Field field : fields) {
            try {
                String key = field.getName();
                // get(null) reads a static value, and interface fields are implicitly static. A
                // field holding null, or a non-String value, fails the instanceof check and is
                // left out.
                if (field.get(null) instanceof String) {
                    String value = (String) field.get(null);
                    SeeqNamesGeneratorOptions options = getSeeqNamesGeneratorOptions(field);
                    parentInterface.addField(new Field<>(key, value, options));
                }
            } catch (IllegalAccessException e) {
                // An unreadable field is reported and skipped, and the walk carries on with the
                // remaining fields.
                System.err.println("Could not get value for field: " + field.getName());
            }
        }

        // getClasses returns public member classes and interfaces, including inherited ones, which
        // become nested groups.
        Class<?>[] subClasses = rootClass.getClasses();
        for (Class<?> subClass : subClasses) {
            GroupedStrings subGroup = new GroupedStrings(subClass.getSimpleName());
            parseInterface(subClass, subGroup);
            parentInterface.addGroup(subGroup);
        }
    }

    /**
     * Returns null when the field has no SeeqNamesGeneratorOptions. The annotation's RUNTIME
     * retention is what makes it visible here.
     */
    @Nullable
    private static SeeqNamesGeneratorOptions getSeeqNamesGeneratorOptions(java.lang.reflect.Field field) {
        // Only the SeeqNamesGeneratorOptions annotation is considered
        SeeqNamesGeneratorOptions options = null;
        Annotation[] annotations = field.getDeclaredAnnotations();
        for (Annotation annotation: annotations) {
            if (annotation instanceof SeeqNamesGeneratorOptions) {
                options = (SeeqNamesGeneratorOptions) annotation;

            }
        }
        return options;
    }

    /**
     * The output file is written three directories above the location of this class's code source.
     */
    public static void main(String[] args) {
        // The code-source URI is turned into a file path and three parents are taken. For a
        // location of /work/app/target/classes/ the result is /work.
        final Path BASE_PATH = new File(URI.create(SeeqNamesGenerator.class.getProtectionDomain().getCodeSource().getLocation().toString())).toPath().getParent().getParent().getParent();
        System.out.println("SeeqNamesGenerator running in " + BASE_PATH.toString());

        try {
            // A missing class prints the stack trace, and nothing is written.
            Class<?> namesClass = Class.forName(SEEQ_NAMES_CANONICAL);
            GroupedStrings root = new GroupedStrings(namesClass.getSimpleName());
            parseInterface(namesClass, root);
            final JSONArray groups = root.toJson();
            Path outputPath = BASE_PATH.resolve(OUTPUT_FILE_NAME);
            // Creates or overwrites the file. try-with-resources closes the writer, and an
            // IOException is printed rather than rethrown, so main still returns normally.
            try (FileWriter file = new FileWriter(outputPath.toString())) {
                file.write(groups.toJSONString());
                System.out.println("SeeqNamesGenerator done, wrote to " + outputPath.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
