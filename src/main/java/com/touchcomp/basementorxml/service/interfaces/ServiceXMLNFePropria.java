package com.touchcomp.basementorxml.service.interfaces;

import com.touchcomp.basementorxml.model.XMLNfePropria;

/**
 * The store of the own NF-e XML, each record in a transaction of its own.
 */
public interface ServiceXMLNFePropria {

    XMLNfePropria getOrCreateXMLNfePropria(Long idNotaPropria);

    Object saveOrUpdate(Object vo);
}
