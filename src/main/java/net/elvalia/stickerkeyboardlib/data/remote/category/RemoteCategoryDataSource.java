/*
 * Turns the service's category Single into an Observable. The Observable first emits an empty
 * list, then emits the fetched categories and completes, or signals an error.
 */
package net.elvalia.stickerkeyboardlib.data.remote.category;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import net.elvalia.stickerkeyboardlib.data.remote.StickerService;
import net.elvalia.stickerkeyboardlib.data.remote.model.RemoteStickerCategory;

public final class RemoteCategoryDataSource {

    public final StickerService stickerService;

    public RemoteCategoryDataSource(StickerService stickerService) {
        this.stickerService = stickerService;
    }

    /**
     * Subscribers always get at least one onNext, because the empty list comes before either
     * outcome. A failure therefore arrives after an empty emission.
     */
    public final Observable<List<RemoteStickerCategory>> fetchStickerCategories() {
        return Observable.<List<RemoteStickerCategory>>create(emitter -> {
            // An empty list is emitted first, before the remote result or error
            emitter.onNext(new ArrayList<>());
            try {
                // The inner subscription is started inside create and is not linked to the
                // emitter. The isDisposed checks keep a result that arrives late from reaching a
                // subscriber that has left.
                stickerService.getStickerCategories()
                        .subscribe(categories -> {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(categories);
                                emitter.onComplete();
                            }
                        }, error -> {
                            if (!emitter.isDisposed()) {
                                emitter.onError(error);
                            }
                        });
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }
}
