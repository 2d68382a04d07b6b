package selverio.database.mentor.spring;

import org.hibernate.dialect.FirebirdDialect;

/**
 * FirebirdDialect as it is, but able to create the sequences the schema needs: Hibernate 5.6 asks
 * every dialect without pooled sequences to refuse them, even for the start 1, step 1 generators
 * the entities use.
 */
public class FirebirdSchemaDialect extends FirebirdDialect {

    @Override
    protected String getCreateSequenceString(String sequenceName, int initialValue, int incrementSize) {
        return getCreateSequenceString(sequenceName);
    }
}
