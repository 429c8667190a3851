package app.lang;

/**
 * Declares no methods; callers use UserDaoImpl directly for queries.
 */
@SuppressWarnings("unchecked")
public interface UserDao {

}
