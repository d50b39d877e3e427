/*
 * Builds one Retrofit client for the app server and exposes its endpoints as the Api interface.
 * Callers get the shared Api from init, call a method to get a Call, and then execute or enqueue
 * it; how the answer is parsed depends on the declared Call type. The base URL comes from an
 * Android string resource, so MyApplication.context must be set before the first init.
 */
package com.seltanix.photomanager.helper.retrofit;

import com.seltanix.photomanager.R;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.User;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * The app server's calls, on R.string.serverbaseurl. Map parameters go out as form fields;
 * Call&lt;String&gt; answers are read as text.
 */
public class RetrofitApi {
    /**
     * Static, so one client serves the whole process.
     */
    private static Api api;

    public static Api init() {
        // Only the first call builds the client; later calls return the same instance.
        if (api == null) {
            // Retrofit requires the base URL to end with "/". Converters are tried in order: the
            // scalars converter takes String and primitive types, so Call<String> bodies arrive as
            // raw text. Every other type, such as DefaultResult, falls through to Gson.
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
        /**
         * Sends channel and versionCode as form fields and returns the answer as unparsed text.
         */
        @FormUrlEncoded
        @POST("android/pasterteam/requestExamine.html")
        Call<String> requestExamine(@Field("channel") String channel, @Field("versionCode") String versionCode);

        /**
         * Map entries become form fields as they are, and the answer is parsed into DefaultResult.
         */
        @FormUrlEncoded
        @POST("android/lsmember/requestVipLs.html")
        Call<DefaultResult> requestVipLs(@FieldMap Map<String, String> map);

        /** successful: the mobile is already registered. */
        @FormUrlEncoded
        @POST("android/lsmember/judePhone.html")
        Call<DefaultResult> judePhone(@Field("mobile") String phone);

        /** regName (mobile), passWord, msmCode, optional invitationCode and channel. */
        @FormUrlEncoded
        @POST("android/lsmember/requestRegister.html")
        Call<DefaultResult> requestRegister(@FieldMap Map<String, String> map);

        /** regName (mobile), passWord, msmCode: sets a new password. */
        @FormUrlEncoded
        @POST("android/lsmember/requestForget2.html")
        Call<DefaultResult> requestForget2(@FieldMap Map<String, String> map);

        /** mobile, passWord. */
        @FormUrlEncoded
        @POST("android/lsmember/login.html")
        Call<DefaultResultGeneric<User>> login(@FieldMap Map<String, String> map);

        /** id (the member id, User.getMid()). */
        @FormUrlEncoded
        @POST("android/lsmember/requestUserInformation.html")
        Call<DefaultResultGeneric<User>> requestUserInformation(@FieldMap Map<String, String> map);

        /** id, rank, and rankType "1" for the invitation reward. */
        @FormUrlEncoded
        @POST("android/lsmember/requestVip.html")
        Call<DefaultResult> requestVip(@FieldMap Map<String, String> map);

        /** id, rank: a VIP order, unpaid; entity holds the WeChat pay request's fields. */
        @FormUrlEncoded
        @POST("android/lsmember/requestOrder.html")
        Call<String> requestOrder(@FieldMap Map<String, String> map);

        /** member_id: the member's teams. */
        @FormUrlEncoded
        @POST("android/pasterteam/requestTeamList.html")
        Call<String> requestTeamList(@FieldMap Map<String, String> map);

        /**
         * searchTeamInfo and searchTeam post to the same path with the same map type and parse the
         * same result type, so either one produces the same request.
         */
        @FormUrlEncoded
        @POST("android/pasterteam/searchTeamInfo.html")
        Call<DefaultResultGeneric<LsPostsTeamMobile>> searchTeamInfo(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("android/pasterteam/searchTeamInfo.html")
        Call<DefaultResultGeneric<LsPostsTeamMobile>> searchTeam(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("android/pasterteam/modifyTeamBg.html")
        Call<DefaultResult> modifyTeamBg(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("android/pasterteam/commitTeamInfo.html")
        Call<DefaultResult> commitTeamInfo(@FieldMap Map<String, String> map);

        /**
         * Returned as raw text, so the caller parses it.
         */
        @FormUrlEncoded
        @POST("android/pasterteam/requestMaterialList.html")
        Call<String> requestMaterialList(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("android/pasterteam/deleteMaterial.html")
        Call<DefaultResult> deleteMaterial(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("android/pasterteam/gotoTop.html")
        Call<DefaultResult> gotoTop(@FieldMap Map<String, String> map);

        @Streaming
        @GET
        Call<ResponseBody> downloadFile(@Url String url);

        /** member_id, team_id: the team's group chats that the member is in. */
        @FormUrlEncoded
        @POST("android/pasterteam/requestTeamChatList.html")
        Call<String> requestTeamChatList(@FieldMap Map<String, String> map);

        /** team_id, isAudit, and groupId to leave out that group's members. */
        @FormUrlEncoded
        @POST("android/pasterteam/requestMemberByGroundTeamId.html")
        Call<String> requestMemberByGroundTeamId(@FieldMap Map<String, String> map);

        /** groupId: the group's members. */
        @FormUrlEncoded
        @POST("android/pasterteam/requestGroundMember.html")
        Call<String> requestGroundMember(@FieldMap Map<String, String> map);

        /** team_id, create_id, groupName, user_idStr ("7,9,1"). */
        @FormUrlEncoded
        @POST("android/pasterteam/createTeamChat.html")
        Call<DefaultResult> createTeamChat(@FieldMap Map<String, String> map);

        /** groupId, member_idSrc ("7,9,"). */
        @FormUrlEncoded
        @POST("android/pasterteam/requestAddTeam.html")
        Call<DefaultResult> requestAddTeam(@FieldMap Map<String, String> map);

        /** groupId, member_idSrc: they leave the group. */
        @FormUrlEncoded
        @POST("android/pasterteam/requestQuitTeam.html")
        Call<DefaultResult> requestQuitTeam(@FieldMap Map<String, String> map);

        /** groupId, member_id (the team's creator). */
        @FormUrlEncoded
        @POST("android/pasterteam/requestDismissTeam.html")
        Call<DefaultResult> requestDismissTeam(@FieldMap Map<String, String> map);

        /** id: the group, under "lsTeamGroup". */
        @FormUrlEncoded
        @POST("android/pasterteam/requestTeamInformation.html")
        Call<String> requestTeamInformation(@FieldMap Map<String, String> map);

        /** id: the team. */
        @FormUrlEncoded
        @POST("android/pasterteam/searchTeambyId.html")
        Call<DefaultResultGeneric<LsPostsTeamMobile>> searchTeambyId(@FieldMap Map<String, String> map);
    }
}
