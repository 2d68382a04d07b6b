package com.touchcomp.basementorxml.service.interfaces;

/**
 * The store of the archived items' text content, each record in a transaction of its own.
 */
public interface ServiceXMLArquivamentoDadosDoc {

    /**
     * The content of that item, or null.
     */
    Object get(Long idArquivamentoDoc);

    Object saveOrUpdate(Object vo);

    void delete(Object vo);
}
