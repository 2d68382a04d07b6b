/*
 * Finds an NF-e event's XML record by the event's identifier, or builds a fresh unsaved one, and
 * saves records in one transaction per call. A record built here reaches the table only when it is
 * passed back to saveOrUpdate.
 */
package com.touchcomp.basementorxml.service.impl;

import com.touchcomp.basementorxml.model.XMLEventoNFe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoNFe;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the XML through a session factory that maps only the store's classes.
 */
public class ServiceXMLEventoNFeImpl implements ServiceXMLEventoNFe {

    private final SessionFactory sessionFactory;

    public ServiceXMLEventoNFeImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    /**
     * The record stored for the event, or a new unsaved one pointing at it.
     */
    @Override
    public XMLEventoNFe getOrCreateXMLEventoNFe(Long idEventoNFe) {
        try (Session session = sessionFactory.openSession()) {
            // setMaxResults(1) keeps uniqueResult from failing when several rows share the event
            // identifier. In that case the row returned is not fixed, because the query has no
            // ordering.
            XMLEventoNFe x = session.createQuery("from XMLEventoNFe x where x.idEventoNFe = :id", XMLEventoNFe.class)
                    .setParameter("id", idEventoNFe).setMaxResults(1).uniqueResult();
            if (x == null) {
                // Built outside the session and not persisted here, so its generated key stays
                // null until saveOrUpdate merges it.
                x = new XMLEventoNFe();
                x.setIdEventoNFe(idEventoNFe);
            }
            return x;
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // merge inserts when the generated key is null and updates otherwise. It returns the
            // managed copy carrying the key.
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }
}
