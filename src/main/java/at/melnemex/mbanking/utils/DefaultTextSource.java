package at.melnemex.mbanking.utils;

/**
 * Final implementation of TextSource that adds no state or methods.
 */
public final class DefaultTextSource implements TextSource {
}
