/*
 * Holds one push message and compares two of them for list updates. The text is stored as the
 * server's HTML: getHtml returns it raw, while getMessage turns it into plain text. isSameItem
 * matches by id alone, and isSameContent also compares subject, raw text and date.
 */
package app.messages.model;

import android.text.Html;

import java.util.Date;
import java.util.Objects;

import model.base.ObservableModel;

/**
 * A push message of the user: subject, message text (HTML), category and creation time.
 */
public final class MessageItem extends ObservableModel {
    private long id;
    private String subject;
    private String message;
    private long categoryId;
    private Date date;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getSubject() { return subject; }
    public void setSubject(String subject) { this.subject = subject; }
    /** The message text without its HTML markup, for the list row. */
    public String getMessage() {
        // Html.fromHtml in compact mode drops the tags and decodes entities, and the text is then
        // trimmed; for example "<p>Tea &amp; cake</p>" gives "Tea & cake".
        return message == null ? null : Html.fromHtml(message, Html.FROM_HTML_MODE_COMPACT).toString().trim();
    }
    public void setMessage(String message) { this.message = message; }
    public long getCategoryId() { return categoryId; }
    public void setCategoryId(long categoryId) { this.categoryId = categoryId; }
    public Date getDate() { return date; }
    public void setDate(Date date) { this.date = date; }

    /** The message text, which the server sends as HTML. */
    public String getHtml() { return message; }

    /** Row type in the message list: 0, a message. */
    public int getItemType() { return 0; }

    public boolean isSameItem(MessageItem other) {
        return other != null && id == other.id;
    }

    /**
     * categoryId is not compared, so two messages that differ only in category count as the same
     * content.
     */
    public boolean isSameContent(MessageItem other) {
        return isSameItem(other) && Objects.equals(subject, other.subject) && Objects.equals(message, other.message)
                && Objects.equals(date, other.date);
    }
}
