/*
 * Passes the screen's SKU queries and purchase requests to BillingDataSource unchanged. Its
 * constructor subscribes to that source's stream of new purchases for as long as the repository
 * lives, and turns each emission into stored state plus a message for the screen.
 */
package com.taldafen.gms.billing;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.taldafen.gms.ads.AdsManager;
import com.taldafen.gms.utils.Constants;
import com.taldafen.gms.utils.SharedPrefHelper;

/**
 * The premium packages. A new purchase of one of them turns the ads off for good (the stored
 * no-ads flag) and sends message 111, on which the premium screen restarts the app.
 */
public class PurchaseRepository {

    public static final String[] SUBSCRIPTION_SKUS = {"item_week", "item_1m", "item_1year"};
    public static final String[] INAPP_SKUS = {};
    public static final int MESSAGE_PURCHASED = 111;

    private final BillingDataSource billingDataSource;
    private final MutableLiveData<Integer> messages = new MutableLiveData<>();

    public PurchaseRepository(BillingDataSource billingDataSource) {
        this.billingDataSource = billingDataSource;
        // observeForever has no lifecycle owner, so this observer is never removed; it has to be
        // registered on the main thread, and it ignores which SKUs were bought.
        billingDataSource.getNewPurchases().observeForever(skus -> {
            // The flag is written before the message is set; because apply updates the in-memory
            // preferences at once, the flag can already be read when the screen reacts to the
            // message.
            SharedPrefHelper.writeBoolean(Constants.IS_NO_ADS_ENABLED, true);
            AdsManager.getInstance().setEnabledNoAds(true);
            messages.setValue(MESSAGE_PURCHASED);
        });
    }

    public LiveData<Integer> getMessages() {
        return messages;
    }

    public LiveData<Boolean> canPurchase(String sku) {
        return billingDataSource.canPurchase(sku);
    }

    public LiveData<String> getSkuPrice(String sku) {
        return billingDataSource.getSkuPrice(sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return billingDataSource.isPurchased(sku);
    }

    public void buySku(Activity activity, String sku) {
        billingDataSource.launchBillingFlow(activity, sku);
    }
}
