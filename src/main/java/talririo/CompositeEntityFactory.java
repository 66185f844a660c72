/*
 * Sends each instantiation request to the factory registered under its entity name, and returns
 * null when no factory is registered for that name.
 */
package talririo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.hibernate.EntityMode;

public class CompositeEntityFactory implements IEntityFactory
{
    private Map<String, IEntityFactory> factories = new HashMap<>();

    @Override
    public Object newInstance(String entityName, EntityMode entityMode, Serializable id)
    {
        IEntityFactory factory = factories.get(entityName);

        if (factory == null) return null;

        return factory.newInstance(entityName, entityMode, id);
    }

    public CompositeEntityFactory use(IEntityFactory factory, String entityName)
    {
        // A later registration under the same name replaces the earlier factory.
        factories.put(entityName, factory);

        return this;
    }
}
