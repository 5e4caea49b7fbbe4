/*
 * A thin ViewModel that passes the premium screen's reads and purchase requests straight to a
 * PurchaseRepository supplied by its factory; it keeps no state of its own apart from that
 * repository.
 */
package com.taldafen.gms.billing;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The premium screen's view of PurchaseRepository. */
public class MakePurchaseViewModel extends ViewModel {

    private final PurchaseRepository repository;

    public MakePurchaseViewModel(PurchaseRepository repository) {
        this.repository = repository;
    }

    public LiveData<Integer> getMessages() {
        return repository.getMessages();
    }

    public LiveData<Boolean> canBuySku(String sku) {
        return repository.canPurchase(sku);
    }

    public LiveData<Boolean> isPurchased(String sku) {
        return repository.isPurchased(sku);
    }

    /**
     * Builds a new wrapper on every call; price is the repository's mapped LiveData, which stays
     * empty until the store's details arrive.
     */
    public SkuDetails getSkuDetails(String sku) {
        return new SkuDetails(repository.getSkuPrice(sku));
    }

    public void buySku(Activity activity, String sku) {
        repository.buySku(activity, sku);
    }

    /** What the screen shows of a SKU. */
    public static class SkuDetails {
        public final LiveData<String> price;

        SkuDetails(LiveData<String> price) {
            this.price = price;
        }
    }

    public static class MakePurchaseViewModelFactory implements ViewModelProvider.Factory {
        private final PurchaseRepository repository;

        public MakePurchaseViewModelFactory(PurchaseRepository repository) {
            this.repository = repository;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // modelClass is ignored and a MakePurchaseViewModel is always built, so the unchecked
            // cast holds only when this factory is asked for that class.
            return (T) new MakePurchaseViewModel(repository);
        }
    }
}
