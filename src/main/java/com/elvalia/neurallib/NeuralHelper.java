package com.elvalia.neurallib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.Random;

/** Helpers of the art filter screen: the style order, the network check and the cache folder. */
public final class NeuralHelper {
    private NeuralHelper() {
    }

    /** Shuffles the array in place (Fisher-Yates). */
    public static <T> void shuffleArray(T[] array) {
        // A fresh Random each call, so the order differs between runs.
        Random random = new Random();
        // Each step picks from 0 to i inclusive, which makes every order equally likely. An array
        // that is empty or holds one item is left as is.
        for (int i = array.length - 1; i > 0; i--) {
            int index = random.nextInt(i + 1);
            T item = array[index];
            array[index] = array[i];
            array[i] = item;
        }
    }

    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // Without the service the check cannot tell, so it reports a network.
            return true;
        }
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network also means offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /** The path of the folder [folderName] (e.g. "/neural/") in the app's cache, made if missing, ending with "/". */
    public static String getDirectoryPath(Context context, String folderName) {
        File dir = new File(context.getCacheDir(), folderName);
        // The result is ignored: a folder that already exists makes this false too.
        dir.mkdirs();
        // For example, with a cache dir of ".../cache" and a folderName of "/neural/", this gives
        // ".../cache/neural/".
        return dir.getAbsolutePath() + File.separator;
    }
}
