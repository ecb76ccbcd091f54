/*
 * Stands in for the Play Store's billing service (com.android.vending's InAppBillingService), the
 * service the Play Billing library binds to; under Robolectric no Play Store is installed, so
 * install() registers this one for the library's bind intent. It implements the library's own
 * service interface (IInAppBillingService, minified as zzan in billing 7.1.1), called in-process.
 * It describes the in-app products a test lists in products (Play Console's catalogue: id to
 * price in micros, USD), owns purchases only after a buy, and answers a buy as Play does for a
 * payment not yet made: the purchase sheet comes back with the purchase PENDING (unpaid). Only
 * test code sets paid, after which a buy comes back PURCHASED; even then the backend credits the
 * hearts only for a token a test marked verified (Store.verifiedPurchaseTokens).
 */
package to.valreza.backend;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzac;
import com.google.android.gms.internal.play_billing.zzae;
import com.google.android.gms.internal.play_billing.zzag;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzak;
import com.google.android.gms.internal.play_billing.zzan;
import com.google.android.gms.internal.play_billing.zzap;
import com.google.android.gms.internal.play_billing.zzy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public final class PlayBilling extends Binder implements zzan {

    static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    /** Play Console's in-app products: product id to price in micros (USD). */
    public final Map<String, Long> products = new LinkedHashMap<>();
    /** Set only by test code: a buy is then paid and comes back PURCHASED. */
    public volatile boolean paid;

    private final Application app;
    /** Purchases the account holds (pending or paid, not yet consumed), by token. */
    private final Map<String, JSONObject> owned = new LinkedHashMap<>();
    /** The buy the purchase sheet is showing: product id and the app's obfuscated account id. */
    private String[] sheet;

    private PlayBilling(Application app) {
        this.app = app;
        attachInterface(this, DESCRIPTOR);
    }

    /** Registers the service for the library's bind intent, as an installed Play Store would. */
    public static PlayBilling install(Application app) {
        PlayBilling play = new PlayBilling(app);
        ComponentName name = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        ShadowPackageManager pm = Shadows.shadowOf(app.getPackageManager());
        pm.addServiceIfNotPresent(name);
        pm.addIntentFilterForService(name, new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(name, play);
        return play;
    }

    /**
     * The user confirms the purchase sheet that ProxyBillingActivity opened: the sheet hands the
     * purchase back to it, PENDING unless a test set paid.
     */
    public synchronized String confirmPurchaseSheet(Activity proxyBillingActivity) {
        if (sheet == null) throw new IllegalStateException("no purchase sheet is open");
        JSONObject purchase = new JSONObject();
        String token = "play-" + UUID.randomUUID();
        try {
            purchase.put("orderId", "GPA." + token.substring(5, 17))
                .put("packageName", app.getPackageName())
                .put("productId", sheet[0])
                .put("purchaseTime", System.currentTimeMillis())
                .put("purchaseState", paid ? 0 : 4)
                .put("purchaseToken", token)
                .put("quantity", 1)
                .put("acknowledged", false);
            if (sheet[1] != null) purchase.put("obfuscatedAccountId", sheet[1]);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        sheet = null;
        owned.put(token, purchase);
        Intent data = new Intent();
        data.putExtra("RESPONSE_CODE", 0);
        data.putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST", list(purchase.toString()));
        data.putStringArrayListExtra("INAPP_DATA_SIGNATURE_LIST", list(""));
        ReflectionHelpers.callInstanceMethod(proxyBillingActivity, "onActivityResult",
            ClassParameter.from(int.class, 100), ClassParameter.from(int.class, Activity.RESULT_OK),
            ClassParameter.from(Intent.class, data));
        return token;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private static ArrayList<String> list(String one) {
        ArrayList<String> l = new ArrayList<>();
        l.add(one);
        return l;
    }

    private static Bundle ok() {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", 0);
        return b;
    }

    // isBillingSupported (with and without extra params): every API level is.
    @Override
    public int zzy(int apiVersion, String packageName, String type) {
        return 0;
    }

    @Override
    public int zzc(int apiVersion, String packageName, String type, Bundle extra) {
        return 0;
    }

    // getSkuDetails / getSkuDetailsExtraParams: the listed products among those asked for.
    @Override
    public Bundle zzk(int apiVersion, String packageName, String type, Bundle skus) {
        return zzl(apiVersion, packageName, type, skus, null);
    }

    @Override
    public synchronized Bundle zzl(int apiVersion, String packageName, String type, Bundle skus, Bundle extra) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> ids = skus.getStringArrayList("ITEM_ID_LIST");
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            Long micros = products.get(id);
            if (micros == null || !"inapp".equals(type)) continue;
            try {
                details.add(new JSONObject()
                    .put("productId", id).put("type", "inapp").put("title", id).put("name", id)
                    .put("description", id).put("skuDetailsToken", "details-" + id)
                    .put("oneTimePurchaseOfferDetails", new JSONObject()
                        .put("priceAmountMicros", micros).put("priceCurrencyCode", "USD")
                        .put("formattedPrice", String.format(java.util.Locale.US, "$%.2f", micros / 1e6)))
                    .toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        Bundle b = ok();
        b.putStringArrayList("DETAILS_LIST", details);
        return b;
    }

    // getBuyIntent / getBuyIntentExtraParams: opens the purchase sheet for one listed product.
    @Override
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) {
        return zzg(apiVersion, packageName, sku, type, payload, new Bundle());
    }

    @Override
    public synchronized Bundle zzg(int apiVersion, String packageName, String sku, String type, String payload, Bundle extra) {
        if (!products.containsKey(sku)) {
            Bundle b = new Bundle();
            b.putInt("RESPONSE_CODE", 4); // ITEM_UNAVAILABLE
            return b;
        }
        sheet = new String[] {sku, extra.getString("accountId")};
        Intent intent = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        Bundle b = ok();
        b.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE));
        return b;
    }

    // getPurchases (with and without extra params): the purchases the account holds.
    @Override
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) {
        return zzj(apiVersion, packageName, type, continuationToken, null);
    }

    @Override
    public synchronized Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extra) {
        ArrayList<String> ids = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();
        if ("inapp".equals(type)) {
            for (JSONObject p : owned.values()) {
                ids.add(p.optString("productId"));
                data.add(p.toString());
                signatures.add("");
            }
        }
        Bundle b = ok();
        b.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", ids);
        b.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        b.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return b;
    }

    // consumePurchase (with and without extra params): a paid purchase leaves the account.
    @Override
    public synchronized int zza(int apiVersion, String packageName, String token) {
        JSONObject p = owned.get(token);
        if (p == null) return 8; // ITEM_NOT_OWNED
        if (p.optInt("purchaseState") == 4) return 6; // a pending purchase can't be consumed
        owned.remove(token);
        return 0;
    }

    @Override
    public Bundle zze(int apiVersion, String packageName, String token, Bundle extra) {
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", zza(apiVersion, packageName, token));
        return b;
    }

    // acknowledgePurchaseExtraParams
    @Override
    public synchronized Bundle zzd(int apiVersion, String packageName, String token, Bundle extra) {
        JSONObject p = owned.get(token);
        Bundle b = new Bundle();
        b.putInt("RESPONSE_CODE", p == null ? 8 : 0);
        if (p != null) {
            try {
                p.put("acknowledged", true);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return b;
    }

    // getPurchaseHistory: kept purchases only.
    @Override
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extra) {
        return zzj(apiVersion, packageName, type, continuationToken, extra);
    }

    // Billing configs, alternative billing, external offers, in-app messages: not offered here.
    @Override
    public void zzm(int apiVersion, String packageName, Bundle extra, zzy callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzn(int apiVersion, String packageName, Bundle extra, zzaa callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzo(int apiVersion, String packageName, Bundle extra, zzac callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzp(int apiVersion, String packageName, Bundle extra, zzae callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzq(int apiVersion, String packageName, Bundle extra, zzag callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzr(int apiVersion, String packageName, Bundle extra, zzai callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzs(int apiVersion, String packageName, Bundle extra, zzak callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }

    @Override
    public void zzt(int apiVersion, String packageName, Bundle extra, zzap callback) throws RemoteException {
        throw new RemoteException("not offered by the Play stand-in");
    }
}
