/*
 * Declares the Retrofit endpoints that the repositories call. The GET methods pass their ids as
 * query parameters and return Calls whose bodies are parsed into the callback types, while the
 * POST methods send a RequestBody built by the caller and hand back the raw ResponseBody. Paths
 * are relative, so each one resolves against the base URL of the Retrofit instance that implements
 * this interface.
 */
package com.syvonia.ultimate.frames.editor.Network;

import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetAllCategories;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetBundles;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetFrames;
import com.syvonia.ultimate.frames.editor.utils.Callbacks.CallbackGetHomeData;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface API {

    @GET("categories/seemore")
    Call<CallbackGetAllCategories> getAllCategories();

    /**
     * Takes a bundle id, yet its reply is parsed into the same type as the full category list.
     */
    @GET("frames/seemore")
    Call<CallbackGetAllCategories> getAllEffects(@Query("bundleId") String bundleId);

    @GET("frames/getTopFrames")
    Call<CallbackGetHomeData> getHomeData(@Query("deviceId") String deviceId);

    @GET("bundles/getbundles")
    Call<CallbackGetBundles> getBundles(@Query("categoryId") String categoryId);

    @GET("bundles/getfvt")
    Call<CallbackGetBundles> getSavedBundles(@Query("deviceId") String deviceId);

    /**
     * Both values are added to the URL query; Retrofit leaves out any parameter whose value is
     * null.
     */
    @GET("frames/getframes")
    Call<CallbackGetFrames> getFrames(@Query("bundleId") String bundleId, @Query("deviceId") String deviceId);

    @GET("bundles/seemoretopbundles")
    Call<CallbackGetBundles> getAllTopBundles();

    @GET("bundles/seemorerecomended")
    Call<CallbackGetBundles> getAllRecommendedBundles();

    /**
     * The caller builds the body, including its media type; nothing here encodes it.
     */
    @POST("preferences/createpreference")
    Call<ResponseBody> setPreferences(@Body RequestBody requestBody);

    @POST("preferences/favourite")
    Call<ResponseBody> saveBundle(@Body RequestBody requestBody);

    @POST("preferences/dislike")
    Call<ResponseBody> dislikeBundle(@Body RequestBody requestBody);

}
