package com.touchcomp.basementorxml.service.interfaces;

/**
 * The store of the CT-e events' XML, each record in a transaction of its own.
 */
public interface ServiceXMLEventoCTe {

    /**
     * The XML of that event, or null.
     */
    Object get(Long idEvento);

    Object saveOrUpdate(Object vo);
}
