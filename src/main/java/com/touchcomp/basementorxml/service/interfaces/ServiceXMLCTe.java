package com.touchcomp.basementorxml.service.interfaces;

import com.touchcomp.basementorxml.model.XMLCTe;

/**
 * The store of the issued CT-e's XML, each record in a transaction of its own.
 */
public interface ServiceXMLCTe {

    /**
     * The XML of that CT-e, or null.
     */
    XMLCTe getXmlCTeIdCTe(Long idCte);

    Object saveOrUpdate(Object vo);
}
