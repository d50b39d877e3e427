package alipay.widght;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.lihsk.hbzs.R;

/**
 * The chat keyboard's function panel: voice, photo, time and transfer cells, in that order.
 */
public class SimpleAppsGridView extends GridView {
    public SimpleAppsGridView(Context context) {
        super(context);
        setNumColumns(4);
        setAdapter(new ArrayAdapter<>(context, R.layout.item_alipay_app, context.getResources().getStringArray(R.array.alipay_apps)));
    }
}
