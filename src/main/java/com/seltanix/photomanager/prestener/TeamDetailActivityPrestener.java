/*
 * Fetches a team's details and submits a change of team background over Retrofit, reporting the
 * results back to the view through ITeamDetailActivity. Each request shows the shared loading
 * dialog from DialogUtils before enqueuing, and every callback path hides it again. A successful
 * background change asks the view to refresh its team info. HTTP errors and network failures only
 * show a toast.
 */
package com.seltanix.photomanager.prestener;

import com.seltanix.photomanager.base.Constants;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.ITeamDetailActivity;
import com.seltanix.photomanager.utils.DialogUtils;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamDetailActivityPrestener extends BasePrestener {

    /**
     * View supplied once in the constructor; it provides the context for the loading dialog and
     * receives the result callbacks.
     */
    ITeamDetailActivity iTeamDetailActivity;

    public TeamDetailActivityPrestener(ITeamDetailActivity iTeamDetailActivity) {
        this.iTeamDetailActivity=iTeamDetailActivity;
    }
    /**
     * Sends the team number together with the current member id from Constants.MID.
     */
    public void requestTeamInfo(String teamId){
        DialogUtils.showLoadingDefult(iTeamDetailActivity.getContext());
        Map<String, String> Params = new HashMap<>();
        Params.put("number", teamId);
        Params.put("member_id", Constants.MID);
        RetrofitApi.init().searchTeamInfo(Params).enqueue(new Callback<DefaultResultGeneric<LsPostsTeamMobile>>() {
            @Override
            public void onResponse(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Response<DefaultResultGeneric<LsPostsTeamMobile>> response) {
                // Only a 200 whose body reports failure calls TeamInfoBackError. Other HTTP codes
                // and network failures just show a toast, so the view gets no callback for them.
                if(response.code()==200){
                   if (response.body().getSuccessful()){
                       iTeamDetailActivity.TeamInfoBack(response.body().getEntity());
                   }else{
                       iTeamDetailActivity.TeamInfoBackError();
                       MyApplication.toastor.showToast(response.body().getMessage());
                   }
                }else{
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                // Placed after both branches so the dialog is dismissed whatever the HTTP code.
                DialogUtils.hideLoading(iTeamDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iTeamDetailActivity.getContext());
            }
        });
    }

    /**
     * The caller builds the request map, which is passed to modifyTeamBg unchanged.
     */
    public void requestTeamBg(HashMap<String,String> map) {
        DialogUtils.showLoadingDefult(iTeamDetailActivity.getContext());
        RetrofitApi.init().modifyTeamBg(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if(response.code()==200){
                    if (response.body().getSuccessful()){
                        MyApplication.toastor.showToast(response.body().getMessage());
                        // The server's message is shown first, then the view is told to reload the
                        // team info.
                        iTeamDetailActivity.refreshTeamInfo();
                    }else{
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                }else{
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                DialogUtils.hideLoading(iTeamDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iTeamDetailActivity.getContext());
            }
        });
    }
}
