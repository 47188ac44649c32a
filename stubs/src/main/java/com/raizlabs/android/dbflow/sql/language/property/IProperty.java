// Stand-in for DBFlow (not served by the registries): a column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getName();
}
