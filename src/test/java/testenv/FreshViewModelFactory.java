package testenv;

import androidx.lifecycle.ViewModelProvider;

import com.elvalia.homepagelib.settings.SettingsDataSource;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives each test a new Application, but androidx keeps the first one it is handed in the view models'
 * factory (AndroidViewModelFactory.sInstance, once per process as on a device), so later tests' view models would
 * work on an earlier test's application and its files. Each test starts without it, and without the settings'
 * DataStore (SettingsDataSource.instance, one per process, on the first application's file) (registered in
 * META-INF/services).
 */
public class FreshViewModelFactory implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        try {
            Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            Field settings = SettingsDataSource.class.getDeclaredField("instance");
            settings.setAccessible(true);
            settings.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
