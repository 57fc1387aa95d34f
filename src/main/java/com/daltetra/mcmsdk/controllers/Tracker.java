/*
 * Holds one Tracker per application context and wires the SDK together when it is constructed. It
 * builds the device, app and system records and the lifecycle and request controllers. It resends
 * any crash report left by the previous run and, once per process, installs a handler that saves
 * the next uncaught exception to the "mo2o_config" preferences. The server APIs, the GPS service
 * and Firebase Analytics are created on first use under the instance lock. startConfig fetches the
 * remote config, sets the Google Analytics switch, and then either shows the version alert or
 * tells the configuration listener.
 */
package com.daltetra.mcmsdk.controllers;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.ExceptionData;
import com.daltetra.mcmsdk.datamodel.MCMNotificationData;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;
import com.daltetra.mcmsdk.io.Mo2oApi;
import com.daltetra.mcmsdk.io.jobs.ConfigFileJob;
import com.daltetra.mcmsdk.services.GPSService;
import com.daltetra.mcmsdk.utils.Log;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Executor;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The SDK's entry point, one per process: the device, app and system records, the SDK server's
 * APIs, the request sender, the lifecycle of the tracked screens, and the remote configuration
 * with its version alert. A crash is kept as a report (ExceptionData) and sent on the next start.
 */
public class Tracker {

    public static final String TAG = Tracker.class.getSimpleName();

    /**
     * The SDK server; the system property mcmsdk.server.url points it elsewhere (runs and tests
     * use the stand-in on this machine).
     */
    public static final String SERVER_URL = "https://sdk.example/";

    /**
     * Preferences key under which one serialized crash report waits. Only this single key is used,
     * so a new crash overwrites a report that has not been sent yet.
     */
    private static final String PENDING_EXCEPTION = "pendingException";

    /**
     * The current instance, replaced when getInstance sees a different application context. The
     * crash handler reads this field at crash time, so it always saves through the latest Tracker.
     */
    private static Tracker mInstance;
    /**
     * Static, so the crash handler is installed once per process even when a new Tracker replaces
     * the old one. Without it, each replacement would wrap another handler around the chain.
     */
    private static boolean mCrashHandlerSet;

    /**
     * Always the application context, so the singleton never keeps an Activity alive. getInstance
     * compares it by identity.
     */
    private final Context mContext;
    private final DeviceFeaturesData mDevice;
    private final ApplicationClientData mApplication;
    private final MobileSystemData mSystem;
    private final MCMNotificationData mMCMNotification = new MCMNotificationData();
    private final ApplicationLifecycleController mApplicationLifecycle;
    private final RequestController mRequest;
    private GPSService mUserData;
    private FirebaseAnalytics mTrackerFA;
    private EnviromentApi mEnviromentApi;
    private Mo2oApi mMo2oApi;

    private String userDoc;
    private String mGAUserId;
    private String mIdLastNotificationMo2o;
    /**
     * Written only by the startConfig callback, and false until a config file has been read.
     */
    private boolean mActivateGAEvents;
    private IConfigurationWSFinish mIConfigurationWSFinish;
    private IAlertVersionAction mIAlertVersionAction;

    private Tracker(Context context) {
        mContext = context.getApplicationContext();
        mDevice = new DeviceFeaturesData(mContext);
        mApplication = new ApplicationClientData(mContext);
        mSystem = new MobileSystemData();
        mApplicationLifecycle = new ApplicationLifecycleController(this);
        mRequest = new RequestController(mContext, this);
        // Runs before the handler below is installed, so the report saved by the previous process
        // is sent on this start. The request is only enqueued, so the constructor does not wait
        // for it.
        sendPendingException();

        if (!mCrashHandlerSet) {
            mCrashHandlerSet = true;
            // Kept so the crash is passed on after it is saved. Without the chained call, the
            // platform's default handling, which ends the process, would not run.
            final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread thread, Throwable throwable) {
                    Tracker tracker = mInstance;
                    ExceptionData exceptionData = new ExceptionData(tracker.mContext);
                    exceptionData.setmNameException(throwable.getClass().getName());
                    exceptionData.setmMessage(throwable.getMessage());
                    exceptionData.setmStack(android.util.Log.getStackTraceString(throwable));
                    // Uses commit rather than apply because the write must reach disk
                    // synchronously, before the previous handler lets the process die.
                    tracker.getPreferences().edit().putString(PENDING_EXCEPTION, exceptionData.serializeExceptionToXML()).commit();
                    if (previousHandler != null) {
                        previousHandler.uncaughtException(thread, throwable);
                    }
                }
            });
        }
    }

    /**
     * The same "mo2o_config" file that Utils.getDeviceId uses for the device id.
     */
    private SharedPreferences getPreferences() {
        return mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
    }

    /**
     * Sends the saved XML as a text/xml body and deletes it only on a 2xx response. A network
     * failure or an error status leaves the report for the next start.
     */
    private void sendPendingException() {
        String xml = getPreferences().getString(PENDING_EXCEPTION, null);
        if (xml == null) {
            return;
        }
        getmMo2oApi().sendException(RequestBody.create(xml, MediaType.get("text/xml; charset=utf-8")))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        Log.d(TAG, "Exception response " + response.code());
                        if (response.isSuccessful()) {
                            getPreferences().edit().remove(PENDING_EXCEPTION).apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        Log.d(TAG, "Exception onFailure " + t);
                    }
                });
    }

    /**
     * One per application; a process has one, so the SDK starts once (a host that makes a new
     * Application, as a Robolectric test does, gets a new one).
     */
    public static synchronized Tracker getInstance(Context context) {
        // Compares by identity: a host that creates a new Application gets a fresh Tracker with a
        // new lifecycle and request controller. No state is carried over from the old instance.
        if (mInstance == null || mInstance.mContext != context.getApplicationContext()) {
            mInstance = new Tracker(context);
        }
        return mInstance;
    }

    /**
     * Reads the config file. When it holds a version alert and a screen is up, the alert decides
     * (IAlertVersionAction); otherwise the configuration listener is told it has finished.
     */
    public void startConfig() {
        // The job fetches through the lazily built EnviromentApi with the app id and the device
        // language. This method returns before the callback runs, and the callback decides what
        // happens next.
        new ConfigFileJob(getmEnviromentApi(), mApplication.getmAppId(), mApplication.getmLanguageCode(),
                new IConfigFileFinish() {
                    @Override
                    public void onFinishConfigFile(ConfigData configData) {
                        // configData is null when the file could not be read; GA events then turn
                        // off and the finish listener is called. For example, a configApp of
                        // {"ga_events": true} turns the copies on, while a configApp without that
                        // key, or no configApp at all, leaves them off.
                        Log.d(TAG, "Config file: " + (configData == null ? null : configData.getAlert()));
                        // configApp's ga_events switches the Google Analytics copies of the events on.
                        mActivateGAEvents = configData != null && configData.getConfigApp() != null
                                && configData.getConfigApp().getAsJsonObject().has("ga_events")
                                && configData.getConfigApp().getAsJsonObject().get("ga_events").getAsBoolean();

                        // The alert needs a visible Activity. With no Activity or no alert action
                        // listener, the alert is skipped and the finish listener is called
                        // instead, so host code waiting on it is still released.
                        Activity activity = mApplicationLifecycle.getmCurrentActivity();
                        if (configData != null && configData.getAlert() != null
                                && mIAlertVersionAction != null && activity != null) {
                            // When the alert is shown, the finish listener is not called here; the
                            // IAlertVersionAction callbacks report the outcome instead.
                            configData.getAlert().showAlert(activity, mContext, mIAlertVersionAction);
                        } else if (mIConfigurationWSFinish != null) {
                            mIConfigurationWSFinish.onConfigurationWSFinish();
                        }
                    }
                }).getConfigFile();
    }

    /**
     * Read at each call, but each API keeps the base URL from its first build, so the property
     * must be set before the first request.
     */
    public static String getServerUrl() {
        return System.getProperty("mcmsdk.server.url", SERVER_URL);
    }

    /**
     * Each call builds its own Retrofit. The callback executor posts every response to the main
     * looper, so Callback code such as the crash-report callback runs on the UI thread.
     */
    private Retrofit buildRetrofit() {
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder()
                .baseUrl(getServerUrl())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Built once under the instance lock, so concurrent first calls share one instance.
     * getmMo2oApi follows the same pattern.
     */
    public synchronized EnviromentApi getmEnviromentApi() {
        if (mEnviromentApi == null) {
            mEnviromentApi = buildRetrofit().create(EnviromentApi.class);
        }
        return mEnviromentApi;
    }

    public synchronized Mo2oApi getmMo2oApi() {
        if (mMo2oApi == null) {
            mMo2oApi = buildRetrofit().create(Mo2oApi.class);
        }
        return mMo2oApi;
    }

    public String getUserDoc() {
        return userDoc;
    }

    public void setUserDoc(String userDoc) {
        this.userDoc = userDoc;
    }

    public void setmIConfigurationWSFinish(IConfigurationWSFinish iConfigurationWSFinish) {
        mIConfigurationWSFinish = iConfigurationWSFinish;
    }

    public void setmIAlertVersionAction(IAlertVersionAction iAlertVersionAction) {
        mIAlertVersionAction = iAlertVersionAction;
    }

    public DeviceFeaturesData getmDevice() {
        return mDevice;
    }

    public ApplicationClientData getmApplication() {
        return mApplication;
    }

    public MobileSystemData getmSystem() {
        return mSystem;
    }

    public MCMNotificationData getmMCMNotification() {
        return mMCMNotification;
    }

    /**
     * The device's location, followed from first use where the app holds a location permission.
     */
    public synchronized GPSService getmUserData() {
        // Created on first use only, so nothing about location is started until some caller asks
        // for it.
        if (mUserData == null) {
            mUserData = new GPSService(mContext, true);
        }
        return mUserData;
    }

    public String getGAUserId() {
        return mGAUserId;
    }

    /**
     * No advertising-id client is part of the build, so no id is known to send even when the
     * config file asks for it (ConfigData.sendAaid).
     */
    public String getAaid() {
        return "";
    }

    public String getIdLastNotificationMo2o() {
        return mIdLastNotificationMo2o;
    }

    public void setIdLastNotificationMo2o(String idLastNotificationMo2o) {
        mIdLastNotificationMo2o = idLastNotificationMo2o;
    }

    public synchronized FirebaseAnalytics getmTrackerFA() {
        if (mTrackerFA == null) {
            mTrackerFA = FirebaseAnalytics.getInstance(mContext);
        }
        return mTrackerFA;
    }

    /**
     * Events tracked before startConfig's callback has run are never copied to Google Analytics,
     * because this stays false until then.
     */
    public boolean ismActivateGAEvents() {
        return mActivateGAEvents;
    }

    public ApplicationLifecycleController getmApplicationLifecycle() {
        return mApplicationLifecycle;
    }

    public RequestController getmRequest() {
        return mRequest;
    }
}
