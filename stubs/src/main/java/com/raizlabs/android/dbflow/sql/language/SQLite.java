// Stand-in for DBFlow (not served by the registries): SELECT COUNT(*) FROM <model's table> WHERE ...,
// asked whether any row matches.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class SQLite {
    public static CountOf selectCountOf() {
        return new CountOf();
    }

    public static class CountOf {
        public <T> From<T> from(Class<T> table) {
            return new From<>(table);
        }
    }

    public static class From<T> {
        private final Class<T> table;

        From(Class<T> table) {
            this.table = table;
        }

        /**
         * Takes one condition, where DBFlow's where takes any number as varargs; several
         * conditions have to be joined in one OperatorGroup first.
         */
        public Where where(SQLOperator condition) {
            StringBuilder query = new StringBuilder("SELECT COUNT(*) FROM ")
                    .append(FlowManager.getModelAdapter(table).getTableName()).append(" WHERE ");
            List<Object> args = new ArrayList<>();
            condition.appendConditionToQuery(query, args);
            return new Where(query.toString(), args);
        }
    }

    public static class Where {
        private final String query;
        private final List<Object> args;

        Where(String query, List<Object> args) {
            this.query = query;
            this.args = args;
        }

        public boolean hasData(DatabaseWrapper wrapper) {
            DatabaseStatement statement = wrapper.compileStatement(query);
            try {
                for (int i = 0; i < args.size(); i++) {
                    statement.bindObject(i + 1, args.get(i));
                }
                return statement.simpleQueryForLong() > 0;
            } finally {
                statement.close();
            }
        }
    }
}
