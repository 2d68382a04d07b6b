package com.touchcomp.basementorlogacoes.service.impl;

import com.touchcomp.basementorlogacoes.service.interfaces.ServiceLogAcoes;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Saves through a session factory that maps only the log classes and has no interceptor, so
 * writing a log is never logged itself.
 */
public class ServiceLogAcoesImpl implements ServiceLogAcoes {

    private final SessionFactory sessionFactory;

    public ServiceLogAcoesImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public Object saveOrUpdate(Object log) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            Object saved = session.merge(log);
            tx.commit();
            return saved;
        }
    }
}
