/*
 * Holds app-wide objects: the Application, its application context, a billing data source built
 * from the purchase repository's subscription and in-app product lists, and a PurchaseRepository
 * wrapping that source.
 */
package com.taldafen.gms.utils;

import android.app.Application;
import android.content.Context;

import com.taldafen.gms.billing.BillingDataSource;
import com.taldafen.gms.billing.PurchaseRepository;

public class AppContainer {

    private static AppContainer appContainer;

    private Application application;
    private Context context;

    private BillingDataSource billingDataSource;
    private PurchaseRepository purchaseRepository;

    /**
     * Builds a new container on every call, replacing the previous one and creating a new
     * repository; the no-argument getInstance returns null until this has run once.
     */
    public static AppContainer getInstance(Application app) {
        appContainer = new AppContainer(app);
        return appContainer;
    }

    public static AppContainer getInstance() {
        return appContainer;
    }


    AppContainer(Application application) {
        this.application = application;
        context            = application.getApplicationContext();
            // The billing source is made before the repository because the repository takes it in
            // its constructor.
            billingDataSource = BillingDataSource.getInstance(application,
                    PurchaseRepository.SUBSCRIPTION_SKUS,
                    PurchaseRepository.INAPP_SKUS);
            purchaseRepository = new PurchaseRepository(billingDataSource);
    }

    public Application getApplication() {
        return application;
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public Context getContext() {
        return context;
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public PurchaseRepository getPurchaseRepository() {
        return purchaseRepository;
    }
}
