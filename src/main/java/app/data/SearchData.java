/*
 * Mutable holder of the search criteria that FilterList turns into request filters; AppPreferences
 * keeps one for the calendar in calendarSearch. Every field is nullable, and FilterList skips a
 * null field, so null means not filtered.
 */
package app.data;

import java.util.Date;

/**
 * Search filter of the calendar (type, date range, flags) and of the messages (category).
 */
public final class SearchData {
    private Long typeId;
    private String typeName;
    private Date dateFrom;
    private Date dateTo;
    /**
     * FilterList reads only combinedFlag of the three flags, and only the value 1 adds a
     * condition; it also ignores a categoryId of 0 or below.
     */
    private Long primaryFlag;
    private Long secondaryFlag;
    private Long combinedFlag;
    private Long categoryId;

    public Long getTypeId() { return typeId; }
    public void setTypeId(Long typeId) { this.typeId = typeId; }
    public String getTypeName() { return typeName; }
    public void setTypeName(String typeName) { this.typeName = typeName; }
    public Date getDateFrom() { return dateFrom; }
    public void setDateFrom(Date dateFrom) { this.dateFrom = dateFrom; }
    public Date getDateTo() { return dateTo; }
    public void setDateTo(Date dateTo) { this.dateTo = dateTo; }
    public Long getPrimaryFlag() { return primaryFlag; }
    public void setPrimaryFlag(Long primaryFlag) { this.primaryFlag = primaryFlag; }
    public Long getSecondaryFlag() { return secondaryFlag; }
    public void setSecondaryFlag(Long secondaryFlag) { this.secondaryFlag = secondaryFlag; }
    public Long getCombinedFlag() { return combinedFlag; }
    public void setCombinedFlag(Long combinedFlag) { this.combinedFlag = combinedFlag; }
    public Long getCategoryId() { return categoryId; }
    public void setCategoryId(Long categoryId) { this.categoryId = categoryId; }
}
