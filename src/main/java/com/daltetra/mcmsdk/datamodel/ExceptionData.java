/*
 * Describes one caught exception together with the app, OS and device data the Tracker already
 * holds, and renders it as an XML report. The constructor copies the three data objects from the
 * Tracker singleton, and the setters fill the exception name, message and stack.
 * serializeExceptionToXML writes all of them into one document. The setters must run before
 * serializing, or those parts come out as the text null.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.util.Xml;

import com.daltetra.mcmsdk.controllers.Tracker;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringWriter;

import org.xmlpull.v1.XmlSerializer;

public class ExceptionData implements Serializable
{

    private Context mContext;
    private String mMessage;
    private String mStack;
    private String mNameException;
    private ApplicationClientData mApplicationClientData;
    private MobileSystemData mMobileSystemData;
    private DeviceFeaturesData mDeviceFeaturesData;

    /**
     * Instantiates a new exception data.
     *
     * @param mContext the m context
     */
    public ExceptionData(Context mContext)
    {
        super();
        this.mContext = mContext;
        // The three references are taken once here; if the Tracker later swaps in other objects,
        // this report keeps the ones read now.
        mApplicationClientData = Tracker.getInstance(mContext).getmApplication();
        mMobileSystemData = Tracker.getInstance(this.mContext).getmSystem();
        mDeviceFeaturesData = Tracker.getInstance(this.mContext).getmDevice();
    }

    /**
     * Gets the m message.
     *
     * @return the mMessage
     */
    public String getmMessage()
    {
        return mMessage;
    }

    /**
     * Gets the m name exception.
     *
     * @return the mNameException
     */
    public String getmNameException()
    {
        return mNameException;
    }

    /**
     * Gets the m stack.
     *
     * @return the mStack
     */
    public String getmStack()
    {
        return mStack;
    }

    /**
     * Serialize exception to xml.
     *
     * @return the string
     */
    public String serializeExceptionToXML()
    {
        // Builds an exception element with child elements app, os, device, details, message and
        // stack, in that order. app, os, device and details carry attributes, while message and
        // stack hold text.
        StringWriter writer = new StringWriter();
        XmlSerializer serializer = Xml.newSerializer();
        // Indenting is switched on before the output is set, so the returned XML is
        // pretty-printed.
        serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);

        try
        {
            serializer.setOutput(writer);
            // Writes an XML declaration with UTF-8 encoding and standalone set to yes.
            serializer.startDocument("UTF-8", Boolean.valueOf(true));

            serializer.startTag(null, "exception");

            serializer.startTag(null, "app");
            serializer.attribute(null, "id", mApplicationClientData.getmAppId());
            // Prefixing with "" turns any value, including null, into text, so a missing version
            // becomes the string null rather than a null attribute value.
            serializer.attribute(null, "version", "" + mApplicationClientData.getmAppVersion());
            serializer.attribute(null, "package", "" + mApplicationClientData.getmAppPackage());
            serializer.endTag(null, "app");

            serializer.startTag(null, "os");
            serializer.attribute(null, "platform", mMobileSystemData.getmOSPlatform());
            serializer.attribute(null, "version", "" + mMobileSystemData.getmOSVersion());
            serializer.attribute(null, "kernel", "" + mMobileSystemData.getmOSKernel());
            serializer.attribute(null, "build", "" + mMobileSystemData.getmOSBuild());
            serializer.attribute(null, "language", "" + mMobileSystemData.getmOSLanguage());
            serializer.endTag(null, "os");

            serializer.startTag(null, "device");
            serializer.attribute(null, "brand", "" + mDeviceFeaturesData.getmDeviceBrand());
            serializer.attribute(null, "model", "" + mDeviceFeaturesData.getmDeviceModel());
            serializer.attribute(null, "udid", "" + mDeviceFeaturesData.getmDeviceUDID());
            serializer.endTag(null, "device");

            serializer.startTag(null, "details");
            serializer.attribute(null, "name", "" + mNameException);
            serializer.endTag(null, "details");

            serializer.startTag(null, "message");
            // text() escapes markup characters such as < and &, so the message and stack text
            // cannot break the document structure.
            serializer.text("" + mMessage);
            serializer.endTag(null, "message");

            serializer.startTag(null, "stack");
            serializer.text("" + mStack);
            serializer.endTag(null, "stack");

            serializer.endTag(null, "exception");

            serializer.endDocument();

        }
        catch (IllegalArgumentException e)
        {
            // Serializer errors are only printed, and whatever was written before the failure is
            // still returned, so the result may be an unfinished document.
            e.printStackTrace();
        }
        catch (IllegalStateException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return writer.toString();
    }

    /**
     * Sets the m message.
     *
     * @param mMessage the mMessage to set
     */
    public void setmMessage(String mMessage)
    {
        this.mMessage = mMessage;
    }

    /**
     * Sets the m name exception.
     *
     * @param mNameException the mNameException to set
     */
    public void setmNameException(String mNameException)
    {
        this.mNameException = mNameException;
    }

    /**
     * Sets the m stack.
     *
     * @param mStack the mStack to set
     */
    public void setmStack(String mStack)
    {
        this.mStack = mStack;
    }

}
