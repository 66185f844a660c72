/*
 * Hibernate interceptor that hands every instantiate callback to the supplied entity factory; all
 * other callbacks keep EmptyInterceptor's no-op behavior.
 */
package talririo;

import java.io.Serializable;

import org.hibernate.EmptyInterceptor;
import org.hibernate.EntityMode;

public class FactoryInterceptor extends EmptyInterceptor
{
    //region Fields
    private IEntityFactory factory;
    //endregion

    //region Constructor
    public FactoryInterceptor(IEntityFactory factory)
    {
        super();
        this.factory = factory;
    }
    //endregion

    @Override
    public Object instantiate(String entityName, EntityMode entityMode, Serializable id)
    {
        // A null result lets Hibernate instantiate the entity itself.
        return factory.newInstance(entityName, entityMode, id);
    }
}
