/*
 * Holds the premium layout's views as final fields, plus five bindable variables that the layout
 * expressions read: the activity, the view model and three SKU strings. The views arrive once,
 * through the constructor. The variables start as null and change only through the abstract
 * setters, which a concrete subclass supplies. The getters return whatever was last stored.
 */
package com.taldafen.gms.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.taldafen.gms.billing.MakePurchaseViewModel;
import com.taldafen.gms.ui.PremiumLatestActivity;

/** The premium screen's binding (layout activity_premium_latest); ActivityPremiumLatestBindingImpl binds it. */
public abstract class ActivityPremiumLatestBinding extends ViewDataBinding {
    /**
     * One non-null reference per view id in the layout, each assigned once in the constructor and
     * never replaced.
     */
    @NonNull public final AppCompatButton btnCloseSubscription;
    @NonNull public final AppCompatButton btnMorePackages;
    @NonNull public final LinearLayoutCompat btnSubscribeMonthly;
    @NonNull public final LinearLayoutCompat btnSubscribeWeekly;
    @NonNull public final LinearLayoutCompat btnSubscribeYearly;
    @NonNull public final Guideline guideline;
    @NonNull public final Guideline guidelineVertical;
    @NonNull public final LinearLayoutCompat layoutContent;
    @NonNull public final TextView tvCancelTime;
    @NonNull public final TextView tvFeatures1;
    @NonNull public final TextView tvFeatures2;
    @NonNull public final TextView tvFeatures3;
    @NonNull public final LinearLayoutCompat tvFreeTry;
    @NonNull public final TextView tvOnboarding;
    @NonNull public final TextView tvPrivacy;
    @NonNull public final AppCompatTextView tvSubscribeMonthly;
    @NonNull public final AppCompatTextView tvSubscribeWeekly;
    @NonNull public final AppCompatTextView tvSubscribeYearly;
    @NonNull public final TextView tvTerms;

    /**
     * These variables match BR's ids activityPremium, oneMonthSku, mpvm, weeklySku and oneYearSku;
     * each stays null until its setter runs, so every getter below may return null.
     */
    @Bindable protected PremiumLatestActivity mActivityPremium;
    @Bindable protected String mOneMonthSku;
    @Bindable protected MakePurchaseViewModel mMpvm;
    @Bindable protected String mWeeklySku;
    @Bindable protected String mOneYearSku;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the layout watches; the
     * view arguments must come in exactly this order to land in the matching fields.
     */
    protected ActivityPremiumLatestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnCloseSubscription, AppCompatButton btnMorePackages,
            LinearLayoutCompat btnSubscribeMonthly, LinearLayoutCompat btnSubscribeWeekly,
            LinearLayoutCompat btnSubscribeYearly, Guideline guideline, Guideline guidelineVertical,
            LinearLayoutCompat layoutContent, TextView tvCancelTime, TextView tvFeatures1,
            TextView tvFeatures2, TextView tvFeatures3, LinearLayoutCompat tvFreeTry,
            TextView tvOnboarding, TextView tvPrivacy, AppCompatTextView tvSubscribeMonthly,
            AppCompatTextView tvSubscribeWeekly, AppCompatTextView tvSubscribeYearly, TextView tvTerms) {
        // The super constructor has to run first, as Java requires, before any view field is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCloseSubscription = btnCloseSubscription;
        this.btnMorePackages = btnMorePackages;
        this.btnSubscribeMonthly = btnSubscribeMonthly;
        this.btnSubscribeWeekly = btnSubscribeWeekly;
        this.btnSubscribeYearly = btnSubscribeYearly;
        this.guideline = guideline;
        this.guidelineVertical = guidelineVertical;
        this.layoutContent = layoutContent;
        this.tvCancelTime = tvCancelTime;
        this.tvFeatures1 = tvFeatures1;
        this.tvFeatures2 = tvFeatures2;
        this.tvFeatures3 = tvFeatures3;
        this.tvFreeTry = tvFreeTry;
        this.tvOnboarding = tvOnboarding;
        this.tvPrivacy = tvPrivacy;
        this.tvSubscribeMonthly = tvSubscribeMonthly;
        this.tvSubscribeWeekly = tvSubscribeWeekly;
        this.tvSubscribeYearly = tvSubscribeYearly;
        this.tvTerms = tvTerms;
    }

    /**
     * The setters are abstract, so how a new value reaches the views is decided by the
     * implementing subclass; the matching getter returns the last stored value, which is null
     * before the first set.
     */
    public abstract void setActivityPremium(@Nullable PremiumLatestActivity activityPremium);

    @Nullable
    public PremiumLatestActivity getActivityPremium() {
        return mActivityPremium;
    }

    public abstract void setOneMonthSku(@Nullable String oneMonthSku);

    @Nullable
    public String getOneMonthSku() {
        return mOneMonthSku;
    }

    public abstract void setMpvm(@Nullable MakePurchaseViewModel mpvm);

    @Nullable
    public MakePurchaseViewModel getMpvm() {
        return mMpvm;
    }

    public abstract void setWeeklySku(@Nullable String weeklySku);

    @Nullable
    public String getWeeklySku() {
        return mWeeklySku;
    }

    public abstract void setOneYearSku(@Nullable String oneYearSku);

    @Nullable
    public String getOneYearSku() {
        return mOneYearSku;
    }
}
