/*
 * List type for messages; MessagesViewModel casts page data to it and merges pages into it.
 */
package app.messages.model;

import java.util.Collection;

import model.base.ModelList;

public final class MessageList extends ModelList<MessageItem> {
    public MessageList() {
    }

    public MessageList(Collection<MessageItem> items) {
        super.addAll(items);
    }
}
