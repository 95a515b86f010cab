/*
 * Lists the code list kinds, each with a string value and a numeric id. CodeListRepository uses
 * the string value as the table to query.
 */
package app.codelist;

public enum CodeListType {


    /**
     * Int literals such as 0 widen to the long id parameter.
     */
    CodeListTypeNone("none", 0),
    CodeListTypeLanguage("cl_language", 1L),
    CodeListTypeCity("cities", 2L),
    CodeListTypeSpec("education-competences", 3L),
    CodeListTypeCodeType("CodeListTypeCodeType", 5),
    CodeListTypeCalendarType("SelectTypeCalendarType", 6),
    CodeListTypeNumber("CodeListTypeNumber", 7),
    CodeListTypeChamber("CodeListTypeChamber", 8),

    CodeListTypeCountry("countries", 9),
    CodeListTypeAddressType("addresstypes", 10),
    CodeListTypeEmailType("emailtypes", 11),
    CodeListTypePhoneType("phonetypes", 12),
    CodeListTypeMessageCategory("appnotificationcategories", 13);

    private final String value;
    /**
     * Stored at construction, but no accessor for it exists here.
     */
    private final long id;

    CodeListType(String value, long value1) {
        this.value = value;
        this.id = value1;
    }

    public final String getValue() {
        return value;
    }
}
