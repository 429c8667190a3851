/*
 * Serializable message holding text, a type code, a date and a user id, with toString returning
 * what a default j_2 instance's e yields.
 */
package app.model;

import g.e.c.j_2;

import java.io.Serializable;
import java.util.Date;

public final class MessageRecord implements Serializable {

    public Integer msgId;

    public String msgText = "";

    public Integer msgType = 0;

    public Date msgDate;

    public String userId = "";

    public MessageRecord(String msgText, Date msgDate, int msgType, String userId) {

        this.msgType = msgType;
        this.msgText = msgText;
        this.msgDate = msgDate;
        this.userId = userId;

    }

    /**
     * Keeps the defaults: empty text and user id, type 0, and null msgId and msgDate.
     */
    public MessageRecord() {
    }

    @Override
    public String toString() {
        j_2 gson = new j_2();
        String json = gson.e(this);
        return json;
    }
}
