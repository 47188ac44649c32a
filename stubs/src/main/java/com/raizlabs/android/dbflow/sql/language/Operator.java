// Stand-in for DBFlow (not served by the registries): `column` = ? with its value.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.List;

public class Operator<T> implements SQLOperator {
    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        // Only equality is offered, and the value is bound as a parameter, while DBFlow's Operator
        // writes the escaped value into the SQL text.
        query.append(QueryBuilder.quoteIfNeeded(column)).append("=?");
        args.add(value);
    }
}
