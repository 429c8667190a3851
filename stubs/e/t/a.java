// Stands for an R8-merged holder of static helpers (minified name in the recovered code): f is Room's
// CursorUtil.getColumnIndexOrThrow, u and v Volley's HttpHeaderParser.parseCharset and
// parseDateAsEpoch, g, h and i the chat's dates (the server's ChatSend text, "2024-03-01 08:30:00").
package e.t;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import com.android.volley.toolbox.HttpHeaderParser;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public final class a {
    public static int f(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static String u(Map<String, String> headers) {
        return HttpHeaderParser.parseCharset(headers);
    }

    public static long v(String date) {
        return HttpHeaderParser.parseDateAsEpoch(date);
    }

    public static Date g() {
        return new Date();
    }

    public static Date h(String text) throws ParseException {
        return i().parse(text);
    }

    public static DateFormat i() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    }
}
