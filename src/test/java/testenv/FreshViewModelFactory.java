package testenv;

import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.font.FontDatabaseProvider;
import app.fonts.FontManager;
import app.resources2.StickerLibrary;

import com.elvalia.homepagelib.settings.SettingsDataSource;
import com.elvalia.payboxlib.PayBoxImpl;
import com.elvalia.payboxlib.PayBoxInstance;
import com.elvalia.stickerlibdata.data.db.DBServiceLocator;

import java.lang.reflect.Field;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric gives each test a new Application, but androidx keeps the first one it is handed in the view models'
 * factory (AndroidViewModelFactory.sInstance, once per process as on a device), so later tests' view models would
 * work on an earlier test's application and its files. Each test starts without it, and without the program's own
 * per-process holders of an application's files: the settings' DataStore, the font manager and its database, the
 * sticker library and its database (registered in META-INF/services). PayBox, which the Application starts once per
 * process, is stopped (its scope cancelled) and started again by each test's Application, with a process lifecycle
 * that holds none of the earlier PayBoxes' resume observers.
 */
public class FreshViewModelFactory implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        clear(ViewModelProvider.AndroidViewModelFactory.class, "sInstance");
        clear(SettingsDataSource.class, "instance");
        clear(FontManager.class, "instance");
        clear(FontDatabaseProvider.class, "database");
        clear(StickerLibrary.class, "instance");
        DBServiceLocator.stickerKeyboardDatabase = null;
        stopPayBox();
    }

    private static void stopPayBox() {
        try {
            Field delegate = PayBoxInstance.class.getDeclaredField("delegate");
            delegate.setAccessible(true);
            Object payBox = delegate.get(null);
            if (payBox != null) {
                Field scope = PayBoxImpl.class.getDeclaredField("scope");
                scope.setAccessible(true);
                CoroutineScopeKt.cancel((CoroutineScope) scope.get(payBox), null);
            }
            delegate.set(null, null);
            PayBoxInstance.INSTANCE.isInitialized().setValue(false);
            Field registry = ProcessLifecycleOwner.class.getDeclaredField("registry");
            registry.setAccessible(true);
            registry.set(ProcessLifecycleOwner.get(), new LifecycleRegistry(ProcessLifecycleOwner.get()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
