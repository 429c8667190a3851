/*
 * Non-serializable holder linking a user id to an integer tag type and level.
 */
package app.model;

public final class UserTag {

    public UserTag(int tagType, String userId, int tagLevel) {
        this.tagType = tagType;
        this.userId = userId;
        this.tagLevel = tagLevel;
    }

    public int tagType;

    public String userId;

    public int tagLevel;
}
