/*
 * Fetches team chat groups for the given parameters and reports them through the view's loading,
 * empty, content and error states instead of a dialog. The reply is a JSON object whose list field
 * holds an array that Gson parses into LsTeamGroup objects.
 */
package com.seltanix.photomanager.prestener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IMaterialGroupChatActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialGroupChatActivityPrestener extends BasePrestener {
    IMaterialGroupChatActivity iIMaterialGroupChatActivity;

    public MaterialGroupChatActivityPrestener(IMaterialGroupChatActivity iMaterialGroupChatActivity) {
        this.iIMaterialGroupChatActivity = iMaterialGroupChatActivity;
    }

    /**
     * Each handled outcome ends in one view state: empty, content or error.
     */
    public void requestTeamList(Map<String, String> requestParameter) {
        iIMaterialGroupChatActivity.showLoading();
        RetrofitApi.init()
                .requestTeamChatList(requestParameter)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                String DataList = new JSONObject(response.body()).getString("list");
                                Gson gson = new Gson();
                                List<LsTeamGroup> list = gson.fromJson(DataList, new TypeToken<List<LsTeamGroup>>() {
                                }.getType());
                                // Gson returns null when the list field holds JSON null, so null
                                // and an empty array both count as empty.
                                if (list == null || list.size() == 0) {
                                    iIMaterialGroupChatActivity.showEmpty();
                                } else {
                                    // Data is delivered before showContent, so the view holds it
                                    // when it switches.
                                    iIMaterialGroupChatActivity.teamListChatBack(list);
                                    iIMaterialGroupChatActivity.showContent();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                MyApplication.toastor.showToast("数据解析错误");
                                iIMaterialGroupChatActivity.showError();
                            }
                        } else {
                            MyApplication.toastor.showToast("服务器错误:" + response.code());
                            iIMaterialGroupChatActivity.showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // Unlike a non-200 reply, a transport failure shows the error state
                        // without a toast.
                        iIMaterialGroupChatActivity.showError();
                    }
                });
    }
}
