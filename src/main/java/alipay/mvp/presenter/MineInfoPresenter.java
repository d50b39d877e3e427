/*
 * Each setter forwards one changed profile field to the model's saveMineInfo, passing null in the
 * other three field slots along with the view.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.mvp.contract.MineInfoContract;

public class MineInfoPresenter extends BasePresenter<MineInfoContract.MineInfoMoudel,MineInfoContract.MineInfoView> {
    public void savaName(String name){
        getMoudel().saveMineInfo(name,null,null,null,getView());
    }
    public void savaAccount(String account){
        getMoudel().saveMineInfo(null,account,null,null,getView());
    }
    public void savaAvatar(String avatar){
        getMoudel().saveMineInfo(null,null,avatar,null,getView());
    }
    public void savaLevel(int position){
        getMoudel().saveMineInfo(null,null,null,position,getView());
    }
}
