/*
 * Tests that load the spiral shapes catalogue through ShapesDataLoader on a Zalvevex built with a
 * default FileBox. One test runs it against LocalContentServer, and another does the same while
 * that server is stopped. loadShapes blocks for the loader's last emission, and shapes flattens
 * its categories into one list in category then item order. A separate test feeds three combine
 * mappers JSON built by catalogue and checks that the merged items keep the second catalogue's
 * order.
 */
package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.elvalia.filebox.core.FileBoxConfig;
import com.elvalia.filebox.core.FileBoxProvider;
import com.elvalia.imagedriplib.view.background.model.BackgroundDataWrapper;
import com.elvalia.japperlib.core.Zalvevex;
import com.elvalia.japperlib.data.Status;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundCombineMapper;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundResponse;
import com.elvalia.segmentationuilib.views.main.model.Origin;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.Shape;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeCombineMapper;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapeResponse;
import com.elvalia.segmentationuilib.views.spiral.zalvevex.ShapesDataLoader;
import com.google.gson.Gson;
import java.util.Arrays;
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
 * the asset alone when the server does not answer; asset and server catalogues merged in the
 * server's order.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueLoadTest {

    /**
     * The Robolectric application serves as context for both the FileBox and the Zalvevex builder.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private DataResource<ShapeResponse> loadShapes() {
        LocalContentServer.baseUrl();
        Zalvevex zalvevex = new Zalvevex.Builder(context)
                .fileBox(FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault()))
                .build();
        // blockingLast waits for the stream to complete and returns only its final item, so
        // interim emissions are skipped; an empty stream makes it throw.
        return new ShapesDataLoader(zalvevex).loadShapesData().blockingLast();
    }

    /**
     * Assumes getData is non-null; a result without data fails here with a NullPointerException.
     */
    private static List<Shape> shapes(DataResource<ShapeResponse> result) {
        return result.getData().getCategories().stream()
                .flatMap(category -> category.getShapes().stream())
                .collect(Collectors.toList());
    }

    @Test
    public void combinesAssetAndRemoteCatalogues() {
        DataResource<ShapeResponse> result = loadShapes();

        assertEquals(Status.SUCCESS, result.getStatus());
        List<Shape> shapes = shapes(result);
        // The asset contributes circle, and the server adds star and ring after it.
        assertEquals(List.of("circle", "star", "ring"), shapes.stream().map(Shape::getShapeId).collect(Collectors.toList()));
        assertEquals(List.of(Origin.ASSET, Origin.REMOTE, Origin.REMOTE), shapes.stream().map(Shape::getOrigin).collect(Collectors.toList()));
        // Remote icon paths are resolved against the running server's base URL.
        assertEquals(LocalContentServer.baseUrl() + "/spiral_v2/star_icon.png", shapes.get(1).getIconPath());
    }

    /** A catalogue of one category (id 1) holding items of the given ids, under the given keys. */
    private static String catalogue(String listKey, String idKey, String... ids) {
        // For example, catalogue("shapes", "id", "a", "b") yields
        // {"urlPrefix":"","prefixUrl":"","categories":[{"id":1,"shapes":[{"id":"a"},{"id":"b"}]}]}.
        String items = Arrays.stream(ids).map(id -> "{\"" + idKey + "\":\"" + id + "\"}").collect(Collectors.joining(","));
        return "{\"urlPrefix\":\"\",\"prefixUrl\":\"\",\"categories\":[{\"id\":1,\"" + listKey + "\":[" + items + "]}]}";
    }

    @Test
    public void mergedCategoriesTakeTheServersOrder() {
        Gson gson = new Gson();
        // The first catalogue holds a and b, and the second holds b, c and a; the merged category
        // follows the second's order.
        ShapeResponse shapes = new ShapeCombineMapper().combine(
                gson.fromJson(catalogue("shapes", "id", "a", "b"), ShapeResponse.class),
                gson.fromJson(catalogue("shapes", "id", "b", "c", "a"), ShapeResponse.class), Status.SUCCESS);
        assertEquals(List.of("b", "c", "a"), shapes.getCategories().get(0).getShapes().stream().map(Shape::getShapeId).collect(Collectors.toList()));

        // The same check for segmentation backgrounds, whose items use bgId as their key.
        BackgroundResponse backgrounds = new BackgroundCombineMapper().combine(
                gson.fromJson(catalogue("backgrounds", "bgId", "a", "b"), BackgroundResponse.class),
                gson.fromJson(catalogue("backgrounds", "bgId", "b", "c", "a"), BackgroundResponse.class), Status.SUCCESS);
        assertEquals(List.of("b", "c", "a"), backgrounds.getCategories().get(0).getBackgrounds().stream().map(BackgroundItem::getBackgroundId).collect(Collectors.toList()));

        // A third mapper, from the image drip library, reads items under "id" and returns a flat
        // model list instead of categories.
        BackgroundDataWrapper dripBackgrounds = new com.elvalia.imagedriplib.view.background.zalvevex.BackgroundCombineMapper().combine(
                gson.fromJson(catalogue("backgrounds", "id", "a", "b"), com.elvalia.imagedriplib.view.background.zalvevex.BackgroundResponse.class),
                gson.fromJson(catalogue("backgrounds", "id", "b", "c", "a"), com.elvalia.imagedriplib.view.background.zalvevex.BackgroundResponse.class), Status.SUCCESS);
        assertEquals(List.of("b", "c", "a"), dripBackgrounds.getBackgroundDataModelList().stream().map(model -> model.getBackground().getBackgroundId()).collect(Collectors.toList()));
    }

    @Test
    public void givesTheAssetAloneWhenTheServerDoesNotAnswer() {
        // The loader runs inside a lambda, which cannot assign a local variable, so the result is
        // carried out through the AtomicReference.
        AtomicReference<DataResource<ShapeResponse>> result = new AtomicReference<>();

        LocalContentServer.whileStopped(() -> result.set(loadShapes()));

        // Without the server the status is ERROR with an error set, yet the data still holds the
        // asset's circle.
        assertEquals(Status.ERROR, result.get().getStatus());
        assertNotNull(result.get().getError());
        assertEquals(List.of("circle"), shapes(result.get()).stream().map(Shape::getShapeId).collect(Collectors.toList()));
    }
}
