/*
 * Maps OcrRecord objects to and from the SQLite table `OcrRecord` for DBFlow, which calls these
 * overrides to create the table and to insert, update, delete, check for and load rows. Seven
 * columns, declared as static Properties, appear in one fixed order in every binder, in the cursor
 * loader and in each SQL string. The text column `name` is the primary key, so it selects the row
 * in update, delete and exists. createDate is read and written through the model's field directly,
 * while the other columns go through getters and setters.
 */
package com.pelnotra.lib_scan.entity;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class OcrRecord_Table extends ModelAdapter<OcrRecord> {
  /**
   * Column handle for the key; the getProperty parameter of the same name hides it, which is why
   * this.name is used there.
   */
  public static final Property<String> name = new Property<>(OcrRecord.class, "name");

  public static final Property<String> imgPath = new Property<>(OcrRecord.class, "imgPath");

  public static final Property<String> imgPath2 = new Property<>(OcrRecord.class, "imgPath2");

  public static final Property<String> createDate = new Property<>(OcrRecord.class, "createDate");

  public static final Property<String> result = new Property<>(OcrRecord.class, "result");

  public static final Property<String> pdfPath = new Property<>(OcrRecord.class, "pdfPath");

  public static final Property<Integer> type = new Property<>(OcrRecord.class, "type");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{name, imgPath, imgPath2, createDate, result, pdfPath, type};

  public OcrRecord_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<OcrRecord> getModelClass() {
    return OcrRecord.class;
  }

  @Override
  public final OcrRecord newInstance() {
    return new OcrRecord();
  }

  @Override
  public final Property getProperty(String name) {
    // Bare and backtick-quoted names both end up quoted and so match the cases below; any other
    // name falls through to the exception.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`name`": {
        return this.name;
      }
      case "`imgPath`": {
        return imgPath;
      }
      case "`imgPath2`": {
        return imgPath2;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`result`": {
        return result;
      }
      case "`pdfPath`": {
        return pdfPath;
      }
      case "`type`": {
        return type;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values,
      OcrRecord model) {
    values.put("`name`", model.getName());
    values.put("`imgPath`", model.getImgPath());
    values.put("`imgPath2`", model.getImgPath2());
    // Keys carry backticks, matching the quoted column names in the SQL strings.
    values.put("`createDate`", model.createDate);
    values.put("`result`", model.getResult());
    values.put("`pdfPath`", model.getPdfPath());
    values.put("`type`", model.getType());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, OcrRecord model,
      int start) {
    // start offsets every index; with start 0 these values fill placeholders 1 to 7 of
    // getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.getName());
    statement.bindStringOrNull(2 + start, model.getImgPath());
    statement.bindStringOrNull(3 + start, model.getImgPath2());
    statement.bindStringOrNull(4 + start, model.createDate);
    statement.bindStringOrNull(5 + start, model.getResult());
    statement.bindStringOrNull(6 + start, model.getPdfPath());
    // type is the only integer column, so it is bound with bindLong.
    statement.bindLong(7 + start, model.getType());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, OcrRecord model) {
    statement.bindStringOrNull(1, model.getName());
    statement.bindStringOrNull(2, model.getImgPath());
    statement.bindStringOrNull(3, model.getImgPath2());
    statement.bindStringOrNull(4, model.createDate);
    statement.bindStringOrNull(5, model.getResult());
    statement.bindStringOrNull(6, model.getPdfPath());
    statement.bindLong(7, model.getType());
    // Placeholder 8 is the WHERE key and receives the model's current name, so an update targets
    // the row already stored under that name.
    statement.bindStringOrNull(8, model.getName());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, OcrRecord model) {
    // Deletes by the primary key only.
    statement.bindStringOrNull(1, model.getName());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, OcrRecord model) {
    model.setName(cursor.getStringOrDefault("name"));
    model.setImgPath(cursor.getStringOrDefault("imgPath"));
    model.setImgPath2(cursor.getStringOrDefault("imgPath2"));
    // Columns are read by name, so the cursor's column order does not matter; a missing or NULL
    // text column yields the cursor's default.
    model.createDate = cursor.getStringOrDefault("createDate");
    model.setResult(cursor.getStringOrDefault("result"));
    model.setPdfPath(cursor.getStringOrDefault("pdfPath"));
    model.setType(cursor.getIntOrDefault("type"));
  }

  @Override
  public final boolean exists(OcrRecord model, DatabaseWrapper wrapper) {
    // Counts the rows whose name equals the model's name and reports whether any exist.
    return SQLite.selectCountOf()
    .from(OcrRecord.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(OcrRecord model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause has one condition, since `name` is the only key column.
    clause.and(name.eq(model.getName()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `OcrRecord`(`name`,`imgPath`,`imgPath2`,`createDate`,`result`,`pdfPath`,`type`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes running this again harmless; PRIMARY KEY(`name`) means two records with
    // equal names cannot exist as separate rows.
    return "CREATE TABLE IF NOT EXISTS `OcrRecord`(`name` TEXT, `imgPath` TEXT, `imgPath2` TEXT, `createDate` TEXT, `result` TEXT, `pdfPath` TEXT, `type` INTEGER, PRIMARY KEY(`name`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `OcrRecord` WHERE `name`=?";
  }

  @Override
  public final String getTableName() {
    return "`OcrRecord`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Matches bindToUpdateStatement: seven SET values followed by the key.
    return "UPDATE `OcrRecord` SET `name`=?,`imgPath`=?,`imgPath2`=?,`createDate`=?,`result`=?,`pdfPath`=?,`type`=? WHERE `name`=?";
  }
}
