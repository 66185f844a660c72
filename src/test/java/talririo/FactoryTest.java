/*
 * Checks that Hibernate builds the entities it loads through a CompositeEntityFactory wrapped in a
 * FactoryInterceptor. It also checks that the composite picks a factory by entity name, that a
 * later registration replaces an earlier one, and that an unregistered name gives null.
 */
package talririo;

import static org.junit.Assert.*;

import javax.persistence.Entity;
import javax.persistence.Id;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;
import org.junit.Test;

public class FactoryTest
{
    @Entity
    public static class Item
    {
        @Id
        public Long id;
        public String name;
        /**
         * Being transient, madeBy is neither stored nor loaded by Hibernate, so "factory" after
         * loading can only come from the factory.
         */
        public transient String madeBy;
    }

    @Test
    public void hibernateLoadsEntitiesThroughTheRegisteredFactory()
    {
        // The lambda ignores name, mode and id; the loaded name must still come from the row.
        IEntityFactory factory = (name, mode, id) ->
        {
            Item item = new Item();
            item.madeBy = "factory";
            return item;
        };
        SessionFactory sessions = new Configuration()
            .addAnnotatedClass(Item.class)
            .setProperty("hibernate.connection.url", "jdbc:h2:mem:test")
            .setProperty("hibernate.hbm2ddl.auto", "create")
            .setInterceptor(new FactoryInterceptor(new CompositeEntityFactory().use(factory, Item.class.getName())))
            .buildSessionFactory();
        Item item = new Item();
        item.id = 1L;
        item.name = "saved";
        try (Session session = sessions.openSession())
        {
            session.beginTransaction();
            session.save(item);
            session.getTransaction().commit();
        }
        // A fresh session keeps get from returning the saved instance out of the first session's
        // cache, which forces a real load.
        try (Session session = sessions.openSession())
        {
            Item loaded = session.get(Item.class, 1L);
            assertEquals("factory", loaded.madeBy);
            assertEquals("saved", loaded.name);
        }
        sessions.close();
    }

    @Test
    public void laterUseReplacesAndUnregisteredNamesGiveNull()
    {
        Object first = new Object();
        Object second = new Object();
        CompositeEntityFactory factory = new CompositeEntityFactory()
            .use((name, mode, id) -> first, "a")
            .use((name, mode, id) -> second, "a");
        // The second registration for "a" replaced the first.
        assertSame(second, factory.newInstance("a", null, 1L));
        // "b" was never registered.
        assertNull(factory.newInstance("b", null, 1L));
    }
}
