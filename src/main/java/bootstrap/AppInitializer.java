package bootstrap;

import android.content.Context;

/**
 * Static entry point that forwards to one shared BootstrapInitializer.
 */
public final class AppInitializer {

  public static BootstrapInitializer initializer = new BootstrapInitializer();

  /**
   * Initializes all components with the application context.
   * When initialized more than once, it will be ignored.
   *
   * @param applicationContext a context whose application context is used
   */
  public static void initialize(Context applicationContext) {
    // Always passes on the application context. A null argument throws NullPointerException here.
    initializer.initialize(applicationContext.getApplicationContext());
  }

  /**
   * Checks if initialization has already run.
   *
   * @return True if initialization has run, otherwise false.
   */
  public static boolean isInitialized() {
    return initializer.isInitialized();
  }
}
