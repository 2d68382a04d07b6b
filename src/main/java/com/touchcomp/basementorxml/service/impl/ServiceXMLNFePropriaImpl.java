/*
 * Finds the XML record of an own invoice by the invoice's identifier, or builds an unsaved one
 * pointing at it, and saves records in one transaction per call. One record carries the invoice,
 * approval, cancellation and DPEC texts. A caller can therefore fetch the record, set the part it
 * has and merge it back, and the parts stored earlier are kept.
 */
package com.touchcomp.basementorxml.service.impl;

import com.touchcomp.basementorxml.model.XMLNfePropria;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLNFePropria;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the XML through a session factory that maps only the store's classes.
 */
public class ServiceXMLNFePropriaImpl implements ServiceXMLNFePropria {

    private final SessionFactory sessionFactory;

    public ServiceXMLNFePropriaImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * The record stored for the invoice, or a new unsaved one pointing at it.
     */
    @Override
    public XMLNfePropria getOrCreateXMLNfePropria(Long idNotaPropria) {
        try (Session session = sessionFactory.openSession()) {
            // At most one row is taken, so duplicates for one invoice do not make uniqueResult
            // fail. Without an ordering, which row is chosen is not fixed.
            XMLNfePropria x = session.createQuery("from XMLNfePropria x where x.idNotaPropria = :id", XMLNfePropria.class)
                    .setParameter("id", idNotaPropria).setMaxResults(1).uniqueResult();
            if (x == null) {
                // Not saved here. Its generated key stays null until it goes through saveOrUpdate.
                x = new XMLNfePropria();
                x.setIdNotaPropria(idNotaPropria);
            }
            return x;
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }
}
