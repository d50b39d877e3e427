/*
 * Marker interfaces for model and view, plus a presenter type exposing both.
 */
package alipay.baseMvp.contract;

public interface BaseContract {
    interface IBaseMoudel{

    }
    interface IBaseView{

    }
    interface IBasePrestnter<M extends IBaseMoudel,V extends IBaseView>{
        M getMoudel();
        V getView();
    }
}
