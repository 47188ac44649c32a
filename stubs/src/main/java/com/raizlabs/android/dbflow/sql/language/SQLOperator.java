// Stand-in for DBFlow (not served by the registries): a condition of a WHERE clause, with its values
// bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLOperator {
    void appendConditionToQuery(StringBuilder query, List<Object> args);
}
