/*
 * Binds a CollectionTitle to a dialog list row, showing its name and a subtitle built from a fixed
 * prefix and the item count. For example, a count of 3 gives "公开 · 3个内容".
 */
package com.seltanix.photomanager.viewHolder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.seltanix.photomanager.R;
import com.seltanix.photomanager.bean.CollectionTitle;

public class DialogCollectionViewHolder extends BaseViewHolder<CollectionTitle> {
    public TextView name, subhead;

    public DialogCollectionViewHolder(ViewGroup parent) {
        super(parent, R.layout.dialog_collection_item);
        name = $(R.id.tv_name);
        subhead = $(R.id.tv_subhead);
    }

    @Override
    public void setData(CollectionTitle data) {
        super.setData(data);
        name.setText(data.getPreTypeName());
        subhead.setText("公开 · " + data.getNumber() + "个内容");
    }
}
