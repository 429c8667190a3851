package app.lang;

/**
 * Declares no methods; callers use NotificationDaoImpl directly for deletes.
 */
@SuppressWarnings("unchecked")
public interface NotificationDao {

}
