/*
 * Declares two operations: a boolean activity query and a shutdown call, with no ordering rule
 * stated between them.
 */
package app.network2;

public interface ServiceHandle {
    boolean isActive();
    void shutdown();
}
