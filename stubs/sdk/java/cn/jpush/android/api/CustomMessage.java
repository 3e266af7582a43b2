// Stand-in for the JPush SDK (cn.jpush.android.api): a custom (in-app, not shown) message as the
// receiver gets it.
package cn.jpush.android.api;

public class CustomMessage {

    public String messageId;
    public String title;
    public String message;
    /** JSON object of the extra fields sent with the message. */
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
