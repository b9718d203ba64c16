package config;

/** An option of a setting whose constants carry a value. */
public interface OptionValue<T> {
    T getValue();
}
