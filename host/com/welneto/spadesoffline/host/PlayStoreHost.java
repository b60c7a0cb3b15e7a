package com.welneto.spadesoffline.host;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.android.vending.billing.UnpaidBillingService;

import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that the Play Store plays on a phone: it answers the billing bind intent with
 * the billing stand-in's binder. The start and the tests call it before opening the app.
 */
public final class PlayStoreHost {

    private PlayStoreHost() {
    }

    public static UnpaidBillingService registerBilling() {
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        bind.setPackage("com.android.vending");
        UnpaidBillingService service = new UnpaidBillingService(app);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"), service);
        return service;
    }
}
