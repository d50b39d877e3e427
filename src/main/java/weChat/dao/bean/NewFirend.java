/*
 * Holds one new-friend entry: id, avatar, name, a content string and the isFirend flag.
 * NewFirendDao stores it in the NEW_FIREND table.
 */
package weChat.dao.bean;

public class NewFirend {
    private Long id;
    private String avatar;
    private String name;
    private String content;
    /**
     * NewFirendDao stores this as INTEGER 1 or 0, and any nonzero value reads back as true.
     */
    private boolean isFirend;

    public NewFirend(Long id, String avatar, String name, String content, boolean isFirend) {
        this.id = id;
        this.avatar = avatar;
        this.name = name;
        this.content = content;
        this.isFirend = isFirend;
    }

    public NewFirend() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getIsFirend() {
        return this.isFirend;
    }

    public void setIsFirend(boolean isFirend) {
        this.isFirend = isFirend;
    }

}
