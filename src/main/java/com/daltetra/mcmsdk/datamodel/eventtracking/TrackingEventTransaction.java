/*
 * Records a sale. execute copies the tracking id, affiliation, tax, currency and cost into a
 * Transaction. It attaches any pending notification ids stored in the private preferences file and
 * then deletes them, adds the extra JSON, sets the lifecycle status to sell and passes the payload
 * to sendRequest followed by sendMobilemetricsCache. When ismActivateGAEvents() is true it also
 * logs an "ecommerce_purchase" bundle straight through the tracker from getmTrackerFA(), not
 * through sendTrackingEvent.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import com.google.gson.JsonObject;

public class TrackingEventTransaction extends TrackingEvent {

    public static final String TAG = "TrackingEventTransaction";

    private String mTrackingId;
    private String mAffiliation;
    private Double mTax;
    private String mCurrency;
    /**
     * mTax and mCost are boxed and may stay null; execute copies them to the payload as is.
     */
    private Double mCost;

    /**
     * Preference keys under which a pending notification id and its tracking id are looked up, and
     * then removed, in execute.
     */
    public static final String VALUE_SELL_NOTIFICATION_ID       = "notificationId";
    public static final String VALUE_SELL_NOTIFICATION_TRACKING_ID= "trackingId";

    public TrackingEventTransaction(ApplicationLifecycleController.Status type, Context context) {
        super(type, context);
    }

    public void execute() {
        Log.d(TAG, "Evento TapTransaction capturado...");

        Transaction transaction = new Transaction();

        transaction.setTrackid(this.getmTrackingId());
        transaction.setAffiliation(this.getmAffiliation());
        transaction.setTax(this.getmTax());
        transaction.setCurrency(this.getmCurrency());
        transaction.setCost(this.getmCost());

        SharedPreferences preferences = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);

        // The null default means a missing key skips the block; an empty stored id is treated the
        // same, and in that case neither key is removed.
        String tmpSellNotificationId = preferences.getString(VALUE_SELL_NOTIFICATION_ID, null);

        if ((tmpSellNotificationId != null) && (tmpSellNotificationId.length() > 0)) {
            // The tracking id defaults to "", so a stored notification id without a tracking id
            // still sets trackingId to an empty string rather than null.
            String tmpSellNotificationTrackingId = preferences.getString(VALUE_SELL_NOTIFICATION_TRACKING_ID, "");
            transaction.setNotificationId(tmpSellNotificationId);
            transaction.setTrackingId(tmpSellNotificationTrackingId);

            // Una vez que esta cargado el dato se elimina de las preferences
            SharedPreferences.Editor editor = preferences.edit();
            // commit() writes synchronously, so both keys are gone before the request is sent and
            // the next transaction will not carry the same notification ids.
            editor.remove(VALUE_SELL_NOTIFICATION_ID);
            editor.remove(VALUE_SELL_NOTIFICATION_TRACKING_ID);
            editor.commit();
        }

        transaction.setAdditional(this.getmJson());

        Log.d(TAG, "Envío MO2O Evento TapTransaction...");
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.sell);
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, transaction, this.getmEnqueue());
        // Called only after the transaction request has been handed to sendRequest; unlike the
        // custom, search and tap events, the transaction makes this extra call.
        Tracker.getInstance(mContext).getmRequest().sendMobilemetricsCache();

        if (Tracker.getInstance(mContext).ismActivateGAEvents() == true ) {
            Log.d(TAG, "Envío GA Evento TapTransaction...");
            // Send Event to the  Google Analytics
            Bundle bundle = new Bundle();
            // This bundle is built directly instead of through getParams, so a null tracking id,
            // affiliation or currency is stored as a null value rather than left out.
            bundle.putString("transaction_id", this.mTrackingId);
            bundle.putString("affiliation", this.mAffiliation);
            // putDouble unboxes mCost, so price is only added when a cost is set.
            if (this.mCost != null) {
                bundle.putDouble("price", this.mCost);
            }
            bundle.putDouble("tax", 0.0);
            bundle.putDouble("shipping", 0.0);
            bundle.putString("currency", this.mCurrency);

            Tracker.getInstance(mContext).getmTrackerFA().logEvent("ecommerce_purchase", bundle);
        }
    }

    public String getmTrackingId() {
        return mTrackingId;
    }

    public String getmAffiliation() {
        return mAffiliation;
    }

    public Double getmTax() {
        return mTax;
    }

    public String getmCurrency() {
        return mCurrency;
    }

    public Double getmCost() {
        return mCost;
    }

    public void setmTrackingId(String mTrackingId) {
        this.mTrackingId = mTrackingId;
    }

    public void setmAffiliation(String mAffiliation) {
        this.mAffiliation = mAffiliation;
    }

    public void setmTax(Double mTax) {
        this.mTax = mTax;
    }

    public void setmCurrency(String mCurrency) {
        this.mCurrency = mCurrency;
    }

    public void setmCost(Double mCost) {
        this.mCost = mCost;
    }

    /**
     * Request body for sendRequest; trackid holds this event's own tracking id, while trackingId
     * and notificationId hold the values taken from preferences and stay null when none were
     * pending.
     */
    public class Transaction {

        private String affiliation;
        private Double cost;
        private String currency;
        private Double tax;
        private String trackid;
        private JsonObject additional;
        private  String notificationId;
        private String trackingId;

        public String getAffiliation() {
            return affiliation;
        }

        public void setAffiliation(String affiliation) {
            this.affiliation = affiliation;
        }

        public Double getCost() {
            return cost;
        }

        public void setCost(Double cost) {
            this.cost = cost;
        }

        public String getCurrency() {
            return currency;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public Double getTax() {
            return tax;
        }

        public void setTax(Double tax) {
            this.tax = tax;
        }

        public String getTrackid() {
            return trackid;
        }

        public void setTrackid(String trackid) {
            this.trackid = trackid;
        }

        public JsonObject getAdditional() {
            return additional;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }

        public String getNotificationId() {
            return notificationId;
        }

        public void setNotificationId(String notificationId) {
            this.notificationId = notificationId;
        }

        public String getTrackingId() {
            return trackingId;
        }

        public void setTrackingId(String trackingId) {
            this.trackingId = trackingId;
        }
    }

}
