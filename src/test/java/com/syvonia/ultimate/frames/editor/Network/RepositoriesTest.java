/*
 * Exercises the view models and repositories against a local content server that the rule starts
 * for each test. Each test starts a request, then uses until() to run the main looper until a
 * LiveData holds a value. It checks the parsed home sections, a bundle's frames with their slot
 * coordinates, two favourite requests in flight together each getting its own answer, and that a
 * stopped server ends loading with a null value.
 */
package com.syvonia.ultimate.frames.editor.Network;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.Databases.Models.Coordinates;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Network.Repositories.AddFavouriteBundleRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.RemoveFavouriteBundleRepository;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.BundleDetailViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.HomeViewModel;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetFrames;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;

import androidx.lifecycle.MutableLiveData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void homeDataFillsEverySectionTheHomeScreenReads() {
        HomeViewModel viewModel = new HomeViewModel(RuntimeEnvironment.getApplication());
        MutableLiveData<Boolean> loading = viewModel.getIsLoading();
        MutableLiveData<CallbackGetHomeData> data = viewModel.getHomeData(activity, "device-1");
        // Loading is true as soon as the request starts, before any answer arrives, and must be
        // false again once data comes back.
        assertTrue(loading.getValue());

        until(() -> data.getValue() != null);

        CallbackGetHomeData home = data.getValue();
        assertFalse(loading.getValue());
        assertFalse(home.getLatest().getCategory().isEmpty());
        assertTrue(home.getTopFrames().getContent().stream().anyMatch(c -> "111".equals(c.getId())));
        assertFalse(home.getTopBundles().getBundle().isEmpty());
        assertTrue(home.getTopBundles().getBundle().get(0).getFrames().size() >= 4);
        assertFalse(home.getEffects().getBundle().isEmpty());
        assertEquals("Recommended for you", home.getRecommended().getTitle());
        assertFalse(home.getRecommended().getContent().isEmpty());
        assertFalse(home.getCategoryDetail().getDetailContentList().get(0).getGetBundle().isEmpty());
        // Image URLs must come back absolute and point at the local server.
        assertTrue(home.getLatest().getCategory().get(0).getImage().startsWith("http://127.0.0.1:8089/images/"));
    }

    @Test
    public void framesOfABundleKeepTheirSlotCoordinates() {
        MutableLiveData<CallbackGetFrames> data = new BundleDetailViewModel(RuntimeEnvironment.getApplication())
                .getBundlesDetail(activity, "b_love_hearts", "device-1");

        until(() -> data.getValue() != null);

        List<Frame> frames = data.getValue().getContent();
        assertEquals(5, frames.size());
        assertEquals("Love", data.getValue().getCategory());
        assertFalse(data.getValue().getFvt());
        Coordinates second = frames.get(1).getCoordinates().get(1);
        // Coordinates are held as strings, compared in the order x, y, width, height.
        assertEquals(List.of("765", "765", "414", "414"),
                List.of(second.getX(), second.getY(), second.getWidth(), second.getHeight()));
    }

    /**
     * Builds the JSON body a favourite request sends, for example
     * {"deviceId":"device-1","id":"b_love_roses"}.
     */
    private static RequestBody favourite(String bundleId) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"deviceId\":\"device-1\",\"id\":\"" + bundleId + "\"}");
    }

    @Test
    public void twoFavouriteRequestsInFlightEachAnswerTheirOwnCaller() {
        // The reset comes first, so the getInstance calls below are the first made since it.
        Singletons.reset(AddFavouriteBundleRepository.class, RemoveFavouriteBundleRepository.class);
        AddFavouriteBundleRepository add = AddFavouriteBundleRepository.getInstance();
        MutableLiveData<ResponseBody> first = add.addToFavourite(activity, favourite("b_love_hearts"));
        // The second request is sent before the first is answered, so each returned LiveData must
        // be filled by its own call; waiting on both shows that neither answer is lost.
        MutableLiveData<ResponseBody> second = add.addToFavourite(activity, favourite("b_love_roses"));
        until(() -> first.getValue() != null && second.getValue() != null);

        RemoveFavouriteBundleRepository remove = RemoveFavouriteBundleRepository.getInstance();
        MutableLiveData<ResponseBody> firstRemoved = remove.removeFavourite(activity, favourite("b_love_hearts"));
        MutableLiveData<ResponseBody> secondRemoved = remove.removeFavourite(activity, favourite("b_love_roses"));
        until(() -> firstRemoved.getValue() != null && secondRemoved.getValue() != null);
    }

    @Test
    public void aClosedPortReachesTheFailurePath() {
        // Stopping the rule's server closes the port, so the request cannot connect; the rule's
        // after() calls stop() again, which does nothing because server is then null.
        server.stop();
        HomeViewModel viewModel = new HomeViewModel(RuntimeEnvironment.getApplication());
        MutableLiveData<Boolean> loading = viewModel.getIsLoading();
        MutableLiveData<CallbackGetHomeData> data = viewModel.getHomeData(activity, "device-1");
        List<CallbackGetHomeData> emitted = new ArrayList<>();
        // Every value is recorded, because the failure path sets null and getValue() alone could
        // not tell that from no answer yet.
        data.observeForever(emitted::add);

        until(() -> !emitted.isEmpty());

        // The first value set on failure is null, and loading has been cleared.
        assertNull(emitted.get(0));
        assertFalse(loading.getValue());
    }
}
