/*
 * Builds a number pad entirely in code: a vertical LinearLayout with a fixed-height text bar on
 * top and a three-column GridView below it. The grid's adapter reads twelve single-entry maps by
 * position, so the list order is the key order and each map's "name" is the label. The class sets
 * no click handling itself. Callers get the list, the grid and the bar through the three getters
 * and attach their own listeners.
 */
package weChat.wieght;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A 12-key number pad: "1"-"9", ".", "0" and backspace (positions 9, 10, 11), under a bar that
 * hides it. Each key's text is its entry's "name".
 */
public class VirtualKeyboardView extends LinearLayout {
    /**
     * One map per key, in grid order. getView reads it on every bind, so an edit made through
     * getValueList shows once the grid binds that position again.
     */
    private final ArrayList<Map<String, String>> valueList = new ArrayList<>();
    private final GridView gridView;
    private final TextView layoutBack;

    public VirtualKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xED, 0xED, 0xED));
        // Four rows of three keys. Index 9 is the dot, 10 is the zero, and 11 has an empty name
        // that getView replaces with the delete label.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", ".", "0", ""};
        for (String key : keys) {
            Map<String, String> map = new HashMap<>();
            map.put("name", key);
            valueList.add(map);
        }
        layoutBack = new TextView(context);
        layoutBack.setText("收起");
        layoutBack.setGravity(Gravity.CENTER);
        addView(layoutBack, new LayoutParams(LayoutParams.MATCH_PARENT, dp(36)));
        gridView = new GridView(context);
        // The 1-pixel gaps between white cells let the view's grey background show through as grid
        // lines.
        gridView.setNumColumns(3);
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return valueList.size();
            }

            @Override
            public Object getItem(int position) {
                return valueList.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled cell is reused as is. Every property is set again below, so it never
                // keeps an old label.
                TextView key = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
                // Only position 11 ignores its map. Every other cell shows its own "name".
                key.setText(position == 11 ? "删除" : valueList.get(position).get("name"));
                key.setGravity(Gravity.CENTER);
                key.setTextSize(22);
                key.setBackgroundColor(Color.WHITE);
                key.setMinHeight(dp(52));
                return key;
            }
        });
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private int dp(int dp) {
        // The cast truncates rather than rounds. dp(52) at density 1.5 gives 78, and at density
        // 1.33 gives 69 (from 69.16).
        return (int) (dp * getResources().getDisplayMetrics().density);
    }

    public ArrayList<Map<String, String>> getValueList() {
        return valueList;
    }

    public View getLayoutBack() {
        return layoutBack;
    }

    public GridView getGridView() {
        return gridView;
    }
}
