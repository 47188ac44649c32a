/*
 * Maps IdResult objects to and from the SQLite table `IdResult` for the DBFlow library, which
 * calls these overrides when it creates the table and when it inserts, updates, deletes, checks
 * for or loads rows. Each of the 17 columns is described once by a static Property. Every binder,
 * the cursor loader and each SQL string list those columns in the same order, so the n-th
 * placeholder in a statement receives the n-th column. The `id` column is the only primary key and
 * drives the WHERE clauses of update, delete and exists. Adding or reordering a column therefore
 * means changing every one of these lists together.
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

public final class IdResult_Table extends ModelAdapter<IdResult> {
  /**
   * Typed column handles usable in DBFlow queries, for example IdResult_Table.id.eq(x); the second
   * constructor argument is the column name as written in the CREATE TABLE statement.
   */
  public static final Property<Long> id = new Property<>(IdResult.class, "id");

  public static final Property<Long> createDate = new Property<>(IdResult.class, "createDate");

  public static final Property<Integer> direction = new Property<>(IdResult.class, "direction");

  public static final Property<String> address = new Property<>(IdResult.class, "address");

  public static final Property<String> idNumber = new Property<>(IdResult.class, "idNumber");

  public static final Property<String> birthday = new Property<>(IdResult.class, "birthday");

  public static final Property<String> name = new Property<>(IdResult.class, "name");

  public static final Property<String> gender = new Property<>(IdResult.class, "gender");

  public static final Property<String> ethnic = new Property<>(IdResult.class, "ethnic");

  public static final Property<String> idCardSide = new Property<>(IdResult.class, "idCardSide");

  public static final Property<String> riskType = new Property<>(IdResult.class, "riskType");

  public static final Property<String> imageStatus = new Property<>(IdResult.class, "imageStatus");

  public static final Property<String> signDate = new Property<>(IdResult.class, "signDate");

  public static final Property<String> expiryDate = new Property<>(IdResult.class, "expiryDate");

  public static final Property<String> issueAuthority = new Property<>(IdResult.class, "issueAuthority");

  public static final Property<String> frontImage = new Property<>(IdResult.class, "frontImage");

  public static final Property<String> backImage = new Property<>(IdResult.class, "backImage");

  /**
   * Holds the same column order as the INSERT and CREATE statements; getAllColumnProperties
   * returns this array itself, so all callers share one instance.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, createDate, direction, address, idNumber, birthday, name, gender, ethnic, idCardSide, riskType, imageStatus, signDate, expiryDate, issueAuthority, frontImage, backImage};

  /**
   * The DatabaseDefinition is handed to ModelAdapter, which ties this adapter to the database that
   * owns the table.
   */
  public IdResult_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<IdResult> getModelClass() {
    return IdResult.class;
  }

  @Override
  public final IdResult newInstance() {
    return new IdResult();
  }

  @Override
  public final Property getProperty(String name) {
    // Names may arrive bare or already quoted; quoteIfNeeded wraps a bare name in backticks, so
    // both "idNumber" and "`idNumber`" reach the "`idNumber`" case below.
    String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`createDate`": {
        return createDate;
      }
      case "`direction`": {
        return direction;
      }
      case "`address`": {
        return address;
      }
      case "`idNumber`": {
        return idNumber;
      }
      case "`birthday`": {
        return birthday;
      }
      case "`name`": {
        // The method parameter `name` shadows the static field, so this.name is needed to return
        // the Property rather than the argument string.
        return this.name;
      }
      case "`gender`": {
        return gender;
      }
      case "`ethnic`": {
        return ethnic;
      }
      case "`idCardSide`": {
        return idCardSide;
      }
      case "`riskType`": {
        return riskType;
      }
      case "`imageStatus`": {
        return imageStatus;
      }
      case "`signDate`": {
        return signDate;
      }
      case "`expiryDate`": {
        return expiryDate;
      }
      case "`issueAuthority`": {
        return issueAuthority;
      }
      case "`frontImage`": {
        return frontImage;
      }
      case "`backImage`": {
        return backImage;
      }
      // Any name that is not a column here ends up in this branch, including columns of other
      // tables; the String switch is case-sensitive, so "ID" fails as well.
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
  public final void bindToInsertValues(ContentValues values, IdResult model) {
    // ContentValues keys use the backtick-quoted column names, matching the quoting in the SQL
    // strings below.
    values.put("`id`", model.getId());
    values.put("`createDate`", model.getCreateDate());
    values.put("`direction`", model.getDirection());
    values.put("`address`", model.getAddress());
    values.put("`idNumber`", model.getIdNumber());
    values.put("`birthday`", model.getBirthday());
    values.put("`name`", model.getName());
    values.put("`gender`", model.getGender());
    values.put("`ethnic`", model.getEthnic());
    values.put("`idCardSide`", model.getIdCardSide());
    values.put("`riskType`", model.getRiskType());
    values.put("`imageStatus`", model.getImageStatus());
    values.put("`signDate`", model.getSignDate());
    values.put("`expiryDate`", model.getExpiryDate());
    values.put("`issueAuthority`", model.getIssueAuthority());
    values.put("`frontImage`", model.getFrontImage());
    values.put("`backImage`", model.getBackImage());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, IdResult model, int start) {
    // start shifts every index so these values can follow arguments already bound in the
    // statement; with start 0 they fill placeholders 1 to 17 of getCompiledStatementQuery, and
    // bindNumberOrNull writes SQL NULL when getId() is null.
    statement.bindNumberOrNull(1 + start, model.getId());
    // createDate and direction use bindLong, which takes a primitive value, unlike the nullable id
    // and the text columns.
    statement.bindLong(2 + start, model.getCreateDate());
    statement.bindLong(3 + start, model.getDirection());
    statement.bindStringOrNull(4 + start, model.getAddress());
    statement.bindStringOrNull(5 + start, model.getIdNumber());
    statement.bindStringOrNull(6 + start, model.getBirthday());
    statement.bindStringOrNull(7 + start, model.getName());
    statement.bindStringOrNull(8 + start, model.getGender());
    statement.bindStringOrNull(9 + start, model.getEthnic());
    statement.bindStringOrNull(10 + start, model.getIdCardSide());
    statement.bindStringOrNull(11 + start, model.getRiskType());
    statement.bindStringOrNull(12 + start, model.getImageStatus());
    statement.bindStringOrNull(13 + start, model.getSignDate());
    statement.bindStringOrNull(14 + start, model.getExpiryDate());
    statement.bindStringOrNull(15 + start, model.getIssueAuthority());
    statement.bindStringOrNull(16 + start, model.getFrontImage());
    statement.bindStringOrNull(17 + start, model.getBackImage());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, IdResult model) {
    // Indexes 1 to 17 fill the SET list of getUpdateStatementQuery in column order.
    statement.bindNumberOrNull(1, model.getId());
    statement.bindLong(2, model.getCreateDate());
    statement.bindLong(3, model.getDirection());
    statement.bindStringOrNull(4, model.getAddress());
    statement.bindStringOrNull(5, model.getIdNumber());
    statement.bindStringOrNull(6, model.getBirthday());
    statement.bindStringOrNull(7, model.getName());
    statement.bindStringOrNull(8, model.getGender());
    statement.bindStringOrNull(9, model.getEthnic());
    statement.bindStringOrNull(10, model.getIdCardSide());
    statement.bindStringOrNull(11, model.getRiskType());
    statement.bindStringOrNull(12, model.getImageStatus());
    statement.bindStringOrNull(13, model.getSignDate());
    statement.bindStringOrNull(14, model.getExpiryDate());
    statement.bindStringOrNull(15, model.getIssueAuthority());
    statement.bindStringOrNull(16, model.getFrontImage());
    statement.bindStringOrNull(17, model.getBackImage());
    // Index 18 is the WHERE `id`=? key and receives the model's current id, so the update rewrites
    // the row stored under that id and the SET `id` leaves it unchanged.
    statement.bindNumberOrNull(18, model.getId());
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, IdResult model) {
    // Fills the single placeholder of getDeleteStatementQuery, the primary key.
    statement.bindNumberOrNull(1, model.getId());
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, IdResult model) {
    // Passing null as the default leaves id null when the column is absent or NULL, rather than
    // turning it into a number.
    model.setId(cursor.getLongOrDefault("id", null));
    // The remaining columns use FlowCursor's single-argument defaults and are looked up by name,
    // so the cursor's column order does not matter.
    model.setCreateDate(cursor.getLongOrDefault("createDate"));
    model.setDirection(cursor.getIntOrDefault("direction"));
    model.setAddress(cursor.getStringOrDefault("address"));
    model.setIdNumber(cursor.getStringOrDefault("idNumber"));
    model.setBirthday(cursor.getStringOrDefault("birthday"));
    model.setName(cursor.getStringOrDefault("name"));
    model.setGender(cursor.getStringOrDefault("gender"));
    model.setEthnic(cursor.getStringOrDefault("ethnic"));
    model.setIdCardSide(cursor.getStringOrDefault("idCardSide"));
    model.setRiskType(cursor.getStringOrDefault("riskType"));
    model.setImageStatus(cursor.getStringOrDefault("imageStatus"));
    model.setSignDate(cursor.getStringOrDefault("signDate"));
    model.setExpiryDate(cursor.getStringOrDefault("expiryDate"));
    model.setIssueAuthority(cursor.getStringOrDefault("issueAuthority"));
    model.setFrontImage(cursor.getStringOrDefault("frontImage"));
    model.setBackImage(cursor.getStringOrDefault("backImage"));
  }

  @Override
  public final boolean exists(IdResult model, DatabaseWrapper wrapper) {
    // Counts the rows whose id equals the model's id, using getPrimaryConditionClause, and reports
    // whether any row came back.
    return SQLite.selectCountOf()
    .from(IdResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(IdResult model) {
    OperatorGroup clause = OperatorGroup.clause();
    // `id` is the only key column, so the clause has one condition; update, delete and exists all
    // identify rows by it.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    // The column list and its 17 placeholders follow the index order used by
    // bindToInsertStatement.
    return "INSERT INTO `IdResult`(`id`,`createDate`,`direction`,`address`,`idNumber`,`birthday`,`name`,`gender`,`ethnic`,`idCardSide`,`riskType`,`imageStatus`,`signDate`,`expiryDate`,`issueAuthority`,`frontImage`,`backImage`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table without error; id,
    // createDate and direction are INTEGER, and all other columns are TEXT.
    return "CREATE TABLE IF NOT EXISTS `IdResult`(`id` INTEGER, `createDate` INTEGER, `direction` INTEGER, `address` TEXT, `idNumber` TEXT, `birthday` TEXT, `name` TEXT, `gender` TEXT, `ethnic` TEXT, `idCardSide` TEXT, `riskType` TEXT, `imageStatus` TEXT, `signDate` TEXT, `expiryDate` TEXT, `issueAuthority` TEXT, `frontImage` TEXT, `backImage` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `IdResult` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    // Returned with backticks so it can be placed directly into SQL.
    return "`IdResult`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET placeholders 1 to 17 and WHERE placeholder 18 correspond one to one with
    // bindToUpdateStatement.
    return "UPDATE `IdResult` SET `id`=?,`createDate`=?,`direction`=?,`address`=?,`idNumber`=?,`birthday`=?,`name`=?,`gender`=?,`ethnic`=?,`idCardSide`=?,`riskType`=?,`imageStatus`=?,`signDate`=?,`expiryDate`=?,`issueAuthority`=?,`frontImage`=?,`backImage`=? WHERE `id`=?";
  }
}
