/*
 * Fills the profile screen from the model's MineInfo. init loads the avatar with Glide from a URI
 * string, sets the name and account text, formats the balance and picks a member-level badge.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.helper.utils.GlideUtils;
import alipay.mvp.contract.MineContract;
import alipay.mvp.moudel.bean.MineInfo;

import android.net.Uri;

import com.lihsk.hbzs.R;

import java.text.DecimalFormat;

public class MinePresenter extends BasePresenter<MineContract.MineMoudel,MineContract.MineView>{
    MineInfo mineInfo;
    public void init(){
       mineInfo= getMoudel().getMineInfo();
        GlideUtils.loadImageViewUri(getView().getActivity(), Uri.parse(mineInfo.getAvatar()),getView().getAvatar());
        getView().getName().setText(mineInfo.getName());
        getView().getAccount().setText(mineInfo.getAccountNumber());
        // The pattern groups thousands and keeps two decimals, so a balance of 12345.6 shows as
        // 12,345.60.
        getView().getBlance().setRightString(new DecimalFormat("#,##0.00").format(mineInfo.getBalance()));
        // Levels 0 to 3 map to the primary, golden, platinum and diamond badges; any other value
        // leaves the image as it was.
        switch (mineInfo.getMemberLevel()){

            case 0:
                getView().getMemberLevel().setImageResource(R.mipmap.member_primary);
                break;
            case 1:
                getView().getMemberLevel().setImageResource(R.mipmap.member_golden);
                break;
            case 2:
                getView().getMemberLevel().setImageResource(R.mipmap.member_platinum);
                break;
            case 3:
                getView().getMemberLevel().setImageResource(R.mipmap.member_diamond);
                break;
        }
    }
}
