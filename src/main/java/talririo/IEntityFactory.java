/*
 * Creates an entity object from its Hibernate entity name, mode and identifier.
 */
package talririo;

import java.io.Serializable;

import org.hibernate.EntityMode;

public interface IEntityFactory
{
    Object newInstance(String entityName, EntityMode entityMode, Serializable id);
}
