package app.lang;

import app.model.MemberInfo;

/**
 * The User table's operations; UserDaoImpl implements them.
 */
@SuppressWarnings("unchecked")
public interface UserDao {
    long[] insertUsers(MemberInfo... users);

    int getSignedInCount();

    void deleteUser(String guid);

    void clearSignIn();

    void setSignedIn(String guid);

    MemberInfo getSignedInUser();
}
