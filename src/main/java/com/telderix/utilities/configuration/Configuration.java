package com.telderix.utilities.configuration;

import java.nio.file.Paths;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * Read access to the configuration options. Every option is a public static field of this class or
 * of one of its nested classes (AllOptionsHolder finds them by reflection); its path names it in the
 * configuration files, e.g. "Network/Webserver/Port". An option that has not been set reads as its
 * default.
 */
public class Configuration {

    /**
     * A configuration option: its path, the type of its values and the value it has when nothing
     * sets it.
     */
    public static final class Option<T> {
        private final String path;
        private final Class<T> type;
        private final T defaultValue;

        /**
         * Package-private, so options can only be declared within this package.
         */
        Option(String path, Class<T> type, T defaultValue) {
            this.path = path;
            this.type = type;
            this.defaultValue = defaultValue;
        }

        public String getPath() {
            return path;
        }

        public Class<T> getType() {
            return type;
        }

        public T getDefaultValue() {
            return defaultValue;
        }

        /**
         * The path is only the printed form. Equality stays identity, so a value is found only
         * through the declared field, never through another Option with the same path.
         */
        @Override
        public String toString() {
            return path;
        }
    }

    public static class Folders {
        /**
         * These defaults are computed when the class loads, from user.dir at that moment. A later
         * change of user.dir does not move them.
         */
        public static final Option<String> Data =
                new Option<>("Folders/Data", String.class, Paths.get(System.getProperty("user.dir"), "data").toString());
        public static final Option<String> Global =
                new Option<>("Folders/Global", String.class, Paths.get(System.getProperty("user.dir"), "global").toString());
        public static final Option<String> Install =
                new Option<>("Folders/Install", String.class, System.getProperty("user.dir"));
    }

    public static class Installation {
        public static final Option<String> ServerType = new Option<>("Installation/ServerType", String.class, "Server");
        public static final Option<Boolean> RunAsService = new Option<>("Installation/RunAsService", Boolean.class, false);
        /**
         * Reads as "" when unset, never as null.
         */
        public static final Option<String> Version = new Option<>("Installation/Version", String.class, "");

        public static class AdminContact {
            public static final Option<String> Name = new Option<>("Installation/AdminContact/Name", String.class, "");
            public static final Option<String> Email = new Option<>("Installation/AdminContact/Email", String.class, "");
        }
    }

    public static class Network {
        public static final Option<String> Hostname = new Option<>("Network/Hostname", String.class, "localhost");

        public static class Ports {
            /**
             * Declared as Number so that a value of any numeric type can be held. It is read
             * through intValue or getIntSupplier.
             */
            public static final Option<Number> Appserver = new Option<>("Network/Ports/Appserver", Number.class, 8081);
            public static final Option<Number> SupervisorCoreRest =
                    new Option<>("Network/Ports/SupervisorCoreRest", Number.class, 8082);
            public static final Option<Number> SupervisorUiRest =
                    new Option<>("Network/Ports/SupervisorUiRest", Number.class, 8083);
            public static final Option<Number> SupervisorCoreSingleInstance =
                    new Option<>("Network/Ports/SupervisorCoreSingleInstance", Number.class, 8084);
            public static final Option<Number> SupervisorUiSingleInstance =
                    new Option<>("Network/Ports/SupervisorUiSingleInstance", Number.class, 8085);
        }

        public static class Webserver {
            public static final Option<Number> Port = new Option<>("Network/Webserver/Port", Number.class, 8080);
            public static final Option<String> Url = new Option<>("Network/Webserver/Url", String.class, "http://localhost:8080");
        }
    }

    public static class Logs {
        public static class Appserver {
            public static class GarbageCollection {
                public static final Option<Number> Count =
                        new Option<>("Logs/Appserver/GarbageCollection/Count", Number.class, 10);
            }
        }

        public static class JvmLink {
            public static class GarbageCollection {
                public static final Option<Number> Count =
                        new Option<>("Logs/JvmLink/GarbageCollection/Count", Number.class, 10);
            }
        }
    }

    public static class Features {
        public static final Option<String> AgentNameSuffix = new Option<>("Features/AgentNameSuffix", String.class, "");
    }

    public static class Cpu {
        public static final Option<Number> Count =
                new Option<>("Cpu/Count", Number.class, Runtime.getRuntime().availableProcessors());
    }

    /**
     * The values that have been set, by option. Written by SettableConfiguration, possibly from a
     * file watcher's thread.
     */
    protected final Map<Option<?>, Object> values = new ConcurrentHashMap<>();

    /**
     * @return the option's value, or its default when it has not been set
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Option<T> option) {
        // A ConcurrentHashMap holds no null values, so an unset option is simply absent and reads
        // as its default. A null default would throw NullPointerException here.
        return (T) Objects.requireNonNullElse(values.get(option), option.getDefaultValue());
    }

    /**
     * @return a supplier that reads the option's current value each time it is called
     */
    public Supplier<Integer> getIntSupplier(Option<Number> option) {
        // Reads the value on every call, so a value changed later is seen. intValue truncates,
        // e.g. 8081.9 gives 8081.
        return () -> get(option).intValue();
    }

    /**
     * @return all options, keyed by field name prefixed with the name of the class that declares it
     */
    public static Map<String, Option<?>> getAllOptions() {
        return AllOptionsHolder.ALL_OPTIONS;
    }
}
