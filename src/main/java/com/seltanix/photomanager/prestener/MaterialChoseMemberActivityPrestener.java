/*
 * Loads a member list for the chooser screen from one of two endpoints and pushes it to the view.
 * Both requests show a loading dialog, expect a JSON object whose list field holds an array,
 * convert that array with Gson into Friend objects, and switch the view to its empty or content
 * state. They differ in the endpoint called and in how a malformed body is reported.
 */
package com.seltanix.photomanager.prestener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IMaterialChoseMemberActivity;
import com.seltanix.photomanager.utils.DialogUtils;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MaterialChoseMemberActivityPrestener extends BasePrestener {
    IMaterialChoseMemberActivity iMaterialChoseMemberActivity;

    public MaterialChoseMemberActivityPrestener(IMaterialChoseMemberActivity iMaterialChoseMemberActivity) {
        this.iMaterialChoseMemberActivity = iMaterialChoseMemberActivity;
    }

    /**
     * Calls requestMemberByGroundTeamId; a malformed body switches the view to its error state.
     */
    public void requestDate(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iMaterialChoseMemberActivity.getContext());
        RetrofitApi.init().requestMemberByGroundTeamId(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    try {
                        // getString returns the array as text, e.g. {"list":[{...}]} yields
                        // "[{...}]" for Gson to parse; a missing list key throws JSONException.
                        String membersJson = new JSONObject(response.body()).getString("list");
                        Gson gson = new Gson();
                        List<Friend> members = gson.fromJson(membersJson, new TypeToken<List<Friend>>() {
                        }.getType());
                        // An empty array shows the empty state; the list reaches the view only
                        // when it has entries.
                        if (members.size() == 0) {
                            iMaterialChoseMemberActivity.showEmpty();
                        } else {
                            iMaterialChoseMemberActivity.updateListData(members);
                            iMaterialChoseMemberActivity.showContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        iMaterialChoseMemberActivity.showError();
                    }
                } else {
                    // A non-200 status only toasts; the view state is left as it was.
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                // Placed after both branches so the dialog closes on each handled response.
                DialogUtils.hideLoading(iMaterialChoseMemberActivity.getContext());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A transport failure changes no view state, only toasts and closes the dialog.
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iMaterialChoseMemberActivity.getContext());
            }
        });
    }

    /**
     * Same flow as requestDate against requestGroundMember, except that a malformed body only
     * toasts and leaves the view state unchanged.
     */
    public void requestDeleteDate(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iMaterialChoseMemberActivity.getContext());
        RetrofitApi.init().requestGroundMember(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    try {
                        String membersJson = new JSONObject(response.body()).getString("list");
                        Gson gson = new Gson();
                        List<Friend> members = gson.fromJson(membersJson, new TypeToken<List<Friend>>() {
                        }.getType());
                        if (members.size() == 0) {
                            iMaterialChoseMemberActivity.showEmpty();
                        } else {
                            iMaterialChoseMemberActivity.updateListData(members);
                            iMaterialChoseMemberActivity.showContent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        MyApplication.toastor.showToast("解析错误");
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                DialogUtils.hideLoading(iMaterialChoseMemberActivity.getContext());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iMaterialChoseMemberActivity.getContext());
            }
        });

    }
}
