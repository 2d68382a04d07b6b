/*
 * Tells whether a received document's XML is already stored by counting the rows with its access
 * key, and saves records in one transaction per call. Each call opens and closes its own session.
 */
package com.touchcomp.basementorxml.service.impl;

import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFeCTe;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the XML through a session factory that maps only the store's classes.
 */
public class ServiceXMLNFeCTeImpl implements ServiceXMLNFeCTe {

    private final SessionFactory sessionFactory;

    public ServiceXMLNFeCTeImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public boolean existXMLNFeCte(String chaveNFe) {
        try (Session session = sessionFactory.openSession()) {
            // An aggregate count always yields one row, so uniqueResult returns a number even when
            // nothing matches: zero rows gives false, one or more gives true. A null key matches
            // no row under SQL equality, so it yields false.
            return session.createQuery("select count(x) from XMLNFeCTe x where x.chaveNFe = :chave", Long.class)
                    .setParameter("chave", chaveNFe).uniqueResult() > 0;
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // Returns the managed copy, which carries the key generated on insert.
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }
}
