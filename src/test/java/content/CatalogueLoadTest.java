package content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import com.elvalia.filebox.core.FileBoxConfig;
import com.elvalia.filebox.core.FileBoxProvider;
import com.elvalia.japperlib.core.Zalvevex;
import com.elvalia.japperlib.core.ZalvevexRequest;
import com.elvalia.japperlib.data.Status;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundCategory;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundCombineMapper;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundItem;
import com.elvalia.segmentationuilib.views.background.zalvevex.BackgroundResponse;
import com.elvalia.segmentationuilib.views.main.model.Origin;
import java.net.ServerSocket;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import resource.DataResource;

/**
 * Job 2: a catalogue loaded from its asset and the local content server, and from the asset alone
 * when the server does not answer.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueLoadTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private DataResource<BackgroundResponse> load(String remoteJsonPath) {
        Zalvevex zalvevex = new Zalvevex.Builder(context)
                .fileBox(FileBoxProvider.INSTANCE.create(context, FileBoxConfig.Companion.createDefault()))
                .build();
        ZalvevexRequest<BackgroundResponse, BackgroundResponse> request =
                new ZalvevexRequest.Builder<BackgroundResponse, BackgroundResponse>(BackgroundResponse.class)
                        .assetJsonPath("asset_background_v3.json")
                        .remoteJsonPath(remoteJsonPath)
                        .combineMapper(new BackgroundCombineMapper())
                        .build();
        return zalvevex.fetch(request).blockingLast();
    }

    @Test
    public void combinesAssetAndRemoteCatalogues() {
        DataResource<BackgroundResponse> result =
                load(LocalContentServer.baseUrl() + "/segmentation_background/backgrounds_v4.json");

        assertEquals(Status.SUCCESS, result.getStatus());
        List<BackgroundCategory> categories = result.getData().getCategories();
        assertEquals(List.of(1, 2), categories.stream().map(BackgroundCategory::getId).collect(Collectors.toList()));
        List<BackgroundItem> colors = categories.get(0).getBackgrounds();
        assertEquals(List.of("sunset", "sky"), colors.stream().map(BackgroundItem::getBackgroundId).collect(Collectors.toList()));
        assertEquals(List.of(Origin.ASSET, Origin.REMOTE), colors.stream().map(BackgroundItem::getOrigin).collect(Collectors.toList()));
        assertEquals(LocalContentServer.baseUrl() + "/segmentation_background/bg_sky.png", colors.get(1).getBackgroundUrl());
    }

    @Test
    public void givesTheAssetAloneWhenTheServerDoesNotAnswer() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }

        DataResource<BackgroundResponse> result =
                load("http://127.0.0.1:" + closedPort + "/segmentation_background/backgrounds_v4.json");

        assertEquals(Status.ERROR, result.getStatus());
        assertNotNull(result.getError());
        List<String> ids = result.getData().getCategories().stream()
                .flatMap(category -> category.getBackgrounds().stream())
                .map(BackgroundItem::getBackgroundId)
                .collect(Collectors.toList());
        assertEquals(List.of("sunset"), ids);
    }
}
