/*
 * Flat, mutable row model shared by code lists and header/value rows. The fields id, code,
 * description, name, nameAscii, position, regId and state match the cl_language columns by name,
 * while kind, subtitle, value and source describe a display row. Several getters return the same
 * fields under a second name, so a binding can use either.
 */
package app.education;

import model.base.ObservableModel;

/**
 * A row of a simple list: a code-list entry (id, name, ...) or a header/value row of the person
 * and education screens (kind 1 = header, title, subtitle, value).
 */
public final class EducationItem extends ObservableModel {
    private long id;
    private String name;
    private String nameAscii;
    private String code;
    private String description;
    private int position;
    private long regId;
    private int state;
    private long kind;
    private String subtitle;
    private String value;
    private float score;
    private long source;

    public EducationItem() {
    }

    /**
     * Leaves kind at 0, so the item is an ordinary entry in the code-list adapter.
     */
    public EducationItem(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getNameAscii() { return nameAscii; }
    public void setNameAscii(String nameAscii) { this.nameAscii = nameAscii; }
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public int getPosition() { return position; }
    public void setPosition(int position) { this.position = position; }
    public long getRegId() { return regId; }
    public void setRegId(long regId) { this.regId = regId; }
    public int getState() { return state; }
    public void setState(int state) { this.state = state; }
    public long getKind() { return kind; }
    /**
     * Also decides getViewType, which casts this long to int.
     */
    public void setKind(long kind) { this.kind = kind; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public float getScore() { return score; }
    public void setScore(float score) { this.score = score; }
    public long getSource() { return source; }
    public void setSource(long source) { this.source = source; }

    /** Row view type of the code-list adapter: 0 = entry, 1 = the loading marker. */
    public int getViewType() { return (int) kind; }

    /**
     * Returns the same field as getSubtitle, just as getNumber returns value and getDuration
     * returns source, so one setter changes both getters.
     */
    public String getHeaderSubtitle() { return subtitle; }

    /** The value as a number text (e.g. a certificate type). */
    public String getNumber() { return value; }

    /** The source id (e.g. the cycle). */
    public long getDuration() { return source; }
}
