/*
 * Carries the values of a code-list query. Only the custom query and the sort column have setters
 * here; the other fields start as null.
 */
package app.model;

import model.base.NamedEntity;

/**
 * Filter of a local code-list query; a custom query and its order column replace the defaults.
 */
public final class CodeListQuery extends NamedEntity {
    private String code;
    private String nameAscii;
    private Integer position;
    private Long regId;
    private Integer state;
    private Long codeId;
    private String customQuery;
    private String orderBy;

    public String getCode() { return code; }
    public String getNameAscii() { return nameAscii; }
    public Integer getPosition() { return position; }
    public Long getRegId() { return regId; }
    public Integer getState() { return state; }
    public Long getCodeId() { return codeId; }
    public String getCustomQuery() { return customQuery; }
    public void setCustomQuery(String query) { this.customQuery = query; }
    public String getOrderBy() { return orderBy; }
    /**
     * Stores the column in orderBy, so getOrderBy returns what was set here.
     */
    public void setKeyColumn(String column) { this.orderBy = column; }
}
