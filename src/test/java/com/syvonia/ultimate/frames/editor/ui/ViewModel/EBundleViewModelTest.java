/*
 * Checks EBundleViewModel against the app's local bundle store under Robolectric: inserts, reads
 * back through LiveData, an update of the favourite flag and a repeated insert. bundle builds a
 * bundle holding one frame with one coordinate slot whose x differs per bundle, so a read can tell
 * which bundle's nested rows came back. valueOf observes a LiveData and waits until a value passes
 * a predicate, which lets a test skip past emissions that arrive before every stored row is
 * visible.
 */
package com.syvonia.ultimate.frames.editor.ui.ViewModel;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.LiveData;

import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Entities.ECoordinates;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EFrame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class EBundleViewModelTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own view model.
     */
    private final EBundleViewModel viewModel = new EBundleViewModel(RuntimeEnvironment.getApplication());

    /**
     * The frame id and file path derive from bundleId, e.g. b_two gives frame id b_two_f1; y,
     * width and height are the same for every bundle.
     */
    private static EBundle bundle(String bundleId, String x) {
        ECoordinates slot = new ECoordinates();
        slot.setX(x);
        slot.setY("20");
        slot.setWidth("300");
        slot.setHeight("400");
        EFrame frame = new EFrame();
        frame.setFrame_id(bundleId + "_f1");
        frame.setFrame_name("Frame 1");
        frame.setFrame_uri("/sdcard/DCIM/AllPhotoFrames/" + bundleId + "_f1.png");
        frame.setCoodinates(List.of(slot));
        EBundle bundle = new EBundle();
        bundle.setBundle_id(bundleId);
        bundle.setBundle_name("Bundle " + bundleId);
        bundle.setFramesList(new ArrayList<>(List.of(frame)));
        bundle.setFav(false);
        return bundle;
    }

    /**
     * value keeps only the latest emission, so a later emission replaces an earlier one before the
     * predicate sees it.
     */
    private static <T> T valueOf(LiveData<T> data, java.util.function.Predicate<T> ready) {
        AtomicReference<T> value = new AtomicReference<>();
        data.observeForever(value::set);
        until(() -> value.get() != null && ready.test(value.get()));
        return value.get();
    }

    @Test
    public void storedBundlesComeBackWithFramesCoordinatesAndInIdOrder() {
        long first = viewModel.insertBundle(bundle("b_one", "11"));
        long second = viewModel.insertBundle(bundle("b_two", "22"));
        // insertBundle returns the new row id; the second id being larger is what the id-order
        // assertion below relies on.
        assertTrue(first > 0 && second > first);

        // Waits for both rows, since an earlier emission may still hold fewer.
        List<EBundle> all = valueOf(viewModel.getAllBundles(), list -> list.size() == 2);

        assertEquals(List.of("b_one", "b_two"), List.of(all.get(0).getBundle_id(), all.get(1).getBundle_id()));
        EFrame frame = all.get(1).getFramesList().get(0);
        assertEquals("b_two_f1", frame.getFrame_id());
        assertEquals("22", frame.getCoodinates().get(0).getX());
        assertEquals("400", frame.getCoodinates().get(0).getHeight());
    }

    @Test
    public void aBundleIsFoundByItsIdAndItsFavouriteFlagUpdates() {
        viewModel.insertBundle(bundle("b_other", "1"));
        viewModel.insertBundle(bundle("b_love", "5"));

        // b -> true accepts the first non-null emission.
        EBundle stored = valueOf(viewModel.getSpecificBundle("b_love"), b -> true);
        assertEquals("Bundle b_love", stored.getBundle_name());
        assertFalse(stored.getFav());

        stored.setFav(true);
        // updateBundle returns the number of rows changed, one here.
        assertEquals(1, viewModel.updateBundle(stored));
        assertTrue(valueOf(viewModel.getSpecificBundle("b_love"), b -> true).getFav());
    }

    @Test
    public void aSecondInsertOfTheSameRowIsIgnored() {
        EBundle bundle = bundle("b_once", "1");
        long id = viewModel.insertBundle(bundle);
        assertNotEquals(-1, id);

        // Giving the object the stored row id makes the second insert collide with that row; the
        // store ignores it and returns -1, so the stored name stays Bundle b_once.
        bundle.setId((int) id);
        bundle.setBundle_name("changed");
        assertEquals(-1, viewModel.insertBundle(bundle));
        assertEquals("Bundle b_once", valueOf(viewModel.getSpecificBundle("b_once"), b -> true).getBundle_name());
    }
}
