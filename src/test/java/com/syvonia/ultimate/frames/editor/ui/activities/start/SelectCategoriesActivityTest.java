/*
 * Robolectric test of SelectCategoriesActivity's category choice, with ContentServerRule applied.
 * It resets the SetPreferencesRepository singleton, clears the has-preferences flag and sets the
 * secure ANDROID_ID to device-9, then picks categories row by row. Two picks give a toast and
 * start nothing; a third pick lets done open MainActivity and save the flag. A fresh HomeViewModel
 * then loads home data for device-9 and expects exactly the three chosen categories back.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.start;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Models.CategoryDetailContent;
import com.syvonia.ultimate.frames.editor.Network.Repositories.SetPreferencesRepository;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.HomeViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class SelectCategoriesActivityTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    @Test
    public void atLeastThreeChosenCategoriesAreSentAndHomeOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // The repository singleton is reset so that state left by earlier tests in the same
        // process doesn't carry into this one.
        Singletons.reset(SetPreferencesRepository.class);
        new SessionManager(app).saveHasPreferences(false);
        // Written to Robolectric's secure settings; device-9 is the same id used for the home data
        // request at the end.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-9");
        Activity activity = Robolectric.buildActivity(SelectCategoriesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_categories);
        // Waits for five categories, then measures and lays out the list at 1080x1920 so view
        // holders exist for positions 1, 3 and 4.
        until(() -> list.getAdapter().getItemCount() == 5);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        // A clicked row is marked as selected.
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isSelected());
        activity.findViewById(R.id.btnDone).performClick();
        // With only two picked, done is refused with this toast and nothing starts.
        assertEquals("Select at-least 3 categories!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // A third pick reaches the minimum of three.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        activity.findViewById(R.id.btnDone).performClick();
        // The start is awaited because it arrives asynchronously after done; peek leaves it queued
        // so getNextStartedActivity can still read it on the next line.
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Finishing the choice saved has-preferences as true.
        assertTrue(new SessionManager(app).getHasPreferences());

        HomeViewModel homeViewModel = new HomeViewModel(app);
        homeViewModel.getIsLoading();
        MutableLiveData<CallbackGetHomeData> home = homeViewModel.getHomeData(activity, "device-9");
        until(() -> home.getValue() != null);
        List<String> rows = home.getValue().getCategoryDetail().getDetailContentList().stream()
                .map(CategoryDetailContent::getCategoryName).collect(Collectors.toList());
        // Rows 1, 3 and 4 were picked, and the home detail list comes back with exactly these
        // three names in this order.
        assertEquals(List.of("Love", "Wedding", "Effects"), rows);
    }
}
