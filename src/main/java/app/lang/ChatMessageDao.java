/*
 * Declares no methods at all; ChatMessageDaoImpl implements it.
 */
package app.lang;

@SuppressWarnings("unchecked")
public interface ChatMessageDao {

}
