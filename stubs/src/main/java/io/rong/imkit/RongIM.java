// Stand-in for RongCloud IMKit's RongIM: no IM server; init sets up the context and the messages typed into each conversation are held here.
package io.rong.imkit;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongIM {
    private static final Map<String, List<String>> messages = new HashMap<>();

    public static void init(Context context) {
        RongContext.instance = new RongContext(context.getApplicationContext());
    }

    /** The texts sent in a conversation ("group/12"), oldest first. */
    public static List<String> messages(String conversation) {
        List<String> list = messages.get(conversation);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(conversation, list);
        }
        return list;
    }
}
