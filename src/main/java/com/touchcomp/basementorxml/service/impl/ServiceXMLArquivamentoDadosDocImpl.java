/*
 * Reads, saves and deletes ArquivamentoDadosDoc records. Each call opens its own Hibernate
 * session, and the try-with-resources block closes it before returning. Saves and deletes each run
 * in a transaction of their own and commit alone. The factory is the only state the calls share.
 */
package com.touchcomp.basementorxml.service.impl;

import com.touchcomp.basementorxml.model.ArquivamentoDadosDoc;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLArquivamentoDadosDoc;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the content through a session factory that maps only the store's classes.
 */
public class ServiceXMLArquivamentoDadosDocImpl implements ServiceXMLArquivamentoDadosDoc {

    private final SessionFactory sessionFactory;

    public ServiceXMLArquivamentoDadosDocImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public Object get(Long idArquivamentoDoc) {
        // The session closes on return, so the entity handed back is detached, and lazy parts that
        // were not loaded cannot be read afterwards.
        try (Session session = sessionFactory.openSession()) {
            return session.get(ArquivamentoDadosDoc.class, idArquivamentoDoc);
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // merge copies the given state onto a managed instance and returns that instance.
            // Callers should use the returned object, which holds any generated key, not the one
            // they passed in.
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }

    @Override
    public void delete(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // The object passed in may be detached, so it is merged first to get a managed copy
            // that delete will accept.
            session.delete(session.merge(vo));
            tx.commit();
        }
    }
}
