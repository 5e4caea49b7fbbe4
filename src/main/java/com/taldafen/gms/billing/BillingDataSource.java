/*
 * Keeps two LiveData objects per SKU, one for its store details and one for its owned flag, and
 * fills them from Play Billing callbacks. The constructor registers every SKU in both maps before
 * it starts the connection, so each callback finds the entries it writes to. Once setup succeeds,
 * both SKU types are queried for details and for owned purchases. Every purchase list from the
 * store goes through processPurchases, which sets the owned flags and acknowledges purchases; only
 * purchases from onPurchasesUpdated are posted to newPurchases. launchBillingFlow works only after
 * a SKU's details have arrived.
 */
package com.taldafen.gms.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Talks to Google Play Billing: connects, asks the store for the SKUs' details and the owned
 * purchases, and starts purchases. Each SKU's details and purchase state are LiveData; a SKU is
 * purchased only when the store reports a purchase of it.
 */
public class BillingDataSource implements PurchasesUpdatedListener, BillingClientStateListener {

    private static final String TAG = "BillingDataSource";
    /**
     * volatile is required for the double-checked locking in getInstance; without it another
     * thread could see a reference to a half-built instance.
     */
    private static volatile BillingDataSource sInstance;

    private final BillingClient billingClient;
    private final List<String> subscriptionSkus;
    private final List<String> inAppSkus;
    /**
     * Both maps are filled only in the constructor and never change afterwards; callbacks only
     * post into the LiveData inside them, so a SKU the store reports but that was never registered
     * has no entry and is ignored.
     */
    private final Map<String, MutableLiveData<SkuDetails>> skuDetails = new HashMap<>();
    private final Map<String, MutableLiveData<Boolean>> purchased = new HashMap<>();
    /**
     * Receives only the SKUs of purchases reported through onPurchasesUpdated, and stays unset
     * until the first such purchase.
     */
    private final MutableLiveData<List<String>> newPurchases = new MutableLiveData<>();

    private BillingDataSource(Application application, String[] subscriptionSkus, String[] inAppSkus) {
        this.subscriptionSkus = Arrays.asList(subscriptionSkus);
        this.inAppSkus = Arrays.asList(inAppSkus);
        // Registration has to finish before startConnection below, because the setup and query
        // callbacks look SKUs up in these maps.
        for (String sku : this.subscriptionSkus) addSku(sku);
        for (String sku : this.inAppSkus) addSku(sku);
        billingClient = BillingClient.newBuilder(application)
                .setListener(this)
                .enablePendingPurchases()
                .build();
        billingClient.startConnection(this);
    }

    /**
     * Only the first call's arguments are used; later calls return the same instance even when
     * they pass other SKU lists.
     */
    public static BillingDataSource getInstance(Application application, String[] subscriptionSkus, String[] inAppSkus) {
        if (sInstance == null) {
            synchronized (BillingDataSource.class) {
                if (sInstance == null) sInstance = new BillingDataSource(application, subscriptionSkus, inAppSkus);
            }
        }
        return sInstance;
    }

    private void addSku(String sku) {
        skuDetails.put(sku, new MutableLiveData<>());
        purchased.put(sku, new MutableLiveData<>(false));
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
        Log.d(TAG, "onBillingSetupFinished: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        // On any response other than OK, neither details nor purchases are queried, so every SKU's
        // details stay unset and canPurchase reports false.
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) return;
        querySkuDetails(BillingClient.SkuType.SUBS, subscriptionSkus);
        querySkuDetails(BillingClient.SkuType.INAPP, inAppSkus);
        // isNew is false for these queries: purchases the user already owns mark their SKUs as
        // purchased and are acknowledged, but they do not reach newPurchases, so they never
        // trigger the purchase message.
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, (result, list) -> processPurchases(list, false));
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, (result, list) -> processPurchases(list, false));
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    private void querySkuDetails(String type, List<String> skus) {
        // An empty list skips the query; with PurchaseRepository's lists, the INAPP query is
        // skipped because INAPP_SKUS is empty.
        if (skus.isEmpty()) return;
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus).build();
        billingClient.querySkuDetailsAsync(params, (result, list) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || list == null) return;
            for (SkuDetails details : list) {
                // postValue rather than setValue lets this run on the thread of the billing
                // callback; details for an unregistered SKU are dropped.
                MutableLiveData<SkuDetails> data = skuDetails.get(details.getSku());
                if (data != null) data.postValue(details);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, List<Purchase> purchases) {
        // Any result other than OK with a list, a cancelled purchase included, is only logged and
        // changes no state.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases, true);
        } else {
            Log.d(TAG, "onPurchasesUpdated: " + billingResult.getResponseCode());
        }
    }

    /** Marks the purchased SKUs, acknowledges them, and reports the new ones. */
    private void processPurchases(List<Purchase> purchases, boolean isNew) {
        List<String> bought = new ArrayList<>();
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, are skipped entirely: they are
            // neither marked nor acknowledged.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) continue;
            for (String sku : purchase.getSkus()) {
                MutableLiveData<Boolean> state = purchased.get(sku);
                if (state == null) continue;
                state.postValue(true);
                bought.add(sku);
            }
            // Acknowledgement is sent once per purchase, not once per SKU, and its result is only
            // logged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
                billingClient.acknowledgePurchase(params, result -> Log.d(TAG, "acknowledged: " + result.getResponseCode()));
            }
        }
        // Example: a new purchase of item_1m gives bought = [item_1m], which is posted; an
        // unregistered SKU in the same purchase is left out of the list.
        if (isNew && !bought.isEmpty()) newPurchases.postValue(bought);
    }

    /** True once the store has given the SKU's details and it isn't owned yet. */
    public LiveData<Boolean> canPurchase(String sku) {
        // Each call builds a new MediatorLiveData, which updates only while it is observed. Each
        // source's listener recomputes from both values. Example: details arrive while owned is
        // false, giving true; owned then turns true, giving false.
        MediatorLiveData<Boolean> result = new MediatorLiveData<>();
        LiveData<SkuDetails> details = skuDetails.get(sku);
        LiveData<Boolean> owned = purchased.get(sku);
        if (details == null || owned == null) {
            result.setValue(false);
            return result;
        }
        result.addSource(details, d -> result.setValue(d != null && !Boolean.TRUE.equals(owned.getValue())));
        result.addSource(owned, o -> result.setValue(details.getValue() != null && !Boolean.TRUE.equals(o)));
        return result;
    }

    public LiveData<String> getSkuPrice(String sku) {
        LiveData<SkuDetails> details = skuDetails.get(sku);
        // An unregistered SKU gets an empty LiveData that never receives a value.
        if (details == null) return new MutableLiveData<>();
        return Transformations.map(details, SkuDetails::getPrice);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        LiveData<Boolean> owned = purchased.get(sku);
        // An unregistered SKU gets a new LiveData fixed at false, which no purchase ever updates.
        return owned != null ? owned : new MutableLiveData<>(false);
    }

    public LiveData<List<String>> getNewPurchases() {
        return newPurchases;
    }

    public void launchBillingFlow(Activity activity, String sku) {
        LiveData<SkuDetails> details = skuDetails.get(sku);
        // Details stay null until querySkuDetails has posted them, so a tap before that point only
        // logs.
        if (details == null || details.getValue() == null) {
            Log.e(TAG, "launchBillingFlow: no details for " + sku);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details.getValue()).build();
        billingClient.launchBillingFlow(activity, params);
    }
}
