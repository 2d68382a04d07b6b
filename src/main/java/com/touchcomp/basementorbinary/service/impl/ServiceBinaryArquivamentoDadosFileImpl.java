/*
 * Reads, saves and deletes ArquivamentoDadosFile records. Each call opens its own Hibernate
 * session, which try-with-resources closes on return, and each write runs in a transaction that is
 * committed before the session closes.
 */
package com.touchcomp.basementorbinary.service.impl;

import com.touchcomp.basementorbinary.model.ArquivamentoDadosFile;
import com.touchcomp.basementorbinary.service.interfaces.ServiceBinaryArquivamentoDadosFile;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the content through a session factory that maps only the store's classes.
 */
public class ServiceBinaryArquivamentoDadosFileImpl implements ServiceBinaryArquivamentoDadosFile {

    private final SessionFactory sessionFactory;

    public ServiceBinaryArquivamentoDadosFileImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public ArquivamentoDadosFile getArqDadosDocFileByIdItem(Long idItem) {
        try (Session session = sessionFactory.openSession()) {
            // uniqueResult returns null when no row matches and throws when more than one does;
            // the unique item column keeps it to one.
            return session.createQuery("from ArquivamentoDadosFile where idArquivamentoDocItem = :id", ArquivamentoDadosFile.class)
                    .setParameter("id", idItem).uniqueResult();
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // merge returns the managed copy, which carries the generated identifier; the argument
            // itself is not made persistent.
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }

    @Override
    public void delete(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // The object is merged first because delete needs an instance attached to this
            // session.
            session.delete(session.merge(vo));
            tx.commit();
        }
    }
}
