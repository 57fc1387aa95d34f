package com.daltetra.mcmsdk.io.jobs;

import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.io.EnviromentApi;

import h4.d_2;
import h4.i_2;
import h4.k_2;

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

    /**
     * Fetches the config and hands back only the "app" node parsed as ConfigData, or null on any
     * non-200 status, parse error or failure.
     */
    public void getConfigFile(){
        Call<i_2> configFileCall = mEnviromentApi.getConfigFile(mAppId, mLanguageCode, "1");

        configFileCall.enqueue(new Callback<i_2>() {
            @Override
            public void onResponse(Call<i_2> call, Response<i_2> response) {

                if (response.code() == 200) {

                    // The listener call sits inside the try, so an exception thrown by the
                    // listener is swallowed and it is then called a second time with null.
                    k_2 object = response.body().i();
                    try {
                        i_2 nodeObj = object.v("app"); //node
                        d_2 parser = new d_2();
                        ConfigData configData = parser.i(nodeObj.toString(), ConfigData.class);

                        if (iTrans == null) return;
                        iTrans.onFinishConfigFile(configData);

                        // Returning here keeps the null callback below from firing after a
                        // successful parse.
                        return;

                    } catch (Exception e) {}
                }
                if (iTrans == null) return;
                iTrans.onFinishConfigFile(null);
            }

            @Override
            public void onFailure(Call<i_2> call, Throwable t) {

                if (iTrans != null) {
                    iTrans.onFinishConfigFile(null);
                }
            }
        });
    }
}
