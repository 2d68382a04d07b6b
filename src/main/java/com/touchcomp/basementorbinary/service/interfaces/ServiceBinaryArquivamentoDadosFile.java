package com.touchcomp.basementorbinary.service.interfaces;

import com.touchcomp.basementorbinary.model.ArquivamentoDadosFile;

/**
 * The binary store of the archived items' content, each record in a transaction of its own.
 */
public interface ServiceBinaryArquivamentoDadosFile {

    /**
     * The content of that item, or null.
     */
    ArquivamentoDadosFile getArqDadosDocFileByIdItem(Long idItem);

    Object saveOrUpdate(Object vo);

    void delete(Object vo);
}
