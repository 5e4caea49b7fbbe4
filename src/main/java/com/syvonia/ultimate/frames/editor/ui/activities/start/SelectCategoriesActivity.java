/*
 * Lets the user pick categories from a list loaded from the server before entering the main
 * screen. onCreate reads ANDROID_ID, starts loading categories with observers for the list and for
 * the loading flag, and then builds the views those observers use. Tapping a category adds its id
 * to selectedItemsIds or removes it, and updates the view's selected state to match. Done with at
 * least three ids posts deviceId and the list; a non-null reply saves the id and a has-preferences
 * flag through SessionManager and opens MainActivity.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.Databases.Models.Category;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.AllCategoriesViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.SetPreferencesViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.categories.SelectCategoriesAdapter;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetAllCategories;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.GridSpacingItemDecoration;
import com.syvonia.ultimate.frames.editor.utils.IItemClick;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

public class SelectCategoriesActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "SelectCategories";
    private Context context = this;
    private Activity activity = this;

    private CustomLoader customLoader;
    private SessionManager sessionManager;

    private RecyclerView rv_categories;
    private SelectCategoriesAdapter selectCategoriesAdapter;
    private AllCategoriesViewModel allCategoriesViewModel;
    private SetPreferencesViewModel setPreferencesViewModel;
    private List<Category> allCategoriesList = new ArrayList<>();
    /**
     * Ids in tap order with no duplicates, because a tap on an id already in the list removes it
     * instead of adding it.
     */
    private List<String> selectedItemsIds = new ArrayList<>();

    private String android_id;
    private Map<String, Object> jsonParams = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_categories);

        getAndroidId();

        // Runs before initComponents, yet its observers use the adapter and loader created there;
        // this works because LiveData waits until the activity is started before delivering.
        getData();

        initComponents();

        AnalyticsManager.getInstance().sendAnalytics("activity_opened", TAG);
    }

    private void getAndroidId() {
        this.android_id = Settings.Secure.getString(this.context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d(TAG, "getAndroidId: " + this.android_id);
    }

    private void getData() {
        allCategoriesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AllCategoriesViewModel.class);

        allCategoriesViewModel.getAllCategories(activity).observe(this, new Observer<CallbackGetAllCategories>() {
            @Override
            public void onChanged(CallbackGetAllCategories callbackGetAllCategories) {
                if (callbackGetAllCategories != null) {
                    // A null callback or an empty list leaves the grid empty and does not replace
                    // the current list.
                    if (callbackGetAllCategories.getContent().size() > 0) {
                        allCategoriesList = callbackGetAllCategories.getContent();
                        selectCategoriesAdapter.addAll(allCategoriesList);
                    }
                }
            }
        });

        allCategoriesViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The loader is shown and hidden by the ViewModel's loading flag.
                if (aBoolean)
                    customLoader.showIndicator();
                else
                    customLoader.hideIndicator();
            }
        });

    }

    private void initComponents() {

        customLoader = new CustomLoader(activity, true);
        sessionManager = new SessionManager(context);

        rv_categories = findViewById(R.id.rv_categories);

        // The adapter starts with the empty list; categories arrive later through addAll.
        selectCategoriesAdapter = new SelectCategoriesAdapter(context, allCategoriesList);
        rv_categories.addItemDecoration(new GridSpacingItemDecoration(2, 0, true));
        rv_categories.setAdapter(selectCategoriesAdapter);

        selectCategoriesAdapter.setOnItemClick(new IItemClick() {
            @Override
            public void onItemClick(View view, Object obj) {
                // The clicked view must be a TextView, because its selected state is what shows
                // the category as picked.
                TextView textView = (TextView) view;
                Category category = (Category) obj;
                // Each tap toggles the category: tapping A, then B, then A again leaves only B; an
                // analytics event is sent only when a category is added.
                if (!selectedItemsIds.contains(category.getId())) {
                    AnalyticsManager.getInstance().sendAnalytics(category.getName() + "_name_selected", TAG);
                    Log.d(TAG, "onItemClick: " + category.getId());
                    Log.d(TAG, "onItemClick: " + android_id);

                    selectedItemsIds.add(category.getId());
                    textView.setSelected(true);
                }else {
                    selectedItemsIds.remove(category.getId());
                    textView.setSelected(false);
                }
            }
        });

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btnDone:

                // With fewer than three ids, only a toast appears; for example, two picks send
                // nothing.
                if (selectedItemsIds.size() < 3) {
                    Toast.makeText(context, "Select at-least 3 categories!", Toast.LENGTH_SHORT).show();
                } else {

                    // Both keys are overwritten on each valid tap, and the list is read when the
                    // JSON body is built in setPreferences.
                    jsonParams.put("deviceId", android_id);
                    jsonParams.put("preferences", selectedItemsIds);

                    setPreferences();

                }

                break;

        }

    }

    private void setPreferences() {

        // The body has the shape {"deviceId": id, "preferences": [selected ids]}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());

        // Calling the factory's create directly makes a new ViewModel, and so a new request, on
        // each Done tap that passes the check.
        setPreferencesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(SetPreferencesViewModel.class);
        // Each Done tap adds another observer; only a non-null response stores the flag and moves
        // on, once: an observer that finds this screen already finishing does nothing.
        setPreferencesViewModel.setPreferences(activity, body).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                if (responseBody != null && !isFinishing()) {

                    // Key SharedPreferences
                    sessionManager.saveAndroidId(SelectCategoriesActivity.this.android_id);
                    sessionManager.saveHasPreferences(true);

                    startActivity(new Intent(context, MainActivity.class));
                    finish();
                }
            }
        });

        // The loader follows the preferences request; each call adds a further observer.
        setPreferencesViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean)
                    customLoader.showIndicator();
                else
                    customLoader.hideIndicator();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Dismisses the loader before handling back, so a visible indicator does not stay on
        // screen while the activity closes.
        if (customLoader.isShowing()) {
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

}
