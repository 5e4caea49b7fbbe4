/*
 * Shows the frames of one bundle in a three-column grid and lets the user mark the bundle as a
 * favourite or download it for offline use. On start, the bundle id from the intent is looked up
 * in the local store. A stored bundle is rebuilt from its saved frames and file URIs; otherwise
 * the frame list, favourite state and category name come from the server. A download fetches each
 * frame image into public DCIM storage through DownloadFile, collects one file URI per frame in
 * frameUriList, and then saveFramesInRoom stores the bundle with those URIs. The shared flags
 * isFavourite, isDownloaded and isNetworkAvailable decide which path each click and callback
 * takes.
 */
package com.syvonia.ultimate.frames.editor.ui.activities.bundle;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.ui.PremiumLatestActivity;
import com.taldafen.gms.utils.AnalyticsManager;
import com.taldafen.gms.utils.SharedPrefHelper;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.syvonia.ultimate.databinding.ActivityBundleDetailBinding;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EBundle;
import com.syvonia.ultimate.frames.editor.Databases.Entities.ECoordinates;
import com.syvonia.ultimate.frames.editor.Databases.Entities.EFrame;
import com.syvonia.ultimate.frames.editor.Databases.Models.Coordinates;
import com.syvonia.ultimate.frames.editor.Databases.Models.Frame;
import com.syvonia.ultimate.frames.editor.Network.CheckConnectivity;
import com.syvonia.ultimate.frames.editor.Network.NetworkManager;
import com.syvonia.ultimate.frames.editor.R;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.AddFavouriteBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.AllCategoriesViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.BundleDetailViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.EBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.ViewModel.RemoveFavouriteBundleViewModel;
import com.syvonia.ultimate.frames.editor.ui.activities.frameEditor.SingleFrameActivity;
import com.syvonia.ultimate.frames.editor.ui.adapters.FramesAdapter;
import com.syvonia.ultimate.frames.editor.utils.AppConstants;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetFrames;
import com.syvonia.ultimate.frames.editor.utils.CustomLoader;
import com.syvonia.ultimate.frames.editor.utils.SessionManager;
import com.syvonia.ultimate.frames.editor.utils.ShareLiveData;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

/**
 * Screen for one bundle. It also receives the header clicks, which onClick routes by view id to
 * favourite, download or back.
 */
public class BundleDetailActivity extends AppCompatActivity  implements View.OnClickListener {

    /**
     * Both fields point at this activity. They are used where an inner class or lambda needs the
     * outer instance, as in toasts, dialogs and intents.
     */
    private Context context = this;
    private Activity activity = this;

    private static final String TAG = "BundleDetailActivity";
    private ActivityBundleDetailBinding binding;
    private TextView tv_title, tv_download_counts;
    private ImageView img_favourite;
    private LinearLayout ll_save_download_bundle;
    private RecyclerView rv_frames;
    private FramesAdapter framesAdapter;
    private GridLayoutManager gridLayoutManager;
    /**
     * Handed to FramesAdapter in initRv as its starting list. getDataFromApi later points this
     * field at the server's list, while getDataFromRoom fills it in place.
     */
    private List<Frame> framesList = new ArrayList<>();
    /**
     * Holds one file URI per downloaded image, in download order. saveFramesInRoom pairs entry i
     * with framesList entry i, so both lists must have the same order and size.
     */
    private List<String> frameUriList = new ArrayList<>();
    private EBundleViewModel eBundleViewModel;
    private String bundleId, bundleName, bundleDownloads;

    /**
     * Shared request body map for the favourite calls. Both deleteBundle and saveBundle write the
     * same two keys, "deviceId" and "id", so each call overwrites the earlier values rather than
     * adding entries.
     */
    private Map<String, Object> jsonParams = new ArrayMap<>();
    private SessionManager sessionManager;
    private BundleDetailViewModel bundleDetailViewModel;
    private AddFavouriteBundleViewModel addFavouriteBundleViewModel;
    private RemoveFavouriteBundleViewModel removeFavouriteBundleViewModel;
    private AllCategoriesViewModel allCategoriesViewModel;
    private CustomLoader customLoader;
    /**
     * Mirrors the bundle's favourite state. It is set from the stored row or the server reply, and
     * flipped only after a successful add or remove response.
     */
    private boolean isFavourite = false;
    /**
     * True once the bundle exists in the local store, either found at start or saved after a
     * download. It blocks a second download and sends favourite changes to the stored row as well.
     */
    private boolean isDownloaded = false;

    BroadcastReceiver mNetworkReceiver;
    /**
     * Starts as true, then initNetworkAvailable resets it from the device's IP addresses. The
     * ShareLiveData observer in onCreate rechecks it. The download and dialog paths read it before
     * going on.
     */
    private boolean isNetworkAvailable = true;



    private Boolean isRewardAdLoaded = false;
    /**
     * Falls back to the default until the server sends a category. It is passed to
     * SingleFrameActivity for each opened frame and saved with a downloaded bundle.
     */
    private String categoryName = AppConstants.DEFAULT_CATEGORY_NAME;

    /**
     * Guard for getData's observer, so only the first result decides between loading from the
     * server and loading from the local store.
     */
    boolean isCallFirstTime = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding root becomes the content view. The later findViewById calls and the
        // binding.header fields therefore read the same inflated layout.
        binding = ActivityBundleDetailBinding.inflate(getLayoutInflater());
        Log.d(TAG, "onCreate Called");
        View view=binding.getRoot();
        setContentView(view);

        // initComponents must run before getIntentData. getIntentData writes to tv_download_counts
        // and may start getData, which needs the view models, the loader and the adapter created
        // there.
        initNetworkAvailable();
        initComponents();

        getIntentData();



        // Starts loading a rewarded ad early so it can be ready if the user picks the watch-ad
        // option in premiumDialogBox. The banner is shown in the adFrame container with the
        // shimmer view as its placeholder.
        AdsManager.getInstance().loadRewardedAd(this);
        FrameLayout frameLayout = findViewById(R.id.adFrame);
        ShimmerFrameLayout mShimmerFrameLayout = findViewById(R.id.shimmerFbAd);
        AdsManager.getInstance().showBannerAd(activity, frameLayout, mShimmerFrameLayout);



        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.OPENED,TAG);




        // Whenever a non-null value is posted, the connection state is read again. The value is
        // then reset to null, so the reset itself, which arrives as null, is skipped and one event
        // causes one check.
        ShareLiveData.getInstance().observe(this, aBoolean -> {
            if (aBoolean!=null){
                isNetworkAvailable= NetworkManager.isConnectToInternet(this);
                ShareLiveData.getInstance().setValue(null);

            }
        });

    }

    /**
     * Checks the local store for the bundle id and picks the data source. A missing row (null)
     * means the bundle is not downloaded, so frames come from the server; a row means it is
     * downloaded, so frames come from the row.
     */
    private void getData(){

        eBundleViewModel.getSpecificBundle(bundleId).observe(this, new Observer<EBundle>() {
            @Override
            public void onChanged(EBundle eBundle) {
                // Only the first emission is acted on. Later emissions, such as one after
                // saveFramesInRoom inserts the bundle, are ignored, so the grid is not cleared and
                // reloaded.
                if (!isCallFirstTime){
                    isCallFirstTime=true;
                    // The download icon is shown only once the local lookup has answered. The
                    // outline icon marks a bundle that is not yet downloaded, and the filled icon
                    // marks one that is.
                    binding.header.imgDownload.setVisibility(View.VISIBLE);
                    if (eBundle==null){
                        isDownloaded=false;
                        binding.header.imgDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_outline));
                        framesList.clear();
                        getDataFromApi();
                    }
                    else {
                        binding.header.imgDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download));
                        isDownloaded=true;
                        framesList.clear();
                        getDataFromRoom(eBundle);
                    }
                }



            }
        });
    }





    /**
     * Rebuilds display frames from a stored bundle and keeps the entity in eBundle. favInRoom
     * later updates that same entity, so a favourite toggle on a downloaded bundle needs this
     * method, or a download on this screen, to have run first.
     */
    private void getDataFromRoom(EBundle eBundle){
        this.eBundle=eBundle;
        Log.d(TAG, "getDataFromRoom: "+eBundle.toString());
        Log.d(TAG, "getDataFromRoom Bundle Id: "+eBundle.getBundle_id());
        Log.d(TAG, "getDataFromRoom: "+eBundle.getFramesList().size());
        Log.d(TAG, "getDataFromRoom: "+eBundle.getFav());
        // The stored favourite flag drives both isFavourite and the heart icon, so a downloaded
        // bundle shows its favourite state even with no server call.
        isFavourite = eBundle.getFav();
        if (isFavourite){
            img_favourite.setImageResource(R.drawable.ic_fav);
        }
        else {
            img_favourite.setImageResource(R.drawable.ic_empty_heart);
        }
        // Converts each stored EFrame into a display Frame. Both thumbnail and image point at the
        // saved local file URI, so the grid and the editor load the downloaded copy.
        if (eBundle.getFramesList().size()>0){
            for (int i=0;i<eBundle.getFramesList().size();i++){
                EFrame eFrame=eBundle.getFramesList().get(i);
                Frame frame=new Frame();

                Log.d(TAG, "Frame: "+frame);

                // A stored frame whose coordinate list is null is skipped and not added. An empty
                // list is still added, only with no coordinates set.
                if (eFrame.getCoodinates()!=null){
                    if (eFrame.getCoodinates().size()>0){
                        List<Coordinates> coordinatesList=new ArrayList<>();

                        for (int j=0;j<eFrame.getCoodinates().size();j++){
                            ECoordinates eCoordinates=eFrame.getCoodinates().get(j);
                            Coordinates coordinates=new Coordinates();
                            coordinates.setHeight(eCoordinates.getHeight());
                            coordinates.setWidth(eCoordinates.getWidth());
                            coordinates.setX(eCoordinates.getX());
                            coordinates.setY(eCoordinates.getY());
                            coordinatesList.add(coordinates);
                            frame.setCoordinates(coordinatesList);
                        }
                    }

                    // The bundle id comes from the intent, not the row. The category id is blank
                    // and the download count is zero, because the stored entity does not keep them
                    // for frames.
                    frame.setBundleId(bundleId);
                    frame.setCategoryId("");
                    frame.setThumbnail(eFrame.getFrame_uri());
                    frame.setImage(eFrame.getFrame_uri());
                    frame.setId(eFrame.getFrame_id());
                    frame.setName(eFrame.getFrame_name());
                    frame.setDownloads(0);
                    boolean isReward=false;
                    // Uses the stored index: indexes 0, 1 and 2 stay free, and from index 3 on, as
                    // with a bundle of five frames at 3 and 4, each frame is a reward frame.
                    // Skipped frames still count toward the index.
                    if (i>2){
                        isReward=true;
                    }
                    frame.setReward(isReward);

                    framesList.add(frame);
                }
            }
            // The adapter gets the whole rebuilt list at once, after the loop, rather than one
            // item per frame.
            framesAdapter.addAll(framesList);
        }
    }


    /**
     * Reads the extras the opener sends. The download count is shown as the raw string. Without a
     * bundle id nothing is loaded and the grid stays empty.
     */
    private void getIntentData(){
        Intent intent = getIntent();
        bundleId = intent.getStringExtra("bundle_id");
        bundleName = intent.getStringExtra("bundle_name");
        bundleDownloads = intent.getStringExtra("bundle_downloads");
        tv_download_counts.setText(bundleDownloads);

        if (bundleId != null){
            getData();
        }
    }

    private void getDataFromApi(){
        // Asks the server for the bundle's frames, sending the device's Android id. The reply also
        // carries the favourite flag and category name used below.
        bundleDetailViewModel.getBundlesDetail(activity, bundleId, sessionManager.getAndroidId()).observe(this, new Observer<CallbackGetFrames>() {
            @Override
            public void onChanged(CallbackGetFrames callbackGetFrames) {
                if (callbackGetFrames != null){

                    // every frame after the first three is a reward frame
                    if (callbackGetFrames.getContent() != null){
                        // An empty content list keeps the earlier, already cleared framesList. The
                        // reward loop below then has nothing to mark.
                        if (callbackGetFrames.getContent().size() > 0){
                            // This replaces the list reference with the server list. From here on,
                            // downloadBundle and saveFramesInRoom work on this list, in this
                            // order.
                            framesList = callbackGetFrames.getContent();
                            framesAdapter.addAll(framesList);
                        }
                        for (int i=0;i<framesList.size();i++){
                            boolean isReward=false;
                            if (i>2){
                                isReward=true;
                            }
                            framesList.get(i).setReward(isReward);
                        }
                    }


                    Log.d("getBundlesDetail", "BundleId: " + bundleId);
                    Log.d("getBundlesDetail", "AndroidId: " + sessionManager.getAndroidId());

                    // Favourite image check
                    if (callbackGetFrames.getFvt() != null){
                        // A missing favourite flag in the reply leaves isFavourite at its current
                        // value, false by default.
                        isFavourite = callbackGetFrames.getFvt();
                    }
                    Log.d("getBundlesDetail", "isFavourite: " + isFavourite);




                    //category name
                    if (callbackGetFrames.getCategory()!=null){
                        // Spaces are stripped from the category name. For example, "Wedding
                        // Frames" becomes "WeddingFrames", and that form is sent to
                        // SingleFrameActivity and saved with a download.
                        categoryName=callbackGetFrames.getCategory();
                        categoryName=categoryName.replace(" ","");
                    }
                    Log.d("getBundlesDetail", "categoryName: " + categoryName);


                    if (isFavourite){
                        img_favourite.setImageResource(R.drawable.ic_fav);
                    }
                    else {
                        img_favourite.setImageResource(R.drawable.ic_empty_heart);
                    }

                }
            }
        });
        // Mirrors the request's loading state onto the full-screen loader: true shows it, false
        // hides it.
        bundleDetailViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean){
                    customLoader.showIndicator();
                }
                else {
                    customLoader.hideIndicator();
                }
            }
        });

    }

    private void initComponents() {
        // Each view model is created straight from the factory, so this activity instance holds
        // its own copies and nothing is shared through a ViewModelStore.
        eBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(EBundleViewModel.class);
        bundleDetailViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(BundleDetailViewModel.class);
        addFavouriteBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(AddFavouriteBundleViewModel.class);
        removeFavouriteBundleViewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(RemoveFavouriteBundleViewModel.class);
        Log.d("addFavBundle", "addFavouriteBundleViewModel" + addFavouriteBundleViewModel.toString() );


        // The connectivity receiver is registered here and removed in onDestroy through
        // unregisterNetworkChanges.
        mNetworkReceiver = new CheckConnectivity();
        registerNetworkBroadcastForNougat();

        // One loader instance is shared by every request, download and store update on this
        // screen. Any path that shows it must also hide it.
        customLoader = new CustomLoader(activity, true);
        sessionManager = new SessionManager(this);

        img_favourite = findViewById(R.id.img_favourite);
        // The favourite icon is made visible because this screen uses the shared header, where it
        // is otherwise not shown.
        img_favourite.setVisibility(View.VISIBLE);
        ll_save_download_bundle = findViewById(R.id.ll_save_download_bundle);

        tv_title = findViewById(R.id.tv_title);
        tv_title.setText(R.string.frames);

        tv_download_counts = findViewById(R.id.tv_download_counts);
        initRv();
    }





    /**
     * Builds the three-column grid. A tapped frame opens SingleFrameActivity with the Frame under
     * "obj" and the current categoryName, after the click is logged to analytics.
     */
    public void initRv(){
        rv_frames = findViewById(R.id.rv_frames);
        gridLayoutManager = new GridLayoutManager(context, 3);
        rv_frames.setLayoutManager(gridLayoutManager);
        framesAdapter = new FramesAdapter(activity, framesList, frame -> {
            AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"itemView" + "_"+frame.getName() +"_"+TAG);
            Intent intent = new Intent(context, SingleFrameActivity.class);
            intent.putExtra("obj", frame);
            intent.putExtra("category_name",categoryName);
            context.startActivity(intent);

        });
        rv_frames.setAdapter(framesAdapter);
    }


    /**
     * Registers the receiver for the connectivity broadcast on API levels M and above. On lower
     * levels nothing is registered here.
     */
    private void registerNetworkBroadcastForNougat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    /**
     * The IllegalArgumentException that unregisterReceiver throws for a receiver that is not
     * registered is caught and printed. One example is a device below API level M, where nothing
     * was registered.
     */
    protected void unregisterNetworkChanges() {
        try {
            unregisterReceiver(mNetworkReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy called");
        // The receiver is released when the activity is destroyed, so it does not outlive this
        // screen.
        unregisterNetworkChanges();
        AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLOSED,TAG);

    }






    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_favourite:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"img_favourite");

                customLoader.showIndicator();

                // The current state picks the request: a favourite is removed, and anything else
                // is added. The loader shown above is hidden by that request's loading observer,
                // or by updateIntoRoom for a downloaded bundle.
                if (isFavourite){
                    deleteBundle(bundleId);
                }
                else {
                    saveBundle(bundleId);

                }
                break;
            case R.id.img_download:
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"img_download");

                // A bundle already in the local store is not downloaded again. Otherwise, users
                // without the no-ads flag go through the permission check and the premium-or-ad
                // dialog, and the rest go straight to downloadRequest.
                if (isDownloaded) {
                    Toast.makeText(context, getString(R.string.already_save), Toast.LENGTH_SHORT).show();
                }
                else {
                    Log.d(TAG, "img_download called");
                    if(!SharedPrefHelper.readBoolean(AppConstants.IS_NO_ADS_ENABLED))
                    {

                        checkPermissionAndOpenDialog()   ;
                    }else{
                        downloadRequest();
                    }

                }
                break;

            // The back click goes through onBackPressed, so the open loader is hidden before the
            // activity finishes.
            case R.id.img_back:
                onBackPressed();
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"img_back"+TAG);

                break;
        }
    }

    /**
     * Offers two ways to unlock the download. One opens the premium screen with no download; the
     * other plays a rewarded video and downloads only if it was watched to the end.
     */
    private void premiumDialogBox(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_download_frame_premium);
        // The transparent window background lets the rounded cards in the custom layout show
        // without the default dialog frame.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView iv_cancel_icon = dialog.findViewById(R.id.iv_cancel_icon);
        CardView cv_premium_card = dialog.findViewById(R.id.cv_premium_card);
        CardView cv_watch_ad_card = dialog.findViewById(R.id.cv_watch_ad_card);
        iv_cancel_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //CV_PREMIUM_CARD
        cv_premium_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AnalyticsManager.getInstance().sendAnalytics(AnalyticsManager.CLICKED,"tv_menu_premium_"+TAG);

                Intent premium = new Intent(activity, PremiumLatestActivity.class);
                startActivity(premium);
            }
        });

        // CV_WATCH_AD_CARD
        cv_watch_ad_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The callback reports whether the video was completed. Only a completed view
                // starts downloadRequest; otherwise the user is asked to watch it.
                AdsManager.getInstance().showRewardedVideo(BundleDetailActivity.this, isCompleted -> {
                    if (isCompleted) {
                        downloadRequest();
                    }
                    else {
                        Toast.makeText(activity, getString(R.string.please_watch_video), Toast.LENGTH_SHORT).show();
                    }

                });
            }
        });
        dialog.show();


    }


    /**
     * Asks for camera and storage permissions, then starts the download if the network flag is
     * set. The next step depends on isNetworkAvailable alone; the report's grant results are not
     * read here.
     */
    public void  downloadRequest()
    {
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (isNetworkAvailable) {
                             // The loader is shown while downloadBundle gathers URLs, and
                             // downloadBundle hides it again before the progress dialog appears.
                             customLoader.showIndicator();
                             downloadBundle(bundleId);
                        } else {
                            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                    }
                }).check();

    }

    /**
     * Same permission request as downloadRequest, but it opens premiumDialogBox instead of
     * downloading. It shows a toast when the system reports that a rationale should be shown.
     */
    public void checkPermissionAndOpenDialog() {
        Dexter.withContext(activity)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (isNetworkAvailable) {
                            premiumDialogBox();
                        } else {
                            Toast.makeText(context, getString(R.string.check_internet), Toast.LENGTH_SHORT).show();

                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        Toast.makeText(BundleDetailActivity.this, "Please allow the Storage Permission!", Toast.LENGTH_SHORT).show();
                    }
                }).check();

    }





    /**
     * Collects the image URL of every frame in framesList order. That order is what lets
     * frameUriList line up with framesList later. The task then downloads them on a background
     * thread.
     */
    private void downloadBundle(String bundleId) {
        ArrayList<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < framesList.size(); i++) {
            imageUrls.add(framesList.get(i).getImage());
        }
        // The download's own progress dialog takes over from the loader here.
        customLoader.hideIndicator();
        // A new try starts with no URIs, so those of an earlier, failed try are not paired too.
        frameUriList.clear();
        new DownloadFile().execute(imageUrls);

    }

    private void deleteBundle(String bundleId){
        // Sends the device id and bundle id as a JSON body with the UTF-8 JSON media type.
        jsonParams.put("deviceId",sessionManager.getAndroidId());
        jsonParams.put("id", bundleId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        removeFavouriteBundleViewModel.removeFavourite(activity, requestBody).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                // A null response leaves the heart icon and isFavourite unchanged, so the screen
                // keeps showing the old state.
                if (responseBody != null){
                    img_favourite.setImageResource(R.drawable.ic_empty_heart);
                    isFavourite = false;

                    // For a downloaded bundle, the stored row is updated too, and updateIntoRoom
                    // shows the toast and hides the loader after its delay. Otherwise the toast is
                    // shown here.
                    if (!isDownloaded){
                        Toast.makeText(activity, getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
                    }
                    else {
                        favInRoom();
                    }

                }

            }
        });



        removeFavouriteBundleViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // The loader follows this request only for bundles that are not downloaded. For a
                // downloaded bundle it stays up until updateIntoRoom hides it.
                if (!isDownloaded){
                    if (aBoolean){
                        customLoader.showIndicator();
                    }
                    else {
                        customLoader.hideIndicator();
                    }
                }

            }
        });

    }



    /**
     * Mirror of deleteBundle: the same body, but the add endpoint. On success it sets isFavourite
     * to true before favInRoom copies the flag into the stored row.
     */
    private void saveBundle(String bundleId){
        jsonParams.put("deviceId",sessionManager.getAndroidId());
        jsonParams.put("id", bundleId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        addFavouriteBundleViewModel.addToFavourite(activity, requestBody).observe(this, new Observer<ResponseBody>() {
            @Override
            public void onChanged(ResponseBody responseBody) {
                if (responseBody != null){
                    isFavourite = true;
                    img_favourite.setImageResource(R.drawable.ic_fav);


                    if (!isDownloaded){
                        Toast.makeText(activity, getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();

                    }
                    else {

                        favInRoom();
                    }


                }
            }
        });




        addFavouriteBundleViewModel.getIsLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // As in deleteBundle, a downloaded bundle keeps the loader until updateIntoRoom
                // hides it, so the loader covers both the server call and the local update.
                if (!isDownloaded){
                    if (aBoolean){
                        customLoader.showIndicator();
                    }
                    else {
                        customLoader.hideIndicator();
                    }
                }




            }
        });

    }

    /**
     * Requires eBundle to be set. That happens in getDataFromRoom and after a download, which
     * matches the isDownloaded callers.
     */
    private void favInRoom(){
        // Copies the current flag onto the stored entity and saves it, so the local store matches
        // the state the server just confirmed.
        eBundle.setFav(isFavourite);
        updateIntoRoom();
    }

    @Override
    public void onBackPressed() {
        // Hides a loader that is still showing before leaving, so no indicator is left on the
        // window.
        if (customLoader.isShowing()){
            customLoader.hideIndicator();
        }
        super.onBackPressed();
    }

    /**
     * The stored entity for this bundle. getDataFromRoom sets it for a bundle found at start, and
     * saveFramesInRoom sets it after a successful insert. favInRoom and updateIntoRoom update
     * through it.
     */
    EBundle eBundle;



    /**
     * Builds the storable bundle from framesList and frameUriList. It must run only when both
     * lists have the same size, which onPostExecute checks before calling it.
     */
    private void saveFramesInRoom(){
        List<EFrame> eFrameList=new ArrayList<>();
        EBundle bundle=new EBundle();



        // Frame i is stored with download URI i, so each saved frame points at its own local file.
        for (int i=0;i<framesList.size();i++){
            Frame frame=framesList.get(i);

            EFrame eFrame=new EFrame();

            // Coordinates are copied only when the frame has at least one. A frame with an empty
            // list is stored without setting them.
            if (frame.getCoordinates().size()>0){

                List<ECoordinates>eCoordinatesList=new ArrayList<>();
                for(int j=0;j<frame.getCoordinates().size();j++){
                    ECoordinates eCoordinates=new ECoordinates();
                    eCoordinates.setX(frame.getCoordinates().get(j).getX());
                    eCoordinates.setY(frame.getCoordinates().get(j).getY());
                    eCoordinates.setHeight(frame.getCoordinates().get(j).getHeight());
                    eCoordinates.setWidth(frame.getCoordinates().get(j).getWidth());

                    Log.d(TAG, "saveFramesInRoom: x:"+frame.getCoordinates().get(j).getX());
                    Log.d(TAG, "saveFramesInRoom: y:"+frame.getCoordinates().get(j).getY());
                    eCoordinatesList.add(eCoordinates);
                }
                Log.d(TAG, "saveFramesInRoom: eCoordinatesList= "+eCoordinatesList.size());
                eFrame.setCoodinates(eCoordinatesList);
            }


            eFrame.setFrame_id(frame.getId());
            eFrame.setFrame_name(frame.getName());
            eFrame.setFrame_uri(frameUriList.get(i));
            eFrameList.add(eFrame);
        }

        // The insert runs three seconds later on the thread that created this Handler. That is the
        // main thread here, since onPostExecute calls this method.
        new Handler().postDelayed(()->{
            Log.d(TAG, "saveFramesInRoom: eFrameList="+eFrameList.size());
            bundle.setFramesList(eFrameList);
            bundle.setBundle_id(bundleId);
            bundle.setBundle_name(bundleName);
            // The bundle's category id is read from the first frame in framesList.
            bundle.setCategory_id(framesList.get(0).getCategoryId());
            bundle.setCategory_name(categoryName);

            bundle.setFav(isFavourite);

            long rowId = eBundleViewModel.insertBundle(bundle);
            // A row id of -1 is treated as a failed insert: the outline icon stays and
            // isDownloaded stays false, so the user can try again.
            if (rowId != -1){
                isDownloaded = true;
                // favInRoom updates this stored row from now on.
                bundle.setId((int) rowId);
                eBundle = bundle;
                Toast.makeText(activity, getString(R.string.bundle_downloaded), Toast.LENGTH_SHORT).show();
                binding.header.imgDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download));
            }
            else {
                Toast.makeText(activity, getString(R.string.download_error), Toast.LENGTH_SHORT).show();
                binding.header.imgDownload.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_download_outline));
            }
            customLoader.hideIndicator();
        }, 3000);


    }

    /**
     * Saves eBundle after three seconds, then reports the result. A success shows the added or
     * removed toast based on isFavourite, a -1 result shows the error toast, and the loader is
     * hidden in both cases.
     */
    public void updateIntoRoom() {
        new Handler().postDelayed(() -> {
            if (eBundleViewModel.updateBundle(eBundle) != -1){
                if (isFavourite){
                    Toast.makeText(activity, getString(R.string.added_to_fav), Toast.LENGTH_SHORT).show();
                }
                else {
                    Toast.makeText(activity, getString(R.string.removed_from_fav), Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(activity, getString(R.string.download_error), Toast.LENGTH_SHORT).show();

            }
            customLoader.hideIndicator();
        }, 3000);
    }




    /**
     * Treats the device as online when it has any non-loopback IPv4 address. This is only a local
     * check and does not prove the internet can be reached.
     */
    private boolean initNetworkAvailable() {
        if (getIPAddress(true).length() > 0) {
            isNetworkAvailable = true;
        } else {
            isNetworkAvailable = false;
        }
        return isNetworkAvailable;
    }

    /**
     * Returns the first non-loopback address of the requested family, walking every interface in
     * order. An IPv4 string is one with no colon. IPv6 strings are returned in upper case without
     * the zone after '%'. An empty string means no match or an error.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                List<InetAddress> addrs = Collections.list(intf.getInetAddresses());
                for (InetAddress addr : addrs) {
                    if (!addr.isLoopbackAddress()) {
                        String sAddr = addr.getHostAddress();
                        boolean isIPv4 = sAddr.indexOf(':') < 0;
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr;
                        } else {
                            if (!isIPv4) {
                                int delim = sAddr.indexOf('%'); // drop ip6 zone suffix
                                return delim < 0 ? sAddr.toUpperCase() : sAddr.substring(0, delim).toUpperCase();
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        } // no address could be read
        return "";
    }




    /////////////// Download


    class DownloadFile extends AsyncTask<ArrayList<String>, Integer, Long> {

        /**
         * The progress dialog is created with the task, so each download has its own dialog.
         */
        ProgressDialog mProgressDialog = new ProgressDialog(BundleDetailActivity.this, R.style.MyDialogTheme);
        String imagePath;
        /**
         * Replaced by the URL list passed to execute. Only the first vararg list is used.
         */
        ArrayList<String> paths = new ArrayList<>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.setMessage(getString(R.string.downloading_frames));
            mProgressDialog.setIndeterminate(false);
            // Progress is a per-file percentage.
            mProgressDialog.setMax(100);
            mProgressDialog.setCancelable(true);
            mProgressDialog.setCancelable(false); // cannot be dismissed while downloading
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.show();
        }

        @Override
        protected Long doInBackground(ArrayList<String>... aurl) {
            paths = aurl[0];
            try {
                for (int i = 0; i < paths.size(); i++) {
                    URL url = new URL(paths.get(i));
                    // This connection is used only for the content length. The bytes are read
                    // below through url.openStream(), which opens its own connection.
                    URLConnection conexion = url.openConnection();
                    conexion.connect();
                    // Files go into the AllPhotoFrames folder inside the public DCIM directory.
                    String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString() + "/AllPhotoFrames/";
                    Date date = new Date();
                    // Names follow the pattern yy-MM-dd-HH-mm-ss plus "_", the frame index and
                    // ".jpg". The index keeps names apart within one download.
                    SimpleDateFormat sdf = new SimpleDateFormat("yy-MM-dd-HH-mm-ss", Locale.US);
                    String currentTime = sdf.format(date);
                    // index keeps frames downloaded within the same second apart
                    imagePath = currentTime + "_" + i + ".jpg";
                    // getContentLength gives -1 when the server sends no length, which the
                    // progress check below allows for.
                    int lenghtOfFile = conexion.getContentLength();
                    File wallpaperDirectory = new File(root);
                    // mkdir creates only the last folder, and its result is not checked.
                    if (!wallpaperDirectory.exists()) {
                        wallpaperDirectory.mkdir();
                    }
                    try (InputStream input = new BufferedInputStream(url.openStream());
                         OutputStream output = new FileOutputStream(root + imagePath)) {
                        byte data[] = new byte[1024];
                        long total = 0;
                        int count;
                        while ((count = input.read(data)) != -1) {
                            total += count;
                            // Progress is a per-file percentage. For example, 512 of 2048 bytes
                            // gives 25. A server that sends no length gets no progress.
                            if (lenghtOfFile > 0) publishProgress((int) ((total * 100) / lenghtOfFile));
                            output.write(data, 0, count);
                        }
                        Log.d(TAG, "doInBackground: "+Uri.parse("file:///" + root + imagePath));
                        // A URI is added only after the whole file has been copied. Any exception
                        // ends the loop, so the files after a failure are not fetched and
                        // frameUriList ends up shorter than framesList.
                        frameUriList.add(String.valueOf(Uri.parse("file:///" + root + imagePath)));
                        output.flush();
                    }

                }
            } catch (Exception e) {
                Log.e("BundleDetailActivity", "Error download" + e.toString());
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            mProgressDialog.setProgress(progress[0]);
            // Progress is set back to 0 when it reaches the maximum, so the bar starts from empty
            // for the next file.
            if (mProgressDialog.getProgress() == mProgressDialog.getMax()) {
                mProgressDialog.setProgress(0);
            }
        }

        @Override
        protected void onPostExecute(Long result) {
            super.onPostExecute(result);
            mProgressDialog.dismiss();
            // The loader covers the Room save. Unless every frame's file was downloaded, it is
            // hidden right away, nothing is stored and the user is told.
            customLoader.showIndicator();

            // Saving goes ahead only when each frame got a URI. For example, 6 frames with 5 URIs
            // shows the download error and stores nothing.
            if (frameUriList != null && frameUriList.size() == framesList.size()) {
                saveFramesInRoom();
            }
            else {
                customLoader.hideIndicator();
                Toast.makeText(activity, getString(R.string.download_error), Toast.LENGTH_SHORT).show();
            }
        }
    }




}
