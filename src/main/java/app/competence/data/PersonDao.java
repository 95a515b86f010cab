package app.competence.data;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.base.DatabaseManager;
import app.dao.BaseDao;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.model.Project;
import app.model.GroupDetails;
import app.model.AlarmList;
import app.model.Metrics;
import app.model.ContactList2;
import app.model.AccountRecord;
import app.model.EventList;
import app.model.ContactRecord;
import app.model.FileRecordList;
import app.model.SummaryRow;
import app.model.InvoiceList;
import app.model.QuotaUsage;
import app.model.IssueList;
import app.model.Job;
import app.model.Note;
import app.model.JobList;
import app.model.Totals;
import app.model.MeasurementList;
import app.model.MeetingList;
import app.model.Job2;
import app.model.BaseEntity;
import app.model.JobList2;
import app.model.Branch;
import app.model.ReminderList;
import app.model.Transfer;
import app.model.SessionList;
import app.model.Invoice;
import app.model.VisitList;
import app.util.DateUtils;

/**
 * DAO for the person table.
 */
public final class PersonDao extends BaseDao {

    /**
     * Sets the table name and default order used by selectItems. The order "a.firstname" relies on
     * the table being aliased as "a" in the select.
     */
    public PersonDao(DatabaseManager databaseManager) {
        super(databaseManager);
        // Default Entity Configuration
        setTableName("usr_person");
        setDefaultOrder("a.firstname");
    }

    /**
     * The marker is never read. It only tells this signature apart from the one-argument
     * constructor.
     */
    public PersonDao(DatabaseManager databaseManager, int mask, DefaultConstructorMarker marker) {
        // Bit 1 drops the database manager.
        this((mask & 1) != 0 ? null : databaseManager);
    }

    /**
     * Queries persons, replacing the arguments selected by the mask with their defaults.
     * Bit 1 drops the filter, bit 2 takes the default order.
     */
    public static JobList2 selectItemsDefault(PersonDao dao, BaseEntity filter, String orderBy,
                                                int mask, Object marker) {
        // With mask 3 the call becomes selectItems(null, getDefaultOrder()), which is
        // "a.firstname" unless it has been changed.
        return dao.selectItems((mask & 1) != 0 ? null : filter,
                (mask & 2) != 0 ? dao.getDefaultOrder() : orderBy);
    }

    /**
     * Returns the first person, dropping the filter when bit 1 of the mask is set.
     */
    public static Job2 selectFirstDefault(PersonDao dao, BaseEntity filter, int mask, Object marker) {
        // Passes no order, so the first row is whichever one the database returns first.
        return dao.selectFirst((mask & 1) != 0 ? null : filter);
    }

    /**
     * Fills the person details.
     */
    public void fillRelations(JobList2 items) {
            // Each DAO and filter below is created once and reused for every person, except the
            // measurement filter, which is created anew for each person. The
            // per-person field is overwritten at the top of each step before its query runs.
            AddressRepository addressDao = new AddressRepository(getDatabaseManager());
            MeetingList addresses = null;
            Project addressFilter = new Project();

            CycleRepository measurementDao = new CycleRepository(getDatabaseManager());
            MeasurementList measurements = null;
            Totals measurementFilter = new Totals();

            EducationRepository ledgerDao = new EducationRepository(getDatabaseManager());
            FileRecordList ledger = null;
            ContactRecord ledgerFilter = new ContactRecord();

            EmailDao summaryDao = new EmailDao(getDatabaseManager());
            EventList summary = null;
            AccountRecord summaryFilter = new AccountRecord();

            MembershipDao policyDao = new MembershipDao(getDatabaseManager());
            VisitList policy = null;
            Invoice  policyFilter = new Invoice();

            InterruptionProfessionDao scheduleDao = new InterruptionProfessionDao(getDatabaseManager());
            AlarmList schedule = null;
            GroupDetails scheduleFilter = new GroupDetails();

            MedicalProfessionNumberDao configDao = new MedicalProfessionNumberDao(getDatabaseManager());
            JobList config = null;
            Note configFilter = new Note();

            PaymentDao invoicesDao = new PaymentDao(getDatabaseManager());
            InvoiceList invoices = null;
            SummaryRow invoicesFilter = new SummaryRow();

            SessionDao filterDao = new SessionDao(getDatabaseManager());
            SessionList filter = null;
            Transfer filterFilter = new Transfer();

            IssueDao rulesDao = new IssueDao(getDatabaseManager());
            IssueList rules = null;
            QuotaUsage rulesFilter = new QuotaUsage();

            WorkplaceDao metaDao = new WorkplaceDao(getDatabaseManager());
            ReminderList meta = null;
            Branch metaFilter = new Branch();

            CompetenceDao planDao = new CompetenceDao(getDatabaseManager());
            ContactList2 plan = null;
            Metrics planFilter = new Metrics();

            ChamberDao linesDao = new ChamberDao(getDatabaseManager());

            SectionDao settingsDao = new SectionDao(getDatabaseManager());

            // Runs one query per relation for each person, so a list of n persons costs about 13 ×
            // n queries.
            for(Job2 aPerson : items) {

                addressFilter.setOwnerId(aPerson.getSerial());
                addresses = AddressRepository.queryItemsDefault(addressDao, addressFilter, null, 2, null);
                aPerson.setKind(addresses);

                measurementFilter = new Totals();
                measurementFilter.addCondition("a.person_number_id in " +
                        "(select id from usr_number where person_id = " + aPerson.getSerial() + ")");
                measurements = CycleRepository.queryDefault(measurementDao, measurementFilter, null, 2, null);
                aPerson.setMeasurements(measurements);

                ledgerFilter.setSequence(aPerson.getSerial());
                ledger = EducationRepository.queryDefaults(ledgerDao, ledgerFilter, null, 2, null);
                aPerson.setLedger(ledger);

                summaryFilter.setBalance(aPerson.getSerial());
                summary = EmailDao.queryWithDefaults(summaryDao, summaryFilter, null, 2, null);
                aPerson.setSummary(summary);

                policyFilter.setProjectId(aPerson.getSerial());
                policy = MembershipDao.queryWithDefaults(policyDao, policyFilter, null, 2, null);
                aPerson.setPolicy(policy);

                scheduleFilter.setOwnerId(aPerson.getSerial());
                schedule = InterruptionProfessionDao.queryWithDefaults(scheduleDao, scheduleFilter, null, 2, null);
                aPerson.setSchedule(schedule);

                configFilter.setParentId(aPerson.getSerial());
                config = MedicalProfessionNumberDao.queryWithDefaults(configDao, configFilter, null, 2, null);
                aPerson.setConfig(config);

                invoicesFilter.setLast(aPerson.getSerial());
                invoices = PaymentDao.find$default(invoicesDao, invoicesFilter, null, 2, null);
                aPerson.setInvoices(invoices);

                filterFilter.setTargetId(aPerson.getSerial());
                filter = SessionDao.queryDefault(filterDao, filterFilter, null, 2, null);
                aPerson.setFilter(filter);

                rulesFilter.setUsed(aPerson.getSerial());
                rules = IssueDao.findIssues$default(rulesDao, rulesFilter, null, 2, null);
                aPerson.setRules(rules);

                metaFilter.setParentId(aPerson.getSerial());
                meta = WorkplaceDao.loadItems$default(metaDao, metaFilter, null, 2, null);
                aPerson.setMeta(meta);

                planFilter.setDelta(aPerson.getSerial());
                plan = CompetenceDao.query$default(planDao, planFilter, null, 2, null);
                aPerson.setPlan(plan);

                // Attach the matching measurement and rule to every job.
                if(aPerson.getConfig() != null){
                    for(Job aJob: aPerson.getConfig()){
                        if(aPerson.getMeasurements() != null) {
                            aJob.setAssignee(aPerson.getMeasurements().forStamp(aJob.getId()));
                        }

                        if(aPerson.getRules() != null){
                            aJob.setSite(aPerson.getRules().filterByMilestoneId(aJob.getId()));
                        }
                    }
                }

                aPerson.setLines(ChamberDao.queryWithDefaults$default(linesDao, null, null, 3, null));

                // Set Primary
                aPerson.setPrimary(aPerson.getFirstLine());
                aPerson.setSecondary(aPerson.getSecondLine());

                aPerson.setSettings(SectionDao.queryWithDefaults$default(settingsDao, null, null, 3, null));
            }
    }

    /**
     * Returns the where clause to be used with queries.
     * No filter conditions are applied, so the clause is always empty.
     * @param aFilter an instance of a BaseEntityFilter
     * @return the where clause
     */
    public String buildWhereClause(BaseEntity aFilter) {
        // Because this is always empty, selectItems never appends a WHERE clause and the filter
        // has no effect on the rows returned.
        String clause = "";

        return clause;
    }

    /**
     * Deletes a Person from the database.
     * @param aItem a Person.
     * @return the number of deleted rows.
     */
    public int delete(Job2 aItem) {
        int result;
        // Related records are removed before the person row itself.
        deleteRelated(aItem);
        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        // Returns 0 when no row has this serial as its id.
        result = db.delete(getTableName(), "id = ?",
            new String[] { String.valueOf( aItem.getSerial() ) });
        return result;
    }

    /**
     * Deletes the related objects.
     * @param aItem the object.
     */
    public void deleteRelated(Job2 aItem) {
        new MedicalProfessionNumberDao(getDatabaseManager()).deleteAll();
        new AddressRepository(getDatabaseManager()).deleteAll();
        new EmailDao(getDatabaseManager()).deleteAll();
        new SessionDao(getDatabaseManager()).deleteAll();
        new MembershipDao(getDatabaseManager()).deleteAll();

        new IssueDao(getDatabaseManager()).clearAll();
        new WorkplaceDao(getDatabaseManager()).deleteAll();
        new CycleRepository(getDatabaseManager()).deleteAll();
        new PaymentDao(getDatabaseManager()).deleteAll();
        new EducationRepository(getDatabaseManager()).deleteAll();

        new CompetenceDao(getDatabaseManager()).deleteAll();
        new InterruptionProfessionDao(getDatabaseManager()).deleteAll();
        new ChamberDao(getDatabaseManager()).deleteAll();
        new SectionDao(getDatabaseManager()).deleteAll();
    }

    /**
     * Queries persons using filter expressions.
     * @param filter THe query filter.
     * @param orderBy The order expression.
     * @return List of entities meeting the filter.
     */
    public JobList2 selectItems(BaseEntity filter, String orderBy) {
        // Builds "from [WHERE] [ORDER BY]". With no base query and the default order the query is
        // "SELECT a.* FROM usr_person a ORDER BY a.firstname".
        JobList2 result;

        // Get the from.
        String from;
        // A base query, when set, replaces the default select. It must also alias the table as "a"
        // so that the default order still resolves.
        if( DateUtils.isBlank( getBaseQuery() )) {
            from = String.format("SELECT a.* FROM %s a", new Object[] { getTableName() });
        } else {
            from = getBaseQuery();
        }

        // Get the where.
        String where = this.buildWhereClause(filter);

        // Get the order by.
        if( DateUtils.isBlank( orderBy )) {
            // A blank order becomes null so that no empty ORDER BY clause is added.
            orderBy = null;
        }

        String queryString = String.format("%s%s%s", new Object[] {
                from,
                DateUtils.isBlank( where ) ? "" : String.format( " WHERE %s", new Object[] { where } ),
                DateUtils.isBlank( orderBy ) ? "" : String.format( " ORDER BY %s", new Object[] { orderBy } )
        });

        // Retrieve data
        result = new JobList2();
        fetchInto(result, queryString);

        return result;
    }

    /**
     * Queries persons using filter expressions.
     * @param filter THe query filter.
     * @return An entity of type Person meeting the filter or null if not found.
     */
    public Job2 selectFirst(BaseEntity filter) {
        // Loads the whole list, including all relations of every row, and keeps only the first. An
        // empty result gives null.
        JobList2 items = selectItems(filter, null);
        return items.size() > 0 ? items.get(0) : null;
    }

    /**
     * Executes the sql query.
     * @param items the list that receives the result.
     * @param sqlQuery The query string to execute.
     */
    public void fetchInto(JobList2 items, String sqlQuery) {
        Job2 aItem;

        // Try-with-resources closes the cursor even if reading a row throws.
        try (Cursor cursor = rawQuery(sqlQuery)) {
            if (cursor.getCount() > 0) {
                for (boolean hasItem = cursor.moveToFirst(); hasItem; hasItem = cursor.moveToNext()) {
                    aItem = fromCursor(cursor);
                    // Rows that fail isComplete are skipped rather than added as partial persons.
                    if( aItem != null ) {
                        items.add(aItem);
                    }
                }
            }

        }

        // Relations are loaded only after the cursor is closed, so only one cursor is open at a
        // time.
        fillRelations(items);
    }

    /**
     * Inserts a person into the database.
     * @param aItem a Person.
     * @return the new row ID of the inserted record.
     */
    public int insert(Job2 aItem) {
        int result;
        long newRowId;
        // Called with newRecord set to true. The flag is not read in toContentValues, so inserts
        // and updates produce the same values.
        ContentValues contentValues = toContentValues(aItem, true);

        SQLiteDatabase db = getDatabaseManager().getWritableDb();
        newRowId = db.insert(getTableName(), null, contentValues);
        // The row id from SQLite is a long and is narrowed to int here.
        result = (int)newRowId;

        // Insert related objects.
        if(result != 0) {
            insertRelated(aItem);
        }

        return result;
    }

    /**
     * Inserts the related objects.
     * @param aItem the object.
     */
    public void insertRelated(Job2 aItem) {
        // Each relation list writes itself through the same database manager. Null lists are
        // skipped, and empty lists are passed on to their own write call.
        if(aItem.getConfig() != null) { aItem.getConfig().writeAll(getDatabaseManager()); }
        if(aItem.getKind() != null) { aItem.getKind().writeAll(getDatabaseManager()); }
        if(aItem.getSummary() != null) { aItem.getSummary().saveAll(getDatabaseManager()); }
        if(aItem.getFilter() != null) { aItem.getFilter().save(getDatabaseManager()); }
        if(aItem.getPolicy() != null){ aItem.getPolicy().writeAll(getDatabaseManager()); }
        if(aItem.getRules() != null) { aItem.getRules().save(getDatabaseManager()); }
        if(aItem.getMeta()  != null) { aItem.getMeta().saveAll(getDatabaseManager()); }
        if(aItem.getMeasurements() != null) { aItem.getMeasurements().persistAll(getDatabaseManager()); }
        if(aItem.getInvoices() != null) { aItem.getInvoices().persistAll(getDatabaseManager()); }
        if(aItem.getLedger() != null){ aItem.getLedger().save(getDatabaseManager()); }
        if(aItem.getSchedule() != null){ aItem.getSchedule().saveAll(getDatabaseManager()); }
        if(aItem.getPlan() != null){ aItem.getPlan().save(getDatabaseManager()); }
        if(aItem.getLines() != null){ aItem.getLines().writeAll(getDatabaseManager()); }
        if(aItem.getSettings() != null){ aItem.getSettings().saveAll(getDatabaseManager()); }
    }

    /**
     * Generates the content values to be inserted or updated into the database.
     * Columns listed in getExcludedColumns() are skipped.
     * @param aItem a Person.
     * @param newRecord flag indicating if new record or not.
     * @return the content values.
     */
    public ContentValues toContentValues(Job2 aItem, boolean newRecord) {
        // A column is written only when getExcludedColumns() is null or does not list it.
        ContentValues result = new ContentValues();

        if(getExcludedColumns() == null || !getExcludedColumns().contains("surname")) {
            result.put("surname", aItem.getTitle6());
        }

        if(getExcludedColumns() == null || !getExcludedColumns().contains("firstname")) {
            result.put("firstname", aItem.getCode());
        }

        if(getExcludedColumns() == null || !getExcludedColumns().contains("birth_date")) {
            // Stored with a time part, for example "1980-05-17T00:00:00". fromCursor parses the
            // same pattern, while the JSON mapper uses date only.
            result.put("birth_date",
                    DateUtils.formatDate(aItem.getCreatedAt(), "yyyy-MM-dd'T'HH:mm:ss", ""));
        }
        if(getExcludedColumns() == null || !getExcludedColumns().contains("id")) {
            // The id is written explicitly, so the inserted row takes the person's serial as its
            // id.
            result.put("id", aItem.getSerial());
        }

        if(getExcludedColumns() == null || !getExcludedColumns().contains("title_after")) {
            result.put("title_after", aItem.getNotes());
        }

        if(getExcludedColumns() == null || !getExcludedColumns().contains("title_before")) {
            result.put("title_before", aItem.getStatus());
        }
        if(getExcludedColumns() == null || !getExcludedColumns().contains("is_mem")) {
            // is_mem holds the integer priority. The JSON mapper stores 1 for true and 0 for
            // false.
            result.put("is_mem", aItem.getPriority());
        }

        return result;
    }

    /**
     * Reads a person from the current cursor row.
     * @param aRow  the data row.
     * @return the person, or null if the row does not hold a complete one.
     */
    public Job2 fromCursor(Cursor aRow) {
        int columnIndex;
        // Fields whose column is missing from the query, or null in the row, keep the defaults of
        // a new Person.
        Job2 item = new Job2();

        // "surname" field.
        columnIndex = aRow.getColumnIndex("surname");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setTitle6( aRow.getString(columnIndex));
        }

        // "firstname" field.
        columnIndex = aRow.getColumnIndex("firstname");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setCode( aRow.getString(columnIndex));
        }

        // "birth_date" field.
        columnIndex = aRow.getColumnIndex("birth_date");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            // Must match the pattern used in toContentValues, or stored dates will not read back.
            item.setCreatedAt(
                    DateUtils.parseDate(aRow.getString(columnIndex),
                            "yyyy-MM-dd'T'HH:mm:ss"));
        }

        // "id" field.
        columnIndex = aRow.getColumnIndex("id");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setSerial( aRow.getLong(columnIndex));
        }

        // "title_after" field.
        columnIndex = aRow.getColumnIndex("title_after");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setNotes( aRow.getString(columnIndex));
        }

        // "title_before" field.
        columnIndex = aRow.getColumnIndex("title_before");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setStatus( aRow.getString(columnIndex));
        }

        // "is_mem" field.
        columnIndex = aRow.getColumnIndex("is_mem");
        if( columnIndex > -1 && !aRow.isNull(columnIndex) ) {
            item.setPriority( aRow.getInt(columnIndex));
        }

        // Rows that do not form a complete person return null, and fetchInto drops them.
        return item.isValid() ? item : null;
    }
}
