/*
 * Builds one shared Retrofit client and StickerService in a static initializer, the first time
 * this class is used. The client combines an OkHttp client, the RxJava2 call adapter (which lets
 * service methods return Single) and Gson for JSON bodies. The base URL is API_URL.
 */
package net.elvalia.stickerkeyboardlib.data.remote;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServiceProvider {

    public static final String API_DIRECTORY_COLLECTIONS = "collection/";

    /**
     * Retrofit requires a base URL that ends in "/", and relative endpoint paths such as
     * "sticker_categories.json" are appended after it.
     */
    public static final String API_URL = "https://sticker-cdn.example/stickerkeyboard/stickers/";

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public static final OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder();

    public static final Retrofit stickerServiceBuilder;

    public static final StickerService stickerService;

    static {
        stickerServiceBuilder = new Retrofit.Builder()
                .client(okhttpBuilder.build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(API_URL)
                .build();
        // Created once, so every caller of getStickerService shares this instance.
        stickerService = stickerServiceBuilder.create(StickerService.class);
    }

    public final StickerService getStickerService() {
        return stickerService;
    }
}
