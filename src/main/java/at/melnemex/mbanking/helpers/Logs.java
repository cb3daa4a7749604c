/*
 * Exposes one shared SLF4J logger named after this class.
 */
package at.melnemex.mbanking.helpers;

/**
 * Holds a logger.
 */
public final class Logs
{
    public static final org.slf4j.Logger LOG = org.slf4j.LoggerFactory.getLogger(Logs.class);
}
