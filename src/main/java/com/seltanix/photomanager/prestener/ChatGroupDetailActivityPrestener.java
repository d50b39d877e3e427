/*
 * Sends team and chat-group requests through RetrofitApi and reports the results to one
 * IChatGroupDetailActivity. The member, dismiss, quit, add and delete requests open a loading
 * dialog on the view's Context and close it when the call ends; the two info lookups show none. A
 * status 200 reply goes to a view callback or a toast of the server's message, any other code
 * toasts a server error carrying that code, and network failures toast a fixed message. Retrofit
 * delivers these callbacks on the Android main thread, so the view is called there.
 */
package com.seltanix.photomanager.prestener;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seltanix.photomanager.base.MyApplication;
import com.seltanix.photomanager.bean.DefaultResult;
import com.seltanix.photomanager.bean.DefaultResultGeneric;
import com.seltanix.photomanager.bean.Friend;
import com.seltanix.photomanager.bean.LsPostsTeamMobile;
import com.seltanix.photomanager.bean.LsTeamGroup;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.seltanix.photomanager.interfaces.IChatGroupDetailActivity;
import com.seltanix.photomanager.utils.DialogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChatGroupDetailActivityPrestener extends BasePrestener {

    /**
     * The screen that receives every result and whose Context the loading dialog uses; set once in
     * the constructor.
     */
    IChatGroupDetailActivity iChatGroupDetailActivity;

    public ChatGroupDetailActivityPrestener(IChatGroupDetailActivity iChatGroupDetailActivity) {
        this.iChatGroupDetailActivity = iChatGroupDetailActivity;
    }

    /**
     * Fetches group members, passing the map unchanged to requestGroundMember.
     */
    public void requestTeamMember(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iChatGroupDetailActivity.getContext());
        // enqueue returns at once; the dialog stays up until onResponse or onFailure hides it.
        RetrofitApi.init().requestGroundMember(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only exactly 200 counts as success: a 201 or 204 reply falls through to the
                // server-error toast with that code.
                if (response.code() == 200) {

                    try {
                        // The body is a JSON object; getString yields its list field as text,
                        // array or not, which Gson then decodes into Friend objects.
                        JSONObject jsonObject = new JSONObject(response.body());
                        String membersJson = jsonObject.getString("list");
                        Gson gson = new Gson();
                        List<Friend> members = gson.fromJson(
                                membersJson,
                                new TypeToken<List<Friend>>() {
                                }.getType());
                        // An empty member list skips updateListData, so the view gets no call at
                        // all for it.
                        if (members.size() != 0) {
                            iChatGroupDetailActivity.updateListData(members);
                        }
                    } catch (JSONException e) {
                        // A missing list field or a body that is not a JSON object lands here and
                        // shows a parse-error toast.
                        e.printStackTrace();
                        MyApplication.toastor.showToast("解析错误");
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
                // Runs after both the 200 and the error branch so the dialog opened at the start
                // closes.
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                // The failure path must also hide the dialog, or it would stay on screen after a
                // network error.
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }
        });
    }

    /**
     * Asks to dismiss a team; on a 200 reply the body's successful flag picks dismissTeamSuccess
     * or a toast of the body's message.
     */
    public void requestDismissTeam(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iChatGroupDetailActivity.getContext());
        RetrofitApi.init().requestDismissTeam(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    if(response.body().getSuccessful()){
                        iChatGroupDetailActivity.dismissTeamSuccess();
                    }else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误：" + response.code());
                }
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }
        });
    }

    /**
     * Leaves a team and reports success through dismissTeamSuccess, the same callback
     * requestDismissTeam uses, so the view handles both alike.
     */
    public void requestQuitTeam(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iChatGroupDetailActivity.getContext());
        RetrofitApi.init().requestQuitTeam(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    if(response.body().getSuccessful()){
                        iChatGroupDetailActivity.dismissTeamSuccess();
                    }else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误：" + response.code());
                }
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }
        });
    }

    /**
     * Calls requestAddTeam; success goes to changeTeamSuccess, failure to a toast of the server's
     * message.
     */
    public void requestAddTeam(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iChatGroupDetailActivity.getContext());
        RetrofitApi.init().requestAddTeam(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    if(response.body().getSuccessful()){
                        iChatGroupDetailActivity.changeTeamSuccess();
                    }else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误：" + response.code());
                }
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }
        });
    }

    /**
     * Sends the same requestQuitTeam call as requestQuitTeam but reports success through
     * changeTeamSuccess instead of dismissTeamSuccess.
     */
    public void requestDeleteTeam(Map<String, String> map) {
        DialogUtils.showLoadingDefult(iChatGroupDetailActivity.getContext());
        RetrofitApi.init().requestQuitTeam(map).enqueue(new Callback<DefaultResult>() {
            @Override
            public void onResponse(Call<DefaultResult> call, Response<DefaultResult> response) {
                if (response.code() == 200) {
                    if(response.body().getSuccessful()){
                        iChatGroupDetailActivity.changeTeamSuccess();
                    }else {
                        MyApplication.toastor.showToast(response.body().getMessage());
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误：" + response.code());
                }
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }

            @Override
            public void onFailure(Call<DefaultResult> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
                DialogUtils.hideLoading(iChatGroupDetailActivity.getContext());
            }
        });
    }

    /**
     * Looks up a chat group by id without a loading dialog; the map holds only the id key.
     */
    public void requestGroupInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitApi.init().requestTeamInformation(map).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        Gson mGson = new Gson();
                        // The lsTeamGroup field is decoded into LsTeamGroup; any exception here is
                        // only logged, so the view gets neither a callback nor a toast.
                        LsTeamGroup teamGroup = mGson.fromJson(jsonObject.getString("lsTeamGroup"), LsTeamGroup.class);
                        iChatGroupDetailActivity.TeamInfoSuccess(teamGroup);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    MyApplication.toastor.showToast("服务器错误：" + response.code());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
            }
        });
    }

    /**
     * Looks up a team by id through searchTeambyId with no loading dialog; the typed reply wraps
     * the team as its entity, which goes to TeamInfoBack as is.
     */
    public void requestTeamInfo(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RetrofitApi.init().searchTeambyId(map).enqueue(new Callback<DefaultResultGeneric<LsPostsTeamMobile>>() {
            @Override
            public void onResponse(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Response<DefaultResultGeneric<LsPostsTeamMobile>> response) {
                if (response.code() == 200) {
                    iChatGroupDetailActivity.TeamInfoBack(response.body().getEntity());
                } else {
                    MyApplication.toastor.showToast("服务器错误:" + response.code());
                }
            }

            @Override
            public void onFailure(Call<DefaultResultGeneric<LsPostsTeamMobile>> call, Throwable t) {
                MyApplication.toastor.showToast("网络错误");
            }
        });
    }
}
