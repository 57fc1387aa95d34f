/*
 * Holds a version alert supplied by the server and shows it as a dialog when the app is older than
 * the alert's version. The setters fill the fields. showAlert then compares appVersion with the
 * running app's version, read from the Tracker singleton, and builds an AlertDialog whose buttons
 * depend on the two button flags. It reports through IAlertVersionAction whether the dialog was
 * shown and which button was chosen. The update button opens urlUpdate through actualizarApp and
 * finishes the calling activity.
 */
package com.daltetra.mcmsdk.datamodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.utils.CompareVersions;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;

public class AlertVersionData implements Serializable
{

    public static final String TAG = AlertVersionData.class.getSimpleName();
    /**
     * The three int flags count as on only when they equal 1; showAlert treats 0 or any other
     * value as off.
     */
    private int activeAlert;
    private String appVersion;
    private String messageAlert;
    private String urlUpdate;
    private int activeButtonContinue;
    private int activeButtonUpdate;

    public AlertVersionData()
    {
    }

    /**
     * Gets the app version.
     *
     * @return the app version
     */
    public String getAppVersion()
    {
        return appVersion;
    }

    /**
     * Gets the message alert.
     *
     * @return the message alert
     */
    public String getMessageAlert()
    {
        return messageAlert;
    }

    public String getUrlUpdate()
    {
        return urlUpdate;
    }

    /**
     * Checks if is activate alert.
     *
     * @return the activeAlert
     */
    public int isActiveAlert()
    {
        return activeAlert;
    }

    /**
     * Checks if is activate button continue.
     *
     * @return the activeButtonContinue
     */
    public int isActiveButtonContinue()
    {
        return activeButtonContinue;
    }

    /**
     * Checks if is activate button Update.
     *
     * @return the activeButtonUpdate
     */
    public int isActiveButtonUpdate()
    {
        return activeButtonUpdate;
    }

    /**
     * Sets the activate alert.
     *
     * @param activateAlert the activateAlert to set
     */
    public void setActiveAlert(int activateAlert)
    {
        this.activeAlert = activateAlert;
    }

    /**
     * Sets the activate button continue.
     *
     * @param activateButtonContinue the activateButtonContinue to set
     */
    public void setActiveButtonContinue(int activateButtonContinue)
    {
        this.activeButtonContinue = activateButtonContinue;
    }

    /**
     * Sets the activate button update.
     *
     * @param activateButtonUpdate the activateButtonUpdate to set
     */
    public void setActiveButtonUpdate(int activateButtonUpdate)
    {
        this.activeButtonUpdate = activateButtonUpdate;
    }

    /**
     * Sets the app version.
     *
     * @param appVersion the appVersion to set
     */
    public void setAppVersion(String appVersion)
    {
        this.appVersion = appVersion;
    }

    /**
     * Sets the message alert.
     *
     * @param messageAlert the messageAlert to set
     */
    public void setMessageAlert(String messageAlert)
    {
        this.messageAlert = messageAlert;
    }

    public void setUrlUpdate(String urlUpdate)
    {
        this.urlUpdate = urlUpdate;
    }

    /**
     * activity hosts the dialog and is finished by the update button; context supplies the labels,
     * the Tracker and the update intent; the callback may be null, in which case every
     * notification is skipped.
     */
    public void showAlert(final Activity activity, final Context context, final IAlertVersionAction iAlertVersionAction)
    {
        // The label keyed alert_version_ok goes on the update button, and the one keyed
        // alert_version_cancel goes on the continue button.
        String alert_version_title = Utils.getString(context, "alert_version_title", "Alerta Versión");
        String alert_version_ok = Utils.getString(context, "alert_version_ok", "Actualizar");
        String alert_version_cancel = Utils.getString(context, "alert_version_cancel", "Continuar");

        try
        {
            String clientVersion = Tracker.getInstance(context).getmApplication().getmAppVersion();
            Log.i(TAG, "Version de la App: " + clientVersion + " versión de la alerta " + appVersion);

            // The dialog shows only when all three hold: activeAlert is 1,
            // CompareVersions.str1BiggerStr2 returns true for the alert version against the client
            // version, and a message is set. Otherwise the callback hears false.
            if (activeAlert == 1 && CompareVersions.str1BiggerStr2(appVersion, clientVersion) && messageAlert != null)
            {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(alert_version_title);
                builder.setMessage(messageAlert);

                if (activeButtonContinue == 1)
                {
                    // Continue sits in the positive slot and only forwards the click; the dialog
                    // closes and the app carries on.
                    builder.setPositiveButton(alert_version_cancel, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            if (iAlertVersionAction != null)
                            {
                                iAlertVersionAction.onAlertVersionContinue();
                            }
                        }
                    });
                }

                if (activeButtonUpdate == 1)
                {
                    // Update opens urlUpdate, finishes the host activity, then notifies the
                    // callback, in that order.
                    builder.setNegativeButton(alert_version_ok, new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            actualizarApp(context);
                            activity.finish();

                            if (iAlertVersionAction != null)
                            {
                                iAlertVersionAction.onAlertVersionUpdate();
                            }
                        }
                    });
                }

                // With neither button, the dialog can only be dismissed by cancelling it, for
                // example with the back key, and that cancel ends the whole process through
                // System.exit(0). With at least one button it is not cancelable, so the user must
                // press a button.
                if (activeButtonUpdate != 1 && activeButtonContinue != 1)
                {
                    builder.setCancelable(true);

                    builder.setOnCancelListener(new DialogInterface.OnCancelListener()
                    {
                        @Override
                        public void onCancel(DialogInterface dialogInterface)
                        {
                            System.exit(0);
                        }
                    });
                }
                else
                {
                    builder.setCancelable(false);
                }

                builder.show();

                // onAlertVersionShowed(true) fires right after show(), before the user presses
                // anything.
                if (iAlertVersionAction != null)
                {
                    iAlertVersionAction.onAlertVersionShowed(true);
                }
            }
            else
            {
                if (iAlertVersionAction != null)
                {
                    iAlertVersionAction.onAlertVersionShowed(false);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from the Tracker lookup or the version comparison, is
            // reported as not shown and its stack trace is printed.
            if (iAlertVersionAction != null)
            {
                iAlertVersionAction.onAlertVersionShowed(false);
            }
            e.printStackTrace();
        }
    }

    /**
     * Launches a VIEW intent on urlUpdate. FLAG_ACTIVITY_NEW_TASK is needed because the context
     * passed in need not be an Activity, and Android refuses to start an activity from a
     * non-Activity context without it.
     */
    private void actualizarApp(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(urlUpdate));
        context.startActivity(intent);
    }

    @Override
    public String toString()
    {
        // Lists the six fields in a fixed order for logging; null fields print as null.
        StringBuffer buffer = new StringBuffer();
        buffer.append("AlertVersionData [");
        buffer.append("activeAlert=");
        buffer.append(activeAlert);
        buffer.append(", appVersion=");
        buffer.append(appVersion);
        buffer.append(", messageAlert=");
        buffer.append(messageAlert);
        buffer.append(", activeButtonContinue=");
        buffer.append(activeButtonContinue);
        buffer.append(", activeButtonUpdate=");
        buffer.append(activeButtonUpdate);
        buffer.append(", urlUpdate=");
        buffer.append(urlUpdate);
        buffer.append("]");
        return buffer.toString();
    }

}
