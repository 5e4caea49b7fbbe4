/*
 * Binds the premium purchase screen's views to a PremiumLatestActivity and three SKU strings: for
 * each of the weekly, monthly and yearly SKU it observes a LiveData<CharSequence> price and a
 * LiveData<Boolean> purchasability from the activity, writes the price text and enables or
 * disables the matching views. Setters and LiveData change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and recomputes just the
 * groups whose masks they meet. Clicks on the seven wired views come back through
 * _internalCallbackOnClick, which maps each callback id to makePurchase with the weekly, monthly
 * or yearly SKU.
 */
package com.taldafen.gms.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldafen.gms.BR;
import com.taldafen.gms.R;

/**
 * Each bit of mDirtyFlags marks one input: 0x1, 0x20 and 0x8 the purchasability LiveData for the
 * monthly, weekly and yearly SKU; 0x4, 0x2 and 0x10 their price LiveData; 0x40 the activity; 0x80,
 * 0x200 and 0x400 the monthly, weekly and yearly SKU strings; 0x800 a full rebind. Bits 0x1000 to
 * 0x20000 are set only on the local copy inside executeBindings. As the OnClickListener.Listener,
 * this object receives the clicks of all seven callbacks.
 */
public class ActivityPremiumLatestBindingImpl extends ActivityPremiumLatestBinding implements com.taldafen.gms.generated.callback.OnClickListener.Listener {

    /**
     * No layouts are included, so the include table handed to mapBindings is null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to fixed slots 9 to 20 of the bindings array;
     * slots 0 to 8 hold the root and the views the bindings write to.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close_subscription, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.layout_content, 11);
        sViewsWithIds.put(R.id.tv_onboarding, 12);
        sViewsWithIds.put(R.id.tv_features1, 13);
        sViewsWithIds.put(R.id.tv_features2, 14);
        sViewsWithIds.put(R.id.tv_features3, 15);
        sViewsWithIds.put(R.id.btn_more_packages, 16);
        sViewsWithIds.put(R.id.tv_cancel_time, 17);
        sViewsWithIds.put(R.id.guideline_vertical, 18);
        sViewsWithIds.put(R.id.tv_privacy, 19);
        sViewsWithIds.put(R.id.tv_terms, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 2 of the bindings array; executeBindings writes the weekly price text into it.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    /**
     * Each of the seven listeners is built with its own id from 1 to 7 and this object as target,
     * so a click on any of them reaches _internalCallbackOnClick with that id.
     */
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback4;
    @Nullable
    private final View.OnClickListener mCallback7;
    @Nullable
    private final View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Collects the 21 views of the layout (slots 0 to 20) using the id table above, then passes
     * the array to the private constructor.
     */
    public ActivityPremiumLatestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * The casts below expect each slot to hold the view type the layout declares there; a slot
     * holding another type would throw ClassCastException.
     */
    private ActivityPremiumLatestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots, matching the local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[20]
            );
        // mapBindings finds bound views through their tags; once they are found the tags are
        // cleared.
        this.btnSubscribeMonthly.setTag(null);
        this.btnSubscribeWeekly.setTag(null);
        this.btnSubscribeYearly.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvFreeTry.setTag(null);
        this.tvSubscribeMonthly.setTag(null);
        this.tvSubscribeWeekly.setTag(null);
        this.tvSubscribeYearly.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.taldafen.gms.generated.callback.OnClickListener(this, 6);
        // Ids must match the cases in _internalCallbackOnClick: 1 to 3 buy the weekly SKU, 4 and 5
        // the monthly, 6 and 7 the yearly.
        mCallback2 = new com.taldafen.gms.generated.callback.OnClickListener(this, 2);
        mCallback5 = new com.taldafen.gms.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.taldafen.gms.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.taldafen.gms.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.taldafen.gms.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.taldafen.gms.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings sets every text, enabled state and
        // listener.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x800 alone; that bit is part of every mask executeBindings tests,
     * so this one bit forces every group to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a setter or LiveData change and the next
     * executeBindings, which zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a value by its BR id to the matching setter; the value is cast without a check, so a
     * wrong type for a known id throws ClassCastException, while an unknown id changes nothing and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.activityPremium == variableId) {
            setActivityPremium((com.taldafen.gms.ui.PremiumLatestActivity) variable);
        }
        else if (BR.oneMonthSku == variableId) {
            setOneMonthSku((String) variable);
        }
        else if (BR.mpvm == variableId) {
            setMpvm((com.taldafen.gms.billing.MakePurchaseViewModel) variable);
        }
        else if (BR.weeklySku == variableId) {
            setWeeklySku((String) variable);
        }
        else if (BR.oneYearSku == variableId) {
            setOneYearSku((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every group mask contains 0x40, so a new activity makes the next pass fetch all three prices
     * and purchase states again.
     */
    @Override
    public void setActivityPremium(@Nullable com.taldafen.gms.ui.PremiumLatestActivity ActivityPremium) {
        this.mActivityPremium = ActivityPremium;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.activityPremium);
        super.requestRebind();
    }
    /**
     * Sets just the monthly bit 0x80, so the next pass asks the activity for canBuySku and
     * skuPrice with the new string.
     */
    @Override
    public void setOneMonthSku(@Nullable String OneMonthSku) {
        this.mOneMonthSku = OneMonthSku;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.oneMonthSku);
        super.requestRebind();
    }
    @Override
    public void setMpvm(@Nullable com.taldafen.gms.billing.MakePurchaseViewModel Mpvm) {
        this.mMpvm = Mpvm;
    }
    /**
     * 0x200 belongs to both weekly masks, 0xa42 for the price and 0xa60 for purchasability, so the
     * weekly text, the weekly button and tvFreeTry are all refreshed.
     */
    @Override
    public void setWeeklySku(@Nullable String WeeklySku) {
        this.mWeeklySku = WeeklySku;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.weeklySku);
        super.requestRebind();
    }
    /**
     * 0x400 sits in 0xc48 and 0xc50, refreshing the yearly button state and the yearly price text.
     */
    @Override
    public void setOneYearSku(@Nullable String OneYearSku) {
        this.mOneYearSku = OneYearSku;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.oneYearSku);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the slot given to
     * updateLiveDataRegistration, so slot 2, for example, is the monthly price. Returning true
     * makes the base class schedule a rebind; ids outside 0 to 5 return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeActivityPremiumCanBuySkuOneMonthSku((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeActivityPremiumSkuPriceWeeklySku((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeActivityPremiumSkuPriceOneMonthSku((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 3 :
                return onChangeActivityPremiumCanBuySkuOneYearSku((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeActivityPremiumSkuPriceOneYearSku((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 5 :
                return onChangeActivityPremiumCanBuySkuWeeklySku((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-value change (BR._all) counts; any other property id leaves the flags alone and
     * returns false. The same rule holds for each handler below, each with its own bit.
     */
    private boolean onChangeActivityPremiumCanBuySkuOneMonthSku(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityPremiumCanBuySkuOneMonthSku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 falls only in the weekly price mask 0xa42 and its union, so just the weekly text is
     * recomputed.
     */
    private boolean onChangeActivityPremiumSkuPriceWeeklySku(androidx.lifecycle.LiveData<java.lang.CharSequence> ActivityPremiumSkuPriceWeeklySku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the monthly price text through mask 0x8c4.
     */
    private boolean onChangeActivityPremiumSkuPriceOneMonthSku(androidx.lifecycle.LiveData<java.lang.CharSequence> ActivityPremiumSkuPriceOneMonthSku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 re-evaluates the yearly button through mask 0xc48.
     */
    private boolean onChangeActivityPremiumCanBuySkuOneYearSku(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityPremiumCanBuySkuOneYearSku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 reaches the yearly price text through mask 0xc50.
     */
    private boolean onChangeActivityPremiumSkuPriceOneYearSku(androidx.lifecycle.LiveData<java.lang.CharSequence> ActivityPremiumSkuPriceOneYearSku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both btnSubscribeWeekly and tvFreeTry through mask 0xa60.
     */
    private boolean onChangeActivityPremiumCanBuySkuWeeklySku(androidx.lifecycle.LiveData<java.lang.Boolean> ActivityPremiumCanBuySkuWeeklySku, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * For each SKU group whose mask meets the pending bits, fetches the LiveData from the
     * activity, re-registers it in its slot, reads its value and finally writes to the views.
     * Example: after setWeeklySku just 0x200 is set; 0x200 & 0xa62 is nonzero while 0x200 & 0x8c5
     * and 0x200 & 0xc58 are zero, so only the weekly text, the weekly button and tvFreeTry change.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter that runs during this pass sets fresh
        // bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals so the whole pass works on one set of inputs even if a
        // setter runs meanwhile.
        com.taldafen.gms.ui.PremiumLatestActivity activityPremium = mActivityPremium;
        String oneMonthSku = mOneMonthSku;
        String weeklySku = mWeeklySku;
        String oneYearSku = mOneYearSku;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityPremiumCanBuySkuOneMonthSku = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> activityPremiumSkuPriceOneMonthSku = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> activityPremiumSkuPriceWeeklySku = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityPremiumCanBuySkuWeeklySku = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> activityPremiumCanBuySkuOneYearSku = null;
        androidx.lifecycle.LiveData<java.lang.CharSequence> activityPremiumSkuPriceOneYearSku = null;
        // Purchasability defaults to false, so with a null activity or a null LiveData the
        // matching views end up disabled and not clickable.
        boolean activityPremiumCanBuySkuOneMonthSkuGetValueJavaLangBooleanFalse = false;
        boolean activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse = false;
        boolean activityPremiumCanBuySkuOneYearSkuGetValueJavaLangBooleanFalse = false;
        java.lang.CharSequence activityPremiumSkuPriceOneMonthSkuGetValue = null;
        java.lang.CharSequence activityPremiumSkuPriceWeeklySkuGetValue = null;
        java.lang.CharSequence activityPremiumSkuPriceOneYearSkuGetValue = null;
        boolean activityPremiumSkuPriceOneMonthSkuGetValueJavaLangObjectNull = false;
        boolean activityPremiumSkuPriceWeeklySkuGetValueJavaLangObjectNull = false;
        boolean activityPremiumSkuPriceOneYearSkuGetValueJavaLangObjectNull = false;
        java.lang.CharSequence monthlySubscribeText = null;
        java.lang.CharSequence weeklySubscribeText = null;
        java.lang.CharSequence yearlySubscribeText = null;

        // 0x8c5 is the union of the monthly purchasability mask 0x8c1 and the monthly price mask
        // 0x8c4.
        if ((dirtyFlags & 0x8c5L) != 0) {
            if ((dirtyFlags & 0x8c1L) != 0) {

                    // With a null activity the LiveData stays null, and registering null in slot 0
                    // drops any earlier observer of that slot.
                    if (activityPremium != null) {
                        // read activityPremium.canBuySku(oneMonthSku)
                        activityPremiumCanBuySkuOneMonthSku = activityPremium.canBuySku(oneMonthSku);
                    }
                    // Re-registering on each pass moves the observer to the LiveData the activity
                    // now returns for this SKU, so its later changes reach onFieldChange as slot
                    // 0.
                    updateLiveDataRegistration(0, activityPremiumCanBuySkuOneMonthSku);

                    // safeUnbox turns a null Boolean into false.
                    if (activityPremiumCanBuySkuOneMonthSku != null) {
                        // read activityPremium.canBuySku(oneMonthSku).getValue()
                        activityPremiumCanBuySkuOneMonthSkuGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(activityPremiumCanBuySkuOneMonthSku.getValue());
                    }
            }
            // Same steps for the monthly price in slot 2, except the value stays a CharSequence
            // and whether it is null is kept for the text choice below.
            if ((dirtyFlags & 0x8c4L) != 0) {

                    if (activityPremium != null) {
                        // read activityPremium.skuPrice(oneMonthSku)
                        activityPremiumSkuPriceOneMonthSku = activityPremium.skuPrice(oneMonthSku);
                    }
                    updateLiveDataRegistration(2, activityPremiumSkuPriceOneMonthSku);

                    if (activityPremiumSkuPriceOneMonthSku != null) {
                        // read activityPremium.skuPrice(oneMonthSku).getValue()
                        activityPremiumSkuPriceOneMonthSkuGetValue = activityPremiumSkuPriceOneMonthSku.getValue();
                    }

                    // read (activityPremium.skuPrice(oneMonthSku).getValue()) == (null)
                    activityPremiumSkuPriceOneMonthSkuGetValueJavaLangObjectNull = (activityPremiumSkuPriceOneMonthSkuGetValue) == (null);
                // Records on the local copy whether the monthly price was null (0x8000) or present
                // (0x4000); the text choice below reads the boolean rather than these bits.
                if((dirtyFlags & 0x8c4L) != 0) {
                    if(activityPremiumSkuPriceOneMonthSkuGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
        }
        // Weekly group: 0xa62 joins the price mask 0xa42 and the purchasability mask 0xa60, both
        // built on the weeklySku bit 0x200.
        if ((dirtyFlags & 0xa62L) != 0) {
            if ((dirtyFlags & 0xa42L) != 0) {

                    if (activityPremium != null) {
                        // read activityPremium.skuPrice(weeklySku)
                        activityPremiumSkuPriceWeeklySku = activityPremium.skuPrice(weeklySku);
                    }
                    // Slot 1, matching onChangeActivityPremiumSkuPriceWeeklySku.
                    updateLiveDataRegistration(1, activityPremiumSkuPriceWeeklySku);

                    if (activityPremiumSkuPriceWeeklySku != null) {
                        // read activityPremium.skuPrice(weeklySku).getValue()
                        activityPremiumSkuPriceWeeklySkuGetValue = activityPremiumSkuPriceWeeklySku.getValue();
                    }

                    // read (activityPremium.skuPrice(weeklySku).getValue()) == (null)
                    activityPremiumSkuPriceWeeklySkuGetValueJavaLangObjectNull = (activityPremiumSkuPriceWeeklySkuGetValue) == (null);
                // 0x2000 marks a null weekly price and 0x1000 a present one, again only on the
                // local copy.
                if((dirtyFlags & 0xa42L) != 0) {
                    if(activityPremiumSkuPriceWeeklySkuGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa60L) != 0) {

                    if (activityPremium != null) {
                        // read activityPremium.canBuySku(weeklySku)
                        activityPremiumCanBuySkuWeeklySku = activityPremium.canBuySku(weeklySku);
                    }
                    // Slot 5; its value gates two views below, the weekly button and tvFreeTry.
                    updateLiveDataRegistration(5, activityPremiumCanBuySkuWeeklySku);

                    if (activityPremiumCanBuySkuWeeklySku != null) {
                        // read activityPremium.canBuySku(weeklySku).getValue()
                        activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(activityPremiumCanBuySkuWeeklySku.getValue());
                    }
            }
        }
        // Yearly group: 0xc58 joins 0xc48 for purchasability in slot 3 and 0xc50 for the price in
        // slot 4, both built on the oneYearSku bit 0x400.
        if ((dirtyFlags & 0xc58L) != 0) {
            if ((dirtyFlags & 0xc48L) != 0) {

                    if (activityPremium != null) {
                        // read activityPremium.canBuySku(oneYearSku)
                        activityPremiumCanBuySkuOneYearSku = activityPremium.canBuySku(oneYearSku);
                    }
                    // Slot 3, matching onChangeActivityPremiumCanBuySkuOneYearSku.
                    updateLiveDataRegistration(3, activityPremiumCanBuySkuOneYearSku);

                    if (activityPremiumCanBuySkuOneYearSku != null) {
                        // read activityPremium.canBuySku(oneYearSku).getValue()
                        activityPremiumCanBuySkuOneYearSkuGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(activityPremiumCanBuySkuOneYearSku.getValue());
                    }
            }
            if ((dirtyFlags & 0xc50L) != 0) {

                    if (activityPremium != null) {
                        // read activityPremium.skuPrice(oneYearSku)
                        activityPremiumSkuPriceOneYearSku = activityPremium.skuPrice(oneYearSku);
                    }
                    // Slot 4, matching onChangeActivityPremiumSkuPriceOneYearSku.
                    updateLiveDataRegistration(4, activityPremiumSkuPriceOneYearSku);

                    if (activityPremiumSkuPriceOneYearSku != null) {
                        // read activityPremium.skuPrice(oneYearSku).getValue()
                        activityPremiumSkuPriceOneYearSkuGetValue = activityPremiumSkuPriceOneYearSku.getValue();
                    }

                    // read (activityPremium.skuPrice(oneYearSku).getValue()) == (null)
                    activityPremiumSkuPriceOneYearSkuGetValueJavaLangObjectNull = (activityPremiumSkuPriceOneYearSkuGetValue) == (null);
                // 0x20000 marks a null yearly price and 0x10000 a present one.
                if((dirtyFlags & 0xc50L) != 0) {
                    if(activityPremiumSkuPriceOneYearSkuGetValueJavaLangObjectNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
        }
        // a missing price falls back to the subscribe text with a "price not found" placeholder
        if ((dirtyFlags & 0xa42L) != 0) {
                // A present price is shown as it is, with no formatting; only a null one leads to
                // the weekly_subscribe string formatted with the debug_price_not_found string as
                // its argument, and mboundView2 just supplies the Resources.
                weeklySubscribeText = ((activityPremiumSkuPriceWeeklySkuGetValueJavaLangObjectNull) ? (mboundView2.getResources().getString(R.string.weekly_subscribe, mboundView2.getResources().getString(R.string.debug_price_not_found))) : (activityPremiumSkuPriceWeeklySkuGetValue));
        }
        if ((dirtyFlags & 0x8c4L) != 0) {
                // Same choice for the monthly text, using the monthly_subscribe string and
                // tvSubscribeMonthly's resources.
                monthlySubscribeText = ((activityPremiumSkuPriceOneMonthSkuGetValueJavaLangObjectNull) ? (tvSubscribeMonthly.getResources().getString(R.string.monthly_subscribe, tvSubscribeMonthly.getResources().getString(R.string.debug_price_not_found))) : (activityPremiumSkuPriceOneMonthSkuGetValue));
        }
        if ((dirtyFlags & 0xc50L) != 0) {
                // Same choice for the yearly text, using the yearly_subscribe string and
                // tvSubscribeYearly's resources.
                yearlySubscribeText = ((activityPremiumSkuPriceOneYearSkuGetValueJavaLangObjectNull) ? (tvSubscribeYearly.getResources().getString(R.string.yearly_subscribe, tvSubscribeYearly.getResources().getString(R.string.debug_price_not_found))) : (activityPremiumSkuPriceOneYearSkuGetValue));
        }
        // setOnClick attaches mCallback4 and sets clickability to the same flag as enabled, so a
        // SKU that cannot be bought gives a disabled button that ignores taps.
        if ((dirtyFlags & 0x8c1L) != 0) {

            this.btnSubscribeMonthly.setEnabled(activityPremiumCanBuySkuOneMonthSkuGetValueJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnSubscribeMonthly, mCallback4, activityPremiumCanBuySkuOneMonthSkuGetValueJavaLangBooleanFalse);
        }
        // tvFreeTry follows the weekly purchasability as well, and a click on it buys the weekly
        // SKU through callback 1.
        if ((dirtyFlags & 0xa60L) != 0) {

            this.btnSubscribeWeekly.setEnabled(activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnSubscribeWeekly, mCallback2, activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse);
            this.tvFreeTry.setEnabled(activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.tvFreeTry, mCallback1, activityPremiumCanBuySkuWeeklySkuGetValueJavaLangBooleanFalse);
        }
        // The yearly button uses callback 6 and follows canBuySku for the yearly SKU.
        if ((dirtyFlags & 0xc48L) != 0) {

            this.btnSubscribeYearly.setEnabled(activityPremiumCanBuySkuOneYearSkuGetValueJavaLangBooleanFalse);
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.btnSubscribeYearly, mCallback6, activityPremiumCanBuySkuOneYearSkuGetValueJavaLangBooleanFalse);
        }
        // Written only when the weekly price group was dirty, so an unchanged text is not set
        // again.
        if ((dirtyFlags & 0xa42L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, weeklySubscribeText);
        }
        // These three text views get plain listeners on a full rebind only; their clickability
        // does not follow canBuySku, so they stay clickable when the SKU cannot be bought.
        if ((dirtyFlags & 0x800L) != 0) {

            this.tvSubscribeMonthly.setOnClickListener(mCallback5);
            this.tvSubscribeWeekly.setOnClickListener(mCallback3);
            this.tvSubscribeYearly.setOnClickListener(mCallback7);
        }
        // Written only when the monthly price group was dirty.
        if ((dirtyFlags & 0x8c4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscribeMonthly, monthlySubscribeText);
        }
        if ((dirtyFlags & 0xc50L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubscribeYearly, yearlySubscribeText);
        }
    }

    /**
     * Fields are copied to locals first so a setter on another thread cannot swap the activity
     * between the null check and the call. With a null activity every click does nothing, and an
     * id outside 1 to 7 matches no case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // oneMonthSku
        java.lang.String oneMonthSku = mOneMonthSku;
        // activityPremium
        com.taldafen.gms.ui.PremiumLatestActivity activityPremium = mActivityPremium;
        boolean activityPremiumNull = false;
        // weeklySku
        java.lang.String weeklySku = mWeeklySku;
        // oneYearSku
        java.lang.String oneYearSku = mOneYearSku;

        switch(sourceId) {
            // Ids 1, 2 and 3 come from tvFreeTry, btnSubscribeWeekly and tvSubscribeWeekly and all
            // buy the weekly SKU; the SKU passed is whatever weeklySku holds at click time,
            // possibly null.
            case 1: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(weeklySku);
                }
                break;
            }
            case 2: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(weeklySku);
                }
                break;
            }
            case 3: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(weeklySku);
                }
                break;
            }
            // Ids 4 and 5 come from btnSubscribeMonthly and tvSubscribeMonthly and buy the monthly
            // SKU.
            case 4: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(oneMonthSku);
                }
                break;
            }
            case 5: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(oneMonthSku);
                }
                break;
            }
            // Ids 6 and 7 come from btnSubscribeYearly and tvSubscribeYearly and buy the yearly
            // SKU.
            case 6: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(oneYearSku);
                }
                break;
            }
            case 7: {
                // activityPremium != null
                activityPremiumNull = (activityPremium) != (null);
                if (activityPremiumNull) {
                    activityPremium.makePurchase(oneYearSku);
                }
                break;
            }
        }
    }
}
