/*
 * Contract for the friend tab, which lists conversations. The view exposes its RecyclerView, its
 * hosting Activity, a Context and a guide View. The model lists conversations, reads them by
 * position, updates, deletes and inserts them, and inserts friends.
 */
package alipay.mvp.contract;

import alipay.baseMvp.contract.BaseContract;
import alipay.mvp.moudel.bean.AliConvers;
import alipay.mvp.moudel.bean.Firend;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

/**
 * 描述：FriendFragment契约类
 */
public interface FriendContrat {
    interface FriendView extends BaseContract.IBaseView {
        RecyclerView getRecycleView();

        Activity getActivity();

        Context getContext();

        View getGuideView();
    }

    interface FriendMoudel extends BaseContract.IBaseMoudel {
        List<AliConvers> getConversList();

        void deleteConver(AliConvers aliConvers);

        /**
         * index is a position in the last list returned by getConversList, not an id.
         */
        void setRedNumber(int index, int number);

        /**
         * As with setRedNumber, position refers to the list from the most recent getConversList
         * call.
         */
        AliConvers getConver(int position);

        void updateAliConvers(AliConvers aliConvers);

        void insertFirend(Firend firend);
        void insertConvers(AliConvers aliConvers);
    }
}
