package bootstrap;

import android.content.Context;

import internal.ActivityStateTracker;
import internal.AdSessionRegistry;
import internal.AudioStateTracker;
import internal.SessionStateTracker;
import internal.VisibilityTracker;

import util.Checks;
import util.DeviceInfo;
import util.DisplayInfo;
import util.WindowInfo;

/**
 * 负责初始化所有依赖的组件。
 */
public class BootstrapInitializer {

  public boolean initialized;

  /**
   * Sets up all components with the given context; only the first call has an effect.
   *
   * @param applicationContext application context.
   */
  public void initialize(Context applicationContext) {
    // This runs before the initialized check, so a null context is rejected even after setup.
    requireApplicationContext(applicationContext);

    if (!isInitialized()) {
      // The flag is set before the init calls. A nested call therefore returns at once, and a call
      // that throws still leaves the flag true.
      setInitialized(true);

      SessionStateTracker.getInstance().init(applicationContext);

      ActivityStateTracker.getInstance().init(applicationContext);

      DeviceInfo.init(applicationContext);

      DisplayInfo.init(applicationContext);

      WindowInfo.init(applicationContext);

      AudioStateTracker.getInstance().init(applicationContext);

      AdSessionRegistry.getInstance().init(applicationContext);

      VisibilityTracker.getInstance().init(applicationContext);
    }
  }

  /**
   * Manually sets the value of {@link #initialized} flag to {@code false},
   * or {@code true}.
   *
   * @param initialized {@code true} if the components have been
   *                    initialized, or {@code false} otherwise.
   */
  public void setInitialized(boolean initialized) {
    // Setting false lets the next initialize call run every init again.
    this.initialized = initialized;
  }

  /**
   * Ensures that the given {@link Context} is not null.
   */
  public final void requireApplicationContext(Context applicationContext) {
    Checks.checkNotNull(applicationContext, "Application Context cannot be null");
  }

  /**
   * Checks if the instance has already been initialized.
   *
   * @return {@code true} if the instance has already been initialized,
   * or {@code false} otherwise.
   */
  public boolean isInitialized() {
    return initialized;
  }
}
