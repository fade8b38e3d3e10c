// Stand-in (stubs/): plain replacement for Forge's config spec, built on night-config, not the real Forge.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A list of typed entries with defaults. setConfig corrects a config against it: the config ends
 * up holding exactly the defined entries, in define order, each valid and commented.
 */
public class ForgeConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ForgeConfigSpec.class);

    private record Entry(List<String> path, Object defaultValue, String comment, Predicate<Object> valid) {
    }

    private final List<Entry> entries = new ArrayList<>();
    private volatile CommentedConfig config;
    private volatile boolean correcting;

    private ForgeConfigSpec() {
    }

    /** True once a config has been set. */
    public boolean isLoaded() {
        return config != null;
    }

    /** True only while setConfig is correcting a config. */
    public boolean isCorrecting() {
        return correcting;
    }

    /**
     * Corrects the config (missing, wrongly typed or invalid entries take their defaults, entries
     * the spec does not define are removed, comments are set), keeps it, and saves it if it is a
     * file config.
     */
    public synchronized void setConfig(CommentedConfig config) {
        correcting = true;
        try {
            List<Object> values = new ArrayList<>();
            for (Entry e : entries) {
                Object value = read(config, e.path());
                String key = String.join(".", e.path());
                if (value == null) {
                    LOGGER.info("Config entry {} is missing: set to its default", key);
                    value = copy(e.defaultValue());
                } else if (!e.valid().test(value)) {
                    LOGGER.warn("Config entry {} has an invalid value {}: set to its default", key, value);
                    value = copy(e.defaultValue());
                } else if (e.defaultValue() instanceof Double && value instanceof Number n) {
                    value = n.doubleValue();
                }
                values.add(value);
            }
            logUnknown(config, new ArrayList<>());
            // rewrite the entries so that the config's order is the define order
            config.clear();
            config.clearComments();
            for (int i = 0; i < entries.size(); i++) {
                Entry e = entries.get(i);
                config.set(e.path(), values.get(i));
                if (e.comment() != null) {
                    config.setComment(e.path(), e.comment());
                }
            }
            this.config = config;
        } finally {
            correcting = false;
        }
        if (config instanceof FileConfig file) {
            file.save();
        }
    }

    private void logUnknown(CommentedConfig c, List<String> prefix) {
        for (CommentedConfig.Entry ce : c.entrySet()) {
            List<String> path = new ArrayList<>(prefix);
            path.add(ce.getKey());
            boolean defined = entries.stream().anyMatch(e -> e.path().equals(path));
            boolean table = entries.stream().anyMatch(e -> e.path().size() > path.size()
                    && e.path().subList(0, path.size()).equals(path));
            if (table && ce.getValue() instanceof CommentedConfig sub) {
                logUnknown(sub, path);
            } else if (!defined) {
                LOGGER.warn("Config entry {} is not defined by the spec: removed", String.join(".", path));
            }
        }
    }

    private static Object read(CommentedConfig config, List<String> path) {
        try {
            return config.get(path);
        } catch (RuntimeException e) {
            return null; // a step of the path is not a table
        }
    }

    private static Object copy(Object value) {
        return value instanceof List<?> list ? new ArrayList<>(list) : value;
    }

    private CommentedConfig loadedConfig() {
        CommentedConfig c = config;
        if (c == null) {
            throw new IllegalStateException("Config value read or written before the config was loaded");
        }
        return c;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String comment;

        public Builder() {
        }

        /** The comment of the next define; a later comment() replaces it. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            BooleanValue v = new BooleanValue(spec, split(path), defaultValue);
            add(v, comment, o -> o instanceof Boolean);
            return v;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            DoubleValue v = new DoubleValue(spec, split(path), defaultValue);
            String range = " Range: " + min + " ~ " + max;
            add(v, comment == null ? range : comment + "\n" + range,
                    o -> o instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max);
            return v;
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            ConfigValue<List<? extends T>> v = new ConfigValue<>(spec, split(path),
                    Collections.unmodifiableList(new ArrayList<>(defaultValue)));
            add(v, comment, o -> o instanceof List<?> list && list.stream().allMatch(elementValidator));
            return v;
        }

        public ForgeConfigSpec build() {
            comment = null;
            return spec;
        }

        private void add(ConfigValue<?> value, String text, Predicate<Object> valid) {
            spec.entries.add(new Entry(value.getPath(), value.defaultValue, text, valid));
            comment = null;
        }

        private static List<String> split(String path) {
            return List.copyOf(Arrays.asList(path.split("\\.")));
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        final T defaultValue;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
        }

        public List<String> getPath() {
            return path;
        }

        /** The current value in the spec's config (the default if the entry is absent). */
        public T get() {
            Object raw = spec.loadedConfig().get(path);
            return raw == null ? defaultValue : convert(raw);
        }

        /** Writes the value into the spec's config (an autosave file config saves itself). */
        public void set(T value) {
            spec.loadedConfig().set(path, value);
        }

        @SuppressWarnings("unchecked")
        protected T convert(Object raw) {
            return (T) raw;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(ForgeConfigSpec spec, List<String> path, Boolean defaultValue) {
            super(spec, path, defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ForgeConfigSpec spec, List<String> path, Double defaultValue) {
            super(spec, path, defaultValue);
        }

        @Override
        protected Double convert(Object raw) {
            return ((Number) raw).doubleValue();
        }
    }
}
