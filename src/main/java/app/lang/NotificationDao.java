package app.lang;

/**
 * The UserNotification deletes; NotificationDaoImpl implements them.
 */
@SuppressWarnings("unchecked")
public interface NotificationDao {
    void removeByTypeAndUser(String userId, String tagType);

    void removeByUser(String userId);
}
