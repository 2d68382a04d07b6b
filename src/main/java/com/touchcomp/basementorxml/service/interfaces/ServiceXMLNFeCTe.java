package com.touchcomp.basementorxml.service.interfaces;

/**
 * The store of the NF-e and CT-e XML received by e-mail, each record in a transaction of its own.
 */
public interface ServiceXMLNFeCTe {

    boolean existXMLNFeCte(String chaveNFe);

    Object saveOrUpdate(Object vo);
}
