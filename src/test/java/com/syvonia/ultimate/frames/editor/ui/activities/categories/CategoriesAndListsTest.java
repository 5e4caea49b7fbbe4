/*
 * Exercises the category and bundle-list screens against the content server rule. It covers the
 * all-categories screen online and offline, a category's bundle grid, the top and recommended
 * lists, and the two list adapters bound directly to short bundles. storeABundle puts one bundle
 * with an empty frame list into the local store, so the my-bundles list has one row both online
 * and offline. Tests that need fresh server answers drop the matching repository singletons first.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.categories;

import static com.syvonia.ultimate.frames.editor.Await.until;
import static com.syvonia.ultimate.frames.editor.Screens.count;
import static com.syvonia.ultimate.frames.editor.Screens.opened;
import static com.syvonia.ultimate.frames.editor.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import com.syvonia.ultimate.frames.editor.ContentServerRule;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Models.Bundle;
import com.syvonia.ultimate.frames.editor.Network.Repositories.AllRecommendedBundlesRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.AllTopBundlesRepository;
import com.syvonia.ultimate.frames.editor.Network.Repositories.CategoryDetailRepository;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.Singletons;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllRecommendedBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.AllTopBundlesActivity;
import com.syvonia.ultimate.frames.editor.ui.activities.bundle.BundleDetailActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.RecommendedAdapter;
import com.syvonia.ultimate.frames.editor.ui.adapters.bundle.TopBundlesAdapter;

import org.junit.Rule;
import org.junit.Test;

import java.util.List;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CategoriesAndListsTest {

    @Rule
    public ContentServerRule server = new ContentServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * An empty frame list is enough for the bundle to count as one stored row.
     */
    private void storeABundle() {
        EBundle stored = new EBundle();
        stored.setBundle_id("b_love_hearts");
        stored.setBundle_name("Love Hearts");
        stored.setFramesList(new ArrayList<>());
        new EBundleViewModel(app).insertBundle(stored);
    }

    @Test
    public void allCategoriesShowsTheServersSectionsAndTheStoredBundles() {
        storeABundle();
        Activity activity = Robolectric.buildActivity(AllCategoriesActivity.class).setup().get();

        // Waits for the server's latest frames and for the stored bundle, which may arrive at
        // different times.
        until(() -> count(activity, R.id.rv_latest_frames) == 5);
        until(() -> count(activity, R.id.rv_my_bundles) == 1);
        // Asserted without waiting, so these rows must already be bound by the time the two waits
        // above pass.
        assertEquals(5, count(activity, R.id.rv_top_frames));
        assertEquals(4, count(activity, R.id.rv_recommended));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_internet).getVisibility());
    }

    @Test
    public void offlineAllCategoriesSaysSoAndStillShowsTheStoredBundles() {
        // A null active network makes the device read as offline before the screen is built.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        storeABundle();
        Activity activity = Robolectric.buildActivity(AllCategoriesActivity.class).setup().get();

        // Checked straight after setup with no wait, so the offline notice is shown during
        // creation.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_internet).getVisibility());
        until(() -> count(activity, R.id.rv_my_bundles) == 1);
        // With no network, no server rows are bound.
        assertEquals(0, count(activity, R.id.rv_latest_frames));
    }

    @Test
    public void aCategoryListsItsBundlesInAGridAndABundleOpensItsDetail() {
        // Cleared so the category's bundles come from this test's server, not an answer kept from
        // an earlier test.
        Singletons.reset(CategoryDetailRepository.class);
        Intent intent = new Intent(app, CategoryDetailActivity.class)
                .putExtra("category_id", "5ff5a1d93bbf9374326985de").putExtra("category_name", "Love");
        Activity activity = Robolectric.buildActivity(CategoryDetailActivity.class, intent).setup().get();
        // Two bundles in this category.
        until(() -> count(activity, R.id.rv_frames) == 2);

        // Position 1 is b_love_roses; its download count reaches the detail screen as the string
        // 600.
        row(activity, R.id.rv_frames, 1).performClick();
        Intent detail = opened(activity);
        assertEquals(BundleDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("b_love_roses", detail.getStringExtra("bundle_id"));
        assertEquals("600", detail.getStringExtra("bundle_downloads"));
    }

    @Test
    public void topAndRecommendedBundlesListTheServersBundles() {
        Singletons.reset(AllTopBundlesRepository.class, AllRecommendedBundlesRepository.class);
        Activity top = Robolectric.buildActivity(AllTopBundlesActivity.class).setup().get();
        Activity recommended = Robolectric.buildActivity(AllRecommendedBundlesActivity.class).setup().get();
        // Both screens load independently, so the wait covers both counts at once.
        until(() -> count(top, R.id.rv_bundles) == 5 && count(recommended, R.id.rv_bundles) == 4);
        row(top, R.id.rv_bundles, 0).performClick();
        assertEquals("b_love_hearts", opened(top).getStringExtra("bundle_id"));
    }

    @Test
    public void bundlesWithFewerThanFourFramesOrNoneBindInTheTopAndRecommendedLists() {
        // A plain Activity serves as a context for the adapters without starting any app screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // One bundle has two frames, fewer than four; the other has no frames field at all, so
        // Gson leaves its frames null.
        List<Bundle> bundles = List.of(
                gson.fromJson("{\"id\":\"b2\",\"name\":\"Two\",\"downloads\":2,\"frames\":[{\"thumbnail\":\"a\"},{\"thumbnail\":\"b\"}]}", Bundle.class),
                gson.fromJson("{\"id\":\"b0\",\"name\":\"None\",\"downloads\":0}", Bundle.class));
        // Each adapter gets its own list, measured and laid out at 1080 by 4000 like the rows in
        // Screens.
        for (RecyclerView.Adapter<?> adapter : List.of(new TopBundlesAdapter(activity, bundles), new RecommendedAdapter(activity, bundles))) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            // Two children means both bundles were bound without an exception, including the one
            // with no frames.
            assertEquals(2, list.getChildCount());
        }
    }
}
