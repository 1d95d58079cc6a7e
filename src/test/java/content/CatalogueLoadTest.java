/*
 * Loads the spiral shapes catalogue through ShapesDataLoader twice. With the local content server
 * answering, asset and remote shapes are merged in order. With the server stopped, the result is
 * an error that still carries the asset shapes. loadShapes builds a fresh Zalvevex with a default
 * FileBox on each call and blocks for the last emitted DataResource; shapes flattens all
 * categories into one list.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.elvalia.filebox.core.FileBoxConfig;
import com.elvalia.filebox.core.FileBoxProvider;
import com.elvalia.japperlib.core.Zalvevex;
import com.elvalia.japperlib.data.Status;
import com.elvalia.segmentationuilib.views.main.model.Origin;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeResponse;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resource.DataResource;

/**
 * The spiral shapes catalogue loaded from its asset and the local content server, and from
 * the asset alone when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueLoadTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DataResource<ShapeResponse> loadShapes() {
        // Called first for its side effect: it starts the server and points
        // AppVersionProvider.baseUrl at it before the loader builds any URL.
        LocalContentServer.baseUrl();
        Zalvevex zalvevex = new Zalvevex.Builder(context)
                .fileBox(FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault()))
                .build();
        // blockingLast waits for the stream to complete and keeps only its final state.
        return new ShapesDataLoader(zalvevex).loadShapesData().blockingLast();
    }

    private static List<Shape> shapes(DataResource<ShapeResponse> result) {
        // getData is also read from the error result, so the error path must still carry data.
        return result.getData().getCategories().stream()
                .flatMap(category -> category.getShapes().stream())
                .collect(Collectors.toList());
    }

    @Test
    public void combinesAssetAndRemoteCatalogues() {
        DataResource<ShapeResponse> result = loadShapes();

        assertEquals(Status.SUCCESS, result.getStatus());
        List<Shape> shapes = shapes(result);
        assertEquals(List.of("circle", "star", "ring"), shapes.stream().map(Shape::getShapeId).collect(Collectors.toList()));
        // Order matters: asset shapes come first, remote ones after.
        assertEquals(List.of(Origin.ASSET, Origin.REMOTE, Origin.REMOTE), shapes.stream().map(Shape::getOrigin).collect(Collectors.toList()));
        // Remote icon paths are resolved against the server's base URL.
        assertEquals(LocalContentServer.baseUrl() + "/spiral_v2/star_icon.png", shapes.get(1).getIconPath());
    }

    @Test
    public void givesTheAssetAloneWhenTheServerDoesNotAnswer() {
        AtomicReference<DataResource<ShapeResponse>> result = new AtomicReference<>();

        // The load runs inside whileStopped, which restarts the server afterwards even if the load
        // throws.
        LocalContentServer.whileStopped(() -> result.set(loadShapes()));

        assertEquals(Status.ERROR, result.get().getStatus());
        assertNotNull(result.get().getError());
        assertEquals(List.of("circle"), shapes(result.get()).stream().map(Shape::getShapeId).collect(Collectors.toList()));
    }
}
