package com.touchcomp.basementorxml.service.interfaces;

import com.touchcomp.basementorxml.model.XMLEventoNFe;

/**
 * The store of the NF-e events' XML, each record in a transaction of its own.
 */
public interface ServiceXMLEventoNFe {

    XMLEventoNFe getOrCreateXMLEventoNFe(Long idEventoNFe);

    Object saveOrUpdate(Object vo);
}
