/* Stand-in for LitePal (org.litepal, not served by any registry): a query built by
 * DataSupport.where(conditions), run by find(modelClass) or count(modelClass). */
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, DataSupport.whereOf(conditions), DataSupport.argsOf(conditions), null);
    }

    public int count(Class<?> modelClass) {
        return find(modelClass).size();
    }
}
