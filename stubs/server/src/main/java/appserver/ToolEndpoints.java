// Stand-in server's tools endpoint (android/lsmember/requestVipLs): the VIP-expiry downgrade.
package appserver;

import static appserver.AppServer.find;
import static appserver.AppServer.result;
import static appserver.AppServer.route;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/**
 * Lowers a time-limited VIP (rank 1 or 2) whose end time has passed to rank 0; it raises no one.
 */
final class ToolEndpoints {
    private ToolEndpoints() {
    }

    static void register() {
        route("android/lsmember/requestVipLs.html", form -> {
            Map<String, String> user = find("users", "id", form.get("id"));
            if (user == null || !"0".equals(form.get("rank")) || !user.get("rank").matches("[12]") || !expired(user.get("endTime"))) {
                return result(false, "会员未到期", null);
            }
            user.put("rank", "0");
            return result(true, "", null);
        });
    }

    private static boolean expired(String endTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endTime).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
