/*
 * Sends a search event: execute puts the search term, the tracker's GA user id when there is one
 * and the extra JSON into a private Search holder. It sets the lifecycle status to search and
 * passes the holder to sendRequest with the same code 5 the other event types use. When
 * ismActivateGAEvents() is true it also logs a "search" event through sendTrackingEvent.
 */
package com.daltetra.mcmsdk.datamodel.eventtracking;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.ApplicationLifecycleController;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.utils.Log;

import com.google.gson.JsonObject;

public class TrackingEventSearch extends TrackingEvent{

    public static final String TAG = "TrackingEventSearch";

    /**
     * Set and read through setmSearchTerm and getmSearchTerm; it becomes the payload's searchterm
     * field, null if never set.
     */
    private String mSearchItem;

    public TrackingEventSearch(ApplicationLifecycleController.Status type, Context context  ) {
        super(type, context);
    }

    public void execute(){
        Log.d(TAG, "Evento SearchEvent capturado...");

        Search search =  new Search();

        search.setSearchterm(this.getmSearchTerm());
        if (Tracker.getInstance(mContext).getGAUserId() != null){
            search.setUserIdGA(Tracker.getInstance(mContext).getGAUserId());
        }
        search.setAdditional(this.getmJson());

        Log.d(TAG, "Envío MO2O Evento SearchEvent...");
        Tracker.getInstance(mContext).getmApplicationLifecycle().setmApplicationStatus(ApplicationLifecycleController.Status.search);

        // Send Event to MO2O
        Tracker.getInstance(mContext).getmRequest().sendRequest(5, search, this.getmEnqueue());

        if (Tracker.getInstance(mContext).ismActivateGAEvents() == true) {
            // The label is empty, so getParams omits it and the logged bundle holds only action
            // "search"; the search term itself is not sent here.
            Log.d(TAG, "Envío GA Evento SearchEvent...");
            // Send Event to the  Google Analytics
            this.sendTrackingEvent("search", "search", "");
        }
    }

    /**
     * Holder passed to sendRequest; userIdGA stays null when the tracker has no GA user id.
     */
    private class Search {

        private String searchterm;
        private String userIdGA;
        private JsonObject additional;

        public String getSearchterm() {
            return searchterm;
        }

        public void setSearchterm(String searchterm) {
            this.searchterm = searchterm;
        }

        public String getUserIdGA() {
            return userIdGA;
        }

        public void setUserIdGA(String userIdGA) {
            this.userIdGA = userIdGA;
        }

        public JsonObject getAdditional() {
            return additional;
        }

        public void setAdditional(JsonObject additional) {
            this.additional = additional;
        }

    }

    public String getmSearchTerm() {
        return mSearchItem;
    }

    public void setmSearchTerm(String search) {
        this.mSearchItem = search;
    }

}
