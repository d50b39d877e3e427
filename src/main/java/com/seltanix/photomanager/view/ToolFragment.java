/*
 * Hosts a tool screen whose image and text entries each open another activity, under a banner that
 * shows a single local image. onCreateView inflates the layout, routes every entry to onClick and
 * starts the banner. requestExamine reads the install channel through WalleChannelReader, sends it
 * with the version code, and stores the returned isopen flag into the config row through the DAO
 * session. checkApkExist reports whether the package manager knows a package name.
 */
package com.seltanix.photomanager.view;

import alipay.mvp.view.activity.AliPayMainActivity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.AppUtils;
import com.meituan.android.walle.WalleChannelReader;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.bean.Config;
import com.seltanix.photomanager.dao.GreenDaoHelper;
import com.seltanix.photomanager.helper.BannerLocalImageLoader;
import com.seltanix.photomanager.helper.retrofit.RetrofitApi;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import weChat.ui.activity.WeChatMainActivity;

public class ToolFragment extends Fragment implements View.OnClickListener {
    private MaterialDialog.Builder mBuilder;
    private MaterialDialog mMaterialDialog;
    private ImageView img_wstool, img_abtool, img_hptool, img_ewm;
    private TextView wstool5, abtool2, wstool_ewm, abtool;
    //标题文本内容
    private TextView mTextView;
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private String title;
    Banner banner;
    /**
     * Last isopen value parsed from the server reply, also copied into config before config is
     * saved.
     */
    int isopen;
    Config config;

    @Override
    public void onClick(View v) {
        // Entries come in pairs that share a target: img_wstool with wstool5, img_abtool with
        // abtool2, and img_hptool with abtool, which both open ToolInputScreenshot. img_ewm and
        // wstool_ewm open separate screens, and an unlisted id does nothing.
        switch (v.getId()) {
            case R.id.img_wstool:
                startActivity(new Intent(getActivity(), WeChatMainActivity.class));
                break;
            case R.id.img_abtool:
                startActivity(new Intent(getActivity(), AliPayMainActivity.class));
                break;
            case R.id.wstool5:
                startActivity(new Intent(getActivity(), WeChatMainActivity.class));
                break;
            case R.id.abtool2:
                startActivity(new Intent(getActivity(), AliPayMainActivity.class));
                break;
            case R.id.img_ewm:
                startActivity(new Intent(getActivity(), MainActivity2.class));
                break;
            case R.id.img_hptool:
                startActivity(new Intent(getActivity(), ToolInputScreenshot.class));
                break;
            case R.id.wstool_ewm:
                startActivity(new Intent(getActivity(), ChoseQcCodeActivity.class));
                break;
            case R.id.abtool:
                startActivity(new Intent(getActivity(), ToolInputScreenshot.class));
                break;
        }
    }

    private void requestExamine() {
        final String channel = WalleChannelReader.getChannel(getActivity());
        int code = AppUtils.getAppVersionCode();
        Log.e("多渠道打包：", channel + code);
        // The version code is sent as a string, so a code of 12 goes out as "12" next to the
        // channel name.
        RetrofitApi.init().requestExamine(channel, code + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a successful reply with a non-empty body is parsed; any other reply leaves
                // isopen and the stored config unchanged.
                if (response.isSuccessful() && !TextUtils.isEmpty(response.body())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.body());
                        // The body must be a JSON object holding an entity object with an integer
                        // isopen. A missing key throws JSONException, which is printed, and the
                        // database update is skipped.
                        JSONObject entity = jsonObject.getJSONObject("entity");
                        isopen = entity.getInt("isopen");
                        config.setIsopen(isopen);
                        // Writes the whole config entity back through the DAO, so the update
                        // targets the row that config already stands for.
                        GreenDaoHelper.getDaoSession().getConfigDao().update(config);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("s", "判断审核开关错误了啊" + t.getMessage());
            }
        });
    }

    public ToolFragment() {
    }

    public ToolFragment(String title) {
        this.title = title;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_tool, container, false);
        img_wstool = view.findViewById(R.id.img_wstool);
        img_abtool = view.findViewById(R.id.img_abtool);
        img_hptool = view.findViewById(R.id.img_hptool);
        img_ewm = view.findViewById(R.id.img_ewm);
        wstool5 = view.findViewById(R.id.wstool5);
        abtool2 = view.findViewById(R.id.abtool2);
        wstool_ewm = view.findViewById(R.id.wstool_ewm);
        abtool = view.findViewById(R.id.abtool);
        img_wstool.setOnClickListener(this);
        img_abtool.setOnClickListener(this);
        img_hptool.setOnClickListener(this);
        img_ewm.setOnClickListener(this);
        wstool5.setOnClickListener(this);
        abtool2.setOnClickListener(this);
        abtool.setOnClickListener(this);
        wstool_ewm.setOnClickListener(this);
        banner = view.findViewById(R.id.banner);
        // banner设置方法全部调用完毕时最后调用
        Integer[] images = {R.mipmap.main_top_banner};
        List<Integer> lists = Arrays.asList(images);
        banner.setImages(lists);
        banner.setImageLoader(new BannerLocalImageLoader()).start();
        return view;
    }


    public boolean checkApkExist(Context context, String packageName) {
        // A null or empty package name returns false without querying the package manager.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data. Only NameNotFoundException gives false.
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
