package testenv;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.elvalia.common_libs.MyApplicationForGoogleAnalytics;

import org.robolectric.Robolectric;

/**
 * The program's Application (the manifest's) started as a device starts the process: the manifest's content
 * providers (Picasso's, the start-up provider of the process lifecycle, the file provider) are created before the
 * Application's onCreate. Robolectric leaves them to the test; robolectric.properties names this class.
 */
public class ProgramProcess extends MyApplicationForGoogleAnalytics {
    @Override
    public void onCreate() {
        try {
            // The manifest's providers, as the package manager reports them for this package.
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                // Passing the ProviderInfo gives each provider its manifest authority.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // Runs last, so the Application's start finds every provider created.
        super.onCreate();
    }
}
