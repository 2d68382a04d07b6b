package com.touchcomp.basementorlogacoes.service.interfaces;

/**
 * Writes the action log (Log with its DetalheLog entries) in a transaction of its own.
 */
public interface ServiceLogAcoes {

    Object saveOrUpdate(Object log);
}
