/*
 * Loads a team's details for editing and submits the edited fields, each through a Retrofit call
 * whose typed body carries a successful flag and a message. Both calls show a loading dialog and
 * close it once the call answers or fails. When the flag is true they hand the entity or a success
 * signal to the view; otherwise they toast the server's message.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IModifyTeamInfoActivity;
import com.seltanix.photomanager.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModifyTeamInfoActivityPrestener extends BasePrestener {
    private IModifyTeamInfoActivity iModifyTeamInfoActivity;

    public ModifyTeamInfoActivityPrestener(IModifyTeamInfoActivity iModifyTeamInfoActivity) {
        this.iModifyTeamInfoActivity = iModifyTeamInfoActivity;
    }

    /**
     * The team is looked up by its number field, set from teamId, together with the current member
     * id from Constants.MID.
     */
    public void requestTeamInfo(String teamId) {
        DialogUtils.showLoadingDefult(iModifyTeamInfoActivity.getContext());
        Map<String, String> map = new HashMap<>();
        map.put("number", teamId);
        map.put("member_id", Constants.MID);
        RetrofitApi.init().searchTeam(map).enqueue(new Callback<DefaultResultGeneric<LsPostsTeamMobile>>() {
            @Override
            public void onResponse(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Response<DefaultResultGeneric<LsPostsTeamMobile>> response) {
                if (response.code() == 200) {
                    // The body is read only for a 200 reply, and the entity is forwarded only when
                    // successful is true.
                    if (response.body().getSuccessful()) {
                        iModifyTeamInfoActivity.TeamInfoBack(response.body().getEntity());
                    } else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    // Any other status shows its code, e.g. a 500 reply toasts the server-error
                    // text followed by 500.
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                DialogUtils.hideLoading(iModifyTeamInfoActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iModifyTeamInfoActivity.getContext());
            }
        });
    }

    /**
     * The map is sent as given; on success a toast confirms the update before the view is told.
     */
    public void commitTeamInfo(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iModifyTeamInfoActivity.getContext());
        RetrofitApi.init().commitTeamInfo(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    if (response.body().getSuccessful()) {
                        MyApplication.toastor.showToast("更新成功");
                        iModifyTeamInfoActivity.commitTeamInfoSuccess();
                    } else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                // Runs after both branches, so a non-200 or unsuccessful reply still closes the
                // dialog.
                DialogUtils.hideLoading(iModifyTeamInfoActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iModifyTeamInfoActivity.getContext());
            }
        });
    }
}
