// Stand-in server's team endpoints (android/pasterteam/*): teams, their tabs, members and group chats, the material feed, and the files it shows.
package appserver;

import static appserver.AppServer.find;
import static appserver.AppServer.insert;
import static appserver.AppServer.result;
import static appserver.AppServer.route;
import static appserver.AppServer.rows;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A team's tabs, members, groups and posts are rows that name its id (team_id); a group's members
 * name its id (group_id). A post's images are one cell of paths split by commas, and so are the
 * member ids the app sends ("7,9,").
 */
final class TeamEndpoints {
    private static final String[] FILES = {"upload/team.png", "upload/avatar.png", "upload/bg1.png", "upload/bg2.png",
            "upload/bg3.png", "upload/p1.png", "upload/p2.png", "upload/p3.png", "upload/video.mp4"};

    private TeamEndpoints() {
    }

    static void register() {
        for (String file : FILES) {
            route(file, form -> read(file));
        }
        route("android/pasterteam/requestTeamList.html", form -> {
            List<Object> teams = new ArrayList<>();
            for (Map<String, String> member : rows("team_members")) {
                Map<String, String> team = find("teams", "id", member.get("team_id"));
                if (member.get("member_id").equals(form.get("member_id")) && team != null) {
                    teams.add(team(team));
                }
            }
            return list(teams);
        });
        route("android/pasterteam/searchTeamInfo.html", form -> {
            Map<String, String> team = find("teams", "number", form.get("number"));
            return team == null ? result(false, "团队不存在", null) : result(true, "", team(team));
        });
        route("android/pasterteam/modifyTeamBg.html", form -> {
            Map<String, String> team = find("teams", "id", form.get("id"));
            if (team == null) {
                return result(false, "团队不存在", null);
            }
            team.put("background_wall", form.get("background_wall"));
            return result(true, "背景已更换", null);
        });
        route("android/pasterteam/commitTeamInfo.html", form -> {
            Map<String, String> team = find("teams", "id", form.get("id"));
            if (team == null) {
                return result(false, "团队不存在", null);
            }
            for (String column : new String[]{"name", "notic"}) {
                if (form.containsKey(column)) {
                    team.put(column, form.get(column));
                }
            }
            return result(true, "更新成功", null);
        });
        route("android/pasterteam/requestMaterialList.html", form -> {
            List<Map<String, String>> posts = new ArrayList<>();
            for (Map<String, String> post : rows("posts")) {
                if (post.get("team_id").equals(form.get("team_id")) && post.get("postType").equals(form.get("postType"))) {
                    posts.add(post);
                }
            }
            posts.sort(Comparator.comparing((Map<String, String> p) -> p.get("isTop")).reversed()
                    .thenComparing(p -> -Long.parseLong(p.get("releaseTime"))));
            int size = Integer.parseInt(form.get("pageSize"));
            int from = (Integer.parseInt(form.get("pageNumber")) - 1) * size;
            List<Object> page = new ArrayList<>();
            for (Map<String, String> post : posts.subList(Math.min(from, posts.size()), Math.min(from + size, posts.size()))) {
                page.add(post(post));
            }
            return list(page);
        });
        route("android/pasterteam/deleteMaterial.html", form -> {
            Map<String, String> post = find("posts", "id", form.get("pid"));
            return result(post != null && "delete".equals(form.get("state")) && rows("posts").remove(post),
                    post == null ? "素材不存在" : "删除成功", null);
        });
        route("android/pasterteam/gotoTop.html", form -> {
            Map<String, String> post = find("posts", "id", form.get("id"));
            if (post == null) {
                return result(false, "素材不存在", null);
            }
            post.put("isTop", form.get("isTop"));
            return result(true, "1".equals(form.get("isTop")) ? "置顶成功" : "已取消置顶", null);
        });
        route("android/pasterteam/requestTeamChatList.html", form -> {
            List<Object> groups = new ArrayList<>();
            for (Map<String, String> group : rows("team_groups")) {
                if (group.get("team_id").equals(form.get("team_id")) && inGroup(group.get("id"), form.get("member_id"))) {
                    groups.add(group(group));
                }
            }
            return list(groups);
        });
        route("android/pasterteam/requestMemberByGroundTeamId.html", form -> {
            List<Object> members = new ArrayList<>();
            for (Map<String, String> member : rows("team_members")) {
                if (member.get("team_id").equals(form.get("team_id")) && !inGroup(form.get("groupId"), member.get("member_id"))
                        && (!"1".equals(form.get("isAudit")) || "1".equals(member.get("isAudit")))) {
                    members.add(friend(member));
                }
            }
            return list(members);
        });
        route("android/pasterteam/requestGroundMember.html", form -> {
            Map<String, String> group = find("team_groups", "id", form.get("groupId"));
            List<Object> members = new ArrayList<>();
            for (Map<String, String> member : rows("team_members")) {
                if (group != null && member.get("team_id").equals(group.get("team_id")) && inGroup(group.get("id"), member.get("member_id"))) {
                    members.add(friend(member));
                }
            }
            return list(members);
        });
        route("android/pasterteam/createTeamChat.html", form -> {
            if (find("teams", "id", form.get("team_id")) == null || form.get("groupName") == null || form.get("groupName").isEmpty()) {
                return result(false, "创建失败", null);
            }
            Map<String, String> group = new LinkedHashMap<>();
            group.put("team_id", form.get("team_id"));
            group.put("groupName", form.get("groupName"));
            group.put("imgUrl", "upload/team.png");
            group.put("create_id", form.get("create_id"));
            addMembers(insert("team_groups", group).get("id"), form.get("user_idStr"));
            return result(true, "创建成功", null);
        });
        route("android/pasterteam/requestAddTeam.html", form -> {
            if (find("team_groups", "id", form.get("groupId")) == null) {
                return result(false, "群聊不存在", null);
            }
            addMembers(form.get("groupId"), form.get("member_idSrc"));
            return result(true, "添加成功", null);
        });
        route("android/pasterteam/requestQuitTeam.html", form -> {
            List<String> leaving = ids(form.get("member_idSrc"));
            boolean left = rows("group_members").removeIf(m -> m.get("group_id").equals(form.get("groupId")) && leaving.contains(m.get("member_id")));
            return result(left, left ? "操作成功" : "不在该群聊中", null);
        });
        route("android/pasterteam/requestDismissTeam.html", form -> {
            Map<String, String> group = find("team_groups", "id", form.get("groupId"));
            Map<String, String> team = group == null ? null : find("teams", "id", group.get("team_id"));
            if (team == null || !team.get("member_id").equals(form.get("member_id"))) {
                return result(false, "只有团队创建人可以解散群聊", null);
            }
            rows("team_groups").remove(group);
            rows("group_members").removeIf(m -> m.get("group_id").equals(group.get("id")));
            return result(true, "群聊已解散", null);
        });
        route("android/pasterteam/requestTeamInformation.html", form -> {
            Map<String, String> group = find("team_groups", "id", form.get("id"));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("lsTeamGroup", group == null ? null : group(group));
            return answer;
        });
        route("android/pasterteam/searchTeambyId.html", form -> {
            Map<String, String> team = find("teams", "id", form.get("id"));
            return team == null ? result(false, "团队不存在", null) : result(true, "", team(team));
        });
    }

    private static boolean inGroup(String groupId, String memberId) {
        for (Map<String, String> member : rows("group_members")) {
            if (member.get("group_id").equals(groupId) && member.get("member_id").equals(memberId)) {
                return true;
            }
        }
        return false;
    }

    private static void addMembers(String groupId, String memberIds) {
        for (String id : ids(memberIds)) {
            if (!inGroup(groupId, id)) {
                Map<String, String> member = new LinkedHashMap<>();
                member.put("group_id", groupId);
                member.put("member_id", id);
                rows("group_members").add(member);
            }
        }
    }

    private static List<String> ids(String commaSeparated) {
        List<String> ids = new ArrayList<>();
        for (String id : (commaSeparated == null ? "" : commaSeparated).split(",")) {
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static Map<String, Object> group(Map<String, String> group) {
        Map<String, Object> entity = new LinkedHashMap<>(group);
        int count = 0;
        for (Map<String, String> member : rows("group_members")) {
            count += member.get("group_id").equals(group.get("id")) ? 1 : 0;
        }
        entity.put("count", String.valueOf(count));
        return entity;
    }

    private static Map<String, Object> friend(Map<String, String> member) {
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("member_id", member.get("member_id"));
        friend.put("memberName", member.get("memberName"));
        friend.put("imgUrl", member.get("imgUrl"));
        return friend;
    }

    static Map<String, Object> list(List<Object> items) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", items);
        return answer;
    }

    /** A team with its tabs and member count. */
    static Map<String, Object> team(Map<String, String> team) {
        Map<String, Object> entity = new LinkedHashMap<>(team);
        List<Object> tabs = new ArrayList<>();
        for (Map<String, String> tab : rows("team_tabs")) {
            if (tab.get("team_id").equals(team.get("id"))) {
                tabs.add(tab);
            }
        }
        entity.put("tabList", tabs);
        int members = 0;
        for (Map<String, String> member : rows("team_members")) {
            members += member.get("team_id").equals(team.get("id")) ? 1 : 0;
        }
        entity.put("memberCount", String.valueOf(members));
        return entity;
    }

    private static Map<String, Object> post(Map<String, String> post) {
        Map<String, Object> entity = new LinkedHashMap<>(post);
        Map<String, String> images = new LinkedHashMap<>();
        for (String image : post.get("images").split(",")) {
            if (!image.isEmpty()) {
                images.put(String.valueOf(images.size()), image);
            }
        }
        entity.remove("images");
        entity.put("pasterImages", images);
        return entity;
    }

    private static byte[] read(String file) {
        try (InputStream in = TeamEndpoints.class.getResourceAsStream("files/" + file)) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
