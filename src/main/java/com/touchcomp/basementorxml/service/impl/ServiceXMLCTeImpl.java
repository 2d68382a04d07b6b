/*
 * Serves both the CT-e XML store and the CT-e event XML store from one class. Each call opens a
 * new Hibernate session and closes it before returning. Lookups go by primary key. saveOrUpdate is
 * shared by both interfaces: it merges any mapped entity in its own transaction and returns the
 * managed copy.
 */
package com.touchcomp.basementorxml.service.impl;

import com.touchcomp.basementorxml.model.XMLCTe;
import com.touchcomp.basementorxml.model.XMLEventoCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLCTe;
import com.touchcomp.basementorxml.service.interfaces.ServiceXMLEventoCTe;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;

/**
 * Keeps the CT-e's and their events' XML through a session factory that maps only the store's
 * classes.
 */
public class ServiceXMLCTeImpl implements ServiceXMLCTe, ServiceXMLEventoCTe {

    private final SessionFactory sessionFactory;

    public ServiceXMLCTeImpl(SessionFactory sessionFactory) {
        this.sessionFactory = sessionFactory;
    }

    @Override
    public XMLCTe getXmlCTeIdCTe(Long idCte) {
        try (Session session = sessionFactory.openSession()) {
            // Returns null when no row has that key. The result is detached once the session
            // closes.
            return session.get(XMLCTe.class, idCte);
        }
    }

    @Override
    public Object get(Long idEvento) {
        try (Session session = sessionFactory.openSession()) {
            // XMLEventoCTe has an assigned key, so this finds the row only if the caller set the
            // same identifier when saving.
            return session.get(XMLEventoCTe.class, idEvento);
        }
    }

    @Override
    public Object saveOrUpdate(Object vo) {
        try (Session session = sessionFactory.openSession()) {
            Transaction tx = session.beginTransaction();
            // Works for an XMLCTe and an XMLEventoCTe alike, because merge uses the object's own
            // mapped class.
            Object saved = session.merge(vo);
            tx.commit();
            return saved;
        }
    }
}
