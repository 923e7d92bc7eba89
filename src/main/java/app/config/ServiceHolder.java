/*
 * Holds one process-wide ServiceFactory, created when the class is first loaded.
 */
package app.config;

public final class ServiceHolder {
  public static final ServiceFactory factory = new DefaultServiceFactory();
}
