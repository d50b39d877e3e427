/*
 * Fetches the teams available for switching and reports them through the view's loading, empty,
 * content and error states. The reply is a JSON object whose list field Gson parses into
 * LsPostsTeamMobile entries.
 */
package com.seltanix.photomanager.prestener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.ISwitchTeamActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SwitchTeamActivityPrestener extends BasePrestener {
    ISwitchTeamActivity iSwitchTeamActivity;

    public SwitchTeamActivityPrestener(ISwitchTeamActivity iSwitchTeamActivity) {
        this.iSwitchTeamActivity = iSwitchTeamActivity;
    }

    /**
     * Mirrors the group chat list request, but calls requestTeamList and delivers through
     * teamListBack.
     */
    public void requestTeamList(Map<String, String> requestParameter) {
        iSwitchTeamActivity.showLoading();
        RetrofitApi.init()
                .requestTeamList(requestParameter)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response.code() == 200) {
                            try {
                                String DataList = new JSONObject(response.body()).getString("list");
                                Gson gson = new Gson();
                                List<LsPostsTeamMobile> list = gson.fromJson(DataList, new TypeToken<List<LsPostsTeamMobile>>() {
                                }.getType());
                                // A null result, as Gson gives for a list field holding null, and
                                // an empty array both show the empty state.
                                if (list==null||list.size()==0){
                                    iSwitchTeamActivity.showEmpty();
                                }else {
                                    iSwitchTeamActivity.teamListBack(list);
                                    iSwitchTeamActivity.showContent();
                                }
                            } catch (JSONException e) {
                                // A missing list key or a body that is not a JSON object lands
                                // here and shows a toast plus the error state.
                                e.printStackTrace();
                                MyApplication.toastor.showToast("数据解析错误");
                                iSwitchTeamActivity.showError();
                            }
                        } else {
                            // A non-200 status toasts the code and also switches to the error
                            // state.
                            MyApplication.toastor.showToast("服务器错误:" + response.code());
                            iSwitchTeamActivity.showError();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        // A transport failure shows the error state with no toast.
                        iSwitchTeamActivity.showError();
                    }
                });
    }
}
