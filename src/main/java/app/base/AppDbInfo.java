/*
 * Describes the local SQLite database for the DbInfo contract: its file name, schema version and
 * the statements that build it. onCreate creates every table listed in TABLES, then seeds
 * com_sync_type with the single sync type the sync screen lists. The usr_ tables keep the local
 * copy of the person's data, usr_user the stored login, and cl_language the language code list.
 * onUpgrade does nothing, so the tables stay as version 1 built them.
 */
package app.base;

import android.database.sqlite.SQLiteDatabase;

/**
 * The app's local database: the tables of the DAOs (the copy of the person's data, the stored
 * login, the sync types, the language code list) and the sync type the sync screen lists.
 */
public final class AppDbInfo implements DbInfo {
    /**
     * Each entry is a table name followed by its column list, because onCreate only puts CREATE
     * TABLE in front of it. Dates are kept as TEXT (SessionDao writes usr_phone's updated_at as
     * yyyy-MM-dd'T'HH:mm:ss), yes/no flags such as is_mem or phone_primary as INTEGER, and credit
     * and payment amounts as REAL. usr_phone must keep the columns SessionDao reads, since it
     * looks each one up by name and throws when one is missing.
     */
    private static final String[] TABLES = {
        "usr_person (id INTEGER, surname TEXT, firstname TEXT, birth_date TEXT, title_before TEXT, title_after TEXT, is_mem INTEGER)",
        "usr_address (id INTEGER, person_id INTEGER, address_type_id INTEGER, address_type TEXT, street_name TEXT, street TEXT, cadastral_number TEXT, street_number TEXT, zip TEXT, city_id INTEGER, city TEXT, country_id INTEGER, country TEXT, updated_at TEXT)",
        "usr_email (id INTEGER, person_id INTEGER, email TEXT, email_primary INTEGER, email_type TEXT, email_type_id INTEGER, updated_at TEXT)",
        "usr_phone (id INTEGER, person_id INTEGER, phone TEXT, phone_primary INTEGER, phone_type TEXT, phone_type_id INTEGER, updated_at TEXT)",
        "usr_number (id INTEGER, person_id INTEGER, medical_profession_id INTEGER, medical_profession TEXT, number TEXT, is_reg INTEGER)",
        "usr_membership (id INTEGER, person_id INTEGER, mem_date TEXT, membership_type_id INTEGER, membership_type TEXT, membership_reason_id INTEGER, membership_reason TEXT)",
        "usr_registration (id INTEGER, person_id INTEGER, person_number_id INTEGER, medical_profession_id INTEGER, medical_profession TEXT, reg_law INTEGER, reg_date TEXT, reg_date_validity TEXT, registration_type_id INTEGER, registration_type TEXT, registration_reason_nczi_id INTEGER, registration_reason_nczi TEXT)",
        "usr_workplace (id INTEGER, person_id INTEGER, person_number_id INTEGER, workplace TEXT, street_name TEXT, street TEXT, cadastral_number TEXT, street_number TEXT, zip TEXT, city_id INTEGER, city TEXT, date_from TEXT, date_to TEXT, web_page TEXT, is_primary INTEGER)",
        "usr_cycle (id INTEGER, start_date TEXT, end_date TEXT, credits_start_date TEXT, credits_end_date TEXT, person_number_id INTEGER, target_credits REAL, transferred_credits REAL, prax_credits REAL, ad_test_credits REAL, other_credits REAL, current_credits_sum REAL, missing_credits REAL, unapproved_credits REAL, estimated_number_of_credits REAL, ad_tests_total_credits REAL, control_state INTEGER, control_state_label TEXT, state INTEGER, state_label TEXT, publish_date TEXT)",
        "usr_cycle_result (id INTEGER, judge_id INTEGER, judge_id_label TEXT, control_judge_date TEXT, control_place TEXT, control_state INTEGER, control_state_label TEXT, cycle_id INTEGER)",
        "usr_payment (id INTEGER, person_id INTEGER, payment_type_id INTEGER, payment_type TEXT, pay_default REAL, pay_change REAL, paid_sum REAL, due_date TEXT, var_symbol TEXT, kon_symbol TEXT, spe_symbol TEXT, state INTEGER, state_label TEXT)",
        "usr_education (id INTEGER, person_id INTEGER, country_id INTEGER, country TEXT, education_faculty_id INTEGER, education_faculty TEXT, education_school_type_id INTEGER, education_school_type TEXT, education_level_id INTEGER, education_level TEXT, education_department_id INTEGER, education_department TEXT, education_year_from INTEGER, education_year_to INTEGER, graduation_date TEXT)",
        "usr_education_competence (id INTEGER, person_id INTEGER, medical_profession_id INTEGER, medical_profession TEXT, competence_id INTEGER, competence TEXT, competence_type_id INTEGER, competence_type TEXT, competence_legal_basis_id INTEGER, competence_legal_basis TEXT, competence_year INTEGER, date_from TEXT, date_to TEXT, date_inclusion TEXT, country_id INTEGER, country TEXT, notes TEXT, state INTEGER, state_label TEXT)",
        "usr_interruption_profession (id INTEGER, person_id INTEGER, interruption_profession_type_id INTEGER, interruption_profession_type TEXT, date_from TEXT, date_to TEXT, still_active INTEGER, declaration_on_oath INTEGER, state INTEGER)",
        "usr_chamber (id INTEGER, is_top INTEGER, name TEXT, street TEXT, zip TEXT, city TEXT, country TEXT, latitude REAL, longitude REAL, phone TEXT, mobile TEXT, email TEXT, leader TEXT, bank_iban TEXT, bank_account TEXT, bank_code TEXT, monday TEXT, tuesday TEXT, wednesday TEXT, thursday TEXT, friday TEXT)",
        "usr_section (id INTEGER, name TEXT, ordering INTEGER, state INTEGER, updated_at TEXT)",
        "usr_user (id INTEGER, chamber_id INTEGER, username TEXT, password TEXT)",
        "com_sync_type (sync_type_id INTEGER, name TEXT, position INTEGER, sync_state INTEGER, sync_time TEXT)",
        "cl_language (code_id INTEGER, code TEXT, description TEXT, name TEXT, name_ascii TEXT, position INTEGER, reg_id INTEGER, state INTEGER)",
    };

    @Override
    public String getName() {
        return "sksapa.db";
    }

    /**
     * Version of the schema that TABLES describes.
     */
    @Override
    public int getVersion() {
        return 1;
    }

    /**
     * The seed row gets sync_state 0 and no sync_time, and its position 1 puts it first in the
     * list.
     */
    @Override
    public void onCreate(SQLiteDatabase database) {
        // No table refers to another, so the order of creation does not matter.
        for (String table : TABLES) {
            // execSQL runs a single statement per call, which is why each table gets its own call.
            database.execSQL("CREATE TABLE " + table);
        }
        // Only the person data (sync type 1) is synchronized.
        database.execSQL("INSERT INTO com_sync_type (sync_type_id, name, position, sync_state) VALUES (?, ?, ?, ?)",
                new Object[] {1, "Osobné údaje", 1, 0});
    }

    @Override
    public void onUpgrade(int oldVersion, int newVersion, SQLiteDatabase database) {
        // Version 1 is the only schema so far.
    }
}
