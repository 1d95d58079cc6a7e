package testenv;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.elvalia.common_libs.MyApplicationForGoogleAnalytics;

import org.robolectric.Robolectric;

/**
 * The program's Application (the manifest's) started as a device starts the process: the manifest's content
 * providers (Picasso's, the start-up provider of the process lifecycle, the file provider) are created before the
 * Application's onCreate. Robolectric leaves them to the test; robolectric.properties names this class. PayBox's
 * network probe, unless a test or run sets it, targets a port on this machine, not the program's host on the internet.
 */
public class ProgramProcess extends MyApplicationForGoogleAnalytics {
    @Override
    public void onCreate() {
        if (System.getProperty("paybox.network.probe") == null) {
            System.setProperty("paybox.network.probe", "127.0.0.1:53");
        }
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
