/*
 * Typed list of Issue models. It narrows the Object-taking contains, indexOf, lastIndexOf and
 * remove to Issue arguments, saves each issue through save, and builds a new IssueList holding
 * only the issues of one milestone.
 */
package app.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import app.base.DatabaseManager;
import model.base.ModelList;

public final class IssueList extends ModelList<Issue> {
    @Override
    public final boolean contains(Object o) {
        // null and objects of other types fail instanceof, so contains answers false and indexOf
        // and lastIndexOf answer -1 for them.
        if (!(o instanceof Issue)) {
            return false;
        } else {
            return this.containsIssue((Issue)o);
        }
    }

    public boolean containsIssue(Issue issue) {
        return super.contains(issue);
    }

    /**
     * Scans the list in iteration order and keeps each issue whose milestoneId equals the argument
     * exactly; the list itself is left unchanged. Example: milestone ids 5, 7, 5 filtered by 5
     * give a two-element list in the original order, and no match gives an empty IssueList, not
     * null.
     */
    public final IssueList filterByMilestoneId(long milestoneId) {
        Collection matches = (Collection)(new ArrayList());
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            if (((Issue)item).getMilestoneId() == milestoneId) {
                matches.add(item);
            }
        }

        // The ArrayList is passed with static type List, which selects the IssueList(List)
        // constructor.
        return new IssueList((List)matches);
    }

    public int indexOfIssue(Issue issue) {
        return super.indexOf(issue);
    }

    /**
     * Saves issues in iteration order and drops each result; an exception from one issue stops the
     * rest from being saved.
     */
    public final void save(DatabaseManager conn) {
        Iterator iterator = this.iterator();

        while(iterator.hasNext()) {
            Issue issue = (Issue)iterator.next();
            issue.save(conn);
        }

    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Issue)) {
            return -1;
        } else {
            return this.indexOfIssue((Issue)o);
        }
    }

    public int lastIndexOfIssue(Issue issue) {
        return super.lastIndexOf(issue);
    }

    public boolean removeIssue(Issue issue) {
        return super.remove(issue);
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Issue)) {
            return -1;
        } else {
            return this.lastIndexOfIssue((Issue)o);
        }
    }

    @Override
    public final boolean remove(Object o) {
        if (!(o instanceof Issue)) {
            return false;
        } else {
            return this.removeIssue((Issue)o);
        }
    }

    public IssueList() {
    }

    /**
     * The two constructors differ only in their parameter type; both start empty and append the
     * given elements through addAll.
     */
    public IssueList(List items) {
        super();
        this.addAll(items);
    }

    public IssueList(ModelList items) {
        super();
        this.addAll(items);
    }
}
