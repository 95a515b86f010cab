/*
 * Turns one notification JSON object into a MessageItem. The conversion goes one way only, since
 * getJsonObject always throws UnsupportedOperationException.
 */
package app.notification.json;

import org.json.JSONObject;

import app.base.BaseJsonParser;
import app.messages.model.MessageItem;
import app.util.DateUtils;
import model.base.ObservableModel;

/**
 * Reads a notification: id, subject, message, category_id, created_at (yyyy-MM-dd HH:mm:ss).
 */
public final class NotificationConverter extends BaseJsonParser {
    @Override
    public ObservableModel parseItemObject(JSONObject json) {
        MessageItem item = new MessageItem();
        // A missing numeric key gives 0 through optLong; a missing text key gives null.
        item.setId(json.optLong("id"));
        item.setSubject(json.optString("subject", null));
        item.setMessage(json.optString("message", null));
        item.setCategoryId(json.optLong("category_id"));
        // An absent or unparseable created_at leaves the date null, because parseDate returns null
        // in both cases.
        item.setDate(DateUtils.parseDate(json.optString("created_at", null), "yyyy-MM-dd HH:mm:ss"));
        return item;
    }

    @Override
    public JSONObject getJsonObject(ObservableModel item) {
        throw new UnsupportedOperationException();
    }
}
