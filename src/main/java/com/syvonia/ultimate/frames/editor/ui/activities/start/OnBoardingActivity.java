/*
 * Runs a three-page intro pager with bar indicators and a Next button whose label and action
 * depend on the page. While it starts, it reads the device's ANDROID_ID and posts it with a fixed
 * list of three ids as a preferences request. A non-null reply makes SessionManager store the id
 * and a has-preferences flag. Skip, or Next on the last page, opens MainActivity only when that
 * flag is already set; otherwise a toast appears and the request is sent again. currentPosition is
 * written by the scroll callback and decides what Next does.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.start;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.taldafen.gms.utils.AnalyticsManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.SetPreferencesViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.main.MainActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.pager.OnBoardPagerAdapter;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

@SuppressLint("HardwareIds")
public class OnBoardingActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "OnBoardingActivity";
    private final Context mContext = this;
    private final AppCompatActivity activity = this;

    private TextView[] mDots;
    private ViewPager vp_on_boarding;
    private LinearLayout ll_dots;
    private OnBoardPagerAdapter pagerAdapter;
    private TextView tv_skip;
    private MaterialButton btn_next;
    private SetPreferencesViewModel setPreferencesViewModel;

    private String android_id;
    private int currentPosition = 0;
    /**
     * Reused on every request; each retry overwrites the same two keys, so the map never holds
     * more than deviceId and preferences.
     */
    private Map<String, Object> jsonParams = new ArrayMap<>();

    private Boolean setPref = false;

    private SessionManager sessionManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);

        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED, TAG);

        initComponents();

        // Draws the indicators with the first page highlighted before the user has scrolled.
        addRectangleIndicator(0);

        tv_skip.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        vp_on_boarding.addOnPageChangeListener(viewPagerListener);


    }

    private void initComponents() {

        getAndroidId();
        // Runs after getAndroidId so deviceId is filled, and before sessionManager exists; the
        // observer uses sessionManager only when LiveData delivers, which waits until the activity
        // is at least started.
        setPreferences();

        sessionManager = new SessionManager(this);

        vp_on_boarding = findViewById(R.id.vp_on_boarding);
        ll_dots = findViewById(R.id.ll_dots);
        pagerAdapter = new OnBoardPagerAdapter(mContext);
        vp_on_boarding.setAdapter(pagerAdapter);
        tv_skip = findViewById(R.id.tv_skip);
        btn_next = findViewById(R.id.btnNext);

    }

    ViewPager.OnPageChangeListener viewPagerListener = new ViewPager.OnPageChangeListener() {
        public void onPageSelected(int position) {
            // Rebuilds the indicators each time a page settles, so only the selected page's bar is
            // dark.
            addRectangleIndicator(position);
        }

        @SuppressLint("LongLogTag")
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // ViewPager reports the leftmost visible page here, so during a drag from page 1
            // toward page 2 this stays 1 until the scroll passes over.
            currentPosition = position;
            // Page 0 shows the start label, page 1 the continue label, and every later page shows
            // the next label.
            if (position == 0) {
                btn_next.setText(getString(R.string.let_start));
            } else if (position == 1) {
                btn_next.setText(getString(R.string.continue_text));
            } else {
                btn_next.setText(getString(R.string.next));
            }
        }

        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Removes and recreates all three bars on every call: each is 50 by 20 px with a 10 px end
     * margin; the position must be 0 to 2 or indexing throws.
     */
    private void addRectangleIndicator(int position) {

        mDots = new TextView[3];
        ll_dots.removeAllViews();
        for (int i = 0; i < mDots.length; i++) {
            mDots[i] = new TextView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(50, 20);
            layoutParams.setMarginEnd(10);
            mDots[i].setLayoutParams(layoutParams);
            mDots[i].setBackgroundColor(ContextCompat.getColor(this, R.color.pinkLight));
            ll_dots.addView(mDots[i]);
        }
        if (mDots.length > 0) {
            mDots[position].setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_skip:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "tv_skip");
                moveToMain();
                break;

            case R.id.btnNext:

                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED, "btn_next");

                // Next moves 0 to 1 and 1 to 2, and on any later page it tries to leave for the
                // main screen.
                if (currentPosition == 0) {
                    vp_on_boarding.setCurrentItem(1);
                } else if (currentPosition == 1) {
                    vp_on_boarding.setCurrentItem(2);
                } else {
                    moveToMain();
                }
                break;

        }
    }

    private void getAndroidId() {
        // Read once at startup; the same value is sent as deviceId and later saved by
        // SessionManager.
        this.android_id = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        Log.d(TAG, "getAndroidId: " + this.android_id);
    }

    private void moveToMain() {

        // Leaving is blocked until the preferences response has been stored; until then the user
        // sees a wait message, and the request is sent again in case the last one failed.
        if (sessionManager.getHasPreferences()) {

            startActivity(new Intent(this, MainActivity.class));
            finish();

        } else {
            Toast.makeText(mContext, getString(R.string.please_wait_for_sec), Toast.LENGTH_SHORT).show();
            setPreferences();
        }

    }

    //region Api Methods

    private void setPreferences() {

        // A fixed list of three ids is sent for every device, whatever the user does on these
        // pages.
        List<String> preferences = new ArrayList<>();
        preferences.add("5ff5a1d93bbf9374326985db");
        preferences.add("5ff5a1d93bbf9374326985de");
        preferences.add("5ff7fab5f0dfd4c8479c5912");

        jsonParams.put("deviceId", android_id);
        jsonParams.put("preferences", preferences);

        // The map is turned into a JSON object, so the body has the shape {"deviceId": id,
        // "preferences": [three ids]}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());

        // Calling the factory's create directly builds a new ViewModel on each call, so every
        // retry makes a new request and adds another observer tied to this activity.
        setPreferencesViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(SetPreferencesViewModel.class);
        setPreferencesViewModel.setPreferences(activity, body).observe(this, (Observer<ResponseBody>) response -> {
            // A null response leaves hasPreferences unset, so skip and next keep showing the wait
            // message and ask again.
            if (response != null) {

                // Key SharedPreferences
                sessionManager.saveAndroidId(android_id);
                sessionManager.saveHasPreferences(true);

                Log.d(TAG, "saveHasPreferences");

            }
        });
    }

    //endregion

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Sends the close event when the activity is destroyed, including after it finishes on the
        // way to MainActivity.
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED, TAG);

    }
}
