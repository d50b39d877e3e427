package com.seltanix.photomanager.helper.retrofit;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app server's calls, on R.string.serverbaseurl. Map parameters go out as form fields;
 * Call&lt;String&gt; answers are read as text.
 */
public class RetrofitApi {
    private static Api api;

    public static Api init() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(MyApplication.context.getString(R.string.serverbaseurl))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(Api.class);
        }
        return api;
    }

    public interface Api {
        @FormUrlEncoded
        @POST("android/pasterteam/requestExamine.html")
        Call<String> requestExamine(@Field("channel") String channel, @Field("versionCode") String versionCode);

        @FormUrlEncoded
        @POST("android/lsmember/requestVipLs.html")
        Call<DefaultResult> requestVipLs(@FieldMap Map<String, String> map);
    }
}
