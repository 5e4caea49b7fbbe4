package com.taldafen.gms;

/** Data binding's ids of the premium screen's variables (normally generated). */
public class BR {
    /**
     * 0 stands for every variable; the others follow the variable names alphabetically.
     */
    public static final int _all = 0;
    public static final int activityPremium = 1;
    public static final int mpvm = 2;
    public static final int oneMonthSku = 3;
    public static final int oneYearSku = 4;
    public static final int weeklySku = 5;
}
