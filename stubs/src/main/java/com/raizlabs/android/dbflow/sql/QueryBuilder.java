// Stand-in for DBFlow (not served by the registries): quotes a column name in backticks.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    public static String quoteIfNeeded(String name) {
        if (name != null && !(name.startsWith("`") && name.endsWith("`"))) {
            return "`" + name.replace(".", "`.`") + "`";
        }
        return name;
    }
}
