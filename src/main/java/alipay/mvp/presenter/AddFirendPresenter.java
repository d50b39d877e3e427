/*
 * Presenter for the add-friend screen that passes the given friend straight to its model for
 * saving, with no checks and no view updates.
 */
package alipay.mvp.presenter;

import alipay.baseMvp.persenter.BasePresenter;
import alipay.mvp.contract.AddFirendContrat;
import alipay.mvp.moudel.bean.Firend;

public class AddFirendPresenter extends BasePresenter<AddFirendContrat.AddFirendMoudel,AddFirendContrat.AddFirendView> {

    public void saveFirend(Firend firend){
        getMoudel().saveFirend(firend);
    }

}
