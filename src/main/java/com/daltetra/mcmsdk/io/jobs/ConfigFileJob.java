/*
 * Downloads a configuration document through EnviromentApi and converts its "app" node into
 * ConfigData with Gson. getConfigFile enqueues one call, and the IConfigFileFinish listener is
 * told once per call, with the parsed object on success or null otherwise.
 */
package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigFileJob {

    EnviromentApi mEnviromentApi;
    String mAppId;
    String mLanguageCode;
    IConfigFileFinish iTrans;

    public ConfigFileJob(EnviromentApi enviromentApi,
                         String appId,
                         String languageCode,
                         IConfigFileFinish iTrans){

        mEnviromentApi = enviromentApi;
        mAppId = appId;
        mLanguageCode =  languageCode;
        this.iTrans = iTrans;
    }

    public void getConfigFile(){
        Call<JsonElement> configFileCall = mEnviromentApi.getConfigFile(mAppId, mLanguageCode, "1");

        configFileCall.enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {

                if (response.code() == 200) {

                    // Only a 200 response is parsed; any other status falls through to the null
                    // notification below.
                    JsonObject object = response.body().getAsJsonObject();
                    // An exception while reading the "app" node or mapping it, for example when
                    // the body has no such object, is swallowed so control reaches the null
                    // callback instead.
                    try {
                        JsonElement nodeObj = object.getAsJsonObject("app"); //node
                        Gson parser = new Gson();
                        ConfigData configData = parser.fromJson(nodeObj.toString(), ConfigData.class);

                        if (iTrans == null) return;
                        iTrans.onFinishConfigFile(configData);

                        // Returning here keeps the fall-through null callback from firing after a
                        // successful delivery.
                        return;

                    } catch (Exception e) {}
                }
                if (iTrans == null) return;
                iTrans.onFinishConfigFile(null);
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

                if (iTrans != null) {
                    iTrans.onFinishConfigFile(null);
                }
            }
        });
    }
}
