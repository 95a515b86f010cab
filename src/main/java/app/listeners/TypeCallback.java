package app.listeners;

/**
 * The callback a TypeHandler is given with a type.
 */
public interface TypeCallback {
}
